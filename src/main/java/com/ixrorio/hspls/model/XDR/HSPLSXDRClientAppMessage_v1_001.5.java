package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Nested message types. Each writes an optional 4-byte ID header, then its fields in a fixed
 * order. GetLength, both Save overloads and both Load overloads must list the same fields in the
 * same order with the same encoding. Nothing else on the wire marks where one field ends and the
 * next begins.
 */
public class HSPLSXDRClientAppMessage_v1_001
{
    //-------------------------------------------------------------------------
    //
    // Message: HSPLSXDRLogOutReq_v1_001
    //
    //-------------------------------------------------------------------------
    public static final class HSPLSXDRLogOutReq_v1_001 implements IMessage
    {
        //---------------------------------------------------------------------
        // Message members.
        //---------------------------------------------------------------------
        public static final int                                 nMsgID = 267654634;
        /**
         * Created here so the field is not null by default. GetLength, Save and Load all pass this
         * existing instance to Serializer and never create their own.
         */
        public HSPLSXDRSessionAuthData_v1_001    sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

        /**
         * False means a top-level message, so the ID is counted, written and checked. True means
         * it is embedded in another message and has no ID. Writer and reader must use the same
         * setting, or every later field is read 4 bytes off.
         */
        private boolean                                         bSubMessageFlag = false;

        //---------------------------------------------------------------------
        // IMessage interface implementation.
        //---------------------------------------------------------------------
        @Override public int                 GetID()
        {
            return nMsgID;
        }
        @Override public String              GetName()
        {
            return "HSPLSXDRLogOutReq_v1_001";
        }

        /**
         * Must equal exactly what Save() writes, because Save() sizes its array from this value.
         * An undercount makes ByteBuffer throw BufferOverflowException. An overcount leaves
         * trailing zero bytes in the result.
         */
        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            nLength += Serializer.GetMessageLength(sessionAuthData_);
            return nLength;
        }

