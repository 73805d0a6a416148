/*
 * Encodes and decodes a response made of a header message followed by a counted list of Profile
 * records. The list goes out as an int count and then each Profile in list order, and GetLength
 * budgets a fixed 4 bytes for that count. Loading clears the list first and builds a new Profile
 * for each entry, so a reused instance never keeps items from an earlier load. As with the other
 * messages here, the 4-byte message ID leads the data unless the sub-message flag is set.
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

public class AnsAddInRelationList implements IMessage {
	public static final int nMsgID = 242448890;

	public AnsHeader header = new AnsHeader();
	public Vector<Profile> profileList = new Vector<Profile>();
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "AnsAddInRelationList";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		// Fixed 4 bytes reserved for the item count, which Save writes with SaveInt before the
		// items.
		nLength = nLength + 4;
		// With three profiles the list part is 4 plus the three profile lengths; an empty list
		// still takes the 4 count bytes.
		for (Profile Item : this.profileList) nLength = nLength + Serializer.GetMessageLength(Item);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.profileList.size());
		for (Profile Item : this.profileList) Serializer.SaveMessage(SaveStream, Item);
	}

	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.profileList.size());
		for (Profile Item : this.profileList) Serializer.SaveMessage(SaveStream, Item);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsAddInRelationList.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.profileList.clear();
		// The count comes straight from the input; for a zero or negative value the loop body
		// never runs and the list stays empty.
		int profileList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < profileList_ItemCount; i++) {
			Profile Item = new Profile();
			Serializer.LoadMessage(LoadStream, Item);
			this.profileList.addElement(Item);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsAddInRelationList.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsAddInRelationList.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.profileList.clear();
		int profileList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < profileList_ItemCount; i++) {
			Profile Item = new Profile();
			Serializer.LoadMessage(LoadStream, Item);
			this.profileList.addElement(Item);
		}
		// Bytes consumed from offset, covering the header, the count and every profile.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
