package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Vector;

/**
 * Container for nested message types. Each one writes its fields in declaration order and reads
 * them back in that same order, so reordering fields breaks data already written.
 */
public class HSPLSXDRClientAppMessage_v1_001
{
	/**
	 * 멤버정보
	 */
	public static final class HSPLSXDRMemberInfo_v1_001 implements IMessage
	{
	    /**
	     * This ID is written as the first 4 bytes of a standalone message and checked on load.
	     * Changing it makes earlier data unreadable.
	     */
	    public static final int nMsgID = 174609162;
		public long s_no_;
		public int IDProvider_;
		public String deviceID_;
		public String memberID_;
		public long memberNo_;
		public String nickName_;
		public String name_;
		public String sex_;
		public int age_;
		public String birth_;
		public String phoneNo_;
		public String email_;
		public String messengerID_;
		public String lastLoginTime_;
		public long timeStamp_;
		public HashMap additionalData_ = new HashMap();

		/**
		 * When true, the 4-byte message ID is not counted, not written and not expected on load.
		 * This lets the message sit inside another one. Writer and reader must set this flag the
		 * same way.
		 */
		private boolean bSubMessageFlag = false;

		public int GetID()
		{
			return nMsgID;
		}

		public String GetName()
		{
		    return "HSPLSXDRMemberInfo_v1_001";
		}

