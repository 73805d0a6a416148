package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * XDR message classes for client app requests and responses.
 */
public class HSPLSXDRClientAppMessage_v1_003
{
    /**
     * Request that carries a client session key plus device identifiers. The wire order is key,
     * serviceID_, machineID_, mac_, udid_, osType_. GetLength, both Save overloads and both Load
     * overloads must list the fields in exactly this order, or the peer misreads every field that
     * follows.
     */
    public static final class HSPLSXDRRegClientSessionKeyReq_v1_003
            implements
                IMessage
    {
        /**
         * Must equal the literal identifier used in GetID, GetLength, Save and Load. Changing one
         * without the others makes the identifier check on load reject this class's own output.
         */
        public static final int nMsgID = 124414282;
        public HSPLSXDRDataTypeAESKeyInfo_v1_003 clientSessonKey_;
        public int serviceID_;
        public String machineID_;
        public String mac_;
        public String udid_;
        public int osType_;
        /**
         * When true, the four-byte message identifier is neither written nor expected. The writer
         * and the reader of the same bytes must agree on this flag.
         */
        private boolean bSubMessageFlag;

        public HSPLSXDRRegClientSessionKeyReq_v1_003()
        {
            bSubMessageFlag = false;
            // Created up front so that length, save and load always have an instance to work on.
            // Load fills this existing object rather than replacing it.
            clientSessonKey_ = new HSPLSXDRDataTypeAESKeyInfo_v1_003();
        }

        public int GetID()
        {
            return 124414282;
        }

        public String GetName()
        {
            return "HSPLSXDRRegClientSessionKeyReq_v1_003";
        }

        /**
         * Size in bytes of what Save produces under the current flag. Save() allocates exactly
         * this much, so a field that is written but not counted here overflows the array.
         */
        public int GetLength() throws XDRException
        {
            int nLength = 0;
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(124414282);
            nLength += Serializer.GetMessageLength(clientSessonKey_);
            nLength += Serializer.GetIntLength(serviceID_);
            nLength += Serializer.GetStringLength(machineID_, "utf-8");
            nLength += Serializer.GetStringLength(mac_, "utf-8");
            nLength += Serializer.GetStringLength(udid_, "utf-8");
            nLength += Serializer.GetIntLength(osType_);
            return nLength;
        }

        public void Save(OutputStream Stream) throws IOException, XDRException
        {
            // DataOutputStream adds no buffering, so nothing is left pending when this wrapper
            // goes out of scope. The caller keeps ownership of Stream, including closing it.
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if(!bSubMessageFlag)
                SaveStream.writeInt(124414282);
            Serializer.SaveMessage(SaveStream, clientSessonKey_);
            Serializer.SaveInt(SaveStream, serviceID_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, mac_, "utf-8");
            Serializer.SaveString(SaveStream, udid_, "utf-8");
            Serializer.SaveInt(SaveStream, osType_);
        }

        public byte[] Save() throws IOException, XDRException
        {
            // The array has no slack. If GetLength undercounts, a put throws
            // BufferOverflowException; if it overcounts, the returned array ends in unused zero
            // bytes.
            byte Stream[] = new byte[GetLength()];
            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if(!bSubMessageFlag)
                SaveStream.putInt(124414282);
            Serializer.SaveMessage(SaveStream, clientSessonKey_);
            Serializer.SaveInt(SaveStream, serviceID_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, mac_, "utf-8");
            Serializer.SaveString(SaveStream, udid_, "utf-8");
            Serializer.SaveInt(SaveStream, osType_);
            return Stream;
        }

        public void Load(InputStream Stream) throws IOException, XDRException
        {
            // Fields are assigned as they are read. An exception midway leaves the earlier fields
            // updated and the later ones holding their old values. A stream that ends early fails
            // with EOFException from DataInputStream.
            DataInputStream LoadStream = new DataInputStream(Stream);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                // A mismatch rejects data meant for another message type before any field is
                // touched.
                if(124414282 != nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, clientSessonKey_);
            serviceID_ = Serializer.LoadInt(LoadStream);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            mac_ = Serializer.LoadString(LoadStream, "utf-8");
            udid_ = Serializer.LoadString(LoadStream, "utf-8");
            osType_ = Serializer.LoadInt(LoadStream);
        }

        /**
         * Reads from offset and returns the number of bytes consumed. For example, offset 10 and a
         * final position of 58 give 48, so the caller can step to the next message in the same
         * array.
         */
        public int Load(byte Stream[], int offset) throws IOException, XDRException
        {
            // An offset equal to the length is rejected too, so an empty array always throws, even
            // when the flag is set.
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_003.Load() - Invalid value of offset");
            // The following position call goes through Buffer to avoid the covariant ByteBuffer
            // override added in later JDKs, so the compiled call also links on older runtimes.
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(!bSubMessageFlag)
            {
                // ByteBuffer is big-endian by default, which matches DataOutputStream.writeInt.
                // With fewer than four bytes remaining this throws BufferUnderflowException, which
                // is unchecked and not an XDRException.
                int nTempMsgID = LoadStream.getInt();
                if(124414282 != nTempMsgID)
                    throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_003.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, clientSessonKey_);
            serviceID_ = Serializer.LoadInt(LoadStream);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            mac_ = Serializer.LoadString(LoadStream, "utf-8");
            udid_ = Serializer.LoadString(LoadStream, "utf-8");
            osType_ = Serializer.LoadInt(LoadStream);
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
     * Answer to a device reset request. The wire order is retCode_, retString_, retURL_, and every
     * length, save and load method here must follow it.
     */
    public static final class HSPLSXDRResetDeviceAns_v1_003 implements IMessage
    {
        public static final int nMsgID = 229684986;
        public int retCode_;
        public String retString_;
        public String retURL_;
        private boolean bSubMessageFlag;

        public HSPLSXDRResetDeviceAns_v1_003()
        {
            bSubMessageFlag = false;
        }

        public int GetID()
        {
            return 229684986;
        }

        public String GetName()
        {
            return "HSPLSXDRResetDeviceAns_v1_003";
        }

        public int GetLength() throws XDRException
        {
            int nLength = 0;
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(229684986);
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            return nLength;
        }

        public void Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if(!bSubMessageFlag)
                SaveStream.writeInt(229684986);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
        }

        public byte[] Save() throws IOException, XDRException
        {
            byte Stream[] = new byte[GetLength()];
            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if(!bSubMessageFlag)
                SaveStream.putInt(229684986);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
            return Stream;
        }

        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if(229684986 != nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
        }

        public int Load(byte Stream[], int offset) throws IOException, XDRException
        {
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRResetDeviceAns_v1_003.Load() - Invalid value of offset");
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if(229684986 != nTempMsgID)
                    throw new XDRException("HSPLSXDRResetDeviceAns_v1_003.Load() - Invalid message identifier");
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
            return bSubMessageFlag;
        }
    }

    /**
     * Device reset request. The wire order is session auth data, then machineID_, mac_, udid_. The
     * identifier strings appear in the same order as in the session key request, so both layouts
     * should change together if they are meant to stay aligned.
     */
    public static final class HSPLSXDRResetDeviceReq_v1_003 implements IMessage
    {
        public static final int nMsgID = 29095850;
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_;
        public String machineID_;
        public String mac_;
        public String udid_;
        private boolean bSubMessageFlag;

        public HSPLSXDRResetDeviceReq_v1_003()
        {
            bSubMessageFlag = false;
            // Created up front so that LoadMessage has an instance to fill and GetMessageLength
            // never receives null.
            sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
        }

        public int GetID()
        {
            return 29095850;
        }

        public String GetName()
        {
            return "HSPLSXDRResetDeviceReq_v1_003";
        }

        public int GetLength() throws XDRException
        {
            int nLength = 0;
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(29095850);
            nLength += Serializer.GetMessageLength(sessionAuthData_);
            nLength += Serializer.GetStringLength(machineID_, "utf-8");
            nLength += Serializer.GetStringLength(mac_, "utf-8");
            nLength += Serializer.GetStringLength(udid_, "utf-8");
            return nLength;
        }

        public void Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if(!bSubMessageFlag)
                SaveStream.writeInt(29095850);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, mac_, "utf-8");
            Serializer.SaveString(SaveStream, udid_, "utf-8");
        }

