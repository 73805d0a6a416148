/*
 * Serialises a message-send request: header, sender and receiver member numbers (longs), a
 * content-type byte and the content string, optionally preceded by an identifier int. GetLength
 * sums the same sequence that both Save forms write, and Save() allocates from that sum. Both Load
 * forms check the identifier and then restore the fields in write order. The sub-message flag
 * decides, for all of these methods together, whether the identifier is part of the encoding.
 */
package com.ixrorio.hsp.xdr.hsp13.request;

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

public class ReqSendMsg implements IMessage {
	public static final int nMsgID = 72195082;

	public ReqHeader header = new ReqHeader();
	public long senderMemberNo;
	public long receiverMemberNo;
	/**
	 * Stored as a single byte, so only values from -128 to 127 fit.
	 */
	public byte messageContentType;
	public String messageContent;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqSendMsg";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		// The identifier is skipped when the flag is set, as it is in Save and Load.
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.senderMemberNo);
		nLength = nLength + Serializer.GetLongLength(this.receiverMemberNo);
		// The type byte sits between the two longs and the string, so its size must be counted
		// even though it is small.
		nLength = nLength + Serializer.GetByteLength(this.messageContentType);
		nLength = nLength + Serializer.GetStringLength(this.messageContent, "");
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveByte(SaveStream, this.messageContentType);
		Serializer.SaveString(SaveStream, this.messageContent, "");
	}

	public byte[] Save() throws IOException, XDRException {
		// Sized once from GetLength; every field written below must also be summed there, or the
		// wrapped array runs short.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveByte(SaveStream, this.messageContentType);
		Serializer.SaveString(SaveStream, this.messageContent, "");
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// The identifier check comes first, so foreign bytes are rejected before either member
			// number is overwritten.
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendMsg.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		// Sender is read before receiver, matching the write order; swapping these reads would
		// silently swap the two numbers.
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.messageContentType = Serializer.LoadByte(LoadStream);
		this.messageContent = Serializer.LoadString(LoadStream, "");
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Rejects offsets outside [0, length), including any offset into an empty array.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqSendMsg.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendMsg.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.messageContentType = Serializer.LoadByte(LoadStream);
		this.messageContent = Serializer.LoadString(LoadStream, "");
		// The difference between the final position and the offset is this message's encoded size,
		// e.g. 0 to 45 gives 45.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
