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

public class HSPLSXDRClientAppMessage_v1_003
{
    /**
     * Login request message. GetLength, both Save methods and both Load methods must walk the
     * fields in the same order. That order is not the declaration order, so a field added or moved
     * in one method must be moved in all five.
     */
    public static final class HSPLSXDRIDPLogInReq_v1_003 implements IMessage
    {
        public static final int nMsgID = 104793370;
        public int IDPCode_;
        public HashMap biData_;
        public String deviceModel_;
        public String deviceOS_;
        public String IDPTicket_;
        public String IDPUserID_;
        public String IDPUserNo_;
        public String machineID_;
        public String mac_;
        public String udid_;
        public String telecom_;
        public int osType_;
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_;
        
        /**
         * sessionAuthData_ and biData_ are created up front because Load fills these existing
         * objects in place rather than replacing them.
         */
        public HSPLSXDRIDPLogInReq_v1_003()
        {
            sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
            biData_ = new HashMap();
        }
        
        /**
         * When true, the message ID is neither written nor expected, so this message can sit
         * inside another message. The length, the writes and the reads all change together with
         * this flag.
         */
        private boolean bSubMessageFlag = false;
        @Override public int GetID() { return nMsgID; }
        @Override public String GetName() { return "HSPLSXDRIDPLogInReq_v1_003"; }
        /**
         * Must equal the exact number of bytes Save() writes, because Save() sizes its array from
         * this value.
         */
        @Override public int GetLength() throws XDRException
        {
            int nLength = 0;

            if (false == bSubMessageFlag)
                nLength += Serializer.GetIntLength( nMsgID );
            nLength += Serializer.GetMessageLength( sessionAuthData_ );
            nLength += Serializer.GetStringLength( machineID_, "utf-8" );
            nLength += Serializer.GetStringLength( mac_, "utf-8" );
            nLength += Serializer.GetStringLength( udid_, "utf-8" );
            nLength += Serializer.GetStringLength( deviceOS_, "utf-8" );
            nLength += Serializer.GetStringLength( deviceModel_, "utf-8" );
            nLength += Serializer.GetStringLength( telecom_, "utf-8" );
            nLength += Serializer.GetIntLength( osType_ );
            nLength += 4; // item count of biData_

            // The keys are copied into a Vector so the count and the loop use one fixed key list.
            // HashMap order is unspecified, so the pairs may go out in any order; Load does not
            // depend on that order.
            Vector vecKeys_biData_ = new Vector(biData_.keySet());
            for(int i=0 ; i<vecKeys_biData_.size() ; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = biData_.get(objKey);

                // A non-String key or value fails here, before any bytes are written, with the
                // same rule Save applies.
                if(!(objKey instanceof String))
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.GetLength() - Invalid key type. Key must be String.");
                nLength += Serializer.GetStringLength((String)objKey, "utf-8");

                if(!(objValue instanceof String))
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.GetLength() - Invalid value type. Value must be String.");
                nLength += Serializer.GetStringLength((String)objValue, "utf-8");
            }
            nLength += Serializer.GetIntLength( IDPCode_ );
            nLength += Serializer.GetStringLength( IDPUserID_, "utf-8" );
            nLength += Serializer.GetStringLength( IDPUserNo_, "utf-8" );
            nLength += Serializer.GetStringLength( IDPTicket_, "utf-8" );
            
            return nLength;
        }

        @Override
        public void Save( OutputStream Stream ) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream( Stream );

            if (false == bSubMessageFlag)
                SaveStream.writeInt( nMsgID );
            Serializer.SaveMessage( SaveStream, sessionAuthData_ );
            Serializer.SaveString( SaveStream, machineID_, "utf-8" );
            Serializer.SaveString( SaveStream, mac_, "utf-8" );
            Serializer.SaveString( SaveStream, udid_, "utf-8" );
            Serializer.SaveString( SaveStream, deviceOS_, "utf-8" );
            Serializer.SaveString( SaveStream, deviceModel_, "utf-8" );
            Serializer.SaveString( SaveStream, telecom_, "utf-8" );
            Serializer.SaveInt( SaveStream, osType_ );

            // The item count goes out before the pairs. An empty map writes just a count of 0.
            Vector vecKeys_biData_ = new Vector(biData_.keySet());
            Serializer.SaveInt(SaveStream, vecKeys_biData_.size());
            for(int i=0 ; i<vecKeys_biData_.size() ; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = biData_.get(objKey);

                // Any bytes already written to the stream before this check stay there if it
                // throws.
                if(!(objKey instanceof String))
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.Save() - Invalid key type. Key must be String.");
                Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

                if(!(objValue instanceof String))
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.Save() - Invalid value type. Value must be String.");
                Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
            }
            Serializer.SaveInt( SaveStream, IDPCode_ );
            Serializer.SaveString( SaveStream, IDPUserID_, "utf-8" );
            Serializer.SaveString( SaveStream, IDPUserNo_, "utf-8" );
            Serializer.SaveString( SaveStream, IDPTicket_, "utf-8" );
        }

