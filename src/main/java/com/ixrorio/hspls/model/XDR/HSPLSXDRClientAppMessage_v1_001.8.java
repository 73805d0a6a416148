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
 * Groups versioned client/app messages. Each nested class writes its fields in one fixed order,
 * and GetLength, both Save forms and both Load forms must list the same fields in the same order,
 * or the other side decodes shifted data.
 */
public class HSPLSXDRClientAppMessage_v1_001 {
	/**
	 * Request whose body is the nested key info, the service ID, three UTF-8 strings and the OS
	 * type byte, in that order.
	 */
	final public static class HSPLSXDRRegClientSessionKeyReq_v1_002 implements IMessage {
		final public static int nMsgID = 71864122;
		public HSPLSXDRDataTypeAESKeyInfo_v1_001 clientSessonKey_;
		public int serviceID_;
		public String machineID_;
		public String mac_;
		public String udid_;
		public byte osType_;
		private boolean bSubMessageFlag = false;
		/**
		 * The key object is created up front because LoadMessage fills an existing instance rather
		 * than returning one, so it must not be null when Load runs.
		 */
		public HSPLSXDRRegClientSessionKeyReq_v1_002() {
			clientSessonKey_ = new HSPLSXDRDataTypeAESKeyInfo_v1_001();
		}
		public int GetID() { return	HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID; }
		public String GetName() { return "HSPLSXDRRegClientSessionKeyReq_v1_002"; }
		/**
		 * Counts the 4-byte message ID only when this message travels on its own. The byte[] Save
		 * sizes its array from this total, so it must match what Save writes exactly.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;
			if(!bSubMessageFlag) {
				nLength += Serializer.GetIntLength(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID);
			}
			nLength += Serializer.GetMessageLength(clientSessonKey_);
			nLength += Serializer.GetIntLength(serviceID_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetStringLength(mac_, "utf-8");
			nLength += Serializer.GetStringLength(udid_, "utf-8");
			nLength += Serializer.GetByteLength(osType_);
			return nLength;
		}
		/**
		 * DataOutputStream writes big-endian, the same as the default order of the ByteBuffer in
		 * Save(), so both Save forms produce the same bytes.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag) {
				SaveStream.writeInt(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID);
			}
			Serializer.SaveMessage(SaveStream, clientSessonKey_);
			Serializer.SaveInt(SaveStream, serviceID_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, mac_, "utf-8");
			Serializer.SaveString(SaveStream, udid_, "utf-8");
			Serializer.SaveByte(SaveStream, osType_);

		}
		/**
		 * The array is exactly GetLength() bytes. A field added here but not to GetLength makes
		 * the ByteBuffer put throw on overflow instead of truncating.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream = new byte[this.GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag) {
				SaveStream.putInt(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID);
			}
			Serializer.SaveMessage(SaveStream, clientSessonKey_);
			Serializer.SaveInt(SaveStream, serviceID_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, mac_, "utf-8");
			Serializer.SaveString(SaveStream, udid_, "utf-8");
			Serializer.SaveByte(SaveStream, osType_);
			return Stream;
		}
		/**
		 * Unlike the byte[] form, this returns no byte count. The stream is left just after the
		 * last field read.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.readInt();
				if(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, clientSessonKey_);
			serviceID_ = Serializer.LoadInt(LoadStream);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			mac_ = Serializer.LoadString(LoadStream, "utf-8");
			udid_ = Serializer.LoadString(LoadStream, "utf-8");
			osType_ = Serializer.LoadByte(LoadStream);
		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			// An offset equal to the array length is rejected too. A buffer that is too short past
			// a valid offset is not caught here, only by the reads that follow.
			if(offset >= Stream.length || offset < 0) {
				throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_002.Load() - Invalid value of offset");
			}
			// Calling position through Buffer on the next line keeps the call valid on runtimes
			// whose ByteBuffer has no position(int) override of its own.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);

			// A sub-message carries no ID. Reader and writer must set the same flag, or the first
			// four bytes are taken as data or as a wrong ID.
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.getInt();
				if(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_002.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, clientSessonKey_);
			serviceID_ = Serializer.LoadInt(LoadStream);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			mac_ = Serializer.LoadString(LoadStream, "utf-8");
			udid_ = Serializer.LoadString(LoadStream, "utf-8");
			osType_ = Serializer.LoadByte(LoadStream);
			// Returns the bytes consumed so the caller can step to the next item in the same
			// array, e.g. starting at offset 16 and ending at position 60 gives 44.
			return ( LoadStream.position() - offset );
		}
		/**
		 * The enclosing message sets this before Save or Load when this one is embedded. It
		 * changes both GetLength and the byte layout.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
	};
	/**
	 * Reply with no nested message fields, so no constructor is needed. The string
	 * lastLoggedInIdpId_ sits between two ints, so the order must be kept exactly.
	 */
	final public static class HSPLSXDRRegClientSessionKeyAns_v1_002 implements IMessage {
		final public static int nMsgID = 250256762;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public int copyPreventionTag_;
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;

