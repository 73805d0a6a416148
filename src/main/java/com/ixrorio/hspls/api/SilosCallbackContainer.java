/*
 * Holds three completion callbacks in static fields shared across the process; the public setters
 * replace them at any time, and the package getters return whatever is currently set.
 */
package com.ixrorio.hspls.api;

import com.ixrorio.hspls.CompletionCallbackType;
import com.ixrorio.hspls.util.Log;

public final class SilosCallbackContainer {
	
	private static final String TAG = "SilosCallbackContainer";
	
	
	private SilosCallbackContainer() {}
	
	private static CompletionCallbackType sLoginUICallback;
	private static CompletionCallbackType sLoginCallback;
	private static CompletionCallbackType sMappingCallback;
	
	public static void setLoginUICallback(CompletionCallbackType cb) {
		sLoginUICallback = cb;
	}
	
	public static void setLoginCallback(CompletionCallbackType cb) {
		sLoginCallback = cb;
	}
	
	public static void setMappingCallback(CompletionCallbackType cb) {
		sMappingCallback = cb;
	}
	
	/** package method */
	static CompletionCallbackType getLoginUICallback() {
		// A null result is only logged; ClientConnectorEx checks for null and then skips the UI
		// step.
		if (sLoginUICallback == null) {
			Log.e(TAG, "UI Callback is null");
		}
		return sLoginUICallback;
	}

	/** package method */
	static CompletionCallbackType getLoginCallback() {
		if (sLoginCallback == null) {
			Log.e(TAG, "Login Callback is null");
		}
		return sLoginCallback;
	}
	
	/** package method */
	static CompletionCallbackType getMappingCallback() {
		if (sMappingCallback == null) {
			Log.e(TAG, "Mapping Callback is null");
		}
		return sMappingCallback;
	}
	
}
