/*
 * Each nested class turns its public fields into a flat byte sequence and back through the
 * Serializer helpers, and each implements IMessage. Every class runs the same cycle. GetLength
 * adds up the size of an optional leading int identifier and of each field. The two Save overloads
 * write the same items in the same order, either to a stream or to an array of exactly that size.
 * The two Load overloads read the items back in that order, checking the identifier first. A
 * private sub-message flag, changed through SetSubMessageFlag, turns the identifier off in all
 * five methods at once, which lets one message sit inside another without a second header. Because
 * the format has no field tags, GetLength, Save and Load in a class must change together whenever
 * a field is added, removed or moved.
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
 * Nested XDR message classes that encode, decode and identify their wire format.
 */
public class HSPLSXDRClientAppMessage_v1_001 
{	
	/**
	 * Carries a long sessionID_ followed by serverSignature_, a Vector whose elements must each be
	 * a Byte. On the wire the vector becomes an int count and then one saved byte per element,
	 * placed after the optional message identifier.
	 */
	public static final class HSPLSXDRAuthData_v1_001 implements IMessage
	{
		/**
		 * Written first in standalone form and compared on every load. The same constant feeds
		 * GetID, GetLength, both Saves and both Loads, so changing it changes the header for all
		 * of them at once.
		 */
		public static final int nMsgID = 223316298;
		/**
		 * Saved and loaded with the Serializer long helpers right after the identifier, which
		 * makes it the first body field.
		 */
		public long 	 sessionID_;
		/**
		 * Untyped Vector. GetLength and both Saves accept only Byte elements, so adding any other
		 * object makes them throw XDRException instead of writing it.
		 */
		public Vector	 serverSignature_ = null;

		/**
		 * When true, the leading int identifier is left out of the length, the output and the
		 * input alike. It starts false, so a newly built message is standalone until a caller
		 * changes it.
		 */
		private boolean 						bSubMessageFlag = false;

		/**
		 * Gives serverSignature_ an empty vector. A message saved without touching the field
		 * therefore writes a count of zero and no bytes, and Load can clear and refill the vector
		 * without a null check.
		 */
		public HSPLSXDRAuthData_v1_001()
		{
			serverSignature_ = new Vector();
		}


		/**
		 * Returns the class constant, so a caller can match a decoded identifier against this
		 * type.
		 */
		public int GetID()
		{
			return nMsgID;
		}



		/**
		 * Returns the class name as a fixed literal. Renaming the class does not update this
		 * string, so it has to be edited by hand to keep them equal.
		 */
		public String GetName()
		{
			return "HSPLSXDRAuthData_v1_001";
		}


