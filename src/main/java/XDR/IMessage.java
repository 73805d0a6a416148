/*
 * Contract for messages that report an ID, name and encoded size, and save or load themselves.
 */
package XDR;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IMessage {
	int GetID();

	String GetName();

	int GetLength() throws XDRException;

	void Save(OutputStream Stream) throws IOException, XDRException;

	byte[] Save() throws IOException, XDRException;

	void Load(InputStream Stream) throws IOException, XDRException;

	/**
	 * Serializer.LoadMessage advances its buffer position by the returned count.
	 */
	int Load(byte[] Stream, int offset) throws IOException, XDRException;

	void SetSubMessageFlag(boolean bSubMessageFlag_);

	boolean GetSubMessageFlag();
}
