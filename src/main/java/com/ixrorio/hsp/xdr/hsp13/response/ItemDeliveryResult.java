/*
 * Encodes the result of an item delivery: a result code, two error strings, two string lists each
 * preceded by its element count, and a remaining-item count, after an optional big-endian message
 * ID. GetLength, both Save forms and both Load forms follow that order. Each list is written as
 * its size through Serializer.SaveInt and then each element as a string. Loading clears each list
 * before refilling it, so a reused instance holds only the decoded elements.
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

public class ItemDeliveryResult implements IMessage {
	public static final int nMsgID = 105273994;

	public int result;
	public String errorKey;
	public String errorMessage;
	/**
	 * Must not be null: GetLength and Save iterate it directly, and a null here raises
	 * NullPointerException. The same holds for requestKeyList.
	 */
	public Vector<String> itemIdList = new Vector<String>();
	public Vector<String> requestKeyList = new Vector<String>();
	public int restItemCount;
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ItemDeliveryResult";
	}

	/**
	 * For example, with the flag clear and itemIdList holding two strings, this adds the ID size,
	 * the result and error fields, 4 for the item count, the two string sizes, 4 for the empty
	 * requestKeyList's count, and the restItemCount size.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetIntLength(this.result);
		nLength = nLength + Serializer.GetStringLength(this.errorKey, "");
		nLength = nLength + Serializer.GetStringLength(this.errorMessage, "");
		// This literal 4 stands for the count that Save writes with Serializer.SaveInt. It must
		// equal the size that call writes, or the array form of Save would be sized wrongly.
		nLength = nLength + 4;
		for (String Item : this.itemIdList) nLength = nLength + Serializer.GetStringLength(Item, "");
		nLength = nLength + 4;
		for (String Item : this.requestKeyList) nLength = nLength + Serializer.GetStringLength(Item, "");
		nLength = nLength + Serializer.GetIntLength(this.restItemCount);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.result);
		Serializer.SaveString(SaveStream, this.errorKey, "");
		Serializer.SaveString(SaveStream, this.errorMessage, "");
		// The count goes before the elements so the reader knows how many strings to take. It is
		// taken from size() at write time, so the list must not change during the write.
		Serializer.SaveInt(SaveStream, this.itemIdList.size());
		for (String Item : this.itemIdList) Serializer.SaveString(SaveStream, Item, "");
		Serializer.SaveInt(SaveStream, this.requestKeyList.size());
		for (String Item : this.requestKeyList) Serializer.SaveString(SaveStream, Item, "");
		Serializer.SaveInt(SaveStream, this.restItemCount);
	}

	/**
	 * The length of the array comes from GetLength on the current lists. Adding an element between
	 * that call and the writes below would overflow the buffer.
	 */
	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveInt(SaveStream, this.result);
		Serializer.SaveString(SaveStream, this.errorKey, "");
		Serializer.SaveString(SaveStream, this.errorMessage, "");
		Serializer.SaveInt(SaveStream, this.itemIdList.size());
		for (String Item : this.itemIdList) Serializer.SaveString(SaveStream, Item, "");
		Serializer.SaveInt(SaveStream, this.requestKeyList.size());
		for (String Item : this.requestKeyList) Serializer.SaveString(SaveStream, Item, "");
		Serializer.SaveInt(SaveStream, this.restItemCount);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ItemDeliveryResult.Load() - Invalid message identifier");
		}
		this.result = Serializer.LoadInt(LoadStream);
		this.errorKey = Serializer.LoadString(LoadStream, "");
		this.errorMessage = Serializer.LoadString(LoadStream, "");
		// Clearing first keeps earlier contents from mixing with the decoded elements.
		this.itemIdList.clear();
		int itemIdList_ItemCount = Serializer.LoadInt(LoadStream);
		// A count of zero or a negative count skips the loop, which leaves the list empty. The
		// next read then begins at the second list's count.
		for (int i = 0; i < itemIdList_ItemCount; i++) {
			String Item = Serializer.LoadString(LoadStream, "");
			this.itemIdList.addElement(Item);
		}
		this.requestKeyList.clear();
		int requestKeyList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < requestKeyList_ItemCount; i++) {
			String Item = Serializer.LoadString(LoadStream, "");
			this.requestKeyList.addElement(Item);
		}
		this.restItemCount = Serializer.LoadInt(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ItemDeliveryResult.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ItemDeliveryResult.Load() - Invalid message identifier");
		}
		this.result = Serializer.LoadInt(LoadStream);
		this.errorKey = Serializer.LoadString(LoadStream, "");
		this.errorMessage = Serializer.LoadString(LoadStream, "");
		this.itemIdList.clear();
		// The count is read after the two error strings. A writer that changes this order makes
		// the reader take string bytes as the count.
		int itemIdList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < itemIdList_ItemCount; i++) {
			String Item = Serializer.LoadString(LoadStream, "");
			this.itemIdList.addElement(Item);
		}
		this.requestKeyList.clear();
		int requestKeyList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < requestKeyList_ItemCount; i++) {
			String Item = Serializer.LoadString(LoadStream, "");
			this.requestKeyList.addElement(Item);
		}
		this.restItemCount = Serializer.LoadInt(LoadStream);
		// Returns the bytes read from offset onward, counting both lists' counts and elements, so
		// variable-length lists are reflected in the result.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
