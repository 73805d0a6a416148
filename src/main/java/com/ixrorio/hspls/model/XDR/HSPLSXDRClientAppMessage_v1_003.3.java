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

public class HSPLSXDRClientAppMessage_v1_003 {

	// ----------------------------------------------
	// [ v1.003 ]
	// ----------------------------------------------
	
	//단말 로그인 요청 메시지
	public static final class HSPLSXDRDeviceLogInReq_v1_003 implements IMessage
	{
		public static final int nMsgID 								= 189690538;
	
		public String machineID_;
		public String mac_;
		public String udid_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		public int osType_;
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
		public HashMap biData_ = new HashMap(); // [BI 로그 정보] - mapKey:String, mapValue:String
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDRDeviceLogInReq_v1_003"; }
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
			
			Vector vecKeys_biData_ = new Vector(biData_.keySet());
			for( int i = 0; i < vecKeys_biData_.size(); i++ )
			{
				Object objKey = vecKeys_biData_.elementAt(i);
				Object objValue = biData_.get(objKey);

				if(objKey instanceof String) { nLength += Serializer.GetStringLength((String)objKey,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.GetLength() - Invalid key type. Key must be String." ); }
				if(objValue instanceof String) { nLength += Serializer.GetStringLength((String)objValue,"utf-8"); }
				else { throw new XDRException( "HSPLSXDRDeviceLogInReq_v1_003.GetLength() - Invalid value type. Value must be String." ); }			
			}

			return nLength;
		}
			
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
		}
		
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
			for(int i=0; i<biData__ItemCount; i++ )
			{
				String KeyItem = new String( Serializer.LoadString(LoadStream,"utf-8") ); 
				String ValueItem = new String( Serializer.LoadString(LoadStream,"utf-8") ); 
				biData_.put( KeyItem, ValueItem ); 				
			}
		}
		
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
			return LoadStream.position() - offset;
		}
		
		public void SetSubMessageFlag(boolean bSubMessageFlag){ this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag(){ return this.bSubMessageFlag; }
	}
	
	//암호화된 데이터를 담는 메시지
	public static final class HSPLSXDREncryptedMessage_v1_003 implements IMessage
	{
		public static final int nMsgID 								= 29850618;
	
		public int type_;
		public Vector value_ = new Vector(); // arr<Byte>
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDREncryptedMessage_v1_003"; }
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
	
		public int oAuthProvider_;
		public HSPLSXDRSessionAuthData_v1_003 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_003();
		public HSPLSXDROAuthData_v1_003 oAuthData_ = new HSPLSXDROAuthData_v1_003();
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDRExportByOAuthReq_v1_003"; }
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
		
		public int oAuthProvider_;
		public String oAuthUserNickname_;
		
		private boolean bSubMessageFlag = false;
			
		public int GetID() { return nMsgID; }
		public String GetName() { return "HSPLSXDRExportByOAuthAns_v1_003"; }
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

}
