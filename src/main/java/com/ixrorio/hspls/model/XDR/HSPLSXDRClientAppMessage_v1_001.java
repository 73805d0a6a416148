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
 * Nested XDR message classes that encode, decode and identify their wire format.
 */
public class HSPLSXDRClientAppMessage_v1_001 
{	
	/**
	 * Authentication payload: a session ID followed by a count-prefixed list of signature bytes.
	 * Fields are written and read in declaration order, so reordering them breaks compatibility
	 * with any peer using this layout.
	 */
	public static final class HSPLSXDRAuthData_v1_001 implements IMessage
	{
		/**
		 * Written as the first int of a top-level message and checked on every Load. A mismatch
		 * raises XDRException rather than decoding the wrong type.
		 */
		public static final int nMsgID = 223316298;
		public long 	 sessionID_;
		public Vector	 serverSignature_ = null;

		/**
		 * When true, the ID header is neither written nor expected. Writer and reader must agree
		 * on this flag, or every later field is read four bytes out of place.
		 */
		private boolean 						bSubMessageFlag = false;

		public HSPLSXDRAuthData_v1_001()
		{
			serverSignature_ = new Vector();
		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRAuthData_v1_001";
		}


		/**
		 * Must add up exactly what both Save overloads write, because Save() allocates an array of
		 * this size. Undercounting overflows the ByteBuffer while writing; overcounting leaves
		 * unwritten trailing bytes.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				int ItemLength = Serializer.GetLongLength(sessionID_);
				nLength += ItemLength;
			}
			{
				// element count prefix
				nLength += 4;
				// The list adds 4 plus one GetByteLength per element. With three elements that is
				// 4 plus three byte lengths. An empty list still costs the 4-byte count.
				for(int i = 0; i < serverSignature_.size(); i++)
				{
					Object obj = serverSignature_.elementAt(i);
					if (obj instanceof Byte)
					{					
						int ItemLength = Serializer.GetByteLength(((Byte)obj).byteValue());
						nLength += ItemLength;
					}
					else
					{
						// Only Byte elements can be encoded. Any other element type fails the size
						// check before anything is allocated or written.
						throw new XDRException("HSPLSXDRAuthData_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}
			}
			return nLength;		
		}
		/**
		 * Writes through a DataOutputStream wrapper. If a non-Byte element is found partway
		 * through the list, the bytes written before it are already on the stream when the
		 * exception is thrown.
		 */
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
			{
				Serializer.SaveLong(SaveStream, sessionID_);
			}
			{
				Serializer.SaveInt(SaveStream, serverSignature_.size());
				for(int i = 0; i < serverSignature_.size(); i++)
				{
					Object obj = serverSignature_.elementAt(i);
					if (obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					}
					else
					{
						throw new XDRException("HSPLSXDRAuthData_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}
			}
		}

		/**
		 * Builds the encoding in a buffer sized by GetLength, so the two methods must stay in step
		 * field for field.
		 */
		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveLong(SaveStream, sessionID_);
			}
			{
				Serializer.SaveInt(SaveStream, serverSignature_.size());
				for(int i = 0; i < serverSignature_.size(); i++)
				{
					Object obj = serverSignature_.elementAt(i);
					if (obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					}
					else
					{
						throw new XDRException("HSPLSXDRAuthData_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}
			}
			return Stream;

		}
		/**
		 * Fills this object from a stream in the same order Save writes it. The ID header is
		 * skipped when the sub-message flag is set.
		 */
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			{
				sessionID_ = Serializer.LoadLong(LoadStream);
			}
			{
				// Cleared first, so loading into a reused object replaces the list instead of
				// appending to it.
				serverSignature_.clear();
				int serverSignature__ItemCount = 0;
				serverSignature__ItemCount  = Serializer.LoadInt(LoadStream);
				// The count comes from the input. A negative count skips the loop and leaves the
				// list empty.
				for(int i = 0; i < serverSignature__ItemCount; i++)
				{
					Byte Item = new Byte(Serializer.LoadByte(LoadStream));
					serverSignature_.addElement(Item);
				}
			}

		}

		/**
		 * Decodes starting at offset and returns the number of bytes consumed. For example,
		 * starting at offset 10 and ending at position 30 returns 20, so callers can step to the
		 * next message in the same array.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			// Offset must lie in 0..length-1. An empty array always fails here, even for a message
			// whose encoding would be zero bytes long.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRAuthData_v1_001.Load() - Invalid value of offset");
			}

			// The next line calls position through Buffer rather than ByteBuffer. That way it
			// resolves to the method present on both older and newer Java runtimes.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRAuthData_v1_001.Load() - Invalid message identifier");
				}
			}
			{
				sessionID_ = Serializer.LoadLong(LoadStream);
			}
			{
				serverSignature_.clear();
				int serverSignature__ItemCount = 0;
				serverSignature__ItemCount  = Serializer.LoadInt(LoadStream);
				for(int i = 0; i < serverSignature__ItemCount; i++)
				{
					Byte Item = new Byte(Serializer.LoadByte(LoadStream));
					serverSignature_.addElement(Item);
				}
			}
			return (LoadStream.position() - offset);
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
	 * Reply carrying a result code, a result string and a URL. Both strings are encoded as UTF-8.
	 */
	public static final class HSPLSXDRCheckIDPTicketForBillingAns_v1_001 implements IMessage
	{
		public static final int nMsgID = 251049018;
		public int 	 retCode_;
		public String 	 retString_;
		public String 	 retURL_;

		private boolean 						bSubMessageFlag = false;

		public HSPLSXDRCheckIDPTicketForBillingAns_v1_001()
		{
		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckIDPTicketForBillingAns_v1_001";
		}


		/**
		 * String sizes depend on the UTF-8 encoding, so the count can differ from the character
		 * count of the string.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				int ItemLength = Serializer.GetIntLength(retCode_);
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(retString_, "utf-8");
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(retURL_, "utf-8");
				nLength += ItemLength;
			}
			return nLength;		
		}
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
			{
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, retURL_, "utf-8");
			}
		}

		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, retURL_, "utf-8");
			}
			return Stream;

		}
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			{
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			}

		}

		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckIDPTicketForBillingAns_v1_001.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckIDPTicketForBillingAns_v1_001.Load() - Invalid message identifier");
				}
			}
			{
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			return (LoadStream.position() - offset);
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
	 * Request that wraps a nested session-auth message followed by the ID-provider fields. Field
	 * order on the wire follows the order of the fields here.
	 */
	public static final class HSPLSXDRCheckIDPTicketForBillingReq_v1_001 implements IMessage
	{
		public static final int nMsgID = 85006058;
		/**
		 * Created in the constructor because both Load overloads decode into this existing
		 * instance rather than replacing it. Setting it to null before a Load or Save passes null
		 * to Serializer.
		 */
		public HSPLSXDRSessionAuthData_v1_001	 sessionAuthData_ = null;
		public int 	 idp_;
		public String 	 idpMemberID_;
		public String 	 idpMemberNO_;
		public String 	 idpTicket_;

		private boolean 						bSubMessageFlag = false;

		public HSPLSXDRCheckIDPTicketForBillingReq_v1_001()
		{
			sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckIDPTicketForBillingReq_v1_001";
		}


		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				// The nested message's size is counted by Serializer, and it must match what
				// SaveMessage writes for it.
				int ItemLength = Serializer.GetMessageLength(sessionAuthData_);
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetIntLength(idp_);
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(idpMemberID_, "utf-8");
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(idpMemberNO_, "utf-8");
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(idpTicket_, "utf-8");
				nLength += ItemLength;
			}
			return nLength;		
		}
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
			{
				Serializer.SaveMessage(SaveStream, sessionAuthData_);
			}
			{
				Serializer.SaveInt(SaveStream, idp_);
			}
			{
				Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
			}
		}

		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveMessage(SaveStream, sessionAuthData_);
			}
			{
				Serializer.SaveInt(SaveStream, idp_);
			}
			{
				Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
			}
			return Stream;

		}
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			{
				// Decodes into the object already held in sessionAuthData_. Any caller holding a
				// reference to that object sees the new values.
				Serializer.LoadMessage(LoadStream, sessionAuthData_);
			}
			{
				idp_ = Serializer.LoadInt(LoadStream);
			}
			{
				idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
			}

		}

		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckIDPTicketForBillingReq_v1_001.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckIDPTicketForBillingReq_v1_001.Load() - Invalid message identifier");
				}
			}
			{
				Serializer.LoadMessage(LoadStream, sessionAuthData_);
			}
			{
				idp_ = Serializer.LoadInt(LoadStream);
			}
			{
				idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			return (LoadStream.position() - offset);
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
	 * Reply with a result code and a UTF-8 result string.
	 */
	public static final class HSPLSXDRCheckSessionStateAns_v1_002 implements IMessage
	{
		public static final int nMsgID = 155788058;
		public int 	 retCode_;
		public String 	 retString_;

		private boolean 						bSubMessageFlag = false;

		public HSPLSXDRCheckSessionStateAns_v1_002()
		{
		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckSessionStateAns_v1_002";
		}


		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				int ItemLength = Serializer.GetIntLength(retCode_);
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(retString_, "utf-8");
				nLength += ItemLength;
			}
			return nLength;		
		}
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
			{
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
		}

		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
			return Stream;

		}
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			{
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}

		}

		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckSessionStateAns_v1_002.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckSessionStateAns_v1_002.Load() - Invalid message identifier");
				}
			}
			{
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			return (LoadStream.position() - offset);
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
	 * Request with no body. Its whole encoding is the message ID header.
	 */
	public static final class HSPLSXDRCheckSessionStateReq_v1_002 implements IMessage
	{
		public static final int nMsgID = 234772842;

		private boolean 						bSubMessageFlag = false;

		public HSPLSXDRCheckSessionStateReq_v1_002()
		{
		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckSessionStateReq_v1_002";
		}


		/**
		 * Returns 0 when the sub-message flag is set. In that case Save() returns an empty array
		 * and Save(OutputStream) writes nothing.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			return nLength;		
		}
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
		}

		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			return Stream;

		}
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
		}

		/**
		 * With the sub-message flag set, this reads nothing and returns 0, but it still rejects an
		 * offset that lies outside the array.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckSessionStateReq_v1_002.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckSessionStateReq_v1_002.Load() - Invalid message identifier");
				}
			}
			return (LoadStream.position() - offset);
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
