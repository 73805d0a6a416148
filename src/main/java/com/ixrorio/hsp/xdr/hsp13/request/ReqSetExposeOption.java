/*
 * Encodes and decodes one request with a header, a member number and two variable-length lists of
 * nested option messages. On the wire each list is an int item count followed by that many items,
 * property options first and identity options second. GetLength, both Save overloads and both Load
 * overloads keep that order, prefixed by nMsgID unless the sub-message flag is set. Loading
 * replaces each list's contents rather than appending, so one instance can be loaded repeatedly.
 * Save() allocates exactly GetLength bytes, so the literal count sizes must stay in step with what
 * SaveInt writes.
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

public class ReqSetExposeOption implements IMessage {
	/**
	 * First int of a standalone encoding; both Load overloads throw if the stream starts with
	 * anything else.
	 */
	public static final int nMsgID = 10414074;

	public ReqHeader header = new ReqHeader();
	public long memberNo;
	/**
	 * Never null after construction; Load clears and refills this same instance rather than
	 * replacing it.
	 */
	public Vector<ExposePropertyOption> exposePropList = new Vector<ExposePropertyOption>();
	public Vector<ExposeIdpOption> exposeIdpList = new Vector<ExposeIdpOption>();
	/**
	 * Set true to drop the message-ID prefix from sizing, writing and reading.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ReqSetExposeOption";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetLongLength(this.memberNo);
		// The fixed 4 stands for the item-count int Save writes before the property list;
		// GetIntLength is not used here, so this must match what SaveInt writes.
		nLength = nLength + 4;
		// Each item adds its own encoded size, so two items of 10 and 12 bytes plus the count give
		// 26 bytes for this list.
		for (int i = 0; i < this.exposePropList.size(); i++) nLength = nLength + Serializer.GetMessageLength(this.exposePropList.elementAt(i));
		// Count prefix for the second list, under the same rule as the first.
		nLength = nLength + 4;
		for (int i = 0; i < this.exposeIdpList.size(); i++) nLength = nLength + Serializer.GetMessageLength(this.exposeIdpList.elementAt(i));
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		// The count is taken from size() here and again in the loop, so the list must not change
		// between them or the count and the items will disagree.
		Serializer.SaveInt(SaveStream, this.exposePropList.size());
		for (int i = 0; i < this.exposePropList.size(); i++) Serializer.SaveMessage(SaveStream, this.exposePropList.elementAt(i));
		Serializer.SaveInt(SaveStream, this.exposeIdpList.size());
		for (int i = 0; i < this.exposeIdpList.size(); i++) Serializer.SaveMessage(SaveStream, this.exposeIdpList.elementAt(i));
	}

	public byte[] Save() throws IOException, XDRException {
		// Exact-size array; a list that grows after GetLength runs overflows it.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveLong(SaveStream, this.memberNo);
		Serializer.SaveInt(SaveStream, this.exposePropList.size());
		for (int i = 0; i < this.exposePropList.size(); i++) Serializer.SaveMessage(SaveStream, this.exposePropList.elementAt(i));
		Serializer.SaveInt(SaveStream, this.exposeIdpList.size());
		for (int i = 0; i < this.exposeIdpList.size(); i++) Serializer.SaveMessage(SaveStream, this.exposeIdpList.elementAt(i));
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSetExposeOption.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		// Clearing first means a failure mid-list leaves only the items read so far, not the old
		// contents.
		this.exposePropList.clear();
		// A zero or negative count leaves the list empty, since the loop below never runs.
		int exposePropList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < exposePropList_ItemCount; i++) {
			// A new item per element, so each list entry is a separate object filled by
			// LoadMessage.
			ExposePropertyOption Item = new ExposePropertyOption();
			Serializer.LoadMessage(LoadStream, Item);
			this.exposePropList.addElement(Item);
		}
		// Second list is read only after the first is complete, matching the write order.
		this.exposeIdpList.clear();
		int exposeIdpList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < exposeIdpList_ItemCount; i++) {
			ExposeIdpOption Item = new ExposeIdpOption();
			Serializer.LoadMessage(LoadStream, Item);
			this.exposeIdpList.addElement(Item);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// Offset must lie in 0..length-1; an empty array is therefore always rejected.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ReqSetExposeOption.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ReqSetExposeOption.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.memberNo = Serializer.LoadLong(LoadStream);
		this.exposePropList.clear();
		int exposePropList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < exposePropList_ItemCount; i++) {
			ExposePropertyOption Item = new ExposePropertyOption();
			Serializer.LoadMessage(LoadStream, Item);
			this.exposePropList.addElement(Item);
		}
		this.exposeIdpList.clear();
		int exposeIdpList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < exposeIdpList_ItemCount; i++) {
			ExposeIdpOption Item = new ExposeIdpOption();
			Serializer.LoadMessage(LoadStream, Item);
			this.exposeIdpList.addElement(Item);
		}
		// Bytes consumed from offset across the ID, header, member number and both lists.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
