package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Each nested class is one message whose fields go on the wire in declaration order. Save,
 * GetLength and both Load methods must list the fields in that same order, or reads go out of
 * step.
 */
public class HSPLSXDRClientAppMessage_v1_003
{
	// HSPLSXDRGetServerPublicKeyReq
	public static final class HSPLSXDRGetServerPublicKeyReq_v1_003 implements IMessage
	{
		public static final int nMsgID = 0x019C162A;
		
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRGetServerPublicKeyReq_v1_003";
		}

		public int GetLength() throws XDRException
		{
			int nLength = 0;
					
			// With the sub-message flag set, the 4-byte ID is left out. Both ends must agree on
			// the flag, since Load skips the ID check in the same case.
			if ( bSubMessageFlag == false )
				nLength += Serializer.GetIntLength(nMsgID);
		
			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			// Not closed, since closing a DataOutputStream also closes the caller's stream.
			DataOutputStream SaveStream = new DataOutputStream(Stream);				
			
			if ( bSubMessageFlag == false )
				SaveStream.writeInt(nMsgID);
				
		}
		
		public byte[] Save() throws IOException, XDRException
		{
			// The buffer is sized from GetLength, so GetLength must count exactly what this method
			// writes. ByteBuffer is big-endian by default, which matches the byte order of
			// DataOutputStream.writeInt.
			byte[] Stream = new byte[GetLength()];		
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);							
			
			if ( bSubMessageFlag == false )
				SaveStream.putInt(nMsgID);
			
			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);				
			
			if ( bSubMessageFlag == false )
			{
				// readInt throws EOFException if the stream ends before 4 bytes arrive.
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
		}
		
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// This also rejects an empty array, since offset 0 is not below length 0.
			if (offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRGetServerPublicKeyReq_v1_003.Load() - Invalid value of offset");
			}
		
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);
			
			if ( bSubMessageFlag == false )
			{
				// getInt throws BufferUnderflowException if fewer than 4 bytes remain after
				// offset.
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("HSPLSXDRGetServerPublicKeyReq_v1_003.Load() - Invalid message identifier");
			}
			
			// This returns the bytes consumed, so callers can advance to the next message. For
			// this message it is 4 with the flag clear and 0 with it set.
			return (LoadStream.position() - offset);
		}
		
		/**
		 * This defaults to false, so a standalone message carries its ID unless a caller clears
		 * it.
		 */
		private boolean bSubMessageFlag = false;
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}

	}
	
	// HSPLSXDRGetServerPublicKeyAns
	public static final class HSPLSXDRGetServerPublicKeyAns_v1_003 implements IMessage
	{
		public static final int nMsgID = 0x089EEB2A;
		
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRGetServerPublicKeyAns_v1_003";
		}

		public int GetLength() throws XDRException
		{
			int nLength = 0;
					
			if ( bSubMessageFlag == false )
				nLength += Serializer.GetIntLength(nMsgID);
		
			nLength += Serializer.GetIntLength(retCode_);
			
			// String lengths are computed in UTF-8, the same charset Save and Load use. A
			// different charset here would misstate the buffer size.
			nLength += Serializer.GetStringLength(retString_,"utf-8");
		
			nLength += Serializer.GetStringLength(retURL_,"utf-8");
			
			nLength += Serializer.GetStringLength(rsa_n_,"utf-8");

			nLength += Serializer.GetStringLength(rsa_e_,"utf-8");

			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);				
			
			if ( bSubMessageFlag == false )
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_n_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_e_,"utf-8");
		}
		
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];		
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);							
			
			if ( bSubMessageFlag == false )
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_n_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_e_,"utf-8");
			
			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);				
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_n_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_e_ = Serializer.LoadString(LoadStream,"utf-8");

		}
		
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRGetServerPublicKeyAns_v1_003.Load() - Invalid value of offset");
			}
		
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("HSPLSXDRGetServerPublicKeyAns_v1_003.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_n_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_e_ = Serializer.LoadString(LoadStream,"utf-8");
		
			return (LoadStream.position() - offset);
		}
		
		public int retCode_;
		public String retString_;
		public String retURL_;

		public String rsa_n_;
		public String rsa_e_;

		private boolean bSubMessageFlag = false;
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
		
	}
	
	// HSPLSXDRIDPAutoLogInAns
	public static final class HSPLSXDRIDPAutoLogInAns_v1_003 implements IMessage
	{
		public static final int nMsgID = 0x092138BA;
		
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPAutoLogInAns_v1_003";
		}

		public int GetLength() throws XDRException
		{
			int nLength = 0;
					
			if ( bSubMessageFlag == false )
				nLength += Serializer.GetIntLength(nMsgID);
		
			nLength += Serializer.GetIntLength(retCode_);
			
			nLength += Serializer.GetStringLength(retString_,"utf-8");
		
			nLength += Serializer.GetStringLength(retURL_,"utf-8");
			
			nLength += Serializer.GetMessageLength(memberInfo_);
			
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);

			// element count prefix
			nLength += 4;
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{			
				Object element = nextAutoLogInAuthData_.elementAt(i);
				
				// The Vector is untyped, so the element type is only checked here, at run time.
				// Any element that is not a Byte fails the message.
				if ( element instanceof Byte == false )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
				
				nLength += Serializer.GetByteLength(((Byte)element).byteValue());
			}
			
			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);				
			
			if ( bSubMessageFlag == false )
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveMessage(SaveStream,memberInfo_);
			
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);

			// The count goes first so Load knows how many bytes to read back.
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object element = nextAutoLogInAuthData_.elementAt(i);
				
				// On Save(OutputStream), bytes before a non-Byte element are already written when
				// this throws.
				if ( element instanceof Byte == false )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
				
				Serializer.SaveByte(SaveStream, ((Byte)element).byteValue());
			}
		}
		
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];		
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);							
			
			if ( bSubMessageFlag == false )
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveMessage(SaveStream,memberInfo_);
			
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);

			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object element = nextAutoLogInAuthData_.elementAt(i);
				
				if ( element instanceof Byte == false )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
				
				Serializer.SaveByte(SaveStream, ((Byte)element).byteValue());
			}
			
			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);				
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			// This loads into the existing memberInfo_ object rather than creating one, so
			// memberInfo_ must not be null.
			Serializer.LoadMessage(LoadStream, memberInfo_);
			
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);

            Byte Item;
            
			// The Vector is cleared first so that loading twice replaces the bytes instead of
			// appending. A zero or negative count leaves it empty.
			nextAutoLogInAuthData_.clear();
			// The count comes from the input as is. Reading stops with an exception if the data
			// runs out before that many bytes.
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
			    Item =new Byte (Serializer.LoadByte(LoadStream));
			    nextAutoLogInAuthData_.addElement(Item);
			}
		}
		
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.Load() - Invalid value of offset");
			}
		
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			Serializer.LoadMessage(LoadStream,memberInfo_);

			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);

            Byte Item;			
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
			    Item =new Byte (Serializer.LoadByte(LoadStream));
			    nextAutoLogInAuthData_.addElement(Item);
			}
		
			return (LoadStream.position() - offset);
		}
		
		public int retCode_;
		
		public String retString_;
		
		public String retURL_;

		/**
		 * This is created eagerly because Load fills it in place and never assigns a new one.
		 */
		public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();

		public long nextAutoLogInAuthDataID_;

		/**
		 * Elements must be Byte. GetLength and Save throw XDRException for any other type.
		 */
		public Vector nextAutoLogInAuthData_ = new Vector();

		private boolean bSubMessageFlag = false;
		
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
