/*
 * Checks which package called a method by inspecting the current stack trace, and turns a string
 * into a lowercase hex MD5 digest. The methods keep no state and are independent.
 */
package com.ixrorio.hsp.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * このクラスは、情報暗号化及び権限確認のための機能を提供します。
 * 
 */
public final class SecurityUtil {
	private SecurityUtil() {

	}

	public static boolean isCallerHsp() {
		Throwable tr = new Throwable();
		StackTraceElement[] steArr = tr.getStackTrace();
		boolean blRet = false;
		if (steArr.length > 2) {
			// Frame 0 is this method, frame 1 the method that called it, and frame 2 that method's
			// own caller, which is the class whose package is checked.
			StackTraceElement ste = steArr[2];
			String className = ste.getClassName();

			if (className.startsWith("com.ixrorio.hsp")) {
				blRet = true;
			}
		}

		return blRet;
	}

	public static boolean isCallerIxrorio() {
		Throwable tr = new Throwable();
		StackTraceElement[] steArr = tr.getStackTrace();
		boolean blRet = false;
		if (steArr.length > 2) {
			StackTraceElement ste = steArr[2];
			String className = ste.getClassName();

			// A wider prefix than isCallerHsp, so any class under this top-level package passes.
			if (className.startsWith("com.ixrorio")) {
				blRet = true;
			}
		}

		return blRet;
	}

	/**
	 * 指定値に対するMD5ハッシュ値を算出します。
	 * 
	 * Convert to MD5 operation to the given value.
	 * 
	 * @param orgVal
	 *            値
	 * @return 変換された、MD5ハッシュ値
	 */
	public static String makeMD5(String orgVal) {
		byte[] bs = null;
		StringBuffer sb = new StringBuffer();

		try {
			// MD5 value
			MessageDigest md5Digest = MessageDigest.getInstance("MD5");
			md5Digest.reset();
			// The string is hashed as bytes in the platform default charset.
			bs = md5Digest.digest(orgVal.getBytes());

			// convert to hex value
			for (int i = 0; i < bs.length; i++) {
				// Each byte gives two hex digits, high nibble first, so 0x0A becomes "0a" and the
				// 16-byte digest always gives 32 lowercase characters.
				sb.append(Integer.toString(((int) bs[i] & 0xF0) >> 4, 16));
				sb.append(Integer.toString(((int) bs[i]) & 0x0F, 16));
			}
		} catch (NoSuchAlgorithmException nsae) {
			nsae.printStackTrace();

			return "";
		}

		return sb.toString();
	}
}
