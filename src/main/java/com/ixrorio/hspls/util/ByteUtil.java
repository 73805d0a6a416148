/*
 * Converts between byte arrays, the Vector<Byte> form used by XDR fields, big-endian ints and hex
 * strings.
 */
package com.ixrorio.hspls.util;

import java.util.Vector;

public final class ByteUtil {

	private ByteUtil() {
	}

	/**
	 * Reads the first four bytes big-endian, so {0,0,1,2} gives 258; masking with 0xff stops
	 * negative bytes sign-extending.
	 */
	public static int toInt(byte[] b) {
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
	}

	public static Vector<Byte> toVector(byte[] b) {
		Vector<Byte> v = new Vector<Byte>();
		if (b != null) {
			for (byte x : b) {
				v.addElement(Byte.valueOf(x));
			}
		}
		return v;
	}

	/**
	 * null yields an empty array; elements must be Byte.
	 */
	public static byte[] toByte(Vector v) {
		if (v == null) {
			return new byte[0];
		}
		byte[] b = new byte[v.size()];
		for (int i = 0; i < b.length; i++) {
			b[i] = ((Byte) v.elementAt(i)).byteValue();
		}
		return b;
	}

	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte x : b) {
			sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
		}
		return sb.toString();
	}

	/**
	 * Parses two characters per byte, so an odd-length string drops its last character: "abc"
	 * yields one byte.
	 */
	public static byte[] toBytes(String s, int radix) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), radix);
		}
		return b;
	}
}
