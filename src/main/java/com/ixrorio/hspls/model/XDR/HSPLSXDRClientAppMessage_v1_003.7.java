package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Vector;

/**
 * Holder for the v1_003 client messages. Each nested class has one fixed field order, and
 * GetLength, both Save methods and both Load methods must list the same fields in that order,
 * because Load reads fields back purely by position.
 */
public class HSPLSXDRClientAppMessage_v1_003 {

    //
    ///////////////////////////////////////////////////////////////////////////
    // ImportByOAuth API
    // HSPLSXDRImportByOAuthReq_v1_003
    public static final class HSPLSXDRImportByOAuthReq_v1_003 implements IMessage
    {
        public static final int nMsgID = 263928410;
        public String GetName() { return "HSPLSXDRImportByOAuthReq_v1_003"; }
        /**
         * Must stay equal to nMsgID; the constant, not this method, is what Save writes and Load
         * checks.
         */
        public int GetID() { return 263928410; }

        // Fields
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
        public String machineID_;
        public String mac_;
        public String udid_;
        public int oAuthProvider_;
        public HSPLSXDROAuthData_v1_003 oAuthData_ = new HSPLSXDROAuthData_v1_003();
        public String deviceOS_;
        public String deviceModel_;
        public String telecom_;
        public int osType_;
        public HashMap biData_ = new HashMap();

        private boolean bSubMessageFlag = false;


        public int GetLength() throws XDRException
        {
            int nLength = 0;

            // With the sub-message flag set, the 4-byte ID is neither counted, written nor
            // expected, so sender and receiver must use the same setting.
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(nMsgID);
            nLength += Serializer.GetMessageLength(sessionAuthData_);
            nLength += Serializer.GetStringLength(machineID_, "utf-8");
            nLength += Serializer.GetStringLength(mac_, "utf-8");
            nLength += Serializer.GetStringLength(udid_, "utf-8");
            nLength += Serializer.GetIntLength(oAuthProvider_);
            nLength += Serializer.GetMessageLength(oAuthData_);
            nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
            nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
            nLength += Serializer.GetStringLength(telecom_, "utf-8");
            nLength += Serializer.GetIntLength(osType_);

            // biData_
            Vector vecKeys_biData_ = new Vector(this.biData_.keySet());
            int biData__ItemCount = vecKeys_biData_.size();
            // Fixed 4 bytes for the pair count that Save writes with SaveInt; two pairs, for
            // example, cost 4 plus the lengths of the four strings.
            nLength += 4;
            for(int i=0; i<biData__ItemCount; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = this.biData_.get(objKey);

                // A null key or null value also fails, since null is never an instance of String;
                // Save() calls GetLength first, so a bad map is rejected before its array is
                // allocated.
                if(objKey instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.GetLength() - Invalid key type. Key must be String.");
                nLength += Serializer.GetStringLength((String)objKey, "utf-8");

                if(objValue instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.GetLength() - Invalid value type. Value must be String.");
                nLength += Serializer.GetStringLength((String)objValue, "utf-8");
            }
            // biData_

            return nLength;
        }

        @Override
        public void Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream(Stream);

            if(!bSubMessageFlag)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, mac_, "utf-8");
            Serializer.SaveString(SaveStream, udid_, "utf-8");
            Serializer.SaveInt(SaveStream, oAuthProvider_);
            Serializer.SaveMessage(SaveStream, oAuthData_);
            Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
            Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
            Serializer.SaveString(SaveStream, telecom_, "utf-8");
            Serializer.SaveInt(SaveStream, osType_);

            // biData_
            Vector vecKeys_biData_ = new Vector(this.biData_.keySet());
            int biData__ItemCount = vecKeys_biData_.size();
            Serializer.SaveInt(SaveStream, biData__ItemCount);
            for(int i=0; i<biData__ItemCount; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = this.biData_.get(objKey);

                // When this throws, the message ID and every field before biData_ have already
                // been written to the stream.
                if(objKey instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Save() - Invalid key type. Key must be String.");
                Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

                if(objValue instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Save() - Invalid value type. Value must be String.");
                Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
            }
            // biData_
        }

        @Override
        public byte[] Save() throws IOException, XDRException
        {
            // The array is sized exactly by GetLength(), so every field written below must be
            // counted there the same way, or the ByteBuffer puts throw BufferOverflowException or
            // leave unwritten trailing bytes.
            byte[] Stream = new byte[GetLength()];

            // ByteBuffer.wrap starts in big-endian order, the same order DataOutputStream uses, so
            // both Save methods produce the same ID bytes.
            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

            if(!bSubMessageFlag)
                SaveStream.putInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, mac_, "utf-8");
            Serializer.SaveString(SaveStream, udid_, "utf-8");
            Serializer.SaveInt(SaveStream, oAuthProvider_);
            Serializer.SaveMessage(SaveStream, oAuthData_);
            Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
            Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
            Serializer.SaveString(SaveStream, telecom_, "utf-8");
            Serializer.SaveInt(SaveStream, osType_);

            // biData_
            Vector vecKeys_biData_ = new Vector(this.biData_.keySet());
            int biData__ItemCount = vecKeys_biData_.size();
            Serializer.SaveInt(SaveStream, biData__ItemCount);
            for(int i=0; i<biData__ItemCount; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = this.biData_.get(objKey);

                if(objKey instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Save() - Invalid key type. Key must be String.");
                Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

                if(objValue instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Save() - Invalid value type. Value must be String.");
                Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
            }
            // biData_

            return Stream;
        }

        @Override
        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);

            // The ID is checked before any field is assigned, so a mismatch leaves the object
            // unchanged; a stream that ends before the ID throws EOFException.
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if(nMsgID != nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            mac_ = Serializer.LoadString(LoadStream, "utf-8");
            udid_ = Serializer.LoadString(LoadStream, "utf-8");
            oAuthProvider_ = Serializer.LoadInt(LoadStream);
            Serializer.LoadMessage(LoadStream, oAuthData_);
            deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
            telecom_ = Serializer.LoadString(LoadStream, "utf-8");
            osType_ = Serializer.LoadInt(LoadStream);
            // Old entries are dropped before reading, so if a read fails partway through the loop
            // the map holds only the pairs read so far.
            this.biData_.clear();

            // biData_
            int biData__ItemCount = Serializer.LoadInt(LoadStream);
            // A count of zero or less reads no pairs; a key repeated on the wire overwrites the
            // earlier value, leaving fewer entries than the count.
            for(int i=0; i<biData__ItemCount; i++)
            {
                String KeyItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                String ValueItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                this.biData_.put(KeyItem, ValueItem);
            }
            // biData_
        }

        /**
         * Reads one message starting at offset and returns how many bytes it used, so a caller can
         * step to whatever follows it in the array.
         */
        @Override
        public int Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            // Offset must lie in [0, Stream.length), so an empty array always fails here; a
            // truncated array fails later with an unchecked BufferUnderflowException from the
            // ByteBuffer reads, not with XDRException.
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Load() - Invalid value of offset");

            // Positioning goes through Buffer so the call binds to Buffer.position(int), which
            // Java 8 runtimes also provide; the ByteBuffer itself keeps the whole array, so reads
            // may run past the message.
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);

            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if(nMsgID != nTempMsgID)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            mac_ = Serializer.LoadString(LoadStream, "utf-8");
            udid_ = Serializer.LoadString(LoadStream, "utf-8");
            oAuthProvider_ = Serializer.LoadInt(LoadStream);
            Serializer.LoadMessage(LoadStream, oAuthData_);
            deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
            telecom_ = Serializer.LoadString(LoadStream, "utf-8");
            osType_ = Serializer.LoadInt(LoadStream);
            this.biData_.clear();

            // biData_
            int biData__ItemCount = Serializer.LoadInt(LoadStream);
            for(int i=0; i<biData__ItemCount; i++)
            {
                String KeyItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                String ValueItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                this.biData_.put(KeyItem, ValueItem);
            }
            // biData_

            return LoadStream.position() - offset;
        }

