/*
 * Encodes and decodes a request made of a header, an int, three longs, a string, two more ints and
 * a second string, through the XDR IMessage interface. Because both strings are sized from their
 * current values, the message has no fixed length. Save() calls GetLength first to size its array
 * and then writes the fields. Save(OutputStream), Load(InputStream) and Load(byte[], int) walk the
 * same sequence over a stream or an array. A 4-byte message ID leads the data only while the
 * sub-message flag is false.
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

public class ReqSendServerPushItemDelivery implements IMessage {
	public static final int nMsgID = 70625482;

	/**
	 * Filled in place by the Load methods rather than replaced, so references held to it stay
	 * valid across loads.
	 */
	public ReqHeader header = new ReqHeader();
	public int gameNo;
	public long senderMemberNo;
	public long receiverMemberNo;
	public long itemGiveDetailSequence;
	/**
	 * Its encoded size comes from Serializer.GetStringLength of the current value, so any length
	 * taken before it changes is stale.
	 */
	public String itemId;
	public int count;
	public int requestReasonCode;
	public String remark;
	private boolean bSubMessageFlag = false;


	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetID()
	 */
	public int GetID() {
		return nMsgID;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetName()
	 */
	public String GetName() {
		return "ReqSendServerPushItemDelivery";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetLength()
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);   
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetLongLength(this.senderMemberNo);
		nLength = nLength + Serializer.GetLongLength(this.receiverMemberNo);
		nLength = nLength + Serializer.GetLongLength(this.itemGiveDetailSequence);
		// Every string call passes the same second argument in GetLength, both Save methods and
		// both Loads; changing it in one of them alone would make the computed size disagree with
		// the bytes written or read.
		nLength = nLength + Serializer.GetStringLength(this.itemId, "");
		nLength = nLength + Serializer.GetIntLength(this.count);
		nLength = nLength + Serializer.GetIntLength(this.requestReasonCode);
		nLength = nLength + Serializer.GetStringLength(this.remark, "");
		return nLength;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Save(java.io.OutputStream)
	 */
	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		// DataOutputStream writes the int big-endian, as does the ByteBuffer in Save(), so the
		// leading ID has the same byte order from either Save method.
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveLong(SaveStream, this.itemGiveDetailSequence);
		Serializer.SaveString(SaveStream, this.itemId, "");
		Serializer.SaveInt(SaveStream, this.count);
		Serializer.SaveInt(SaveStream, this.requestReasonCode);
		Serializer.SaveString(SaveStream, this.remark, "");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Save()
	 */
	public byte[] Save() throws IOException, XDRException {
		// The length is taken once at the start, so the array fits the field values as they stand
		// when Save() is called.
		int nTempLength = GetLength();
		byte[] Stream = new byte[nTempLength];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveLong(SaveStream, this.itemGiveDetailSequence);
		Serializer.SaveString(SaveStream, this.itemId, "");
		Serializer.SaveInt(SaveStream, this.count);
		Serializer.SaveInt(SaveStream, this.requestReasonCode);
		Serializer.SaveString(SaveStream, this.remark, "");
		return Stream;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Load(java.io.InputStream)
	 */
	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// By the time a wrong ID raises the exception, its 4 bytes have already been read from
			// the stream and are not pushed back.
			if (nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.itemGiveDetailSequence = Serializer.LoadLong(LoadStream);
		// Each read must stay at the same position in the sequence as its write in Save; swapping
		// two reads of equal type would silently place values in the wrong fields.
		this.itemId = Serializer.LoadString(LoadStream, "");
		this.count = Serializer.LoadInt(LoadStream);
		this.requestReasonCode = Serializer.LoadInt(LoadStream);
		this.remark = Serializer.LoadString(LoadStream, "");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Load(byte[], int)
	 */
	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Rejects a negative offset or one at or past the array end before wrapping the array.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqSendServerPushItemDelivery.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendServerPushItemDelivery.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, header);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.itemGiveDetailSequence = Serializer.LoadLong(LoadStream);
		this.itemId = Serializer.LoadString(LoadStream, "");
		this.count = Serializer.LoadInt(LoadStream);
		this.requestReasonCode = Serializer.LoadInt(LoadStream);
		this.remark = Serializer.LoadString(LoadStream, "");
		// Bytes consumed from offset: if the two strings grow, this count grows with them. For
		// example, starting at 0 and finishing at 95 returns 95.
		return LoadStream.position() - offset;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#SetSubMessageFlag()
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		// Governs GetLength, both Saves and both Loads together; both ends must use the same
		// setting.
		this.bSubMessageFlag = bSubMessageFlag;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetSubMessageFlag()
	 */
	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}


}
