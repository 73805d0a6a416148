/*
 * Serializes a pushed item-delivery response, a header followed by fixed-order numeric and string
 * fields, to and from either a stream or a byte array. GetLength adds up the encoded size of each
 * field, and Save() relies on it to size its array. The set and order of fields must therefore
 * stay the same in GetLength, both Save forms and both Load forms. A sub-message flag, shared by
 * all of them, removes the leading 4-byte message ID.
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

public class AnsServerPushItemDelivery implements IMessage
{
	public static final int nMsgID = 172005802;
	public AnsHeader header = new AnsHeader();
	public int gameNo;
	public long senderMemberNo;
	public long receiverMemberNo;
	public long itemGiveDetailSequence;
	public String itemId;
	public int count;
	public int requestReasonCode;
	/**
	 * Both string fields are passed to Serializer with an empty-string argument in every length,
	 * save and load call, and those three call sites must stay in step for each field.
	 */
	public String remark;

	/**
	 * When true, no message ID is counted, written or checked, so the fields start directly with
	 * the header.
	 */
	private boolean bSubMessageFlag = false;

	public AnsServerPushItemDelivery(){}

	public int GetID()
	{
		return nMsgID;
	}

	public String GetName()
	{
		return "AnsServerPushItemDelivery";
	}

	public int GetLength() throws XDRException
	{
		int nLength = 0;

		if( !bSubMessageFlag )
			nLength += Serializer.GetIntLength( nMsgID ); // MsgID
		nLength += Serializer.GetMessageLength( header );
		nLength += Serializer.GetIntLength( gameNo );
		nLength += Serializer.GetLongLength( senderMemberNo );
		nLength += Serializer.GetLongLength( receiverMemberNo );
		nLength += Serializer.GetLongLength( itemGiveDetailSequence );
		// Unlike the fixed-size int and long fields, this length depends on the string's current
		// content, so it changes from message to message. Save() recomputes it on every call.
		nLength += Serializer.GetStringLength( itemId, "" );
		nLength += Serializer.GetIntLength( count );
		nLength += Serializer.GetIntLength( requestReasonCode );
		nLength += Serializer.GetStringLength( remark, "" );

		return nLength;
	}

	public void Save(OutputStream Stream) throws IOException, XDRException
	{
		DataOutputStream SaveStream = new DataOutputStream(Stream);
		if( !bSubMessageFlag )
			SaveStream.writeInt( nMsgID ); // Save message id
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveInt(SaveStream, gameNo);
		Serializer.SaveLong(SaveStream, senderMemberNo);
		Serializer.SaveLong(SaveStream, receiverMemberNo);
		Serializer.SaveLong(SaveStream, itemGiveDetailSequence);
		Serializer.SaveString(SaveStream, itemId, "");
		Serializer.SaveInt(SaveStream, count);
		Serializer.SaveInt(SaveStream, requestReasonCode);
		Serializer.SaveString(SaveStream, remark, "");
	}

	public byte[] Save() throws IOException, XDRException
	{
		// The array is exactly GetLength() bytes, and ByteBuffer throws BufferOverflowException if
		// the writes below go past it. A field added here without a matching GetLength term fails
		// at run time.
		byte[] Stream = new byte[this.GetLength()];
		ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
		if( !bSubMessageFlag )
			SaveStream.putInt( nMsgID ); // Save message id
		Serializer.SaveMessage(SaveStream, header);
		Serializer.SaveInt(SaveStream, gameNo);
		Serializer.SaveLong(SaveStream, senderMemberNo);
		Serializer.SaveLong(SaveStream, receiverMemberNo);
		Serializer.SaveLong(SaveStream, itemGiveDetailSequence);
		Serializer.SaveString(SaveStream, itemId, "");
		Serializer.SaveInt(SaveStream, count);
		Serializer.SaveInt(SaveStream, requestReasonCode);
		Serializer.SaveString(SaveStream, remark, "");
		return Stream;
	}

	public void Load(InputStream Stream) throws IOException, XDRException
	{
		DataInputStream LoadStream = new DataInputStream(Stream);
		if( !bSubMessageFlag )
		{
			// The ID is read and compared before any field, so a wrong message type is rejected
			// before the header or fields change.
			int nTempMsgID = LoadStream.readInt();
			if( nMsgID != nTempMsgID )
				throw new XDRException("CLoginReq.Load() - Invalid message identifier");
		}
		// Fields are read in the exact order Save writes them and carry no tags, so moving any
		// line here or in Save misaligns every field after it.
		Serializer.LoadMessage(LoadStream, header);
		gameNo = Serializer.LoadInt(LoadStream);
		senderMemberNo = Serializer.LoadLong(LoadStream);
		receiverMemberNo = Serializer.LoadLong(LoadStream);
		itemGiveDetailSequence = Serializer.LoadLong(LoadStream);
		itemId = Serializer.LoadString(LoadStream, "");
		count = Serializer.LoadInt(LoadStream);
		requestReasonCode = Serializer.LoadInt(LoadStream);
		remark = Serializer.LoadString(LoadStream, "");
	}

	public int Load(byte[] Stream, int offset) throws IOException, XDRException
	{
		// Offsets outside 0 to length-1 are rejected, so an empty array always throws.
		if( offset >= Stream.length || offset < 0 ) throw new XDRException("AnsServerPushItemDelivery.Load() - Invalid value of offset");
		ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
		((Buffer) LoadStream).position(offset);
		if( !bSubMessageFlag )
		{
			int nTempMsgID = LoadStream.getInt();
			if( nMsgID != nTempMsgID )
				throw new XDRException("AnsServerPushItemDelivery.Load() - Invalid message identifier");
		}
		Serializer.LoadMessage(LoadStream, header);
		gameNo = Serializer.LoadInt(LoadStream);
		senderMemberNo = Serializer.LoadLong(LoadStream);
		receiverMemberNo = Serializer.LoadLong(LoadStream);
		itemGiveDetailSequence = Serializer.LoadLong(LoadStream);
		itemId = Serializer.LoadString(LoadStream, "");
		count = Serializer.LoadInt(LoadStream);
		requestReasonCode = Serializer.LoadInt(LoadStream);
		remark = Serializer.LoadString(LoadStream, "");
		// Returns the number of bytes consumed, not the absolute position; starting at offset 16
		// and ending at position 120 gives 104, which the caller adds to reach the next message.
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
