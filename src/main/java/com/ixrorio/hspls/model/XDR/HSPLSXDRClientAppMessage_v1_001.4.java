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
 * Holds the client application message types as nested classes. Each one encodes itself to and
 * from a stream or a byte array.
 */
public class HSPLSXDRClientAppMessage_v1_001
{
	/**
	 * Auto-login request. Wire order: optional ID, session auth data, machine ID, device OS,
	 * device model, telecom, auth-data ID, then a counted vector of bytes. GetLength, both Save
	 * forms and both Load forms must keep this order.
	 */
	public static final class HSPLSXDRIDPAutoLogInReq_v1_002 implements IMessage
	{
		/**
		 * Wire identifier of this message. GetID(), GetLength(), both Save forms and both Load
		 * forms repeat the literal, so all must change together.
		 */
		public static final int nMsgID = 0x4CCE7A;
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_;
		public String machineID_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		public long autoLogInAuthDataID_;
		public Vector autoLogInAuthData_;
		/**
		 * When true, the message ID is neither counted, written nor read, so the bytes begin with
		 * the first field. Sender and receiver must agree on this flag for Load to line up.
		 */
		private boolean bSubMessageFlag;
		
		public HSPLSXDRIDPAutoLogInReq_v1_002()
		{
			sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
			autoLogInAuthData_ = new Vector();
			bSubMessageFlag = false;
		}
		
		public int GetID()
		{
			return 0x4CCE7A;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPAutoLogInReq_v1_002";
		}
		
		/**
		 * Byte size of the encoded message. The ID header is counted only when the sub-message
		 * flag is clear, then each field in the exact order Save writes it.
		 */
		public int GetLength()
			throws XDRException
		{
			int nLength = 0;
			if(!bSubMessageFlag)
				nLength += Serializer.GetIntLength(0x4CCE7A);
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
			nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
			nLength += Serializer.GetStringLength(telecom_, "utf-8");
			nLength += Serializer.GetLongLength(autoLogInAuthDataID_);
			// Counts the element count that Save writes with SaveInt before the bytes. It is a
			// fixed 4 rather than GetIntLength(size()).
			nLength += 4;
			// A null or non-Byte element fails the instanceof test and aborts with XDRException.
			for(int i = 0; i < autoLogInAuthData_.size(); i++)
			{
				Object obj = autoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
			}

			return nLength;
		}
		
		public void Save(OutputStream Stream)
			throws IOException, XDRException
		{
			// The wrapper is not closed, so the caller's stream stays open. DataOutputStream
			// writes straight through, so nothing is left unflushed here.
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag)
				SaveStream.writeInt(0x4CCE7A);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");
			Serializer.SaveLong(SaveStream, autoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, autoLogInAuthData_.size());
			// The check repeats here because this method can run without GetLength(). On a bad
			// element, the bytes before it have already gone to the stream.
			for(int i = 0; i < autoLogInAuthData_.size(); i++)
			{
				Object obj = autoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

		}
		
