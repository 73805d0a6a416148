/*
 * Encodes a member profile: a long member number, nickname and valid-code strings, an
 * online-visibility boolean, a last-login string and an int game number, after an optional
 * big-endian message ID. GetLength, the stream and array forms of Save, and the stream and array
 * forms of Load all follow that field order. Other messages embed this one as a nested message,
 * and the sub-message flag decides whether its ID is present. Because the methods run in that
 * order, a field inserted in the middle must be added at the same place in all five.
 */
package com.ixrorio.hsp.xdr.hsp13.response;

import XDR.IMessage;
import XDR.Translator.Serializer;
import XDR.XDRException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Profile implements IMessage {
	public static final int nMsgID = 72687594;

	public long memberNo;
	public String nickname;
	public String validCode;
	/**
	 * Sits between two strings in the encoding, so its encoded width affects where lastLoginTime
	 * starts when the bytes are read.
	 */
	public boolean exposeOnline;
	public String lastLoginTime;
	public int recentlyPlayedGameNo;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "Profile";
	}

	/**
	 * Sums the member number, two strings, the boolean, a string and an int. Each string's size
	 * follows its current value, so the total must be taken again after any edit.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetStringLength(this.nickname, "");
		nLength = nLength + Serializer.GetStringLength(this.validCode, "");
		nLength = nLength + Serializer.GetBooleanLength(this.exposeOnline);
		nLength = nLength + Serializer.GetStringLength(this.lastLoginTime, "");
		nLength = nLength + Serializer.GetIntLength(this.recentlyPlayedGameNo);
		return nLength;
	}

	/**
	 * Wraps the caller's stream for this call only. Writes go straight through in field order, and
	 * no length prefix is added.
	 */
	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveString(SaveStream, this.nickname, "");
		Serializer.SaveString(SaveStream, this.validCode, "");
		Serializer.SaveBoolean(SaveStream, this.exposeOnline);
		Serializer.SaveString(SaveStream, this.lastLoginTime, "");
		Serializer.SaveInt(SaveStream, this.recentlyPlayedGameNo);
	}

	/**
	 * Sizes the array from GetLength and fills it through a wrapping ByteBuffer. The array comes
	 * back holding the bytes that the stream form would write.
	 */
	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveString(SaveStream, this.nickname, "");
		Serializer.SaveString(SaveStream, this.validCode, "");
		Serializer.SaveBoolean(SaveStream, this.exposeOnline);
		Serializer.SaveString(SaveStream, this.lastLoginTime, "");
		Serializer.SaveInt(SaveStream, this.recentlyPlayedGameNo);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		// The ID is read and checked only when the flag is clear. An embedded profile saved with
		// the flag set must be loaded with it set as well.
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("Profile.Load() - Invalid message identifier");
		}
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.nickname = Serializer.LoadString(LoadStream, "");
		this.validCode = Serializer.LoadString(LoadStream, "");
		this.exposeOnline = Serializer.LoadBoolean(LoadStream);
		this.lastLoginTime = Serializer.LoadString(LoadStream, "");
		this.recentlyPlayedGameNo = Serializer.LoadInt(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// A bad offset throws XDRException here and not an exception from ByteBuffer, and no field
		// is touched.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("Profile.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("Profile.Load() - Invalid message identifier");
		}
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.nickname = Serializer.LoadString(LoadStream, "");
		this.validCode = Serializer.LoadString(LoadStream, "");
		this.exposeOnline = Serializer.LoadBoolean(LoadStream);
		this.lastLoginTime = Serializer.LoadString(LoadStream, "");
		this.recentlyPlayedGameNo = Serializer.LoadInt(LoadStream);
		// The difference between the final position and the offset is the size of this profile's
		// encoding. An enclosing reader uses it to advance past the profile.
		return LoadStream.position() - offset;
	}

	/**
	 * This affects GetLength, both Save forms and both Load forms from the next call on, and it
	 * must agree with how the bytes were produced.
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
