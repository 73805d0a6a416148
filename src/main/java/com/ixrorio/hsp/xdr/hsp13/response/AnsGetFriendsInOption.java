/*
 * Serializes a response holding a header and a list of profile messages, to and from either a
 * stream or a byte array. Both Save forms and both Load forms use the same field order: an
 * optional 4-byte message ID, then the header, then an element count, then each element. All four
 * methods check the sub-message flag, and when it is set the ID is left out. GetLength must match
 * what Save() writes, because Save() uses it to size its array.
 */
package com.ixrorio.hsp.xdr.hsp13.response;

import XDR.IMessage;
import XDR.Translator.Serializer;
import XDR.XDRException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

public class AnsGetFriendsInOption implements IMessage
{
	public static final int nMsgID = 220323130;
	public AnsHeader header = new AnsHeader();
	/**
	 * Raw Vector. Save and GetLength accept any IMessage element, but Load always fills it with
	 * ProfileOnline instances, so each element saved here must use the layout that ProfileOnline
	 * reads back.
	 */
	public Vector profileList = new Vector();

	/**
	 * When true, the leading message ID is not counted, written or expected, so the message can be
	 * embedded inside another one.
	 */
	private boolean bSubMessageFlag = false;

	public AnsGetFriendsInOption(){}

	public int GetID()
	{
		return nMsgID;
	}

	public String GetName()
	{
		return "AnsGetFriendsInOption";
	}

	public int GetLength() throws XDRException
	{
		int nLength = 0;

		if( !bSubMessageFlag )
			nLength += Serializer.GetIntLength( nMsgID ); // MsgID
		nLength += Serializer.GetMessageLength( header );
		// A fixed 4 bytes for the element count that Save writes before the elements.
		nLength += 4; // ArraySize
		for( int i = 0; i < profileList.size(); i++ ) {
			Object obj = profileList.elementAt(i);
			// A non-IMessage element fails here before any length is returned, so Save() never
			// allocates an array for an invalid list.
			if( !(obj instanceof IMessage) ) throw new XDRException("AnsGetFriendsInOption.GetLength() - Invalid element type. Element type must be XDR.IMessage.");
			nLength += Serializer.GetMessageLength( (IMessage)obj );
		}

		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException
	{
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if( !bSubMessageFlag )
			SaveStream.writeInt( nMsgID ); // Save message id
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveInt(SaveStream, profileList.size()); // Save ArraySize
		for( int i = 0; i < profileList.size(); i++ ) {
			Object obj = profileList.elementAt(i);
			if( !(obj instanceof IMessage) ) throw new XDRException("AnsGetFriendsInOption.GetLength() - Invalid element type. Element type must be XDR.IMessage.");
			Serializer.SaveMessage( SaveStream, (IMessage)obj );
		}
	}

	public byte[] Save() throws IOException, XDRException
	{
		// The array is exactly GetLength() bytes, and ByteBuffer throws BufferOverflowException if
		// the writes below go past it. Any new field must therefore be added to GetLength as well.
		byte[] Stream = new byte[this.GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if( !bSubMessageFlag )
			SaveStream.putInt( nMsgID ); // Save message id
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveInt(SaveStream, profileList.size()); // Save ArraySize
		for( int i = 0; i < profileList.size(); i++ ) {
			Object obj = profileList.elementAt(i);
			if( !(obj instanceof IMessage) ) throw new XDRException("AnsGetFriendsInOption.GetLength() - Invalid element type. Element type must be XDR.IMessage.");
			Serializer.SaveMessage( SaveStream, (IMessage)obj );
		}
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException
	{
		DataInputStream LoadStream = new DataInputStream(Stream);
		if( !bSubMessageFlag )
		{
			int nTempMsgID = LoadStream.readInt();
			// A mismatched ID aborts before the header is touched, and the four bytes already read
			// from the stream are not pushed back.
			if( nMsgID != nTempMsgID )
				throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, header);
		// Clearing first stops a reused instance from appending to elements left by an earlier
		// load. The header, by contrast, is overwritten in place.
		profileList.clear();
		int profileList_ItemCount = Serializer.LoadInt(LoadStream); // Load Array Vector Count
		for(int i = 0; i < profileList_ItemCount; i++) {
			IMessage Item = new ProfileOnline();
			Serializer.LoadMessage(LoadStream, Item);
			profileList.addElement(Item);
		}
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException
	{
		// Offsets outside 0 to length-1 are rejected up front, so an empty array always throws.
		if( offset >= Stream.length || offset < 0 ) throw new XDRException("AnsGetFriendsInOption.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if( !bSubMessageFlag )
		{
			int nTempMsgID = LoadStream.getInt();
			if( nMsgID != nTempMsgID )
				throw new XDRException("AnsGetFriendsInOption.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, header);
		profileList.clear();
		int profileList_ItemCount = Serializer.LoadInt(LoadStream); // Load Array Vector Count
		for(int i = 0; i < profileList_ItemCount; i++) {
			IMessage Item = new ProfileOnline();
			Serializer.LoadMessage(LoadStream, Item);
			profileList.addElement(Item);
		}
		// Returns the number of bytes consumed so a caller can move past this message; starting at
		// offset 8 and ending at position 60 gives 52.
		return LoadStream.position() - offset;
	}

	public void SetSubMessageFlag( boolean bSubMessageFlag )
	{
		this.bSubMessageFlag = bSubMessageFlag;
	}

	public boolean GetSubMessageFlag()
	{
		return bSubMessageFlag;
	}
}