		private boolean bSubMessageFlag = false;
		public int GetID() { return	HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID; }
		public String GetName() { return "HSPLSXDRRegClientSessionKeyAns_v1_002"; }
		public int GetLength() throws XDRException {
			int nLength = 0;
			if(!bSubMessageFlag) {
				nLength += Serializer.GetIntLength(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID);
			}
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetIntLength(copyPreventionTag_);
			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);
			return nLength;
		}
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag) {
				SaveStream.writeInt(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

		}
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream = new byte[this.GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag) {
				SaveStream.putInt(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException {
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.readInt();
				if(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			if(offset >= Stream.length || offset < 0) {
				throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);

			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.getInt();
				if(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_002.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			return ( LoadStream.position() - offset );
		}
		public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
	};


	/**
	 * Reply whose last field is a count-prefixed list of Byte objects.
	 */
	final public static class HSPLSXDRResetDeviceAndIDPLogInAns_v1_002 implements IMessage {
		final public static int nMsgID = 249101018;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public HSPLSXDRMemberInfo_v1_001 memberInfo_;
		public long nextAutoLogInAuthDataID_;
		public Vector nextAutoLogInAuthData_;

		private boolean bSubMessageFlag = false;
		/**
		 * memberInfo_ is filled in place by LoadMessage, and the Vector is cleared and refilled by
		 * Load, so neither may be null.
		 */
		public HSPLSXDRResetDeviceAndIDPLogInAns_v1_002() {
			memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
			nextAutoLogInAuthData_ = new Vector();
		}
		public int GetID() { return	HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID; }
		public String GetName() { return "HSPLSXDRResetDeviceAndIDPLogInAns_v1_002"; }
		public int GetLength() throws XDRException {
			int nLength = 0;
			if(!bSubMessageFlag) {
				nLength += Serializer.GetIntLength(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID);
			}
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// nextAutoLogInAuthData_
			nLength += 4;	// 4 Byte for Array Count
			// Every element must be a Byte. Any other type, including null, throws here. Because
			// the byte[] Save calls GetLength first, it fails before writing anything.
			for(int i=0;i<nextAutoLogInAuthData_.size();i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);
		     	if(obj instanceof Byte) {		// Array Element Type - Byte
		     		nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
				}
				else {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			return nLength;
		}
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag) {
				SaveStream.writeInt(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			// nextAutoLogInAuthData_
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());	// Save Array Count
			for(int i=0;i<nextAutoLogInAuthData_.size();i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);
		     	if(obj instanceof Byte) {		// Array Element Type - Byte
		     		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				}
				else {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}

		}
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream = new byte[this.GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag) {
				SaveStream.putInt(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			// nextAutoLogInAuthData_
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());	// Save Array Count
			for(int i=0;i<nextAutoLogInAuthData_.size();i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);
		     	if(obj instanceof Byte) {		// Array Element Type - Byte
		     		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				}
				else {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			return Stream;
		}
		public void Load(InputStream Stream) throws IOException, XDRException {
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.readInt();
				if(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// nextAutoLogInAuthData_
			nextAutoLogInAuthData_.clear();
			// The count comes straight from the input. Zero or a negative value leaves the list
			// empty. A count larger than the remaining bytes makes the element loop read past the
			// end of the data.
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i=0;i<nextAutoLogInAuthData__ItemCount;i++) {				
	     		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
	     		nextAutoLogInAuthData_.addElement(Item);		
			}

		}
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			if(offset >= Stream.length || offset < 0) {
				throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);

			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.getInt();
				if(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// nextAutoLogInAuthData_
			nextAutoLogInAuthData_.clear();
			// Same count rule as the stream form. Any count that is zero or negative yields an
			// empty list, and the returned length then covers only the 4-byte count after the
			// long.
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i=0;i<nextAutoLogInAuthData__ItemCount;i++) {				
	     		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
	     		nextAutoLogInAuthData_.addElement(Item);		
			}
			return ( LoadStream.position() - offset );
		}
		public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
	};
}