		/**
		 * Adds up the byte size that each Save overload will produce for the current field values,
		 * so Save() can allocate an exact array. Nothing is cached, so every call reflects the
		 * fields as they are at that moment.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			// A standalone message spends one extra int on its identifier. A nested one leaves it
			// out and relies on the enclosing message's layout to say what comes next.
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				// The inner braces only scope ItemLength to one field, which lets each block reuse
				// the same local name.
				int ItemLength = Serializer.GetLongLength(sessionID_);
				nLength += ItemLength;
			}
			{
				// element count prefix
				nLength += 4;
				// Walks every element so the size follows the vector's current contents. With
				// three Byte elements the signature part is 4 plus three GetByteLength results;
				// with an empty vector it is just the 4.
				for(int i = 0; i < serverSignature_.size(); i++)
				{
					Object obj = serverSignature_.elementAt(i);
					// The type check comes before the cast, so a stray non-Byte element produces
					// XDRException instead of ClassCastException.
					if (obj instanceof Byte)
					{					
						int ItemLength = Serializer.GetByteLength(((Byte)obj).byteValue());
						nLength += ItemLength;
					}
					else
					{
						throw new XDRException("HSPLSXDRAuthData_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}
			}
			// When the flag is false the total already includes the identifier, so a caller must
			// not add it again.
			return nLength;		
		}
		/**
		 * Writes the same item sequence that GetLength measures, directly to the caller's stream.
		 * The stream is neither flushed nor closed here; that stays with whoever owns it.
		 */
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			// DataOutputStream has no buffer of its own and writes straight through to Stream, so
			// each item reaches the underlying stream as soon as it is written.
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				// writeInt puts out the identifier as four big-endian bytes. ByteBuffer uses the
				// same byte order by default in the array form, so both Save overloads agree on
				// the header bytes.
				SaveStream.writeInt(nMsgID);
			}			
			{
				Serializer.SaveLong(SaveStream, sessionID_);
			}
			{
				// The count goes first so a reader knows how many element reads to perform before
				// the next field. It is taken from size() at this moment, so the vector must not
				// change while Save runs.
				Serializer.SaveInt(SaveStream, serverSignature_.size());
				for(int i = 0; i < serverSignature_.size(); i++)
				{
					Object obj = serverSignature_.elementAt(i);
					// If an element fails this check, the count and any earlier elements have
					// already gone to the stream, so the output is left partly written when the
					// exception escapes.
					if (obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					}
					else
					{
						throw new XDRException("HSPLSXDRAuthData_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}
			}
		}

		/**
		 * Builds a new array of exactly GetLength() bytes, fills it through a ByteBuffer view and
		 * returns the array itself. If the writes here ever went past the length GetLength
		 * reported, ByteBuffer would throw BufferOverflowException.
		 */
		public byte[] Save()throws IOException, XDRException
		{

			// GetLength runs its own Byte checks first, so a bad element is reported before any
			// array writing starts.
			byte[] Stream = new byte[GetLength() ];
			// wrap shares the array rather than copying it, so every write through SaveStream
			// lands directly in Stream.
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveLong(SaveStream, sessionID_);
			}
			{
				// Uses the same count-then-bytes layout as the stream form, so a reader sees the
				// same bytes whichever overload produced them.
				Serializer.SaveInt(SaveStream, serverSignature_.size());
				for(int i = 0; i < serverSignature_.size(); i++)
				{
					Object obj = serverSignature_.elementAt(i);
					if (obj instanceof Byte)
					{
						Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
					}
					else
					{
						throw new XDRException("HSPLSXDRAuthData_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
					}
				}
			}
			// The array length equals the encoded size, so the caller can send or store it as it
			// is.
			return Stream;

		}
		/**
		 * Reads fields in the order Save writes them and overwrites this instance in place.
		 * Nothing here peeks at the identifier without consuming it, so a caller reading from a
		 * shared stream must already know which type comes next.
		 */
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			// readInt throws EOFException when the stream ends before four bytes are available, so
			// a truncated header surfaces as an IOException.
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (!bSubMessageFlag)
			{
				// These four bytes are consumed even when they turn out not to match, so after a
				// mismatch the stream is no longer at the start of the message.
				int nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			{
				sessionID_ = Serializer.LoadLong(LoadStream);
			}
			{
				// Old contents are cleared first, so a reused instance does not append the new
				// signature to the previous one.
				serverSignature_.clear();
				int serverSignature__ItemCount = 0;
				// A count of zero or below makes the loop below run no times and leaves the vector
				// empty. A large count keeps reading single bytes until the count is met or the
				// stream runs out.
				serverSignature__ItemCount  = Serializer.LoadInt(LoadStream);
				for(int i = 0; i < serverSignature__ItemCount; i++)
				{
					// Each loaded byte is boxed as a Byte, the only element type GetLength and
					// Save accept later, so a loaded message can be saved again without
					// conversion.
					Byte Item = new Byte(Serializer.LoadByte(LoadStream));
					serverSignature_.addElement(Item);
				}
			}

		}

		/**
		 * Decodes from Stream starting at offset and returns the number of bytes used. A caller
		 * holding several messages back to back can move to offset plus the result to reach the
		 * next one.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			// Rejects negative offsets and any offset at or past the end before wrapping. For a
			// 20-byte array, offsets 0 to 19 pass and 20 fails.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRAuthData_v1_001.Load() - Invalid value of offset");
			}

			// The whole array is wrapped and the position is then moved to offset, so position()
			// afterwards is an absolute index. Moving it through a Buffer reference binds the call
			// to Buffer.position(int), which exists on every Java release, not to the covariant
			// ByteBuffer override of later releases.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				// getInt reads four big-endian bytes and throws BufferUnderflowException if fewer
				// than four remain after offset.
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRAuthData_v1_001.Load() - Invalid message identifier");
				}
			}
			{
				// The long comes straight after the identifier, or sits at offset itself when the
				// flag is set.
				sessionID_ = Serializer.LoadLong(LoadStream);
			}
			{
				// Cleared before refilling, for the same reason as in the stream form: a reused
				// instance must not keep old elements.
				serverSignature_.clear();
				int serverSignature__ItemCount = 0;
				serverSignature__ItemCount  = Serializer.LoadInt(LoadStream);
				for(int i = 0; i < serverSignature__ItemCount; i++)
				{
					Byte Item = new Byte(Serializer.LoadByte(LoadStream));
					serverSignature_.addElement(Item);
				}
			}
			// Worked example: loading at offset 10 and finishing at position 31 returns 21, the
			// number of bytes this message occupied, identifier included when the flag is false.
			return (LoadStream.position() - offset);
		}

		/**
		 * Set this before calling GetLength, Save or Load, because each one reads the flag when it
		 * runs. If writer and reader disagree on it, every field is shifted by the four identifier
		 * bytes.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}

		/**
		 * Lets an enclosing message or helper check whether this instance is in nested mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}
	/**
	 * Reply shape holding an int retCode_ and two strings, retString_ and retURL_. Each string is
	 * encoded by the Serializer with the utf-8 charset, after the optional identifier.
	 */
	public static final class HSPLSXDRCheckIDPTicketForBillingAns_v1_001 implements IMessage
	{
		/**
		 * Checked on every standalone load. A buffer holding a different message type fails here
		 * before any field is touched.
		 */
		public static final int nMsgID = 251049018;
		/**
		 * Saved and loaded with the Serializer int helpers, first in the body.
		 */
		public int 	 retCode_;
		/**
		 * String sizes come from Serializer.GetStringLength with utf-8, so the byte count follows
		 * the encoded form, not the character count.
		 */
		public String 	 retString_;
		public String 	 retURL_;

		private boolean 						bSubMessageFlag = false;

		/**
		 * Needs no setup because there is no vector or nested message. Fields start at 0 and null
		 * until the caller fills them or Load runs.
		 */
		public HSPLSXDRCheckIDPTicketForBillingAns_v1_001()
		{
		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckIDPTicketForBillingAns_v1_001";
		}


		/**
		 * Adds the identifier size when standalone, then the int and the two utf-8 string sizes,
		 * in the same order Save writes them.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				int ItemLength = Serializer.GetIntLength(retCode_);
				nLength += ItemLength;
			}
			{
				// The charset name given here must match the one used in both Saves and both
				// Loads. Otherwise the counted size and the written bytes could differ for
				// non-ASCII text.
				int ItemLength = Serializer.GetStringLength(retString_, "utf-8");
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(retURL_, "utf-8");
				nLength += ItemLength;
			}
			return nLength;		
		}
		/**
		 * Writes retCode_, retString_ and retURL_ in that order after the optional identifier.
		 */
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
			{
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, retURL_, "utf-8");
			}
		}

		/**
		 * Allocates from GetLength and repeats the stream form's writes over a ByteBuffer, so both
		 * overloads give the same bytes for the same field values.
		 */
		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, retURL_, "utf-8");
			}
			return Stream;

		}
		/**
		 * Consumes the identifier when standalone, then replaces all three fields with decoded
		 * values. Each field is assigned as soon as it is read, so if a read fails midway the
		 * earlier fields are already new and the later ones keep their old values.
		 */
		public void Load(InputStream Stream)throws IOException, XDRException 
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
			{
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			}

		}

		/**
		 * Reads the same field sequence as the stream Load, but from an array, and reports how
		 * many bytes it consumed.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			// An empty array fails this check for every offset, since even offset 0 is not less
			// than a length of 0.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckIDPTicketForBillingAns_v1_001.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckIDPTicketForBillingAns_v1_001.Load() - Invalid message identifier");
				}
			}
			{
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			// When the flag is false, the count returned includes the four identifier bytes.
			return (LoadStream.position() - offset);
		}

		/**
		 * Choose this before encoding or decoding; both sides of a transfer must use the same
		 * setting.
		 */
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
	 * Request shape whose body starts with a nested session auth data message, followed by the int
	 * idp_ and three utf-8 strings: idpMemberID_, idpMemberNO_ and idpTicket_.
	 */
	public static final class HSPLSXDRCheckIDPTicketForBillingReq_v1_001 implements IMessage
	{
		public static final int nMsgID = 85006058;
		/**
		 * Created in the constructor. Load hands this same object to Serializer.LoadMessage and
		 * never reassigns the field, so the reference must stay non-null for GetLength, Save and
		 * Load to work.
		 */
		public HSPLSXDRSessionAuthData_v1_001	 sessionAuthData_ = null;
		/**
		 * Encoded as a plain int right after the nested message's bytes.
		 */
		public int 	 idp_;
		public String 	 idpMemberID_;
		public String 	 idpMemberNO_;
		public String 	 idpTicket_;

		private boolean 						bSubMessageFlag = false;

		/**
		 * Creates the nested message up front so GetLength, Save and Load always have an object to
		 * hand to the Serializer.
		 */
		public HSPLSXDRCheckIDPTicketForBillingReq_v1_001()
		{
			sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckIDPTicketForBillingReq_v1_001";
		}


		/**
		 * The nested part's size comes from Serializer.GetMessageLength, so it depends on what
		 * that helper counts for the nested object.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				// Whatever GetMessageLength counts here must equal what SaveMessage writes below;
				// otherwise Save() would not fit its exactly sized array.
				int ItemLength = Serializer.GetMessageLength(sessionAuthData_);
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetIntLength(idp_);
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(idpMemberID_, "utf-8");
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(idpMemberNO_, "utf-8");
				nLength += ItemLength;
			}
			{
				int ItemLength = Serializer.GetStringLength(idpTicket_, "utf-8");
				nLength += ItemLength;
			}
			return nLength;		
		}
		/**
		 * Writes the identifier, passes the nested session auth data to Serializer.SaveMessage on
		 * the same stream, then writes idp_ and the three strings.
		 */
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				SaveStream.writeInt(nMsgID);
			}			
			{
				// SaveMessage gets the same DataOutputStream, so the nested bytes land between the
				// identifier and idp_ with no separator or length prefix written here.
				Serializer.SaveMessage(SaveStream, sessionAuthData_);
			}
			{
				Serializer.SaveInt(SaveStream, idp_);
			}
			{
				Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
			}
		}

		/**
		 * Same sequence as the stream overload, written into an array sized by GetLength, which
		 * already includes the nested message's length.
		 */
		public byte[] Save()throws IOException, XDRException
		{

			byte[] Stream = new byte[GetLength() ];
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			if (!bSubMessageFlag)
			{
				SaveStream.putInt(nMsgID);
			}			
			{
				Serializer.SaveMessage(SaveStream, sessionAuthData_);
			}
			{
				Serializer.SaveInt(SaveStream, idp_);
			}
			{
				Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			}
			{
				Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
			}
			return Stream;

		}
		/**
		 * Reads in write order. The nested message is decoded into the existing sessionAuthData_
		 * before idp_ is read, so a failure inside it leaves idp_ and the strings as they were.
		 */
		public void Load(InputStream Stream)throws IOException, XDRException 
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
			{
				// The next read expects idp_, so LoadMessage has to leave the stream just past the
				// nested bytes.
				Serializer.LoadMessage(LoadStream, sessionAuthData_);
			}
			{
				idp_ = Serializer.LoadInt(LoadStream);
			}
			{
				idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
			}

		}

		/**
		 * Array form of the load. Its return value covers the identifier, the nested message and
		 * every trailing field.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			// The same offset rule as every other class applies: 0 up to length minus 1 only.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckIDPTicketForBillingReq_v1_001.Load() - Invalid value of offset");
			}

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			if (!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckIDPTicketForBillingReq_v1_001.Load() - Invalid message identifier");
				}
			}
			{
				// Passing the same ByteBuffer lets the nested load move the shared position
				// forward, which is why position() minus offset below includes the nested bytes.
				Serializer.LoadMessage(LoadStream, sessionAuthData_);
			}
			{
				idp_ = Serializer.LoadInt(LoadStream);
			}
			{
				idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			{
				idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			// Everything read from offset onward counts toward this result, the nested session
			// auth data included.
			return (LoadStream.position() - offset);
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
	 * Reply shape with only an int retCode_ and a utf-8 retString_; there is no retURL_ field
	 * here.
	 */
	public static final class HSPLSXDRCheckSessionStateAns_v1_002 implements IMessage
	{
		/**
		 * The standalone header value that both Load overloads compare against.
		 */
		public static final int nMsgID = 155788058;
		/**
		 * First body field, an int saved with Serializer.SaveInt.
		 */
		public int 	 retCode_;
		/**
		 * Last field. Its encoded size depends on the text and on the utf-8 charset given to the
		 * Serializer.
		 */
		public String 	 retString_;

		/**
		 * Starts false, so a new instance reads and writes its own identifier.
		 */
		private boolean 						bSubMessageFlag = false;

		/**
		 * Nothing to build: both fields are plain values that Load assigns directly.
		 */
		public HSPLSXDRCheckSessionStateAns_v1_002()
		{
		}


		public int GetID()
		{
			return nMsgID;
		}



		public String GetName()
		{
			return "HSPLSXDRCheckSessionStateAns_v1_002";
		}


		/**
		 * Identifier (when standalone) plus int plus one string, in that order.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			// Leaving the identifier out when nested keeps the total equal to the bytes the body
			// alone takes up.
			if (!bSubMessageFlag)
			{
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			{
				// The int's size comes from the Serializer rather than a literal, so it stays
				// equal to what SaveInt writes.
				int ItemLength = Serializer.GetIntLength(retCode_);
				nLength += ItemLength;
			}
			{
				// Depends on the current text in retString_, so the length must be recomputed
				// after the field changes.
				int ItemLength = Serializer.GetStringLength(retString_, "utf-8");
				nLength += ItemLength;
			}
			// This is the exact size Save() allocates.
			return nLength;		
		}
		/**
		 * Stream form of the encoder: identifier, then retCode_, then retString_.
		 */
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			// The wrapper is only a local view and is not closed, so the caller's stream stays
			// open.
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			if (!bSubMessageFlag)
			{
				// Omitted when nested, matching GetLength and both Loads.
				SaveStream.writeInt(nMsgID);
			}			
			{
				// Same int helper that GetLength measured.
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				// The charset here must match the one used by GetLength and by both Loads.
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
		}

		/**
		 * Produces the same bytes as the stream form, in an array of exactly GetLength() bytes.
		 */
		public byte[] Save()throws IOException, XDRException
		{

			// The size is taken once, before any writing starts.
			byte[] Stream = new byte[GetLength() ];
			// The buffer begins at position 0 and big-endian order, the ByteBuffer defaults.
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			// Uses the same flag test as GetLength, so the identifier's four bytes are counted
			// exactly when they are written.
			if (!bSubMessageFlag)
			{
				// putInt writes four bytes, matching writeInt in the stream form.
				SaveStream.putInt(nMsgID);
			}			
			{
				// The array writes mirror the stream writes one for one.
				Serializer.SaveInt(SaveStream, retCode_);
			}
			{
				// Last write; it should end exactly at the end of the array.
				Serializer.SaveString(SaveStream, retString_, "utf-8");
			}
			// The backing array now holds the encoded message.
			return Stream;

		}
		/**
		 * Decodes the stream form into this instance.
		 */
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			// Wraps the caller's stream only to read typed values and is not closed.
			DataInputStream LoadStream = new DataInputStream(Stream);
			// Must match the flag that was in force when the data was written.
			if (!bSubMessageFlag)
			{
				// Always consumes four bytes when standalone.
				int nTempMsgID = LoadStream.readInt();
				// A different identifier means the bytes are some other message type, so decoding
				// stops before any field changes.
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			{
				// Overwrites any earlier value held by this instance.
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				// The last read. After it the stream sits just past this message.
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}

		}

		/**
		 * Array form of the load; returns the number of bytes consumed.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			// Rejects an offset outside 0 to length minus 1 before touching the array.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckSessionStateAns_v1_002.Load() - Invalid value of offset");
			}

			// Position is set to offset so reads begin at the message's start within a larger
			// buffer.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			// Same flag test as the stream form.
			if (!bSubMessageFlag)
			{
				// getInt throws BufferUnderflowException if fewer than four bytes remain.
				int nTempMsgID = LoadStream.getInt();
				// The identifier check runs before any field is assigned.
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckSessionStateAns_v1_002.Load() - Invalid message identifier");
				}
			}
			{
				// First body field.
				retCode_ = Serializer.LoadInt(LoadStream);
			}
			{
				// Reads the string under the same utf-8 charset that Save used.
				retString_ = Serializer.LoadString(LoadStream, "utf-8");
			}
			// Worked example: a standalone message at offset 0 ending at position 30 returns 30.
			return (LoadStream.position() - offset);
		}

		/**
		 * Nested use sets this to true so the identifier is skipped.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}

		/**
		 * Reports the current mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}
	/**
	 * Request with no body fields at all. Standalone, it encodes only its identifier; nested, it
	 * encodes nothing.
	 */
	public static final class HSPLSXDRCheckSessionStateReq_v1_002 implements IMessage
	{
		/**
		 * The only value this message ever puts on the wire.
		 */
		public static final int nMsgID = 234772842;

		/**
		 * Starts false, so by default the encoding is just the four identifier bytes.
		 */
		private boolean 						bSubMessageFlag = false;

		/**
		 * No fields, so there is nothing to initialise.
		 */
		public HSPLSXDRCheckSessionStateReq_v1_002()
		{
		}


		/**
		 * Returns the class constant.
		 */
		public int GetID()
		{
			return nMsgID;
		}



		/**
		 * Returns the class name literal.
		 */
		public String GetName()
		{
			return "HSPLSXDRCheckSessionStateReq_v1_002";
		}


		/**
		 * The result is GetIntLength of the identifier when standalone, and 0 when nested.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			// As a sub-message this adds nothing, so the method returns 0.
			if (!bSubMessageFlag)
			{
				// The only item this message ever counts.
				nLength += Serializer.GetIntLength(nMsgID);
			}			
			// The whole size of the message.
			return nLength;		
		}
		/**
		 * Writes either the identifier or nothing.
		 */
		public void Save(OutputStream Stream)throws IOException, XDRException 
		{
			// The stream is used only for the optional identifier.
			DataOutputStream SaveStream = new DataOutputStream(Stream);		

			// When nested, nothing at all is written to Stream.
			if (!bSubMessageFlag)
			{
				// Four big-endian bytes.
				SaveStream.writeInt(nMsgID);
			}			
		}

		/**
		 * Returns a four-byte array when standalone and a zero-length array when nested.
		 */
		public byte[] Save()throws IOException, XDRException
		{

			// With the flag set, GetLength is 0 and the array is empty.
			byte[] Stream = new byte[GetLength() ];
			// Still wrapped when empty, so the code needs no special case.
			ByteBuffer 	SaveStream  = ByteBuffer.wrap(Stream);
			// Same test as GetLength, so the array is filled completely.
			if (!bSubMessageFlag)
			{
				// Fills the whole array when standalone.
				SaveStream.putInt(nMsgID);
			}			
			// Either the identifier bytes or an empty array.
			return Stream;

		}
		/**
		 * Standalone, this only checks the identifier; nested, it reads nothing.
		 */
		public void Load(InputStream Stream)throws IOException, XDRException 
		{

			// Reads nothing when the flag is true.
			DataInputStream LoadStream = new DataInputStream(Stream);
			// Nested mode skips the only read there is.
			if (!bSubMessageFlag)
			{
				// Consumes four bytes.
				int nTempMsgID = LoadStream.readInt();
				// A mismatch means the stream holds some other message.
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
		}

		/**
		 * Returns 4 when standalone and 0 when nested.
		 */
		public int Load(byte[] Stream, int offset)throws IOException, XDRException 
		{
			// A zero-length array is rejected here even in nested mode, where no bytes would be
			// read.
			if(offset >= Stream.length || offset < 0)
			{
				throw new XDRException("HSPLSXDRCheckSessionStateReq_v1_002.Load() - Invalid value of offset");
			}

			// Sets the start position inside the caller's array.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			// Nested mode leaves the position at offset, so 0 is returned.
			if (!bSubMessageFlag)
			{
				// Needs four bytes after offset.
				int nTempMsgID = LoadStream.getInt();
				// Rejects a different message type.
				if (nMsgID != nTempMsgID)
				{
					throw new XDRException("HSPLSXDRCheckSessionStateReq_v1_002.Load() - Invalid message identifier");
				}
			}
			// Position minus offset: 4 standalone, 0 nested.
			return (LoadStream.position() - offset);
		}

		/**
		 * Stores the mode for the next encode or decode.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}

		/**
		 * Returns the stored mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * Holds two byte vectors, key_ and iv_, each encoded as an int count followed by its bytes,
	 * key_ first. The fields are declared at the end of the class body; that changes nothing about
	 * their use.
	 */
	public static final class HSPLSXDRDataTypeAESKeyInfo_v1_001 implements IMessage
	{
		/**
		 * Returns the constant declared near the end of the class.
		 */
		public int GetID()
		{
			return nMsgID;
		}
		
		/**
		 * Returns the class name literal.
		 */
		public String GetName()
		{
			return "HSPLSXDRDataTypeAESKeyInfo_v1_001";
		}
		
		/**
		 * Adds the identifier (when standalone), then count plus bytes for key_, then count plus
		 * bytes for iv_.
		 */
		public int GetLength() throws XDRException
		{
			// Starting total before the identifier and the two vectors are added.
			int nLength = 0;
			
			// Same flag test written as a comparison with false.
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			// Calculate sequential length of key (4-byte element count plus elements).
			nLength += 4;
			
			// Walks key_ so its byte count is known before the iv_ part is added.
			for(int i = 0; i < key_.size(); i++)
			{
				// elementAt returns Object because the Vector is untyped.
				Object obj = key_.elementAt(i);
				// Only Byte elements have a defined size here.
				if(obj instanceof Byte) {
					// One GetByteLength per element.
					nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
				} else {
					// Any other element type stops the length calculation with an XDRException.
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			// Count prefix for iv_, added before its elements. With both vectors empty, the two
			// count prefixes alone add 8 to the total.
			nLength += 4;
			// Calculate sequential length of iv.
			for(int i = 0; i < iv_.size(); i++)
			{
				// Element i of iv_.
				Object obj = iv_.elementAt(i);
				// Same Byte-only rule as for key_.
				if(obj instanceof Byte) {
					// Adds each iv_ element's size.
					nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			
			
			// Worked example: a 16-element key_ and a 16-element iv_ give 4 + 16 byte lengths + 4
			// + 16 byte lengths, plus the identifier when standalone.
			return nLength;
		}
		
		/**
		 * Stream form: identifier, key_ count and bytes, then iv_ count and bytes.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			// Local wrapper; the caller's stream is neither flushed nor closed.
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			// Omitted in nested mode, as it is when this class is carried inside the session key
			// request.
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			// key_ is written completely, count and bytes, before iv_ begins. Load depends on this
			// to know where the first vector ends.
			Serializer.SaveInt(SaveStream, key_.size());
			
			// Writes every element of key_ in index order.
			for(int i = 0; i < key_.size(); i++)
			{
				// Save data elements.
				Object obj = key_.elementAt(i);
				
				// If the check fails, the identifier and the bytes already written remain on the
				// stream.
				if(obj instanceof Byte) {
					// Unboxes and writes one element.
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			// Count for the second vector, placed right after key_'s last byte.
			Serializer.SaveInt(SaveStream, iv_.size());
			
			// Writes every element of iv_ in index order.
			for(int i = 0; i < iv_.size(); i++)
			{
				// Save data elements.
				Object obj = iv_.elementAt(i);
				
				// Same type rule as for key_.
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			
		}

		/**
		 * Array form; the size comes from GetLength so that all four sections fit exactly.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			// The size already covers both count prefixes.
			byte[]	Stream = new byte[GetLength()];
			// Writes go straight into the array.
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			// Identifier first, only when standalone.
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
						
			// Same layout as the stream form, starting with key_'s count.
			Serializer.SaveInt(SaveStream, key_.size());
			
			// key_ elements come first.
			for(int i = 0; i < key_.size(); i++)
			{
				Object obj = key_.elementAt(i);
				
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}

			// iv_ count follows key_'s last byte.
			Serializer.SaveInt(SaveStream, iv_.size());
			
			// iv_ elements finish the message.
			for(int i = 0; i < iv_.size(); i++)
			{
				Object obj = iv_.elementAt(i);
				
				if(obj instanceof Byte) {
					Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				} else {
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}

			// The filled array, with length equal to GetLength().
			return Stream;
		}

		/**
		 * Refills key_ and then iv_ from the stream, replacing their contents.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			// Wraps the caller's stream for typed reads.
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			// Must match the writer's mode.
			if(this.bSubMessageFlag == false)
			{
				// Holds the identifier read from the stream.
				int		nTempMsgID;
				// Consumes four bytes.
				nTempMsgID = LoadStream.readInt();
			
				// A mismatch stops the load before either vector is cleared.
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// Initialize collection.
			key_.clear();
						
			// The count comes straight from the data and sets the number of key_ bytes to read; a
			// truncated input runs out of bytes inside the loop.
			int nItmes = Serializer.LoadInt(LoadStream);
						
			// Runs no times when the count is zero or negative.
			for(int i = 0; i < nItmes; i++)
			{
				// Boxes each byte so GetLength and Save accept it later.
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				// Appends in wire order, keeping index order equal to byte order.
				key_.addElement(Item);
			}
			
			// iv_ is cleared only after key_ has loaded, so a failure while reading key_ leaves
			// iv_ with its previous contents.
			iv_.clear();
			
			// Second count, read right after key_'s last byte.
			int nIVItmes = Serializer.LoadInt(LoadStream);
						
			// Reads the iv_ bytes.
			for(int i = 0; i < nIVItmes; i++)
			{
				// Same boxing as for key_.
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}
			
		}

		/**
		 * Array form; returns the bytes consumed by the identifier and both vectors.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// Rejects offsets outside 0 to length minus 1.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.Load() - Invalid value of offset");
					
			// The position starts at offset within the caller's array.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			// Same flag handling as the stream form.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				// Reads four big-endian bytes.
				nTempMsgID = LoadStream.getInt();
			
				// A different identifier leaves both vectors untouched.
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDataTypeAESKeyInfo_v1_001.Load() - Invalid message identifier");
				
			}
			
			// Old key bytes are discarded before new ones are added.
			key_.clear();
			
			// Number of key_ bytes that follow.
			int nItmes = Serializer.LoadInt(LoadStream);
						
			for(int i = 0; i < nItmes; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				key_.addElement(Item);
			}
			
			// Cleared only after key_ has been fully read.
			iv_.clear();
			
			// Number of iv_ bytes that follow.
			int nIVItmes = Serializer.LoadInt(LoadStream);
						
			for(int i = 0; i < nIVItmes; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				iv_.addElement(Item);
			}

			// Covers both count prefixes and all element bytes, plus the identifier when read.
			return LoadStream.position() - offset;
		}

		/**
		 * Set to true when this key info travels inside another message.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		/**
		 * Reports the current mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		/**
		 * Starts as an empty vector. Save with no bytes added writes a count of zero.
		 */
		public Vector	key_ = new Vector();
		/**
		 * Starts empty in the same way, so an untouched iv_ also encodes as a zero count.
		 */
		public Vector	iv_ = new Vector();
		
		/**
		 * Initialised false, so a new instance is standalone.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * Declared after the methods. Java lets methods use a field declared later in the class
		 * body, so the placement has no effect.
		 */
		public static final int nMsgID = 87627338;	
	}
	
	/**
	 * Request with a nested session auth data message followed by four utf-8 strings: machineID_,
	 * deviceOS_, deviceModel_ and telecom_.
	 */
	public static final class HSPLSXDRDeviceLogInReq_v1_002 implements IMessage
	{
		/**
		 * Returns the constant declared at the end of the class.
		 */
		public int GetID()
		{
			return nMsgID;
		}
		
		/**
		 * Returns the class name literal.
		 */
		public String GetName()
		{
			return "HSPLSXDRDeviceLogInReq_v1_002";
		}
		
		/**
		 * Adds the identifier, the nested message's length and the four string lengths.
		 */
		public int GetLength() throws XDRException
		{
			// Starting total.
			int nLength = 0;
			
			// The identifier is counted only for the standalone form.
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			// The nested length is whatever Serializer.GetMessageLength reports for
			// sessionAuthData_.
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			
			// The strings are counted in the same order they are written.
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			// Second string.
			nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
			// Third string.
			nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
			// Last string; the total ends here.
			nLength += Serializer.GetStringLength(telecom_, "utf-8");
			
			// Exact size for Save().
			return nLength;
		}
		
		/**
		 * Stream form: identifier, nested session auth data, then the four strings.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			// Local wrapper over the caller's stream.
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			// Omitted when nested.
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			// Nested bytes come before every string.
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			
			// The string order here must match GetLength and both Loads.
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");
		}

		/**
		 * Array form of the same sequence.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			// Sized by GetLength, including the nested message.
			byte[]	Stream = new byte[GetLength()];
			// Shares the array.
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			// Same flag test as GetLength.
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			// Passes the ByteBuffer so the nested bytes go straight into this array.
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");

			// The filled array.
			return Stream;
		}

		/**
		 * Decodes the nested message in place, then reassigns the four strings.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			// Typed reads over the caller's stream.
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			// Must match the writer's mode.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				// Consumes the four identifier bytes.
				nTempMsgID = LoadStream.readInt();
			
				// A mismatch stops the load before the nested message is touched.
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// Fills the existing sessionAuthData_ object; the field itself is never replaced.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			
			// Read after the nested bytes, in write order.
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			// Second string.
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			// Third string.
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			
			// Last field of the message.
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			
		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// Rejects offsets outside 0 to length minus 1.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeviceLogInReq_v1_002.Load() - Invalid value of offset");
					
			// Reading starts at offset.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			// Same flag test as the stream form.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				// Four big-endian bytes.
				nTempMsgID = LoadStream.getInt();
			
				// Rejects a different message type.
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeviceLogInReq_v1_002.Load() - Invalid message identifier");
				
			}
						
			// The nested load moves the shared position forward.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			
			// Includes the nested message's bytes, because they were read through the same buffer.
			return LoadStream.position() - offset;
		}

		/**
		 * Set to true when carried inside another message.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		/**
		 * Reports the current mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		/**
		 * Encoded with utf-8 right after the nested message.
		 */
		public String machineID_;
		/**
		 * Second string field.
		 */
		public String deviceOS_;
		/**
		 * Third string field.
		 */
		public String deviceModel_;
		/**
		 * Last string field.
		 */
		public String telecom_;
		
		/**
		 * Created along with the instance, so Load always has an object to decode into.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

		
		/**
		 * Starts false, so the message is standalone by default.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 142199242;	
	}
	
	/**
	 * Reply carrying a result code, two utf-8 strings, a nested member info message, then
	 * login-type values: an int, a utf-8 string, another int and a final long.
	 */
	public static final class HSPLSXDRDeviceLogInAns_v1_002 implements IMessage
	{
		/**
		 * Returns the class constant.
		 */
		public int GetID()
		{
			return nMsgID;
		}
		
		/**
		 * Returns the class name literal.
		 */
		public String GetName()
		{
			return "HSPLSXDRDeviceLogInAns_v1_002";
		}
		
		/**
		 * Adds the identifier, retCode_, the two strings, the nested member info and the four
		 * trailing values, in write order.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			// The int size comes from the Serializer.
			nLength += Serializer.GetIntLength(retCode_);
			
			// The two strings follow retCode_.
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			
			// Member info is counted as a whole nested message, string map included.
			nLength += Serializer.GetMessageLength(memberInfo_);
			
			// The trailing values are read through this. so their order is easy to compare with
			// Save.
			nLength += Serializer.GetIntLength(this.logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(this.lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(this.lastLoggedInIDP_);
			
			// The final long closes the message.
			nLength += Serializer.GetLongLength(this.lastLoggedInSNO_);
			
			// Exact size for Save().
			return nLength;
		}
		
		/**
		 * Stream form in the order GetLength counts.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			// Local wrapper; the stream is not closed.
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			// Omitted when nested.
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			// First body field.
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			
			// The nested member info sits between retURL_ and logInTypeRecommandedByServer_.
			Serializer.SaveMessage(SaveStream, memberInfo_);
			
			// Int, then string, then int.
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			
			// Last item written.
			Serializer.SaveLong(SaveStream, this.lastLoggedInSNO_);
		}

		/**
		 * Array form; writes go into an array of GetLength() bytes.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			// Sized to include the nested member info.
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			// Same flag test as GetLength.
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			
			// The nested message is written into this same buffer.
			Serializer.SaveMessage(SaveStream, memberInfo_);
			
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			
			// Should end exactly at the array's end.
			Serializer.SaveLong(SaveStream, this.lastLoggedInSNO_);

			// The filled array.
			return Stream;
		}

		/**
		 * Decodes in write order; member info is filled in place.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			// Typed reads over the caller's stream.
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			// Must match the writer's mode.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				// A mismatch stops the load before any field changes.
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// Overwrites any earlier result code.
			retCode_ = Serializer.LoadInt(LoadStream);
			
			// Strings read with the same charset used to write them.
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			
			// Fills the existing memberInfo_, string map included, which its own Load clears
			// first.
			Serializer.LoadMessage(LoadStream, memberInfo_);
			
			// Read right after the nested message's bytes.
			this.logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			this.lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			this.lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			
			// Last read; the stream then sits past this message.
			this.lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			
		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// Rejects offsets outside 0 to length minus 1.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeviceLogInAns_v1_002.Load() - Invalid value of offset");
					
			// Reading starts at offset.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			// Same flag test.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				// Four big-endian bytes.
				nTempMsgID = LoadStream.getInt();
			
				// Rejects a different message type.
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeviceLogInAns_v1_002.Load() - Invalid message identifier");
				
			}
			
			// First body field.
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			
			// The nested load advances the shared position.
			Serializer.LoadMessage(LoadStream, memberInfo_);
			
			// The trailing fields follow the nested bytes.
			this.logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			this.lastLoggedInIdpId_= Serializer.LoadString(LoadStream, "utf-8");
			this.lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			
			// Final long.
			this.lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			
			// Covers everything from offset onward, member info included.
			return LoadStream.position() - offset;
		}

		/**
		 * Stores the mode.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		/**
		 * Reports the mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		/**
		 * Int result code, first body field.
		 */
		public int retCode_;
		/**
		 * First of two utf-8 strings.
		 */
		public String retString_;
		/**
		 * Second utf-8 string.
		 */
		public String retURL_;
		
		
		/**
		 * Created with the instance so Load can fill it in place.
		 */
		public HSPLSXDRMemberInfo_v1_001 memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
		
		/**
		 * Int written after the nested member info.
		 */
		public int logInTypeRecommandedByServer_;
		/**
		 * The utf-8 string between the two trailing ints.
		 */
		public String lastLoggedInIdpId_;
		/**
		 * Second trailing int.
		 */
		public int lastLoggedInIDP_;
		
		/**
		 * Long written last.
		 */
		public long lastLoggedInSNO_;

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 68944074;	
	}
	
	/**
	 * Request whose whole body is one nested session auth data message.
	 */
	public static final class HSPLSXDRDeleteSessionReq_v1_002 implements IMessage
	{
		/**
		 * Returns the class constant.
		 */
		public int GetID()
		{
			return nMsgID;
		}
		
		/**
		 * Returns the class name literal.
		 */
		public String GetName()
		{
			return "HSPLSXDRDeleteSessionReq_v1_002";
		}
		
		/**
		 * Identifier size when standalone plus the nested message's length.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
						
			// The body length is all in the nested message.
			nLength += Serializer.GetMessageLength(sessionAuthData_);			
			
			return nLength;
		}
		
		/**
		 * Writes the optional identifier, then the nested message.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			// The nested bytes follow the identifier directly.
			Serializer.SaveMessage(SaveStream, sessionAuthData_);			

		}

		/**
		 * Array form of the same two items.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			// Sized by GetLength.
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			// Fills the rest of the array.
			Serializer.SaveMessage(SaveStream, sessionAuthData_);			

			// The encoded message.
			return Stream;
		}

		/**
		 * Checks the identifier, then fills sessionAuthData_ in place.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			// Typed reads.
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			// Must match the writer's mode.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				// A mismatch leaves the nested object untouched.
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// The object is reused; its fields are overwritten.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);			
		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeleteSessionReq_v1_002.Load() - Invalid value of offset");
					
			// Reading starts at offset.
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			// Same flag test.
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				// Rejects a different message type.
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeleteSessionReq_v1_002.Load() - Invalid message identifier");
				
			}
						
			// Moves the shared position past the nested bytes.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);			
			
			// The identifier plus the nested message's length, as read.
			return LoadStream.position() - offset;
		}

		/**
		 * Stores the mode.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		/**
		 * Reports the mode.
		 */
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		/**
		 * Always created with the instance.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 180277434;	
	}

	/**
	 * Reply with retCode_, retString_ and retURL_, the same field layout as the other three-field
	 * replies but with its own identifier.
	 */
	public static final class HSPLSXDRDeleteSessionAns_v1_002 implements IMessage
	{
		/**
		 * Returns the class constant.
		 */
		public int GetID()
		{
			return nMsgID;
		}
		
		/**
		 * Returns the class name literal.
		 */
		public String GetName()
		{
			return "HSPLSXDRDeleteSessionAns_v1_002";
		}
		
		/**
		 * Identifier, int and two strings.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			
			if(this.bSubMessageFlag == false)
				nLength = nLength + Serializer.GetIntLength(nMsgID);
			
			// retCode_ first.
			nLength += Serializer.GetIntLength(retCode_);
			
			// Both strings use utf-8.
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");			
						
			return nLength;
		}
		
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.writeInt(nMsgID);
			
			// Written in the order GetLength counts.
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			
		}

		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException
		{
			// Exact size.
			byte[]	Stream = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			
			if(this.bSubMessageFlag == false)
				SaveStream.putInt(nMsgID);
			
			Serializer.SaveInt(SaveStream, retCode_);
			
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");

			// The encoded message.
			return Stream;
		}

		/**
		 * Decodes the three fields in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.readInt();
			
				// A mismatch stops the load before any field changes.
				if(nMsgID != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			
			// First body field.
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			
		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRDeleteSessionAns_v1_002.Load() - Invalid value of offset");
					
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);
			
			if(this.bSubMessageFlag == false)
			{
				int		nTempMsgID;
				nTempMsgID = LoadStream.getInt();
			
				// Rejects a different message type.
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRDeleteSessionAns_v1_002.Load() - Invalid message identifier");
				
			}
			
			// Read right after the identifier, or from offset when nested.
			retCode_ = Serializer.LoadInt(LoadStream);
			
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");			
			
			// Bytes consumed from offset.
			return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean bSubMessageFlag)
		{
			this.bSubMessageFlag = bSubMessageFlag;
		}
		
		public boolean GetSubMessageFlag()
		{
			return this.bSubMessageFlag;
		}
		
		/**
		 * Result code.
		 */
		public int retCode_;
		/**
		 * First string.
		 */
		public String retString_;
		/**
		 * Second string.
		 */
		public String retURL_;		

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 258353834;	
	}

    /**
     * Wraps an int type_ and a byte vector value_, encoded as type_, then a count, then the bytes.
     * Any meaning of type_ is left to the caller.
     */
    public static final class HSPLSXDREncryptedMessage_v1_001 implements
	    IMessage {
	/**
	 * The identifier this class writes and expects.
	 */
	public static final int nMsgID = 32603130;

	/**
	 * Returns the class constant.
	 */
	@Override
	public int GetID() {
	    return nMsgID;
	}

	/**
	 * Returns the class name literal.
	 */
	@Override
	public String GetName() {
	    return "HSPLSXDREncryptedMessage_v1_001";
	}

	/**
	 * Identifier, type_, a 4 for the count, then one byte length per element.
	 */
	@Override
	public int GetLength() throws XDRException {
	    // Starting total.
	    int nLength = 0;

	    // The identifier is counted only when standalone.
	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    // type_ comes before the vector.
	    nLength += Serializer.GetIntLength(type_);
	    // Count prefix for value_.
	    nLength += 4;
	    // Declared once outside the loop and reused for each element.
	    Object obj = null;
	    // Walks every element of value_.
	    for (int i = 0; i < value_.size(); i++) {
		obj = value_.elementAt(i);
		// Only Byte elements are accepted.
		if (obj instanceof Byte) {
		    nLength += Serializer.GetByteLength(((Byte) obj)
			    .byteValue());
		} else {
		    // Any other element type stops the calculation.
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
		}
	    }
	    // Worked example: standalone with 5 bytes gives the identifier length, type_'s int length,
	    // 4, and five byte lengths.
	    return nLength;
	}

	/**
	 * Stream form: identifier, type_, count, bytes.
	 */
	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    // Local wrapper; not closed.
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    // Omitted when nested.
	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    // type_ is written before the count.
	    Serializer.SaveInt(SaveStream, type_);
	    // The count is taken from size() now, so the vector must not change during the write.
	    Serializer.SaveInt(SaveStream, value_.size());
	    // Reused across iterations.
	    Object obj = null;
	    for (int i = 0; i < value_.size(); i++) {
		obj = value_.elementAt(i);
		// A non-Byte element stops the write after the earlier items are already on the stream.
		if (obj instanceof Byte) {
		    Serializer.SaveByte(SaveStream, ((Byte) obj).byteValue());
		} else {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
		}
	    }

	}

	/**
	 * Array form of the same layout.
	 */
	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    // The size is taken once before writing.
	    int nLength = GetLength();
	    // Exactly sized array.
	    byte[] Stream = new byte[nLength];
	    // Shares the array.
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, type_);
	    Serializer.SaveInt(SaveStream, value_.size());
	    Object obj = null;
	    for (int i = 0; i < value_.size(); i++) {
		obj = value_.elementAt(i);
		if (obj instanceof Byte) {
		    Serializer.SaveByte(SaveStream, ((Byte) obj).byteValue());
		} else {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
		}
	    }

	    // The encoded message.
	    return Stream;
	}

	/**
	 * Reads type_, then refills value_ from a count and that many bytes.
	 */
	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    // Typed reads over the caller's stream.
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    // Must match the writer's mode.
	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		// Four bytes consumed.
		nTempMsgID = LoadStream.readInt();
		// A mismatch stops the load before type_ changes.
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    // Assigned before value_ is cleared, so a failure later leaves a new type_ with the old
	    // bytes.
	    type_ = Serializer.LoadInt(LoadStream);
	    // Drops previous contents.
	    value_.clear();
	    // Number of bytes to read; zero or negative reads none.
	    int value__ItemCount = Serializer.LoadInt(LoadStream);
	    // Reused for each boxed byte.
	    Byte Item = null;
	    // Reads exactly the counted number of bytes.
	    for (int i = 0; i < value__ItemCount; i++) {
		// Boxed as Byte so Save accepts it later.
		Item = new Byte(Serializer.LoadByte(LoadStream));
		value_.addElement(Item);
	    }

	}

	/**
	 * Array form; returns the bytes consumed.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    // Offset must lie within the array.
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDREncryptedMessage_v1_001.Load() - Invalid value of offset");
	    }
	    // Reading starts at offset.
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    // Same flag test.
	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDREncryptedMessage_v1_001.Load() - Invalid message identifier");
		}
	    }
	    // type_ first.
	    type_ = Serializer.LoadInt(LoadStream);
	    value_.clear();
	    // Count of bytes in value_.
	    int value__ItemCount = Serializer.LoadInt(LoadStream);
	    Byte Item = null;
	    for (int i = 0; i < value__ItemCount; i++) {
		Item = new Byte(Serializer.LoadByte(LoadStream));
		value_.addElement(Item);
	    }

	    // Identifier, type_, count and all bytes, counted from offset.
	    return LoadStream.position() - offset;
	}

	/**
	 * Int written ahead of the byte vector.
	 */
	public int type_;
	/**
	 * Starts empty; holds Byte elements only.
	 */
	public java.util.Vector value_ = new java.util.Vector();

	/**
	 * Stores the mode.
	 */
	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	/**
	 * Reports the mode.
	 */
	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	/**
	 * Starts false, so the standalone form is the default.
	 */
	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Reply with retCode_, two utf-8 strings and the four login-type values, but no nested member
     * info.
     */
    public static final class HSPLSXDRGetLogInTypeAns_v1_002 implements
	    IMessage {
	/**
	 * The identifier this class writes and expects.
	 */
	public static final int nMsgID = 42039162;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetLogInTypeAns_v1_002";
	}

	/**
	 * Identifier, retCode_, two strings, then the int, string, int and long tail.
	 */
	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    // Counted only when standalone.
	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    // Order follows the field list below.
	    nLength += Serializer.GetIntLength(retCode_);
	    nLength += Serializer.GetStringLength(retString_, "utf-8");
	    nLength += Serializer.GetStringLength(retURL_, "utf-8");
	    // The tail starts here.
	    nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
	    nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
	    nLength += Serializer.GetIntLength(lastLoggedInIDP_);
	    // The final long.
	    nLength += Serializer.GetLongLength(lastLoggedInSNO_);
	    // Exact size for Save().
	    return nLength;
	}

	/**
	 * Stream form in the same order.
	 */
	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
	    Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
	    Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
	    Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
	}

	/**
	 * Array form.
	 */
	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    // Sized before any write.
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
	    Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
	    Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
	    Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

	    return Stream;
	}

	/**
	 * Decodes all seven fields in write order.
	 */
	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    // Overwrites the earlier result code.
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    // The tail follows the two strings.
	    logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
	    lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
	    // Last read.
	    lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
	}

	/**
	 * Array form; returns the bytes consumed.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    // Offset must lie within the array.
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetLogInTypeAns_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetLogInTypeAns_v1_002.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
	    lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
	    lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

	    // Bytes consumed from offset.
	    return LoadStream.position() - offset;
	}

	/**
	 * Result code.
	 */
	public int retCode_;
	/**
	 * First string.
	 */
	public String retString_;
	/**
	 * Second string.
	 */
	public String retURL_;
	/**
	 * Int written first in the tail.
	 */
	public int logInTypeRecommandedByServer_;
	/**
	 * utf-8 string in the tail.
	 */
	public String lastLoggedInIdpId_;
	/**
	 * Second int in the tail.
	 */
	public int lastLoggedInIDP_;
	/**
	 * Long written last.
	 */
	public long lastLoggedInSNO_;

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	/**
	 * Starts false.
	 */
	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Request whose body is just a nested session auth data message.
     */
    public static final class HSPLSXDRGetLogInTypeReq_v1_002 implements
	    IMessage {
	public static final int nMsgID = 26779354;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetLogInTypeReq_v1_002";
	}

	/**
	 * Identifier length when standalone plus the nested message's length.
	 */
	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    // The whole body.
	    nLength += Serializer.GetMessageLength(sessionAuthData_);
	    return nLength;
	}

	/**
	 * Writes the optional identifier and the nested message.
	 */
	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    // The nested bytes follow the identifier.
	    Serializer.SaveMessage(SaveStream, sessionAuthData_);
	}

	/**
	 * Array form of the same.
	 */
	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveMessage(SaveStream, sessionAuthData_);

	    return Stream;
	}

	/**
	 * Checks the identifier, then fills sessionAuthData_ in place.
	 */
	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    // Reuses the existing object.
	    Serializer.LoadMessage(LoadStream, sessionAuthData_);
	}

	/**
	 * Array form; returns the bytes consumed.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetLogInTypeReq_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetLogInTypeReq_v1_002.Load() - Invalid message identifier");
		}
	    }
	    // Advances the shared position.
	    Serializer.LoadMessage(LoadStream, sessionAuthData_);

	    // Identifier plus nested message.
	    return LoadStream.position() - offset;
	}

	/**
	 * Created with the instance, so it is ready for Load.
	 */
	public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	/**
	 * Starts false.
	 */
	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Reply with retCode_, retString_ and retURL_ followed by two more utf-8 strings, rsa_n_ and
     * rsa_e_. All values are carried as strings, not as number types.
     */
    public static final class HSPLSXDRGetServerPublicKeyAns_v1_002 implements
	    IMessage {
	public static final int nMsgID = 151264042;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetServerPublicKeyAns_v1_002";
	}

	/**
	 * Identifier, int and four string lengths.
	 */
	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    nLength += Serializer.GetIntLength(retCode_);
	    nLength += Serializer.GetStringLength(retString_, "utf-8");
	    nLength += Serializer.GetStringLength(retURL_, "utf-8");
	    // rsa_n_ after retURL_.
	    nLength += Serializer.GetStringLength(rsa_n_, "utf-8");
	    nLength += Serializer.GetStringLength(rsa_e_, "utf-8");
	    return nLength;
	}

	/**
	 * Stream form.
	 */
	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_n_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_e_, "utf-8");
	}

	/**
	 * Array form.
	 */
	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }
	    Serializer.SaveInt(SaveStream, retCode_);
	    Serializer.SaveString(SaveStream, retString_, "utf-8");
	    Serializer.SaveString(SaveStream, retURL_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_n_, "utf-8");
	    Serializer.SaveString(SaveStream, rsa_e_, "utf-8");

	    return Stream;
	}

	/**
	 * Decodes the five fields in write order.
	 */
	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    // Read after retURL_.
	    rsa_n_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_e_ = Serializer.LoadString(LoadStream, "utf-8");
	}

	/**
	 * Array form; returns the bytes consumed.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetServerPublicKeyAns_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetServerPublicKeyAns_v1_002.Load() - Invalid message identifier");
		}
	    }
	    retCode_ = Serializer.LoadInt(LoadStream);
	    retString_ = Serializer.LoadString(LoadStream, "utf-8");
	    retURL_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_n_ = Serializer.LoadString(LoadStream, "utf-8");
	    rsa_e_ = Serializer.LoadString(LoadStream, "utf-8");

	    // Bytes consumed from offset.
	    return LoadStream.position() - offset;
	}

	public int retCode_;
	public String retString_;
	public String retURL_;
	/**
	 * utf-8 string written fourth in the body.
	 */
	public String rsa_n_;
	/**
	 * utf-8 string written last.
	 */
	public String rsa_e_;

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

    /**
     * Request with no body; it encodes only its identifier when standalone and nothing when
     * nested.
     */
    public static final class HSPLSXDRGetServerPublicKeyReq_v1_002 implements
	    IMessage {
	public static final int nMsgID = 27006522;

	@Override
	public int GetID() {
	    return nMsgID;
	}

	@Override
	public String GetName() {
	    return "HSPLSXDRGetServerPublicKeyReq_v1_002";
	}

	/**
	 * Either the identifier length or 0.
	 */
	@Override
	public int GetLength() throws XDRException {
	    int nLength = 0;

	    if (false == bSubMessageFlag) {
		nLength += Serializer.GetIntLength(nMsgID);
	    }
	    // No body fields are added.
	    return nLength;
	}

	/**
	 * Writes at most the identifier.
	 */
	@Override
	public void Save(java.io.OutputStream Stream) throws java.io.IOException,
		XDRException {
	    DataOutputStream SaveStream = new DataOutputStream(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.writeInt(nMsgID);
	    }
	}

	/**
	 * Returns a zero-length array when nested.
	 */
	@Override
	public byte[] Save() throws java.io.IOException, XDRException {
	    // 0 when nested.
	    int nLength = GetLength();
	    byte[] Stream = new byte[nLength];
	    ByteBuffer SaveStream = java.nio.ByteBuffer.wrap(Stream);

	    if (false == bSubMessageFlag) {
		SaveStream.putInt(nMsgID);
	    }

	    // Four identifier bytes or empty.
	    return Stream;
	}

	/**
	 * Only checks the identifier.
	 */
	@Override
	public void Load(java.io.InputStream Stream) throws java.io.IOException,
		XDRException {
	    DataInputStream LoadStream = new DataInputStream(Stream);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.readInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "CLoginReq.Load() - Invalid message identifier");
		}
	    }
	}

	/**
	 * Returns 4 standalone, 0 nested.
	 */
	@Override
	public int Load(byte[] Stream, int offset) throws java.io.IOException,
		XDRException {
	    // A zero-length array is rejected even when nothing would be read.
	    if (offset >= Stream.length || offset < 0) {
		throw new XDRException(
			"HSPLSXDRGetServerPublicKeyReq_v1_002.Load() - Invalid value of offset");
	    }
	    ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
	    ((Buffer) LoadStream).position(offset);

	    if (false == bSubMessageFlag) {
		int nTempMsgID;

		nTempMsgID = LoadStream.getInt();
		if (nMsgID != nTempMsgID) {
		    throw new XDRException(
			    "HSPLSXDRGetServerPublicKeyReq_v1_002.Load() - Invalid message identifier");
		}
	    }

	    // Position minus offset.
	    return LoadStream.position() - offset;
	}

	@Override
	public void SetSubMessageFlag(boolean bSubMessageFlag) {
	    this.bSubMessageFlag = bSubMessageFlag;
	}

	@Override
	public boolean GetSubMessageFlag() {
	    return bSubMessageFlag;
	}

	private boolean bSubMessageFlag = false;// 상위 메세지에 있는 서브 메세지인지에 대한 값.
    }

	/**
	 * Request with a nested session auth data message, four utf-8 device strings, a long
	 * autoLogInAuthDataID_ and a byte vector autoLogInAuthData_. The identifier is written as a
	 * hexadecimal literal in every method instead of through nMsgID.
	 */
	public static final class HSPLSXDRIDPAutoLogInReq_v1_002 implements IMessage
	{
		/**
		 * Holds the same value as the literal used in GetID, GetLength, both Saves and both Loads.
		 * Changing the identifier means changing every occurrence together.
		 */
		public static final int nMsgID = 0x4CCE7A;
		/**
		 * Created in the constructor; Load fills it in place.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_;
		public String machineID_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		/**
		 * Written just before the byte vector.
		 */
		public long autoLogInAuthDataID_;
		/**
		 * Byte vector created in the constructor.
		 */
		public Vector autoLogInAuthData_;
		/**
		 * Set to false in the constructor rather than at its declaration.
		 */
		private boolean bSubMessageFlag;
		
		/**
		 * Builds the nested message and an empty vector so all methods have objects to work on.
		 */
		public HSPLSXDRIDPAutoLogInReq_v1_002()
		{
			sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
			autoLogInAuthData_ = new Vector();
			// Standalone by default.
			bSubMessageFlag = false;
		}
		
		/**
		 * Returns the literal, which must equal nMsgID.
		 */
		public int GetID()
		{
			// Same value as nMsgID.
			return 0x4CCE7A;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPAutoLogInReq_v1_002";
		}
		
		/**
		 * Identifier, nested message, four strings, the long, then a 4 and one byte length per
		 * element.
		 */
		public int GetLength()
			throws XDRException
		{
			int nLength = 0;
			// Counted only when standalone.
			if(!bSubMessageFlag)
				nLength += Serializer.GetIntLength(0x4CCE7A);
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
			nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
			nLength += Serializer.GetStringLength(telecom_, "utf-8");
			// The long comes before the vector.
			nLength += Serializer.GetLongLength(autoLogInAuthDataID_);
			// Count prefix for autoLogInAuthData_.
			nLength += 4;
			// Walks every element.
			for(int i = 0; i < autoLogInAuthData_.size(); i++)
			{
				Object obj = autoLogInAuthData_.elementAt(i);
				// Negated check: a non-Byte element throws before its size is added.
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
			}

			return nLength;
		}
		
		/**
		 * Stream form in the order GetLength counts.
		 */
		public void Save(OutputStream Stream)
			throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			// Omitted when nested.
			if(!bSubMessageFlag)
				SaveStream.writeInt(0x4CCE7A);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");
			// The long comes just before the vector's count.
			Serializer.SaveLong(SaveStream, autoLogInAuthDataID_);
			// The count is taken from size() at this moment.
			Serializer.SaveInt(SaveStream, autoLogInAuthData_.size());
			for(int i = 0; i < autoLogInAuthData_.size(); i++)
			{
				Object obj = autoLogInAuthData_.elementAt(i);
				// A non-Byte element stops the write midway.
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

		}
		
		/**
		 * Array form.
		 */
		public byte[] Save()
			throws IOException, XDRException
		{
			// Sized by GetLength.
			byte Stream[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			// Same flag test.
			if(!bSubMessageFlag)
				SaveStream.putInt(0x4CCE7A);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
			Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
			Serializer.SaveString(SaveStream, telecom_, "utf-8");
			Serializer.SaveLong(SaveStream, autoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, autoLogInAuthData_.size());
			for(int i = 0; i < autoLogInAuthData_.size(); i++)
			{
				Object obj = autoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			return Stream;
		}
		
		/**
		 * Decodes in write order; the nested message is filled in place.
		 */
		public void Load(InputStream Stream)
			throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				// Compares against the literal identifier.
				if(0x4CCE7A != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			// Read before the vector's count.
			autoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// Clears old bytes before refilling.
			autoLogInAuthData_.clear();
			// Zero or negative reads no bytes.
			int autoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < autoLogInAuthData__ItemCount; i++)
			{
				// Boxed so Save accepts it later.
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				// Appends in wire order.
				autoLogInAuthData_.addElement((Byte)Item);
			}

		}
		
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset)
			throws IOException, XDRException
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.Load() - Invalid value of offset");
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer)LoadStream).position(offset);
			// Same flag test.
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				// Rejects a different message type.
				if(0x4CCE7A != nTempMsgID)
					throw new XDRException("HSPLSXDRIDPAutoLogInReq_v1_002.Load() - Invalid message identifier");
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
			telecom_ = Serializer.LoadString(LoadStream, "utf-8");
			autoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			autoLogInAuthData_.clear();
			int autoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < autoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				autoLogInAuthData_.addElement((Byte)Item);
			}

			// Covers the nested message, the strings, the long and the vector.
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
	 * Reply with retCode_, two strings, nested member info, a long nextAutoLogInAuthDataID_ and a
	 * byte vector nextAutoLogInAuthData_. The identifier is a hexadecimal literal repeated in each
	 * method.
	 */
	public static final class HSPLSXDRIDPAutoLogInAns_v1_002 implements IMessage
	{
		/**
		 * Must stay equal to the literal used throughout the class.
		 */
		public static final int nMsgID = 0x10C177A;
		public int retCode_;
		public String retString_;
		public String retURL_;
		/**
		 * Created in the constructor and filled in place.
		 */
		public HSPLSXDRMemberInfo_v1_001 memberInfo_;
		/**
		 * Written before the byte vector.
		 */
		public long nextAutoLogInAuthDataID_;
		/**
		 * Byte vector created in the constructor.
		 */
		public Vector nextAutoLogInAuthData_;
		private boolean bSubMessageFlag;
		
		/**
		 * Creates the nested member info and the vector, and sets standalone mode.
		 */
		public HSPLSXDRIDPAutoLogInAns_v1_002()
		{
			memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
			nextAutoLogInAuthData_ = new Vector();
			bSubMessageFlag = false;
		}
		
		/**
		 * Returns the literal, the same value as nMsgID.
		 */
		public int GetID()
		{
			return 0x10C177A;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPAutoLogInAns_v1_002";
		}
		
		/**
		 * Identifier, retCode_, two strings, member info, the long, then count and bytes.
		 */
		public int GetLength()
			throws XDRException
		{
			int nLength = 0;
			if(!bSubMessageFlag)
				nLength += Serializer.GetIntLength(0x10C177A);
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			// The nested member info length, string map included.
			nLength += Serializer.GetMessageLength(memberInfo_);
			// The long before the vector.
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// Count prefix for the vector.
			nLength += 4;
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
			}

			return nLength;
		}
		
		/**
		 * Stream form in the order GetLength counts.
		 */
		public void Save(OutputStream Stream)
			throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag)
				SaveStream.writeInt(0x10C177A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			// The count comes after the long.
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

		}
		
		/**
		 * Array form.
		 */
		public byte[] Save()
			throws IOException, XDRException
		{
			byte Stream[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag)
				SaveStream.putInt(0x10C177A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			return Stream;
		}
		
		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream)
			throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if(0x10C177A != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			// Fills the existing memberInfo_.
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// Drops old bytes.
			nextAutoLogInAuthData_.clear();
			// Number of bytes that follow.
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

		}
		
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset)
			throws IOException, XDRException
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.Load() - Invalid value of offset");
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer)LoadStream).position(offset);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(0x10C177A != nTempMsgID)
					throw new XDRException("HSPLSXDRIDPAutoLogInAns_v1_002.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

			// Bytes consumed from offset.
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
	 * Reply like the auto-login reply, but after the byte vector it adds the int, string, int and
	 * long login-type tail. The identifier is again a hexadecimal literal.
	 */
	public static final class HSPLSXDRIDPLogInAns_v1_002 implements IMessage
	{
		/**
		 * Must stay equal to the literal in every method.
		 */
		public static final int nMsgID = 0x5A29F6A;
		public int retCode_;
		public String retString_;
		public String retURL_;
		/**
		 * Filled in place by Load.
		 */
		public HSPLSXDRMemberInfo_v1_001 memberInfo_;
		/**
		 * Long before the vector.
		 */
		public long nextAutoLogInAuthDataID_;
		/**
		 * Byte vector created in the constructor.
		 */
		public Vector nextAutoLogInAuthData_;
		/**
		 * First tail field, written after the vector.
		 */
		public int logInTypeRecommandedByServer_;
		/**
		 * utf-8 string in the tail.
		 */
		public String lastLoggedInIdpId_;
		/**
		 * Int in the tail.
		 */
		public int lastLoggedInIDP_;
		/**
		 * Long written last.
		 */
		public long lastLoggedInSNO_;
		/**
		 * Set in the constructor.
		 */
		private boolean bSubMessageFlag;
		
		/**
		 * Creates the nested member info and the vector; standalone by default.
		 */
		public HSPLSXDRIDPLogInAns_v1_002()
		{
			memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
			nextAutoLogInAuthData_ = new Vector();
			bSubMessageFlag = false;
		}
		
		public int GetID()
		{
			return 0x5A29F6A;
		}
		
		public String GetName()
		{
			return "HSPLSXDRIDPLogInAns_v1_002";
		}
		
		/**
		 * Sums everything through the vector, then the four tail fields.
		 */
		public int GetLength()
			throws XDRException
		{
			int nLength = 0;
			if(!bSubMessageFlag)
				nLength += Serializer.GetIntLength(0x5A29F6A);
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// Count prefix for the vector.
			nLength += 4;
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
			}

			// The tail starts after the last vector byte.
			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);
			return nLength;
		}
		
		/**
		 * Stream form. The vector sits in the middle, so a reader uses its count to find where the
		 * tail begins.
		 */
		public void Save(OutputStream Stream)
			throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag)
				SaveStream.writeInt(0x5A29F6A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			// Tail written after the vector.
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
		}
		
		/**
		 * Array form.
		 */
		public byte[] Save()
			throws IOException, XDRException
		{
			byte Stream[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag)
				SaveStream.putInt(0x5A29F6A);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());
			for(int i = 0; i < nextAutoLogInAuthData_.size(); i++)
			{
				Object obj = nextAutoLogInAuthData_.elementAt(i);
				if(!(obj instanceof Byte))
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
			return Stream;
		}
		
		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream)
			throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if(0x5A29F6A != nTempMsgID)
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();
			// Zero or negative means no bytes.
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

			// Read only after every vector byte has been consumed.
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
		}
		
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset)
			throws IOException, XDRException
		{
			if(offset >= Stream.length || offset < 0)
				throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.Load() - Invalid value of offset");
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer)LoadStream).position(offset);
			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(0x5A29F6A != nTempMsgID)
					throw new XDRException("HSPLSXDRIDPLogInAns_v1_002.Load() - Invalid message identifier");
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < nextAutoLogInAuthData__ItemCount; i++)
			{
				Byte Item = new Byte(Serializer.LoadByte(LoadStream));
				nextAutoLogInAuthData_.addElement((Byte)Item);
			}

			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			// Covers every field through the final long.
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
         * Created with the instance; it is the whole body.
         */
        public HSPLSXDRSessionAuthData_v1_001    sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

        /**
         * Starts false.
         */
        private boolean                                         bSubMessageFlag = false;

        //---------------------------------------------------------------------
        // IMessage interface implementation.
        //---------------------------------------------------------------------
        @Override public int                 GetID()
        {
            // Returns the class constant.
            return nMsgID;
        }
        @Override public String              GetName()
        {
            return "HSPLSXDRLogOutReq_v1_001";
        }

        /**
         * Identifier when standalone plus the nested length.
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
         * Writes the optional identifier, then the nested message.
         */
        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
        }
        /**
         * Array form of the same.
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
         * Checks the identifier, then fills sessionAuthData_ in place.
         */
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
        /**
         * Array form; returns the bytes consumed.
         */
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            // Offset must lie within the array.
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRLogOutReq_v1_001.Load() - Invalid value of offset");
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            // Called directly on the ByteBuffer instead of through a Buffer reference.
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRLogOutReq_v1_001.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            // Identifier plus nested message.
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
         * Created with the instance; it is the whole body, the same layout as the other logout
         * request under a different identifier.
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

        /**
         * Identifier plus nested length.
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
         * Stream form.
         */
        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
        }
        /**
         * Array form.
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
         * Checks the identifier and fills the nested message.
         */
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
        /**
         * Array form; returns the bytes consumed.
         */
        @Override public int                 Load(byte[] Stream, int offset) throws IOException, XDRException
        {
            if(offset>=Stream.length || offset<0)
                throw new XDRException("HSPLSXDRLogOutReq_v1_002.Load() - Invalid value of offset");
            ByteBuffer          LoadStream = ByteBuffer.wrap(Stream);
            LoadStream.position(offset);
            if(bSubMessageFlag==false)
            {
                int     nTempMsgID = LoadStream.getInt();
                if(nMsgID!=nTempMsgID)
                    throw new XDRException("HSPLSXDRLogOutReq_v1_002.Load() - Invalid message identifier");
            }
            Serializer.LoadMessage(LoadStream, sessionAuthData_);
            // Bytes consumed from offset.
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
         * Int result code, first body field.
         */
        public int                                                  retCode_;
        public String                                               retString_;
        public String                                               retURL_;

        /**
         * Starts false.
         */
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

        /**
         * Identifier, int and two strings.
         */
        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            return nLength;
        }

        /**
         * Stream form.
         */
        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
        }
        /**
         * Array form.
         */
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

        /**
         * Decodes the three fields.
         */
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
        /**
         * Array form; returns the bytes consumed.
         */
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
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
            // Bytes consumed from offset.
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
         * Result code of this three-field reply.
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

        /**
         * Identifier, int and two strings.
         */
        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            nLength += Serializer.GetIntLength(retCode_);
            nLength += Serializer.GetStringLength(retString_, "utf-8");
            nLength += Serializer.GetStringLength(retURL_, "utf-8");
            return nLength;
        }

        /**
         * Stream form.
         */
        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveInt(SaveStream, retCode_);
            Serializer.SaveString(SaveStream, retString_, "utf-8");
            Serializer.SaveString(SaveStream, retURL_, "utf-8");
        }
        /**
         * Array form.
         */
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

        /**
         * Decodes the three fields.
         */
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
        /**
         * Array form; returns the bytes consumed.
         */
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
            retCode_ = Serializer.LoadInt(LoadStream);
            retString_ = Serializer.LoadString(LoadStream, "utf-8");
            retURL_ = Serializer.LoadString(LoadStream, "utf-8");
            // Bytes consumed from offset.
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
         * Nested message placed first in the body.
         */
        public HSPLSXDRSessionAuthData_v1_001    sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
        /**
         * The four device strings follow the nested message.
         */
        public String                                           machineID_;
        public String                                           deviceOS_;
        public String                                           deviceModel_;
        public String                                           telecom_;
        /**
         * Int between the device strings and the three idp strings.
         */
        public int                                              idp_;
        public String                                           idpMemberID_;
        public String                                           idpMemberNO_;
        /**
         * Last field written.
         */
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

        /**
         * Identifier, nested message, four strings, an int and three more strings.
         */
        @Override public int                 GetLength() throws XDRException
        {
            int     nLength = 0;
            if(bSubMessageFlag==false)
                nLength += Serializer.GetIntLength(nMsgID);
            nLength += Serializer.GetMessageLength(sessionAuthData_);
            nLength += Serializer.GetStringLength(machineID_, "utf-8");
            nLength += Serializer.GetStringLength(deviceOS_, "utf-8");
            nLength += Serializer.GetStringLength(deviceModel_, "utf-8");
            nLength += Serializer.GetStringLength(telecom_, "utf-8");
            // The int sits between the two groups of strings.
            nLength += Serializer.GetIntLength(idp_);
            nLength += Serializer.GetStringLength(idpMemberID_, "utf-8");
            nLength += Serializer.GetStringLength(idpMemberNO_, "utf-8");
            nLength += Serializer.GetStringLength(idpTicket_, "utf-8");
            return nLength;
        }

        /**
         * Stream form in the order GetLength counts.
         */
        @Override public void                Save(OutputStream Stream) throws IOException, XDRException
        {
            DataOutputStream    SaveStream = new DataOutputStream(Stream);
            if(bSubMessageFlag==false)
                SaveStream.writeInt(nMsgID);
            Serializer.SaveMessage(SaveStream, sessionAuthData_);
            Serializer.SaveString(SaveStream, machineID_, "utf-8");
            Serializer.SaveString(SaveStream, deviceOS_, "utf-8");
            Serializer.SaveString(SaveStream, deviceModel_, "utf-8");
            Serializer.SaveString(SaveStream, telecom_, "utf-8");
            // The int is written after telecom_.
            Serializer.SaveInt(SaveStream, idp_);
            Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
            Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
            Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
        }
        /**
         * Array form.
         */
        @Override public byte[]         Save() throws IOException, XDRException
        {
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

        /**
         * Decodes in write order.
         */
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
            machineID_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceOS_ = Serializer.LoadString(LoadStream, "utf-8");
            deviceModel_ = Serializer.LoadString(LoadStream, "utf-8");
            telecom_ = Serializer.LoadString(LoadStream, "utf-8");
            // Read after the four device strings.
            idp_ = Serializer.LoadInt(LoadStream);
            idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
            idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
            idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
        }
        /**
         * Array form; returns the bytes consumed.
         */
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
            // Covers the nested message and all eight trailing fields.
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

	// HSPLSXDRMapppingDeviceToIdpIdAns_v1_002(장치에 맨핑된 IDP 정보 회신)
	public final static class HSPLSXDRMapppingDeviceToIdpIdAns_v1_002 implements IMessage {

		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 97817498;
		public int retCode_;
		public String retString_;
		public String retURL_;
		/**
		 * Created with the instance and filled in place by Load.
		 */
		public HSPLSXDRMemberInfo_v1_001 memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
		public long nextAutoLogInAuthDataID_;
		/**
		 * Starts empty. The diamond gives a raw-typed field, so any object can be added, but only
		 * Byte is accepted when saving.
		 */
		public Vector nextAutoLogInAuthData_ = new Vector<>();
		/**
		 * First tail field, written after the byte vector.
		 */
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;

		/**
		 * Returns the class constant.
		 */
		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdAns_v1_002";
		}

		/**
		 * Same layout as the IDP login reply: fields through the vector, then the four-field tail.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if (!bSubMessageFlag)
				nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// Count prefix for nextAutoLogInAuthData_.
			nLength += 4;
			// Walks every element.
			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				// Non-Byte elements throw.
				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());

			}

			// The tail starts after the vector.
			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);

			return nLength;
		}

		/**
		 * Stream form in the order GetLength counts.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if (!bSubMessageFlag)
				SaveStream.writeInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			// The count is taken from size() now.
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			// Writes each byte in index order.
			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			// Tail written after the vector.
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

		}

		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			// Sized by GetLength.
			byte arBuffer[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(arBuffer);

			if (!bSubMessageFlag)
				SaveStream.putInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

			return arBuffer;
		}

		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			// Declared here so both branches below can use it.
			int nTempMsgID;
			DataInputStream LoadStream = new DataInputStream(Stream);

			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// Drops old bytes before the count is read.
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				// Zero or negative reads no bytes.
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				// Reads exactly the counted number of bytes.
				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			// Tail read after the vector.
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

		}

		// Returns the consumed number of bytes
		public int Load(byte[] arBuffer, int nOffset) throws IOException, XDRException {
			// Holds the identifier read from the array.
			int nTempMsgID;
			// Offset must lie within the array.
			if (nOffset >= arBuffer.length || nOffset < 0) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(arBuffer);
			((Buffer) LoadStream).position(nOffset);
			// Same flag test as the stream form.
			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdAns_v1_002.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

			// Bytes consumed from nOffset.
			return (LoadStream.position() - nOffset);
		}

		/**
		 * Declared after the Load methods; it starts false.
		 */
		private boolean bSubMessageFlag = false;

		/**
		 * Stores the mode for later encode and decode calls.
		 */
		public void SetSubMessageFlag(boolean bSubMessage) {
			bSubMessageFlag = bSubMessage;
		}

		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}

	}


	// HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001(장치에 맨핑된 IDP 정보 회신(과금용))
	public final static class HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001 implements IMessage {

		/**
		 * The identifier this class writes and expects. The field layout matches the non-billing
		 * mapping reply.
		 */
		public static final int nMsgID = 24288522;
		public int retCode_;
		public String retString_;
		public String retURL_;
		public HSPLSXDRMemberInfo_v1_001 memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
		public long nextAutoLogInAuthDataID_;
		/**
		 * Starts empty; holds Byte elements.
		 */
		public Vector nextAutoLogInAuthData_ = new Vector<>();
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;

		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001";
		}

		/**
		 * Fields through the vector, then the four-field tail.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if (!bSubMessageFlag)
				nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// Count prefix for the vector.
			nLength += 4;
			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
				nLength += Serializer.GetByteLength(((Byte)obj).byteValue());

			}

			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);

			return nLength;
		}

		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if (!bSubMessageFlag)
				SaveStream.writeInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

		}

		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte arBuffer[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(arBuffer);

			if (!bSubMessageFlag)
				SaveStream.putInt(nMsgID);

			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());

			for (int i = 0; i < nextAutoLogInAuthData_.size(); i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);

				if (!(obj instanceof Byte)) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.GetLength() - Invalid element type. Element type must be Byte.");
				}
				Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());

			}

			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

			return arBuffer;
		}

		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID;
			DataInputStream LoadStream = new DataInputStream(Stream);

			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// Drops old bytes.
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				// Number of bytes that follow.
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

		}

		// Returns the consumed number of bytes
		public int Load(byte[] arBuffer, int nOffset) throws IOException, XDRException {
			// Identifier read from the array.
			int nTempMsgID;
			if (nOffset >= arBuffer.length || nOffset < 0) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(arBuffer);
			((Buffer) LoadStream).position(nOffset);
			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_001.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			nextAutoLogInAuthData_.clear();

			{
				// This loads an array of Byte
				Byte Item;
				int nextAutoLogInAuthData__ItemCount;
				nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);

				for (int i_nextAutoLogInAuthData_ = 0; i_nextAutoLogInAuthData_ < nextAutoLogInAuthData__ItemCount; i_nextAutoLogInAuthData_++) {
					Item = new Byte(Serializer.LoadByte(LoadStream));
					nextAutoLogInAuthData_.addElement(Item);
				}
			}
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);

			// Bytes consumed from nOffset.
			return (LoadStream.position() - nOffset);
		}

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;

		public void SetSubMessageFlag(boolean bSubMessage) {
			bSubMessageFlag = bSubMessage;
		}

		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}

	}

	// HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001(장치에 맨핑된 IDP 정보 요청(과금용))
	public final static class HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001 implements IMessage {

		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 139861258;
		/**
		 * Created with the instance and filled in place.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
		/**
		 * Single utf-8 string after the nested message.
		 */
		public String machineID_;
		/**
		 * Int written after machineID_.
		 */
		public int idp_;
		public String idpMemberID_;
		public String idpMemberNO_;
		public String idpTicket_;

		public int GetID() {
			return nMsgID;
		}

		public String GetName() {
			return "HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001";
		}

		/**
		 * Identifier, nested message, one string, an int and three strings.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;

			if (!bSubMessageFlag)
				nLength += Serializer.GetIntLength(nMsgID);

			// Nested message length.
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetIntLength(idp_);
			nLength += Serializer.GetStringLength(idpMemberID_, "utf-8");
			nLength += Serializer.GetStringLength(idpMemberNO_, "utf-8");
			nLength += Serializer.GetStringLength(idpTicket_, "utf-8");

			return nLength;
		}

		/**
		 * Stream form in the order GetLength counts.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);

			if (!bSubMessageFlag)
				SaveStream.writeInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");

		}

		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte arBuffer[] = new byte[GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(arBuffer);

			if (!bSubMessageFlag)
				SaveStream.putInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");

			return arBuffer;
		}

		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			int nTempMsgID;
			DataInputStream LoadStream = new DataInputStream(Stream);

			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.readInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			// Fills the existing object.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");

		}

		// Returns the consumed number of bytes
		public int Load(byte[] arBuffer, int nOffset) throws IOException, XDRException {
			// Identifier read from the array.
			int nTempMsgID;
			if (nOffset >= arBuffer.length || nOffset < 0) {
				throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(arBuffer);
			((Buffer) LoadStream).position(nOffset);
			if (!bSubMessageFlag) {
				nTempMsgID = LoadStream.getInt();
				if (nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_001.Load() - Invalid message identifier");
				}
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");

			// Bytes consumed from nOffset.
			return (LoadStream.position() - nOffset);
		}

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;

		public void SetSubMessageFlag(boolean bSubMessage) {
			bSubMessageFlag = bSubMessage;
		}

		public boolean GetSubMessageFlag() {
			return bSubMessageFlag;
		}

	}

	/**
	 * 멤버정보
	 */
	public static final class HSPLSXDRMemberInfo_v1_001 implements IMessage
	{
	    /**
	     * The identifier used when member info is encoded standalone.
	     */
	    public static final int nMsgID = 174609162;
		/**
		 * Long, first body field.
		 */
		public long s_no_;
		public int IDProvider_;
		public String deviceID_;
		public String memberID_;
		public long memberNo_;
		public String nickName_;
		public String name_;
		public String sex_;
		public int age_;
		public String birth_;
		public String phoneNo_;
		public String email_;
		public String messengerID_;
		public String lastLoginTime_;
		public long timeStamp_;
		/**
		 * String-to-string map. It is written as an int pair count followed by key and value
		 * strings, and only String keys and values are accepted.
		 */
		public HashMap additionalData_ = new HashMap();

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;

		public int GetID()
		{
			return nMsgID;
		}

		public String GetName()
		{
		    return "HSPLSXDRMemberInfo_v1_001";
		}

		/**
		 * Adds the identifier, fifteen scalar fields, then 4 and the key and value lengths for
		 * each map entry.
		 */
		public int GetLength() throws XDRException 
		{
		   	int nLength = 0;

			// Counted only when standalone.
			if(!bSubMessageFlag) nLength += Serializer.GetIntLength(nMsgID);

			// Scalar fields in write order.
			nLength += Serializer.GetLongLength(s_no_);
			nLength += Serializer.GetIntLength(IDProvider_);
			nLength += Serializer.GetStringLength(deviceID_, "utf-8");
			nLength += Serializer.GetStringLength(memberID_, "utf-8");
			nLength += Serializer.GetLongLength(memberNo_);
			nLength += Serializer.GetStringLength(nickName_, "utf-8");
			nLength += Serializer.GetStringLength(name_, "utf-8");
			nLength += Serializer.GetStringLength(sex_, "utf-8");
			nLength += Serializer.GetIntLength(age_);
			nLength += Serializer.GetStringLength(birth_, "utf-8");
			nLength += Serializer.GetStringLength(phoneNo_, "utf-8");
			nLength += Serializer.GetStringLength(email_, "utf-8");
			nLength += Serializer.GetStringLength(messengerID_, "utf-8");
			nLength += Serializer.GetStringLength(lastLoginTime_, "utf-8");
			// Last scalar field.
			nLength += Serializer.GetLongLength(timeStamp_);

			// Pair count prefix for the map.
			nLength += 4;		// add additionalData_ length

			// Snapshots the keys into a Vector so they can be walked by index. The order follows
			// HashMap iteration, which the map does not define.
			Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
			// One pass per key.
			for(int i = 0; i < vecKeys_additionalData_.size(); i++)
			{
				Object objKey = vecKeys_additionalData_.elementAt(i);
				// A null or missing value fails the String check below.
				Object objValue = additionalData_.get(objKey);
				// The key must be a String.
				if(objKey instanceof String)
				{
					nLength += Serializer.GetStringLength((String)objKey, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.GetLength() - Invalid key type. Key must be String.");
				}
				// The value must be a String.
				if(objValue instanceof String)
				{
					nLength += Serializer.GetStringLength((String)objValue, "utf-8");
				}
				else
				{
					// Worked example: a map holding "a" mapped to "1" adds 4 plus GetStringLength
					// of "a" plus GetStringLength of "1".
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.GetLength() - Invalid value type. Value must be String.");
				}
			}

		    // Exact size for Save().
		    return nLength;
		}

		/**
		 * Stream form: identifier, scalar fields, then pair count and pairs.
		 */
		public void Save(OutputStream Stream) throws IOException,XDRException
		{
	        DataOutputStream SaveStream = new DataOutputStream(Stream);

			if(!bSubMessageFlag) SaveStream.writeInt(nMsgID);

			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveString(SaveStream, deviceID_, "utf-8");
			Serializer.SaveString(SaveStream, memberID_, "utf-8");
			Serializer.SaveLong(SaveStream, memberNo_);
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

			// A fresh key snapshot. For an unchanged map it walks keys in the same order as
			// GetLength did.
			Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
			
			// The pair count written is the number of keys.
			Serializer.SaveInt(SaveStream, vecKeys_additionalData_.size());
			
			// Writes key then value for each entry.
			for(int i = 0; i < vecKeys_additionalData_.size(); i++)
			{
				Object objKey = vecKeys_additionalData_.elementAt(i);
				// A non-String value throws after the key has already been written.
				Object objValue = additionalData_.get(objKey);
				if(objKey instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objKey, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid key type. Key must be String.");
				}
				if(objValue instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid value type. Value must be String.");
				}
			}
		}

		/**
		 * Array form.
		 */
		public byte [] Save() throws IOException,XDRException 
		{
	        // Sized by GetLength, including the map.
	        byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag) SaveStream.putInt(nMsgID);

			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveString(SaveStream, deviceID_, "utf-8");
			Serializer.SaveString(SaveStream, memberID_, "utf-8");
			Serializer.SaveLong(SaveStream, memberNo_);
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

			// Snapshot for the array form.
			Vector vecKeys_additionalData_ = new Vector(additionalData_.keySet());
			
			Serializer.SaveInt(SaveStream, vecKeys_additionalData_.size());
			
			for(int i = 0; i < vecKeys_additionalData_.size(); i++)
			{
				Object objKey = vecKeys_additionalData_.elementAt(i);
				Object objValue = additionalData_.get(objKey);
				if(objKey instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objKey, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid key type. Key must be String.");
				}
				if(objValue instanceof String)
				{
					Serializer.SaveString(SaveStream, (String)objValue, "utf-8");
				}
				else
				{
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Save() - Invalid value type. Value must be String.");
				}
			}

			return Stream;
		}

		/**
		 * Decodes the scalar fields, then rebuilds the map.
		 */
		public void Load(InputStream Stream) throws IOException,XDRException 
		{
	        DataInputStream LoadStream = new DataInputStream(Stream);

			if(!bSubMessageFlag) 
			{
				int nTempMsgID = LoadStream.readInt();
				if(nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}

			// Scalar fields in write order.
			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			deviceID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberNo_ = Serializer.LoadLong(LoadStream);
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
			// Map cleared before new pairs are added.
			additionalData_.clear();

			// Number of pairs; zero or negative reads none.
			int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
			// Reads a key and then its value for each pair.
			for(int i = 0; i < additionalData__ItemCount; i++)
			{
				// new String copies the loaded text.
				String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				// If a key repeats in the data, put keeps the later value, so the map can end up
				// with fewer entries than the count read.
				additionalData_.put(KeyItem, ValueItem);
			}

		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte [] Stream, int offset) throws IOException,XDRException 
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0) throw new XDRException("HSPLSXDRMemberInfo_v1_001.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			// Reading starts at offset.
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRMemberInfo_v1_001.Load() - Invalid message identifier");
			}

			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			deviceID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberID_ = Serializer.LoadString(LoadStream, "utf-8");
			memberNo_ = Serializer.LoadLong(LoadStream);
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
			// Map cleared before refilling.
			additionalData_.clear();

			// Number of pairs.
			int additionalData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i = 0; i < additionalData__ItemCount; i++)
			{
				String KeyItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				String ValueItem = new String( Serializer.LoadString(LoadStream, "utf-8"));
				additionalData_.put(KeyItem, ValueItem);
			}

		   	// Covers the scalar fields and every pair.
		   	return LoadStream.position() - offset;
		}

		/**
		 * Stores the mode.
		 */
		public void SetSubMessageFlag(boolean flag)
		{
			bSubMessageFlag = flag;
		}

		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * 메시지 헤더
	 */
	public static final class HSPLSXDRMessageHeader_v1_001 implements IMessage
	{
	    /**
	     * The identifier used when the header is encoded standalone.
	     */
	    public static final int nMsgID = 85653594;
		/**
		 * Long, first body field.
		 */
		public long sessionID_;
		public long transactionID_;
		/**
		 * Int written last.
		 */
		public int flag_;

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;

		public int GetID()
		{
			return nMsgID;
		}

		public String GetName()
		{
		    return "HSPLSXDRMessageHeader_v1_001";
		}

		/**
		 * Identifier, two longs and an int.
		 */
		public int GetLength() throws XDRException 
		{
		   	int nLength = 0;

			// Counted only when standalone.
			if(!bSubMessageFlag) nLength += Serializer.GetIntLength(nMsgID);

			nLength += Serializer.GetLongLength(sessionID_);
			nLength += Serializer.GetLongLength(transactionID_);
			// Last size added.
			nLength += Serializer.GetIntLength(flag_);

		    return nLength;
		}

		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException,XDRException
		{
	        DataOutputStream SaveStream = new DataOutputStream(Stream);

			if(!bSubMessageFlag) SaveStream.writeInt(nMsgID);

			Serializer.SaveLong(SaveStream, sessionID_);
			Serializer.SaveLong(SaveStream, transactionID_);
			Serializer.SaveInt(SaveStream, flag_);
		}

		/**
		 * Array form.
		 */
		public byte [] Save() throws IOException,XDRException 
		{
	        byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag) SaveStream.putInt(nMsgID);

			Serializer.SaveLong(SaveStream, sessionID_);
			Serializer.SaveLong(SaveStream, transactionID_);
			Serializer.SaveInt(SaveStream, flag_);

			return Stream;
		}

		/**
		 * Decodes the three fields.
		 */
		public void Load(InputStream Stream) throws IOException,XDRException 
		{
	        DataInputStream LoadStream = new DataInputStream(Stream);

			if(!bSubMessageFlag) 
			{
				int nTempMsgID = LoadStream.readInt();
				// A mismatch stops the load before any field changes.
				if(nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}

			sessionID_ = Serializer.LoadLong(LoadStream);
			transactionID_ = Serializer.LoadLong(LoadStream);
			flag_ = Serializer.LoadInt(LoadStream);
		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte [] Stream, int offset) throws IOException,XDRException 
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0) throw new XDRException("HSPLSXDRMessageHeader_v1_001.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			// Called directly on the ByteBuffer.
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRMessageHeader_v1_001.Load() - Invalid message identifier");
			}

			sessionID_ = Serializer.LoadLong(LoadStream);
			transactionID_ = Serializer.LoadLong(LoadStream);
			flag_ = Serializer.LoadInt(LoadStream);

		   	// Bytes consumed from offset.
		   	return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean flag)
		{
			bSubMessageFlag = flag;
		}

		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * deviceID 계정을 idp 계정으로 매핑을 요청한다.
	 */
	public static final class HSPLSXDRMapppingDeviceToIdpIdReq_v1_002 implements IMessage
	{
	    /**
	     * The identifier this class writes and expects.
	     */
	    public static final int nMsgID = 194930058;
		/**
		 * Created with the instance and filled in place.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
		/**
		 * Single utf-8 string after the nested message.
		 */
		public String machineID_;
		public int idp_;
		public String idpMemberID_;
		public String idpMemberNO_;
		public String idpTicket_;

		private boolean bSubMessageFlag = false;

		public int GetID()
		{
			return nMsgID;
		}

		public String GetName()
		{
		    return "HSPLSXDRMapppingDeviceToIdpIdReq_v1_002";
		}

		/**
		 * Identifier, nested message, one string, an int and three strings.
		 */
		public int GetLength() throws XDRException 
		{
		   	int nLength = 0;

			if(!bSubMessageFlag) nLength += Serializer.GetIntLength(nMsgID);

			// Nested message length.
			nLength += Serializer.GetMessageLength(sessionAuthData_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetIntLength(idp_);
			nLength += Serializer.GetStringLength(idpMemberID_, "utf-8");
			nLength += Serializer.GetStringLength(idpMemberNO_, "utf-8");
			nLength += Serializer.GetStringLength(idpTicket_, "utf-8");

		    return nLength;
		}

		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException,XDRException
		{
	        DataOutputStream SaveStream = new DataOutputStream(Stream);

			if(!bSubMessageFlag) SaveStream.writeInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");
		}

		/**
		 * Array form.
		 */
		public byte [] Save() throws IOException,XDRException 
		{
	        byte [] Stream = new byte[GetLength()];
	        ByteBuffer SaveStream = ByteBuffer.wrap(Stream);

			if(!bSubMessageFlag) SaveStream.putInt(nMsgID);

			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_, "utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_, "utf-8");
			Serializer.SaveString(SaveStream, idpTicket_, "utf-8");

			return Stream;
		}

		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException,XDRException 
		{
	        DataInputStream LoadStream = new DataInputStream(Stream);

			if(!bSubMessageFlag) 
			{
				int nTempMsgID = LoadStream.readInt();
				if(nMsgID != nTempMsgID) throw new XDRException("CLoginReq.Load() - Invalid message identifier");
			}

			// Fills the existing object.
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");
		}

		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte [] Stream, int offset) throws IOException,XDRException 
		{
			// Offset must lie within the array.
			if(offset >= Stream.length || offset < 0) throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdReq_v1_002.Load() - Invalid value of offset");

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			LoadStream.position(offset);

			if(!bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if(nMsgID != nTempMsgID)
					throw new XDRException("HSPLSXDRMapppingDeviceToIdpIdReq_v1_002.Load() - Invalid message identifier");
			}

			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream, "utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream, "utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream, "utf-8");

		   	// Bytes consumed from offset.
		   	return LoadStream.position() - offset;
		}

		public void SetSubMessageFlag(boolean flag)
		{
			bSubMessageFlag = flag;
		}

		public boolean GetSubMessageFlag()
		{
			return bSubMessageFlag;
		}
	}

	/**
	 * Request whose body starts with a nested AES key info message, then an int, three utf-8
	 * strings and a single byte.
	 */
	final public static class HSPLSXDRRegClientSessionKeyReq_v1_002 implements IMessage {
		/**
		 * The identifier this class writes and expects.
		 */
		final public static int nMsgID = 71864122;
		/**
		 * Created in the constructor; Load fills it in place, key_ and iv_ included.
		 */
		public HSPLSXDRDataTypeAESKeyInfo_v1_001 clientSessonKey_;
		public int serviceID_;
		public String machineID_;
		public String mac_;
		public String udid_;
		/**
		 * Single byte, the last field, handled with the Serializer byte helpers.
		 */
		public byte osType_;
		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;
		/**
		 * Builds the nested key info so it is never null.
		 */
		public HSPLSXDRRegClientSessionKeyReq_v1_002() {
			clientSessonKey_ = new HSPLSXDRDataTypeAESKeyInfo_v1_001();
		}
		/**
		 * Returns the class constant.
		 */
		public int GetID() { return	HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID; }
		public String GetName() { return "HSPLSXDRRegClientSessionKeyReq_v1_002"; }
		/**
		 * Identifier, nested key info, int, three strings, byte.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;
			if(!bSubMessageFlag) {
				nLength += Serializer.GetIntLength(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID);
			}
			// The nested length includes both vectors of the key info.
			nLength += Serializer.GetMessageLength(clientSessonKey_);
			nLength += Serializer.GetIntLength(serviceID_);
			nLength += Serializer.GetStringLength(machineID_, "utf-8");
			nLength += Serializer.GetStringLength(mac_, "utf-8");
			nLength += Serializer.GetStringLength(udid_, "utf-8");
			// Last size added.
			nLength += Serializer.GetByteLength(osType_);
			return nLength;
		}
		/**
		 * Stream form in the order GetLength counts.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag) {
				SaveStream.writeInt(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID);
			}
			// The nested key info bytes come first.
			Serializer.SaveMessage(SaveStream, clientSessonKey_);
			Serializer.SaveInt(SaveStream, serviceID_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, mac_, "utf-8");
			Serializer.SaveString(SaveStream, udid_, "utf-8");
			// Last write.
			Serializer.SaveByte(SaveStream, osType_);

		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream = new byte[this.GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag) {
				SaveStream.putInt(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID);
			}
			Serializer.SaveMessage(SaveStream, clientSessonKey_);
			Serializer.SaveInt(SaveStream, serviceID_);
			Serializer.SaveString(SaveStream, machineID_, "utf-8");
			Serializer.SaveString(SaveStream, mac_, "utf-8");
			Serializer.SaveString(SaveStream, udid_, "utf-8");
			Serializer.SaveByte(SaveStream, osType_);
			return Stream;
		}
		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.readInt();
				if(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			// Fills the existing key info.
			Serializer.LoadMessage(LoadStream, clientSessonKey_);
			serviceID_ = Serializer.LoadInt(LoadStream);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			mac_ = Serializer.LoadString(LoadStream, "utf-8");
			udid_ = Serializer.LoadString(LoadStream, "utf-8");
			// Final read.
			osType_ = Serializer.LoadByte(LoadStream);
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			if(offset >= Stream.length || offset < 0) {
				throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);

			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.getInt();
				if(HSPLSXDRRegClientSessionKeyReq_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRRegClientSessionKeyReq_v1_002.Load() - Invalid message identifier");
				}
			}
			// Advances the shared position.
			Serializer.LoadMessage(LoadStream, clientSessonKey_);
			serviceID_ = Serializer.LoadInt(LoadStream);
			machineID_ = Serializer.LoadString(LoadStream, "utf-8");
			mac_ = Serializer.LoadString(LoadStream, "utf-8");
			udid_ = Serializer.LoadString(LoadStream, "utf-8");
			osType_ = Serializer.LoadByte(LoadStream);
			// Bytes consumed from offset.
			return ( LoadStream.position() - offset );
		}
		/**
		 * Stores the mode.
		 */
		public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
	};
	/**
	 * Reply with retCode_, two strings, copyPreventionTag_ and the four-field login-type tail.
	 */
	final public static class HSPLSXDRRegClientSessionKeyAns_v1_002 implements IMessage {
		final public static int nMsgID = 250256762;
		public int retCode_;
		public String retString_;
		public String retURL_;
		/**
		 * Int written after retURL_.
		 */
		public int copyPreventionTag_;
		public int logInTypeRecommandedByServer_;
		public String lastLoggedInIdpId_;
		public int lastLoggedInIDP_;
		public long lastLoggedInSNO_;

		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;
		public int GetID() { return	HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID; }
		public String GetName() { return "HSPLSXDRRegClientSessionKeyAns_v1_002"; }
		/**
		 * Identifier, int, two strings, four ints and a string, then a long, in write order.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;
			if(!bSubMessageFlag) {
				nLength += Serializer.GetIntLength(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID);
			}
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			// Counted right after retURL_.
			nLength += Serializer.GetIntLength(copyPreventionTag_);
			nLength += Serializer.GetIntLength(logInTypeRecommandedByServer_);
			nLength += Serializer.GetStringLength(lastLoggedInIdpId_, "utf-8");
			nLength += Serializer.GetIntLength(lastLoggedInIDP_);
			nLength += Serializer.GetLongLength(lastLoggedInSNO_);
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag) {
				SaveStream.writeInt(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);

		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream = new byte[this.GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag) {
				SaveStream.putInt(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
			Serializer.SaveInt(SaveStream, logInTypeRecommandedByServer_);
			Serializer.SaveString(SaveStream, lastLoggedInIdpId_, "utf-8");
			Serializer.SaveInt(SaveStream, lastLoggedInIDP_);
			Serializer.SaveLong(SaveStream, lastLoggedInSNO_);
			return Stream;
		}
		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.readInt();
				if(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			// Read after retURL_.
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			if(offset >= Stream.length || offset < 0) {
				throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);

			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.getInt();
				if(HSPLSXDRRegClientSessionKeyAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRRegClientSessionKeyAns_v1_002.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);
			logInTypeRecommandedByServer_ = Serializer.LoadInt(LoadStream);
			lastLoggedInIdpId_ = Serializer.LoadString(LoadStream, "utf-8");
			lastLoggedInIDP_ = Serializer.LoadInt(LoadStream);
			lastLoggedInSNO_ = Serializer.LoadLong(LoadStream);
			// Bytes consumed from offset.
			return ( LoadStream.position() - offset );
		}
		public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
	};


	/**
	 * Reply with retCode_, two strings, nested member info, a long and a byte vector, with no
	 * login-type tail.
	 */
	final public static class HSPLSXDRResetDeviceAndIDPLogInAns_v1_002 implements IMessage {
		final public static int nMsgID = 249101018;
		public int retCode_;
		public String retString_;
		public String retURL_;
		/**
		 * Created in the constructor and filled in place.
		 */
		public HSPLSXDRMemberInfo_v1_001 memberInfo_;
		public long nextAutoLogInAuthDataID_;
		/**
		 * Byte vector created in the constructor.
		 */
		public Vector nextAutoLogInAuthData_;

		private boolean bSubMessageFlag = false;
		/**
		 * Creates the nested member info and the vector.
		 */
		public HSPLSXDRResetDeviceAndIDPLogInAns_v1_002() {
			memberInfo_ = new HSPLSXDRMemberInfo_v1_001();
			nextAutoLogInAuthData_ = new Vector();
		}
		public int GetID() { return	HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID; }
		public String GetName() { return "HSPLSXDRResetDeviceAndIDPLogInAns_v1_002"; }
		/**
		 * Fields through the vector, which ends the message.
		 */
		public int GetLength() throws XDRException {
			int nLength = 0;
			if(!bSubMessageFlag) {
				nLength += Serializer.GetIntLength(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID);
			}
			nLength += Serializer.GetIntLength(retCode_);
			nLength += Serializer.GetStringLength(retString_, "utf-8");
			nLength += Serializer.GetStringLength(retURL_, "utf-8");
			nLength += Serializer.GetMessageLength(memberInfo_);
			nLength += Serializer.GetLongLength(nextAutoLogInAuthDataID_);
			// nextAutoLogInAuthData_
			nLength += 4;	// 4 Byte for Array Count
			// Walks every element.
			for(int i=0;i<nextAutoLogInAuthData_.size();i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);
		     	// Only Byte elements are counted.
		     	if(obj instanceof Byte) {		// Array Element Type - Byte
		     		nLength += Serializer.GetByteLength(((Byte)obj).byteValue());
				}
				else {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException {
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if(!bSubMessageFlag) {
				SaveStream.writeInt(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			// nextAutoLogInAuthData_
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());	// Save Array Count
			// Writes each byte.
			for(int i=0;i<nextAutoLogInAuthData_.size();i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);
		     	if(obj instanceof Byte) {		// Array Element Type - Byte
		     		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				}
				else {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}

		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			byte[] Stream = new byte[this.GetLength()];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if(!bSubMessageFlag) {
				SaveStream.putInt(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID);
			}
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_, "utf-8");
			Serializer.SaveString(SaveStream, retURL_, "utf-8");
			Serializer.SaveMessage(SaveStream, memberInfo_);
			Serializer.SaveLong(SaveStream, nextAutoLogInAuthDataID_);
			// nextAutoLogInAuthData_
			Serializer.SaveInt(SaveStream, nextAutoLogInAuthData_.size());	// Save Array Count
			for(int i=0;i<nextAutoLogInAuthData_.size();i++) {
				Object obj = nextAutoLogInAuthData_.elementAt(i);
		     	if(obj instanceof Byte) {		// Array Element Type - Byte
		     		Serializer.SaveByte(SaveStream, ((Byte)obj).byteValue());
				}
				else {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.GetLength() - Invalid element type. Element type must be Byte.");
				}
			}
			return Stream;
		}
		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException {
			DataInputStream LoadStream = new DataInputStream(Stream);
			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.readInt();
				if(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("CLoginReq.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// nextAutoLogInAuthData_
			nextAutoLogInAuthData_.clear();
			// Number of bytes that follow.
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			// Zero or negative runs no iterations.
			for(int i=0;i<nextAutoLogInAuthData__ItemCount;i++) {				
	     		// Boxed so Save accepts it later.
	     		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
	     		nextAutoLogInAuthData_.addElement(Item);		
			}

		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException {
			if(offset >= Stream.length || offset < 0) {
				throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.Load() - Invalid value of offset");
			}
			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position(offset);

			if(!bSubMessageFlag) {
				int nTempMsgID = LoadStream.getInt();
				if(HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.nMsgID != nTempMsgID) {
					throw new XDRException("HSPLSXDRResetDeviceAndIDPLogInAns_v1_002.Load() - Invalid message identifier");
				}
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream, "utf-8");
			retURL_ = Serializer.LoadString(LoadStream, "utf-8");
			Serializer.LoadMessage(LoadStream, memberInfo_);
			nextAutoLogInAuthDataID_ = Serializer.LoadLong(LoadStream);
			// nextAutoLogInAuthData_
			nextAutoLogInAuthData_.clear();
			int nextAutoLogInAuthData__ItemCount = Serializer.LoadInt(LoadStream);
			for(int i=0;i<nextAutoLogInAuthData__ItemCount;i++) {				
	     		Byte Item = new Byte(Serializer.LoadByte(LoadStream));
	     		nextAutoLogInAuthData_.addElement(Item);		
			}
			// Bytes consumed from offset.
			return ( LoadStream.position() - offset );
		}
		public void SetSubMessageFlag(boolean bSubMessageFlag) { this.bSubMessageFlag = bSubMessageFlag; }
		public boolean GetSubMessageFlag() { return this.bSubMessageFlag; }
	};

	/**
	 * Four-field message that the request classes here carry as their nested session auth data:
	 * two ints and two longs.
	 */
	public static final class HSPLSXDRSessionAuthData_v1_001 implements IMessage
	{
		/**
		 * Starts false.
		 */
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRSessionAuthData_v1_001";
		}
		/**
		 * Identifier, an int, two longs and an int.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			// sequence_ first.
			nLength+=Serializer.GetIntLength(sequence_);
			nLength+=Serializer.GetLongLength(timestamp_);
			nLength+=Serializer.GetLongLength(sessionId_);
			nLength+=Serializer.GetIntLength(copyPreventionTag_);
			// Exact size.
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveInt(SaveStream, sequence_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, sessionId_);
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			// Taken once.
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveInt(SaveStream, sequence_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, sessionId_);
			Serializer.SaveInt(SaveStream, copyPreventionTag_);
			return Stream;
		}
		/**
		 * Decodes the four fields.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			// First field.
			sequence_ = Serializer.LoadInt(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			sessionId_ = Serializer.LoadLong(LoadStream);
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRSessionAuthData_v1_001.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRSessionAuthData_v1_001.Load() - Invalid message identifier" );
			}
			sequence_ = Serializer.LoadInt(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			sessionId_ = Serializer.LoadLong(LoadStream);
			copyPreventionTag_ = Serializer.LoadInt(LoadStream);

			// Bytes consumed from offset.
			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 190924282;
		/**
		 * Int, first field.
		 */
		public int sequence_;
		/**
		 * Long, second field.
		 */
		public long timestamp_;
		/**
		 * Long, third field.
		 */
		public long sessionId_;
		/**
		 * Int, last field.
		 */
		public int copyPreventionTag_;

	}

	/**
	 * Eight-field message: three longs, an int, a long, two utf-8 strings and an int.
	 */
	public static final class HSPLSXDRServerSignInfo_v1_001 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRServerSignInfo_v1_001";
		}
		/**
		 * Sizes in write order.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			// ID_ first.
			nLength+=Serializer.GetLongLength(ID_);
			nLength+=Serializer.GetLongLength(timestamp_);
			nLength+=Serializer.GetLongLength(s_no_);
			nLength+=Serializer.GetIntLength(IDProvider_);
			nLength+=Serializer.GetLongLength(memberNo_);
			// The strings come after memberNo_.
			nLength+=Serializer.GetStringLength(memberID_,"utf-8");
			nLength+=Serializer.GetStringLength(machineID_,"utf-8");
			nLength+=Serializer.GetIntLength(serviceID_);
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveLong(SaveStream, ID_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveLong(SaveStream, memberNo_);
			Serializer.SaveString(SaveStream, memberID_,"utf-8");
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveInt(SaveStream, serviceID_);
		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveLong(SaveStream, ID_);
			Serializer.SaveLong(SaveStream, timestamp_);
			Serializer.SaveLong(SaveStream, s_no_);
			Serializer.SaveInt(SaveStream, IDProvider_);
			Serializer.SaveLong(SaveStream, memberNo_);
			Serializer.SaveString(SaveStream, memberID_,"utf-8");
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveInt(SaveStream, serviceID_);
			return Stream;
		}
		/**
		 * Decodes the eight fields.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			// First field.
			ID_ = Serializer.LoadLong(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			memberNo_ = Serializer.LoadLong(LoadStream);
			memberID_ = Serializer.LoadString(LoadStream,"utf-8");
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			serviceID_ = Serializer.LoadInt(LoadStream);
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRServerSignInfo_v1_001.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRServerSignInfo_v1_001.Load() - Invalid message identifier" );
			}
			ID_ = Serializer.LoadLong(LoadStream);
			timestamp_ = Serializer.LoadLong(LoadStream);
			s_no_ = Serializer.LoadLong(LoadStream);
			IDProvider_ = Serializer.LoadInt(LoadStream);
			memberNo_ = Serializer.LoadLong(LoadStream);
			memberID_ = Serializer.LoadString(LoadStream,"utf-8");
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			serviceID_ = Serializer.LoadInt(LoadStream);

			// Bytes consumed from offset.
			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 158548890;
		/**
		 * Long, first field.
		 */
		public long ID_;
		public long timestamp_;
		public long s_no_;
		public int IDProvider_;
		public long memberNo_;
		/**
		 * utf-8 string after memberNo_.
		 */
		public String memberID_;
		public String machineID_;
		public int serviceID_;

	}

	/**
	 * Request whose body is only nested session auth data.
	 */
	public static final class HSPLSXDRResetDeviceReq_v1_002 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRResetDeviceReq_v1_002";
		}
		/**
		 * Identifier plus nested length.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			// The whole body.
			nLength+=Serializer.GetMessageLength(sessionAuthData_);
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			return Stream;
		}
		/**
		 * Checks the identifier, then fills the nested message.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRResetDeviceReq_v1_002.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRResetDeviceReq_v1_002.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);

			// Bytes consumed from offset.
			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 210572474;
		/**
		 * Created with the instance.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();

	}

	/**
	 * Reply with retCode_, retString_ and retURL_.
	 */
	public static final class HSPLSXDRResetDeviceAns_v1_002 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRResetDeviceAns_v1_002";
		}
		/**
		 * Identifier, int and two strings.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			nLength+=Serializer.GetIntLength(retCode_);
			nLength+=Serializer.GetStringLength(retString_,"utf-8");
			nLength+=Serializer.GetStringLength(retURL_,"utf-8");
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_,"utf-8");
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveInt(SaveStream, retCode_);
			Serializer.SaveString(SaveStream, retString_,"utf-8");
			Serializer.SaveString(SaveStream, retURL_,"utf-8");
			return Stream;
		}
		/**
		 * Decodes the three fields.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRResetDeviceAns_v1_002.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRResetDeviceAns_v1_002.Load() - Invalid message identifier" );
			}
			retCode_ = Serializer.LoadInt(LoadStream);
			retString_ = Serializer.LoadString(LoadStream,"utf-8");
			retURL_ = Serializer.LoadString(LoadStream,"utf-8");

			// Bytes consumed from offset.
			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 229684970;
		/**
		 * Result code.
		 */
		public int retCode_;
		public String retString_;
		public String retURL_;

	}

	/**
	 * Request with the same field layout as the IDP login request: nested session auth data, four
	 * device strings, an int and three idp strings.
	 */
	public static final class HSPLSXDRResetDeviceAndIDPLogInReq_v1_002 implements IMessage
	{
		private boolean bSubMessageFlag = false;
		public int GetID() {
			return nMsgID;
		}
		public String GetName() {
			return "HSPLSXDRResetDeviceAndIDPLogInReq_v1_002";
		}
		/**
		 * Sizes in write order.
		 */
		public int GetLength() throws XDRException
		{
			int nLength = 0;
			if (false==bSubMessageFlag)
				nLength+=Serializer.GetIntLength(nMsgID);
			// Nested length.
			nLength+=Serializer.GetMessageLength(sessionAuthData_);
			nLength+=Serializer.GetStringLength(machineID_,"utf-8");
			nLength+=Serializer.GetStringLength(deviceOS_,"utf-8");
			nLength+=Serializer.GetStringLength(deviceModel_,"utf-8");
			nLength+=Serializer.GetStringLength(telecom_,"utf-8");
			nLength+=Serializer.GetIntLength(idp_);
			nLength+=Serializer.GetStringLength(idpMemberID_,"utf-8");
			nLength+=Serializer.GetStringLength(idpMemberNO_,"utf-8");
			nLength+=Serializer.GetStringLength(idpTicket_,"utf-8");
			return nLength;
		}
		/**
		 * Stream form.
		 */
		public void Save(OutputStream Stream) throws IOException, XDRException
		{
			DataOutputStream SaveStream = new DataOutputStream(Stream);
			if (false==bSubMessageFlag)
				SaveStream.writeInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveString(SaveStream, deviceOS_,"utf-8");
			Serializer.SaveString(SaveStream, deviceModel_,"utf-8");
			Serializer.SaveString(SaveStream, telecom_,"utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_,"utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_,"utf-8");
			Serializer.SaveString(SaveStream, idpTicket_,"utf-8");
		}
		/**
		 * Array form.
		 */
		public byte[] Save() throws IOException, XDRException {
			int len = GetLength();
			byte [] Stream = new byte[len];
			ByteBuffer SaveStream = ByteBuffer.wrap(Stream);
			if (false==bSubMessageFlag)
				SaveStream.putInt(nMsgID);
			Serializer.SaveMessage(SaveStream, sessionAuthData_);
			Serializer.SaveString(SaveStream, machineID_,"utf-8");
			Serializer.SaveString(SaveStream, deviceOS_,"utf-8");
			Serializer.SaveString(SaveStream, deviceModel_,"utf-8");
			Serializer.SaveString(SaveStream, telecom_,"utf-8");
			Serializer.SaveInt(SaveStream, idp_);
			Serializer.SaveString(SaveStream, idpMemberID_,"utf-8");
			Serializer.SaveString(SaveStream, idpMemberNO_,"utf-8");
			Serializer.SaveString(SaveStream, idpTicket_,"utf-8");
			return Stream;
		}
		/**
		 * Decodes in write order.
		 */
		public void Load(InputStream Stream) throws IOException, XDRException
		{
			DataInputStream LoadStream = new DataInputStream(Stream);
			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.readInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "CLoginReq.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream,"utf-8");
			telecom_ = Serializer.LoadString(LoadStream,"utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream,"utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream,"utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream,"utf-8");
		}
		/**
		 * Array form; returns the bytes consumed.
		 */
		public int Load(byte[] Stream, int offset) throws IOException, XDRException
		{
			if (offset>=Stream.length || offset<0)
				throw new XDRException( "HSPLSXDRResetDeviceAndIDPLogInReq_v1_002.Load() - Invalid value of offset" );

			ByteBuffer LoadStream = ByteBuffer.wrap(Stream);
			((Buffer) LoadStream).position( offset );

			if (false==bSubMessageFlag)
			{
				int nTempMsgID = LoadStream.getInt();
				if ( nMsgID != nTempMsgID )
					throw new XDRException( "HSPLSXDRResetDeviceAndIDPLogInReq_v1_002.Load() - Invalid message identifier" );
			}
			Serializer.LoadMessage(LoadStream, sessionAuthData_);
			machineID_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceOS_ = Serializer.LoadString(LoadStream,"utf-8");
			deviceModel_ = Serializer.LoadString(LoadStream,"utf-8");
			telecom_ = Serializer.LoadString(LoadStream,"utf-8");
			idp_ = Serializer.LoadInt(LoadStream);
			idpMemberID_ = Serializer.LoadString(LoadStream,"utf-8");
			idpMemberNO_ = Serializer.LoadString(LoadStream,"utf-8");
			idpTicket_ = Serializer.LoadString(LoadStream,"utf-8");

			// Bytes consumed from offset.
			return LoadStream.position()-(offset);
		}
	
		public void SetSubMessageFlag(boolean bSubMessageFlag) {
			this.bSubMessageFlag = bSubMessageFlag; 
		}
		
		public boolean GetSubMessageFlag() {
			return this.bSubMessageFlag;
		}


		/**
		 * The identifier this class writes and expects.
		 */
		public static final int nMsgID = 89014122;
		/**
		 * Created with the instance and filled in place.
		 */
		public HSPLSXDRSessionAuthData_v1_001 sessionAuthData_ = new HSPLSXDRSessionAuthData_v1_001();
		public String machineID_;
		public String deviceOS_;
		public String deviceModel_;
		public String telecom_;
		public int idp_;
		public String idpMemberID_;
		public String idpMemberNO_;
		public String idpTicket_;

	}
}
