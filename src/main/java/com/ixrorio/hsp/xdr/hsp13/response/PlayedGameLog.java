/*
 * Encodes a played-game entry as an int game number and two time strings, after an optional
 * big-endian message ID, and decodes it again. GetLength adds their sizes so the array form of
 * Save allocates exactly. The stream form and the array form write the same bytes in the same
 * order. Both Load forms check the ID when the sub-message flag is clear, then read gameNo,
 * firstLoginTime and lastLoginTime in that order.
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

public class PlayedGameLog implements IMessage {
	public static final int nMsgID = 133099802;

	public int gameNo;
	/**
	 * Stored as a string and passed through unchanged. Nothing here parses or checks its format,
	 * and the same holds for lastLoginTime.
	 */
	public String firstLoginTime;
	public String lastLoginTime;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "PlayedGameLog";
	}

	/**
	 * The length of a string depends on its value, so this total changes whenever either time
	 * string changes.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetStringLength(this.firstLoginTime, "");
		nLength = nLength + Serializer.GetStringLength(this.lastLoginTime, "");
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		// The ID is written only when the flag is clear, matching the check in both Load forms.
		// The flag itself is not written.
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveString(SaveStream, this.firstLoginTime, "");
		Serializer.SaveString(SaveStream, this.lastLoginTime, "");
	}

	public byte[] Save() throws IOException, XDRException {
		// Allocates exactly what the writes below need. Each put advances the wrapped buffer's
		// position until the final write fills the array.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveString(SaveStream, this.firstLoginTime, "");
		Serializer.SaveString(SaveStream, this.lastLoginTime, "");
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		// An ID that does not match throws XDRException before gameNo is read. A stream that ends
		// early throws from readInt.
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("PlayedGameLog.Load() - Invalid message identifier");
		}
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.firstLoginTime = Serializer.LoadString(LoadStream, "");
		this.lastLoginTime = Serializer.LoadString(LoadStream, "");
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must point inside the array, so an empty array always throws here.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("PlayedGameLog.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("PlayedGameLog.Load() - Invalid message identifier");
		}
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.firstLoginTime = Serializer.LoadString(LoadStream, "");
		this.lastLoginTime = Serializer.LoadString(LoadStream, "");
		// Returns how many bytes this record occupied, starting at offset.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
