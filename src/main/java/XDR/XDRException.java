/*
 * Checked exception the serializer throws for bad data or unsupported charsets.
 */
package XDR;

public class XDRException extends Exception {
	public XDRException(String message) {
		super(message);
	}
}
