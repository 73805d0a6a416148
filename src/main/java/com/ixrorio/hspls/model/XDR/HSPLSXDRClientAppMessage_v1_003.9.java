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
 * Container for the XDR client application message types.
 */
public class HSPLSXDRClientAppMessage_v1_003{


	// MapppingDeviceToIdpIdReq
	public final static class HSPLSXDRMapppingDeviceToIdpIdReq_v1_003 implements IMessage
	{


		/** Session authorization data */
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003 ();

		/** Machine ID */
		public String machineID_;

		/** Mac Address Code */
		public String mac_;

		/** Unique Device Identifier */
		public String udid_;

		/** Idp code */
		public int IDPCode_;

		/** Idp User ID */
		public String IDPUserID_;

		/** Idp User No */
		public String IDPUserNo_;

		/** Ticket */
		public String IDPTicket_;

		/** static identifier of message. */
		public final static int nMsgID = 229665498;

		/** returns an identifier of message. */
		public int GetID() {
			return nMsgID;
		}

		/** returns name of message. */
		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdReq_v1_003";
		}

		/**
		 * returns the size in bytes of the serialized value.
		 * 
		 * @return length in bytes of the serialized value
		 */
		public int GetLength() throws XDRException 
		{

			// Save() sizes its array from this total, so every field counted here must be written
			// by both Save forms in the same order. A field counted but not written leaves unused
			// bytes at the end. A field written but not counted makes the ByteBuffer throw
			// BufferOverflowException.
			int nLength = 0;

			if( false == bSubMessageFlag ) {			
				nLength += Serializer.GetIntLength(nMsgID);
			}

			// The field order from here on is the wire layout. GetLength, both Save forms and both
			// Load forms must list the fields in exactly this order.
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

		/**
		 * save the value to an output stream.
		 * 
		 * @param Stream
		 *            output stream used to store a message
		 * 
		 * @exception IOException
		 *                stream is not valid
		 * @exception XDRException
		 *                cannot serialize the message
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException 
		{

			// DataOutputStream writes ints big-endian, the same order a freshly wrapped ByteBuffer
			// uses. Both Save forms therefore produce the same bytes.
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if( false == bSubMessageFlag ) {
				SaveStream.writeInt(nMsgID);
			}

			Serializer.SaveMessage(SaveStream, sessionAuthData_);

			Serializer.SaveString(SaveStream, machineID_, "utf-8");

			Serializer.SaveString(SaveStream, mac_, "utf-8");

			Serializer.SaveString(SaveStream, udid_, "utf-8");

			Serializer.SaveInt(SaveStream, IDPCode_);

			Serializer.SaveString(SaveStream, IDPUserID_, "utf-8");

			Serializer.SaveString(SaveStream, IDPUserNo_, "utf-8");

			Serializer.SaveString(SaveStream, IDPTicket_, "utf-8");

		}
		public byte[] Save() throws IOException,  XDRException 
		{

			// The array is exactly GetLength() bytes, so the result has no spare room.
			byte[] Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if( false == bSubMessageFlag ) {
				SaveStream.putInt(nMsgID);
			}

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
		 * post the value by loading data from an input stream.
		 * 
		 * @param Stream
		 *            input stream used to load a message
		 * 
		 * @exception IOException
		 *                stream is not valid
		 * @exception XDRException
		 *                cannot deserialize the message
		 */
		public void Load(InputStream Stream) throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);

