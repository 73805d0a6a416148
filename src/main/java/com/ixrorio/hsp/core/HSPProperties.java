/*
 * Exposes fixed platform identifiers and live device facts through static getters. The version
 * parts are constants, while the Android release, model and brand are read from android.os.Build
 * on each call.
 */
package com.ixrorio.hsp.core;

import android.os.Build;

/**
 * HSP Platform 에서 가지고 있어야 할 값들을 지정
 */
public final class HSPProperties {
	/**
	 * Android OS
	 */
	private static final int OS_TYPE = 2;

	private static final String HSP_PLATFORM_VERSION = "1.3";
	private static final String HSP_PLATFORM_PATCH_VERSION = "1g";
	private static final String HSP_PLATFORM_BUILD_NUMBER = "2239";
	
	public static String getHSPPlatformVersion() {
		return HSP_PLATFORM_VERSION;
	}

	public static String getHSPVersion() {
		// Joins the three constants with dots, giving "1.3.1g.2239".
		return HSP_PLATFORM_VERSION + "." + HSP_PLATFORM_PATCH_VERSION + "." + HSP_PLATFORM_BUILD_NUMBER;
	}

	public static int getOSType() {
		return OS_TYPE;
	}
	
	public static String getAndroidSdkVersion() {
		return Build.VERSION.RELEASE;
	}
	
	public static String getDeviceModel() {
		return Build.MODEL;
	}
	
	public static String getDeviceBrand() {
		return Build.BRAND;
	}
}
