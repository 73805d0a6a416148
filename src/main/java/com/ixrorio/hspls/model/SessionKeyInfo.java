/*
 * Holds an AES session key and IV, returning the arrays themselves, and builds new Vector<Byte>
 * copies of them through ByteUtil for XDR fields.
 */
package com.ixrorio.hspls.model;

import com.ixrorio.hspls.util.ByteUtil;

import java.util.Vector;

public class SessionKeyInfo {
	private final byte[] mKey;
	private final byte[] mIv;

	public SessionKeyInfo(byte[] key, byte[] iv) {
		mKey = key;
		mIv = iv;
	}

	public byte[] getKey() {
		return mKey;
	}

	public byte[] getIv() {
		return mIv;
	}

	public Vector<Byte> getKeyVector() {
		return ByteUtil.toVector(mKey);
	}

	public Vector<Byte> getIvVector() {
		return ByteUtil.toVector(mIv);
	}
}
