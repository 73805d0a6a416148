/*
 * Encodes one message record: a long number, sender and receiver profiles, a content-type byte,
 * content and timestamp strings, and two int game numbers, after an optional big-endian message
 * ID. The two profiles are nested messages that Serializer writes and reads in place, sender
 * before receiver. GetLength adds their encoded sizes, which depend on their own strings. All five
 * encode and decode methods share one field order, and the sub-message flag decides whether this
 * record's ID comes first.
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

public class MsgInfo implements IMessage {
	public static final int nMsgID = 240440058;

	public long messageNo;
	/**
	 * Created eagerly, as is receiver, so both Load forms can fill an existing object. A Load that
	 * fails partway can leave sender filled and receiver still holding its old values.
	 */
	public Profile sender = new Profile();
	public Profile receiver = new Profile();
	/**
	 * Sized, written and read as a single byte value through the Serializer byte calls. The
	 * meaning of its values is not defined here.
	 */
	public byte messageContentType;
	public String messageContent;
	public String timestamp;
	public int senderAdminGameNo;
	public int receiverAdminGameNo;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "MsgInfo";
	}

	/**
	 * The two GetMessageLength calls query the profiles on each call. A change to a sender or
	 * receiver string alters this total, so call it again before the array form of Save.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetLongLength(this.messageNo);
		nLength = nLength + Serializer.GetMessageLength(this.sender);
		nLength = nLength + Serializer.GetMessageLength(this.receiver);
		nLength = nLength + Serializer.GetByteLength(this.messageContentType);
		nLength = nLength + Serializer.GetStringLength(this.messageContent, "");
		nLength = nLength + Serializer.GetStringLength(this.timestamp, "");
		nLength = nLength + Serializer.GetIntLength(this.senderAdminGameNo);
		nLength = nLength + Serializer.GetIntLength(this.receiverAdminGameNo);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveLong(SaveStream, this.messageNo);
		// Sender is written before receiver, and both Load forms read them in that order. Swapping
		// one side alone would exchange the two profiles when they are decoded.
		Serializer.SaveMessage(SaveStream, this.sender);
		Serializer.SaveMessage(SaveStream, this.receiver);
		Serializer.SaveByte(SaveStream, this.messageContentType);
		Serializer.SaveString(SaveStream, this.messageContent, "");
		Serializer.SaveString(SaveStream, this.timestamp, "");
		Serializer.SaveInt(SaveStream, this.senderAdminGameNo);
		Serializer.SaveInt(SaveStream, this.receiverAdminGameNo);
	}

	/**
	 * GetLength is evaluated once to size the array. The nested profiles must not change between
	 * that call and their writes, or the buffer would overflow or be left short.
	 */
	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveLong(SaveStream, this.messageNo);
		Serializer.SaveMessage(SaveStream, this.sender);
		Serializer.SaveMessage(SaveStream, this.receiver);
		Serializer.SaveByte(SaveStream, this.messageContentType);
		Serializer.SaveString(SaveStream, this.messageContent, "");
		Serializer.SaveString(SaveStream, this.timestamp, "");
		Serializer.SaveInt(SaveStream, this.senderAdminGameNo);
		Serializer.SaveInt(SaveStream, this.receiverAdminGameNo);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// The ID is compared before messageNo is read, so a stream carrying a different
			// message throws with no field changed.
			if (nMsgID != nTempMsgID) throw new XDRException("MsgInfo.Load() - Invalid message identifier");
		}
		this.messageNo = Serializer.LoadLong(LoadStream);
		Serializer.LoadMessage(LoadStream, this.sender);
		Serializer.LoadMessage(LoadStream, this.receiver);
		this.messageContentType = Serializer.LoadByte(LoadStream);
		this.messageContent = Serializer.LoadString(LoadStream, "");
		this.timestamp = Serializer.LoadString(LoadStream, "");
		this.senderAdminGameNo = Serializer.LoadInt(LoadStream);
		this.receiverAdminGameNo = Serializer.LoadInt(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must be between 0 and the array length minus 1. For a 64-byte array, offset
		// 64 throws at once.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("MsgInfo.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("MsgInfo.Load() - Invalid message identifier");
		}
		this.messageNo = Serializer.LoadLong(LoadStream);
		Serializer.LoadMessage(LoadStream, this.sender);
		Serializer.LoadMessage(LoadStream, this.receiver);
		this.messageContentType = Serializer.LoadByte(LoadStream);
		this.messageContent = Serializer.LoadString(LoadStream, "");
		this.timestamp = Serializer.LoadString(LoadStream, "");
		this.senderAdminGameNo = Serializer.LoadInt(LoadStream);
		this.receiverAdminGameNo = Serializer.LoadInt(LoadStream);
		// The count covers the nested profiles as well, because they advance the same ByteBuffer.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
