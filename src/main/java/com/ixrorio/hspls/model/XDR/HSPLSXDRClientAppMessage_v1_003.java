/*
 * Defines the v1.003 message types as nested classes; each one turns its public fields into a byte
 * layout and back. Every class follows one pattern: GetLength adds up the size of each field, the
 * two Save methods write the same fields in the same order to an OutputStream or to a byte array
 * of that size, and the two Load methods read them back in that order, so all four must be edited
 * together. Unless SetSubMessageFlag(true) was called, the layout starts with the class's 4-byte
 * nMsgID, and Load checks it before reading anything else. Requests often embed a session-auth
 * object and answers a member-info object, and these nested values go through Serializer's message
 * helpers.
 */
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
import XDR.IMessage;
import XDR.Translator.Serializer;
import XDR.XDRException;

/**
 * Holds no state of its own; it only groups the static nested message classes, so each one can be
 * created with new HSPLSXDRClientAppMessage_v1_003.ClassName() without an outer instance.
 */
public class HSPLSXDRClientAppMessage_v1_003
{

	/**
	 * XDR 사양 <b>HSPLSXDRAuthData_v1_003</b>에 대한 메시지 클래스
	 */
	public final static class HSPLSXDRAuthData_v1_003 implements IMessage
	{
		/**
		 * 메시지 식별자 
		 */
		public static final int nMsgID = 223314538;
		/**
		 * 세션 아이디 
		 */
		public long sessionID_;
		/**
		 * 서버의 서명 정보 
		 */
		public Vector serverSignature_ = new Vector();


		/**
		 * Returns nMsgID. Save writes this same constant as the leading int and both Load methods
		 * compare against it, so the type's identifier lives in one place.
		 */
		public int GetID ()
		{
			return nMsgID;
		}

		public String GetName ()
		{
			return "HSPLSXDRAuthData_v1_003";
		}
	
		/**
		 * Sizes this auth record: the optional identifier, the session id, a 4-byte element count
		 * and one entry per signature byte. Save() allocates its array from this result, so any
		 * field added to the Save methods must be counted here too. For a 3-byte signature the
		 * array part adds 4 plus three GetByteLength results.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			// The identifier is counted only when this object is serialized on its own. As a
			// sub-message it is left out, and Save and Load skip it under the same flag, so the
			// three methods stay in step.
			if ( false == bSubMessageFlag )
			{
				nLength += Serializer.GetIntLength( nMsgID );
			}
			
			// sessionID_	
			nLength += Serializer.GetLongLength ( sessionID_ );

			// serverSignature_ (element count)
			nLength += 4;
			// Each element is type-checked before it is counted, so a null or non-Byte element in
			// the raw Vector fails here with XDRException. Nothing has been written yet at that
			// point.
			for ( int i = 0; i < serverSignature_.size(); i++ )
			{
				Object obj = serverSignature_.elementAt( i );
				if ( false == (obj instanceof Byte) )
					throw new XDRException( "HSPLSXDRAuthData_v1_003.GetLength() - Invalid element type. Element type must be Byte." );
				nLength += Serializer.GetByteLength( ((Byte)obj).byteValue() );
			}
			
			return nLength;
		}
	
		/**
		 * Streams the fields GetLength counts, in the same order: identifier (unless a
		 * sub-message), session id, element count, then each signature byte. Nothing is buffered,
		 * so if an element check fails partway, the bytes already written stay in the caller's
		 * stream.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException 
		{
			// DataOutputStream writes the identifier int big-endian, and the Serializer calls
			// below get this same wrapper, so every part lands in sequence on one stream.
			DataOutputStream SaveStream = new DataOutputStream( Stream );
		
			if ( false == bSubMessageFlag )
			{	
				SaveStream.writeInt ( nMsgID );
			}
			
			// sessionID_
			Serializer.SaveLong( SaveStream, sessionID_ );
			
			// serverSignature_
			Serializer.SaveInt( SaveStream, serverSignature_.size() );
			// The count written just before the loop is size() at that moment, and the loop reads
			// size() again on each pass. The Vector must not change while saving, or the count and
			// the bytes written will disagree.
			for ( int i = 0; i < serverSignature_.size(); i++ )
			{
				Object obj = serverSignature_.elementAt( i );
				if ( false == (obj instanceof Byte) )
					throw new XDRException( "HSPLSXDRAuthData_v1_003.GetLength() - Invalid element type. Element type must be Byte." );
				Serializer.SaveByte ( SaveStream, ((Byte)obj).byteValue() );
			}
		}

		/**
		 * Builds the whole message in memory. The array is sized once by GetLength and filled
		 * through a ByteBuffer in the same order as the stream Save. GetLength runs first and
		 * applies the same element check, so a bad element normally fails there before any byte is
		 * written.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];
			
			// ByteBuffer.wrap writes straight into Stream from index 0 in big-endian order, so the
			// returned array is the buffer's own backing store and needs no copy.
			ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

			if ( false == bSubMessageFlag )
			{	
				SaveStream.putInt ( nMsgID );
			}
			
			// sessionID_			
			Serializer.SaveLong( SaveStream, sessionID_ );
			
			// serverSignature_
			Serializer.SaveInt( SaveStream, serverSignature_.size() );
			for ( int i = 0; i < serverSignature_.size(); i++ )
			{
				Object obj = serverSignature_.elementAt( i );
				if ( false == (obj instanceof Byte) )
					throw new XDRException( "HSPLSXDRAuthData_v1_003.GetLength() - Invalid element type. Element type must be Byte." );
				Serializer.SaveByte ( SaveStream, ((Byte)obj).byteValue() );
			}
			
			return Stream;
		}

		/**
		 * Reads a layout made by Save. It checks the identifier unless this is a sub-message, then
		 * fills the fields in write order. The old signature contents are dropped before reading,
		 * so a reused object ends up with only the bytes from this read.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream( Stream );

			if ( false == bSubMessageFlag )
			{	
				// readInt takes exactly 4 bytes and throws EOFException if the stream ends first.
				// A value other than nMsgID means some other message type is in the stream, so
				// loading stops before any field changes.
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
				}
			}

			// sessionID_
			sessionID_ = Serializer.LoadLong( LoadStream );
			
			// serverSignature_
			serverSignature_.clear();
			// The element count comes from the data itself. A count of 0, or any negative value,
			// runs the loop zero times and leaves the Vector empty.
			int serverSignature__ItemCount = Serializer.LoadInt( LoadStream );
			for ( int i = 0; i < serverSignature__ItemCount; i++ )
			{
				// Each loaded byte is boxed into a Byte, so the Vector holds the element type that
				// GetLength and Save insist on.
				Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
				serverSignature_.addElement( Item );
			}
			
		}

		/**
		 * Parses this message from an array starting at offset and returns how many bytes it used,
		 * so a caller can go on at offset plus the result. Offsets outside 0 to length minus one
		 * are rejected at once: for a 10-byte array, 0 to 9 pass while 10 and -1 throw
		 * XDRException.
		 */
		public int Load( byte[] Stream, int offset ) throws IOException, XDRException
		{
			if ( offset >= Stream.length || offset < 0 )
				throw new XDRException("HSPLSXDRAuthData_v1_003.Load() - Invalid value of offset");

			// The buffer's position starts at offset and moves forward with every read, which is
			// what makes the final position minus offset equal to the bytes used.
			ByteBuffer LoadStream = ByteBuffer.wrap( Stream );
			LoadStream.position( offset );
				
			if ( false == bSubMessageFlag )
			{	
				// getInt reads the 4-byte identifier at the current position. If fewer than 4
				// bytes remain, the buffer throws its own underflow exception instead of
				// XDRException.
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "HSPLSXDRAuthData_v1_003.Load() - Invalid message identifier" );
				}
			}
			
			// sessionID_			
			sessionID_ = Serializer.LoadLong( LoadStream );
			
			// serverSignature_
			serverSignature_.clear();
			// Same count rule as the stream Load: a zero or negative count gives an empty
			// signature.
			int serverSignature__ItemCount = Serializer.LoadInt( LoadStream );
			for ( int i = 0; i < serverSignature__ItemCount; i++ )
			{
				Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
				serverSignature_.addElement( Item );
			}
			
