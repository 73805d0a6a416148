/*
 * Shared strings: the https scheme name and two-letter locale codes for Japan and Korea.
 */
package com.ixrorio.hsp.payment.constant;

public class StringConstant {
	public static final String HTTPS = "https";
	public static final String HSP_LOCALE_JAPAN = "JP";
	public static final String HSP_LOCALE_KOREA = "KR";
}
