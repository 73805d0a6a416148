/*
 * Encodes and decodes a fixed-layout request for the XDR IMessage interface. Its fields are a
 * header, one long, two single bytes and two ints. GetLength sums each field's encoded size so
 * Save() can allocate an exact byte array. Save(OutputStream) writes the same fields straight to a
 * stream, and both Load methods read them back in that order. A leading 4-byte message ID is
 * counted, written and checked only while the sub-message flag is false, so the writer and reader
 * must agree on that flag.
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

public class ReqGetFriendsInOption implements IMessage {
	public static final int nMsgID = 38116986;

	/**
	 * Created up front so both Load methods can fill it in place through Serializer.LoadMessage;
	 * it always comes first after the optional ID.
	 */
	public ReqHeader header = new ReqHeader();
	public long memberNo; 
	public byte filterOption; 
	public byte sortOption; 
	/**
	 * Serialized as a plain int; inside Load(byte[], int) the bare name offset means the
	 * parameter, so only this.offset reaches this field.
	 */
	public int offset; 
	public int count; 
	private boolean bSubMessageFlag = false;


	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetID()
	 */
	public int GetID() {
		return nMsgID;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetName()
	 */
	public String GetName() {
		return "ReqGetFriendsInOption";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetLength()
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		// The ID counts toward the length under the same test that Save and Load use to skip it,
		// keeping the size and the layout in step.
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);   
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetByteLength(this.filterOption);
		nLength = nLength + Serializer.GetByteLength(this.sortOption);
		nLength = nLength + Serializer.GetIntLength(this.offset);
		nLength = nLength + Serializer.GetIntLength(this.count);
		return nLength;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Save(java.io.OutputStream)
	 */
	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveByte(SaveStream, this.filterOption);
		Serializer.SaveByte(SaveStream, this.sortOption);
		Serializer.SaveInt(SaveStream, this.offset);
		Serializer.SaveInt(SaveStream, this.count);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Save()
	 */
	public byte[] Save() throws IOException, XDRException {
		// The array is sized from GetLength, so every field written below must be counted there
		// the same way; writing a field that was not counted would run past the wrapped buffer's
		// limit.
		int nTempLength = GetLength();
		byte[] Stream = new byte[nTempLength];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveByte(SaveStream, this.filterOption);
		Serializer.SaveByte(SaveStream, this.sortOption);
		Serializer.SaveInt(SaveStream, this.offset);
		Serializer.SaveInt(SaveStream, this.count);
		return Stream;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Load(java.io.InputStream)
	 */
	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// A mismatched ID stops the load before the header or any field is touched, so they
			// keep their earlier values.
			if (nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.filterOption = Serializer.LoadByte(LoadStream);
		this.sortOption = Serializer.LoadByte(LoadStream);
		this.offset = Serializer.LoadInt(LoadStream);
		this.count = Serializer.LoadInt(LoadStream);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Load(byte[], int)
	 */
	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Only offsets from 0 to Stream.length minus one pass; an empty array therefore always
		// fails here.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqGetFriendsInOption.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetFriendsInOption.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.filterOption = Serializer.LoadByte(LoadStream);
		this.sortOption = Serializer.LoadByte(LoadStream);
		this.offset = Serializer.LoadInt(LoadStream);
		this.count = Serializer.LoadInt(LoadStream);
		// Returns the bytes consumed rather than the end position: starting at offset 10 and
		// finishing at position 40 gives 30.
		return LoadStream.position() - offset;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#SetSubMessageFlag()
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag_) {
		// Set this before GetLength, Save or Load; saving with one setting and loading with the
		// other shifts every field by the 4 ID bytes.
		this.bSubMessageFlag = bSubMessageFlag_;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetSubMessageFlag()
	 */
	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}


}
