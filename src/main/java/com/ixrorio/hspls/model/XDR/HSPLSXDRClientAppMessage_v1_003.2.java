package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Groups the _v1_003 message classes. Each nested class handles the same field order in GetLength,
 * two Save methods and two Load methods.
 */
public class HSPLSXDRClientAppMessage_v1_003 {

	//
	// HSPLSXDRCheckLogInStatusReq 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRCheckLogInStatusReq_v1_003 implements IMessage {
		/**
		 * This request carries no fields. Its whole encoding is the message ID, or nothing at all
		 * when sent as a sub-message.
		 */
		public static final int nMsgID = 148671402;

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRCheckLogInStatusReq_v1_003";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			// The message ID is only counted, written and expected when this is a top-level
			// message. With the sub-message flag set, the body starts at once, so the writer and
			// the reader must set the flag the same way.
			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
			
			return nLength;
		}

		/**
		 * Writes to the given stream without flushing or closing it. The caller keeps ownership of
		 * the stream.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

		}

		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				// ByteBuffer.putInt writes big-endian by default, the same byte order as
				// DataOutputStream.writeInt, so both Save methods produce identical bytes.
				SaveStream.putInt(GetID());
			}

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			// The wrapper is not closed, so the caller's stream stays usable for whatever follows
			// this message.
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				// A wrong ID stops the load before any field is assigned, so the object keeps its
				// previous values.
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
		}
    
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			// The offset must point inside the array. An empty array, or an offset equal to its
			// length, is always rejected, even when nothing would be read.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckLogInStatusReq_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				// ByteBuffer.getInt reads big-endian by default, matching DataInputStream.readInt.
				// Bytes from either Save can be read by either Load.
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckLogInStatusReq_v1_003.Load() - Invalid message identifier");
				}
			}
			// Returns the number of bytes consumed from offset: 4 for the ID here, or 0 when the
			// sub-message flag is set. Callers can add it to the offset to reach the next data.
			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}


	//
	// HSPLSXDRDataTypeAESKeyInfo 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDataTypeAESKeyInfo_v1_003 implements IMessage {
		/**
		 * Key and IV are carried as two count-prefixed lists of Byte objects, one byte per
		 * element.
		 */
		public static final int nMsgID = 87758410;

			public Vector key_ = new Vector();		// Byte type
			public Vector iv_ = new Vector();		// Byte type

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDataTypeAESKeyInfo_v1_003";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				// The 4 added here is the element count that Save writes with Serializer.SaveInt
				// before the key bytes. It must stay equal to what SaveInt emits, or the
				// byte-array Save will not match its buffer.
				nLength += 4;
				for(int i = 0; i < key_.size(); i++) {
					Object obj = key_.elementAt(i);
					// Every element must be a Byte. Anything else, including null, makes GetLength
					// and both Save methods throw XDRException.
					if(obj instanceof Byte)
					{
						nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

				// The same count prefix is added for iv. The two lists are laid out one after the
				// other, key first, and Load reads them back in that order.
				nLength += 4;
				for(int i = 0; i < iv_.size(); i++) {
					Object obj = iv_.elementAt(i);
					if(obj instanceof Byte)
					{
						nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}
				// The count is written before the elements so Load knows how many bytes follow.
				Serializer.SaveInt(SaveStream, key_.size());
				for(int i = 0; i < key_.size(); i++) {
					Object obj = key_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

				Serializer.SaveInt(SaveStream, iv_.size());
				for(int i = 0; i < iv_.size(); i++) {
					Object obj = iv_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

		}

		public byte[] Save() throws IOException, XDRException {
			// The array is sized from GetLength before anything is written, so GetLength and this
			// method must cover exactly the same fields. Writing past the end raises
			// BufferOverflowException, and a shorter write leaves zero bytes at the tail.
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}
				Serializer.SaveInt(SaveStream, key_.size());
				for(int i = 0; i < key_.size(); i++) {
					Object obj = key_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

				Serializer.SaveInt(SaveStream, iv_.size());
				for(int i = 0; i < iv_.size(); i++) {
					Object obj = iv_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}

			// The list is cleared first so a reused instance holds only the bytes of this message.
			// A count of zero or less leaves the list empty.
			key_.clear();
			// The count read from the stream alone decides how many elements are read.
			int key__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < key__ItemCount; i++) {
				// Each byte read is boxed into a Byte so the list keeps the element type GetLength
				// and Save require.
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

			iv_.clear();
			int iv__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < iv__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

		}
    
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.Load() - Invalid message identifier");
				}
			}

			key_.clear();
			int key__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < key__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

			iv_.clear();
			int iv__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < iv__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	//
	// HSPLSXDRDeleteSessionReq 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDeleteSessionReq_v1_003 implements IMessage {
		public static final int nMsgID = 94457162;
		/**
		 * This is created together with the message, and Load fills this same instance; no Load
		 * method replaces the reference.
		 */
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDeleteSessionReq_v1_003";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				// Fields must appear in the same order here, in both Save methods and in both Load
				// methods. Only values are written, so position alone identifies each field.
				nLength += Serializer.GetMessageLength(sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

			
			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

				Serializer.SaveMessage(SaveStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

		}

		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

				Serializer.SaveMessage(SaveStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

		}
    
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDeleteSessionReq_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDeleteSessionReq_v1_003.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	//
	// HSPLSXDRDeleteSessionAns 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDeleteSessionAns_v1_003 implements IMessage {
		public static final int nMsgID = 258353850;

			public int retCode_;
			public String retString_;
			public String retURL_;

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDeleteSessionAns_v1_003";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				// retCode, retString and retURL are written in this order, with strings in UTF-8.
				// Load reads them back in the same order and encoding.
				nLength += Serializer.GetIntLength(retCode_);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				nLength += Serializer.GetStringLength(retString_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				nLength += Serializer.GetStringLength(retURL_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

			
			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

		}

		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

		}
    
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDeleteSessionAns_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDeleteSessionAns_v1_003.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	//
	// HSPLSXDRDeviceLogInAns 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDeviceLogInAns_v1_003 implements IMessage {
		public static final int nMsgID = 22653866;

			public int retCode_;
			public String retString_;
			public String retURL_;
			public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();

			public int isChangeDefaultMemberNo_;

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDeviceLogInAns_v1_003";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				nLength += Serializer.GetIntLength(retCode_);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				nLength += Serializer.GetStringLength(retString_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				nLength += Serializer.GetStringLength(retURL_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
				nLength += Serializer.GetMessageLength(memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				// isChangeDefaultMemberNo follows the nested memberInfo, so it can only be read
				// once memberInfo has been fully consumed.
				nLength += Serializer.GetIntLength(isChangeDefaultMemberNo_);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

			
			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
				Serializer.SaveMessage(SaveStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				Serializer.SaveInt(SaveStream, isChangeDefaultMemberNo_);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

		}

		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
				Serializer.SaveMessage(SaveStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				Serializer.SaveInt(SaveStream, isChangeDefaultMemberNo_);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
			// memberInfo is loaded into the existing instance, and the field reference is never
			// reassigned.
			Serializer.LoadMessage(LoadStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo
			
				isChangeDefaultMemberNo_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

		}
    
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDeviceLogInAns_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDeviceLogInAns_v1_003.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
			Serializer.LoadMessage(LoadStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				isChangeDefaultMemberNo_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}


}
