package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Holds the version 1.003 device-to-IDP mapping messages. Each nested type has three serialization
 * paths (length, save and load), and all three must list the same fields in the same order.
 */
public class HSPLSXDRClientAppMessage_v1_003{
/**
 * 디바이스 매핑 응답
 */
public static final class HSPLSXDRMapppingDeviceToIdpIdAns_v1_003 implements IMessage
{
/**
 * Declaration order is not wire order. On the wire this value comes after memberInfo_, as fixed by
 * GetLength, Save and Load.
 */
public long nextAutoLogInAuthDataID_ = 0;
/** <p>리턴 코드</p> */
public int retCode_ = 0;
public String retString_ = null;
/** <p>리턴 url</p> */
public String retURL_ = null;
/** <p>멤버정보</p> */
public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();
public Vector nextAutoLogInAuthData_ = new Vector();
/**
 * This identifier is the only thing on the wire that tells this message from the billing answer,
 * whose field layout is identical. GetID must return the same value.
 */
public static final int nMsgID = 116074474 ;

public int GetID(){ return 116074474;}
public String GetName() { return "HSPLSXDRMapppingDeviceToIdpIdAns_v1_003";}
/**
 * Must count exactly the bytes Save() writes, because Save() sizes its buffer from this result. A
 * short count makes the ByteBuffer overflow.
 */
public int GetLength() throws XDRException
{
	int nLength = 0;

	// Sub-messages are embedded without an identifier, so the writer and reader must set this flag
	// the same way. Otherwise every later field is read four bytes off.
	if (!this.bSubMessageFlag)
		nLength += Serializer.GetIntLength(nMsgID);
	
	nLength += Serializer.GetIntLength(retCode_);	
	nLength += Serializer.GetStringLength(retString_, "utf-8");	
	nLength += Serializer.GetStringLength(retURL_, "utf-8");	
	nLength += Serializer.GetMessageLength(memberInfo_);
	nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
	// Covers the int count written before the bytes. Every element must be a Byte or the whole
	// call throws.
	nLength += 4; // for item count.
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
	}
	
	return nLength;
}

/**
 * DataOutputStream adds no buffering, so nothing is left unwritten when the wrapper is dropped
 * without a flush. A non-Byte element throws only after the earlier fields have already gone to
 * the stream.
 */
public void Save(OutputStream Stream) throws IOException, XDRException
{
	DataOutputStream SaveStream = new DataOutputStream(Stream);
	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.writeInt(nMsgID);
	
	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}
}

public byte[] Save() throws IOException, XDRException
{
	/** Allocate buffer. */
	byte[] Stream = new byte[GetLength()];
	// ByteBuffer.wrap is big-endian by default, like DataOutputStream, so both Save overloads
	// produce the same bytes.
	ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.putInt(nMsgID);

	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}

	return Stream;
}

/**
 * Reads exactly one message and leaves the stream at the byte after it. memberInfo_ is filled in
 * place rather than replaced.
 */
public void Load(InputStream Stream) throws IOException, XDRException
{
	int nTempMsgID;
	DataInputStream LoadStream = new DataInputStream(Stream);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		// readInt throws EOFException if the stream ends before four bytes.
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID)
			throw new XDRException("CLoginReq.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	// Cleared first so that a reused instance does not append to the bytes from an earlier load.
	this.nextAutoLogInAuthData_.clear();
	// A zero or negative count yields an empty list, since the loop never runs.
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}
}

/**
 * offset must lie in [0, Stream.length), so an empty array always throws. Returns the bytes
 * consumed: for example, offset 10 ending at position 58 returns 48.
 */
public int Load(byte[] Stream, int offset) throws IOException, XDRException
{
	/** Validation check. */
	if((offset >= Stream.length) || (offset < 0))
		throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.Load() - Invalid value of offset");

	// The cast to Buffer on the next line keeps the call linkable on runtimes where position(int)
	// exists only as the Buffer method.
	ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	((Buffer) LoadStream).position(offset);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		// getInt throws BufferUnderflowException if fewer than four bytes follow offset, which the
		// offset check does not rule out.
		int nTempMsgID = LoadStream.getInt();
		if(nMsgID != nTempMsgID)
			throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}

	/** return message size. */
	return LoadStream.position() - offset;
}

