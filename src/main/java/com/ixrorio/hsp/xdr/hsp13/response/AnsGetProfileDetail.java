/*
 * Encodes and decodes one answer message that carries a member's profile details. It holds a
 * header, scalar and string profile fields, and three counted lists of PunishInfo entries, IdpInfo
 * entries and game numbers. GetLength, both Save overloads and both Load overloads handle every
 * field in one fixed order, so adding, dropping or reordering a field in one of them means
 * changing all five. The byte-array Save sizes its array from GetLength. The byte-array Load
 * returns how many bytes it consumed. The private sub-message flag decides whether a 4-byte
 * message id leads the encoding.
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

public class AnsGetProfileDetail implements IMessage {
	/**
	 * Written as the leading int of a standalone encoding and compared by both Load overloads; a
	 * mismatch aborts loading with XDRException before any field is touched.
	 */
	public static final int nMsgID = 84908042;

	/**
	 * Created eagerly because Load fills it in place through Serializer.LoadMessage rather than
	 * replacing it.
	 */
	public AnsHeader header = new AnsHeader();
	public int adminGameNo;
	public boolean nicknameChanged;
	public int age;
	public String gender;
	public String todayWord;
	public boolean exposeAge;
	public boolean exposeGender;
	public String gameUserData;
	public String phoneNo;
	/**
	 * Each list is cleared at the start of its section in Load, so a reused instance ends up
	 * holding only the items just read.
	 */
	public Vector<PunishInfo> punishInfoList = new Vector<PunishInfo>();
	public Vector<IdpInfo> idpInfoList = new Vector<IdpInfo>();
	public Vector<Integer> playedGameNoList = new Vector<Integer>();
	/**
	 * When true, the id is left out of GetLength, Save and Load alike, so writer and reader must
	 * use the same setting or every later field shifts by 4 bytes.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "AnsGetProfileDetail";
	}

	/**
	 * Adds up the size of each field in the order Save writes them, so the byte-array Save can
	 * allocate exactly this much. For example, with the flag set and all three lists empty, the
	 * total is the header, scalar and string sizes plus 12 for the three counts.
	 */
	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetMessageLength(this.header);
		nLength = nLength + Serializer.GetIntLength(this.adminGameNo);
		nLength = nLength + Serializer.GetBooleanLength(this.nicknameChanged);
		nLength = nLength + Serializer.GetIntLength(this.age);
		nLength = nLength + Serializer.GetStringLength(this.gender, "");
		nLength = nLength + Serializer.GetStringLength(this.todayWord, "");
		nLength = nLength + Serializer.GetBooleanLength(this.exposeAge);
		nLength = nLength + Serializer.GetBooleanLength(this.exposeGender);
		nLength = nLength + Serializer.GetStringLength(this.gameUserData, "");
		nLength = nLength + Serializer.GetStringLength(this.phoneNo, "");
		// Each literal 4 covers the int item count that Save writes before a list, and it is
		// counted even when the list is empty.
		nLength = nLength + 4;
		for (PunishInfo Item : this.punishInfoList) nLength = nLength + Serializer.GetMessageLength(Item);
		nLength = nLength + 4;
		for (IdpInfo Item : this.idpInfoList) nLength = nLength + Serializer.GetMessageLength(Item);
		nLength = nLength + 4;
		for (Integer Item : this.playedGameNoList) nLength = nLength + Serializer.GetIntLength(Item);
		return nLength;
	}

	/**
	 * The DataOutputStream wrapper is not closed here, so the caller keeps ownership of the
	 * underlying stream.
	 */
	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.adminGameNo);
		Serializer.SaveBoolean(SaveStream, this.nicknameChanged);
		Serializer.SaveInt(SaveStream, this.age);
		Serializer.SaveString(SaveStream, this.gender, "");
		Serializer.SaveString(SaveStream, this.todayWord, "");
		Serializer.SaveBoolean(SaveStream, this.exposeAge);
		Serializer.SaveBoolean(SaveStream, this.exposeGender);
		Serializer.SaveString(SaveStream, this.gameUserData, "");
		Serializer.SaveString(SaveStream, this.phoneNo, "");
		Serializer.SaveInt(SaveStream, this.punishInfoList.size());
		for (PunishInfo Item : this.punishInfoList) Serializer.SaveMessage(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.idpInfoList.size());
		for (IdpInfo Item : this.idpInfoList) Serializer.SaveMessage(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.playedGameNoList.size());
		for (Integer Item : this.playedGameNoList) Serializer.SaveInt(SaveStream, Item);
	}

	/**
	 * GetLength runs first and fixes the array size, so the fields must not change while this
	 * runs: a longer encoding would not fit the array, and a shorter one would leave unwritten
	 * zero bytes at the end.
	 */
	public byte[] Save() throws IOException, XDRException {
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveMessage(SaveStream, this.header);
		Serializer.SaveInt(SaveStream, this.adminGameNo);
		Serializer.SaveBoolean(SaveStream, this.nicknameChanged);
		Serializer.SaveInt(SaveStream, this.age);
		Serializer.SaveString(SaveStream, this.gender, "");
		Serializer.SaveString(SaveStream, this.todayWord, "");
		Serializer.SaveBoolean(SaveStream, this.exposeAge);
		Serializer.SaveBoolean(SaveStream, this.exposeGender);
		Serializer.SaveString(SaveStream, this.gameUserData, "");
		Serializer.SaveString(SaveStream, this.phoneNo, "");
		Serializer.SaveInt(SaveStream, this.punishInfoList.size());
		for (PunishInfo Item : this.punishInfoList) Serializer.SaveMessage(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.idpInfoList.size());
		for (IdpInfo Item : this.idpInfoList) Serializer.SaveMessage(SaveStream, Item);
		Serializer.SaveInt(SaveStream, this.playedGameNoList.size());
		for (Integer Item : this.playedGameNoList) Serializer.SaveInt(SaveStream, Item);
		return Stream;
	}

	/**
	 * Overwrites this instance in the order Save wrote it; if reading fails partway, the earlier
	 * fields already hold new values and the later ones keep old values. A stream that ends before
	 * the id raises EOFException.
	 */
	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetProfileDetail.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.adminGameNo = Serializer.LoadInt(LoadStream);
		this.nicknameChanged = Serializer.LoadBoolean(LoadStream);
		this.age = Serializer.LoadInt(LoadStream);
		this.gender = Serializer.LoadString(LoadStream, "");
		this.todayWord = Serializer.LoadString(LoadStream, "");
		this.exposeAge = Serializer.LoadBoolean(LoadStream);
		this.exposeGender = Serializer.LoadBoolean(LoadStream);
		this.gameUserData = Serializer.LoadString(LoadStream, "");
		this.phoneNo = Serializer.LoadString(LoadStream, "");
		// A count of zero or below leaves the list empty, because the loop body never runs.
		this.punishInfoList.clear();
		int punishInfoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < punishInfoList_ItemCount; i++) {
			PunishInfo Item = new PunishInfo();
			Serializer.LoadMessage(LoadStream, Item);
			this.punishInfoList.addElement(Item);
		}
		this.idpInfoList.clear();
		int idpInfoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < idpInfoList_ItemCount; i++) {
			IdpInfo Item = new IdpInfo();
			Serializer.LoadMessage(LoadStream, Item);
			this.idpInfoList.addElement(Item);
		}
		this.playedGameNoList.clear();
		int playedGameNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < playedGameNoList_ItemCount; i++) {
			Integer Item = Serializer.LoadInt(LoadStream);
			this.playedGameNoList.addElement(Item);
		}
	}

	/**
	 * Rejects a negative offset or one at or past the end, so an empty array always fails. The
	 * return value is position minus offset: for example, offset 10 and final position 58 give 48
	 * consumed bytes, which include the 4 id bytes when the flag is clear.
	 */
	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("AnsGetProfileDetail.Load() - Invalid value of offset");
		// The whole array is wrapped, and the cast below binds the call to Buffer.position(int)
		// instead of the covariant ByteBuffer override added in Java 9.
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("AnsGetProfileDetail.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, this.header);
		this.adminGameNo = Serializer.LoadInt(LoadStream);
		this.nicknameChanged = Serializer.LoadBoolean(LoadStream);
		this.age = Serializer.LoadInt(LoadStream);
		this.gender = Serializer.LoadString(LoadStream, "");
		this.todayWord = Serializer.LoadString(LoadStream, "");
		this.exposeAge = Serializer.LoadBoolean(LoadStream);
		this.exposeGender = Serializer.LoadBoolean(LoadStream);
		this.gameUserData = Serializer.LoadString(LoadStream, "");
		this.phoneNo = Serializer.LoadString(LoadStream, "");
		this.punishInfoList.clear();
		int punishInfoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < punishInfoList_ItemCount; i++) {
			PunishInfo Item = new PunishInfo();
			Serializer.LoadMessage(LoadStream, Item);
			this.punishInfoList.addElement(Item);
		}
		this.idpInfoList.clear();
		int idpInfoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < idpInfoList_ItemCount; i++) {
			IdpInfo Item = new IdpInfo();
			Serializer.LoadMessage(LoadStream, Item);
			this.idpInfoList.addElement(Item);
		}
		this.playedGameNoList.clear();
		int playedGameNoList_ItemCount = Serializer.LoadInt(LoadStream);
		for (int i = 0; i < playedGameNoList_ItemCount; i++) {
			Integer Item = Serializer.LoadInt(LoadStream);
			this.playedGameNoList.addElement(Item);
		}
		return LoadStream.position() - offset;
	}

	/**
	 * Takes effect on the next GetLength, Save or Load call, and both ends of an exchange must
	 * agree on it.
	 */
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
