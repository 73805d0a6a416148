/*
 * Encodes and decodes an answer message made of a header, a counted list of member numbers and a
 * counted map from long keys to ProfileOnline entries. GetLength, the two Save overloads and the
 * two Load overloads walk the same sequence. The byte-array Save depends on GetLength for its
 * array size. The private sub-message flag controls whether a 4-byte id comes first.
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

public class AnsGetProfileOnlineList implements IMessage {
	/**
	 * Written first when the sub-message flag is clear, and checked on load; a different value
	 * raises XDRException.
	 */
	public static final int nMsgID = 236600762;

	public AnsHeader header = new AnsHeader();
	/**
	 * Nothing links this list to the map's keys: each is written and read separately, so they can
	 * differ in size and content.
	 */
	public Vector<Long> memberNoList = new Vector<Long>();
	/**
	 * Encoded as a count followed by alternating long key and ProfileOnline value pairs.
	 */
	public HashMap<Long, ProfileOnline> profileMap = new HashMap<Long, ProfileOnline>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "AnsGetProfileOnlineList";
	}

	/**
	 * Each 4 is the int count written before the list or the map. For a map entry, the key's long
	 * size and the value's message size are added. With the flag set and both collections empty,
	 * the result is the header size plus 8.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + 4;
		for (Long Item : this.memberNoList) nLength = nLength + Serializer.GetLongLength(Item);
		nLength = nLength + 4;
		// Looks up each value by key, so a key mapped to null is passed on to GetMessageLength as
		// null.
		for (Long Key : this.profileMap.keySet()) nLength = nLength + Serializer.GetLongLength(Key) + Serializer.GetMessageLength(this.profileMap.get(Key));
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.memberNoList.size());
		for (Long Item : this.memberNoList) Serializer.SaveLong(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.profileMap.size());
		// Pairs come out in HashMap iteration order, which is unspecified, so two encodings of
		// equal maps need not match byte for byte; the reader does not depend on order.
		for (Long Key : this.profileMap.keySet()) {
			Serializer.SaveLong(SaveStream, Key);
			Serializer.SaveMessage(SaveStream, this.profileMap.get(Key));
		}
	}

	/**
	 * The map and list must stay unchanged between the GetLength call and the writes, or the
	 * encoding will not match the array size.
	 */
	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.memberNoList.size());
		for (Long Item : this.memberNoList) Serializer.SaveLong(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.profileMap.size());
		for (Long Key : this.profileMap.keySet()) {
			Serializer.SaveLong(SaveStream, Key);
			Serializer.SaveMessage(SaveStream, this.profileMap.get(Key));
		}
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetProfileOnlineList.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNoList.clear();
		int memberNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < memberNoList_ItemCount; i++) {
			Long Item = Serializer.LoadLong(LoadStream);
			this.memberNoList.addElement(Item);
		}
		// On load, a key that appears twice overwrites its earlier value, so the map can end up
		// with fewer entries than the count read.
		this.profileMap.clear();
		int profileMap_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < profileMap_ItemCount; i++) {
			Long Key = Serializer.LoadLong(LoadStream);
			ProfileOnline Value = new ProfileOnline();
			Serializer.LoadMessage(LoadStream, Value);
			this.profileMap.put(Key, Value);
		}
	}

	/**
	 * An offset below zero or at or beyond the array length is refused. The method returns the
	 * bytes consumed from offset, including the id when the flag is clear.
	 */
	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsGetProfileOnlineList.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetProfileOnlineList.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNoList.clear();
		int memberNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < memberNoList_ItemCount; i++) {
			Long Item = Serializer.LoadLong(LoadStream);
			this.memberNoList.addElement(Item);
		}
		this.profileMap.clear();
		int profileMap_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < profileMap_ItemCount; i++) {
			Long Key = Serializer.LoadLong(LoadStream);
			ProfileOnline Value = new ProfileOnline();
			Serializer.LoadMessage(LoadStream, Value);
			this.profileMap.put(Key, Value);
		}
		return LoadStream.position() - offset;
	}

	/**
	 * Both sides of an exchange must use the same setting, because it changes where the header
	 * starts.
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