/**
* @param bSubMessageFlag		the bSubMessageFlag to set
*/
public void SetSubMessageFlag(boolean bSubMessageFlag) {
	this.bSubMessageFlag = bSubMessageFlag;
	}

/**
* @return		the bSubMessageFlag
*/
public boolean GetSubMessageFlag() {
	return bSubMessageFlag;
	}

	/**
	 * Defaults to false, so a standalone message carries its identifier unless a caller marks it
	 * as embedded.
	 */
	private boolean bSubMessageFlag = false;
}

/**
 * 빌링 디바이스 매핑 응답
 */
public static final class HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003 implements IMessage
{
/**
 * Same wire layout as the non-billing answer above, with only nMsgID differing. A field change
 * made there has to be repeated here by hand.
 */
public long nextAutoLogInAuthDataID_ = 0;
/** <p>리턴 코드</p> */
public int retCode_ = 0;
public String retString_ = null;
/** <p>리턴 url</p> */
public String retURL_ = null;
/** <p>멤버정보</p> */
public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();
public Vector nextAutoLogInAuthData_ = new Vector();
/**
 * Must stay distinct from the non-billing answer's identifier, since the two layouts are otherwise
 * indistinguishable.
 */
public static final int nMsgID = 73147098 ;

public int GetID(){ return 73147098;}
public String GetName() { return "HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003";}
public int GetLength() throws XDRException
{
	int nLength = 0;

	if (!this.bSubMessageFlag)
		nLength += Serializer.GetIntLength(nMsgID);
	
	nLength += Serializer.GetIntLength(retCode_);	
	nLength += Serializer.GetStringLength(retString_, "utf-8");	
	nLength += Serializer.GetStringLength(retURL_, "utf-8");	
	nLength += Serializer.GetMessageLength(memberInfo_);
	nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
	nLength += 4; // for item count.
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
	}
	
	return nLength;
}

public void Save(OutputStream Stream) throws IOException, XDRException
{
	DataOutputStream SaveStream = new DataOutputStream(Stream);
	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.writeInt(nMsgID);
	
	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}
}

public byte[] Save() throws IOException, XDRException
{
	/** Allocate buffer. */
	byte[] Stream = new byte[GetLength()];
	ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.putInt(nMsgID);

	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}

	return Stream;
}

public void Load(InputStream Stream) throws IOException, XDRException
{
	int nTempMsgID;
	DataInputStream LoadStream = new DataInputStream(Stream);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID)
			throw new XDRException("CLoginReq.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}
}

public int Load(byte[] Stream, int offset) throws IOException, XDRException
{
	/** Validation check. */
	if((offset >= Stream.length) || (offset < 0))
		throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.Load() - Invalid value of offset");

	ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	((Buffer) LoadStream).position(offset);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		int nTempMsgID = LoadStream.getInt();
		if(nMsgID != nTempMsgID)
			throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}

	/** return message size. */
	return LoadStream.position() - offset;
}

/**
* @param bSubMessageFlag		the bSubMessageFlag to set
*/
public void SetSubMessageFlag(boolean bSubMessageFlag) {
	this.bSubMessageFlag = bSubMessageFlag;
	}

/**
* @return		the bSubMessageFlag
*/
public boolean GetSubMessageFlag() {
	return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;
}

/**
 * 빌링 디바이스 매핑 요청
 */
