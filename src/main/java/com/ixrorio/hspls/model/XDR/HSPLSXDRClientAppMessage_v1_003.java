package com.ixrorio.hspls.model.XDR;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Holds the version 1.003 client app messages. Each nested class writes an optional 4-byte
 * big-endian identifier, then its fields in declaration order, and reads them back in that same
 * order.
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


		public int GetID ()
		{
			return nMsgID;
		}

		public String GetName ()
		{
			return "HSPLSXDRAuthData_v1_003";
		}
	
		/**
		 * This must count exactly what Save writes, in the same order. Save() sizes its array from
		 * this result, so an undercount overflows the ByteBuffer and an overcount leaves trailing
		 * zero bytes.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			// A sub-message has no 4-byte identifier. This flag decides that for length, both
			// writes and both reads, so writer and reader must agree on it.
			if ( false == bSubMessageFlag )
			{
				nLength += Serializer.GetIntLength( nMsgID );
			}
			
			// sessionID_	
			nLength += Serializer.GetLongLength ( sessionID_ );

			// serverSignature_ (element count)
			nLength += 4;
			// Every element must be a Byte. Any other type throws here, before Save() allocates
			// anything.
			for ( int i = 0; i < serverSignature_.size(); i++ )
			{
				Object obj = serverSignature_.elementAt( i );
				if ( false == (obj instanceof Byte) )
					throw new XDRException( "HSPLSXDRAuthData_v1_003.GetLength() - Invalid element type. Element type must be Byte." );
				nLength += Serializer.GetByteLength( ((Byte)obj).byteValue() );
			}
			
			return nLength;
		}
	
		public void Save( OutputStream Stream ) throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream( Stream );
		
			if ( false == bSubMessageFlag )
			{	
				SaveStream.writeInt ( nMsgID );
			}
			
			// sessionID_
			Serializer.SaveLong( SaveStream, sessionID_ );
			
			// serverSignature_
			Serializer.SaveInt( SaveStream, serverSignature_.size() );
			// The element count is already written when each element is checked, so a non-Byte
			// element throws after part of the message has reached Stream.
			for ( int i = 0; i < serverSignature_.size(); i++ )
			{
				Object obj = serverSignature_.elementAt( i );
				if ( false == (obj instanceof Byte) )
					throw new XDRException( "HSPLSXDRAuthData_v1_003.GetLength() - Invalid element type. Element type must be Byte." );
				Serializer.SaveByte ( SaveStream, ((Byte)obj).byteValue() );
			}
		}

		/**
		 * This gives the same bytes as Save(OutputStream), because a wrapped ByteBuffer is
		 * big-endian like DataOutputStream.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			// GetLength runs first, so an invalid element throws before any byte is written.
			byte[] Stream = new byte[GetLength()];
			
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
		 * Fields are read in the order Save writes them. A stream that ends inside the identifier
		 * gives readInt's EOFException. A wrong identifier throws after its 4 bytes have been
		 * consumed.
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

			// sessionID_
			sessionID_ = Serializer.LoadLong( LoadStream );
			
			// serverSignature_
			serverSignature_.clear();
			// The vector is cleared just above, so a reused instance holds only the elements of
			// this load. A zero or negative count leaves it empty.
			int serverSignature__ItemCount = Serializer.LoadInt( LoadStream );
			for ( int i = 0; i < serverSignature__ItemCount; i++ )
			{
				Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
				serverSignature_.addElement( Item );
			}
			
		}

		/**
		 * offset must lie in [0, Stream.length), so an empty array always throws. The result is
		 * the number of bytes consumed. For example, offset 10 with reading ending at position 29
		 * returns 19, and a caller can add that to offset to reach the next message.
		 */
		public int Load( byte[] Stream, int offset ) throws IOException, XDRException
		{
			if ( offset >= Stream.length || offset < 0 )
				throw new XDRException("HSPLSXDRAuthData_v1_003.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap( Stream );
			LoadStream.position( offset );
				
			if ( false == bSubMessageFlag )
			{	
				// With fewer than 4 bytes left, this raises ByteBuffer's BufferUnderflowException
				// rather than XDRException.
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
			int serverSignature__ItemCount = Serializer.LoadInt( LoadStream );
			for ( int i = 0; i < serverSignature__ItemCount; i++ )
			{
				Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
				serverSignature_.addElement( Item );
			}
			
			return LoadStream.position() - offset;
		}
		
		/**
		 * Set this before GetLength, Save or Load. It defaults to false, so a message stands alone
		 * and carries its identifier unless told otherwise.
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
	 * XDR 사양 <b>HSPLSXDRCheckIDPTicketForBillingAns_v1_003</b>에 대한 메시지 클래스
	 */
	public final static class HSPLSXDRCheckIDPTicketForBillingAns_v1_003 implements IMessage
	{
		/**
		 * 메시지 식별자 
		 */
		public static final int nMsgID = 251049178;
		/**
		 * These fields go on the wire in this order. GetLength, both Save methods and both Load
		 * methods must keep it.
		 */
		public int retCode_;
		public String retString_;
		public String retURL_;


		public int GetID ()
		{
			return nMsgID;
		}

		public String GetName ()
		{
			return "HSPLSXDRCheckIDPTicketForBillingAns_v1_003";
		}
	
		/**
		 * Both strings are measured with utf-8, the charset Save uses, so the count matches the
		 * bytes written.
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
			
			// retURL_
			retURL_ = Serializer.LoadString( LoadStream, "utf-8" );
			
		}

		/**
		 * Same offset rule and return value as the other byte-array loads. The result is bytes
		 * consumed, not the new position.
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
			
			return LoadStream.position() - offset;
		}
		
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
		 * This is created up front because Load never assigns this field. Serializer.LoadMessage
		 * fills the existing instance in place.
		 */
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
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
		 * The nested message comes first on the wire, right after the identifier, so its length is
		 * counted first.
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
		 * The nested message is read before IDPCode_. Moving any read out of step with Save shifts
		 * every later field.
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
			
			return LoadStream.position() - offset;
		}
		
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
		 * These ten fields have a fixed wire order. Adding, removing or moving one means changing
		 * GetLength, both Save methods and both Load methods together.
		 */
		public int retCode_;
		public String retString_;
		public int logInStatus_;
		public int logInTypeRecommandedByServer_;
		public int lastLoggedInIDPCode_;
		public String lastLoggedInIDPUserID_;
		public long defaultMemberNo_;
		public String defaultNickname_;
		public String defaultIDPUserID_;
		/**
		 * Like sessionAuthData_, this is filled in place by Load, so it is created here and never
		 * replaced.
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
		 * memberInfo_ is counted last because it is written last, after the three default-account
		 * fields.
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
		 * The identifier check happens before any field is touched. A mismatch leaves every field
		 * as it was, but a failure later on can leave earlier fields already overwritten.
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

}