		public byte[] Save()
			throws IOException, XDRException
		{
			// The array is sized by GetLength(), so every field written below must be counted
			// there the same way. One extra byte makes the ByteBuffer throw
			// BufferOverflowException. ByteBuffer is big-endian by default, as DataOutputStream
			// is, so the ID header is the same in both Save forms.
			byte Stream[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag)
				SaveStream.putInt(0x4CCE7A);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");
			Serializer.SaveLong(SaveStream, autoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, autoLogInAuthData_.size());
			for(int i = 0; i < autoLogInAuthData_.size(); i++)
			{
				Object obj = autoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			return Stream;
		}
		
		public void Load(InputStream Stream)
			throws IOException, XDRException
		{
			// Not closed, so the caller's stream stays open. A stream shorter than the ID makes
			// readInt throw EOFException.
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				// On a mismatch, the four ID bytes have already been consumed from the stream.
				if(0x4CCE7A != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			autoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// Cleared first so a reused instance does not append to elements from an earlier Load.
			// sessionAuthData_ is loaded into the existing object rather than a new one.
			autoLogInAuthData_.clear();
			// A zero or negative count leaves the vector empty.
			int autoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < autoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				autoLogInAuthData_.addElement((Byte)Item);
			}

		}
		
		public int Load(byte[] Stream, int offset)
			throws IOException, XDRException
		{
			// Rejects an offset outside the array, which includes every offset into an empty
			// array.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.Load() - Invalid value of offset");
			// The whole array is wrapped and only the position is moved, so reads use absolute
			// indexes and the return value is a difference of positions. The cast to Buffer binds
			// to Buffer.position(int), which exists on every Java release. Calling
			// ByteBuffer.position(int) directly links to an override added in Java 9 and fails on
			// Java 8 runtimes.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer)LoadStream).position(offset);
			if(!bSubMessageFlag)
			{
				// Too few bytes here throws the unchecked BufferUnderflowException, not
				// XDRException.
				int nTempMsgID = LoadStream.getInt();
				if(0x4CCE7A != nTempMsgID)
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.Load() - Invalid message identifier");
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			autoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			autoLogInAuthData_.clear();
			int autoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < autoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				autoLogInAuthData_.addElement((Byte)Item);
			}

			// Returns the bytes consumed, not the end position. From offset 16 ending at position
			// 80 it returns 64, so a following message starts at 16 + 64 = 80.
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			// Affects every later GetLength, Save and Load call on this instance.
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * Auto-login answer. Wire order: optional ID, return code, return string, return URL, member
	 * info, next auth-data ID, then a counted vector of bytes.
	 */
	public static final class HSPLSXDRIDPAutoLogInAns_v1_002 implements IMessage
	{
		public static final int nMsgID = 0x10C177A;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public HSPLSXDRMemberInfo_v1_001 memberInfo_;
		public long nextAutoLogInAuthDataID_;
		public Vector nextAutoLogInAuthData_;
		private boolean bSubMessageFlag;
		
		public HSPLSXDRIDPAutoLogInAns_v1_002()
		{
			memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
			nextAutoLogInAuthData_ = new Vector();
			bSubMessageFlag = false;
		}
		
		public int GetID()
		{
			return 0x10C177A;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPAutoLogInAns_v1_002";
		}
		
		public int GetLength()
			throws XDRException
		{
			int nLength = 0;
			if(!bSubMessageFlag)
				nLength += Serializer.GetIntLength(0x10C177A);
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			nLength += 4;
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
			}

			return nLength;
		}
		
		public void Save(OutputStream Stream)
			throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag)
				SaveStream.writeInt(0x10C177A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

		}
		
		public byte[] Save()
			throws IOException, XDRException
		{
			// Sized by GetLength(), so the field sequence below must match the one counted there.
			byte Stream[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag)
				SaveStream.putInt(0x10C177A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			return Stream;
		}
		
		public void Load(InputStream Stream)
			throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if(0x10C177A != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// Cleared first so a reused instance holds only the elements read by this call.
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

		}
		
		public int Load(byte[] Stream, int offset)
			throws IOException, XDRException
		{
			// An offset outside the array, including any offset into an empty array, is rejected
			// before any read.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.Load() - Invalid value of offset");
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer)LoadStream).position(offset);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(0x10C177A != nTempMsgID)
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

			return LoadStream.position() - offset;
		}
				
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * Login answer. Its fields up to the byte vector have the same order and types as
	 * HSPLSXDRIDPAutoLogInAns_v1_002, and four more fields follow the vector.
	 */
	public static final class HSPLSXDRIDPLogInAns_v1_002 implements IMessage
	{
		public static final int nMsgID = 0x5A29F6A;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public HSPLSXDRMemberInfo_v1_001 memberInfo_;
		public long nextAutoLogInAuthDataID_;
		public Vector nextAutoLogInAuthData_;
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;
		private boolean bSubMessageFlag;
		
		public HSPLSXDRIDPLogInAns_v1_002()
		{
			memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
			nextAutoLogInAuthData_ = new Vector();
			bSubMessageFlag = false;
		}
		
		public int GetID()
		{
			return 0x5A29F6A;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPLogInAns_v1_002";
		}
		
		public int GetLength()
			throws XDRException
		{
			int nLength = 0;
			if(!bSubMessageFlag)
				nLength += Serializer.GetIntLength(0x5A29F6A);
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			nLength += 4;
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
			}

			// These four fields come after the vector. GetLength, both Save forms and both Load
			// forms must keep them in this order.
			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);
			return nLength;
		}
		
		public void Save(OutputStream Stream)
			throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag)
				SaveStream.writeInt(0x5A29F6A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
		}
		
		public byte[] Save()
			throws IOException, XDRException
		{
			byte Stream[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag)
				SaveStream.putInt(0x5A29F6A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
			return Stream;
		}
		
		public void Load(InputStream Stream)
			throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if(0x5A29F6A != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
		}
		
		public int Load(byte[] Stream, int offset)
			throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.Load() - Invalid value of offset");
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer)LoadStream).position(offset);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(0x5A29F6A != nTempMsgID)
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

}
