/*
 * Serializes a response holding an AnsHeader, a list of int game numbers and a map from int keys
 * to PlayedGameLog messages. GetLength, both Save methods and both Load methods share one layout:
 * an optional int identifier, then the header, the list count and ints, and the map count and
 * key-message pairs. The array form of Save trusts GetLength for its buffer size, and the
 * sub-message flag governs the identifier on every path.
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
import java.util.HashMap;
import java.util.Vector;

public class AnsGetPlayedGameLog implements IMessage {
	public static final int nMsgID = 128963482;

	public AnsHeader header = new AnsHeader();
	public Vector<Integer> gameNoList = new Vector<Integer>();
	public HashMap<Integer, PlayedGameLog> gameLogMap = new HashMap<Integer, PlayedGameLog>();
	/**
	 * True leaves out the identifier everywhere, so the reading side must be set the same way.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "AnsGetPlayedGameLog";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + 4;
		for (Integer Item : this.gameNoList) nLength = nLength + Serializer.GetIntLength(Item);
		nLength = nLength + 4;
		// Each entry adds its int key plus the encoded size of its PlayedGameLog; the order of
		// keySet does not change the total.
		for (Integer Key : this.gameLogMap.keySet()) nLength = nLength + Serializer.GetIntLength(Key) + Serializer.GetMessageLength(this.gameLogMap.get(Key));
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNoList.size());
		for (Integer Item : this.gameNoList) Serializer.SaveInt(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.gameLogMap.size());
		// Entries are written in HashMap iteration order, so the pair order in the bytes need not
		// match the order they were put in.
		for (Integer Key : this.gameLogMap.keySet()) {
			Serializer.SaveInt(SaveStream, Key);
			Serializer.SaveMessage(SaveStream, this.gameLogMap.get(Key));
		}
	}

	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNoList.size());
		for (Integer Item : this.gameNoList) Serializer.SaveInt(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.gameLogMap.size());
		for (Integer Key : this.gameLogMap.keySet()) {
			Serializer.SaveInt(SaveStream, Key);
			Serializer.SaveMessage(SaveStream, this.gameLogMap.get(Key));
		}
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetPlayedGameLog.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNoList.clear();
		int gameNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < gameNoList_ItemCount; i++) {
			Integer Item = Serializer.LoadInt(LoadStream);
			this.gameNoList.addElement(Item);
		}
		// The map is emptied first so a reload does not mix old and new logs.
		this.gameLogMap.clear();
		int gameLogMap_ItemCount = Serializer.LoadInt(LoadStream);
		// Each pair gets a new PlayedGameLog for LoadMessage to fill; put replaces earlier values,
		// so a repeated key leaves the map with fewer entries than the count read.
		for (int i = 0; i < gameLogMap_ItemCount; i++) {
			Integer Key = Serializer.LoadInt(LoadStream);
			PlayedGameLog Value = new PlayedGameLog();
			Serializer.LoadMessage(LoadStream, Value);
			this.gameLogMap.put(Key, Value);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Offsets below zero or at or past the array end throw XDRException before any read.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsGetPlayedGameLog.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetPlayedGameLog.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNoList.clear();
		int gameNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < gameNoList_ItemCount; i++) {
			Integer Item = Serializer.LoadInt(LoadStream);
			this.gameNoList.addElement(Item);
		}
		this.gameLogMap.clear();
		int gameLogMap_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < gameLogMap_ItemCount; i++) {
			Integer Key = Serializer.LoadInt(LoadStream);
			PlayedGameLog Value = new PlayedGameLog();
			Serializer.LoadMessage(LoadStream, Value);
			this.gameLogMap.put(Key, Value);
		}
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