        /**
         * Set this before calling GetLength, Save or Load; flipping it between GetLength and
         * Save() changes the size by the ID's 4 bytes and the array no longer fits.
         */
        public void SetSubMessageFlag(boolean bSubMessageFlag_Set)
        {
            bSubMessageFlag = bSubMessageFlag_Set;
        }

        public boolean GetSubMessageFlag()
        {
            return bSubMessageFlag;
        }

    }


    /**
     * Log-out answer; its wire order is ID, retCode_, retString_, retURL_, defaultMemberNo_,
     * defaultNickname_, defaultIDPUserID_, with the same ID and sub-message rules as the import
     * request.
     */
    public static final class HSPLSXDRLogOutAns_v1_003 implements IMessage {
        public static final int nMsgID = 139895306;

        public String GetName() {
            return "HSPLSXDRLogOutAns_v1_003";
        }

        public int GetID() {
            return 139895306;
        }

        public int retCode_;
        public String retString_;
        public String retURL_;
        public long defaultMemberNo_;
        public String defaultNickname_;
        public String defaultIDPUserID_;

        private boolean bSubMessageFlag = false;

        public int GetLength() throws XDRException {
            int nLength = 0;

            if (!bSubMessageFlag) {
                nLength += Serializer.GetIntLength(nMsgID);
            }
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            // defaultMemberNo_ is a long, so the Long variants must be used for it in all five
            // places, or every field after it is read from the wrong position.
            nLength += Serializer.GetLongLength(defaultMemberNo_);
            nLength += Serializer.GetStringLength(defaultNickname_, "utf-8");
            nLength += Serializer.GetStringLength(defaultIDPUserID_, "utf-8");

            return nLength;
        }