        @Override
        public byte[] Save() throws IOException, XDRException
        {
            // The array is exactly GetLength() bytes long. If fields change between sizing and
            // writing, ByteBuffer throws BufferOverflowException or leaves zero bytes at the end.
            byte[] Stream = new byte[ GetLength() ];
            ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

            // ByteBuffer defaults to big-endian, as DataOutputStream does, so both Save methods
            // produce the same byte layout.
            if (false == bSubMessageFlag)
                SaveStream.putInt( nMsgID );
            Serializer.SaveMessage( SaveStream, sessionAuthData_ );
            Serializer.SaveString( SaveStream, machineID_, "utf-8" );
            Serializer.SaveString( SaveStream, mac_, "utf-8" );
            Serializer.SaveString( SaveStream, udid_, "utf-8" );
            Serializer.SaveString( SaveStream, deviceOS_, "utf-8" );
            Serializer.SaveString( SaveStream, deviceModel_, "utf-8" );
            Serializer.SaveString( SaveStream, telecom_, "utf-8" );
            Serializer.SaveInt( SaveStream, osType_ );

            
            Vector vecKeys_biData_ = new Vector(biData_.keySet());
            Serializer.SaveInt(SaveStream, vecKeys_biData_.size());
            for(int i=0 ; i<vecKeys_biData_.size() ; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = biData_.get(objKey);

                if(!(objKey instanceof String))
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.Save() - Invalid key type. Key must be String.");
                Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

                if(!(objValue instanceof String))
                    throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.Save() - Invalid value type. Value must be String.");
                Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
            }
            Serializer.SaveInt(SaveStream, IDPCode_);
            Serializer.SaveString( SaveStream, IDPUserID_, "utf-8" );
            Serializer.SaveString( SaveStream, IDPUserNo_, "utf-8" );
            Serializer.SaveString( SaveStream, IDPTicket_, "utf-8" );

            return Stream;
        }

        @Override
        public void Load( InputStream Stream ) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream( Stream );

