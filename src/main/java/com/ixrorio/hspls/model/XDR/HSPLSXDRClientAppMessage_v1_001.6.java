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
 * This class holds message classes. Each one writes its fields in one fixed order that GetLength,
 * both Save methods and both Load methods must share. A reader decodes only what a writer with the
 * same order produced.
 */
public class HSPLSXDRClientAppMessage_v1_001 {
	// HSPLSXDRMapppingDeviceToIdpIdAns_v1_002(장치에 맨핑된 IDP 정보 회신)
	public final static class HSPLSXDRMapppingDeviceToIdpIdAns_v1_002 implements IMessage {

		/**
		 * The identifier is written ahead of the fields unless the sub-message flag is set. On
		 * load it is compared with this value to reject a different message type.
		 */
		public static final int nMsgID = 97817498;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public HSPLSXDRMemberInfo_v1_001 memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
		public long nextAutoLogInAuthDataID_;
		public Vector nextAutoLogInAuthData_ = new Vector<>();
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;

		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdAns_v1_002";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if (!bSubMessageFlag)
				nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// This counts the element count that Save writes with SaveInt ahead of the bytes. Keep
			// it in step with that call if the count's encoding changes.
			nLength += 4;
			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());

			}

			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);

			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			// DataOutputStream keeps no buffer of its own, so bytes reach Stream as they are
			// written. Stream is neither flushed nor closed here; that stays with the caller.
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if (!bSubMessageFlag)
				SaveStream.writeInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				// The Vector is untyped, so element type is checked only at write time. By then
				// the earlier fields have already reached the stream, so a throw here leaves a
				// partial message behind.
				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

		}

		public byte[] Save() throws IOException, XDRException {
			// The buffer is sized exactly by GetLength(), so every field written below must also
			// be counted there, in the same way. A field written here but not counted there
			// overflows the ByteBuffer. A field counted there but not written leaves trailing zero
			// bytes.
			byte arBuffer[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(arBuffer);

			if (!bSubMessageFlag)
				SaveStream.putInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

			return arBuffer;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID;
			// Reading stops where this message ends, but the number of bytes consumed is not
			// reported; use the byte-array Load when the caller needs it.
			DataInputStream LoadStream = new DataInputStream(Stream);

			if (!bSubMessageFlag) {
				// readInt throws EOFException if the stream ends before four bytes arrive.
				nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			// memberInfo_ is filled in place instead of replaced, so references to it taken before
			// the load see the new values.
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// The list is cleared first so a reused instance holds only the loaded elements
			// instead of appending them to the old ones.
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				// A count of zero or below leaves the list empty, since the loop body never runs.
				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

		}

		// Returns the consumed number of bytes
		public int Load(byte[] arBuffer, int nOffset) throws IOException, XDRException {
			int nTempMsgID;
			// An offset equal to the array length is rejected too, so an empty array always throws
			// here. Reads past the end of the array raise ByteBuffer's unchecked
			// BufferUnderflowException, not XDRException.
			if (nOffset >= arBuffer.length || nOffset < 0) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(arBuffer);
			((Buffer) LoadStream).position(nOffset);
			// When this message is embedded in another, no identifier comes before its fields. The
			// reader must therefore set the same sub-message flag as the writer. Otherwise the
			// first field is read as the identifier and the load fails.
			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

			// Position counts from the start of the wrapped array, so subtracting the offset gives
			// the bytes this message used. The caller can step to whatever follows. For example,
			// offset 10 and end position 58 returns 48.
			return (LoadStream.position() - nOffset);
		}

		/**
		 * The flag defaults to false, so a newly created message writes and expects its
		 * identifier.
		 */
		private boolean bSubMessageFlag = false;

		public void SetSubMessageFlag(boolean bSubMessage) {
			bSubMessageFlag = bSubMessage;
		}

		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}

	}


	// HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001(장치에 맨핑된 IDP 정보 회신(과금용))
	public final static class HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001 implements IMessage {

		/**
		 * This class has the same field layout as the non-billing answer. Only this identifier
		 * tells the two apart on the wire, so it must stay distinct from the other message IDs.
		 */
		public static final int nMsgID = 24288522;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public HSPLSXDRMemberInfo_v1_001 memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
		public long nextAutoLogInAuthDataID_;
		public Vector nextAutoLogInAuthData_ = new Vector<>();
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;

		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if (!bSubMessageFlag)
				nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// This counts the int element count written ahead of the bytes, matching the SaveInt
			// call in both Save methods.
			nLength += 4;
			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());

			}

			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);

			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if (!bSubMessageFlag)
				SaveStream.writeInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

		}

		public byte[] Save() throws IOException, XDRException {
			// GetLength() must count exactly the fields written below, in the same order, or the
			// ByteBuffer overflows or ends with unwritten zero bytes.
			byte arBuffer[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(arBuffer);

			if (!bSubMessageFlag)
				SaveStream.putInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

			return arBuffer;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID;
			DataInputStream LoadStream = new DataInputStream(Stream);

			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// The list is cleared so a reused instance does not keep elements from an earlier
			// load.
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

		}

		// Returns the consumed number of bytes
		public int Load(byte[] arBuffer, int nOffset) throws IOException, XDRException {
			int nTempMsgID;
			// An empty array, or an offset at or past its end, throws before anything is read.
			if (nOffset >= arBuffer.length || nOffset < 0) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(arBuffer);
			((Buffer) LoadStream).position(nOffset);
			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

			return (LoadStream.position() - nOffset);
		}

		private boolean bSubMessageFlag = false;

		public void SetSubMessageFlag(boolean bSubMessage) {
			bSubMessageFlag = bSubMessage;
		}

		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}

	}

	// HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001(장치에 맨핑된 IDP 정보 요청(과금용))
	public final static class HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001 implements IMessage {

		/**
		 * Fields go on the wire in declared order, starting with the embedded session data. All
		 * four read and write methods and GetLength must keep that order.
		 */
		public static final int nMsgID = 139861258;
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
		public String machineID_;
		public int idp_;
		public String idpMemberID_;
		public String idpMemberNO_;
		public String idpTicket_;

		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001";
		}

		public int GetLength() throws XDRException {
			int nLength = 0;

			if (!bSubMessageFlag)
				nLength += Serializer.GetIntLength(nMsgID);

			// The embedded session data is counted through its own length, so changes to that
			// message change this one's size too.
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetIntLength(idp_);
			nLength += Serializer.GetStringLength(idpMemberID_, "utf-8");
			nLength += Serializer.GetStringLength(idpMemberNO_, "utf-8");
			nLength += Serializer.GetStringLength(idpTicket_, "utf-8");

			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if (!bSubMessageFlag)
				SaveStream.writeInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");

		}

		public byte[] Save() throws IOException, XDRException {
			// The buffer is sized from GetLength(), so any field added below must be counted there
			// as well.
			byte arBuffer[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(arBuffer);

			if (!bSubMessageFlag)
				SaveStream.putInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");

			return arBuffer;
		}

		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID;
			DataInputStream LoadStream = new DataInputStream(Stream);

			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");

		}

		// Returns the consumed number of bytes
		public int Load(byte[] arBuffer, int nOffset) throws IOException, XDRException {
			int nTempMsgID;
			// An offset equal to the array length is rejected, so an empty array always throws.
			if (nOffset >= arBuffer.length || nOffset < 0) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(arBuffer);
			((Buffer) LoadStream).position(nOffset);
			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");

			return (LoadStream.position() - nOffset);
		}

		private boolean bSubMessageFlag = false;

		public void SetSubMessageFlag(boolean bSubMessage) {
			bSubMessageFlag = bSubMessage;
		}

		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}

	}



}
