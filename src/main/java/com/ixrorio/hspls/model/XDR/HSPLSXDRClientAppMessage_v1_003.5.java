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
 * Holds the v1_003 client app messages. Each nested class writes its fields as one fixed
 * positional sequence. That order must be the same in GetLength(), both Save() methods and both
 * Load() methods, because changing it in one place only breaks the wire format.
 */
public class HSPLSXDRClientAppMessage_v1_003  {
	/**
	 * Auto-login request. Unless it is flagged as a sub-message, it starts with a 4-byte message
	 * ID. The fields follow in declaration order, and biData_ and autoLogInAuthData_ are each
	 * preceded by a 4-byte entry count.
	 */
	public static final class HSPLSXDRIDPAutoLogInReq_v1_003 implements IMessage {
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
	public HashMap<String, String>
		biData_= new HashMap<String, String>();
	public long
		autoLogInAuthDataID_;
	public Vector<Byte>
		autoLogInAuthData_= new Vector<Byte>();

	/**
	 * When true, the 4-byte message ID prefix is neither written nor read, so the message can sit
	 * inside another one. Writer and reader must agree on this flag, or every later field shifts
	 * by four bytes.
	 */
	private boolean bSubMessageFlag= false;
	@Override
	public int GetID(){ return 79470442; }
	@Override
	public String GetName(){ return "HSPLSXDRIDPAutoLogInReq_v1_003"; }
	@Override
	public int GetLength() throws XDRException
	{
		// The total must match exactly what Save() writes, because Save() sizes its array from
		// this value.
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
		Vector<Object> vecKeys_ = new Vector<Object>( biData_.keySet() );
		for( int i= 0 ; i < vecKeys_.size() ; ++i) 
		{
		    Object objKey= vecKeys_.elementAt( i );
		    Object objValue= biData_.get(objKey);
		    // A null key or value fails the instanceof test, so an entry with null in either place
		    // makes this method throw.
		    if( !(objKey instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid key type. Key must be String.");
		    nLength+= Serializer.GetStringLength((String)objKey, "utf-8");
		    if( !(objValue instanceof String)) throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_003.GetLength() - Invalid value type. Value must be String.");
		    nLength+= Serializer.GetStringLength((String)objValue, "utf-8");
		}
		nLength+= Serializer.GetLongLength( autoLogInAuthDataID_ );
		// element count of autoLogInAuthData_
		nLength+= Integer.SIZE / 8;
		// For three bytes, the total is 4 for the count plus each element's GetByteLength.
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
		// The keys are copied once, so the count written and the pairs written come from the same
		// set. Entries go out in HashMap iteration order, and Load() does not depend on that
		// order.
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
	}
	
	@Override
	public byte[] Save() throws IOException, XDRException
	{
		// The array is exactly GetLength() bytes long, so every field written below must also be
		// counted there.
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

	@Override
	public void Load(InputStream Stream) throws IOException, XDRException
	{
		DataInputStream LoadStream= new DataInputStream( Stream );
		// The ID is checked before any field is read, so a mismatch leaves this object unchanged.
		// A failure after this point leaves it partly loaded.
		if( !bSubMessageFlag )
		{
			int nTempMsgID= LoadStream.readInt();
			if( nMsgID != nTempMsgID )
			{
				throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
		}
		// sessionAuthData_ is loaded into the existing instance rather than replaced.
		Serializer.LoadMessage( LoadStream, sessionAuthData_ );
		machineID_= Serializer.LoadString( LoadStream, "utf-8" );
		mac_= Serializer.LoadString( LoadStream, "utf-8" );
		udid_= Serializer.LoadString( LoadStream, "utf-8" );
		deviceOS_= Serializer.LoadString( LoadStream, "utf-8" );
		deviceModel_= Serializer.LoadString( LoadStream, "utf-8" );
		telecom_= Serializer.LoadString( LoadStream, "utf-8" );
		osType_= Serializer.LoadInt( LoadStream );
		// Cleared first, so loading into a reused object does not keep entries from an earlier
		// message.
		biData_.clear();
		// If the stream repeats a key, the later value wins and the map ends up with fewer entries
		// than this count. A zero or negative count reads no entries.
		int biData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < biData__ItemCount ; ++ix )
		{
		String KeyItem= new String( Serializer.LoadString(LoadStream, "utf-8" ) );
		String ValueItem= new String( Serializer.LoadString(LoadStream, "utf-8" ) );
			biData_.put(KeyItem, ValueItem);
		}
		autoLogInAuthDataID_= Serializer.LoadLong( LoadStream );
		// Cleared first, so the loaded bytes replace any earlier contents instead of being
		// appended to them.
		autoLogInAuthData_.clear();
		int  autoLogInAuthData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < autoLogInAuthData__ItemCount ; ++ix )
		{
			Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
			autoLogInAuthData_.addElement(Item);
		}
	}
	
	@Override
	public int Load(byte[] Stream, int offset) throws IOException, XDRException
	{
		// The offset must lie between 0 and Stream.length - 1, so an empty array is always
		// rejected.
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
		// Returns the number of bytes consumed, so the caller can move to the next message. For
		// example, starting at offset 10 and ending at position 58 returns 48.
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

	/**
	 * Login answer. It follows the same rules: the ID comes first unless the message is flagged as
	 * a sub-message, then the fields in declaration order, with nextAutoLogInAuthData_ preceded by
	 * a 4-byte count.
	 */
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
	@Override
	public int GetLength() throws XDRException
	{
		// The total must match exactly what Save() writes, because Save() sizes its array from
		// this value.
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
	
	@Override
	public byte[] Save() throws IOException, XDRException
	{
		// The array is exactly GetLength() bytes long, so every field written below must also be
		// counted there.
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

	@Override
	public void Load(InputStream Stream) throws IOException, XDRException
	{
		DataInputStream LoadStream= new DataInputStream( Stream );
		// The ID is checked before any field is read, so a mismatch leaves this object unchanged.
		// A failure after this point leaves it partly loaded.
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
		// memberInfo_ is loaded into the existing instance rather than replaced.
		Serializer.LoadMessage( LoadStream, memberInfo_ );
		isChangeDefaultMemberNo_= Serializer.LoadInt( LoadStream );
		nextAutoLogInAuthDataID_= Serializer.LoadLong( LoadStream );
		// Cleared first, so a reused object does not append to bytes from an earlier message. A
		// zero or negative count leaves the vector empty.
		nextAutoLogInAuthData_.clear();
		int  nextAutoLogInAuthData__ItemCount= Serializer.LoadInt( LoadStream );
		for( int ix= 0 ; ix < nextAutoLogInAuthData__ItemCount ; ++ix )
		{
			Byte Item = new Byte( Serializer.LoadByte( LoadStream ) );
			nextAutoLogInAuthData_.addElement(Item);
		}
	}
	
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

}
