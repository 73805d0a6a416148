/*
 * Reads a message ID as the big-endian int starting at offset.
 */
package XDR;

import java.nio.ByteBuffer;

public final class Utility {
	private Utility() {
	}

	public static int GetMessageID(byte[] packet, int offset) {
		return ByteBuffer.wrap(packet).getInt(offset);
	}
}
