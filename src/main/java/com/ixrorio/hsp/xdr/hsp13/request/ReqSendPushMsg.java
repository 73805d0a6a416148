/*
 * Encodes a push-message request: header, member number, game and OS numbers, a message string,
 * then a string map written as an entry count followed by key and value strings for each entry. An
 * identifier int comes first unless the sub-message flag is set. GetLength reserves 4 for the
 * count and adds each key and value length, walking the same map that Save writes, and Save()
 * depends on that total for its array. Both Load forms clear the map before refilling it from the
 * decoded pairs.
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
import java.util.HashMap;
import java.util.Map;

public class ReqSendPushMsg implements IMessage {
	public static final int nMsgID = 180185482;

	public ReqHeader header = new ReqHeader();
	public long memberNo;
	public int gameNo;
	public int osNo;
	public String message;
	/**
	 * A HashMap keeps no defined iteration order, so two maps with equal contents may encode their
	 * pairs in different orders.
	 */
	public HashMap<String, String> param = new HashMap<String, String>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqSendPushMsg";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetIntLength(this.osNo);
		nLength = nLength + Serializer.GetStringLength(this.message, "");
		// The fixed 4 covers the entry count that Save writes with SaveInt before the pairs.
		nLength = nLength + 4;
		// Each entry adds its key and value lengths; two entries with one-character keys and
		// values add four string lengths.
		for (Map.Entry<String, String> entry : this.param.entrySet()) nLength = nLength + Serializer.GetStringLength(entry.getKey(), "") + Serializer.GetStringLength(entry.getValue(), "");
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.osNo);
		Serializer.SaveString(SaveStream, this.message, "");
		// The count written here must match the number of pairs the loop emits, which holds as
		// long as the map is not changed during the call.
		Serializer.SaveInt(SaveStream, this.param.size());
		for (Map.Entry<String, String> entry : this.param.entrySet()) {
			Serializer.SaveString(SaveStream, entry.getKey(), "");
			Serializer.SaveString(SaveStream, entry.getValue(), "");
		}
	}

	public byte[] Save() throws IOException, XDRException {
		// The size comes from the map's contents now; changing the map before the loop below
		// finishes would make the writes disagree with the array.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.osNo);
		Serializer.SaveString(SaveStream, this.message, "");
		Serializer.SaveInt(SaveStream, this.param.size());
		for (Map.Entry<String, String> entry : this.param.entrySet()) {
			Serializer.SaveString(SaveStream, entry.getKey(), "");
			Serializer.SaveString(SaveStream, entry.getValue(), "");
		}
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendPushMsg.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.osNo = Serializer.LoadInt(LoadStream);
		this.message = Serializer.LoadString(LoadStream, "");
		// Clearing first means a decoded message replaces, rather than merges into, any earlier
		// entries.
		this.param.clear();
		int param_ItemCount = Serializer.LoadInt(LoadStream);
		// Java evaluates arguments left to right, so the key is read before the value; if a key
		// repeats in the input, the later value wins and the map ends with fewer entries than the
		// count.
		for (int i = 0; i < param_ItemCount; i++) this.param.put(Serializer.LoadString(LoadStream, ""), Serializer.LoadString(LoadStream, ""));
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Only the start offset is checked; a count larger than the remaining pairs fails when the
		// buffer underflows.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqSendPushMsg.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendPushMsg.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.osNo = Serializer.LoadInt(LoadStream);
		this.message = Serializer.LoadString(LoadStream, "");
		this.param.clear();
		int param_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < param_ItemCount; i++) this.param.put(Serializer.LoadString(LoadStream, ""), Serializer.LoadString(LoadStream, ""));
		// Returns the length consumed from the offset, so a caller can advance past this message
		// in a shared array.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
