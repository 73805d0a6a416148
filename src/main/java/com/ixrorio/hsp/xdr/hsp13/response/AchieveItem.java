/*
 * Holds one achievement record and converts it to and from a binary form, either through a stream
 * or through a byte array. GetLength, both Save methods and both Load methods walk the same seven
 * fields in the same order: three strings, an int score, two more strings, then a boolean. Unless
 * the sub-message flag is set, the encoding starts with the 4-byte message ID, and Load rejects
 * input whose leading ID differs. The flag must have the same value when saving and loading, or
 * reader and writer disagree by those four bytes.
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

public class AchieveItem implements IMessage {
	/**
	 * Written as a big-endian 4-byte prefix by both Save methods and checked by both Load methods
	 * whenever the sub-message flag is off.
	 */
	public static final int nMsgID = 149003018;

	public String achieveId;
	public String achieveName;
	public String achieveDetailName;
	public int achieveScore;
	public String achievedIconUrl;
	public String unachievedIconUrl;
	public boolean achieved;
	/**
	 * When true, the ID prefix is left out of the length, the output and the expected input, so
	 * the record can sit inside another message; it starts out false.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "AchieveItem";
	}

	/**
	 * Sums the sizes that Save will write, field by field, and Save() uses the total to size its
	 * array. A field added here must also be added to both Save and both Load methods at the same
	 * position.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetStringLength(this.achieveId, "");
		nLength = nLength + Serializer.GetStringLength(this.achieveName, "");
		nLength = nLength + Serializer.GetStringLength(this.achieveDetailName, "");
		nLength = nLength + Serializer.GetIntLength(this.achieveScore);
		nLength = nLength + Serializer.GetStringLength(this.achievedIconUrl, "");
		nLength = nLength + Serializer.GetStringLength(this.unachievedIconUrl, "");
		nLength = nLength + Serializer.GetBooleanLength(this.achieved);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveString(SaveStream, this.achieveId, "");
		Serializer.SaveString(SaveStream, this.achieveName, "");
		Serializer.SaveString(SaveStream, this.achieveDetailName, "");
		Serializer.SaveInt(SaveStream, this.achieveScore);
		Serializer.SaveString(SaveStream, this.achievedIconUrl, "");
		Serializer.SaveString(SaveStream, this.unachievedIconUrl, "");
		Serializer.SaveBoolean(SaveStream, this.achieved);
	}

	/**
	 * Fills a new array of exactly GetLength bytes through a ByteBuffer, which is big-endian by
	 * default, so the ID prefix has the same byte order as writeInt gives in the stream form.
	 */
	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveString(SaveStream, this.achieveId, "");
		Serializer.SaveString(SaveStream, this.achieveName, "");
		Serializer.SaveString(SaveStream, this.achieveDetailName, "");
		Serializer.SaveInt(SaveStream, this.achieveScore);
		Serializer.SaveString(SaveStream, this.achievedIconUrl, "");
		Serializer.SaveString(SaveStream, this.unachievedIconUrl, "");
		Serializer.SaveBoolean(SaveStream, this.achieved);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// The ID is checked before any field is assigned, so a mismatch leaves the object
			// unchanged; a failure later among the field reads can leave it partly updated.
			if (nMsgID != nTempMsgID) throw new XDRException("AchieveItem.Load() - Invalid message identifier");
		}
		this.achieveId = Serializer.LoadString(LoadStream, "");
		this.achieveName = Serializer.LoadString(LoadStream, "");
		this.achieveDetailName = Serializer.LoadString(LoadStream, "");
		this.achieveScore = Serializer.LoadInt(LoadStream);
		this.achievedIconUrl = Serializer.LoadString(LoadStream, "");
		this.unachievedIconUrl = Serializer.LoadString(LoadStream, "");
		this.achieved = Serializer.LoadBoolean(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// An offset equal to the array length is rejected as well, so at least one byte must
		// remain after the offset.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AchieveItem.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AchieveItem.Load() - Invalid message identifier");
		}
		this.achieveId = Serializer.LoadString(LoadStream, "");
		this.achieveName = Serializer.LoadString(LoadStream, "");
		this.achieveDetailName = Serializer.LoadString(LoadStream, "");
		this.achieveScore = Serializer.LoadInt(LoadStream);
		this.achievedIconUrl = Serializer.LoadString(LoadStream, "");
		this.unachievedIconUrl = Serializer.LoadString(LoadStream, "");
		this.achieved = Serializer.LoadBoolean(LoadStream);
		// Returns the bytes consumed, not the end position: starting at offset 10 and finishing at
		// position 60 gives 50, which a caller can add to offset to reach the next message.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
