/*
 * Encodes and decodes an int followed by a byte, with an optional 4-byte identifier in front.
 * GetLength, both Save forms and both Load forms share that order. The sub-message flag drops the
 * identifier from all of them at once, so it must be set the same way on the writing and reading
 * sides.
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

public class RankingKey implements IMessage {
	public static final int nMsgID = 14392874;

	public int rankingFactor;
	/**
	 * A signed byte, so it carries values from -128 to 127.
	 */
	public byte rankingPeriod;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "RankingKey";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetIntLength(this.rankingFactor);
		nLength = nLength + Serializer.GetByteLength(this.rankingPeriod);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		// The identifier goes first so that a reader can check the message type before any field.
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.rankingFactor);
		Serializer.SaveByte(SaveStream, this.rankingPeriod);
	}

	public byte[] Save() throws IOException, XDRException {
		// The array is sized by GetLength, so the fields written here must be exactly the fields
		// counted there.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.rankingFactor);
		Serializer.SaveByte(SaveStream, this.rankingPeriod);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// A mismatch throws before rankingFactor or rankingPeriod changes.
			if (nMsgID != nTempMsgID) throw new XDRException("RankingKey.Load() - Invalid message identifier");
		}
		this.rankingFactor = Serializer.LoadInt(LoadStream);
		this.rankingPeriod = Serializer.LoadByte(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must be in [0, length), so an empty array is always rejected.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("RankingKey.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("RankingKey.Load() - Invalid message identifier");
		}
		this.rankingFactor = Serializer.LoadInt(LoadStream);
		this.rankingPeriod = Serializer.LoadByte(LoadStream);
		// Returns the bytes consumed: offset 6 with final position 15 returns 9.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