        @Override
        public void Save(OutputStream Stream) throws IOException, XDRException {
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if (!bSubMessageFlag) {
                SaveStream.writeInt(nMsgID);
            }
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
            Serializer.SaveLong(SaveStream, defaultMemberNo_);
            Serializer.SaveString(SaveStream, defaultNickname_, "utf-8");
            Serializer.SaveString(SaveStream, defaultIDPUserID_, "utf-8");
        }

        @Override
        public byte[] Save() throws IOException, XDRException {
            byte[] Stream = new byte[GetLength()];

            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if (!bSubMessageFlag) {
                SaveStream.putInt(nMsgID);
            }
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
            Serializer.SaveLong(SaveStream, defaultMemberNo_);
            Serializer.SaveString(SaveStream, defaultNickname_, "utf-8");
            Serializer.SaveString(SaveStream, defaultIDPUserID_, "utf-8");

            return Stream;
        }

        @Override
        public void Load(InputStream Stream) throws IOException, XDRException {
            DataInputStream LoadStream = new DataInputStream(Stream);

            if (!bSubMessageFlag) {
                int nTempMsgID = LoadStream.readInt();
                if (nMsgID != nTempMsgID) {
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
                }
            }
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
            defaultMemberNo_ = Serializer.LoadLong(LoadStream);
            defaultNickname_ = Serializer.LoadString(LoadStream, "utf-8");
            defaultIDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
        }

        @Override
        public int Load(byte[] Stream, int offset) throws IOException, XDRException {
            if (offset >= Stream.length || offset < 0) {
                throw new XDRException("HSPLSXDRLogOutAns_v1_003.Load() - Invalid value of offset");
            }

            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);

            if (!bSubMessageFlag) {
                int nTempMsgID = LoadStream.getInt();
                if (nMsgID != nTempMsgID) {
                    throw new XDRException("HSPLSXDRLogOutAns_v1_003.Load() - Invalid message identifier");
                }
            }
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
            defaultMemberNo_ = Serializer.LoadLong(LoadStream);
            defaultNickname_ = Serializer.LoadString(LoadStream, "utf-8");
            defaultIDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");

            return LoadStream.position() - offset;
        }


        public void SetSubMessageFlag(boolean bSubMessageFlag_Set) {
            bSubMessageFlag = bSubMessageFlag_Set;
        }

        public boolean GetSubMessageFlag() {
            return bSubMessageFlag;
        }
    }

    /**
     * Log-out request whose body is only the session auth data, so its length is the 4-byte ID,
     * unless flagged as a sub-message, plus that nested message.
     */
    public static final class HSPLSXDRLogOutReq_v1_003 implements IMessage {
        public static final int nMsgID = 166991338;

        public String GetName() {
            return "HSPLSXDRLogOutReq_v1_003";
        }

        public int GetID() {
            return 166991338;
        }

        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();

        private boolean bSubMessageFlag = false;

        public int GetLength() throws XDRException {
            int nLength = 0;

            if (!bSubMessageFlag) {
                nLength += Serializer.GetIntLength(nMsgID);
            }
            nLength += Serializer.GetMessageLength(sessionAuthData_);

            return nLength;
        }

        @Override
        public void Save(OutputStream Stream) throws IOException, XDRException {
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if (!bSubMessageFlag) {
                SaveStream.writeInt(nMsgID);
            }
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
        }

        @Override
        public byte[] Save() throws IOException, XDRException {
            byte[] Stream = new byte[GetLength()];

            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if (!bSubMessageFlag) {
                SaveStream.putInt(nMsgID);
            }
            Serializer.SaveMessage(SaveStream, sessionAuthData_);

            return Stream;
        }

        @Override
        public void Load(InputStream Stream) throws IOException, XDRException {
            DataInputStream LoadStream = new DataInputStream(Stream);

            if (!bSubMessageFlag) {
                int nTempMsgID = LoadStream.readInt();
                if (nMsgID != nTempMsgID) {
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
                }
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
        }

        @Override
        public int Load(byte[] Stream, int offset) throws IOException, XDRException {
            if (offset >= Stream.length || offset < 0) {
                throw new XDRException("HSPLSXDRLogOutReq_v1_003.Load() - Invalid value of offset");
            }

            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);

            if (!bSubMessageFlag) {
                int nTempMsgID = LoadStream.getInt();
                if (nMsgID != nTempMsgID) {
                    throw new XDRException("HSPLSXDRLogOutReq_v1_003.Load() - Invalid message identifier");
                }
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);

            return LoadStream.position() - offset;
        }


        public void SetSubMessageFlag(boolean bSubMessageFlag_Set) {
            bSubMessageFlag = bSubMessageFlag_Set;
        }

        public boolean GetSubMessageFlag() {
            return bSubMessageFlag;
        }
    }
}
