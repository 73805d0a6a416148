/*
 * Encodes and decodes a request holding a message header, requester and member numbers, a game
 * number and a list of ranking keys. Fields go in the order: optional ID, header, requester long,
 * member long, game int, key count, then each ranking key as a nested message. GetLength sums
 * those parts, with each key's own length, so the byte-array Save can allocate exactly, and both
 * Load overloads read the same order back. A private sub-message flag shared by these methods
 * decides whether the ID prefix is present.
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

public class ReqGetRankingListByMember implements IMessage {
	public static final int nMsgID = 160947194;

	public ReqHeader header = new ReqHeader();
	public long requesterMemberNo;
	public long memberNo;
	public int gameNo;
	/**
	 * Each entry is a nested message, so its size comes from its own length rather than a fixed
	 * width.
	 */
	public Vector<RankingKey> rankingKeyList = new Vector<RankingKey>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqGetRankingListByMember";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.requesterMemberNo);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		nLength = nLength + Serializer.GetIntLength(this.gameNo);
		// Four bytes for the key count; with two keys the total is ID length + header length + two
		// long lengths + int length + 4 + both key lengths.
		nLength = nLength + 4;
		// Asks each key for its own length, so keys of different sizes are handled.
		for (int i = 0; i < this.rankingKeyList.size(); i++) nLength = nLength + Serializer.GetMessageLength(this.rankingKeyList.elementAt(i));
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.requesterMemberNo);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		// The count is written before the keys so Load can tell how many nested messages follow.
		Serializer.SaveInt(SaveStream, this.rankingKeyList.size());
		for (int i = 0; i < this.rankingKeyList.size(); i++) Serializer.SaveMessage(SaveStream, this.rankingKeyList.elementAt(i));
	}

	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.requesterMemberNo);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.gameNo);
		Serializer.SaveInt(SaveStream, this.rankingKeyList.size());
		for (int i = 0; i < this.rankingKeyList.size(); i++) Serializer.SaveMessage(SaveStream, this.rankingKeyList.elementAt(i));
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetRankingListByMember.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.requesterMemberNo = Serializer.LoadLong(LoadStream);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		// Cleared first so keys from an earlier load on this instance are not kept.
		this.rankingKeyList.clear();
		// A count of zero or below leaves the key list empty.
		int rankingKeyList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < rankingKeyList_ItemCount; i++) {
			// A fresh RankingKey is created for each entry, so the list never holds the same
			// object twice.
			RankingKey Item = new RankingKey();
			Serializer.LoadMessage(LoadStream, Item);
			this.rankingKeyList.addElement(Item);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Offsets outside the array are rejected before reading begins.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqGetRankingListByMember.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqGetRankingListByMember.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.requesterMemberNo = Serializer.LoadLong(LoadStream);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.gameNo = Serializer.LoadInt(LoadStream);
		this.rankingKeyList.clear();
		int rankingKeyList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < rankingKeyList_ItemCount; i++) {
			RankingKey Item = new RankingKey();
			Serializer.LoadMessage(LoadStream, Item);
			this.rankingKeyList.addElement(Item);
		}
		// Bytes consumed from offset, including every nested key.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
