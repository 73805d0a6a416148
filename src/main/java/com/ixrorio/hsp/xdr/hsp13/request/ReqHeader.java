/*
 * Holds the common header fields (version numbers, os and game numbers, a transaction id, a member
 * number and a string ticket) and converts them to and from bytes with the XDR Serializer. Each
 * request class shown here keeps one as its header field and writes or reads it through
 * Serializer.SaveMessage and LoadMessage before its own fields. Sizing, writing and reading use
 * one fixed order, preceded by this type's message ID unless the sub-message flag is set.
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

public class ReqHeader implements IMessage {
	public static final int nMsgID = 49210394;

	/**
	 * Two signed bytes and a short, so the major and minor parts range from -128 to 127 and the
	 * protocol part from -32768 to 32767.
	 */
	public byte verMajor;
	public byte verMinor;
	public short verProtocol;
	public int osNo;
	public int gameNo;
	public long transactionId;
	public long memberNo;
	public String authTicket;
	/**
	 * When true, the header's bytes start at verMajor with no ID in front.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqHeader";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		// The ID's size is counted only when the ID will be written.
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetByteLength(this.verMajor);
		nLength = nLength + Serializer.GetByteLength(this.verMinor);
		nLength = nLength + Serializer.GetShortLength(this.verProtocol);
		nLength = nLength + Serializer.GetIntLength(this.osNo);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetLongLength(this.transactionId);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		// The only term computed from a string, so the total changes with authTicket's contents.
		nLength = nLength + Serializer.GetStringLength(this.authTicket, "");
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveByte(SaveStream, this.verMajor);
		Serializer.SaveByte(SaveStream, this.verMinor);
		Serializer.SaveShort(SaveStream, this.verProtocol);
		Serializer.SaveInt(SaveStream, this.osNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveLong(SaveStream, this.transactionId);
		Serializer.SaveLong(SaveStream, this.memberNo);
		// The string comes last, after all the numeric fields.
		Serializer.SaveString(SaveStream, this.authTicket, "");
	}

	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveByte(SaveStream, this.verMajor);
		Serializer.SaveByte(SaveStream, this.verMinor);
		Serializer.SaveShort(SaveStream, this.verProtocol);
		Serializer.SaveInt(SaveStream, this.osNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveLong(SaveStream, this.transactionId);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveString(SaveStream, this.authTicket, "");
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// A non-matching ID throws before any field is changed.
			if (nMsgID != nTempMsgID) throw new XDRException("ReqHeader.Load() - Invalid message identifier");
		}
		this.verMajor = Serializer.LoadByte(LoadStream);
		this.verMinor = Serializer.LoadByte(LoadStream);
		this.verProtocol = Serializer.LoadShort(LoadStream);
		this.osNo = Serializer.LoadInt(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.transactionId = Serializer.LoadLong(LoadStream);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.authTicket = Serializer.LoadString(LoadStream, "");
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Offsets outside 0 to the array length minus 1 throw immediately.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqHeader.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqHeader.Load() - Invalid message identifier");
		}
		this.verMajor = Serializer.LoadByte(LoadStream);
		this.verMinor = Serializer.LoadByte(LoadStream);
		this.verProtocol = Serializer.LoadShort(LoadStream);
		this.osNo = Serializer.LoadInt(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.transactionId = Serializer.LoadLong(LoadStream);
		this.memberNo = Serializer.LoadLong(LoadStream);
		// If this read fails, the numeric fields above have already been overwritten with their
		// new values.
		this.authTicket = Serializer.LoadString(LoadStream, "");
		// Bytes consumed from the given offset: starting at 5 and ending at 51 returns 46, the
		// header's encoded size at that moment.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
