/*
 * Encodes and decodes a response made of a header followed by a counted list of nested messages,
 * through the XDR IMessage interface. GetLength and both Save methods walk the list and reject any
 * element that is not an IMessage. Both Load methods clear the list, read the count and then build
 * one Profile for each entry. A 4-byte message ID comes first only while the sub-message flag is
 * false.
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

public class AnsGetFriendsEachOther implements IMessage {
	public static final int nMsgID = 36531274;

	public AnsHeader header = new AnsHeader();
	/**
	 * A raw Vector: GetLength and the Save methods accept any IMessage element, while the Load
	 * methods fill it only with Profile instances.
	 */
	public Vector profileList = new Vector();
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
		return "AnsGetFriendsEachOther";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#GetLength()
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header); 
		// element count prefix
		nLength = nLength + 4;
		// The 4 added just above covers the int count that both Saves write before the elements.
		// For example, with the ID counted, a header of h bytes and two 20-byte elements give 4 +
		// h + 4 + 40.
		for (int i = 0; i < this.profileList.size(); i++) {
			Object obj = this.profileList.elementAt(i);
			// Any element that is not an IMessage stops the sizing with an XDRException, so Save()
			// fails before writing anything.
			if (obj instanceof IMessage) nLength = nLength + Serializer.GetMessageLength((IMessage)obj); 
			else throw new XDRException("AnsGetFriendsEachOther.GetLength() - Invalid element type. Element type must be XDR.IMessage.");
		}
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
		// The count comes before the elements so that Load knows how many to read; an empty list
		// writes only the count.
		Serializer.SaveInt(SaveStream, this.profileList.size());
		for (int i = 0; i < this.profileList.size(); i++) {
			Object obj = this.profileList.elementAt(i);
			if (obj instanceof IMessage) Serializer.SaveMessage(SaveStream, (IMessage)obj); 
			else throw new XDRException("AnsGetFriendsEachOther.GetLength() - Invalid element type. Element type must be XDR.IMessage.");
		}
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
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		// Takes the size from the same list that GetLength walked, so the list must not change
		// between sizing and writing.
		Serializer.SaveInt(SaveStream, this.profileList.size());
		for (int i = 0; i < this.profileList.size(); i++) {
			Object obj = this.profileList.elementAt(i);
			if (obj instanceof IMessage) Serializer.SaveMessage(SaveStream, (IMessage)obj); 
			else throw new XDRException("AnsGetFriendsEachOther.GetLength() - Invalid element type. Element type must be XDR.IMessage.");
		}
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
			if (nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, this.header);
		// Clearing first means a reused instance holds only the profiles from the latest load
		// instead of adding to earlier ones.
		this.profileList.clear();
		// A count of zero or less skips the loop and leaves the list empty.
		int profileList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < profileList_ItemCount; i++) {
			// A new Profile for each entry, so no two list elements share an object.
			Profile Item = new Profile();
			Serializer.LoadMessage(LoadStream, Item);
			this.profileList.addElement(Item);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#Load(byte[], int)
	 */
	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsGetFriendsEachOther.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetFriendsEachOther.Load() - Invalid message identifier");
		} 
		Serializer.LoadMessage(LoadStream, header);
		this.profileList.clear();
		int profileList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < profileList_ItemCount; i++) {
			Profile Item = new Profile();
			Serializer.LoadMessage(LoadStream, Item);
			this.profileList.addElement(Item);
		}
		// Bytes consumed from offset, including every nested element: starting at 12 and finishing
		// at 112 returns 100.
		return LoadStream.position() - offset;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see XDR.IMessage#SetSubMessageFlag()
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		// Controls only this message's own ID; elements are passed to Serializer unchanged.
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
