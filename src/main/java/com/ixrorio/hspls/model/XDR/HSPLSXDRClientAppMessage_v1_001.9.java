package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Groups the client application messages. Each one writes its public fields in declaration order,
 * preceded by its nMsgID unless it is flagged as a sub-message.
 */
public class HSPLSXDRClientAppMessage_v1_001
{
	/**
	 * Also embedded as the sessionAuthData_ field of both reset-device requests.
	 */
	public static final class HSPLSXDRSessionAuthData_v1_001 implements IMessage
	{
		/**
		 * When true, the 4-byte message ID header is left out of GetLength, both Save methods and
		 * both Load methods, so the message can be embedded as a field of another message. Writer
		 * and reader must agree on it. A reader that expects the header from a writer that omitted
		 * it takes the first four bytes of sequence_ as the ID and throws.
		 */
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRSessionAuthData_v1_001";
		}
		/**
		 * Counts the header only when it will actually be written. Save() sizes its array from
		 * this value.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			nLength+=Serializer.GetIntLength(sequence_);
			nLength+=Serializer.GetLongLength(timestamp_);
			nLength+=Serializer.GetLongLength(sessionId_);
			nLength+=Serializer.GetIntLength(copyPreventionTag_);
			return nLength;
		}
		/**
		 * Writes the same big-endian layout as Save() straight into the caller's stream. The
		 * wrapper is not closed, so the stream stays open.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveInt(SaveStream, sequence_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, sessionId_);
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
		}
		/**
		 * Allocates exactly GetLength() bytes and fills them through a big-endian ByteBuffer.
		 * GetLength and this method must therefore list the same fields in the same order, or the
		 * array overflows or ends with unwritten bytes.
		 */
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveInt(SaveStream, sequence_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, sessionId_);
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			// The wrapper is not closed, so the caller's stream stays open and positioned just
			// after the last field read.
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			// Fields are assigned one at a time. A read that fails partway leaves the earlier
			// fields overwritten and the later ones unchanged.
			sequence_ = Serializer.LoadInt(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			sessionId_ = Serializer.LoadLong(LoadStream);
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);
		}
		/**
		 * Reads one message starting at offset and returns the bytes consumed, header included
		 * when the flag is false. A caller can add the result to offset to reach the next message
		 * in the same array.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// The offset must point inside the array, so an empty array always fails here. Running
			// out of bytes later fails in the ByteBuffer reads, not in this check.
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRSessionAuthData_v1_001.Load() - Invalid value of offset" );

			// The cast binds position(int) to Buffer, whose method exists on every runtime, rather
			// than to the covariant ByteBuffer override that older runtimes lack.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRSessionAuthData_v1_001.Load() - Invalid message identifier" );
			}
			sequence_ = Serializer.LoadInt(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			sessionId_ = Serializer.LoadLong(LoadStream);
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);

			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		/**
		 * Written as the header and compared on load. Any other leading int makes Load throw
		 * before a field is touched.
		 */
		public static final int nMsgID = 190924282;
		public int sequence_;
		public long timestamp_;
		public long sessionId_;
		public int copyPreventionTag_;

	}

	public static final class HSPLSXDRServerSignInfo_v1_001 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRServerSignInfo_v1_001";
		}
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			nLength+=Serializer.GetLongLength(ID_);
			nLength+=Serializer.GetLongLength(timestamp_);
			nLength+=Serializer.GetLongLength(s_no_);
			nLength+=Serializer.GetIntLength(IDProvider_);
			nLength+=Serializer.GetLongLength(memberNo_);
			// String lengths must use the same charset as Save and Load. Otherwise multi-byte
			// characters make the count differ from the bytes written.
			nLength+=Serializer.GetStringLength(memberID_,"utf-8");
			nLength+=Serializer.GetStringLength(machineID_,"utf-8");
			nLength+=Serializer.GetIntLength(serviceID_);
			return nLength;
		}
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveLong(SaveStream, ID_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveLong(SaveStream, memberNo_);
			Serializer.SaveString(SaveStream, memberID_,"utf-8");
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveInt(SaveStream, serviceID_);
		}
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveLong(SaveStream, ID_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveLong(SaveStream, memberNo_);
			Serializer.SaveString(SaveStream, memberID_,"utf-8");
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveInt(SaveStream, serviceID_);
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			ID_ = Serializer.LoadLong(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			memberNo_ = Serializer.LoadLong(LoadStream);
			memberID_ = Serializer.LoadString(LoadStream,"utf-8");
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			serviceID_ = Serializer.LoadInt(LoadStream);
		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRServerSignInfo_v1_001.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRServerSignInfo_v1_001.Load() - Invalid message identifier" );
			}
			ID_ = Serializer.LoadLong(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			memberNo_ = Serializer.LoadLong(LoadStream);
			memberID_ = Serializer.LoadString(LoadStream,"utf-8");
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			serviceID_ = Serializer.LoadInt(LoadStream);

			// The count includes the header and the variable-length strings, so it differs between
			// messages whose memberID_ or machineID_ differ.
			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		public static final int nMsgID = 158548890;
		public long ID_;
		public long timestamp_;
		public long s_no_;
		public int IDProvider_;
		public long memberNo_;
		public String memberID_;
		public String machineID_;
		public int serviceID_;

	}

	public static final class HSPLSXDRResetDeviceReq_v1_002 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRResetDeviceReq_v1_002";
		}
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			// The nested session data sits at the same position in all five methods, and its
			// layout is the one defined by HSPLSXDRSessionAuthData_v1_001.
			nLength+=Serializer.GetMessageLength(sessionAuthData_);
			return nLength;
		}
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
		}
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			// Fills the existing sessionAuthData_ instance rather than replacing it, so the field
			// must hold an instance before loading.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRResetDeviceReq_v1_002.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRResetDeviceReq_v1_002.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);

			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		public static final int nMsgID = 210572474;
		/**
		 * Created eagerly so Load has an instance to fill.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

	}

	public static final class HSPLSXDRResetDeviceAns_v1_002 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRResetDeviceAns_v1_002";
		}
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			nLength+=Serializer.GetIntLength(retCode_);
			nLength+=Serializer.GetStringLength(retString_,"utf-8");
			nLength+=Serializer.GetStringLength(retURL_,"utf-8");
			return nLength;
		}
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_,"utf-8");
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
		}
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_,"utf-8");
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRResetDeviceAns_v1_002.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRResetDeviceAns_v1_002.Load() - Invalid message identifier" );
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");

			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		public static final int nMsgID = 229684970;
		public int retCode_;
		public String retString_;
		public String retURL_;

	}

	public static final class HSPLSXDRResetDeviceAndIDPLogInReq_v1_002 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRResetDeviceAndIDPLogInReq_v1_002";
		}
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			// The order here must match both Save methods and both Load methods: the nested
			// session data first, then the four device strings, idp_, and the three idp strings.
			nLength+=Serializer.GetMessageLength(sessionAuthData_);
			nLength+=Serializer.GetStringLength(machineID_,"utf-8");
			nLength+=Serializer.GetStringLength(deviceOS_,"utf-8");
			nLength+=Serializer.GetStringLength(deviceModel_,"utf-8");
			nLength+=Serializer.GetStringLength(telecom_,"utf-8");
			nLength+=Serializer.GetIntLength(idp_);
			nLength+=Serializer.GetStringLength(idpMemberID_,"utf-8");
			nLength+=Serializer.GetStringLength(idpMemberNO_,"utf-8");
			nLength+=Serializer.GetStringLength(idpTicket_,"utf-8");
			return nLength;
		}
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveString(SaveStream, deviceOS_,"utf-8");
			Serializer.SaveString(SaveStream, deviceModel_,"utf-8");
			Serializer.SaveString(SaveStream, telecom_,"utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_,"utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_,"utf-8");
			Serializer.SaveString(SaveStream, idpTicket_,"utf-8");
		}
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveString(SaveStream, deviceOS_,"utf-8");
			Serializer.SaveString(SaveStream, deviceModel_,"utf-8");
			Serializer.SaveString(SaveStream, telecom_,"utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_,"utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_,"utf-8");
			Serializer.SaveString(SaveStream, idpTicket_,"utf-8");
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream,"utf-8");
			telecom_ = Serializer.LoadString(LoadStream,"utf-8");
			// idp_ sits between telecom_ and idpMemberID_. Moving it changes the byte layout, so
			// data written with the old layout no longer reads correctly.
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream,"utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream,"utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream,"utf-8");
		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRResetDeviceAndIDPLogInReq_v1_002.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRResetDeviceAndIDPLogInReq_v1_002.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream,"utf-8");
			telecom_ = Serializer.LoadString(LoadStream,"utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream,"utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream,"utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream,"utf-8");

			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		public static final int nMsgID = 89014122;
		/**
		 * Created eagerly so both Load methods have an instance to fill in place.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
		public String machineID_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		public int idp_;
		public String idpMemberID_;
		public String idpMemberNO_;
		public String idpTicket_;

	}
}
