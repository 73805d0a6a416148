/*
 * Encodes and decodes a request made of the nested header, a member number, a game number, an
 * offset and a count, using the XDR Serializer over a stream or a byte array. The layout matches
 * ReqGetSuggestedWhiteList field for field. Only the message ID tells the two apart, so Load's ID
 * check is what keeps one from being read as the other.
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

public class ReqGetWhiteListInGame implements IMessage {
	public static final int nMsgID = 173828922;

	public ReqHeader header = new ReqHeader();
	public long memberNo;
	public int gameNo;
	/**
	 * Same name as the offset parameter in Load(byte[], int), where the parameter hides this field
	 * unless it is written as this.offset.
	 */
	public int offset;
	public int count;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqGetWhiteListInGame";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetIntLength(this.offset);
		nLength = nLength + Serializer.GetIntLength(this.count);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.offset);
		Serializer.SaveInt(SaveStream, this.count);
	}

	public byte[] Save() throws IOException, XDRException {
		// Allocated from GetLength, so the array holds exactly the ID, the header and the four
		// fields with nothing spare.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.offset);
		Serializer.SaveInt(SaveStream, this.count);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// A mismatched ID throws before the header is read, leaving all fields as they were.
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetWhiteListInGame.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.offset = Serializer.LoadInt(LoadStream);
		this.count = Serializer.LoadInt(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Only offsets from 0 up to the array length minus 1 pass.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqGetWhiteListInGame.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetWhiteListInGame.Load() - Invalid message identifier");
		}
		// The header object is filled in place; its reference is kept rather than replaced.
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.offset = Serializer.LoadInt(LoadStream);
		this.count = Serializer.LoadInt(LoadStream);
		// Bytes consumed from the start offset: 12 in and position 64 out gives 52.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
