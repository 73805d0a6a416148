/*
 * Encodes and decodes a pushed packet: an int game number, an int type, a long source member
 * number and a count-prefixed run of raw bytes. Every read and write path uses that field order
 * with the optional identifier first, so GetLength, the two Save forms and the two Load forms must
 * be edited together. Load resets the byte list before filling it, so one object can be reused
 * across messages.
 */
package com.ixrorio.hsp.xdr.hsp12.response;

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

public class AnsServerPushPacket implements IMessage {
	public static final int nMsgID = 235854330;

	public int gameNo;
	public int type;
	public long sourceMemberNo;
	/**
	 * Bytes are held boxed, one Vector element per byte, and written one at a time in element
	 * order.
	 */
	public Vector<Byte> packet = new Vector<Byte>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "AnsServerPushPacket";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetIntLength(this.type);
		nLength = nLength + Serializer.GetLongLength(this.sourceMemberNo);
		// The 4 counts the int element count that Save writes before the bytes; three bytes in
		// packet add 4 plus three byte lengths.
		nLength = nLength + 4;
		for (Byte Item : this.packet) nLength = nLength + Serializer.GetByteLength(Item);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.type);
		Serializer.SaveLong(SaveStream, this.sourceMemberNo);
		// The count goes ahead of the bytes so Load knows how many to read back.
		Serializer.SaveInt(SaveStream, this.packet.size());
		for (Byte Item : this.packet) Serializer.SaveByte(SaveStream, Item);
	}

	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.type);
		Serializer.SaveLong(SaveStream, this.sourceMemberNo);
		Serializer.SaveInt(SaveStream, this.packet.size());
		for (Byte Item : this.packet) Serializer.SaveByte(SaveStream, Item);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsServerPushPacket.Load() - Invalid message identifier");
		}
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.type = Serializer.LoadInt(LoadStream);
		this.sourceMemberNo = Serializer.LoadLong(LoadStream);
		// Cleared first so that a reused object doesn't append to bytes left from an earlier load.
		this.packet.clear();
		int packet_ItemCount = Serializer.LoadInt(LoadStream);
		// A count of zero or below reads no bytes and leaves packet empty.
		for (int i = 0; i < packet_ItemCount; i++) {
			Byte Item = Serializer.LoadByte(LoadStream);
			this.packet.addElement(Item);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must be in [0, length), so an empty array always throws.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsServerPushPacket.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsServerPushPacket.Load() - Invalid message identifier");
		}
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.type = Serializer.LoadInt(LoadStream);
		this.sourceMemberNo = Serializer.LoadLong(LoadStream);
		this.packet.clear();
		int packet_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < packet_ItemCount; i++) {
			Byte Item = Serializer.LoadByte(LoadStream);
			this.packet.addElement(Item);
		}
		// Returns the bytes consumed from offset: starting at 12 and ending at position 50 returns
		// 38.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