			if( false == bSubMessageFlag ) {
				// The ID is checked before any field changes, so a mismatch leaves the object as
				// it was.
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException(
					"CLoginReq.Load() - Invalid message identifier");
				}
			}

			// Fields are assigned as they are read. If a later read fails, earlier fields already
			// hold the new values.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);

			machineID_ = Serializer.LoadString(LoadStream, "utf-8");

			mac_ = Serializer.LoadString(LoadStream, "utf-8");

			udid_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPCode_ = Serializer.LoadInt(LoadStream);

			IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPUserNo_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPTicket_ = Serializer.LoadString(LoadStream, "utf-8");

		}

		@Override
		public int Load(byte[] Buffer, int Offset) throws IOException,
				XDRException {
			// An Offset equal to the length is rejected too, so an empty buffer always fails here.
			if ( Offset >= Buffer.length || Offset < 0 ) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdReq_v1_003.Load() - Invalid value of offset");
			}
			
			ByteBuffer LoadStream = ByteBuffer.wrap(Buffer);
			LoadStream.position(Offset);
			
			if( false == bSubMessageFlag ) {
				// With fewer than 4 bytes left after Offset, getInt throws
				// BufferUnderflowException, not XDRException.
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException(
					"HSPLSXDRMapppingDeviceToIdpIdReq_v1_003.Load() - Invalid message identifier");
				}
			}

			Serializer.LoadMessage(LoadStream, sessionAuthData_);

			machineID_ = Serializer.LoadString(LoadStream, "utf-8");

			mac_ = Serializer.LoadString(LoadStream, "utf-8");

			udid_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPCode_ = Serializer.LoadInt(LoadStream);

			IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPUserNo_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPTicket_ = Serializer.LoadString(LoadStream, "utf-8");
			
			// Returns the bytes consumed, including the 4-byte ID unless this is a sub-message.
			// For example, Offset 10 with the position ending at 60 returns 50, and the caller
			// adds that to Offset to reach the next message.
			return LoadStream.position() - Offset;

		}

		/**
		 * When true, the leading message-ID int is not counted, written or read. Both ends must
		 * agree on the flag. If they don't, the reader takes the first 4 bytes of sessionAuthData_
		 * as the ID, or the ID as data, and every later field is misaligned.
		 */
		private boolean bSubMessageFlag = false;

		/**
		 * set sub-message flag
		 * 
		 * @param bSubMessageFlag_
		 *            sub-message flag
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag_) 
		{
			bSubMessageFlag = bSubMessageFlag_;
		}

		/**
		 * get sub-message flag
		 * 
		 * @return status of sub-message flag
		 */
		public boolean GetSubMessageFlag() 
		{
			return bSubMessageFlag;
		}

	}


	// MemberInfo
	public final static class HSPLSXDRMemberInfo_v1_003 implements IMessage
	{

		/** Member Sequence No */
		public long memberNo_;

		/** Idp code */
		public int IDPCode_;

		/** Device ID */
		public String deviceID_;


		/** Idp User ID */
		public String IDPUserID_;

		/** Idp User No */
		public long IDPUserNo_;

		/** Nick name */
		public String nickName_;

		/** Name */
		public String name_;

		/** Sex */
		public String sex_;

		/** Age */
		public int age_;

		/** Birth */
		public String birth_;

		/** Phone no */
		public String phoneNo_;

		/** Email */
		public String email_;

		/** Messenger ID */
		public String messengerID_;

		/** last Login Time */
		public String lastLoginTime_;

		/** Timestamp */
		public long timeStamp_;

		/** OAuth provider */
		public int oAuthProvider_;

		/** Social account user ID */
		public String oAuthUserID_;


		/** Additional Data */
		public HashMap additionalData_ = new HashMap();


		/** static identifier of message. */
		public final static int nMsgID = 212968538;

		/** returns an identifier of message. */
		public int GetID() {
			return nMsgID;
		}

		/** returns name of message. */
		public String GetName() {
			return "HSPLSXDRMemberInfo_v1_003";
		}

		/**
		 * returns the size in bytes of the serialized value.
		 * 
		 * @return length in bytes of the serialized value
		 * @throws XDRException 
		 */
		public int GetLength() throws XDRException 
		{

			// Same rule as the request: Save() allocates exactly this total, so it must follow the
			// write order field for field, including each map pair.
			int nLength = 0;

			if( false == bSubMessageFlag ) {			
				nLength += Serializer.GetIntLength(nMsgID);
			}

			nLength += Serializer.GetLongLength(memberNo_);

			nLength += Serializer.GetIntLength(IDPCode_);

			nLength += Serializer.GetStringLength(deviceID_, "utf-8");


			nLength += Serializer.GetStringLength(IDPUserID_, "utf-8");

			// IDPUserNo_ is a long here but a String in the request message, so the value needs a
			// conversion when passed between them.
			nLength += Serializer.GetLongLength(IDPUserNo_);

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

			nLength += Serializer.GetIntLength(oAuthProvider_);

			nLength += Serializer.GetStringLength(oAuthUserID_, "utf-8");


			// item count of additional data
			nLength += 4;
			{
				// The 4 counted above covers the item count that Save writes before the pairs. A
				// null key or value fails instanceof and throws, so a map holding a null cannot be
				// measured or saved.
				Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
				for (int i = 0; i < vecKeys_additionalData_.size(); i++) {
					Object objKey = vecKeys_additionalData_.elementAt(i);
					Object objValue = additionalData_.get(objKey);

					if (!(objKey instanceof String)) {
						throw new XDRException("HSPLSXDRMemberInfo_v1_003.GetLength() - Invalid key type. Key must be String.");
					}
					nLength += Serializer.GetStringLength((String)objKey, "utf-8");

					if (!(objValue instanceof String)) {
						throw new XDRException("HSPLSXDRMemberInfo_v1_003.GetLength() - Invalid value type. Value must be String.");
					}
					nLength += Serializer.GetStringLength((String)objValue, "utf-8");
				}
			}



			return nLength;

		}

		/**
		 * save the value to an output stream.
		 * 
		 * @param Stream
		 *            output stream used to store a message
		 * 
		 * @exception IOException
		 *                stream is not valid
		 * @exception XDRException
		 *                cannot serialize the message
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException 
		{

			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if( false == bSubMessageFlag ) {
				SaveStream.writeInt(nMsgID);
			}

			Serializer.SaveLong(SaveStream, memberNo_);

			Serializer.SaveInt(SaveStream, IDPCode_);

			Serializer.SaveString(SaveStream, deviceID_, "utf-8");

			Serializer.SaveString(SaveStream, IDPUserID_, "utf-8");

			Serializer.SaveLong(SaveStream, IDPUserNo_);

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

			Serializer.SaveInt(SaveStream, oAuthProvider_);

			Serializer.SaveString(SaveStream, oAuthUserID_, "utf-8");

			// additional data: item count, then key/value pairs
			{
				Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
				// The count comes from the same key snapshot the loop walks, so the count and the
				// pairs written always agree. HashMap order is not fixed, so pair order can differ
				// between saves, and Load does not depend on it.
				Serializer.SaveInt(SaveStream, vecKeys_additionalData_.size());
				for (int i = 0; i < vecKeys_additionalData_.size(); i++) {
					Object objKey = vecKeys_additionalData_.elementAt(i);
					Object objValue = additionalData_.get(objKey);

					// In this stream form, the earlier fields and the count have already been
					// written when a bad entry is found. The stream is left holding a partial
					// message.
					if (!(objKey instanceof String)) {
						throw new XDRException("HSPLSXDRMemberInfo_v1_003.Save() - Invalid key type. Key must be String.");
					}
					Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

					if (!(objValue instanceof String)) {
						throw new XDRException("HSPLSXDRMemberInfo_v1_003.Save() - Invalid value type. Value must be String.");
					}
					Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
				}
			}

		}
		/**
		 * serialize the value.
		 * 
		 * @return array of bytes containing the serialized value
		 * 
		 * @exception IOException
		 *                stream is not valid
		 * @exception XDRException
		 *                cannot serialize the message
		 */
		public byte[] Save() throws IOException,  XDRException 
		{

			// GetLength() runs first and throws on a non-String entry, so this form fails before
			// writing any byte.
			byte[] Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if( false == bSubMessageFlag ) {
				SaveStream.putInt(nMsgID);
			}

			Serializer.SaveLong(SaveStream, memberNo_);

			Serializer.SaveInt(SaveStream, IDPCode_);

			Serializer.SaveString(SaveStream, deviceID_, "utf-8");

			Serializer.SaveString(SaveStream, IDPUserID_, "utf-8");

			Serializer.SaveLong(SaveStream, IDPUserNo_);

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

			Serializer.SaveInt(SaveStream, oAuthProvider_);

			Serializer.SaveString(SaveStream, oAuthUserID_, "utf-8");

			// additional data: item count, then key/value pairs
			{
				Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
				Serializer.SaveInt(SaveStream, vecKeys_additionalData_.size());
				for (int i = 0; i < vecKeys_additionalData_.size(); i++) {
					Object objKey = vecKeys_additionalData_.elementAt(i);
					Object objValue = additionalData_.get(objKey);

					if (!(objKey instanceof String)) {
						throw new XDRException("HSPLSXDRMemberInfo_v1_003.Save() - Invalid key type. Key must be String.");
					}
					Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

					if (!(objValue instanceof String)) {
						throw new XDRException("HSPLSXDRMemberInfo_v1_003.Save() - Invalid value type. Value must be String.");
					}
					Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
				}
			}

			return Stream;

		}
		
		/**
		 * post the value by loading data from an input stream.
		 * 
		 * @param Stream
		 *            input stream used to load a message
		 * 
		 * @exception IOException
		 *                stream is not valid
		 * @exception XDRException
		 *                cannot deserialize the message
		 */
		public void Load(InputStream Stream) throws IOException, XDRException 
		{

			DataInputStream LoadStream = new DataInputStream(Stream);

			if( false == bSubMessageFlag ) {
				// The ID is checked before any field changes, so a mismatch leaves the object as
				// it was.
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException(
					"CLoginReq.Load() - Invalid message identifier");
				}
			}
			
			memberNo_ = Serializer.LoadLong(LoadStream);

			IDPCode_ = Serializer.LoadInt(LoadStream);

			deviceID_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPUserNo_ = Serializer.LoadLong(LoadStream);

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

			oAuthProvider_ = Serializer.LoadInt(LoadStream);

			oAuthUserID_ = Serializer.LoadString(LoadStream, "utf-8");

			// additional data: item count, then key/value pairs
			{
				// The map is cleared before the count is read, so old entries never survive a
				// Load. A Load that fails can leave the map empty or partly filled.
				additionalData_.clear();
				int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
				// A count of zero or less gives an empty map. Duplicate keys overwrite, so the map
				// can end smaller than the count: a count of 3 with key "a" twice yields 2
				// entries.
				for (int i = 0; i < additionalData__ItemCount; i++) {
					String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8") );	
					String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8") );	
					additionalData_.put(KeyItem, ValueItem);
				}
			}

		}

		@Override
		public int Load(byte[] Buffer, int Offset) throws IOException,
				XDRException {
			// An Offset equal to the length is rejected, so an empty buffer always fails here.
			if ( Offset >= Buffer.length || Offset < 0 ) {
				throw new XDRException("HSPLSXDRMemberInfo_v1_003.Load() - Invalid value of offset");
			}
			
			ByteBuffer LoadStream = ByteBuffer.wrap(Buffer);
			LoadStream.position(Offset);
			
			if( false == bSubMessageFlag ) {
				// With fewer than 4 bytes left after Offset, getInt throws
				// BufferUnderflowException, not XDRException.
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException(
					"HSPLSXDRMemberInfo_v1_003.Load() - Invalid message identifier");
				}
			}

			memberNo_ = Serializer.LoadLong(LoadStream);

			IDPCode_ = Serializer.LoadInt(LoadStream);

			deviceID_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");

			IDPUserNo_ = Serializer.LoadLong(LoadStream);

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

			oAuthProvider_ = Serializer.LoadInt(LoadStream);

			oAuthUserID_ = Serializer.LoadString(LoadStream, "utf-8");

			// additional data: item count, then key/value pairs
			{
				// As in the stream form, clearing first means a failed read leaves the map empty
				// or partial.
				additionalData_.clear();
				int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
				for (int i = 0; i < additionalData__ItemCount; i++) {
					String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8") );						
					String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8") );						
					additionalData_.put(KeyItem, ValueItem);
				}
			}
			
			// Returns the bytes consumed from Offset, ID included unless this is a sub-message, so
			// the caller can step past this message.
			return LoadStream.position() - Offset;

		}

		/**
		 * When true, no message-ID int is counted, written or expected. Both ends must set it
		 * alike, or every field shifts by 4 bytes.
		 */
		private boolean bSubMessageFlag = false;

		/**
		 * set sub-message flag
		 * 
		 * @param bSubMessageFlag_
		 *            sub-message flag
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag_) 
		{
			bSubMessageFlag = bSubMessageFlag_;
		}

		/**
		 * get sub-message flag
		 * 
		 * @return status of sub-message flag
		 */
		public boolean GetSubMessageFlag() 
		{
			return bSubMessageFlag;
		}


	}

}
