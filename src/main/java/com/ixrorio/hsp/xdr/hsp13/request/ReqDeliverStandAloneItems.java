/*
 * Serializes and parses a request made of a header, a game number, a member number, a reason
 * string and a list of key strings, always in that order. GetLength adds up the encoded sizes so
 * that the array form of Save can allocate an exact buffer. The two Save overloads write the same
 * bytes, to a stream or to a new array, and the two Load overloads read them back in the same
 * order. Unless the sub-message flag is set, a four-byte message id goes first and Load rejects
 * input whose id differs. GetLength, both Saves and both Loads must list the fields in the same
 * order, or the sizes and offsets drift apart.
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
import java.util.Vector;

public class ReqDeliverStandAloneItems implements IMessage {
	/**
	 * Load compares the first int it reads against this value and throws XDRException on a
	 * mismatch, before any field has been changed.
	 */
	public static final int nMsgID = 9753674;

	public ReqHeader header = new ReqHeader();
	public int gameNo;
	public long memberNo;
	public String requestReasonCode;
	/**
	 * Encoded as an item count followed by each string in index order.
	 */
	public Vector<String> requestKeyList = new Vector<String>();
	/**
	 * When true, every length, save and load path skips the message id, so the writer and the
	 * reader must hold the same setting.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqDeliverStandAloneItems";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetStringLength(this.requestReasonCode, "");
		// Reserves room for the element count that Save writes ahead of the strings; it must stay
		// equal to what Serializer.SaveInt emits. With two keys the total gains this 4 plus both
		// string lengths.
		nLength = nLength + 4;
		for (int i = 0; i < this.requestKeyList.size(); i++) nLength = nLength + Serializer.GetStringLength(this.requestKeyList.elementAt(i), "");
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveString(SaveStream, this.requestReasonCode, "");
		Serializer.SaveInt(SaveStream, this.requestKeyList.size());
		for (int i = 0; i < this.requestKeyList.size(); i++) Serializer.SaveString(SaveStream, this.requestKeyList.elementAt(i), "");
	}

	public byte[] Save() throws IOException, XDRException {
		// The array is exactly GetLength() bytes long, so if the sizing and the writes below ever
		// disagree, ByteBuffer throws BufferOverflowException.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveString(SaveStream, this.requestReasonCode, "");
		Serializer.SaveInt(SaveStream, this.requestKeyList.size());
		for (int i = 0; i < this.requestKeyList.size(); i++) Serializer.SaveString(SaveStream, this.requestKeyList.elementAt(i), "");
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqDeliverStandAloneItems.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.requestReasonCode = Serializer.LoadString(LoadStream, "");
		// Clearing first keeps a reused instance from adding keys on top of an earlier load; a
		// zero or negative count leaves the list empty.
		this.requestKeyList.clear();
		int requestKeyList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < requestKeyList_ItemCount; i++) this.requestKeyList.addElement(Serializer.LoadString(LoadStream, ""));
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must point inside the array, so an empty array is always rejected. If fewer
		// than four bytes remain for the id, getInt throws BufferUnderflowException.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqDeliverStandAloneItems.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqDeliverStandAloneItems.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.requestReasonCode = Serializer.LoadString(LoadStream, "");
		this.requestKeyList.clear();
		int requestKeyList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < requestKeyList_ItemCount; i++) this.requestKeyList.addElement(Serializer.LoadString(LoadStream, ""));
		// Returns the number of bytes consumed, so a caller can step to the next message. For
		// example, starting at offset 16 and ending at position 60 gives 44.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
