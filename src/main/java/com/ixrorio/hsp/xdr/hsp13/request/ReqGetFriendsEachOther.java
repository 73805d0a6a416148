/*
 * Encodes and decodes an XDR request made of an optional 4-byte message ID, a ReqHeader, the long
 * memberNo and the ints offset and count, in that order. GetLength, both Save overloads and both
 * Load overloads walk the same field list. On every side, bSubMessageFlag decides whether the ID
 * is written and expected.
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

public class ReqGetFriendsEachOther implements IMessage {
	public static final int nMsgID = 0x03479E3A;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqGetFriendsEachOther";
	}

	/**
	 * The total is the ID's int length when the flag is false, plus the header's length, one long
	 * and two ints, as the serializer sizes them.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;

		if (!bSubMessageFlag) {
			nLength += Serializer.GetIntLength(nMsgID);
		}
		nLength += Serializer.GetMessageLength(header);
		nLength += Serializer.GetLongLength(memberNo);
		nLength += Serializer.GetIntLength(offset);
		nLength += Serializer.GetIntLength(count);

		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);

		if (!bSubMessageFlag) {
			SaveStream.writeInt(nMsgID);
		}
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveLong(SaveStream, memberNo);
		Serializer.SaveInt(SaveStream, offset);
		Serializer.SaveInt(SaveStream, count);
	}

	public byte[] Save() throws IOException, XDRException {
		// Sized by GetLength, so adding a field here without adding it to GetLength overflows the
		// buffer.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

		if (!bSubMessageFlag) {
			SaveStream.putInt(nMsgID);
		}
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveLong(SaveStream, memberNo);
		Serializer.SaveInt(SaveStream, offset);
		Serializer.SaveInt(SaveStream, count);

		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);

		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) {
				throw new XDRException(
						"CLoginReq.Load() - Invalid message identifier");
			}
		}

		Serializer.LoadMessage(LoadStream, header);
		memberNo = Serializer.LoadLong(LoadStream);
		offset = Serializer.LoadInt(LoadStream);
		count = Serializer.LoadInt(LoadStream);
	}

	/**
	 * The parameter offset shadows the field of the same name. The loaded field is assigned
	 * through this.offset, while the bounds check and the returned byte count use the parameter.
	 */
	public int Load(byte[] Stream, int offset) throws IOException,
			XDRException {
		if (offset >= Stream.length || offset < 0) {
			throw new XDRException(
					"ReqGetFriendsEachOther.Load() - Invalid value of offset");
		}

		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		LoadStream.position(offset);

		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) {
				throw new XDRException(
						"ReqGetFriendsEachOther.Load() - Invalid message identifier");
			}
		}

		Serializer.LoadMessage(LoadStream, header);
		memberNo = Serializer.LoadLong(LoadStream);
		this.offset = Serializer.LoadInt(LoadStream);
		count = Serializer.LoadInt(LoadStream);

		// For example, a start at offset 4 and a stop at position 40 returns 36 bytes consumed.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return bSubMessageFlag;
	}

	public ReqHeader header = new ReqHeader();
	public long memberNo;
	public int offset;
	public int count;

	/**
	 * Defaults to false, so a fresh instance writes and expects the leading message ID.
	 */
	private boolean bSubMessageFlag = false;

}