        public byte[] Save() throws IOException, XDRException
        {
            byte Stream[] = new byte[GetLength()];
            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if(!bSubMessageFlag)
                SaveStream.putInt(29095850);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, mac_, "utf-8");
            Serializer.SaveString(SaveStream, udid_, "utf-8");
            return Stream;
        }

        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if(29095850 != nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            mac_ = Serializer.LoadString(LoadStream, "utf-8");
            udid_ = Serializer.LoadString(LoadStream, "utf-8");
        }

        public int Load(byte Stream[], int offset) throws IOException, XDRException
        {
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRResetDeviceReq_v1_003.Load() - Invalid value of offset");
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if(29095850 != nTempMsgID)
                    throw new XDRException("HSPLSXDRResetDeviceReq_v1_003.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            mac_ = Serializer.LoadString(LoadStream, "utf-8");
            udid_ = Serializer.LoadString(LoadStream, "utf-8");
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
     * Server-signed identity record. The wire order is ID_, timestamp_, s_no_, IDProvider_,
     * memberNo_, memberID_, machineID_, serviceID_. Longs and ints are not interchangeable here,
     * because the reader takes each width from this order.
     */
    public static final class HSPLSXDRServerSignInfo_v1_003 implements IMessage
    {
        public static final int nMsgID = 247025290;
        public long ID_;
        public long timestamp_;
        public long s_no_;
        public int IDProvider_;
        public long memberNo_;
        public String memberID_;
        public String machineID_;
        public int serviceID_;
        private boolean bSubMessageFlag;

        public HSPLSXDRServerSignInfo_v1_003()
        {
            bSubMessageFlag = false;
        }

        public int GetID()
        {
            return 247025290;
        }

        public String GetName()
        {
            return "HSPLSXDRServerSignInfo_v1_003";
        }

        public int GetLength() throws XDRException
        {
            int nLength = 0;
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(247025290);
            nLength += Serializer.GetLongLength(ID_);
            nLength += Serializer.GetLongLength(timestamp_);
            nLength += Serializer.GetLongLength(s_no_);
            nLength += Serializer.GetIntLength(IDProvider_);
            nLength += Serializer.GetLongLength(memberNo_);
            nLength += Serializer.GetStringLength(memberID_, "utf-8");
            nLength += Serializer.GetStringLength(machineID_, "utf-8");
            nLength += Serializer.GetIntLength(serviceID_);
            return nLength;
        }

        public void Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if(!bSubMessageFlag)
                SaveStream.writeInt(247025290);
            Serializer.SaveLong(SaveStream, ID_);
            Serializer.SaveLong(SaveStream, timestamp_);
            Serializer.SaveLong(SaveStream, s_no_);
            Serializer.SaveInt(SaveStream, IDProvider_);
            Serializer.SaveLong(SaveStream, memberNo_);
            Serializer.SaveString(SaveStream, memberID_, "utf-8");
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveInt(SaveStream, serviceID_);
        }

        public byte[] Save() throws IOException, XDRException
        {
            byte Stream[] = new byte[GetLength()];
            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if(!bSubMessageFlag)
                SaveStream.putInt(247025290);
            Serializer.SaveLong(SaveStream, ID_);
            Serializer.SaveLong(SaveStream, timestamp_);
            Serializer.SaveLong(SaveStream, s_no_);
            Serializer.SaveInt(SaveStream, IDProvider_);
            Serializer.SaveLong(SaveStream, memberNo_);
            Serializer.SaveString(SaveStream, memberID_, "utf-8");
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveInt(SaveStream, serviceID_);
            return Stream;
        }

        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if(247025290 != nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            ID_ = Serializer.LoadLong(LoadStream);
            timestamp_ = Serializer.LoadLong(LoadStream);
            s_no_ = Serializer.LoadLong(LoadStream);
            IDProvider_ = Serializer.LoadInt(LoadStream);
            memberNo_ = Serializer.LoadLong(LoadStream);
            memberID_ = Serializer.LoadString(LoadStream, "utf-8");
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            serviceID_ = Serializer.LoadInt(LoadStream);
        }

        public int Load(byte Stream[], int offset) throws IOException, XDRException
        {
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRServerSignInfo_v1_003.Load() - Invalid value of offset");
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if(247025290 != nTempMsgID)
                    throw new XDRException("HSPLSXDRServerSignInfo_v1_003.Load() - Invalid message identifier");
            }
            ID_ = Serializer.LoadLong(LoadStream);
            timestamp_ = Serializer.LoadLong(LoadStream);
            s_no_ = Serializer.LoadLong(LoadStream);
            IDProvider_ = Serializer.LoadInt(LoadStream);
            memberNo_ = Serializer.LoadLong(LoadStream);
            memberID_ = Serializer.LoadString(LoadStream, "utf-8");
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            serviceID_ = Serializer.LoadInt(LoadStream);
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
     * Session auth block. Its wire order differs from the declaration order: sequence_,
     * timestamp_, sessionId_, and copyPreventionTag_ last. Follow the wire order, not the field
     * declarations, when editing any of the methods.
     */
    public static final class HSPLSXDRSessionAuthData_v1_003 implements IMessage
    {
        public static final int nMsgID = 23152074;
        public int copyPreventionTag_;
        public int sequence_;
        public long timestamp_;
        public long sessionId_;
        private boolean bSubMessageFlag;

        public HSPLSXDRSessionAuthData_v1_003()
        {
            bSubMessageFlag = false;
        }

        public int GetID()
        {
            return 23152074;
        }

        public String GetName()
        {
            return "HSPLSXDRSessionAuthData_v1_003";
        }

        public int GetLength() throws XDRException
        {
            int nLength = 0;
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(23152074);
            // copyPreventionTag_ is counted last here to match its position in Save and Load.
            nLength += Serializer.GetIntLength(sequence_);
            nLength += Serializer.GetLongLength(timestamp_);
            nLength += Serializer.GetLongLength(sessionId_);
            nLength += Serializer.GetIntLength(copyPreventionTag_);
            return nLength;
        }

        public void Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream(Stream);
            if(!bSubMessageFlag)
                SaveStream.writeInt(23152074);
            Serializer.SaveInt(SaveStream, sequence_);
            Serializer.SaveLong(SaveStream, timestamp_);
            Serializer.SaveLong(SaveStream, sessionId_);
            Serializer.SaveInt(SaveStream, copyPreventionTag_);
        }

        public byte[] Save() throws IOException, XDRException
        {
            byte Stream[] = new byte[GetLength()];
            ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if(!bSubMessageFlag)
                SaveStream.putInt(23152074);
            Serializer.SaveInt(SaveStream, sequence_);
            Serializer.SaveLong(SaveStream, timestamp_);
            Serializer.SaveLong(SaveStream, sessionId_);
            Serializer.SaveInt(SaveStream, copyPreventionTag_);
            return Stream;
        }

        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if(23152074 != nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            sequence_ = Serializer.LoadInt(LoadStream);
            timestamp_ = Serializer.LoadLong(LoadStream);
            sessionId_ = Serializer.LoadLong(LoadStream);
            copyPreventionTag_ = Serializer.LoadInt(LoadStream);
        }

        public int Load(byte Stream[], int offset) throws IOException, XDRException
        {
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRSessionAuthData_v1_003.Load() - Invalid value of offset");
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if(23152074 != nTempMsgID)
                    throw new XDRException("HSPLSXDRSessionAuthData_v1_003.Load() - Invalid message identifier");
            }
            sequence_ = Serializer.LoadInt(LoadStream);
            timestamp_ = Serializer.LoadLong(LoadStream);
            sessionId_ = Serializer.LoadLong(LoadStream);
            copyPreventionTag_ = Serializer.LoadInt(LoadStream);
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
