/*
 * Encodes and decodes a request holding a message header, a member number and a list of game
 * numbers. Fields travel in the order: optional ID, header, member number as a long, a count, then
 * each game number as an int. GetLength mirrors that order so the byte-array Save can size its
 * array, and both Load overloads read the same sequence back. The private sub-message flag, shared
 * by all of these methods, decides whether the ID prefix is present.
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

public class ReqGetPlayedGameLog implements IMessage {
	public static final int nMsgID = 259621834;

	public ReqHeader header = new ReqHeader();
	public long memberNo;
	/**
	 * Written with a preceding count, so its size on the wire grows with the number of entries.
	 */
	public Vector<Integer> gameNoList = new Vector<Integer>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqGetPlayedGameLog";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		// Four bytes for the count ahead of the game numbers; with two games the total is ID
		// length + header length + long length + 4 + two int lengths.
		nLength = nLength + 4;
		for (int i = 0; i < this.gameNoList.size(); i++) nLength = nLength + Serializer.GetIntLength(this.gameNoList.elementAt(i));
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		// The count must come before the items because Load reads it first to know how many ints
		// follow.
		Serializer.SaveInt(SaveStream, this.gameNoList.size());
		for (int i = 0; i < this.gameNoList.size(); i++) Serializer.SaveInt(SaveStream, this.gameNoList.elementAt(i));
	}

	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNoList.size());
		for (int i = 0; i < this.gameNoList.size(); i++) Serializer.SaveInt(SaveStream, this.gameNoList.elementAt(i));
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetPlayedGameLog.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		// Cleared before loading so that numbers from an earlier load on the same object do not
		// remain.
		this.gameNoList.clear();
		// A count of zero or below leaves the list empty, since the loop does not run.
		int gameNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < gameNoList_ItemCount; i++) this.gameNoList.addElement(Serializer.LoadInt(LoadStream));
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// An offset outside the array throws XDRException before the buffer is touched.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqGetPlayedGameLog.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetPlayedGameLog.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNoList.clear();
		int gameNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < gameNoList_ItemCount; i++) this.gameNoList.addElement(Serializer.LoadInt(LoadStream));
		// Difference between the final position and the start offset, i.e. how many bytes this
		// message took.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
