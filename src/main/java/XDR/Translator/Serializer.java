/*
 * Static helpers that write and read fixed-size primitives, length-prefixed strings and nested
 * messages, with one overload per type for DataOutputStream/DataInputStream and one for
 * ByteBuffer. The Get*Length methods return the byte count that the matching Save writes, so a
 * message can size its output before saving. A string is a 4-byte byte count followed by the
 * encoded bytes, and UTF-8 is used when no charset is given. Nested messages are flagged as
 * sub-messages before every size, save or load call here.
 */
package XDR.Translator;

import XDR.IMessage;
import XDR.XDRException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class Serializer {
	private Serializer() {
	}

	/**
	 * The primitive sizes ignore their argument, because each type always takes the same number of
	 * bytes.
	 */
	public static int GetIntLength(int value) {
		return 4;
	}

	public static int GetLongLength(long value) {
		return 8;
	}

	public static int GetShortLength(short value) {
		return 2;
	}

	public static int GetByteLength(byte value) {
		return 1;
	}

	/**
	 * One byte, matching the single 0 or 1 byte that SaveBoolean writes.
	 */
	public static int GetBooleanLength(boolean value) {
		return 1;
	}

	public static int GetDoubleLength(double value) {
		return 8;
	}

	/**
	 * The string is encoded once just to count its bytes. For example, "héllo" in UTF-8 is 6
	 * bytes, so the result is 10. A null value counts as 4.
	 */
	public static int GetStringLength(String value, String charset) throws XDRException {
		return 4 + ToBytes(value, charset).length;
	}

	/**
	 * The flag is set before asking for the length, as in SaveMessage and LoadMessage, so the size
	 * is taken in the same mode that the message is saved in.
	 */
	public static int GetMessageLength(IMessage message) throws XDRException {
		message.SetSubMessageFlag(true);
		return message.GetLength();
	}

	public static void SaveInt(DataOutputStream stream, int value) throws IOException {
		stream.writeInt(value);
	}

	public static void SaveInt(ByteBuffer stream, int value) {
		stream.putInt(value);
	}

	public static void SaveLong(DataOutputStream stream, long value) throws IOException {
		stream.writeLong(value);
	}

	public static void SaveLong(ByteBuffer stream, long value) {
		stream.putLong(value);
	}

	public static void SaveShort(DataOutputStream stream, short value) throws IOException {
		stream.writeShort(value);
	}

	public static void SaveShort(ByteBuffer stream, short value) {
		stream.putShort(value);
	}

	public static void SaveByte(DataOutputStream stream, byte value) throws IOException {
		stream.writeByte(value);
	}

	public static void SaveByte(ByteBuffer stream, byte value) {
		stream.put(value);
	}

	/**
	 * writeBoolean writes one byte, 1 or 0, which is the same layout as the ByteBuffer overload.
	 */
	public static void SaveBoolean(DataOutputStream stream, boolean value) throws IOException {
		stream.writeBoolean(value);
	}

	public static void SaveBoolean(ByteBuffer stream, boolean value) {
		stream.put((byte) (value ? 1 : 0));
	}

	public static void SaveDouble(DataOutputStream stream, double value) throws IOException {
		stream.writeDouble(value);
	}

	public static void SaveDouble(ByteBuffer stream, double value) {
		stream.putDouble(value);
	}

	/**
	 * The prefix is the byte count, not the character count. A null string is written with length
	 * 0 and loads back as an empty string.
	 */
	public static void SaveString(DataOutputStream stream, String value, String charset) throws IOException, XDRException {
		byte[] bytes = ToBytes(value, charset);
		stream.writeInt(bytes.length);
		stream.write(bytes);
	}

	public static void SaveString(ByteBuffer stream, String value, String charset) throws XDRException {
		byte[] bytes = ToBytes(value, charset);
		stream.putInt(bytes.length);
		stream.put(bytes);
	}

	public static void SaveMessage(DataOutputStream stream, IMessage message) throws IOException, XDRException {
		message.SetSubMessageFlag(true);
		message.Save(stream);
	}

	/**
	 * The message is saved into its own array and then copied in. If the buffer lacks room, put
	 * throws BufferOverflowException.
	 */
	public static void SaveMessage(ByteBuffer stream, IMessage message) throws IOException, XDRException {
		message.SetSubMessageFlag(true);
		stream.put(message.Save());
	}

	public static int LoadInt(DataInputStream stream) throws IOException {
		return stream.readInt();
	}

	public static int LoadInt(ByteBuffer stream) {
		return stream.getInt();
	}

	public static long LoadLong(DataInputStream stream) throws IOException {
		return stream.readLong();
	}

	public static long LoadLong(ByteBuffer stream) {
		return stream.getLong();
	}

	public static short LoadShort(DataInputStream stream) throws IOException {
		return stream.readShort();
	}

	public static short LoadShort(ByteBuffer stream) {
		return stream.getShort();
	}

	public static byte LoadByte(DataInputStream stream) throws IOException {
		return stream.readByte();
	}

	public static byte LoadByte(ByteBuffer stream) {
		return stream.get();
	}

	/**
	 * Any nonzero byte reads as true, not just 1.
	 */
	public static boolean LoadBoolean(DataInputStream stream) throws IOException {
		return stream.readByte() != 0;
	}

	public static boolean LoadBoolean(ByteBuffer stream) {
		return stream.get() != 0;
	}

	public static double LoadDouble(DataInputStream stream) throws IOException {
		return stream.readDouble();
	}

	public static double LoadDouble(ByteBuffer stream) {
		return stream.getDouble();
	}

	/**
	 * Negative lengths are rejected. If the stream holds fewer bytes than the length, readFully
	 * throws EOFException.
	 */
	public static String LoadString(DataInputStream stream, String charset) throws IOException, XDRException {
		int length = stream.readInt();
		if (length < 0) throw new XDRException("Serializer.LoadString() - Invalid string length");
		byte[] bytes = new byte[length];
		stream.readFully(bytes);
		return ToString(bytes, charset);
	}

	public static String LoadString(ByteBuffer stream, String charset) throws XDRException {
		try {
			int length = stream.getInt();
			// The length is checked against the remaining bytes before allocating, so a corrupt
			// prefix fails with XDRException instead of allocating a large array.
			if (length < 0 || length > stream.remaining()) throw new XDRException("Serializer.LoadString() - Invalid string length");
			byte[] bytes = new byte[length];
			stream.get(bytes);
			return ToString(bytes, charset);
		} catch (BufferUnderflowException e) {
			throw new XDRException("Serializer.LoadString() - Unexpected end of data");
		}
	}

	public static void LoadMessage(DataInputStream stream, IMessage message) throws IOException, XDRException {
		message.SetSubMessageFlag(true);
		message.Load(stream);
	}

	/**
	 * Load reads straight from the backing array, with the current position used as the array
	 * index, and the position then advances by the count Load returns. array() requires an
	 * array-backed buffer.
	 */
	public static void LoadMessage(ByteBuffer stream, IMessage message) throws IOException, XDRException {
		message.SetSubMessageFlag(true);
		int nLength = message.Load(stream.array(), stream.position());
		((Buffer) stream).position(stream.position() + nLength);
	}

	/**
	 * A null or empty charset falls back to UTF-8. Any other name is passed on as given.
	 */
	private static String Charset(String charset) {
		return (charset == null || charset.length() == 0) ? "UTF-8" : charset;
	}

	/**
	 * Null encodes as zero bytes, so GetStringLength and SaveString agree on 4 bytes for a null
	 * string.
	 */
	private static byte[] ToBytes(String value, String charset) throws XDRException {
		if (value == null) return new byte[0];
		try {
			return value.getBytes(Charset(charset));
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name is reported as XDRException instead of
			// UnsupportedEncodingException.
			throw new XDRException("Serializer - Unsupported charset " + charset);
		}
	}

	private static String ToString(byte[] bytes, String charset) throws XDRException {
		try {
			return new String(bytes, Charset(charset));
		} catch (UnsupportedEncodingException e) {
			throw new XDRException("Serializer - Unsupported charset " + charset);
		}
	}
}