		/**
		 * Must count exactly the bytes Save writes. Save() sizes its array from this value, so an
		 * undercount overflows the buffer and an overcount leaves trailing zero bytes.
		 */
		public int GetLength() throws XDRException 
		{
		   	int nLength = 0;

			if(!bSubMessageFlag) nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetLongLength(s_no_);
			nLength += Serializer.GetIntLength(IDProvider_);
			nLength += Serializer.GetStringLength(deviceID_, "utf-8");
			nLength += Serializer.GetStringLength(memberID_, "utf-8");
			nLength += Serializer.GetLongLength(memberNo_);
			nLength += Serializer.GetStringLength(nickName_, "utf-8");
			nLength += Serializer.GetStringLength(name_, "utf-8");
			nLength += Serializer.GetStringLength(sex_, "utf-8");
			nLength += Serializer.GetIntLength(age_);
			nLength += Serializer.GetStringLength(birth_, "utf-8");
			nLength += Serializer.GetStringLength(phoneNo_, "utf-8");
			nLength += Serializer.GetStringLength(email_, "utf-8");
			nLength += Serializer.GetStringLength(messengerID_, "utf-8");
			nLength += Serializer.GetStringLength(lastLoginTime_, "utf-8");
			nLength += Serializer.GetLongLength(timeStamp_);

			// This covers the entry count that Save writes before the key/value pairs. An empty
			// map still costs these 4 bytes.
			nLength += 4;		// add additionalData_ length

			// Keys and values are type-checked here as well. A non-String entry therefore makes
			// Save() throw before any byte is written.
			Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
			for(int i = 0; i < vecKeys_additionalData_.size(); i++)
			{
				Object objKey = vecKeys_additionalData_.elementAt(i);
				Object objValue = additionalData_.get(objKey);
				if(objKey instanceof String)
				{
					nLength += Serializer.GetStringLength((String)objKey, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.GetLength() - Invalid key type. Key must be String.");
				}
				if(objValue instanceof String)
				{
					nLength += Serializer.GetStringLength((String)objValue, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.GetLength() - Invalid value type. Value must be String.");
				}
			}

		    return nLength;
		}

		/**
		 * Field order here is the wire order and must match both Load methods. A non-String map
		 * entry throws after the earlier fields have already gone to the stream.
		 */
		public void Save(OutputStream Stream) throws IOException,XDRException
		{
	        DataOutputStream SaveStream = new DataOutputStream(Stream);

			if(!bSubMessageFlag) SaveStream.writeInt(nMsgID);

			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveString(SaveStream, deviceID_, "utf-8");
			Serializer.SaveString(SaveStream, memberID_, "utf-8");
			Serializer.SaveLong(SaveStream, memberNo_);
			Serializer.SaveString(SaveStream, nickName_, "utf-8");
			Serializer.SaveString(SaveStream, name_, "utf-8");
			Serializer.SaveString(SaveStream, sex_, "utf-8");
			Serializer.SaveInt(SaveStream, age_);
			Serializer.SaveString(SaveStream, birth_, "utf-8");
			Serializer.SaveString(SaveStream, phoneNo_, "utf-8");
			Serializer.SaveString(SaveStream, email_, "utf-8");
			Serializer.SaveString(SaveStream, messengerID_, "utf-8");
			Serializer.SaveString(SaveStream, lastLoginTime_, "utf-8");
			Serializer.SaveLong(SaveStream, timeStamp_);

			// One key snapshot supplies both the count and the loop, so the count always equals
			// the number of pairs written.
			Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
			
			Serializer.SaveInt(SaveStream, vecKeys_additionalData_.size());
			
			for(int i = 0; i < vecKeys_additionalData_.size(); i++)
			{
				Object objKey = vecKeys_additionalData_.elementAt(i);
				Object objValue = additionalData_.get(objKey);
				if(objKey instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objKey, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid key type. Key must be String.");
				}
				if(objValue instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid value type. Value must be String.");
				}
			}
		}

		/**
		 * ByteBuffer.wrap defaults to big-endian, the same order DataOutputStream uses. The ID
		 * prefix is therefore identical on both save paths.
		 */
		public byte [] Save() throws IOException,XDRException 
		{
	        byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag) SaveStream.putInt(nMsgID);

			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveString(SaveStream, deviceID_, "utf-8");
			Serializer.SaveString(SaveStream, memberID_, "utf-8");
			Serializer.SaveLong(SaveStream, memberNo_);
			Serializer.SaveString(SaveStream, nickName_, "utf-8");
			Serializer.SaveString(SaveStream, name_, "utf-8");
			Serializer.SaveString(SaveStream, sex_, "utf-8");
			Serializer.SaveInt(SaveStream, age_);
			Serializer.SaveString(SaveStream, birth_, "utf-8");
			Serializer.SaveString(SaveStream, phoneNo_, "utf-8");
			Serializer.SaveString(SaveStream, email_, "utf-8");
			Serializer.SaveString(SaveStream, messengerID_, "utf-8");
			Serializer.SaveString(SaveStream, lastLoginTime_, "utf-8");
			Serializer.SaveLong(SaveStream, timeStamp_);

			Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
			
			Serializer.SaveInt(SaveStream, vecKeys_additionalData_.size());
			
			for(int i = 0; i < vecKeys_additionalData_.size(); i++)
			{
				Object objKey = vecKeys_additionalData_.elementAt(i);
				Object objValue = additionalData_.get(objKey);
				if(objKey instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objKey, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid key type. Key must be String.");
				}
				if(objValue instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid value type. Value must be String.");
				}
			}

			return Stream;
		}

		/**
		 * A short or malformed stream throws partway through, leaving the fields read before it
		 * already overwritten.
		 */
		public void Load(InputStream Stream) throws IOException,XDRException 
		{
	        DataInputStream LoadStream = new DataInputStream(Stream);

			if(!bSubMessageFlag) 
			{
				int nTempMsgID = LoadStream.readInt();
				if(nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}

			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			deviceID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberNo_ = Serializer.LoadLong(LoadStream);
			nickName_ = Serializer.LoadString(LoadStream, "utf-8");
			name_ = Serializer.LoadString(LoadStream, "utf-8");
			sex_ = Serializer.LoadString(LoadStream, "utf-8");
			age_ = Serializer.LoadInt(LoadStream);
			birth_ = Serializer.LoadString(LoadStream, "utf-8");
			phoneNo_ = Serializer.LoadString(LoadStream, "utf-8");
			email_ = Serializer.LoadString(LoadStream, "utf-8");
			messengerID_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoginTime_ = Serializer.LoadString(LoadStream, "utf-8");
			timeStamp_ = Serializer.LoadLong(LoadStream);
			// The map is cleared before the count is read, so entries from an earlier load never
			// survive. A failure while reading pairs leaves the map partly filled.
			additionalData_.clear();

			int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
			// A zero or negative count reads no pairs. A duplicate key keeps the value read last.
			for(int i = 0; i < additionalData__ItemCount; i++)
			{
				String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				additionalData_.put(KeyItem, ValueItem);
			}

		}

		/**
		 * Decodes starting at offset and returns the number of bytes consumed, so the caller can
		 * step to whatever follows. The offset must lie inside the array, which means an empty
		 * array is always rejected. Reading the ID throws BufferUnderflowException when fewer than
		 * 4 bytes remain.
		 */
		public int Load(byte [] Stream, int offset) throws IOException,XDRException 
		{
			if(offset >= Stream.length || offset < 0) throw new XDRException("HSPLSXDRMemberInfo_v1_001.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Load() - Invalid message identifier");
			}

			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			deviceID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberNo_ = Serializer.LoadLong(LoadStream);
			nickName_ = Serializer.LoadString(LoadStream, "utf-8");
			name_ = Serializer.LoadString(LoadStream, "utf-8");
			sex_ = Serializer.LoadString(LoadStream, "utf-8");
			age_ = Serializer.LoadInt(LoadStream);
			birth_ = Serializer.LoadString(LoadStream, "utf-8");
			phoneNo_ = Serializer.LoadString(LoadStream, "utf-8");
			email_ = Serializer.LoadString(LoadStream, "utf-8");
			messengerID_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoginTime_ = Serializer.LoadString(LoadStream, "utf-8");
			timeStamp_ = Serializer.LoadLong(LoadStream);
			additionalData_.clear();

			int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < additionalData__ItemCount; i++)
			{
				String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				additionalData_.put(KeyItem, ValueItem);
			}

		   	// Example: decoding starts at offset 10 and ends at position 30, so 20 is returned
		   	// whether or not the ID was present.
		   	return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean flag)
		{
			bSubMessageFlag = flag;
		}

		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * 메시지 헤더
	 */
	public static final class HSPLSXDRMessageHeader_v1_001 implements IMessage
	{
	    /**
	     * Wire layout: the optional ID, then sessionID_, transactionID_ and flag_, in that order.
	     */
	    public static final int nMsgID = 85653594;
		public long sessionID_;
		public long transactionID_;
		public int flag_;

