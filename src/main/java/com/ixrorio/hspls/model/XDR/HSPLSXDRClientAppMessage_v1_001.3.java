package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Groups the client message classes. Each one computes its size, writes itself to a stream or a
 * byte array, and reads itself back.
 */
public class HSPLSXDRClientAppMessage_v1_001 {

    /**
     * A type_ int followed by a count-prefixed list of bytes.
     */
    public static final class HSPLSXDREncryptedMessage_v1_001 implements
	    IMessage {
	/**
	 * For a top-level message this value is the first int on the wire, and Load rejects any other.
	 * Changing it breaks decoding of this message between peers.
	 */
	public static final int nMsgID = 32603130;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDREncryptedMessage_v1_001";
	}

	@Override
	public int GetLength() throws XDRException {
	    // Example, if GetIntLength gives 4 and GetByteLength gives 1: a top-level message with 3
	    // elements is 4 (ID) + 4 (type_) + 4 (count) + 3 = 15 bytes. As a sub-message it is 11.
	    int nLength = 0;

	    // A sub-message is written inside a parent message without its own ID. Writer and reader
	    // must set the same flag, or every field after this point shifts by 4 bytes.
	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    nLength += Serializer.GetIntLength(type_);
	    // The 4 bytes cover the element count that Save writes before the elements. It must stay
	    // equal to what SaveInt writes for that count, or Save() will overrun its buffer.
	    nLength += 4;
	    Object obj = null;
	    for (int i = 0; i < value_.size(); i++) {
		obj = value_.elementAt(i);
		// value_ is a raw Vector, so only this check keeps the rule that every element is a Byte.
		// Any other type fails here, before Save runs.
		if (obj instanceof Byte) {
		    nLength += Serializer.GetByteLength(((Byte) obj)
			    .byteValue());
		} else {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
		}
	    }
	    return nLength;
	}

	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    // DataOutputStream writes big-endian, as does a ByteBuffer by default. Both Save forms
	    // therefore produce the same bytes.
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, type_);
	    Serializer.SaveInt(SaveStream, value_.size());
	    // Bytes already written stay in the stream if a non-Byte element is found partway through
	    // the loop. The caller may be left with a partial message.
	    Object obj = null;
	    for (int i = 0; i < value_.size(); i++) {
		obj = value_.elementAt(i);
		if (obj instanceof Byte) {
		    Serializer.SaveByte(SaveStream, ((Byte) obj).byteValue());
		} else {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
		}
	    }

	}

	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    // The buffer is sized exactly from GetLength. Any field written here but not counted there
	    // makes the ByteBuffer throw BufferOverflowException.
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, type_);
	    Serializer.SaveInt(SaveStream, value_.size());
	    Object obj = null;
	    for (int i = 0; i < value_.size(); i++) {
		obj = value_.elementAt(i);
		if (obj instanceof Byte) {
		    Serializer.SaveByte(SaveStream, ((Byte) obj).byteValue());
		} else {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
		}
	    }

	    return Stream;
	}

	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		// readInt throws EOFException if fewer than 4 bytes remain.
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    // Fields are read in the same order Save writes them. Reordering one side alone corrupts
	    // every later field.
	    type_ = Serializer.LoadInt(LoadStream);
	    // Clearing first makes Load replace the elements rather than append them, so one instance
	    // can be loaded many times.
	    value_.clear();
	    // The count comes from the input unchecked. A zero or negative count leaves value_ empty.
	    int value__ItemCount = Serializer.LoadInt(LoadStream);
	    Byte Item = null;
	    for (int i = 0; i < value__ItemCount; i++) {
		Item = new Byte(Serializer.LoadByte(LoadStream));
		value_.addElement(Item);
	    }

	}

	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    // The offset must point inside the array. An offset equal to the length is rejected even
	    // when nothing would be read.
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDREncryptedMessage_v1_001.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		// getInt throws BufferUnderflowException if fewer than 4 bytes remain after offset.
		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.Load() - Invalid message identifier");
		}
	    }
	    type_ = Serializer.LoadInt(LoadStream);
	    value_.clear();
	    int value__ItemCount = Serializer.LoadInt(LoadStream);
	    Byte Item = null;
	    for (int i = 0; i < value__ItemCount; i++) {
		Item = new Byte(Serializer.LoadByte(LoadStream));
		value_.addElement(Item);
	    }

	    // This returns the bytes consumed, measured from offset. Adding it to offset gives the
	    // start of whatever follows in the array.
	    return LoadStream.position() - offset;
	}

	public int type_;
	/**
	 * Holds Byte elements only. See GetLength and Save.
	 */
	public java.util.Vector value_ = new java.util.Vector();

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Answer carrying a result code, text, URL, a server-recommended login type and the last
     * login's identifiers.
     */
    public static final class HSPLSXDRGetLogInTypeAns_v1_002 implements
	    IMessage {
	public static final int nMsgID = 42039162;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetLogInTypeAns_v1_002";
	}

	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    nLength += Serializer.GetIntLength(retCode_);
	    // The charset given here must match the one passed to SaveString and LoadString. Otherwise
	    // the computed length differs from the bytes written.
	    nLength += Serializer.GetStringLength(retString_, "utf-8");
	    nLength += Serializer.GetStringLength(retURL_, "utf-8");
	    nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
	    nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
	    nLength += Serializer.GetIntLength(lastLoggedInIDP_);
	    // lastLoggedInSNO_ is a long, the only 8-byte-wide field type in this message.
	    nLength += Serializer.GetLongLength(lastLoggedInSNO_);
	    return nLength;
	}

	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    // The write order here defines the wire layout. GetLength, both Save forms and both Load
	    // forms must list the fields in this same order.
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
	    Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
	    Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
	    Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
	}

	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
	    Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
	    Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
	    Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

	    return Stream;
	}

	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
	    lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
	}

	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetLogInTypeAns_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetLogInTypeAns_v1_002.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
	    lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

	    return LoadStream.position() - offset;
	}

	public int retCode_;
	public String retString_;
	public String retURL_;
	public int logInTypeRecommandedByServer_;
	public String lastLoggedInIdpId_;
	public int lastLoggedInIDP_;
	public long lastLoggedInSNO_;

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Request whose whole body is one nested session-auth message.
     */
    public static final class HSPLSXDRGetLogInTypeReq_v1_002 implements
	    IMessage {
	public static final int nMsgID = 26779354;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetLogInTypeReq_v1_002";
	}

	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    // The nested message's size comes from its own GetLength, through the Serializer.
	    nLength += Serializer.GetMessageLength(sessionAuthData_);
	    return nLength;
	}

	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    Serializer.SaveMessage(SaveStream, sessionAuthData_);
	}

	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveMessage(SaveStream, sessionAuthData_);

	    return Stream;
	}

	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    Serializer.LoadMessage(LoadStream, sessionAuthData_);
	}

	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetLogInTypeReq_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetLogInTypeReq_v1_002.Load() - Invalid message identifier");
		}
	    }
	    Serializer.LoadMessage(LoadStream, sessionAuthData_);

	    return LoadStream.position() - offset;
	}

	/**
	 * This is created up front because Load passes this instance into LoadMessage rather than
	 * assigning a result.
	 */
	public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Answer carrying a result code, text, URL and two key strings, rsa_n_ and rsa_e_, sent as
     * utf-8 text.
     */
    public static final class HSPLSXDRGetServerPublicKeyAns_v1_002 implements
	    IMessage {
	public static final int nMsgID = 151264042;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetServerPublicKeyAns_v1_002";
	}

	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    nLength += Serializer.GetIntLength(retCode_);
	    nLength += Serializer.GetStringLength(retString_, "utf-8");
	    nLength += Serializer.GetStringLength(retURL_, "utf-8");
	    nLength += Serializer.GetStringLength(rsa_n_, "utf-8");
	    nLength += Serializer.GetStringLength(rsa_e_, "utf-8");
	    return nLength;
	}

	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_n_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_e_, "utf-8");
	}

	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_n_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_e_, "utf-8");

	    return Stream;
	}

	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_n_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_e_ = Serializer.LoadString(LoadStream, "utf-8");
	}

	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetServerPublicKeyAns_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetServerPublicKeyAns_v1_002.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_n_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_e_ = Serializer.LoadString(LoadStream, "utf-8");

	    return LoadStream.position() - offset;
	}

	public int retCode_;
	public String retString_;
	public String retURL_;
	public String rsa_n_;
	public String rsa_e_;

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Request with no body: on the wire it is only the message ID.
     */
    public static final class HSPLSXDRGetServerPublicKeyReq_v1_002 implements
	    IMessage {
	public static final int nMsgID = 27006522;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetServerPublicKeyReq_v1_002";
	}

	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    // That is 4 bytes for a top-level message and 0 as a sub-message, in which case Save()
	    // returns an empty array.
	    return nLength;
	}

	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	}

	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }

	    return Stream;
	}

	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	}

	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    // As a sub-message nothing is read, yet an offset at the end of the array is still
	    // rejected here.
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetServerPublicKeyReq_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetServerPublicKeyReq_v1_002.Load() - Invalid message identifier");
		}
	    }

	    // Returns 4 for a top-level message and 0 as a sub-message.
	    return LoadStream.position() - offset;
	}

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

}
