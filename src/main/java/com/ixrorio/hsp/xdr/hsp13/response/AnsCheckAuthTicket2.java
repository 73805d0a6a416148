/*
 * Encodes and decodes a response that carries a header, one long, four strings, another long and a
 * boolean, through the XDR IMessage interface. GetLength totals the encoded size so that Save()
 * can write into an array of exactly that size. Save(OutputStream) sends the same sequence to a
 * stream, and the two Load methods rebuild the fields in that order. When the sub-message flag is
 * false, a 4-byte message ID comes before everything else and is checked on load.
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

public class AnsCheckAuthTicket2 implements IMessage {
	public static final int nMsgID = 104413242;

	/**
	 * An AnsHeader, unlike the ReqHeader used by requests; Serializer.LoadMessage refills this
	 * instance rather than creating a new one.
	 */
	public AnsHeader header = new AnsHeader();
	public long memberNo;
	public String nickname;
	public String birthdate;
	public String gender;
	public String hId;
	public long hNo;
	/**
	 * The last field in the layout, handled by Serializer's boolean helpers in GetLength, both
	 * Saves and both Loads.
	 */
	public boolean realNameChecked;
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
		return "AnsCheckAuthTicket2";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see XDR.IMessage#GetLength()
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		// Leaving out the ID here while Save still wrote it would make Save() overflow its array,
		// so this test must mirror the one in both Save methods.
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);   
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetStringLength(this.nickname, "");
		nLength = nLength + Serializer.GetStringLength(this.birthdate, "");
		nLength = nLength + Serializer.GetStringLength(this.gender, "");
		nLength = nLength + Serializer.GetStringLength(this.hId, "");
		nLength = nLength + Serializer.GetLongLength(this.hNo);
		// The total depends on the four strings' current values, so it has to be taken after they
		// are set; Save() does this by calling it first.
		nLength = nLength + Serializer.GetBooleanLength(this.realNameChecked);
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
		Serializer.SaveString(SaveStream, this.nickname, "");
		Serializer.SaveString(SaveStream, this.birthdate, "");
		Serializer.SaveString(SaveStream, this.gender, "");
		Serializer.SaveString(SaveStream, this.hId, "");
		Serializer.SaveLong(SaveStream, this.hNo);
		Serializer.SaveBoolean(SaveStream, this.realNameChecked);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see XDR.IMessage#Save()
	 */
	public byte[] Save() throws IOException, XDRException {
		int nTempLength = GetLength();
		byte[] Stream = new byte[nTempLength];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		// ByteBuffer.wrap starts at position 0, so the ID fills the first 4 bytes of the returned
		// array.
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveString(SaveStream, this.nickname, "");
		Serializer.SaveString(SaveStream, this.birthdate, "");
		Serializer.SaveString(SaveStream, this.gender, "");
		Serializer.SaveString(SaveStream, this.hId, "");
		Serializer.SaveLong(SaveStream, this.hNo);
		Serializer.SaveBoolean(SaveStream, this.realNameChecked);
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
			// A wrong ID is reported only after its 4 bytes have been consumed from the stream, so
			// the caller cannot reread them from the same stream.
			if (nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.nickname = Serializer.LoadString(LoadStream, "");
		this.birthdate = Serializer.LoadString(LoadStream, "");
		this.gender = Serializer.LoadString(LoadStream, "");
		this.hId = Serializer.LoadString(LoadStream, "");
		this.hNo = Serializer.LoadLong(LoadStream);
		this.realNameChecked = Serializer.LoadBoolean(LoadStream);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see XDR.IMessage#Load(byte[], int)
	 */
	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Accepts only offsets inside the array, from 0 to Stream.length minus one.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsCheckAuthTicket2.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsCheckAuthTicket2.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.nickname = Serializer.LoadString(LoadStream, "");
		this.birthdate = Serializer.LoadString(LoadStream, "");
		this.gender = Serializer.LoadString(LoadStream, "");
		this.hId = Serializer.LoadString(LoadStream, "");
		this.hNo = Serializer.LoadLong(LoadStream);
		this.realNameChecked = Serializer.LoadBoolean(LoadStream);
		// The return value is the number of bytes read from offset: starting at 8 and finishing at
		// 70 gives 62.
		return LoadStream.position() - offset;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see XDR.IMessage#SetSubMessageFlag()
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		// The flag decides whether the ID is counted, written and expected; mismatched settings on
		// the two ends misalign every field by 4 bytes.
		this.bSubMessageFlag = bSubMessageFlag;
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