        /**
         * The wrapper is never closed, so the caller's stream stays open and remains the caller's
         * to close.
         */
        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
        }
        /**
         * ByteBuffer.wrap defaults to big-endian, the same byte order DataOutputStream.writeInt
         * uses. So the ID header comes out identical from both Save overloads.
         */
        @Override public byte[]         Save() throws IOException, XDRException
        {
            byte[]          Stream = new byte[GetLength()];
            ByteBuffer      SaveStream = ByteBuffer.wrap(Stream);
            if(bSubMessageFlag==false)
                SaveStream.putInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            return Stream;
        }

        /**
         * The ID is read and compared before any field is touched. A mismatch throws and leaves
         * the object unchanged. A stream shorter than 4 bytes makes readInt throw EOFException.
         */
        @Override public void                Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream     LoadStream = new DataInputStream(Stream);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.readInt();
                // The ID is the only check that these bytes belong to this type. It must differ
                // from every other message's ID, including the _v1_002 variant with the same
                // layout.
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
        }
        /**
         * Returns the number of bytes consumed. For example, offset 16 ending at position 52
         * returns 36, and the next message starts at 52. An offset outside the array is rejected,
         * so an empty array always throws. Reads are bounded only by the end of the array, not by
         * this message's length.
         */
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRLogOutReq_v1_001.Load() - Invalid value of offset");
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                // Throws BufferUnderflowException if fewer than 4 bytes remain after the offset.
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRLogOutReq_v1_001.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            // Measured from the offset, not from zero, so callers can walk several messages packed
            // in one array.
            return LoadStream.position() - offset;
        }

        /**
         * Set this before GetLength, Save or Load. It changes whether the 4-byte header is
         * present, so a length computed under one setting does not fit the other.
         */
        @Override public void                SetSubMessageFlag(boolean bSubMessageFlag)
        {
            this.bSubMessageFlag = bSubMessageFlag;
        }
        @Override public boolean         GetSubMessageFlag()
        {
            return bSubMessageFlag;
        }
    }


    //-------------------------------------------------------------------------
    //
    // Message: HSPLSXDRLogOutReq_v1_002
    //
    //-------------------------------------------------------------------------
    public static final class HSPLSXDRLogOutReq_v1_002 implements IMessage
    {
        //---------------------------------------------------------------------
        // Message members.
        //---------------------------------------------------------------------
        public static final int                                 nMsgID = 267654554;
        /**
         * Same layout as HSPLSXDRLogOutReq_v1_001. Only the ID differs, so the ID alone tells the
         * two apart on the wire.
         */
        public HSPLSXDRSessionAuthData_v1_001    sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

        private boolean                                         bSubMessageFlag = false;

        //---------------------------------------------------------------------
        // IMessage interface implementation.
        //---------------------------------------------------------------------
        @Override public int                 GetID()
        {
            return nMsgID;
        }
        @Override public String              GetName()
        {
            return "HSPLSXDRLogOutReq_v1_002";
        }

        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            // Same rule as in _v1_001: skip the header only for an embedded message.
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            nLength += Serializer.GetMessageLength(sessionAuthData_);
            return nLength;
        }

        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
        }
        @Override public byte[]         Save() throws IOException, XDRException
        {
            byte[]          Stream = new byte[GetLength()];
            ByteBuffer      SaveStream = ByteBuffer.wrap(Stream);
            if(bSubMessageFlag==false)
                SaveStream.putInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            return Stream;
        }

        @Override public void                Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream     LoadStream = new DataInputStream(Stream);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.readInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
        }
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRLogOutReq_v1_002.Load() - Invalid value of offset");
            // The whole array is wrapped and positioned at the offset. Bytes before the offset are
            // never read.
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRLogOutReq_v1_002.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            return LoadStream.position() - offset;
        }

        @Override public void                SetSubMessageFlag(boolean bSubMessageFlag)
        {
            this.bSubMessageFlag = bSubMessageFlag;
        }
        @Override public boolean         GetSubMessageFlag()
        {
            return bSubMessageFlag;
        }
    }


    //-------------------------------------------------------------------------
    //
    // Message: HSPLSXDRLogOutAns_v1_001
    //
    //-------------------------------------------------------------------------
    public static final class HSPLSXDRLogOutAns_v1_001 implements IMessage
    {
        //---------------------------------------------------------------------
        // Message members.
        //---------------------------------------------------------------------
        public static final int                                     nMsgID = 103542234;
        /**
         * All three fields are overwritten by Load. The strings start null until set or loaded.
         */
        public int                                                  retCode_;
        public String                                               retString_;
        public String                                               retURL_;

        private boolean                                             bSubMessageFlag = false;

        //---------------------------------------------------------------------
        // IMessage interface implementation.
        //---------------------------------------------------------------------
        @Override public int                 GetID()
        {
            return nMsgID;
        }
        @Override public String              GetName()
        {
            return "HSPLSXDRLogOutAns_v1_001";
        }

        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            // Order is retCode_, retString_, retURL_, both strings in utf-8. Save and Load follow
            // the same sequence.
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            return nLength;
        }

        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
        }
        @Override public byte[]         Save() throws IOException, XDRException
        {
            // If either string changes between GetLength and the writes below, the array no longer
            // fits what is written.
            byte[]          Stream = new byte[GetLength()];
            ByteBuffer      SaveStream = ByteBuffer.wrap(Stream);
            if(bSubMessageFlag==false)
                SaveStream.putInt(nMsgID);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
            return Stream;
        }

        @Override public void                Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream     LoadStream = new DataInputStream(Stream);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.readInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            // Fields are assigned one after another. If a later read throws, the earlier fields
            // already hold new values and the later ones keep their old values.
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
        }
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRLogOutAns_v1_001.Load() - Invalid value of offset");
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRLogOutAns_v1_001.Load() - Invalid message identifier");
            }
            // Same partial-update behaviour as the stream overload: a failure on retURL_ leaves
            // retCode_ and retString_ already replaced.
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
            return LoadStream.position() - offset;
        }

        @Override public void                SetSubMessageFlag(boolean bSubMessageFlag)
        {
            this.bSubMessageFlag = bSubMessageFlag;
        }
        @Override public boolean         GetSubMessageFlag()
        {
            return bSubMessageFlag;
        }
    }

    //-------------------------------------------------------------------------
    //
    // Message: HSPLSXDRLogOutAns_v1_002
    //
    //-------------------------------------------------------------------------
    public static final class HSPLSXDRLogOutAns_v1_002 implements IMessage
    {
        //---------------------------------------------------------------------
        // Message members.
        //---------------------------------------------------------------------
        public static final int                                     nMsgID = 103542250;
        /**
         * Same layout as HSPLSXDRLogOutAns_v1_001. Only the ID differs.
         */
        public int                                                  retCode_;
        public String                                               retString_;
        public String                                               retURL_;

        private boolean                                             bSubMessageFlag = false;

        //---------------------------------------------------------------------
        // IMessage interface implementation.
        //---------------------------------------------------------------------
        @Override public int                 GetID()
        {
            return nMsgID;
        }
        @Override public String              GetName()
        {
            return "HSPLSXDRLogOutAns_v1_002";
        }

        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            // Kept in step with Save and Load below. Adding a field here alone would make Save()
            // allocate the wrong size.
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            return nLength;
        }

        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
        }
        @Override public byte[]         Save() throws IOException, XDRException
        {
            byte[]          Stream = new byte[GetLength()];
            ByteBuffer      SaveStream = ByteBuffer.wrap(Stream);
            if(bSubMessageFlag==false)
                SaveStream.putInt(nMsgID);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
            return Stream;
        }

        @Override public void                Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream     LoadStream = new DataInputStream(Stream);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.readInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
        }
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRLogOutAns_v1_002.Load() - Invalid value of offset");
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRLogOutAns_v1_002.Load() - Invalid message identifier");
            }
            // Reads go from the current position up to at most the end of the array. A message cut
            // short throws partway, after earlier fields are already set.
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
            return LoadStream.position() - offset;
        }

        @Override public void                SetSubMessageFlag(boolean bSubMessageFlag)
        {
            this.bSubMessageFlag = bSubMessageFlag;
        }
        @Override public boolean         GetSubMessageFlag()
        {
            return bSubMessageFlag;
        }
    }

    //-------------------------------------------------------------------------
    //
    // Message: HSPLSXDRIDPLogInReq_v1_002
    //
    //-------------------------------------------------------------------------
    public static final class HSPLSXDRIDPLogInReq_v1_002 implements IMessage
    {
        //---------------------------------------------------------------------
        // Message members.
        //---------------------------------------------------------------------
        public static final int                                 nMsgID = 249656362;
        /**
         * Wire order is sessionAuthData_, machineID_, deviceOS_, deviceModel_, telecom_, idp_,
         * idpMemberID_, idpMemberNO_, idpTicket_. The int idp_ sits between the two string groups.
         * Moving it in one method but not the others makes the reader take string length data as
         * idp_.
         */
        public HSPLSXDRSessionAuthData_v1_001    sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
        public String                                           machineID_;
        public String                                           deviceOS_;
        public String                                           deviceModel_;
        public String                                           telecom_;
        public int                                              idp_;
        public String                                           idpMemberID_;
        public String                                           idpMemberNO_;
        public String                                           idpTicket_;

        private boolean                                         bSubMessageFlag = false;

        //---------------------------------------------------------------------
        // IMessage interface implementation.
        //---------------------------------------------------------------------
        @Override public int                 GetID()
        {
            return nMsgID;
        }
        @Override public String              GetName()
        {
            return "HSPLSXDRIDPLogInReq_v1_002";
        }

        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            // The embedded session data adds its own length here. Its ID handling depends on the
            // sub-message setting of that object, not of this one.
            nLength += Serializer.GetMessageLength(sessionAuthData_);
            nLength += Serializer.GetStringLength(machineID_, "utf-8");
            nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
            nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
            nLength += Serializer.GetStringLength(telecom_, "utf-8");
            nLength += Serializer.GetIntLength(idp_);
            nLength += Serializer.GetStringLength(idpMemberID_, "utf-8");
            nLength += Serializer.GetStringLength(idpMemberNO_, "utf-8");
            nLength += Serializer.GetStringLength(idpTicket_, "utf-8");
            return nLength;
        }

        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            // Same field sequence as GetLength. A field left out here but counted there leaves
            // unwritten zero bytes in the Save() array.
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
            Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
            Serializer.SaveString(SaveStream, telecom_, "utf-8");
            Serializer.SaveInt(SaveStream, idp_);
            Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
            Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
            Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
        }
        @Override public byte[]         Save() throws IOException, XDRException
        {
            // The exact size comes from GetLength, so all nine string and int fields must be in
            // their final state before this call.
            byte[]          Stream = new byte[GetLength()];
            ByteBuffer      SaveStream = ByteBuffer.wrap(Stream);
            if(bSubMessageFlag==false)
                SaveStream.putInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
            Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
            Serializer.SaveString(SaveStream, telecom_, "utf-8");
            Serializer.SaveInt(SaveStream, idp_);
            Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
            Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
            Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
            return Stream;
        }

        @Override public void                Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream     LoadStream = new DataInputStream(Stream);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.readInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("CLoginReq.Load() - Invalid message identifier");
            }
            // The ID has already passed at this point. Each field after it overwrites the previous
            // value in sequence, so a failure on idpTicket_ leaves the other fields already
            // loaded.
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
            telecom_ = Serializer.LoadString(LoadStream, "utf-8");
            idp_ = Serializer.LoadInt(LoadStream);
            idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
            idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
            idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
        }
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRIDPLogInReq_v1_002.Load() - Invalid value of offset");
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_002.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
            telecom_ = Serializer.LoadString(LoadStream, "utf-8");
            idp_ = Serializer.LoadInt(LoadStream);
            idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
            idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
            idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
            // The count covers the ID header only when bSubMessageFlag is false. An embedded
            // message returns 4 bytes fewer than the same message loaded at top level.
            return LoadStream.position() - offset;
        }

        @Override public void                SetSubMessageFlag(boolean bSubMessageFlag)
        {
            this.bSubMessageFlag = bSubMessageFlag;
        }
        @Override public boolean         GetSubMessageFlag()
        {
            return bSubMessageFlag;
        }
    }
}
