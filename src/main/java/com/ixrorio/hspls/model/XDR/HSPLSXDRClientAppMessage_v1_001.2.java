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
 * Message types for the client protocol. Each nested class encodes as an optional 4-byte message
 * ID followed by its fields in a fixed order. That order must be the same in GetLength, both Save
 * methods and both Load methods.
 */
public class HSPLSXDRClientAppMessage_v1_001
{
	/**
	 * Carries key_ and then iv_, each as an element count followed by its elements. Every element
	 * of both vectors must be a Byte.
	 */
	public static final class HSPLSXDRDataTypeAESKeyInfo_v1_001 implements IMessage
	{
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRDataTypeAESKeyInfo_v1_001";
		}
		
		/**
		 * Must match the bytes Save writes exactly, because Save() allocates its array from this
		 * value. The ID header is counted only when the sub-message flag is off.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			// Calculate sequential length of key (4-byte element count plus elements).
			nLength += 4;
			
			for(int i = 0; i < key_.size(); i++)
			{
				Object obj = key_.elementAt(i);
				// Any non-Byte element throws here, so Save() fails before it allocates anything.
				if(obj instanceof Byte) {
					nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			// Four bytes for the iv element count, matching the SaveInt that comes before the iv
			// elements.
			nLength += 4;
			// Calculate sequential length of iv.
			for(int i = 0; i < iv_.size(); i++)
			{
				Object obj = iv_.elementAt(i);
				if(obj instanceof Byte) {
					nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			
			
			return nLength;
		}
		
		/**
		 * Writes straight to the caller's stream. If a non-Byte element turns up part way, the ID
		 * and earlier elements are already written and the stream holds a partial message.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			// writeInt is big-endian, as is a freshly wrapped ByteBuffer. Both Save forms
			// therefore produce the same header bytes.
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, key_.size());
			
			for(int i = 0; i < key_.size(); i++)
			{
				// Save data elements.
				Object obj = key_.elementAt(i);
				
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			Serializer.SaveInt(SaveStream, iv_.size());
			
			for(int i = 0; i < iv_.size(); i++)
			{
				// Save data elements.
				Object obj = iv_.elementAt(i);
				
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			
		}

		/**
		 * The array is exactly GetLength() bytes long. If that count is too small, a put overflows
		 * with BufferOverflowException. If it is too large, the array ends in unwritten zero
		 * bytes.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
						
			Serializer.SaveInt(SaveStream, key_.size());
			
			for(int i = 0; i < key_.size(); i++)
			{
				Object obj = key_.elementAt(i);
				
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}

			Serializer.SaveInt(SaveStream, iv_.size());
			
			for(int i = 0; i < iv_.size(); i++)
			{
				Object obj = iv_.elementAt(i);
				
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}

			return Stream;
		}

		/**
		 * Reads fields in the same order Save writes them. readInt throws EOFException if the
		 * stream ends inside the header.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// Initialize collection.
			key_.clear();
						
			// key_ is cleared first, so reloading an instance replaces its contents instead of
			// appending. If reading fails part way, the vectors keep whatever elements were read
			// before the failure.
			int nItmes = Serializer.LoadInt(LoadStream);
						
			// A zero or negative count adds no elements.
			for(int i = 0; i < nItmes; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}
			
			// iv_ is cleared only after all of key_ has been read, so a failure inside the key
			// leaves the old iv_ in place.
			iv_.clear();
			
			int nIVItmes = Serializer.LoadInt(LoadStream);
						
			for(int i = 0; i < nIVItmes; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}
			
		}

		/**
		 * offset must lie in 0..length-1, so an offset equal to the array length is rejected.
		 * Returns the number of bytes consumed, which lets a caller step to whatever follows in
		 * the same array. A short array makes getInt throw the unchecked BufferUnderflowException
		 * rather than XDRException.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.Load() - Invalid value of offset");
					
			// The cast to Buffer when setting the position binds the call to Buffer.position(int),
			// which every runtime has. ByteBuffer's own covariant override exists only from Java 9
			// onward.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.Load() - Invalid message identifier");
				
			}
			
			key_.clear();
			
			int nItmes = Serializer.LoadInt(LoadStream);
						
			for(int i = 0; i < nItmes; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}
			
			iv_.clear();
			
			int nIVItmes = Serializer.LoadInt(LoadStream);
						
			for(int i = 0; i < nIVItmes; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}

			// Example: a load starting at offset 10 that ends at position 54 returns 44.
			return LoadStream.position() - offset;
		}

		/**
		 * When true, the ID is neither counted, written nor expected. The writer and the reader
		 * must agree on this setting, or every later field is read out of place.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		public Vector	key_ = new Vector();
		public Vector	iv_ = new Vector();
		
		private boolean bSubMessageFlag = false;
		/**
		 * Load compares the incoming header with this value and throws on a mismatch. Changing it
		 * makes every existing encoding of this type unreadable.
		 */
		public static final int nMsgID = 87627338;	
	}
	
	/**
	 * Wire order is sessionAuthData_, machineID_, deviceOS_, deviceModel_, telecom_. Strings are
	 * encoded as UTF-8.
	 */
	public static final class HSPLSXDRDeviceLogInReq_v1_002 implements IMessage
	{
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRDeviceLogInReq_v1_002";
		}
		
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
			nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
			nLength += Serializer.GetStringLength(telecom_, "utf-8");
			
			return nLength;
		}
		
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");
		}

		public byte[] Save() throws IOException, XDRException
		{
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// The nested message is loaded into the existing sessionAuthData_ instance; no new
			// object is assigned.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			
		}

		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeviceLogInReq_v1_002.Load() - Invalid value of offset");
					
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeviceLogInReq_v1_002.Load() - Invalid message identifier");
				
			}
						
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			
			return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		public String machineID_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		
		/**
		 * Created eagerly because both Load methods pass this instance to LoadMessage instead of
		 * assigning a result. It must therefore not be null before a load.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

		
		private boolean bSubMessageFlag = false;
		public static final int nMsgID = 142199242;	
	}
	
	/**
	 * Wire order is retCode_, retString_, retURL_, memberInfo_, logInTypeRecommandedByServer_,
	 * lastLoggedInIdpId_, lastLoggedInIDP_, lastLoggedInSNO_.
	 */
	public static final class HSPLSXDRDeviceLogInAns_v1_002 implements IMessage
	{
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRDeviceLogInAns_v1_002";
		}
		
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			nLength += Serializer.GetIntLength(retCode_);
			
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			
			nLength += Serializer.GetMessageLength(memberInfo_);
			
			nLength += Serializer.GetIntLength(this.logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(this.lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(this.lastLoggedInIDP_);
			
			// lastLoggedInSNO_ is the only long field, so its length comes from GetLongLength
			// rather than GetIntLength.
			nLength += Serializer.GetLongLength(this.lastLoggedInSNO_);
			
			return nLength;
		}
		
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			
			Serializer.SaveMessage(SaveStream, memberInfo_);
			
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			
			Serializer.SaveLong(SaveStream, this.lastLoggedInSNO_);
		}

		public byte[] Save() throws IOException, XDRException
		{
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			
			Serializer.SaveMessage(SaveStream, memberInfo_);
			
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			
			Serializer.SaveLong(SaveStream, this.lastLoggedInSNO_);

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			
			// memberInfo_ is filled in place, like the other nested messages.
			Serializer.LoadMessage(LoadStream, memberInfo_);
			
			this.logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			this.lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			this.lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			
			this.lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			
		}

		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeviceLogInAns_v1_002.Load() - Invalid value of offset");
					
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeviceLogInAns_v1_002.Load() - Invalid message identifier");
				
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			
			Serializer.LoadMessage(LoadStream, memberInfo_);
			
			this.logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			this.lastLoggedInIdpId_= Serializer.LoadString(LoadStream, "utf-8");
			this.lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			
			this.lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			
			return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		public int retCode_;
		public String retString_;
		public String retURL_;
		
		
		/**
		 * Created eagerly for the same reason as sessionAuthData_: both Load methods fill this
		 * instance in place.
		 */
		public HSPLSXDRMemberInfo_v1_001 memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
		
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		
		public long lastLoggedInSNO_;

		private boolean bSubMessageFlag = false;
		public static final int nMsgID = 68944074;	
	}
	
	/**
	 * Body is only the nested sessionAuthData_, after the optional ID.
	 */
	public static final class HSPLSXDRDeleteSessionReq_v1_002 implements IMessage
	{
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRDeleteSessionReq_v1_002";
		}
		
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
						
			nLength += Serializer.GetMessageLength(sessionAuthData_);			
			
			return nLength;
		}
		
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveMessage(SaveStream, sessionAuthData_);			

		}

		public byte[] Save() throws IOException, XDRException
		{
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveMessage(SaveStream, sessionAuthData_);			

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			Serializer.LoadMessage(LoadStream, sessionAuthData_);			
		}

		/**
		 * Same offset rule and return value as the other byte-array loads: the offset must be in
		 * 0..length-1, and the count of bytes consumed is returned.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeleteSessionReq_v1_002.Load() - Invalid value of offset");
					
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeleteSessionReq_v1_002.Load() - Invalid message identifier");
				
			}
						
			Serializer.LoadMessage(LoadStream, sessionAuthData_);			
			
			return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

		private boolean bSubMessageFlag = false;
		public static final int nMsgID = 180277434;	
	}

	/**
	 * Wire order is retCode_, retString_, retURL_. This is the same leading layout as
	 * HSPLSXDRDeviceLogInAns_v1_002 without its later fields, but the message ID differs.
	 */
	public static final class HSPLSXDRDeleteSessionAns_v1_002 implements IMessage
	{
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRDeleteSessionAns_v1_002";
		}
		
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			nLength += Serializer.GetIntLength(retCode_);
			
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");			
						
			return nLength;
		}
		
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			
		}

		public byte[] Save() throws IOException, XDRException
		{
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			
		}

		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeleteSessionAns_v1_002.Load() - Invalid value of offset");
					
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeleteSessionAns_v1_002.Load() - Invalid message identifier");
				
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");			
			
			return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		public int retCode_;
		public String retString_;
		public String retURL_;		

		private boolean bSubMessageFlag = false;
		/**
		 * Load checks this value against the incoming header, so each message type needs its own
		 * distinct ID.
		 */
		public static final int nMsgID = 258353834;	
	}
}
