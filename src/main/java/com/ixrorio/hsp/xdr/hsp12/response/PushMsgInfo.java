/*
 * Encodes and decodes a message record of three longs, a type byte and two strings.
 * AnsServerPushMsg nests it through Serializer.SaveMessage and LoadMessage. GetLength, both Save
 * forms and both Load forms share one field order: messageNo, senderMemberNo, receiverMemberNo,
 * messageContentType, messageContent, timestamp. The array built by Save() depends on GetLength
 * counting exactly those fields.
 */
package com.ixrorio.hsp.xdr.hsp12.response;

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

public class PushMsgInfo implements IMessage {
	public static final int nMsgID = 183724090;

	public long messageNo;
	public long senderMemberNo;
	public long receiverMemberNo;
	public byte messageContentType;
	public String messageContent;
	/**
	 * Kept as the string read from the wire; nothing here parses it.
	 */
	public String timestamp;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "PushMsgInfo";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		// With the flag set, the identifier is left out of the count, matching Save and Load,
		// which skip it too.
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetLongLength(this.messageNo);
		nLength = nLength + Serializer.GetLongLength(this.senderMemberNo);
		nLength = nLength + Serializer.GetLongLength(this.receiverMemberNo);
		nLength = nLength + Serializer.GetByteLength(this.messageContentType);
		// Strings are measured with the same second argument that SaveString and LoadString get,
		// so the computed size tracks the written bytes.
		nLength = nLength + Serializer.GetStringLength(this.messageContent, "");
		nLength = nLength + Serializer.GetStringLength(this.timestamp, "");
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveLong(SaveStream, this.messageNo);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveByte(SaveStream, this.messageContentType);
		Serializer.SaveString(SaveStream, this.messageContent, "");
		Serializer.SaveString(SaveStream, this.timestamp, "");
	}

	public byte[] Save() throws IOException, XDRException {
		// Sized by GetLength, so the two must count the same fields; a write GetLength missed
		// would overflow the wrapped buffer.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveLong(SaveStream, this.messageNo);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveByte(SaveStream, this.messageContentType);
		Serializer.SaveString(SaveStream, this.messageContent, "");
		Serializer.SaveString(SaveStream, this.timestamp, "");
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			// A mismatched identifier stops decoding before any field is changed.
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("PushMsgInfo.Load() - Invalid message identifier");
		}
		// Fields are assigned one by one, so a failure partway leaves the earlier ones already
		// overwritten.
		this.messageNo = Serializer.LoadLong(LoadStream);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.messageContentType = Serializer.LoadByte(LoadStream);
		this.messageContent = Serializer.LoadString(LoadStream, "");
		this.timestamp = Serializer.LoadString(LoadStream, "");
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must fall in [0, length), so an empty array always fails.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("PushMsgInfo.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("PushMsgInfo.Load() - Invalid message identifier");
		}
		this.messageNo = Serializer.LoadLong(LoadStream);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.messageContentType = Serializer.LoadByte(LoadStream);
		this.messageContent = Serializer.LoadString(LoadStream, "");
		this.timestamp = Serializer.LoadString(LoadStream, "");
		// Returns the bytes read: offset 4 with final position 60 yields 56.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
