/*
 * Encodes and decodes an XDR request message. It holds a 4-byte message ID unless sent as a
 * sub-message, then the ReqHeader, two longs, an int and eight strings, in declaration order.
 * GetLength sizes the encoding, the two Save overloads write it to a stream or to a new byte
 * array, and the two Load overloads read it back into the public fields. All five methods must
 * list the same fields in the same order, or the bytes one side writes will not decode on the
 * other.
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
import java.nio.ByteBuffer;

public class ReqDeliverItem implements IMessage {
	/**
	 * Written first by both Save overloads and compared by both Load overloads; a mismatch throws
	 * XDRException.
	 */
	public static final int nMsgID = 0x02C7690A;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqDeliverItem";
	}

	/**
	 * Sums the serializer's encoded size for each field, in the same order Save uses. The leading
	 * ID is counted only when bSubMessageFlag is false.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;

		if (!bSubMessageFlag)
			nLength += Serializer.GetIntLength(nMsgID);
		nLength += Serializer.GetMessageLength(header);
		nLength += Serializer.GetLongLength(memberNo);
		nLength += Serializer.GetLongLength(sentMemberNo);
		nLength += Serializer.GetIntLength(gameNo);
		nLength += Serializer.GetStringLength(itemId, "");
		nLength += Serializer.GetStringLength(itemName, "");
		nLength += Serializer.GetStringLength(duplicateUseCode, "");
		nLength += Serializer.GetStringLength(requestKey, "");
		nLength += Serializer.GetStringLength(requestReasonCode, "");
		nLength += Serializer.GetStringLength(requestReasonDetail, "");
		nLength += Serializer.GetStringLength(requestIp, "");
		nLength += Serializer.GetStringLength(managerEmployeeNumber, "");

		return nLength;
	}

	public void Save(OutputStream Stream) throws java.io.IOException,
			XDRException {
		// Wraps the caller's stream without closing or flushing it, so the caller keeps that
		// responsibility.
		DataOutputStream SaveStream = new DataOutputStream(Stream);

		if (!bSubMessageFlag)
			SaveStream.writeInt(nMsgID);
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveLong(SaveStream, memberNo);
		Serializer.SaveLong(SaveStream, sentMemberNo);
		Serializer.SaveInt(SaveStream, gameNo);
		Serializer.SaveString(SaveStream, itemId, "");
		Serializer.SaveString(SaveStream, itemName, "");
		Serializer.SaveString(SaveStream, duplicateUseCode, "");
		Serializer.SaveString(SaveStream, requestKey, "");
		Serializer.SaveString(SaveStream, requestReasonCode, "");
		Serializer.SaveString(SaveStream, requestReasonDetail, "");
		Serializer.SaveString(SaveStream, requestIp, "");
		Serializer.SaveString(SaveStream, managerEmployeeNumber, "");
	}

	public byte[] Save() throws IOException, XDRException {
		// The array is sized by GetLength. A field written here but not counted there overflows
		// the ByteBuffer, and one counted but not written leaves trailing zero bytes.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

		if (!bSubMessageFlag)
			SaveStream.putInt(nMsgID);
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveLong(SaveStream, memberNo);
		Serializer.SaveLong(SaveStream, sentMemberNo);
		Serializer.SaveInt(SaveStream, gameNo);
		Serializer.SaveString(SaveStream, itemId, "");
		Serializer.SaveString(SaveStream, itemName, "");
		Serializer.SaveString(SaveStream, duplicateUseCode, "");
		Serializer.SaveString(SaveStream, requestKey, "");
		Serializer.SaveString(SaveStream, requestReasonCode, "");
		Serializer.SaveString(SaveStream, requestReasonDetail, "");
		Serializer.SaveString(SaveStream, requestIp, "");
		Serializer.SaveString(SaveStream, managerEmployeeNumber, "");

		return Stream;
	}

	public void Load(InputStream Stream) throws java.io.IOException,
			XDRException {
		// Reads the fields in exactly the order Save writes them. When bSubMessageFlag is true,
		// the stream must start directly at the header.
		DataInputStream LoadStream = new DataInputStream(Stream);

		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID)
				throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, header);
		memberNo = Serializer.LoadLong(LoadStream);
		sentMemberNo = Serializer.LoadLong(LoadStream);
		gameNo = Serializer.LoadInt(LoadStream);
		itemId = Serializer.LoadString(LoadStream, "");
		itemName = Serializer.LoadString(LoadStream, "");
		duplicateUseCode = Serializer.LoadString(LoadStream, "");
		requestKey = Serializer.LoadString(LoadStream, "");
		requestReasonCode = Serializer.LoadString(LoadStream, "");
		requestReasonDetail = Serializer.LoadString(LoadStream, "");
		requestIp = Serializer.LoadString(LoadStream, "");
		managerEmployeeNumber = Serializer.LoadString(LoadStream, "");
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// An offset outside the array throws, so an empty array is always rejected.
		if (offset >= Stream.length || offset < 0) {
			throw new XDRException("ReqDeliverItem.Load() - Invalid value of offset");
		}

		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		LoadStream.position(offset);

		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) {
			    throw new XDRException("ReqDeliverItem.Load() - Invalid message identifier");
			}
		}

		Serializer.LoadMessage(LoadStream, header);
		memberNo = Serializer.LoadLong(LoadStream);
		sentMemberNo = Serializer.LoadLong(LoadStream);
		gameNo = Serializer.LoadInt(LoadStream);
		itemId = Serializer.LoadString(LoadStream, "");
		itemName = Serializer.LoadString(LoadStream, "");
		duplicateUseCode = Serializer.LoadString(LoadStream, "");
		requestKey = Serializer.LoadString(LoadStream, "");
		requestReasonCode = Serializer.LoadString(LoadStream, "");
		requestReasonDetail = Serializer.LoadString(LoadStream, "");
		requestIp = Serializer.LoadString(LoadStream, "");
		managerEmployeeNumber = Serializer.LoadString(LoadStream, "");

		// Returns the number of bytes consumed so the caller can continue after this message. For
		// example, a start at offset 10 and an end at position 90 returns 80.
		return LoadStream.position() - offset;
	}

	/**
	 * Writer and reader must set the same value, because it decides whether the 4-byte ID is
	 * present.
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}

	/**
	 * Load hands this instance to the serializer instead of assigning a new one, so it must not be
	 * null.
	 */
	public ReqHeader header = new ReqHeader();
	public long memberNo;
	public long sentMemberNo;
	public int gameNo;
	public String itemId;
	public String itemName;
	public String duplicateUseCode;
	public String requestKey;
	public String requestReasonCode;
	public String requestReasonDetail;
	public String requestIp;
	public String managerEmployeeNumber;
	private boolean bSubMessageFlag = false;
}