			// Returns a length, not the absolute position, so loads can be chained; starting at
			// offset 20 and ending at position 50 returns 30.
			return LoadStream.position() - offset;
		}
		
		/**
		 * Defaults to false, so a new object writes and expects the identifier. Setting it to true
		 * drops the identifier from GetLength, both Save methods and both Load methods together.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * The same flag value must be in force when the bytes are written and when they are read.
		 * Otherwise one side includes the 4-byte identifier and the other does not, and every
		 * field after it shifts.
		 */
		public void SetSubMessageFlag( boolean bSubMessageFlag )
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
		
	}


	/**
	 * XDR 사양 <b>HSPLSXDRCheckIDPTicketForBillingAns_v1_003</b>에 대한 메시지 클래스
	 */
	public final static class HSPLSXDRCheckIDPTicketForBillingAns_v1_003 implements IMessage
	{
		/**
		 * 메시지 식별자 
		 */
		public static final int nMsgID = 251049178;
		/**
		 * Result fields filled by Load. The two strings below stay null until set or loaded, and
		 * they are written after retCode_ in the order declared here.
		 */
		public int retCode_;
		public String retString_;
		public String retURL_;


		/**
		 * Returns nMsgID, which matches the leading int of this answer's layout.
		 */
		public int GetID ()
		{
			return nMsgID;
		}

		public String GetName ()
		{
			return "HSPLSXDRCheckIDPTicketForBillingAns_v1_003";
		}
	
		/**
		 * Counts the optional identifier, then retCode_ and the two strings. The strings are sized
		 * by Serializer with the charset name utf-8, and that name must match the one Save and
		 * Load pass, or sizes and contents will disagree.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if ( false == bSubMessageFlag )
			{
				nLength += Serializer.GetIntLength( nMsgID );
			}
			
			// retCode_	
			nLength += Serializer.GetIntLength ( retCode_ );

			// retString_	
			nLength += Serializer.GetStringLength ( retString_, "utf-8" );

			// retURL_	
			nLength += Serializer.GetStringLength ( retURL_, "utf-8" );

			return nLength;
		}
	
		/**
		 * Writes retCode_, retString_ and retURL_ in the order GetLength counts them, after the
		 * identifier unless this is a sub-message.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
		
			if ( false == bSubMessageFlag )
			{	
				SaveStream.writeInt ( nMsgID );
			}
			
			// retCode_
			Serializer.SaveInt( SaveStream, retCode_ );
			
			// retString_
			Serializer.SaveString( SaveStream, retString_, "utf-8" );
			
			// retURL_
			Serializer.SaveString( SaveStream, retURL_, "utf-8" );
		}

		/**
		 * Sizes the array with GetLength and then fills it. Both strings must still hold the
		 * values they had when GetLength ran, or the array size and its contents will not match.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];
			
			ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

			if ( false == bSubMessageFlag )
			{	
				SaveStream.putInt ( nMsgID );
			}
			
			// retCode_
			Serializer.SaveInt( SaveStream, retCode_ );
			
			// retString_
			Serializer.SaveString( SaveStream, retString_, "utf-8" );
			
			// retURL_
			Serializer.SaveString( SaveStream, retURL_, "utf-8" );
			
			return Stream;
		}

		/**
		 * Reads retCode_ first and then the two strings, mirroring Save. Field order is the only
		 * thing that tells the values apart in the data, since nothing in the layout names them.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream( Stream );

			if ( false == bSubMessageFlag )
			{	
				// A wrong identifier stops the load before retCode_ or either string changes, so
				// the object keeps its earlier values.
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
				}
			}

			// retCode_
			retCode_ = Serializer.LoadInt( LoadStream );
			
			// retString_
			retString_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// retURL_
			retURL_ = Serializer.LoadString( LoadStream, "utf-8" );
			
		}

		/**
		 * Array-based load. It reads fields in the same order as the stream Load and returns the
		 * bytes used from offset.
		 */
		public int Load( byte[] Stream, int offset ) throws IOException, XDRException
		{
			if ( offset >= Stream.length || offset < 0 )
				throw new XDRException("HSPLSXDRCheckIDPTicketForBillingAns_v1_003.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap( Stream );
			LoadStream.position( offset );
				
			if ( false == bSubMessageFlag )
			{	
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "HSPLSXDRCheckIDPTicketForBillingAns_v1_003.Load() - Invalid message identifier" );
				}
			}
			
			// retCode_
			retCode_ = Serializer.LoadInt( LoadStream );
			
			// retString_
			retString_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// retURL_
			retURL_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// Returns the byte count from offset, not the new position, so callers can add it to
			// offset to find the next item.
			return LoadStream.position() - offset;
		}
		
		/**
		 * Sub-message flag for this answer; the default false keeps the leading identifier in the
		 * layout.
		 */
		private boolean bSubMessageFlag = false;
		public void SetSubMessageFlag( boolean bSubMessageFlag )
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
		
	}


	/**
	 * XDR 사양 <b>HSPLSXDRCheckIDPTicketForBillingReq_v1_003</b>에 대한 메시지 클래스
	 */
	public final static class HSPLSXDRCheckIDPTicketForBillingReq_v1_003 implements IMessage
	{
		/**
		 * 메시지 식별자 
		 */
		public static final int nMsgID = 175251850;
		/**
		 * Created up front because both Load methods pass this existing instance to
		 * Serializer.LoadMessage instead of assigning a new one. Every method works on whatever
		 * object the field holds at call time.
		 */
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
		/**
		 * After the nested auth block the layout carries IDPCode_ as an int, then the user id,
		 * user number and ticket as utf-8 strings, in that order.
		 */
		public int IDPCode_;
		public String IDPUserID_;
		public String IDPUserNo_;
		public String IDPTicket_;


		public int GetID ()
		{
			return nMsgID;
		}

		public String GetName ()
		{
			return "HSPLSXDRCheckIDPTicketForBillingReq_v1_003";
		}
	
		/**
		 * Size is the optional identifier, plus the nested auth block as reported by
		 * Serializer.GetMessageLength, plus IDPCode_ and three strings. The nested block is
		 * measured in its current state, so it must not change between this call and the write
		 * that follows.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if ( false == bSubMessageFlag )
			{
				nLength += Serializer.GetIntLength( nMsgID );
			}
			
			// sessionAuthData_	
			nLength += Serializer.GetMessageLength ( sessionAuthData_ );

			// IDPCode_	
			nLength += Serializer.GetIntLength ( IDPCode_ );

			// IDPUserID_	
			nLength += Serializer.GetStringLength ( IDPUserID_, "utf-8" );

			// IDPUserNo_	
			nLength += Serializer.GetStringLength ( IDPUserNo_, "utf-8" );

			// IDPTicket_	
			nLength += Serializer.GetStringLength ( IDPTicket_, "utf-8" );

			return nLength;
		}
	
		/**
		 * The nested auth block is written first after the identifier, so a reader must load it
		 * before IDPCode_. Moving it would shift every later field.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
		
			if ( false == bSubMessageFlag )
			{	
				SaveStream.writeInt ( nMsgID );
			}
			
			// sessionAuthData_
			Serializer.SaveMessage( SaveStream, sessionAuthData_ );
			
			// IDPCode_
			Serializer.SaveInt( SaveStream, IDPCode_ );
			
			// IDPUserID_
			Serializer.SaveString( SaveStream, IDPUserID_, "utf-8" );
			
			// IDPUserNo_
			Serializer.SaveString( SaveStream, IDPUserNo_, "utf-8" );
			
			// IDPTicket_
			Serializer.SaveString( SaveStream, IDPTicket_, "utf-8" );
		}

		/**
		 * Writes the same field sequence as the stream Save into an array sized by GetLength; the
		 * nested block goes through the ByteBuffer form of Serializer.SaveMessage.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];
			
			ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

			if ( false == bSubMessageFlag )
			{	
				SaveStream.putInt ( nMsgID );
			}
			
			// sessionAuthData_
			Serializer.SaveMessage( SaveStream, sessionAuthData_ );
			
			// IDPCode_
			Serializer.SaveInt( SaveStream, IDPCode_ );
			
			// IDPUserID_
			Serializer.SaveString( SaveStream, IDPUserID_, "utf-8" );
			
			// IDPUserNo_
			Serializer.SaveString( SaveStream, IDPUserNo_, "utf-8" );
			
			// IDPTicket_
			Serializer.SaveString( SaveStream, IDPTicket_, "utf-8" );
			
			return Stream;
		}

		/**
		 * Fills the nested auth object in place, then reads the int and the three strings in the
		 * order Save wrote them. If a later read fails, the auth object has already been
		 * overwritten.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream( Stream );

			if ( false == bSubMessageFlag )
			{	
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
				}
			}

			// sessionAuthData_
			Serializer.LoadMessage( LoadStream, sessionAuthData_ );
			
			// IDPCode_
			IDPCode_ = Serializer.LoadInt( LoadStream );
			
			// IDPUserID_
			IDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// IDPUserNo_
			IDPUserNo_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// IDPTicket_
			IDPTicket_ = Serializer.LoadString( LoadStream, "utf-8" );
			
		}

		/**
		 * Reads from offset. The nested auth block is parsed by Serializer through the same
		 * ByteBuffer, so its bytes advance the position that the return value measures.
		 */
		public int Load( byte[] Stream, int offset ) throws IOException, XDRException
		{
			if ( offset >= Stream.length || offset < 0 )
				throw new XDRException("HSPLSXDRCheckIDPTicketForBillingReq_v1_003.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap( Stream );
			LoadStream.position( offset );
				
			if ( false == bSubMessageFlag )
			{	
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "HSPLSXDRCheckIDPTicketForBillingReq_v1_003.Load() - Invalid message identifier" );
				}
			}
			
			// sessionAuthData_
			Serializer.LoadMessage( LoadStream, sessionAuthData_ );
			
			// IDPCode_
			IDPCode_ = Serializer.LoadInt( LoadStream );
			
			// IDPUserID_
			IDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// IDPUserNo_
			IDPUserNo_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// IDPTicket_
			IDPTicket_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// Bytes used, including the nested block and, unless this is a sub-message, the 4-byte
			// identifier.
			return LoadStream.position() - offset;
		}
		
		/**
		 * Only this message's own identifier depends on this flag; the nested sessionAuthData_
		 * object keeps a separate flag of its own.
		 */
		private boolean bSubMessageFlag = false;
		public void SetSubMessageFlag( boolean bSubMessageFlag )
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
		
	}


	/**
	 * XDR 사양 <b>HSPLSXDRCheckLogInStatusAns_v1_003</b>에 대한 메시지 클래스
	 */
	public final static class HSPLSXDRCheckLogInStatusAns_v1_003 implements IMessage
	{
		/**
		 * 메시지 식별자 
		 */
		public static final int nMsgID = 70631562;
		/**
		 * The return code and text come first in the layout, before the login status values.
		 */
		public int retCode_;
		public String retString_;
		/**
		 * The three int fields from here are written in declaration order straight after
		 * retString_.
		 */
		public int logInStatus_;
		public int logInTypeRecommandedByServer_;
		public int lastLoggedInIDPCode_;
		public String lastLoggedInIDPUserID_;
		/**
		 * A long, so it takes a long slot in the layout, between lastLoggedInIDPUserID_ and
		 * defaultNickname_.
		 */
		public long defaultMemberNo_;
		public String defaultNickname_;
		public String defaultIDPUserID_;
		/**
		 * Member details travel as a nested message at the very end of this answer. It is created
		 * here so both Load methods can fill it in place.
		 */
		public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();


		public int GetID ()
		{
			return nMsgID;
		}

		public String GetName ()
		{
			return "HSPLSXDRCheckLogInStatusAns_v1_003";
		}
	
		/**
		 * Counts the ten fields after the optional identifier: four ints, four utf-8 strings, one
		 * long and the nested member-info message, whose size comes from
		 * Serializer.GetMessageLength.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if ( false == bSubMessageFlag )
			{
				nLength += Serializer.GetIntLength( nMsgID );
			}
			
			// retCode_	
			nLength += Serializer.GetIntLength ( retCode_ );

			// retString_	
			nLength += Serializer.GetStringLength ( retString_, "utf-8" );

			// logInStatus_	
			nLength += Serializer.GetIntLength ( logInStatus_ );

			// logInTypeRecommandedByServer_	
			nLength += Serializer.GetIntLength ( logInTypeRecommandedByServer_ );

			// lastLoggedInIDPCode_	
			nLength += Serializer.GetIntLength ( lastLoggedInIDPCode_ );

			// lastLoggedInIDPUserID_	
			nLength += Serializer.GetStringLength ( lastLoggedInIDPUserID_, "utf-8" );

			// defaultMemberNo_	
			nLength += Serializer.GetLongLength ( defaultMemberNo_ );

			// defaultNickname_	
			nLength += Serializer.GetStringLength ( defaultNickname_, "utf-8" );

			// defaultIDPUserID_	
			nLength += Serializer.GetStringLength ( defaultIDPUserID_, "utf-8" );

			// memberInfo_	
			nLength += Serializer.GetMessageLength ( memberInfo_ );

			return nLength;
		}
	
		/**
		 * Write order is retCode_, retString_, the three login ints, lastLoggedInIDPUserID_,
		 * defaultMemberNo_, the two default strings and finally memberInfo_. Load depends on
		 * exactly this sequence.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
		
			if ( false == bSubMessageFlag )
			{	
				SaveStream.writeInt ( nMsgID );
			}
			
			// retCode_
			Serializer.SaveInt( SaveStream, retCode_ );
			
			// retString_
			Serializer.SaveString( SaveStream, retString_, "utf-8" );
			
			// logInStatus_
			Serializer.SaveInt( SaveStream, logInStatus_ );
			
			// logInTypeRecommandedByServer_
			Serializer.SaveInt( SaveStream, logInTypeRecommandedByServer_ );
			
			// lastLoggedInIDPCode_
			Serializer.SaveInt( SaveStream, lastLoggedInIDPCode_ );
			
			// lastLoggedInIDPUserID_
			Serializer.SaveString( SaveStream, lastLoggedInIDPUserID_, "utf-8" );
			
			// defaultMemberNo_
			Serializer.SaveLong( SaveStream, defaultMemberNo_ );
			
			// defaultNickname_
			Serializer.SaveString( SaveStream, defaultNickname_, "utf-8" );
			
			// defaultIDPUserID_
			Serializer.SaveString( SaveStream, defaultIDPUserID_, "utf-8" );
			
			// memberInfo_
			Serializer.SaveMessage( SaveStream, memberInfo_ );
		}

		/**
		 * Array form of the write. The nested member info goes last, so its size, which changes
		 * with its strings and map, decides how much of the end of the array is used.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];
			
			ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

			if ( false == bSubMessageFlag )
			{	
				SaveStream.putInt ( nMsgID );
			}
			
			// retCode_
			Serializer.SaveInt( SaveStream, retCode_ );
			
			// retString_
			Serializer.SaveString( SaveStream, retString_, "utf-8" );
			
			// logInStatus_
			Serializer.SaveInt( SaveStream, logInStatus_ );
			
			// logInTypeRecommandedByServer_
			Serializer.SaveInt( SaveStream, logInTypeRecommandedByServer_ );
			
			// lastLoggedInIDPCode_
			Serializer.SaveInt( SaveStream, lastLoggedInIDPCode_ );
			
			// lastLoggedInIDPUserID_
			Serializer.SaveString( SaveStream, lastLoggedInIDPUserID_, "utf-8" );
			
			// defaultMemberNo_
			Serializer.SaveLong( SaveStream, defaultMemberNo_ );
			
			// defaultNickname_
			Serializer.SaveString( SaveStream, defaultNickname_, "utf-8" );
			
			// defaultIDPUserID_
			Serializer.SaveString( SaveStream, defaultIDPUserID_, "utf-8" );
			
			// memberInfo_
			Serializer.SaveMessage( SaveStream, memberInfo_ );
			
			return Stream;
		}

		/**
		 * Loads the ten fields in write order and fills memberInfo_ in place as the last step. An
		 * exception there leaves the earlier fields already updated.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream( Stream );

			if ( false == bSubMessageFlag )
			{	
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
				}
			}

			// retCode_
			retCode_ = Serializer.LoadInt( LoadStream );
			
			// retString_
			retString_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// logInStatus_
			logInStatus_ = Serializer.LoadInt( LoadStream );
			
			// logInTypeRecommandedByServer_
			logInTypeRecommandedByServer_ = Serializer.LoadInt( LoadStream );
			
			// lastLoggedInIDPCode_
			lastLoggedInIDPCode_ = Serializer.LoadInt( LoadStream );
			
			// lastLoggedInIDPUserID_
			lastLoggedInIDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// defaultMemberNo_
			defaultMemberNo_ = Serializer.LoadLong( LoadStream );
			
			// defaultNickname_
			defaultNickname_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// defaultIDPUserID_
			defaultIDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// memberInfo_
			Serializer.LoadMessage( LoadStream, memberInfo_ );
			
		}

		/**
		 * Returns the bytes used from offset. memberInfo_ can hold a map of any size, so the count
		 * is known only after the nested load finishes.
		 */
		public int Load( byte[] Stream, int offset ) throws IOException, XDRException
		{
			if ( offset >= Stream.length || offset < 0 )
				throw new XDRException("HSPLSXDRCheckLogInStatusAns_v1_003.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap( Stream );
			LoadStream.position( offset );
				
			if ( false == bSubMessageFlag )
			{	
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
				{
					throw new XDRException( "HSPLSXDRCheckLogInStatusAns_v1_003.Load() - Invalid message identifier" );
				}
			}
			
			// retCode_
			retCode_ = Serializer.LoadInt( LoadStream );
			
			// retString_
			retString_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// logInStatus_
			logInStatus_ = Serializer.LoadInt( LoadStream );
			
			// logInTypeRecommandedByServer_
			logInTypeRecommandedByServer_ = Serializer.LoadInt( LoadStream );
			
			// lastLoggedInIDPCode_
			lastLoggedInIDPCode_ = Serializer.LoadInt( LoadStream );
			
			// lastLoggedInIDPUserID_
			lastLoggedInIDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// defaultMemberNo_
			defaultMemberNo_ = Serializer.LoadLong( LoadStream );
			
			// defaultNickname_
			defaultNickname_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// defaultIDPUserID_
			defaultIDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
			
			// memberInfo_
			Serializer.LoadMessage( LoadStream, memberInfo_ );
			
			return LoadStream.position() - offset;
		}
		
		/**
		 * Turns the leading identifier on or off for this answer only.
		 */
		private boolean bSubMessageFlag = false;
		public void SetSubMessageFlag( boolean bSubMessageFlag )
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
		
	}

	//
	// HSPLSXDRCheckLogInStatusReq 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRCheckLogInStatusReq_v1_003 implements IMessage {
		/**
		 * This request has no fields, so its whole layout is the identifier, or nothing at all
		 * when it is a sub-message.
		 */
		public static final int nMsgID = 148671402;

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRCheckLogInStatusReq_v1_003";
		}

		/**
		 * Only the identifier is counted; with the sub-message flag set the result is 0 and Save()
		 * returns an empty array.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			// Sizes the value from GetID(), which returns nMsgID, so the result equals what
			// counting nMsgID directly would give.
			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
			
			return nLength;
		}

		/**
		 * Writes at most the 4-byte identifier through DataOutputStream; with the flag set,
		 * nothing is written.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

		}

		/**
		 * For a standalone message the returned array holds only the identifier written by putInt.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

			return Stream;
		}

		/**
		 * Reading only checks the identifier, since there is nothing else to fill.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
		}
    
		/**
		 * Returns 4 for a standalone message (the getInt step) and 0 for a sub-message. The offset
		 * check still applies, so even a sub-message read needs an offset inside the array.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckLogInStatusReq_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckLogInStatusReq_v1_003.Load() - Invalid message identifier");
				}
			}
			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}


	//
	// HSPLSXDRDataTypeAESKeyInfo 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDataTypeAESKeyInfo_v1_003 implements IMessage {
		/**
		 * Holds two byte arrays, key and iv, each stored as a count followed by that many bytes.
		 */
		public static final int nMsgID = 87758410;

			/**
			 * Raw Vector meant to hold Byte objects only. GetLength and both Save methods throw
			 * XDRException on any other element, null included.
			 */
			public Vector key_ = new Vector();		// Byte type
			/**
			 * Same element rule as key_; its block is written straight after key_'s.
			 */
			public Vector iv_ = new Vector();		// Byte type

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDataTypeAESKeyInfo_v1_003";
		}

		/**
		 * Layout size: the optional identifier, then key_'s 4-byte count and bytes, then iv_'s
		 * 4-byte count and bytes. For a 2-byte key and a 3-byte iv, the arrays add 4 plus two
		 * element sizes and 4 plus three element sizes.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				// A fixed 4 for key_'s element count; it must match the size of the int that Save
				// writes with Serializer.SaveInt.
				nLength += 4;
				for(int i = 0; i < key_.size(); i++) {
					Object obj = key_.elementAt(i);
					// Checked one element at a time; the first non-Byte stops the sizing with
					// XDRException.
					if(obj instanceof Byte)
					{
						nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

				// Second count slot, for iv_.
				nLength += 4;
				for(int i = 0; i < iv_.size(); i++) {
					Object obj = iv_.elementAt(i);
					if(obj instanceof Byte)
					{
						nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

			return nLength;
		}

		/**
		 * Writes key_ as count plus bytes, then iv_ the same way. A failed element check in iv_
		 * leaves key_'s bytes already in the stream.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}
				// The count is taken before the loop, so the loop must see the same Vector
				// contents for the two to agree.
				Serializer.SaveInt(SaveStream, key_.size());
				for(int i = 0; i < key_.size(); i++) {
					Object obj = key_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

				Serializer.SaveInt(SaveStream, iv_.size());
				for(int i = 0; i < iv_.size(); i++) {
					Object obj = iv_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

		}

		/**
		 * In-memory form: an array sized by GetLength, then the key_ and iv_ blocks in that order.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}
				Serializer.SaveInt(SaveStream, key_.size());
				for(int i = 0; i < key_.size(); i++) {
					Object obj = key_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

				Serializer.SaveInt(SaveStream, iv_.size());
				for(int i = 0; i < iv_.size(); i++) {
					Object obj = iv_.elementAt(i);
					if(obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					} else {
						throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

			return Stream;
		}

		/**
		 * Clears and refills key_ and then iv_, so each ends up holding exactly the bytes read, in
		 * stored order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}

			// key_ is emptied before its count is read. If the count or a byte read then fails,
			// key_ may be left partly filled.
			key_.clear();
			// A zero or negative count leaves key_ empty.
			int key__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < key__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

			// iv_ follows key_ directly, so a wrong key count would make this read start in the
			// wrong place.
			iv_.clear();
			int iv__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < iv__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

		}
    
		/**
		 * Array form. It returns the identifier's 4 bytes (if present) plus both counts and every
		 * element byte read.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_003.Load() - Invalid message identifier");
				}
			}

			key_.clear();
			int key__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < key__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::key

			iv_.clear();
			int iv__ItemCount    = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < iv__ItemCount; i++) {
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}		// HSPLSXDRDataTypeAESKeyInfo_v1_003::iv

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	//
	// HSPLSXDRDeleteSessionReq 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDeleteSessionReq_v1_003 implements IMessage {
		public static final int nMsgID = 94457162;
		/**
		 * The only payload is the session auth block, which both Load methods fill in place.
		 */
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDeleteSessionReq_v1_003";
		}

		/**
		 * The optional identifier plus whatever Serializer.GetMessageLength reports for the nested
		 * auth block.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				nLength += Serializer.GetMessageLength(sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

			
			return nLength;
		}

		/**
		 * Writes the identifier, then hands the nested block to Serializer.SaveMessage on the same
		 * stream wrapper.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

				Serializer.SaveMessage(SaveStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

		}

		/**
		 * The array holds the identifier (unless a sub-message) followed directly by the nested
		 * block's bytes.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

				Serializer.SaveMessage(SaveStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

			return Stream;
		}

		/**
		 * Checks the identifier, then loads the nested block into the existing sessionAuthData_
		 * object.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

		}
    
		/**
		 * The returned count covers the identifier and the nested block, measured by how far the
		 * buffer position moved.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDeleteSessionReq_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDeleteSessionReq_v1_003.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);	// HSPLSXDRDeleteSessionReq_v1_003::sessionAuthData

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	//
	// HSPLSXDRDeleteSessionAns 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDeleteSessionAns_v1_003 implements IMessage {
		public static final int nMsgID = 258353850;

			/**
			 * Result code, message text and a URL, serialized in that order.
			 */
			public int retCode_;
			public String retString_;
			public String retURL_;

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDeleteSessionAns_v1_003";
		}

		/**
		 * Adds one int and two utf-8 strings to the optional identifier.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				nLength += Serializer.GetIntLength(retCode_);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				nLength += Serializer.GetStringLength(retString_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				nLength += Serializer.GetStringLength(retURL_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

			
			return nLength;
		}

		/**
		 * Writes retCode_, retString_ and retURL_ after the identifier, matching the order
		 * GetLength counts.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

		}

		/**
		 * Fills an array sized by GetLength with the same three fields.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

			return Stream;
		}

		/**
		 * Fields are set as they are read, so a failure on retURL_ leaves retCode_ and retString_
		 * already replaced.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

		}
    
		/**
		 * Same reads as the stream Load, from offset; it returns the bytes used.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDeleteSessionAns_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDeleteSessionAns_v1_003.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeleteSessionAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeleteSessionAns_v1_003::retURL

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	//
	// HSPLSXDRDeviceLogInAns 구조체에 대한 레퍼런스 클래스.
	//
	public static final class HSPLSXDRDeviceLogInAns_v1_003 implements IMessage {
		public static final int nMsgID = 22653866;

			public int retCode_;
			public String retString_;
			public String retURL_;
			/**
			 * The nested member info sits between retURL_ and isChangeDefaultMemberNo_ in the
			 * layout, so the trailing int can be read only after the whole nested block.
			 */
			public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();

			/**
			 * Carried as a plain int; this class gives no meaning to its values.
			 */
			public int isChangeDefaultMemberNo_;

		private boolean bSubMessageFlag = false;
		
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRDeviceLogInAns_v1_003";
		}

		/**
		 * The optional identifier, retCode_, two strings, the member-info block, then the trailing
		 * int.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if(!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(GetID());
			}
				nLength += Serializer.GetIntLength(retCode_);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				nLength += Serializer.GetStringLength(retString_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				nLength += Serializer.GetStringLength(retURL_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
				nLength += Serializer.GetMessageLength(memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				nLength += Serializer.GetIntLength(isChangeDefaultMemberNo_);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

			
			return nLength;
		}

		/**
		 * Writes the ret fields, then the nested member info through Serializer.SaveMessage, and
		 * last the trailing int.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream    = new DataOutputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				SaveStream.writeInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
				Serializer.SaveMessage(SaveStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				Serializer.SaveInt(SaveStream, isChangeDefaultMemberNo_);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

		}

		/**
		 * Array form of the same write; the nested block's bytes go into the array at the buffer's
		 * current position.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream    = new byte[GetLength()];
			ByteBuffer SaveStream    = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag)
			{
				SaveStream.putInt(GetID());
			}

				Serializer.SaveInt(SaveStream, retCode_);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				Serializer.SaveString(SaveStream, retString_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				Serializer.SaveString(SaveStream, retURL_, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
				Serializer.SaveMessage(SaveStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				Serializer.SaveInt(SaveStream, isChangeDefaultMemberNo_);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

			return Stream;
		}

		/**
		 * Loads the ret fields, fills memberInfo_ in place, then reads the trailing int, mirroring
		 * Save.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID    = 0;
			DataInputStream LoadStream    = new DataInputStream(Stream);
    	
			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.readInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
			Serializer.LoadMessage(LoadStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo
			
				isChangeDefaultMemberNo_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

		}
    
		/**
		 * Array form; the returned length includes the whole nested member-info block.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			int nTempMsgID    = 0;
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRDeviceLogInAns_v1_003.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream    = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				nTempMsgID    = LoadStream.getInt();
				if(GetID() != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRDeviceLogInAns_v1_003.Load() - Invalid message identifier");
				}
			}
				retCode_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::retCode
				retString_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retString
				retURL_   = Serializer.LoadString(LoadStream, "utf-8");		// HSPLSXDRDeviceLogInAns_v1_003::retURL
			Serializer.LoadMessage(LoadStream, memberInfo_);	// HSPLSXDRDeviceLogInAns_v1_003::memberInfo

				isChangeDefaultMemberNo_   = Serializer.LoadInt(LoadStream);		// HSPLSXDRDeviceLogInAns_v1_003::isChangeDefaultMemberNo

			return (LoadStream.position() - offset);
		}
    
		public void SetSubMessageFlag(boolean bFlag) {
			bSubMessageFlag	= bFlag;
		}
    
		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}
	}

	// ----------------------------------------------
	// [ v1.003 ]
	// ----------------------------------------------
	
	//단말 로그인 요청 메시지
	public static final class HSPLSXDRDeviceLogInReq_v1_003 implements IMessage
	{
		public static final int nMsgID 								= 189690538;
	
		/**
		 * Device description strings. Declaration order differs from the layout, where
		 * sessionAuthData_ comes first and these follow from machineID_ to telecom_.
		 */
		public String machineID_;
		public String mac_;
		public String udid_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		/**
		 * osType_ follows telecom_ and comes before the biData_ map in the layout.
		 */
		public int osType_;
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
		/**
		 * Raw HashMap whose keys and values must both be String. Any other type, or a null key or
		 * value, makes GetLength and Save throw XDRException.
		 */
		public HashMap biData_ = new HashMap(); // [BI 로그 정보] - mapKey:String, mapValue:String
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDRDeviceLogInReq_v1_003"; }
		/**
		 * Adds up the optional identifier, the nested auth block, six strings, osType_, a 4-byte
		 * entry count and the utf-8 length of every key and value. A map with the single entry k
		 * to v adds 4 plus the string lengths of k and v.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0; 
			if (bSubMessageFlag == false) 
			{ nLength += Serializer.GetIntLength(nMsgID); } 
			nLength += Serializer.GetMessageLength(sessionAuthData_); 
			nLength += Serializer.GetStringLength(machineID_,"utf-8"); 
			nLength += Serializer.GetStringLength(mac_,"utf-8"); 
			nLength += Serializer.GetStringLength(udid_,"utf-8"); 
			nLength += Serializer.GetStringLength(deviceOS_,"utf-8"); 
			nLength += Serializer.GetStringLength(deviceModel_,"utf-8"); 
			nLength += Serializer.GetStringLength(telecom_,"utf-8"); 
			nLength += Serializer.GetIntLength(osType_); 
			nLength += 4; // KeyValueArray - nArrayCount 
			
			// The key set is copied into a Vector so entries can be visited by index. HashMap
			// iteration order is not defined, but the total length does not depend on it.
			Vector vecKeys_biData_ = new Vector(biData_.keySet());
			for( int i = 0; i < vecKeys_biData_.size(); i++ )
			{
				Object objKey = vecKeys_biData_.elementAt(i);
				// get returns null for a key mapped to null, and a null then fails the String
				// check below.
				Object objValue = biData_.get(objKey);

				if(objKey instanceof String) { nLength += Serializer.GetStringLength((String)objKey,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.GetLength() - Invalid key type. Key must be String." ); }
				if(objValue instanceof String) { nLength += Serializer.GetStringLength((String)objValue,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.GetLength() - Invalid value type. Value must be String." ); }			
			}

			return nLength;
		}
			
		/**
		 * Writes the fields in the order GetLength counts them, then the map as an entry count
		 * followed by a key string and a value string for each entry.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
			if (bSubMessageFlag == false) 
			{ SaveStream.writeInt(nMsgID); } 
			Serializer.SaveMessage(SaveStream, sessionAuthData_); 
			Serializer.SaveString(SaveStream, machineID_,"utf-8"); 
			Serializer.SaveString(SaveStream, mac_,"utf-8"); 
			Serializer.SaveString(SaveStream, udid_,"utf-8"); 
			Serializer.SaveString(SaveStream, deviceOS_,"utf-8"); 
			Serializer.SaveString(SaveStream, deviceModel_,"utf-8"); 
			Serializer.SaveString(SaveStream, telecom_,"utf-8"); 
			Serializer.SaveInt(SaveStream, osType_);
			
			// The keys are copied again here, so the entry order on the wire follows this call's
			// iteration. The Load methods rebuild a HashMap, so they do not depend on that order.
			Vector vecKeys_biData_ = new Vector(biData_.keySet());
			// The entry count comes from the same snapshot the loop walks, so it always equals the
			// number of pairs written.
			Serializer.SaveInt(SaveStream, vecKeys_biData_.size()); 

			for( int i = 0; i < vecKeys_biData_.size(); i++ )
			{
				Object objKey = vecKeys_biData_.elementAt(i);
				Object objValue = biData_.get(objKey);

				// The key is written before its value is checked, so a value type failure here can
				// leave a key in the stream without its value.
				if(objKey instanceof String) { Serializer.SaveString(SaveStream, (String)objKey,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.Save() - Invalid key type. Key must be String." ); }
				if(objValue instanceof String) { Serializer.SaveString(SaveStream, (String)objValue,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.Save() - Invalid value type. Value must be String." ); }			
			}
		}
		
		/**
		 * Array form of the same write. GetLength's checks run first, so type errors show up from
		 * there.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (bSubMessageFlag == false) 
			{ SaveStream.putInt(nMsgID); } 
			Serializer.SaveMessage(SaveStream, sessionAuthData_); 
			Serializer.SaveString(SaveStream, machineID_,"utf-8"); 
			Serializer.SaveString(SaveStream, mac_,"utf-8"); 
			Serializer.SaveString(SaveStream, udid_,"utf-8"); 
			Serializer.SaveString(SaveStream, deviceOS_,"utf-8"); 
			Serializer.SaveString(SaveStream, deviceModel_,"utf-8"); 
			Serializer.SaveString(SaveStream, telecom_,"utf-8"); 
			Serializer.SaveInt(SaveStream, osType_);
			
			Vector vecKeys_biData_ = new Vector(biData_.keySet());
			Serializer.SaveInt(SaveStream, vecKeys_biData_.size()); 

			for( int i = 0; i < vecKeys_biData_.size(); i++ )
			{
				Object objKey = vecKeys_biData_.elementAt(i);
				Object objValue = biData_.get(objKey);

				if(objKey instanceof String) { Serializer.SaveString(SaveStream, (String)objKey,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.Save() - Invalid key type. Key must be String." ); }
				if(objValue instanceof String) { Serializer.SaveString(SaveStream, (String)objValue,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.Save() - Invalid value type. Value must be String." ); }			
			}

			return Stream;
		}
			
		/**
		 * Reads the nested auth block, six strings, osType_ and then the map. The map is cleared
		 * first, so entries from an earlier load do not survive.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.readInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "CLoginReq.Load() - Invalid message identifier" ); }
		    }
			Serializer.LoadMessage(LoadStream, sessionAuthData_); 
			machineID_ = Serializer.LoadString(LoadStream,"utf-8"); 
			mac_ = Serializer.LoadString(LoadStream,"utf-8"); 
			udid_ = Serializer.LoadString(LoadStream,"utf-8"); 
			deviceOS_ = Serializer.LoadString(LoadStream,"utf-8"); 
			deviceModel_ = Serializer.LoadString(LoadStream,"utf-8"); 
			telecom_ = Serializer.LoadString(LoadStream,"utf-8"); 
			osType_ = Serializer.LoadInt(LoadStream); 

			biData_.clear();
			int biData__ItemCount = 0; 
			biData__ItemCount = Serializer.LoadInt(LoadStream); 
			// Each pair is read key first, then value. A repeated key in the data keeps only the
			// last value read, because HashMap.put replaces it.
			for(int i=0; i<biData__ItemCount; i++ )
			{
				String KeyItem = new String( Serializer.LoadString(LoadStream,"utf-8") ); 
				String ValueItem = new String( Serializer.LoadString(LoadStream,"utf-8") ); 
				biData_.put( KeyItem, ValueItem ); 				
			}
		}
		
		/**
		 * Array form. The cast to Buffer before position only picks the Buffer method and has the
		 * same effect as LoadStream.position(offset).
		 */
		public int Load( byte [] Stream, int offset ) throws IOException, XDRException
		{
			if( offset >= Stream.length || offset < 0)
			{ throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.Load() - Invalid value of offset" ); }
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream); 
			((Buffer) LoadStream).position(offset); 			
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.getInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.Load() - Invalid message identifier" ); }
		    }
			Serializer.LoadMessage(LoadStream, sessionAuthData_); 
			machineID_ = Serializer.LoadString(LoadStream,"utf-8"); 
			mac_ = Serializer.LoadString(LoadStream,"utf-8"); 
			udid_ = Serializer.LoadString(LoadStream,"utf-8"); 
			deviceOS_ = Serializer.LoadString(LoadStream,"utf-8"); 
			deviceModel_ = Serializer.LoadString(LoadStream,"utf-8"); 
			telecom_ = Serializer.LoadString(LoadStream,"utf-8"); 
			osType_ = Serializer.LoadInt(LoadStream); 

			biData_.clear();
			int biData__ItemCount = 0; 
			biData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i=0; i<biData__ItemCount; i++ )
			{
				String KeyItem = new String( Serializer.LoadString(LoadStream,"utf-8") ); 
				String ValueItem = new String( Serializer.LoadString(LoadStream,"utf-8") );
				biData_.put( KeyItem, ValueItem ); 				
			}	
			// Bytes used from offset, map entries included.
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag){ this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag(){ return this.bSubMessageFlag; }
	}
	
	//암호화된 데이터를 담는 메시지
	public static final class HSPLSXDREncryptedMessage_v1_003 implements IMessage
	{
		public static final int nMsgID 								= 29850618;
	
		/**
		 * Plain int written before the payload; this class does not interpret its value.
		 */
		public int type_;
		/**
		 * Payload bytes held as boxed Byte objects and stored as a 4-byte count followed by each
		 * byte.
		 */
		public Vector value_ = new Vector(); // arr<Byte>
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDREncryptedMessage_v1_003"; }
		/**
		 * The optional identifier, type_, a 4-byte count and the size of each payload byte. A
		 * 100-byte payload adds 4 plus 100 GetByteLength results.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0; 
			if (bSubMessageFlag == false) 
			{ nLength += Serializer.GetIntLength(nMsgID); } 
			nLength += Serializer.GetIntLength(type_); 
			nLength += 4; // ArrayValue - nArrayCount 

			for( int i = 0; i < value_.size(); i++ )
			{
				Object obj = value_.elementAt(i);
				if(obj instanceof Byte) { nLength += Serializer.GetByteLength(((Byte)obj).byteValue()); }
				else { throw new XDRException( "HSPLSXDREncryptedMessage_v1_003.GetLength() - Invalid element type. Element type must be Byte." ); }
			}
			
			return nLength;
		}
			
		/**
		 * type_ is written before the payload count, so a reader learns type_ before any payload
		 * byte.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
			if (bSubMessageFlag == false) 
			{ SaveStream.writeInt(nMsgID); } 
			Serializer.SaveInt(SaveStream, type_); 
			Serializer.SaveInt(SaveStream, value_.size()); 
			for( int i = 0; i < value_.size(); i++ )
			{
				Object obj = value_.elementAt(i);
				if(obj instanceof Byte) { Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue()); }
				else { throw new XDRException( "HSPLSXDREncryptedMessage_v1_003.GetLength() - Invalid element type. Element type must be Byte." ); }
			}
		}
		
		/**
		 * Array form: type_, count, then the payload bytes, in an array sized by GetLength.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (bSubMessageFlag == false) 
			{ SaveStream.putInt(nMsgID); } 
			Serializer.SaveInt(SaveStream, type_); 
			Serializer.SaveInt(SaveStream, value_.size()); 
			for( int i = 0; i < value_.size(); i++ )
			{
				Object obj = value_.elementAt(i);
				if(obj instanceof Byte) { Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue()); }
				else { throw new XDRException( "HSPLSXDREncryptedMessage_v1_003.GetLength() - Invalid element type. Element type must be Byte." ); }
			}
			return Stream;
		}
			
		/**
		 * value_ is cleared and refilled from the stored count, and a negative count leaves the
		 * payload empty.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.readInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "CLoginReq.Load() - Invalid message identifier" ); }
		    }
		    type_ = Serializer.LoadInt(LoadStream); 

			value_.clear();
			int value__ItemCount = 0; 
			value__ItemCount = Serializer.LoadInt(LoadStream);
						 
			for(int i=0; i<value__ItemCount; i++ )
			{
				Byte Item = new Byte( Serializer.LoadByte(LoadStream) ); 
				value_.addElement( Item ); 				
			}
		}
		
		/**
		 * Array form. It returns the bytes used, which for a standalone message is the identifier,
		 * type_, the count slot and the payload.
		 */
		public int Load( byte [] Stream, int offset ) throws IOException, XDRException
		{
			if( offset >= Stream.length || offset < 0)
			{ throw new XDRException( "HSPLSXDREncryptedMessage_v1_003.Load() - Invalid value of offset" ); }
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream); 
			((Buffer) LoadStream).position(offset); 			
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.getInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "HSPLSXDREncryptedMessage_v1_003.Load() - Invalid message identifier" ); }
		    }
		    type_ = Serializer.LoadInt(LoadStream); 

			value_.clear();
			int value__ItemCount = 0; 
			value__ItemCount = Serializer.LoadInt(LoadStream);
						 
			for(int i=0; i<value__ItemCount; i++ )
			{
				Byte Item = new Byte( Serializer.LoadByte(LoadStream) ); 
				value_.addElement( Item ); 				
			}
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag){ this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag(){ return this.bSubMessageFlag; }
	}
	
	//OAuth 사업자를 통한 내보내기 요청 메시지
	public static final class HSPLSXDRExportByOAuthReq_v1_003 implements IMessage
	{
		public static final int nMsgID 								= 208301962;
	
		/**
		 * In the layout this int sits between the auth block and the OAuth block, not first as
		 * declared here.
		 */
		public int oAuthProvider_;
		/**
		 * Both nested blocks are created up front so the Load methods can fill them in place.
		 */
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
		public HSPLSXDROAuthData_v1_003 oAuthData_ = new HSPLSXDROAuthData_v1_003();
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDRExportByOAuthReq_v1_003"; }
		/**
		 * The optional identifier, the auth block, oAuthProvider_, then the OAuth block; both
		 * nested sizes come from Serializer.GetMessageLength.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0; 
			if (bSubMessageFlag == false) 
			{ nLength += Serializer.GetIntLength(nMsgID); } 
			nLength += Serializer.GetMessageLength(sessionAuthData_); 
			nLength += Serializer.GetIntLength(oAuthProvider_); 
			nLength += Serializer.GetMessageLength(oAuthData_); 

			return nLength;
		}
			
		/**
		 * Writes the auth block, the provider int and the OAuth block in that order through one
		 * stream wrapper.
		 */
		public void Save( OutputStream Stream ) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
			if (bSubMessageFlag == false) 
			{ SaveStream.writeInt(nMsgID); } 
			Serializer.SaveMessage(SaveStream, sessionAuthData_); 
			Serializer.SaveInt(SaveStream, oAuthProvider_); 
			Serializer.SaveMessage(SaveStream, oAuthData_); 
		}
		
		public byte[] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (bSubMessageFlag == false) 
			{ SaveStream.putInt(nMsgID); } 
			Serializer.SaveMessage(SaveStream, sessionAuthData_); 
			Serializer.SaveInt(SaveStream, oAuthProvider_); 
			Serializer.SaveMessage(SaveStream, oAuthData_); 
			return Stream;
		}
			
		/**
		 * Load order is auth block, provider int, OAuth block; the OAuth block must come last to
		 * line up with Save.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.readInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "CLoginReq.Load() - Invalid message identifier" ); }
		    }
			Serializer.LoadMessage(LoadStream, sessionAuthData_); 
		    oAuthProvider_ = Serializer.LoadInt(LoadStream); 
			Serializer.LoadMessage(LoadStream, oAuthData_); 
		}
		
		/**
		 * Array form; the returned length covers both nested blocks and the int between them.
		 */
		public int Load( byte [] Stream, int offset ) throws IOException, XDRException
		{
			if( offset >= Stream.length || offset < 0)
			{ throw new XDRException( "HSPLSXDRExportByOAuthReq_v1_003.Load() - Invalid value of offset" ); }
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream); 
			((Buffer) LoadStream).position(offset); 			
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.getInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "HSPLSXDRExportByOAuthReq_v1_003.Load() - Invalid message identifier" ); }
		    }
			Serializer.LoadMessage(LoadStream, sessionAuthData_); 
		    oAuthProvider_ = Serializer.LoadInt(LoadStream); 
			Serializer.LoadMessage(LoadStream, oAuthData_); 
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag){ this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag(){ return this.bSubMessageFlag; }
	}	
	
	//OAuth 사업자를 통한 내보내기 응답 메시지
	public static final class HSPLSXDRExportByOAuthAns_v1_003 implements IMessage
	{
		public static final int nMsgID 								= 66187290;

		public int retCode_;
		public String retString_;
		
		/**
		 * These two follow retCode_ and retString_ in the layout, the int first and then the
		 * nickname string.
		 */
		public int oAuthProvider_;
		public String oAuthUserNickname_;
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDRExportByOAuthAns_v1_003"; }
		/**
		 * The optional identifier, retCode_, retString_, oAuthProvider_ and oAuthUserNickname_,
		 * alternating int and string.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0; 
			if (bSubMessageFlag == false) 
			{ nLength += Serializer.GetIntLength(nMsgID); } 
			nLength += Serializer.GetIntLength(retCode_); 
			nLength += Serializer.GetStringLength(retString_,"utf-8"); 
			nLength += Serializer.GetIntLength(oAuthProvider_); 
			nLength += Serializer.GetStringLength(oAuthUserNickname_,"utf-8"); 

			return nLength;
		}
			
		public void Save( OutputStream Stream ) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
			if (bSubMessageFlag == false) 
			{ SaveStream.writeInt(nMsgID); } 
			Serializer.SaveInt(SaveStream, retCode_); 
			Serializer.SaveString(SaveStream, retString_,"utf-8"); 
			Serializer.SaveInt(SaveStream, oAuthProvider_); 
			Serializer.SaveString(SaveStream, oAuthUserNickname_,"utf-8"); 
		}
		
		public byte[] Save() throws IOException, XDRException
		{
			byte [] Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (bSubMessageFlag == false) 
			{ SaveStream.putInt(nMsgID); } 
			Serializer.SaveInt(SaveStream, retCode_); 
			Serializer.SaveString(SaveStream, retString_,"utf-8"); 
			Serializer.SaveInt(SaveStream, oAuthProvider_); 
			Serializer.SaveString(SaveStream, oAuthUserNickname_,"utf-8"); 
			return Stream;
		}
			
		/**
		 * Reads the four fields in write order; no nested objects are involved.
		 */
		public void Load( InputStream Stream ) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.readInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "CLoginReq.Load() - Invalid message identifier" ); }
		    }
		    retCode_ = Serializer.LoadInt(LoadStream); 
		    retString_ = Serializer.LoadString(LoadStream,"utf-8"); 
		    oAuthProvider_ = Serializer.LoadInt(LoadStream); 
		    oAuthUserNickname_ = Serializer.LoadString(LoadStream,"utf-8"); 
		}
		
		/**
		 * Array form of the same four reads, returning the bytes used from offset.
		 */
		public int Load( byte [] Stream, int offset ) throws IOException, XDRException
		{
			if( offset >= Stream.length || offset < 0)
			{ throw new XDRException( "HSPLSXDRExportByOAuthAns_v1_003.Load() - Invalid value of offset" ); }
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream); 
			((Buffer) LoadStream).position(offset); 			
		    if (bSubMessageFlag == false) 
		    {
			    int nTempMsgID = LoadStream.getInt();
			    if( nMsgID != nTempMsgID ) { throw new XDRException( "HSPLSXDRExportByOAuthAns_v1_003.Load() - Invalid message identifier" ); }
		    }
		    retCode_ = Serializer.LoadInt(LoadStream); 
		    retString_ = Serializer.LoadString(LoadStream,"utf-8"); 
		    oAuthProvider_ = Serializer.LoadInt(LoadStream); 
		    oAuthUserNickname_ = Serializer.LoadString(LoadStream,"utf-8"); 
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag){ this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag(){ return this.bSubMessageFlag; }
	}

	// HSPLSXDRGetServerPublicKeyReq
	public static final class HSPLSXDRGetServerPublicKeyReq_v1_003 implements IMessage
	{
		/**
		 * Written in hex, but compared as an int just like the decimal identifiers elsewhere.
		 */
		public static final int nMsgID = 0x019C162A;
		
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRGetServerPublicKeyReq_v1_003";
		}

		/**
		 * Header-only request: 0 bytes as a sub-message, otherwise only the identifier.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
					
			if ( bSubMessageFlag == false )
				nLength += Serializer.GetIntLength(nMsgID);
		
			return nLength;
		}

		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);				
			
			if ( bSubMessageFlag == false )
				SaveStream.writeInt(nMsgID);
				
		}
		
		/**
		 * Standalone, the array holds only the identifier written by putInt; as a sub-message it
		 * is empty.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];		
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);							
			
			if ( bSubMessageFlag == false )
				SaveStream.putInt(nMsgID);
			
			return Stream;
		}

		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);				
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
		}
		
		/**
		 * Returns 4 when the identifier is present and 0 otherwise, after the usual offset range
		 * check.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRGetServerPublicKeyReq_v1_003.Load() - Invalid value of offset");
			}
		
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("HSPLSXDRGetServerPublicKeyReq_v1_003.Load() - Invalid message identifier");
			}
			
			return (LoadStream.position() - offset);
		}
		
		/**
		 * Declared after the methods that read it. Field initializers still run before any method
		 * can be called, so the default false applies.
		 */
		private boolean bSubMessageFlag = false;
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}

	}
	
	// HSPLSXDRGetServerPublicKeyAns
	public static final class HSPLSXDRGetServerPublicKeyAns_v1_003 implements IMessage
	{
		public static final int nMsgID = 0x089EEB2A;
		
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRGetServerPublicKeyAns_v1_003";
		}

		/**
		 * Counts the optional identifier, retCode_ and four strings: retString_, retURL_, rsa_n_
		 * and rsa_e_.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
					
			if ( bSubMessageFlag == false )
				nLength += Serializer.GetIntLength(nMsgID);
		
			nLength += Serializer.GetIntLength(retCode_);
			
			nLength += Serializer.GetStringLength(retString_,"utf-8");
		
			nLength += Serializer.GetStringLength(retURL_,"utf-8");
			
			// The key parts are carried as strings, not byte arrays, so they are sized by the same
			// utf-8 string rule as the text fields.
			nLength += Serializer.GetStringLength(rsa_n_,"utf-8");

			nLength += Serializer.GetStringLength(rsa_e_,"utf-8");

			return nLength;
		}

		/**
		 * Writes retCode_, the two text strings and then rsa_n_ before rsa_e_.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);				
			
			if ( bSubMessageFlag == false )
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_n_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_e_,"utf-8");
		}
		
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];		
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);							
			
			if ( bSubMessageFlag == false )
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_n_,"utf-8");
			
			Serializer.SaveString(SaveStream, rsa_e_,"utf-8");
			
			return Stream;
		}

		/**
		 * Reads the five fields in write order, so rsa_n_ is filled before rsa_e_.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);				
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_n_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_e_ = Serializer.LoadString(LoadStream,"utf-8");

		}
		
		/**
		 * Array form; it returns the bytes used for the identifier and the five fields.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRGetServerPublicKeyAns_v1_003.Load() - Invalid value of offset");
			}
		
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("HSPLSXDRGetServerPublicKeyAns_v1_003.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_n_ = Serializer.LoadString(LoadStream,"utf-8");
			
			rsa_e_ = Serializer.LoadString(LoadStream,"utf-8");
		
			return (LoadStream.position() - offset);
		}
		
		/**
		 * These fields are declared after the methods. Their order here only happens to match the
		 * layout, which the method bodies define.
		 */
		public int retCode_;
		public String retString_;
		public String retURL_;

		/**
		 * rsa_n_ and rsa_e_ are plain strings to this class; it neither parses nor checks them.
		 */
		public String rsa_n_;
		public String rsa_e_;

		private boolean bSubMessageFlag = false;
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
		
	}
	
	// HSPLSXDRIDPAutoLogInAns
	public static final class HSPLSXDRIDPAutoLogInAns_v1_003 implements IMessage
	{
		public static final int nMsgID = 0x092138BA;
		
		public int GetID()
		{
			return nMsgID;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPAutoLogInAns_v1_003";
		}

		/**
		 * The optional identifier, retCode_, two strings, the member-info block, the auth-data id
		 * long, a 4-byte count and one entry per auth-data byte.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
					
			if ( bSubMessageFlag == false )
				nLength += Serializer.GetIntLength(nMsgID);
		
			nLength += Serializer.GetIntLength(retCode_);
			
			nLength += Serializer.GetStringLength(retString_,"utf-8");
		
			nLength += Serializer.GetStringLength(retURL_,"utf-8");
			
			nLength += Serializer.GetMessageLength(memberInfo_);
			
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);

			// element count prefix
			nLength += 4;
			// Elements are checked one by one; a non-Byte element, null included, stops sizing
			// with XDRException.
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{			
				Object element = nextAutoLogInAuthData_.elementAt(i);
				
				if ( element instanceof Byte == false )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
				
				nLength += Serializer.GetByteLength(((Byte)element).byteValue());
			}
			
			return nLength;
		}

		/**
		 * Write order: ret fields, memberInfo_, nextAutoLogInAuthDataID_, then the byte array as a
		 * count plus bytes.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);				
			
			if ( bSubMessageFlag == false )
				SaveStream.writeInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveMessage(SaveStream,memberInfo_);
			
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);

			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object element = nextAutoLogInAuthData_.elementAt(i);
				
				if ( element instanceof Byte == false )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
				
				Serializer.SaveByte(SaveStream, ((Byte)element).byteValue());
			}
		}
		
		/**
		 * Array form of the same write; GetLength checks the elements before anything goes into
		 * the array.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			byte[] Stream = new byte[GetLength()];		
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);							
			
			if ( bSubMessageFlag == false )
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
		
			Serializer.SaveString(SaveStream, retString_,"utf-8");
		
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			
			Serializer.SaveMessage(SaveStream,memberInfo_);
			
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);

			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object element = nextAutoLogInAuthData_.elementAt(i);
				
				if ( element instanceof Byte == false )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
				
				Serializer.SaveByte(SaveStream, ((Byte)element).byteValue());
			}
			
			return Stream;
		}

		/**
		 * The id long is loaded before the byte array, and the array is emptied before it is
		 * refilled.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);				
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			Serializer.LoadMessage(LoadStream, memberInfo_);
			
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);

            // Item is declared outside the loop and reassigned on each pass, and each pass still
            // creates a new Byte.
            Byte Item;
            
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
			    Item =new Byte (Serializer.LoadByte(LoadStream));
			    nextAutoLogInAuthData_.addElement(Item);
			}
		}
		
		/**
		 * Array form; the returned length includes the nested member info and every auth-data byte
		 * read.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.Load() - Invalid value of offset");
			}
		
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);
			
			if ( bSubMessageFlag == false )
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_003.Load() - Invalid message identifier");
			}
			
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
			
			Serializer.LoadMessage(LoadStream,memberInfo_);

			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);

            Byte Item;			
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
			    Item =new Byte (Serializer.LoadByte(LoadStream));
			    nextAutoLogInAuthData_.addElement(Item);
			}
		
			return (LoadStream.position() - offset);
		}
		
		public int retCode_;
		
		public String retString_;
		
		public String retURL_;

		/**
		 * Created with the object so both Load methods can fill it in place.
		 */
		public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();

		public long nextAutoLogInAuthDataID_;

		/**
		 * Raw Vector expected to hold only Byte elements, which GetLength and Save check.
		 */
		public Vector nextAutoLogInAuthData_ = new Vector();

		private boolean bSubMessageFlag = false;
		
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}

	}

	public static final class HSPLSXDRIDPAutoLogInReq_v1_003 implements IMessage {
	/**
	 * Identifier. GetID returns the same number as a literal, so both must change together.
	 */
	public static final int	nMsgID= 79470442;
	public HSPLSXDRSessionAuthData_v1_003
		sessionAuthData_= new HSPLSXDRSessionAuthData_v1_003();
	public String
		machineID_;
	public String
		mac_;
	public String
		udid_;
	public String
		deviceOS_;
	public String
		deviceModel_;
	public String
		telecom_;
	public int
		osType_;
	/**
	 * Typed as String to String, but the methods still check each key and value at run time, which
	 * also rejects null keys and values.
	 */
	public HashMap<String, String>
		biData_= new HashMap<String, String>();
	public long
		autoLogInAuthDataID_;
	/**
	 * Typed Vector of Byte; a null element still fails the instanceof check in GetLength and Save.
	 */
	public Vector<Byte>
		autoLogInAuthData_= new Vector<Byte>();

	private boolean bSubMessageFlag= false;
	@Override
	public int GetID(){ return 79470442; }
	@Override
	public String GetName(){ return "HSPLSXDRIDPAutoLogInReq_v1_003"; }
	/**
	 * The optional identifier, auth block, six device strings, osType_, the biData_ map (count
	 * plus key and value strings), then autoLogInAuthDataID_ and the auth-data bytes (count plus
	 * bytes).
	 */
	@Override
	public int GetLength() throws XDRException
	{
		int nLength= 0;
		if( !bSubMessageFlag )
		{
			nLength+= Serializer.GetIntLength( nMsgID );
		}
		nLength+= Serializer.GetMessageLength( sessionAuthData_ );
		nLength+= Serializer.GetStringLength( machineID_,"utf-8" );
		nLength+= Serializer.GetStringLength( mac_,"utf-8" );
		nLength+= Serializer.GetStringLength( udid_,"utf-8" );
		nLength+= Serializer.GetStringLength( deviceOS_,"utf-8" );
		nLength+= Serializer.GetStringLength( deviceModel_,"utf-8" );
		nLength+= Serializer.GetStringLength( telecom_,"utf-8" );
		nLength+= Serializer.GetIntLength( osType_ );
		// entry count of biData_
		nLength+= Integer.SIZE / 8;
		// The count slot added just above is Integer.SIZE / 8, which is 32 / 8 = 4 bytes, the same
		// as the literal 4 used in other classes. The keys are then copied into a Vector to be
		// walked by index.
		Vector<Object> vecKeys_ = new Vector<Object>( biData_.keySet() );
		for( int i= 0 ; i < vecKeys_.size() ; ++i) 
		{
		    Object objKey= vecKeys_.elementAt( i );
		    Object objValue= biData_.get(objKey);
		    if( !(objKey instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid key type. Key must be String.");
		    nLength+= Serializer.GetStringLength((String)objKey, "utf-8");
		    if( !(objValue instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid value type. Value must be String.");
		    nLength+= Serializer.GetStringLength((String)objValue, "utf-8");
		}
		// The long id follows the map, so a reader reaches it only after every map entry.
		nLength+= Serializer.GetLongLength( autoLogInAuthDataID_ );
		// element count of autoLogInAuthData_
		nLength+= Integer.SIZE / 8;
		for( int i= 0 ; i < autoLogInAuthData_.size() ; ++i ) 
		{
			Object obj= autoLogInAuthData_.elementAt( i );
			if( !(obj instanceof Byte ) )
			{
				throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
			}
			nLength+= Serializer.GetByteLength( ((Byte)obj).byteValue() );
		}
		return nLength;
	}
	
	/**
	 * Streams the same sequence GetLength counts. Map entries go out in this call's key order, and
	 * the auth-data bytes come last.
	 */
	@Override
	public void Save(OutputStream Stream) throws IOException, XDRException
	{
		DataOutputStream SaveStream= new DataOutputStream( Stream );
		if( !bSubMessageFlag )
		{
			SaveStream.writeInt( nMsgID );
		}
		Serializer.SaveMessage( SaveStream, sessionAuthData_ );
		Serializer.SaveString( SaveStream, machineID_, "utf-8" );
		Serializer.SaveString( SaveStream, mac_, "utf-8" );
		Serializer.SaveString( SaveStream, udid_, "utf-8" );
		Serializer.SaveString( SaveStream, deviceOS_, "utf-8" );
		Serializer.SaveString( SaveStream, deviceModel_, "utf-8" );
		Serializer.SaveString( SaveStream, telecom_, "utf-8" );
		Serializer.SaveInt( SaveStream, osType_ );
		// A fresh key snapshot for writing. Its size is written as the count, so count and pairs
		// match even though HashMap order is not defined.
		Vector<Object> vecKeys_ = new Vector<Object>( biData_.keySet() );
		Serializer.SaveInt( SaveStream, vecKeys_.size() );
		for( int i= 0 ; i < vecKeys_.size() ; ++i) 
		{
		    Object objKey= vecKeys_.elementAt( i );
		    Object objValue= biData_.get(objKey);
		    if( !(objKey instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.Save() - Invalid key type. Key must be String.");
		    Serializer.SaveString( SaveStream, (String)objKey, "utf-8" );
		    if( !(objValue instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.Save() - Invalid value type. Value must be String.");
		    Serializer.SaveString( SaveStream, (String)objValue, "utf-8" );
		}
		Serializer.SaveLong( SaveStream, autoLogInAuthDataID_ );
		// The auth-data block, a count then the bytes, closes the layout.
		Serializer.SaveInt( SaveStream, autoLogInAuthData_.size() );
		for( int i= 0 ; i < autoLogInAuthData_.size() ; ++i ) 
		{
			Object obj= autoLogInAuthData_.elementAt( i );
			if( !(obj instanceof Byte) )
			{
				throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
			}
			Serializer.SaveByte( SaveStream, ((Byte)obj).byteValue() );
		}
	}
	
	/**
	 * Array form of the same write, in an array sized by GetLength.
	 */
	@Override
	public byte[] Save() throws IOException, XDRException
	{
		byte[] Stream= new byte[GetLength()];
		ByteBuffer SaveStream= ByteBuffer.wrap( Stream );
		if( !bSubMessageFlag )
		{
			SaveStream.putInt( nMsgID );
		}
		Serializer.SaveMessage( SaveStream, sessionAuthData_ );
		Serializer.SaveString( SaveStream, machineID_, "utf-8" );
		Serializer.SaveString( SaveStream, mac_, "utf-8" );
		Serializer.SaveString( SaveStream, udid_, "utf-8" );
		Serializer.SaveString( SaveStream, deviceOS_, "utf-8" );
		Serializer.SaveString( SaveStream, deviceModel_, "utf-8" );
		Serializer.SaveString( SaveStream, telecom_, "utf-8" );
		Serializer.SaveInt( SaveStream, osType_ );
		Vector<Object> vecKeys_ = new Vector<Object>( biData_.keySet() );
		Serializer.SaveInt( SaveStream, vecKeys_.size() );
		for( int i= 0 ; i < vecKeys_.size() ; ++i) 
		{
		    Object objKey= vecKeys_.elementAt( i );
		    Object objValue= biData_.get(objKey);
		    if( !(objKey instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.Save() - Invalid key type. Key must be String.");
		    Serializer.SaveString( SaveStream, (String)objKey, "utf-8" );
		    if( !(objValue instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.Save() - Invalid value type. Value must be String.");
		    Serializer.SaveString( SaveStream, (String)objValue, "utf-8" );
		}
		Serializer.SaveLong( SaveStream, autoLogInAuthDataID_ );
		Serializer.SaveInt( SaveStream, autoLogInAuthData_.size() );
		for( int i= 0 ; i < autoLogInAuthData_.size() ; ++i ) 
		{
			Object obj= autoLogInAuthData_.elementAt( i );
			if( !(obj instanceof Byte) )
			{
				throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
			}
			Serializer.SaveByte( SaveStream, ((Byte)obj).byteValue() );
		}
		return Stream;
	}

	/**
	 * Reads the fields in write order: auth block, strings, osType_, the map, the id long and the
	 * auth-data bytes.
	 */
	@Override
	public void Load(InputStream Stream) throws IOException, XDRException
	{
		DataInputStream LoadStream= new DataInputStream( Stream );
		if( !bSubMessageFlag )
		{
			int nTempMsgID= LoadStream.readInt();
			if( nMsgID != nTempMsgID )
			{
				throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
		}
		Serializer.LoadMessage( LoadStream, sessionAuthData_ );
		machineID_= Serializer.LoadString( LoadStream, "utf-8" );
		mac_= Serializer.LoadString( LoadStream, "utf-8" );
		udid_= Serializer.LoadString( LoadStream, "utf-8" );
		deviceOS_= Serializer.LoadString( LoadStream, "utf-8" );
		deviceModel_= Serializer.LoadString( LoadStream, "utf-8" );
		telecom_= Serializer.LoadString( LoadStream, "utf-8" );
		osType_= Serializer.LoadInt( LoadStream );
		// The map is cleared before its entry count is read; entries with the same key collapse to
		// the last value.
		biData_.clear();
		int biData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < biData__ItemCount ; ++ix )
		{
		String KeyItem= new String( Serializer.LoadString(LoadStream, "utf-8" ) );
		String ValueItem= new String( Serializer.LoadString(LoadStream, "utf-8" ) );
			biData_.put(KeyItem, ValueItem);
		}
		autoLogInAuthDataID_= Serializer.LoadLong( LoadStream );
		autoLogInAuthData_.clear();
		// A count of zero or less leaves autoLogInAuthData_ empty.
		int  autoLogInAuthData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < autoLogInAuthData__ItemCount ; ++ix )
		{
			Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
			autoLogInAuthData_.addElement(Item);
		}
	}
	
	/**
	 * Array form; it returns the bytes used, including every map entry and auth-data byte.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws IOException, XDRException
	{
		if( (offset >= Stream.length) || (offset < 0) )
		{
			throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.Load() - Invalid value of offset");
		}
		ByteBuffer LoadStream= ByteBuffer.wrap( Stream );
		((Buffer) LoadStream).position( offset );
		if( !bSubMessageFlag )
		{
			int nTempMsgID= LoadStream.getInt();
			if( nMsgID != nTempMsgID )
			{
				throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.Load() - Invalid message identifier");
			}
		}
		Serializer.LoadMessage( LoadStream, sessionAuthData_ );
		machineID_= Serializer.LoadString( LoadStream, "utf-8" );
		mac_= Serializer.LoadString( LoadStream, "utf-8" );
		udid_= Serializer.LoadString( LoadStream, "utf-8" );
		deviceOS_= Serializer.LoadString( LoadStream, "utf-8" );
		deviceModel_= Serializer.LoadString( LoadStream, "utf-8" );
		telecom_= Serializer.LoadString( LoadStream, "utf-8" );
		osType_= Serializer.LoadInt( LoadStream );
		biData_.clear();
		int biData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < biData__ItemCount ; ++ix )
		{
		String KeyItem= new String( Serializer.LoadString(LoadStream, "utf-8" ) );
		String ValueItem= new String( Serializer.LoadString(LoadStream, "utf-8" ) );
			biData_.put(KeyItem, ValueItem);
		}
		autoLogInAuthDataID_= Serializer.LoadLong( LoadStream );
		autoLogInAuthData_.clear();
		int  autoLogInAuthData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < autoLogInAuthData__ItemCount ; ++ix )
		{
			Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
			autoLogInAuthData_.addElement(Item);
		}
		return LoadStream.position() - offset;
	}
	
	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag)
	{
		this.bSubMessageFlag= bSubMessageFlag;
	}
	
	@Override
	public boolean GetSubMessageFlag()
	{
		return this.bSubMessageFlag;
	}
}

	public static final class HSPLSXDRIDPLogInAns_v1_003 implements IMessage {
	public static final int	nMsgID= 124698042;
	public int
		retCode_;
	public String
		retString_;
	public String
		retURL_;
	public HSPLSXDRMemberInfo_v1_003
		memberInfo_= new HSPLSXDRMemberInfo_v1_003();
	/**
	 * Trailing fields after memberInfo_: this int, then the next auto-login id long and its byte
	 * array.
	 */
	public int
		isChangeDefaultMemberNo_;
	public long
		nextAutoLogInAuthDataID_;
	public Vector<Byte>
		nextAutoLogInAuthData_= new Vector<Byte>();

	private boolean bSubMessageFlag= false;
	@Override
	public int GetID(){ return 124698042; }
	@Override
	public String GetName(){ return "HSPLSXDRIDPLogInAns_v1_003"; }
	/**
	 * The optional identifier, retCode_, two strings, the member-info block,
	 * isChangeDefaultMemberNo_, the id long, and a 4-byte count plus one entry per byte.
	 */
	@Override
	public int GetLength() throws XDRException
	{
		int nLength= 0;
		if( !bSubMessageFlag )
		{
			nLength+= Serializer.GetIntLength( nMsgID );
		}
		nLength+= Serializer.GetIntLength( retCode_ );
		nLength+= Serializer.GetStringLength( retString_,"utf-8" );
		nLength+= Serializer.GetStringLength( retURL_,"utf-8" );
		nLength+= Serializer.GetMessageLength( memberInfo_ );
		nLength+= Serializer.GetIntLength( isChangeDefaultMemberNo_ );
		nLength+= Serializer.GetLongLength( nextAutoLogInAuthDataID_ );
		// element count of nextAutoLogInAuthData_
		nLength+= Integer.SIZE / 8;
		for( int i= 0 ; i < nextAutoLogInAuthData_.size() ; ++i ) 
		{
			Object obj= nextAutoLogInAuthData_.elementAt( i );
			if( !(obj instanceof Byte ) )
			{
				throw new XDRException("HSPLSXDRIDPLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
			}
			nLength+= Serializer.GetByteLength( ((Byte)obj).byteValue() );
		}
		return nLength;
	}
	
	/**
	 * Write order matches GetLength, with the byte array last as a count followed by the bytes.
	 */
	@Override
	public void Save(OutputStream Stream) throws IOException, XDRException
	{
		DataOutputStream SaveStream= new DataOutputStream( Stream );
		if( !bSubMessageFlag )
		{
			SaveStream.writeInt( nMsgID );
		}
		Serializer.SaveInt( SaveStream, retCode_ );
		Serializer.SaveString( SaveStream, retString_, "utf-8" );
		Serializer.SaveString( SaveStream, retURL_, "utf-8" );
		Serializer.SaveMessage( SaveStream, memberInfo_ );
		Serializer.SaveInt( SaveStream, isChangeDefaultMemberNo_ );
		Serializer.SaveLong( SaveStream, nextAutoLogInAuthDataID_ );
		Serializer.SaveInt( SaveStream, nextAutoLogInAuthData_.size() );
		for( int i= 0 ; i < nextAutoLogInAuthData_.size() ; ++i ) 
		{
			Object obj= nextAutoLogInAuthData_.elementAt( i );
			if( !(obj instanceof Byte) )
			{
				throw new XDRException("HSPLSXDRIDPLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
			}
			Serializer.SaveByte( SaveStream, ((Byte)obj).byteValue() );
		}
	}
	
	/**
	 * Array form of the write, in an array sized by GetLength.
	 */
	@Override
	public byte[] Save() throws IOException, XDRException
	{
		byte[] Stream= new byte[GetLength()];
		ByteBuffer SaveStream= ByteBuffer.wrap( Stream );
		if( !bSubMessageFlag )
		{
			SaveStream.putInt( nMsgID );
		}
		Serializer.SaveInt( SaveStream, retCode_ );
		Serializer.SaveString( SaveStream, retString_, "utf-8" );
		Serializer.SaveString( SaveStream, retURL_, "utf-8" );
		Serializer.SaveMessage( SaveStream, memberInfo_ );
		Serializer.SaveInt( SaveStream, isChangeDefaultMemberNo_ );
		Serializer.SaveLong( SaveStream, nextAutoLogInAuthDataID_ );
		Serializer.SaveInt( SaveStream, nextAutoLogInAuthData_.size() );
		for( int i= 0 ; i < nextAutoLogInAuthData_.size() ; ++i ) 
		{
			Object obj= nextAutoLogInAuthData_.elementAt( i );
			if( !(obj instanceof Byte) )
			{
				throw new XDRException("HSPLSXDRIDPLogInAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
			}
			Serializer.SaveByte( SaveStream, ((Byte)obj).byteValue() );
		}
		return Stream;
	}

	/**
	 * Loads the ret fields, fills memberInfo_ in place, then reads the int, the id long and the
	 * byte array.
	 */
	@Override
	public void Load(InputStream Stream) throws IOException, XDRException
	{
		DataInputStream LoadStream= new DataInputStream( Stream );
		if( !bSubMessageFlag )
		{
			int nTempMsgID= LoadStream.readInt();
			if( nMsgID != nTempMsgID )
			{
				throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
		}
		retCode_= Serializer.LoadInt( LoadStream );
		retString_= Serializer.LoadString( LoadStream, "utf-8" );
		retURL_= Serializer.LoadString( LoadStream, "utf-8" );
		Serializer.LoadMessage( LoadStream, memberInfo_ );
		isChangeDefaultMemberNo_= Serializer.LoadInt( LoadStream );
		nextAutoLogInAuthDataID_= Serializer.LoadLong( LoadStream );
		nextAutoLogInAuthData_.clear();
		int  nextAutoLogInAuthData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < nextAutoLogInAuthData__ItemCount ; ++ix )
		{
			Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
			nextAutoLogInAuthData_.addElement(Item);
		}
	}
	
	/**
	 * Array form; the returned length covers the nested block and every byte-array entry read.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws IOException, XDRException
	{
		if( (offset >= Stream.length) || (offset < 0) )
		{
			throw new XDRException("HSPLSXDRIDPLogInAns_v1_003.Load() - Invalid value of offset");
		}
		ByteBuffer LoadStream= ByteBuffer.wrap( Stream );
		((Buffer) LoadStream).position( offset );
		if( !bSubMessageFlag )
		{
			int nTempMsgID= LoadStream.getInt();
			if( nMsgID != nTempMsgID )
			{
				throw new XDRException("HSPLSXDRIDPLogInAns_v1_003.Load() - Invalid message identifier");
			}
		}
		retCode_= Serializer.LoadInt( LoadStream );
		retString_= Serializer.LoadString( LoadStream, "utf-8" );
		retURL_= Serializer.LoadString( LoadStream, "utf-8" );
		Serializer.LoadMessage( LoadStream, memberInfo_ );
		isChangeDefaultMemberNo_= Serializer.LoadInt( LoadStream );
		nextAutoLogInAuthDataID_= Serializer.LoadLong( LoadStream );
		nextAutoLogInAuthData_.clear();
		int  nextAutoLogInAuthData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < nextAutoLogInAuthData__ItemCount ; ++ix )
		{
			Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
			nextAutoLogInAuthData_.addElement(Item);
		}
		return LoadStream.position() - offset;
	}
	
	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag)
	{
		this.bSubMessageFlag= bSubMessageFlag;
	}
	
	@Override
	public boolean GetSubMessageFlag()
	{
		return this.bSubMessageFlag;
	}
}

    public static final class HSPLSXDRIDPLogInReq_v1_003 implements IMessage
    {
        public static final int nMsgID = 104793370;
        public int IDPCode_;
        /**
         * Set in the constructor. Load calls biData_.clear(), so a null here would fail with
         * NullPointerException.
         */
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
        /**
         * Also created in the constructor, so Load can fill it in place.
         */
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_;
        
        /**
         * Creates the two reference fields that the methods use without null checks; strings and
         * ints keep their defaults.
         */
        public HSPLSXDRIDPLogInReq_v1_003()
        {
            sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
            biData_ = new HashMap();
        }
        
        private boolean bSubMessageFlag = false;
        @Override public int GetID() { return nMsgID; }
        @Override public String GetName() { return "HSPLSXDRIDPLogInReq_v1_003"; }
        /**
         * Layout: optional identifier, auth block, six device strings, osType_, the biData_ map,
         * then IDPCode_ and three IDP strings. The map sits in the middle, so every field after it
         * relies on the map's entry count being read correctly.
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

            // Keys are copied into a Vector for indexed access; each key and value must be a
            // non-null String.
            Vector vecKeys_biData_ = new Vector(biData_.keySet());
            for(int i=0 ; i<vecKeys_biData_.size() ; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = biData_.get(objKey);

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

        /**
         * Writes the device part and the map, then IDPCode_, IDPUserID_, IDPUserNo_ and
         * IDPTicket_, matching GetLength.
         */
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
            Serializer.SaveInt( SaveStream, IDPCode_ );
            Serializer.SaveString( SaveStream, IDPUserID_, "utf-8" );
            Serializer.SaveString( SaveStream, IDPUserNo_, "utf-8" );
            Serializer.SaveString( SaveStream, IDPTicket_, "utf-8" );
        }

        /**
         * Array form of the same write; GetLength's type checks run first.
         */
        @Override
        public byte[] Save() throws IOException, XDRException
        {
            byte[] Stream = new byte[ GetLength() ];
            ByteBuffer SaveStream = ByteBuffer.wrap( Stream );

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

        /**
         * Reads in write order: auth block, strings, osType_, map, then the IDP fields.
         */
        @Override
        public void Load( InputStream Stream ) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream( Stream );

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
            // Stale entries are dropped before the new ones are read; a repeated key keeps the
            // last value.
            biData_.clear();
            int biData__ItemCount = Serializer.LoadInt(LoadStream);
            for(int i=0 ; i<biData__ItemCount ; i++)
            {
                String KeyItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                String ValueItem = new String(Serializer.LoadString(LoadStream, "utf-8"));
                biData_.put(KeyItem, ValueItem); 
            }
            // The IDP fields are read only after the last map pair, mirroring Save.
            IDPCode_ = Serializer.LoadInt( LoadStream );
            IDPUserID_ = Serializer.LoadString( LoadStream, "utf-8" );
            IDPUserNo_ = Serializer.LoadString( LoadStream, "utf-8" );
            IDPTicket_ = Serializer.LoadString( LoadStream, "utf-8" );
        }

        /**
         * Array form; it returns the bytes used from offset, map included.
         */
        @Override
        public int Load( byte[] Stream, int offset ) throws IOException, XDRException
        {
            if (offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRIDPLogInReq_v1_003.Load() - Invalid value of offset");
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

            return LoadStream.position() - offset;
        }
        @Override public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
        @Override public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
    }

    public static final class HSPLSXDRImportByOAuthAns_v1_003 implements IMessage
    {
        public static final int nMsgID = 38737130;
        /**
         * Declared first but serialized third, after retCode_ and retString_.
         */
        public HSPLSXDRMemberInfo_v1_003 memberInfo_;
        public int retCode_;
        public int isChangeDefaultMemberNo_;
        public String retString_;
        
        /**
         * Creates memberInfo_ so both Load methods can fill it in place.
         */
        public HSPLSXDRImportByOAuthAns_v1_003()
        {
            memberInfo_ = new HSPLSXDRMemberInfo_v1_003();
        }
        
        private boolean bSubMessageFlag = false;
        @Override public int GetID() { return nMsgID; }
        @Override public String GetName() { return "HSPLSXDRImportByOAuthAns_v1_003"; }
        /**
         * The optional identifier, retCode_, retString_, the member-info block and
         * isChangeDefaultMemberNo_.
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

        /**
         * Writes the fields in that order, with the nested member info going through
         * Serializer.SaveMessage.
         */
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

        /**
         * Reads retCode_ and retString_, fills memberInfo_ in place, then reads the trailing int.
         */
        @Override
        public void Load( InputStream Stream ) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream( Stream );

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

        /**
         * Array form; the returned length includes the nested member info.
         */
        @Override
        public int Load( byte[] Stream, int offset ) throws IOException, XDRException
        {
            if (offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRImportByOAuthAns_v1_003.Load() - Invalid value of offset");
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

            return LoadStream.position() - offset;
        }
        @Override public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
        @Override public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
    }

    //
    ///////////////////////////////////////////////////////////////////////////
    // ImportByOAuth API
    // HSPLSXDRImportByOAuthReq_v1_003
    public static final class HSPLSXDRImportByOAuthReq_v1_003 implements IMessage
    {
        /**
         * GetID below returns the same number as a literal.
         */
        public static final int nMsgID = 263928410;
        public String GetName() { return "HSPLSXDRImportByOAuthReq_v1_003"; }
        public int GetID() { return 263928410; }

        // Fields
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
        public String machineID_;
        public String mac_;
        public String udid_;
        public int oAuthProvider_;
        /**
         * The OAuth block sits in the middle of the layout, after oAuthProvider_ and before the
         * three device strings.
         */
        public HSPLSXDROAuthData_v1_003 oAuthData_ = new HSPLSXDROAuthData_v1_003();
        public String deviceOS_;
        public String deviceModel_;
        public String telecom_;
        public int osType_;
        public HashMap biData_ = new HashMap();

        private boolean bSubMessageFlag = false;


        /**
         * Layout: optional identifier, auth block, machineID_, mac_, udid_, oAuthProvider_, the
         * OAuth block, three device strings, osType_ and the biData_ map, which is the last field
         * here.
         */
        public int GetLength() throws XDRException
        {
            int nLength = 0;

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
            // The entry count is taken from the snapshot, and the count slot is a fixed 4 bytes.
            int biData__ItemCount = vecKeys_biData_.size();
            nLength += 4;
            for(int i=0; i<biData__ItemCount; i++)
            {
                Object objKey = vecKeys_biData_.elementAt(i);
                Object objValue = this.biData_.get(objKey);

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

        /**
         * Streams the fields in GetLength order, finishing with the map's count and pairs.
         */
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

                if(objKey instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Save() - Invalid key type. Key must be String.");
                Serializer.SaveString(SaveStream, (String)objKey, "utf-8");

                if(objValue instanceof String == false)
                    throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Save() - Invalid value type. Value must be String.");
                Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
            }
            // biData_
        }

        /**
         * Array form of the same write.
         */
        @Override
        public byte[] Save() throws IOException, XDRException
        {
            byte[] Stream = new byte[GetLength()];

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

        /**
         * Reads the fields in write order, fills both nested blocks in place, and reads the map
         * last.
         */
        @Override
        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);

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
            // The map is emptied before reading, so only entries from this load remain.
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
        }

        /**
         * Array form; it returns the bytes used, map included.
         */
        @Override
        public int Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRImportByOAuthReq_v1_003.Load() - Invalid value of offset");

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
         * Toggles the leading identifier for this request; the nested blocks keep their own flags.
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


    public static final class HSPLSXDRLogOutAns_v1_003 implements IMessage {
        public static final int nMsgID = 139895306;

        public String GetName() {
            return "HSPLSXDRLogOutAns_v1_003";
        }

        public int GetID() {
            return 139895306;
        }

        /**
         * Result fields first, then the default-member values: a long and two strings.
         */
        public int retCode_;
        public String retString_;
        public String retURL_;
        public long defaultMemberNo_;
        public String defaultNickname_;
        public String defaultIDPUserID_;

        private boolean bSubMessageFlag = false;

        /**
         * The optional identifier, retCode_, two strings, defaultMemberNo_ as a long, and two more
         * strings.
         */
        public int GetLength() throws XDRException {
            int nLength = 0;

            if (!bSubMessageFlag) {
                nLength += Serializer.GetIntLength(nMsgID);
            }
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            nLength += Serializer.GetLongLength(defaultMemberNo_);
            nLength += Serializer.GetStringLength(defaultNickname_, "utf-8");
            nLength += Serializer.GetStringLength(defaultIDPUserID_, "utf-8");

            return nLength;
        }

        /**
         * Writes the fields in the order GetLength counts them.
         */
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

        /**
         * Reads the six fields in write order and changes nothing if the identifier does not
         * match.
         */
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

        /**
         * Array form; it returns the bytes used from offset.
         */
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

    public static final class HSPLSXDRLogOutReq_v1_003 implements IMessage {
        public static final int nMsgID = 166991338;

        public String GetName() {
            return "HSPLSXDRLogOutReq_v1_003";
        }

        public int GetID() {
            return 166991338;
        }

        /**
         * The only payload is the session auth block, filled in place by both Load methods.
         */
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();

        private boolean bSubMessageFlag = false;

        /**
         * The optional identifier plus the nested block's size from Serializer.GetMessageLength.
         */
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

        /**
         * Checks the identifier and then loads the nested block into the existing object.
         */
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

        /**
         * Array form; the returned length is the identifier (if present) plus the nested block.
         */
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

/**
 * 디바이스 매핑 응답
 */
public static final class HSPLSXDRMapppingDeviceToIdpIdAns_v1_003 implements IMessage
{
/**
 * Declared first with an explicit 0, but written after memberInfo_ in the layout.
 */
public long nextAutoLogInAuthDataID_ = 0;
/** <p>리턴 코드</p> */
public int retCode_ = 0;
public String retString_ = null;
/** <p>리턴 url</p> */
public String retURL_ = null;
/** <p>멤버정보</p> */
public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();
/**
 * Raw Vector of Byte; its block closes the layout.
 */
public Vector nextAutoLogInAuthData_ = new Vector();
public static final int nMsgID = 116074474 ;

public int GetID(){ return 116074474;}
public String GetName() { return "HSPLSXDRMapppingDeviceToIdpIdAns_v1_003";}
/**
 * The optional identifier, retCode_, two strings, the member-info block, the id long, a 4-byte
 * count and one entry per byte.
 */
public int GetLength() throws XDRException
{
	int nLength = 0;

	if (!this.bSubMessageFlag)
		nLength += Serializer.GetIntLength(nMsgID);
	
	nLength += Serializer.GetIntLength(retCode_);	
	nLength += Serializer.GetStringLength(retString_, "utf-8");	
	nLength += Serializer.GetStringLength(retURL_, "utf-8");	
	nLength += Serializer.GetMessageLength(memberInfo_);
	nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
	nLength += 4; // for item count.
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
	}
	
	return nLength;
}

/**
 * Writes ret fields, member info, the id long, then the byte array as a count plus bytes; a bad
 * element leaves earlier fields in the stream.
 */
public void Save(OutputStream Stream) throws IOException, XDRException
{
	DataOutputStream SaveStream = new DataOutputStream(Stream);
	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.writeInt(nMsgID);
	
	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}
}

/**
 * Array form, sized by GetLength, whose checks catch a bad element before anything is written.
 */
public byte[] Save() throws IOException, XDRException
{
	/** Allocate buffer. */
	byte[] Stream = new byte[GetLength()];
	ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.putInt(nMsgID);

	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}

	return Stream;
}

/**
 * Reads in write order; the byte array is cleared and refilled from the stored count.
 */
public void Load(InputStream Stream) throws IOException, XDRException
{
	int nTempMsgID;
	DataInputStream LoadStream = new DataInputStream(Stream);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID)
			throw new XDRException("CLoginReq.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}
}

/**
 * Array form; it returns the bytes used, including the nested block and the byte array.
 */
public int Load(byte[] Stream, int offset) throws IOException, XDRException
{
	/** Validation check. */
	if((offset >= Stream.length) || (offset < 0))
		throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.Load() - Invalid value of offset");

	ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	((Buffer) LoadStream).position(offset);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		int nTempMsgID = LoadStream.getInt();
		if(nMsgID != nTempMsgID)
			throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_003.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}

	/** return message size. */
	return LoadStream.position() - offset;
}

/**
* @param bSubMessageFlag		the bSubMessageFlag to set
*/
public void SetSubMessageFlag(boolean bSubMessageFlag) {
	this.bSubMessageFlag = bSubMessageFlag;
	}

/**
* @return		the bSubMessageFlag
*/
public boolean GetSubMessageFlag() {
	return bSubMessageFlag;
	}

	/**
	 * Declared at the end of the class; its default false still applies from construction.
	 */
	private boolean bSubMessageFlag = false;
}

/**
 * 빌링 디바이스 매핑 응답
 */
public static final class HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003 implements IMessage
{
/**
 * Written after memberInfo_, not first, despite being declared first here.
 */
public long nextAutoLogInAuthDataID_ = 0;
/** <p>리턴 코드</p> */
public int retCode_ = 0;
public String retString_ = null;
/** <p>리턴 url</p> */
public String retURL_ = null;
/** <p>멤버정보</p> */
public HSPLSXDRMemberInfo_v1_003 memberInfo_ = new HSPLSXDRMemberInfo_v1_003();
/**
 * Raw Vector of Byte whose count and bytes end the layout.
 */
public Vector nextAutoLogInAuthData_ = new Vector();
public static final int nMsgID = 73147098 ;

public int GetID(){ return 73147098;}
public String GetName() { return "HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003";}
/**
 * Same shape as the non-billing mapping answer: optional identifier, ret fields, member info, id
 * long, count slot and bytes; only the identifier differs.
 */
public int GetLength() throws XDRException
{
	int nLength = 0;

	if (!this.bSubMessageFlag)
		nLength += Serializer.GetIntLength(nMsgID);
	
	nLength += Serializer.GetIntLength(retCode_);	
	nLength += Serializer.GetStringLength(retString_, "utf-8");	
	nLength += Serializer.GetStringLength(retURL_, "utf-8");	
	nLength += Serializer.GetMessageLength(memberInfo_);
	nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
	nLength += 4; // for item count.
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
	}
	
	return nLength;
}

/**
 * Writes the fields in the order GetLength counts them, the byte array last.
 */
public void Save(OutputStream Stream) throws IOException, XDRException
{
	DataOutputStream SaveStream = new DataOutputStream(Stream);
	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.writeInt(nMsgID);
	
	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}
}

/**
 * Array form of the write.
 */
public byte[] Save() throws IOException, XDRException
{
	/** Allocate buffer. */
	byte[] Stream = new byte[GetLength()];
	ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.putInt(nMsgID);

	Serializer.SaveInt(SaveStream, retCode_);
	Serializer.SaveString(SaveStream, retString_, "utf-8");
	Serializer.SaveString(SaveStream, retURL_, "utf-8");
	Serializer.SaveMessage(SaveStream, memberInfo_);
	Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
	Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
	for(int i = 0; i < nextAutoLogInAuthData_.size(); ++i)
	{
		Object obj = nextAutoLogInAuthData_.elementAt(i);
		if(!(obj instanceof Byte)) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.GetLength() - Invalid element type. Element type must be Byte.");
		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
	}

	return Stream;
}

/**
 * Loads the fields in write order, clearing the byte array before refilling it.
 */
public void Load(InputStream Stream) throws IOException, XDRException
{
	int nTempMsgID;
	DataInputStream LoadStream = new DataInputStream(Stream);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID)
			throw new XDRException("CLoginReq.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}
}

/**
 * Array form; it returns the bytes used from offset.
 */
public int Load(byte[] Stream, int offset) throws IOException, XDRException
{
	/** Validation check. */
	if((offset >= Stream.length) || (offset < 0))
		throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.Load() - Invalid value of offset");

	ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	((Buffer) LoadStream).position(offset);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		int nTempMsgID = LoadStream.getInt();
		if(nMsgID != nTempMsgID)
			throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003.Load() - Invalid message identifier");
	}

	this.retCode_ = Serializer.LoadInt(LoadStream);
	this.retString_ = Serializer.LoadString(LoadStream, "utf-8");
	this.retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	Serializer.LoadMessage(LoadStream, memberInfo_);
	this.nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
	this.nextAutoLogInAuthData_.clear();
	int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
	for(int i = 0; i < nextAutoLogInAuthData__ItemCount; ++i)
	{
		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
		nextAutoLogInAuthData_.addElement(Item);
	}

	/** return message size. */
	return LoadStream.position() - offset;
}

/**
* @param bSubMessageFlag		the bSubMessageFlag to set
*/
public void SetSubMessageFlag(boolean bSubMessageFlag) {
	this.bSubMessageFlag = bSubMessageFlag;
	}

/**
* @return		the bSubMessageFlag
*/
public boolean GetSubMessageFlag() {
	return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;
}

/**
 * 빌링 디바이스 매핑 요청
 */
public static final class HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003 implements IMessage
{
/** <p>idp code</p> */
public int IDPCode_ = 0;
/** <p>idp ticket</p> */
public String IDPTicket_ = null;
/** <p>idp id</p> */
public String IDPUserID_ = null;
/** <p>idp no</p> */
public String IDPUserNo_ = null;
/** <p>mac address</p> */
public String mac_ = null;
/**
 * machineID_ is the first string after the auth block in the layout, ahead of mac_ and udid_.
 */
public String machineID_ = null;
/** <p>udid</p> */
public String udid_ = null;
/** <p>토큰 정보</p> */
public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
public static final int nMsgID = 43472778 ;

public int GetID(){ return 43472778;}
public String GetName() { return "HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003";}
/**
 * The optional identifier, the auth block, three device strings, IDPCode_ and three IDP strings.
 * There is no map or byte array, so the size depends only on the nested block and the string
 * contents.
 */
public int GetLength() throws XDRException
{
	int nLength = 0;

	if (!this.bSubMessageFlag)
		nLength += Serializer.GetIntLength(nMsgID);
	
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
 * Writes the auth block, the three device strings, IDPCode_ and the three IDP strings in that
 * order.
 */
public void Save(OutputStream Stream) throws IOException, XDRException
{
	DataOutputStream SaveStream = new DataOutputStream(Stream);
	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.writeInt(nMsgID);
	
	Serializer.SaveMessage(SaveStream, sessionAuthData_);
	Serializer.SaveString(SaveStream, machineID_, "utf-8");
	Serializer.SaveString(SaveStream, mac_, "utf-8");
	Serializer.SaveString(SaveStream, udid_, "utf-8");
	Serializer.SaveInt(SaveStream, IDPCode_);
	Serializer.SaveString(SaveStream, IDPUserID_, "utf-8");
	Serializer.SaveString(SaveStream, IDPUserNo_, "utf-8");
	Serializer.SaveString(SaveStream, IDPTicket_, "utf-8");
}

public byte[] Save() throws IOException, XDRException
{
	/** Allocate buffer. */
	byte[] Stream = new byte[GetLength()];
	ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

	/** Save message identifier. */
	if (!this.bSubMessageFlag)
		SaveStream.putInt(nMsgID);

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
 * Reads in write order, filling sessionAuthData_ in place first.
 */
public void Load(InputStream Stream) throws IOException, XDRException
{
	int nTempMsgID;
	DataInputStream LoadStream = new DataInputStream(Stream);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID)
			throw new XDRException("CLoginReq.Load() - Invalid message identifier");
	}

	Serializer.LoadMessage(LoadStream, sessionAuthData_);
	this.machineID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.mac_ = Serializer.LoadString(LoadStream, "utf-8");
	this.udid_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPCode_ = Serializer.LoadInt(LoadStream);
	this.IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPUserNo_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPTicket_ = Serializer.LoadString(LoadStream, "utf-8");
}

/**
 * Array form; it returns the bytes used from offset.
 */
public int Load(byte[] Stream, int offset) throws IOException, XDRException
{
	/** Validation check. */
	if((offset >= Stream.length) || (offset < 0))
		throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003.Load() - Invalid value of offset");

	ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	((Buffer) LoadStream).position(offset);
	/** Load message identifier. */
	if (!this.bSubMessageFlag) {
		int nTempMsgID = LoadStream.getInt();
		if(nMsgID != nTempMsgID)
			throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003.Load() - Invalid message identifier");
	}

	Serializer.LoadMessage(LoadStream, sessionAuthData_);
	this.machineID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.mac_ = Serializer.LoadString(LoadStream, "utf-8");
	this.udid_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPCode_ = Serializer.LoadInt(LoadStream);
	this.IDPUserID_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPUserNo_ = Serializer.LoadString(LoadStream, "utf-8");
	this.IDPTicket_ = Serializer.LoadString(LoadStream, "utf-8");

	/** return message size. */
	return LoadStream.position() - offset;
}

/**
* @param bSubMessageFlag		the bSubMessageFlag to set
*/
public void SetSubMessageFlag(boolean bSubMessageFlag) {
	this.bSubMessageFlag = bSubMessageFlag;
	}

/**
* @return		the bSubMessageFlag
*/
public boolean GetSubMessageFlag() {
	return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;
}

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

			// Same field sequence as the billing mapping request: auth block, three device
			// strings, IDPCode_, three IDP strings.
			int nLength = 0;

			if( false == bSubMessageFlag ) {			
				nLength += Serializer.GetIntLength(nMsgID);
			}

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

			// Writes through a DataOutputStream so the identifier and the Serializer output share
			// one stream.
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

			// Array sized by GetLength and filled in the same order as the stream Save.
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

			// Checks the identifier unless this is a sub-message, then fills sessionAuthData_ in
			// place and reads the remaining fields.
			DataInputStream LoadStream = new DataInputStream(Stream);

			if( false == bSubMessageFlag ) {
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException(
					"CLoginReq.Load() - Invalid message identifier");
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

		}

		/**
		 * The parameter named Buffer hides the java.nio.Buffer type name inside this method; here
		 * it is the byte array, and position is called on the ByteBuffer directly.
		 */
		@Override
		public int Load(byte[] Buffer, int Offset) throws IOException,
				XDRException {
			if ( Offset >= Buffer.length || Offset < 0 ) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdReq_v1_003.Load() - Invalid value of offset");
			}
			
			ByteBuffer LoadStream = ByteBuffer.wrap(Buffer);
			LoadStream.position(Offset);
			
			if( false == bSubMessageFlag ) {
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
			
			// Bytes used from Offset, found from how far the buffer position moved.
			return LoadStream.position() - Offset;

		}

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

			// Sizes seventeen fixed fields (three longs, three ints, eleven strings) and then the
			// additionalData_ map as a 4-byte count plus each key and value string.
			int nLength = 0;

			if( false == bSubMessageFlag ) {			
				nLength += Serializer.GetIntLength(nMsgID);
			}

			nLength += Serializer.GetLongLength(memberNo_);

			nLength += Serializer.GetIntLength(IDPCode_);

			nLength += Serializer.GetStringLength(deviceID_, "utf-8");


			nLength += Serializer.GetStringLength(IDPUserID_, "utf-8");

			// IDPUserNo_ is a long in this class, unlike the String IDPUserNo_ in the request
			// messages, so it is sized and written with the long helpers.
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
				// Keys are copied into a Vector to be walked by index; a non-String or null key or
				// value fails with XDRException.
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

			// Writes the seventeen fields in the order GetLength counts them, then the map's count
			// and pairs.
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
				// The count comes from the same key snapshot the loop walks, so it equals the
				// number of pairs written.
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

			// Array form, sized by GetLength and filled in the same order.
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

			// Reads the seventeen fields in write order, then rebuilds additionalData_ from the
			// stored count and pairs.
			DataInputStream LoadStream = new DataInputStream(Stream);

			if( false == bSubMessageFlag ) {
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
				// The map is cleared first; a repeated key keeps the last value, and a zero or
				// negative count leaves it empty.
				additionalData_.clear();
				int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
				for (int i = 0; i < additionalData__ItemCount; i++) {
					String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8") );	
					String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8") );	
					additionalData_.put(KeyItem, ValueItem);
				}
			}

		}

		/**
		 * The parameter Buffer is the byte array and hides the java.nio.Buffer type name inside
		 * this method.
		 */
		@Override
		public int Load(byte[] Buffer, int Offset) throws IOException,
				XDRException {
			if ( Offset >= Buffer.length || Offset < 0 ) {
				throw new XDRException("HSPLSXDRMemberInfo_v1_003.Load() - Invalid value of offset");
			}
			
			ByteBuffer LoadStream = ByteBuffer.wrap(Buffer);
			LoadStream.position(Offset);
			
			if( false == bSubMessageFlag ) {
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
				additionalData_.clear();
				int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
				for (int i = 0; i < additionalData__ItemCount; i++) {
					String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8") );						
					String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8") );						
					additionalData_.put(KeyItem, ValueItem);
				}
			}
			
			// Bytes used from Offset, map entries included.
			return LoadStream.position() - Offset;

		}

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

	public static final class HSPLSXDRMessageHeader_v1_003 implements IMessage
	{
	    /**
	     * Identifier written first unless this header is embedded as a sub-message.
	     */
	    public final static int nMsgID = 85629018;
	    
	    /**
	     * Two longs and an int follow the optional identifier: sessionID_, transactionID_, flag_.
	     */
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
		 * Fixed-shape size: the identifier (unless a sub-message) plus two longs and one int.
		 * There are no strings, so it does not change with content.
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
		
	    /**
	     * Writes sessionID_, transactionID_ and flag_ in that order.
	     */
	    @Override
	    public void Save(OutputStream Stream) throws IOException, XDRException
	    {
	        DataOutputStream SaveStream = new DataOutputStream(Stream);
	        if (!bSubMessageFlag) { SaveStream.writeInt(nMsgID); }
	 		Serializer.SaveLong(SaveStream, sessionID_);
	 		Serializer.SaveLong(SaveStream, transactionID_);
	 		Serializer.SaveInt(SaveStream, flag_);
	    }
	    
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
	     * Reads the three fields in write order after the identifier check.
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
			if (offset >= Stream.length || offset < 0) {
		            throw new XDRException("HSPLSXDRMessageHeader_v1_003.Load() - Invalid value of offset");
		    }
		    // wrap and position share one line here; the Buffer cast only picks the Buffer method.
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

	public static final class HSPLSXDRRegClientSessionKeyAns_v1_003 implements IMessage
	{
	    /**
	     * Identifier for the session-key answer.
	     */
	    public final static int nMsgID = 69469722;
	    
	    /**
	     * Result fields first, then a copy-prevention tag and the login values.
	     */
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
		
		/**
		 * Counts the ten fields after the optional identifier: four ints, five utf-8 strings and
		 * one long.
		 */
		@Override
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag) { nLength += Serializer.GetIntLength(nMsgID); }
			nLength += Serializer.GetIntLength(retCode_);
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
		
	    /**
	     * Writes retCode_, two strings, three ints, lastLoggedInIDPUserID_, defaultMemberNo_, then
	     * the two default strings.
	     */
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
	
	    /**
	     * Reads the ten fields in write order; a mismatched identifier leaves them all unchanged.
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
	
		/**
		 * Array form; it returns the bytes used from offset.
		 */
		@Override
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset >= Stream.length || offset < 0) {
		            throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_003.Load() - Invalid value of offset");
		    }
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

	public static final class HSPLSXDROAuthData_v1_003 implements IMessage
	{
	    public final static int nMsgID = 40298154;
	    
	    /**
	     * Declaration order differs from the layout, which starts with oauthVersion_ and
	     * oauthVerifier_; the method bodies set the order.
	     */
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
		
		/**
		 * The optional identifier, the oauthVersion_ int, then nine strings in the order verifier,
		 * consumer key, nonce, signature method, signature, token, timestamp, token secret and
		 * consumer key secret.
		 */
		@Override
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag) { nLength += Serializer.GetIntLength(nMsgID); }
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
		
	    /**
	     * Writes the int and then the nine strings in the order GetLength counts them.
	     */
	    @Override
	    public void Save(OutputStream Stream) throws IOException, XDRException
	    {
	        DataOutputStream SaveStream = new DataOutputStream(Stream);
	        if (!bSubMessageFlag) { SaveStream.writeInt(nMsgID); }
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
	
	    /**
	     * Reads oauthVersion_ first and the nine strings after it, matching Save.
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
	
		/**
		 * Array form; it returns the bytes used from offset.
		 */
		@Override
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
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

    public static final class HSPLSXDRRegClientSessionKeyReq_v1_003
            implements
                IMessage
    {
        public static final int nMsgID = 124414282;
        /**
         * Nested AES key block, written first after the identifier; it is created in the
         * constructor so it can be loaded in place.
         */
        public HSPLSXDRDataTypeAESKeyInfo_v1_003 clientSessonKey_;
        public int serviceID_;
        public String machineID_;
        public String mac_;
        public String udid_;
        public int osType_;
        /**
         * Set explicitly in the constructor; the default would also be false.
         */
        private boolean bSubMessageFlag;

        public HSPLSXDRRegClientSessionKeyReq_v1_003()
        {
            bSubMessageFlag = false;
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
         * Uses the literal 124414282 instead of nMsgID in every method, so changing the identifier
         * means editing each literal as well as the constant.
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

        /**
         * Writes the key block, serviceID_, three device strings and osType_, in that order.
         */
        public void Save(OutputStream Stream) throws IOException, XDRException
        {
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

        /**
         * Reads in write order, filling clientSessonKey_ in place first.
         */
        public void Load(InputStream Stream) throws IOException, XDRException
        {
            DataInputStream LoadStream = new DataInputStream(Stream);
            if(!bSubMessageFlag)
            {
                int nTempMsgID = LoadStream.readInt();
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
         * Array form; the returned length covers the nested key block and the remaining fields.
         */
        public int Load(byte Stream[], int offset) throws IOException, XDRException
        {
            if(offset >= Stream.length || offset < 0)
                throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_003.Load() - Invalid value of offset");
            ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
            ((Buffer) LoadStream).position(offset);
            if(!bSubMessageFlag)
            {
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

    public static final class HSPLSXDRResetDeviceAns_v1_003 implements IMessage
    {
        /**
         * The same number appears as a literal in each method below.
         */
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

        /**
         * The optional identifier, retCode_ and two utf-8 strings.
         */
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

        /**
         * Reads retCode_ and then the two strings in write order.
         */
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

        /**
         * Array form; it returns the bytes used from offset.
         */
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

    public static final class HSPLSXDRResetDeviceReq_v1_003 implements IMessage
    {
        /**
         * The same number appears as a literal in each method below.
         */
        public static final int nMsgID = 29095850;
        public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_;
        public String machineID_;
        public String mac_;
        public String udid_;
        private boolean bSubMessageFlag;

        public HSPLSXDRResetDeviceReq_v1_003()
        {
            bSubMessageFlag = false;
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
            // The nested auth block comes first, then machineID_, mac_ and udid_.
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

        /**
         * Fills sessionAuthData_ in place, then reads the three strings.
         */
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

        /**
         * Array form; it returns the bytes used, including the nested block.
         */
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

    public static final class HSPLSXDRServerSignInfo_v1_003 implements IMessage
    {
        public static final int nMsgID = 247025290;
        /**
         * Three longs, an int, another long, two strings and a final int, in the order declared
         * here; for this class declaration and layout order agree.
         */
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

        /**
         * The optional identifier, four longs, two ints and two utf-8 strings.
         */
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

        /**
         * Writes the fields in declaration order, matching GetLength.
         */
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

        /**
         * Reads the eight fields in write order after the identifier check.
         */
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

        /**
         * Array form; it returns the bytes used from offset.
         */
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

    public static final class HSPLSXDRSessionAuthData_v1_003 implements IMessage
    {
        /**
         * Identifier; each method below repeats it as a literal.
         */
        public static final int nMsgID = 23152074;
        /**
         * Layout order is sequence_, timestamp_, sessionId_, copyPreventionTag_:
         * copyPreventionTag_ is declared first but written last.
         */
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

        /**
         * Fixed-shape size: the identifier unless a sub-message, two ints and two longs, the same
         * for any field values.
         */
        public int GetLength() throws XDRException
        {
            int nLength = 0;
            if(!bSubMessageFlag)
                nLength += Serializer.GetIntLength(23152074);
            nLength += Serializer.GetIntLength(sequence_);
            nLength += Serializer.GetLongLength(timestamp_);
            nLength += Serializer.GetLongLength(sessionId_);
            nLength += Serializer.GetIntLength(copyPreventionTag_);
            return nLength;
        }

        /**
         * Writes sequence_, timestamp_, sessionId_ and copyPreventionTag_ in that order.
         */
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

        /**
         * Reads the four fields in write order, not declaration order.
         */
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

        /**
         * Array form; with a fixed shape it always uses the same number of bytes for a given flag
         * setting.
         */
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