		private boolean bSubMessageFlag = false;

		public int GetID()
		{
			return nMsgID;
		}

		public String GetName()
		{
		    return "HSPLSXDRMessageHeader_v1_001";
		}

		/**
		 * Must stay equal to what both Save methods write, because Save() allocates exactly this
		 * many bytes.
		 */
		public int GetLength() throws XDRException 
		{
		   	int nLength = 0;

			if(!bSubMessageFlag) nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetLongLength(sessionID_);
			nLength += Serializer.GetLongLength(transactionID_);
			nLength += Serializer.GetIntLength(flag_);

		    return nLength;
		}

		public void Save(OutputStream Stream) throws IOException,XDRException
		{
	        DataOutputStream SaveStream = new DataOutputStream(Stream);

			if(!bSubMessageFlag) SaveStream.writeInt(nMsgID);

			Serializer.SaveLong(SaveStream, sessionID_);
			Serializer.SaveLong(SaveStream, transactionID_);
			Serializer.SaveInt(SaveStream, flag_);
		}

		public byte [] Save() throws IOException,XDRException 
		{
	        byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag) SaveStream.putInt(nMsgID);

			Serializer.SaveLong(SaveStream, sessionID_);
			Serializer.SaveLong(SaveStream, transactionID_);
			Serializer.SaveInt(SaveStream, flag_);

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException,XDRException 
		{
	        DataInputStream LoadStream = new DataInputStream(Stream);

			if(!bSubMessageFlag) 
			{
				int nTempMsgID = LoadStream.readInt();
				if(nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}

			sessionID_ = Serializer.LoadLong(LoadStream);
			transactionID_ = Serializer.LoadLong(LoadStream);
			flag_ = Serializer.LoadInt(LoadStream);
		}

		public int Load(byte [] Stream, int offset) throws IOException,XDRException 
		{
			if(offset >= Stream.length || offset < 0) throw new XDRException("HSPLSXDRMessageHeader_v1_001.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRMessageHeader_v1_001.Load() - Invalid message identifier");
			}

			sessionID_ = Serializer.LoadLong(LoadStream);
			transactionID_ = Serializer.LoadLong(LoadStream);
			flag_ = Serializer.LoadInt(LoadStream);

		   	return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean flag)
		{
			bSubMessageFlag = flag;
		}

		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * deviceID 계정을 idp 계정으로 매핑을 요청한다.
	 */
	public static final class HSPLSXDRMapppingDeviceToIdpIdReq_v1_002 implements IMessage
	{
	    public static final int nMsgID = 194930058;
		/**
		 * Created eagerly because both Load methods hand this instance to LoadMessage rather than
		 * assigning a new one. It must never be null when GetLength, Save or Load runs.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
		public String machineID_;
		public int idp_;
		public String idpMemberID_;
		public String idpMemberNO_;
		public String idpTicket_;

		private boolean bSubMessageFlag = false;

		public int GetID()
		{
			return nMsgID;
		}

		public String GetName()
		{
		    return "HSPLSXDRMapppingDeviceToIdpIdReq_v1_002";
		}

		public int GetLength() throws XDRException 
		{
		   	int nLength = 0;

			if(!bSubMessageFlag) nLength += Serializer.GetIntLength(nMsgID);

			// The nested message comes first on the wire, and its length is taken from the nested
			// object. Any change to its layout shifts every field after it.
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetIntLength(idp_);
			nLength += Serializer.GetStringLength(idpMemberID_, "utf-8");
			nLength += Serializer.GetStringLength(idpMemberNO_, "utf-8");
			nLength += Serializer.GetStringLength(idpTicket_, "utf-8");

		    return nLength;
		}

		public void Save(OutputStream Stream) throws IOException,XDRException
		{
	        DataOutputStream SaveStream = new DataOutputStream(Stream);

			// Same field order as GetLength and both Load methods. The nested message is written
			// before machineID_.
			if(!bSubMessageFlag) SaveStream.writeInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
		}

		public byte [] Save() throws IOException,XDRException 
		{
	        byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag) SaveStream.putInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");

			return Stream;
		}

		public void Load(InputStream Stream) throws IOException,XDRException 
		{
	        DataInputStream LoadStream = new DataInputStream(Stream);

			if(!bSubMessageFlag) 
			{
				int nTempMsgID = LoadStream.readInt();
				if(nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}

			// The nested message must be read first, since the strings after it start where it
			// ends.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
		}

		public int Load(byte [] Stream, int offset) throws IOException,XDRException 
		{
			// Same offset rule as the other messages: the offset must lie inside the array. The
			// return value counts the nested message and the optional ID.
			if(offset >= Stream.length || offset < 0) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdReq_v1_002.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdReq_v1_002.Load() - Invalid message identifier");
			}

			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");

		   	return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean flag)
		{
			bSubMessageFlag = flag;
		}

		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

}
