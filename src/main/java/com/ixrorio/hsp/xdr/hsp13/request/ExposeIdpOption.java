/*
 * Encodes and decodes a code string paired with a boolean, with an optional 4-byte identifier in
 * front. GetLength, both Save forms and both Load forms walk the order identifier, string,
 * boolean, so they must change together. The layout matches ExposePropertyOption, so only the
 * identifier tells the two apart. With the sub-message flag set, either class will decode the
 * other's bytes.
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

public class ExposeIdpOption implements IMessage {
	public static final int nMsgID = 123320810;

	public String idpCode;
	public boolean expose;
	/**
	 * When true, the identifier is neither counted, written nor checked.
	 */
	private boolean bSubMessageFlag = false;

	public int GetID() {
		return nMsgID;
	}

	public String GetName() {
		return "ExposeIdpOption";
	}

	public int GetLength() throws XDRException {
		int nLength = 0;
		if (!this.bSubMessageFlag) nLength = nLength + Serializer.GetIntLength(nMsgID);

		nLength = nLength + Serializer.GetStringLength(this.idpCode, "");
		nLength = nLength + Serializer.GetBooleanLength(this.expose);
		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException {
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if (!this.bSubMessageFlag) SaveStream.writeInt(nMsgID);

		Serializer.SaveString(SaveStream, this.idpCode, "");
		Serializer.SaveBoolean(SaveStream, this.expose);
	}

	public byte[] Save() throws IOException, XDRException {
		// The array is sized by GetLength, so Save() can only write what GetLength counts.
		byte[] Stream = new byte[GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if (!this.bSubMessageFlag) SaveStream.putInt(nMsgID);

		Serializer.SaveString(SaveStream, this.idpCode, "");
		Serializer.SaveBoolean(SaveStream, this.expose);
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException {
		DataInputStream LoadStream = new DataInputStream(Stream);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.readInt();
			// Rejects bytes written for another message before idpCode is touched.
			if (nMsgID != nTempMsgID) throw new XDRException("ExposeIdpOption.Load() - Invalid message identifier");
		}
		this.idpCode = Serializer.LoadString(LoadStream, "");
		this.expose = Serializer.LoadBoolean(LoadStream);
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException {
		// The offset must lie in [0, length), so an empty array always fails.
		if ((offset >= Stream.length) || (offset < 0)) throw new XDRException("ExposeIdpOption.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if (!this.bSubMessageFlag) {
			int nTempMsgID = LoadStream.getInt();
			if (nMsgID != nTempMsgID) throw new XDRException("ExposeIdpOption.Load() - Invalid message identifier");
		}
		this.idpCode = Serializer.LoadString(LoadStream, "");
		this.expose = Serializer.LoadBoolean(LoadStream);
		// Returns the bytes read from offset: starting at 0 and ending at 15 gives 15.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag(boolean bSubMessageFlag) {
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag() {
		return this.bSubMessageFlag;
	}
}