            // A sub-message carries no ID, so the ID is only read and checked when the flag is
            // false.
            if (false == bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if (nMsgID != nTempMsgID)
                    throw new XDRException ( "CLoginReq.Load() - Invalid message identifier" );
            }
            Serializer.LoadMessage( LoadStream, sessionAuthData_ );
            machineID_ = Serializer.LoadString( LoadStream, "utf-8" );
            mac_ = Serializer.LoadString( LoadStream, "utf-8" );
            udid_ = Serializer.LoadString( LoadStream, "utf-8" );
            deviceOS_ = Serializer.LoadString( LoadStream, "utf-8" );
            deviceModel_ = Serializer.LoadString( LoadStream, "utf-8" );
            telecom_ = Serializer.LoadString( LoadStream, "utf-8" );
            osType_ = Serializer.LoadInt( LoadStream );
            // The map is cleared so a reused instance keeps no entries from an earlier load. A
            // repeated key on the wire overwrites the earlier value. A count of 0 or less adds
            // nothing.
            biData_.clear();
            int biData__ItemCount = Serializer.LoadInt(LoadStream);
            for(int i=0 ; i<biData__ItemCount ; i++)
            {
                String KeyItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                String ValueItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                biData_.put(KeyItem, ValueItem); 
            }
            IDPCode_ = Serializer.LoadInt( LoadStream );
            IDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
            IDPUserNo_ = Serializer.LoadString( LoadStream, "utf-8" );
            IDPTicket_ = Serializer.LoadString( LoadStream, "utf-8" );
        }

        @Override
        public int Load( byte[] Stream, int offset ) throws IOException, XDRException
        {
            // The offset must lie in [0, Stream.length). A buffer that is too short fails later,
            // while reading.
            if (offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.Load() - Invalid value of offset");
            // The cast binds the call to Buffer.position(int), which exists on every Java version.
            // ByteBuffer's own override exists only from Java 9.
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if (false == bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if (nMsgID != nTempMsgID)
                    throw new XDRException ( "HSPLSXDRIDPLogInReq_v1_003.Load() - Invalid message identifier" );
            }
            Serializer.LoadMessage( LoadStream, sessionAuthData_ );
            machineID_ = Serializer.LoadString( LoadStream, "utf-8" );
            mac_ = Serializer.LoadString( LoadStream, "utf-8" );
            udid_ = Serializer.LoadString( LoadStream, "utf-8" );
            deviceOS_ = Serializer.LoadString( LoadStream, "utf-8" );
            deviceModel_ = Serializer.LoadString( LoadStream, "utf-8" );
            telecom_ = Serializer.LoadString( LoadStream, "utf-8" );
            osType_ = Serializer.LoadInt( LoadStream );
            biData_.clear();
            int biData__ItemCount = Serializer.LoadInt(LoadStream);
            for(int i=0 ; i<biData__ItemCount ; i++)
            {
                String KeyItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                String ValueItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                biData_.put(KeyItem, ValueItem);
            }
            IDPCode_ = Serializer.LoadInt( LoadStream );
            IDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
            IDPUserNo_ = Serializer.LoadString( LoadStream, "utf-8" );
            IDPTicket_ = Serializer.LoadString( LoadStream, "utf-8" );

            // Returns the bytes consumed so the caller can step to the next message. For example,
            // starting at offset 10 and ending at position 58 returns 48.
            return LoadStream.position() - offset;
        }
        @Override public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
        @Override public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
    }

    /**
     * Answer message. The wire order is retCode_, retString_, memberInfo_,
     * isChangeDefaultMemberNo_, which differs from the declaration order. All five serialization
     * methods must keep it.
     */
    public static final class HSPLSXDRImportByOAuthAns_v1_003 implements IMessage
    {
        public static final int nMsgID = 38737130;
        public HSPLSXDRMemberInfo_v1_003 memberInfo_;
        public int retCode_;
        public int isChangeDefaultMemberNo_;
        public String retString_;
        
        /**
         * memberInfo_ is created here because Load reads into this existing instance.
         */
        public HSPLSXDRImportByOAuthAns_v1_003()
        {
            memberInfo_ = new HSPLSXDRMemberInfo_v1_003();
        }
        
        private boolean bSubMessageFlag = false;
        @Override public int GetID() { return nMsgID; }
        @Override public String GetName() { return "HSPLSXDRImportByOAuthAns_v1_003"; }
        /**
         * Equals the exact size Save() allocates. It includes the message ID only when this is not
         * a sub-message.
         */
        @Override public int GetLength() throws XDRException
        {
            int nLength = 0;

            if (false == bSubMessageFlag)
                nLength += Serializer.GetIntLength( nMsgID );
            nLength += Serializer.GetIntLength( retCode_ );
            nLength += Serializer.GetStringLength( retString_, "utf-8" );
            nLength += Serializer.GetMessageLength( memberInfo_ );
            nLength += Serializer.GetIntLength( isChangeDefaultMemberNo_ );
            
            return nLength;
        }

        @Override
        public void Save( OutputStream Stream ) throws IOException, XDRException
        {
            DataOutputStream SaveStream = new DataOutputStream( Stream );

            if (false == bSubMessageFlag)
                SaveStream.writeInt( nMsgID );
            Serializer.SaveInt( SaveStream, retCode_ );
            Serializer.SaveString( SaveStream, retString_, "utf-8" );
            Serializer.SaveMessage( SaveStream, memberInfo_ );
            Serializer.SaveInt( SaveStream, isChangeDefaultMemberNo_ );
        }

        @Override
        public byte[] Save() throws IOException, XDRException
        {
            // The array is sized from GetLength(), so every write below must have a matching term
            // there.
            byte[] Stream = new byte[ GetLength() ];
            ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

            if (false == bSubMessageFlag)
                SaveStream.putInt( nMsgID );
            Serializer.SaveInt( SaveStream, retCode_ );
            Serializer.SaveString( SaveStream, retString_, "utf-8" );
            Serializer.SaveMessage( SaveStream, memberInfo_ );
            Serializer.SaveInt( SaveStream, isChangeDefaultMemberNo_ );

            return Stream;
        }

        @Override
        public void Load( InputStream Stream ) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream( Stream );

            // A sub-message carries no ID, so the ID is only read and checked when the flag is
            // false.
            if (false == bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
                if (nMsgID != nTempMsgID)
                    throw new XDRException ( "CLoginReq.Load() - Invalid message identifier" );
            }
            retCode_ = Serializer.LoadInt( LoadStream );
            retString_ = Serializer.LoadString( LoadStream, "utf-8" );
            Serializer.LoadMessage( LoadStream, memberInfo_ );
            isChangeDefaultMemberNo_ = Serializer.LoadInt( LoadStream );
        }

        @Override
        public int Load( byte[] Stream, int offset ) throws IOException, XDRException
        {
            // The offset must lie in [0, Stream.length). A buffer that is too short fails later,
            // while reading.
            if (offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRImportByOAuthAns_v1_003.Load() - Invalid value of offset");
            // The cast on the next line keeps the call on Buffer.position(int), which is present
            // on all Java versions.
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(false == bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.getInt();
                if (nMsgID != nTempMsgID)
                    throw new XDRException ( "HSPLSXDRImportByOAuthAns_v1_003.Load() - Invalid message identifier" );
            }
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString( LoadStream, "utf-8" );
            Serializer.LoadMessage(LoadStream, memberInfo_);
            isChangeDefaultMemberNo_ = Serializer.LoadInt(LoadStream);

            // Bytes consumed from offset, which includes the 4-byte ID when it was read.
            return LoadStream.position() - offset;
        }
        @Override public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
        @Override public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
    }

}
