/*
 * Converts a response with an AnsHeader, two ints, a sender Profile and a count-prefixed sequence
 * of single bytes to and from bytes. The order is the ID (left out when the sub-message flag is
 * set), header, gameNo, type, senderProfile, the packet size, then each packet byte. GetLength,
 * both Save forms and both Load forms follow this order, because the array form of Save takes its
 * buffer size from GetLength and Load reads the fields back by position.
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
import java.util.Vector;

public class AnsServerPushPacket implements IMessage {
	/**
	 * Checked first on load; a mismatch throws before any field is overwritten.
	 */
	public static final int nMsgID = 79495338;

	public AnsHeader header = new AnsHeader();
	public int gameNo;
	public int type;
	public Profile senderProfile = new Profile();
	/**
	 * Each element is handled one at a time through SaveByte and LoadByte, after a count written
	 * as an int.
	 */
	public Vector<Byte> packet = new Vector<Byte>();
	/**
	 * When true, the ID is left out of length, save and load, so saver and loader must agree on
	 * it.
	 */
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

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetIntLength(this.type);
		nLength = nLength + Serializer.GetMessageLength(this.senderProfile);
		// Four bytes for the packet count; a five-byte packet then adds 4 plus five GetByteLength
		// values.
		nLength = nLength + 4;
		for (Byte Item : this.packet) nLength = nLength + Serializer.GetByteLength(Item);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.type);
		Serializer.SaveMessage(SaveStream, this.senderProfile);
		Serializer.SaveInt(SaveStream, this.packet.size());
		for (Byte Item : this.packet) Serializer.SaveByte(SaveStream, Item);
	}

	public byte[] Save() throws IOException, XDRException {
		// The buffer is exactly GetLength bytes, so an uncounted field makes the ByteBuffer throw
		// BufferOverflowException.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.type);
		Serializer.SaveMessage(SaveStream, this.senderProfile);
		// The size must come before the bytes, because Load reads the count first to know how many
		// bytes follow.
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
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.type = Serializer.LoadInt(LoadStream);
		Serializer.LoadMessage(LoadStream, this.senderProfile);
		// Clearing stops a reused instance from appending to bytes left from an earlier load.
		this.packet.clear();
		int packet_ItemCount = Serializer.LoadInt(LoadStream);
		// A count of zero or below leaves packet empty.
		for (int i = 0; i < packet_ItemCount; i++) {
			Byte Item = Serializer.LoadByte(LoadStream);
			this.packet.addElement(Item);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Negative offsets and offsets at or past the end are refused, so an empty array always
		// fails.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsServerPushPacket.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsServerPushPacket.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.type = Serializer.LoadInt(LoadStream);
		Serializer.LoadMessage(LoadStream, this.senderProfile);
		// gameNo, type and senderProfile are already overwritten at this point, so a failure in
		// the loop below leaves the instance partly updated.
		this.packet.clear();
		int packet_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < packet_ItemCount; i++) {
			Byte Item = Serializer.LoadByte(LoadStream);
			this.packet.addElement(Item);
		}
		// Bytes consumed from offset, e.g. 60 when reading runs from 10 to 70.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
