/*
 * Encodes a packet-forwarding request: header, sender and receiver member numbers, game number, a
 * type int, then a byte list written as a count followed by one byte per element. An identifier
 * int precedes all of this unless the sub-message flag is set. GetLength adds a fixed 4 for the
 * count plus each element's byte length, and Save() allocates from that total. Both Load forms
 * clear the list before reading the count and elements, so the decoded list never keeps earlier
 * contents.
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

public class ReqSendPacket implements IMessage {
	public static final int nMsgID = 103147738;

	public ReqHeader header = new ReqHeader();
	public long senderMemberNo;
	public long receiverMemberNo;
	public int gameNo;
	public int type;
	/**
	 * Held as boxed Byte values; every element is written and read one at a time.
	 */
	public Vector<Byte> packet = new Vector<Byte>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqSendPacket";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.senderMemberNo);
		nLength = nLength + Serializer.GetLongLength(this.receiverMemberNo);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		nLength = nLength + Serializer.GetIntLength(this.type);
		// Accounts for the element count that both Save forms write with SaveInt ahead of the
		// elements.
		nLength = nLength + 4;
		// For a three-element list this adds three byte lengths after the fixed 4, so the list's
		// share of the total grows with its size.
		for (int i = 0; i < this.packet.size(); i++) nLength = nLength + Serializer.GetByteLength(this.packet.elementAt(i));
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.type);
		// The count goes first so the loader knows how many bytes to read; it must equal the
		// number of elements written by the loop.
		Serializer.SaveInt(SaveStream, this.packet.size());
		for (int i = 0; i < this.packet.size(); i++) Serializer.SaveByte(SaveStream, this.packet.elementAt(i));
	}

	public byte[] Save() throws IOException, XDRException {
		// The array size depends on the list length at this moment; the list must not change until
		// the writes below finish.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.senderMemberNo);
		Serializer.SaveLong(SaveStream, this.receiverMemberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.type);
		Serializer.SaveInt(SaveStream, this.packet.size());
		for (int i = 0; i < this.packet.size(); i++) Serializer.SaveByte(SaveStream, this.packet.elementAt(i));
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendPacket.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.type = Serializer.LoadInt(LoadStream);
		// Clearing first stops a second load on the same object from appending to the old bytes.
		this.packet.clear();
		// A count of zero or below runs the loop zero times, leaving the list empty.
		int packet_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < packet_ItemCount; i++) this.packet.addElement(Serializer.LoadByte(LoadStream));
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Only the start offset is checked; a count larger than the bytes left fails inside the
		// loop as a buffer underflow.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqSendPacket.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSendPacket.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.senderMemberNo = Serializer.LoadLong(LoadStream);
		this.receiverMemberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.type = Serializer.LoadInt(LoadStream);
		this.packet.clear();
		// The count is read after the two ints, in the same position Save wrote it.
		int packet_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < packet_ItemCount; i++) this.packet.addElement(Serializer.LoadByte(LoadStream));
		// Returns the bytes consumed, including the count and every element: with 5 elements and
		// no identifier, the result is the header, two longs, two ints, the count and the 5 bytes.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
