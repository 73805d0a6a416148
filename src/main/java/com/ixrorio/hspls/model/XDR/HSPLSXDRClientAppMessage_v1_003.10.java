package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Holds the version 1.003 client messages. Each nested type writes its fields in one fixed order,
 * and GetLength, both Save methods and both Load methods must list them in that same order.
 * Nothing on the wire names a field, so any mismatch shifts every value after it.
 */
public class HSPLSXDRClientAppMessage_v1_003
{

	/**
	 * Unless the sub-message flag is set, the wire form is a 4-byte message ID followed by
	 * sessionID_, transactionID_ and flag_.
	 */
	public static final class HSPLSXDRMessageHeader_v1_003 implements IMessage
	{
	    public final static int nMsgID = 85629018;
	    
	    public long  sessionID_;
	    public long	 transactionID_;
	    public int	 flag_;
	
		@Override
		public int GetID()
		{
			return nMsgID;
		}
		
		@Override
		public String GetName()
		{
			return "HSPLSXDRMessageHeader_v1_003"; 
		}
		
		/**
		 * Must count exactly what Save writes, because Save() sizes its array from this value. A
		 * shortfall makes the ByteBuffer overflow, and a surplus leaves trailing zero bytes.
		 */
		@Override
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag) { nLength += Serializer.GetIntLength(nMsgID); }
			nLength += Serializer.GetLongLength(sessionID_);
			nLength += Serializer.GetLongLength(transactionID_);
			nLength += Serializer.GetIntLength(flag_);
			return nLength;
		}
		
	    @Override
	    public void Save(OutputStream Stream) throws IOException, XDRException
	    {
	        DataOutputStream SaveStream = new DataOutputStream(Stream);
	        // writeInt is big-endian, as is a freshly wrapped ByteBuffer, so the stream form and
	        // the array form produce the same ID bytes.
	        if (!bSubMessageFlag) { SaveStream.writeInt(nMsgID); }
	 		Serializer.SaveLong(SaveStream, sessionID_);
	 		Serializer.SaveLong(SaveStream, transactionID_);
	 		Serializer.SaveInt(SaveStream, flag_);
	    }
	    
		/**
		 * Allocates exactly GetLength() bytes and fills them, so the returned array has no spare
		 * room.
		 */
		@Override
		public byte [] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if (!bSubMessageFlag) {SaveStream.putInt(nMsgID);}
	 		Serializer.SaveLong(SaveStream, sessionID_);
	 		Serializer.SaveLong(SaveStream, transactionID_);
	 		Serializer.SaveInt(SaveStream, flag_);
	        return Stream;
		}
	
	    /**
	     * The ID is checked before any field is touched, so a mismatch leaves the object
	     * unchanged. A failure later on leaves the fields read so far already overwritten.
	     */
	    @Override
	    public void Load(InputStream Stream) throws IOException, XDRException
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
	 		sessionID_ = Serializer.LoadLong(LoadStream);
	 		transactionID_ = Serializer.LoadLong(LoadStream);
	 		flag_ = Serializer.LoadInt(LoadStream);
	    }
	
		@Override
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// This also rejects offset == length, so an empty array always fails here, even with
			// the sub-message flag set.
			if (offset >= Stream.length || offset < 0) {
		            throw new XDRException("HSPLSXDRMessageHeader_v1_003.Load() - Invalid value of offset");
		    }
		    // The cast to Buffer binds the call to Buffer.position(int). That method exists on
		    // Java 8 runtimes as well as on later ones, where ByteBuffer overrides it with a
		    // covariant return.
		    ByteBuffer LoadStream = ByteBuffer.wrap(Stream); ((Buffer) LoadStream).position(offset);
	        if (!bSubMessageFlag)
            {
	            int nTempMsgID = LoadStream.getInt();
	            if (nMsgID != nTempMsgID)
	            {
		            throw new XDRException("HSPLSXDRMessageHeader_v1_003.Load() - Invalid message identifier");
	            }
	        }
	 		sessionID_ = Serializer.LoadLong(LoadStream);
	 		transactionID_ = Serializer.LoadLong(LoadStream);
	 		flag_ = Serializer.LoadInt(LoadStream);
	        // Returns the number of bytes consumed so the caller can advance to whatever follows.
	        // For a top-level message this count includes the 4-byte ID.
	        return LoadStream.position() - offset;
		}
	    
		/**
		 * When true, the message ID is neither counted, written nor expected on load. Writer and
		 * reader must agree on this flag, or the first four field bytes are misread as the ID.
		 */
		private boolean	bSubMessageFlag = false;
		@Override
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
		    this.bSubMessageFlag = bSubMessageFlag;
		}
		@Override
		public boolean GetSubMessageFlag()
		{
		    return bSubMessageFlag;
		}
	};

	/**
	 * After the optional ID, fields go on the wire in declaration order.
	 */
	public static final class HSPLSXDRRegClientSessionKeyAns_v1_003 implements IMessage
	{
	    public final static int nMsgID = 69469722;
	    
	    public int		retCode_;
	    public String	retString_;
	    public String	retURL_;
	    public int		copyPreventionTag_;
	    public int		logInTypeRecommandedByServer_;
	    public int		lastLoggedInIDPCode_;
	    public String	lastLoggedInIDPUserID_;
	    public long	defaultMemberNo_;
	    public String	defaultNickname_;
	    public String	defaultIDPUserID_;
	
		@Override
		public int GetID()
		{
			return nMsgID;
		}
		
		@Override
		public String GetName()
		{
			return "HSPLSXDRRegClientSessionKeyAns_v1_003"; 
		}
		
		@Override
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag) { nLength += Serializer.GetIntLength(nMsgID); }
			nLength += Serializer.GetIntLength(retCode_);
			// Each string is measured with the same charset Save writes it in. Changing one
			// without the other makes the array size disagree with the bytes written.
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetIntLength(copyPreventionTag_);
			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetIntLength(lastLoggedInIDPCode_);
			nLength += Serializer.GetStringLength(lastLoggedInIDPUserID_, "utf-8");
			nLength += Serializer.GetLongLength(defaultMemberNo_);
			nLength += Serializer.GetStringLength(defaultNickname_, "utf-8");
			nLength += Serializer.GetStringLength(defaultIDPUserID_, "utf-8");
			return nLength;
		}
		
	    @Override
	    public void Save(OutputStream Stream) throws IOException, XDRException
	    {
	        DataOutputStream SaveStream = new DataOutputStream(Stream);
	        if (!bSubMessageFlag) { SaveStream.writeInt(nMsgID); }
	 		Serializer.SaveInt(SaveStream, retCode_);
	 		Serializer.SaveString(SaveStream, retString_, "utf-8");
	 		Serializer.SaveString(SaveStream, retURL_, "utf-8");
	 		Serializer.SaveInt(SaveStream, copyPreventionTag_);
	 		Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
	 		Serializer.SaveInt(SaveStream, lastLoggedInIDPCode_);
	 		Serializer.SaveString(SaveStream, lastLoggedInIDPUserID_, "utf-8");
	 		Serializer.SaveLong(SaveStream, defaultMemberNo_);
	 		Serializer.SaveString(SaveStream, defaultNickname_, "utf-8");
	 		Serializer.SaveString(SaveStream, defaultIDPUserID_, "utf-8");
	    }
	    
		@Override
		public byte [] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if (!bSubMessageFlag) {SaveStream.putInt(nMsgID);}
	 		Serializer.SaveInt(SaveStream, retCode_);
	 		Serializer.SaveString(SaveStream, retString_, "utf-8");
	 		Serializer.SaveString(SaveStream, retURL_, "utf-8");
	 		Serializer.SaveInt(SaveStream, copyPreventionTag_);
	 		Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
	 		Serializer.SaveInt(SaveStream, lastLoggedInIDPCode_);
	 		Serializer.SaveString(SaveStream, lastLoggedInIDPUserID_, "utf-8");
	 		Serializer.SaveLong(SaveStream, defaultMemberNo_);
	 		Serializer.SaveString(SaveStream, defaultNickname_, "utf-8");
	 		Serializer.SaveString(SaveStream, defaultIDPUserID_, "utf-8");
	        return Stream;
		}
	
	    @Override
	    public void Load(InputStream Stream) throws IOException, XDRException
	    {
	        DataInputStream LoadStream = new DataInputStream(Stream);
	        // Reads the same sequence Save writes; the ID is consumed only when the flag is clear.
	        if (!bSubMessageFlag)
	        {
		        int nTempMsgID = LoadStream.readInt();
		        if (nMsgID != nTempMsgID)
		        {
		            throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		        }
	        }
	 		retCode_ = Serializer.LoadInt(LoadStream);
	 		retString_ = Serializer.LoadString(LoadStream, "utf-8");
	 		retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	 		copyPreventionTag_ = Serializer.LoadInt(LoadStream);
	 		logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
	 		lastLoggedInIDPCode_ = Serializer.LoadInt(LoadStream);
	 		lastLoggedInIDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	 		defaultMemberNo_ = Serializer.LoadLong(LoadStream);
	 		defaultNickname_ = Serializer.LoadString(LoadStream, "utf-8");
	 		defaultIDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	    }
	
		@Override
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0) {
		            throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_003.Load() - Invalid value of offset");
		    }
		    // Positions a wrapper over the caller's array, so the array itself is read in place
		    // and not advanced.
		    ByteBuffer LoadStream = ByteBuffer.wrap(Stream); ((Buffer) LoadStream).position(offset);
	        if (!bSubMessageFlag)
            {
	            int nTempMsgID = LoadStream.getInt();
	            if (nMsgID != nTempMsgID)
	            {
		            throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_003.Load() - Invalid message identifier");
	            }
	        }
	 		retCode_ = Serializer.LoadInt(LoadStream);
	 		retString_ = Serializer.LoadString(LoadStream, "utf-8");
	 		retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	 		copyPreventionTag_ = Serializer.LoadInt(LoadStream);
	 		logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
	 		lastLoggedInIDPCode_ = Serializer.LoadInt(LoadStream);
	 		lastLoggedInIDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	 		defaultMemberNo_ = Serializer.LoadLong(LoadStream);
	 		defaultNickname_ = Serializer.LoadString(LoadStream, "utf-8");
	 		defaultIDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	        return LoadStream.position() - offset;
		}
	    
		private boolean	bSubMessageFlag = false;
		@Override
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
		    this.bSubMessageFlag = bSubMessageFlag;
		}
		@Override
		public boolean GetSubMessageFlag()
		{
		    return bSubMessageFlag;
		}
	};

	/**
	 * The wire order differs from the declaration order. It runs oauthVersion_, verifier, consumer
	 * key, nonce, signature method, signature, token, timestamp, token secret, consumer key
	 * secret. Only the order used in GetLength, Save and Load matters to the peer.
	 */
	public static final class HSPLSXDROAuthData_v1_003 implements IMessage
	{
	    public final static int nMsgID = 40298154;
	    
	    public String	oauthConsumerKey_;
	    public String	oauthSignatureMethod_;
	    public String	oauthSignature_;
	    public int oauthVersion_;
	    public String oauthTimestamp_;
	    public String oauthNonce_;
	    public String oauthToken_;
	    public String oauthVerifier_;
	    public String oauthConsumerKeySecret_;
	    public String oauthTokenSecret_;
	
		@Override
		public int GetID()
		{
			return nMsgID;
		}
		
		@Override
		public String GetName()
		{
			return "HSPLSXDROAuthData_v1_003"; 
		}
		
		@Override
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag) { nLength += Serializer.GetIntLength(nMsgID); }
			// This follows the wire order, not the field declarations. Keep it identical to Save
			// and Load when adding or moving a field.
			nLength += Serializer.GetIntLength(oauthVersion_);
			nLength += Serializer.GetStringLength(oauthVerifier_, "utf-8");
			nLength += Serializer.GetStringLength(oauthConsumerKey_, "utf-8");
			nLength += Serializer.GetStringLength(oauthNonce_, "utf-8");
			nLength += Serializer.GetStringLength(oauthSignatureMethod_, "utf-8");
			nLength += Serializer.GetStringLength(oauthSignature_, "utf-8");
			nLength += Serializer.GetStringLength(oauthToken_, "utf-8");
			nLength += Serializer.GetStringLength(oauthTimestamp_, "utf-8");
			nLength += Serializer.GetStringLength(oauthTokenSecret_, "utf-8");
			nLength += Serializer.GetStringLength(oauthConsumerKeySecret_, "utf-8");
			return nLength;
		}
		
	    @Override
	    public void Save(OutputStream Stream) throws IOException, XDRException
	    {
	        DataOutputStream SaveStream = new DataOutputStream(Stream);
	        if (!bSubMessageFlag) { SaveStream.writeInt(nMsgID); }
	 		// Must match GetLength field for field, since Save() relies on that count for its
	 		// array size.
	 		Serializer.SaveInt(SaveStream, oauthVersion_);
	 		Serializer.SaveString(SaveStream, oauthVerifier_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthConsumerKey_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthNonce_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthSignatureMethod_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthSignature_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthToken_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthTimestamp_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthTokenSecret_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthConsumerKeySecret_, "utf-8");
	    }
	    
		@Override
		public byte [] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
            if (!bSubMessageFlag) {SaveStream.putInt(nMsgID);}
	 		Serializer.SaveInt(SaveStream, oauthVersion_);
	 		Serializer.SaveString(SaveStream, oauthVerifier_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthConsumerKey_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthNonce_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthSignatureMethod_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthSignature_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthToken_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthTimestamp_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthTokenSecret_, "utf-8");
	 		Serializer.SaveString(SaveStream, oauthConsumerKeySecret_, "utf-8");
	        return Stream;
		}
	
	    @Override
	    public void Load(InputStream Stream) throws IOException, XDRException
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
	 		// Mirrors Save position by position; reordering here alone silently swaps values such
	 		// as the nonce and the signature method.
	 		oauthVersion_ = Serializer.LoadInt(LoadStream);
	 		oauthVerifier_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthConsumerKey_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthNonce_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthSignatureMethod_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthSignature_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthToken_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthTimestamp_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthTokenSecret_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthConsumerKeySecret_ = Serializer.LoadString(LoadStream, "utf-8");
	    }
	
		@Override
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// As in the other messages, an offset equal to the array length is rejected before
			// anything is read.
			if (offset >= Stream.length || offset < 0) {
		            throw new XDRException("HSPLSXDROAuthData_v1_003.Load() - Invalid value of offset");
		    }
		    ByteBuffer LoadStream = ByteBuffer.wrap(Stream); ((Buffer) LoadStream).position(offset);
	        if (!bSubMessageFlag)
            {
	            int nTempMsgID = LoadStream.getInt();
	            if (nMsgID != nTempMsgID)
	            {
		            throw new XDRException("HSPLSXDROAuthData_v1_003.Load() - Invalid message identifier");
	            }
	        }
	 		oauthVersion_ = Serializer.LoadInt(LoadStream);
	 		oauthVerifier_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthConsumerKey_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthNonce_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthSignatureMethod_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthSignature_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthToken_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthTimestamp_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthTokenSecret_ = Serializer.LoadString(LoadStream, "utf-8");
	 		oauthConsumerKeySecret_ = Serializer.LoadString(LoadStream, "utf-8");
	        return LoadStream.position() - offset;
		}
	    
		private boolean	bSubMessageFlag = false;
		@Override
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
		    this.bSubMessageFlag = bSubMessageFlag;
		}
		@Override
		public boolean GetSubMessageFlag()
		{
		    return bSubMessageFlag;
		}
	};

}