public static final class HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003 implements IMessage
{
/** <p>idp code</p> */
public int IDPCode_ = 0;
/** <p>idp ticket</p> */
public String IDPTicket_ = null;
/** <p>idp id</p> */
public String IDPUserID_ = null;
/** <p>idp no</p> */
public String IDPUserNo_ = null;
/** <p>mac address</p> */
public String mac_ = null;
/**
 * Wire order for this request is sessionAuthData_, machineID_, mac_, udid_, IDPCode_, IDPUserID_,
 * IDPUserNo_ and IDPTicket_, which differs from the declaration order.
 */
public String machineID_ = null;
/** <p>udid</p> */
public String udid_ = null;
/** <p>토큰 정보</p> */
public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
public static final int nMsgID = 43472778 ;

public int GetID(){ return 43472778;}
public String GetName() { return "HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003";}
/**
 * Adding or moving a field means changing this method and all four save and load paths together,
 * or Save() overflows its buffer and Load misreads.
 */
public int GetLength() throws XDRException
{
	int nLength = 0;

	if (!this.bSubMessageFlag)
		nLength += Serializer.GetIntLength(nMsgID);
	
	nLength += Serializer.GetMessageLength(sessionAuthData_);
	nLength += Serializer.GetStringLength(machineID_, "utf-8");	
	nLength += Serializer.GetStringLength(mac_, "utf-8");	
	nLength += Serializer.GetStringLength(udid_, "utf-8");	
	nLength += Serializer.GetIntLength(IDPCode_);	
	nLength += Serializer.GetStringLength(IDPUserID_, "utf-8");	
	nLength += Serializer.GetStringLength(IDPUserNo_, "utf-8");	
	nLength += Serializer.GetStringLength(IDPTicket_, "utf-8");	
	
	return nLength;
}

public void Save(OutputStream Stream) throws IOException, XDRException
{
	DataOutputStream SaveStream = new DataOutputStream(Stream);
	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.writeInt(nMsgID);
	
	Serializer.SaveMessage(SaveStream, sessionAuthData_);
	Serializer.SaveString(SaveStream, machineID_, "utf-8");
	Serializer.SaveString(SaveStream, mac_, "utf-8");
	Serializer.SaveString(SaveStream, udid_, "utf-8");
	Serializer.SaveInt(SaveStream, IDPCode_);
	Serializer.SaveString(SaveStream, IDPUserID_, "utf-8");
	Serializer.SaveString(SaveStream, IDPUserNo_, "utf-8");
	Serializer.SaveString(SaveStream, IDPTicket_, "utf-8");
}

public byte[] Save() throws IOException, XDRException
{
	/** Allocate buffer. */
	byte[] Stream = new byte[GetLength()];
	ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.putInt(nMsgID);

	Serializer.SaveMessage(SaveStream, sessionAuthData_);
	Serializer.SaveString(SaveStream, machineID_, "utf-8");
	Serializer.SaveString(SaveStream, mac_, "utf-8");
	Serializer.SaveString(SaveStream, udid_, "utf-8");
	Serializer.SaveInt(SaveStream, IDPCode_);
	Serializer.SaveString(SaveStream, IDPUserID_, "utf-8");
	Serializer.SaveString(SaveStream, IDPUserNo_, "utf-8");
	Serializer.SaveString(SaveStream, IDPTicket_, "utf-8");

	return Stream;
}

/**
 * The reader must use the same sub-message flag the writer used, because the identifier check is
 * skipped entirely when the flag is set.
 */
public void Load(InputStream Stream) throws IOException, XDRException
{
	int nTempMsgID;
	DataInputStream LoadStream = new DataInputStream(Stream);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID)
			throw new XDRException("CLoginReq.Load() - Invalid message identifier");
	}

	Serializer.LoadMessage(LoadStream, sessionAuthData_);
	this.machineID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.mac_ = Serializer.LoadString(LoadStream, "utf-8");
	this.udid_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPCode_ = Serializer.LoadInt(LoadStream);
	this.IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPUserNo_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPTicket_ = Serializer.LoadString(LoadStream, "utf-8");
}

public int Load(byte[] Stream, int offset) throws IOException, XDRException
{
	/** Validation check. */
	if((offset >= Stream.length) || (offset < 0))
		throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003.Load() - Invalid value of offset");

	ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	((Buffer) LoadStream).position(offset);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		int nTempMsgID = LoadStream.getInt();
		if(nMsgID != nTempMsgID)
			throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003.Load() - Invalid message identifier");
	}

	Serializer.LoadMessage(LoadStream, sessionAuthData_);
	this.machineID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.mac_ = Serializer.LoadString(LoadStream, "utf-8");
	this.udid_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPCode_ = Serializer.LoadInt(LoadStream);
	this.IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPUserNo_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPTicket_ = Serializer.LoadString(LoadStream, "utf-8");

	/** return message size. */
	return LoadStream.position() - offset;
}

/**
* @param bSubMessageFlag		the bSubMessageFlag to set
*/
public void SetSubMessageFlag(boolean bSubMessageFlag) {
	this.bSubMessageFlag = bSubMessageFlag;
	}

/**
* @return		the bSubMessageFlag
*/
public boolean GetSubMessageFlag() {
	return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;
}

}
