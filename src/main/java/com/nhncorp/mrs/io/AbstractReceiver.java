/*
 * Base receiver that reads from the input stream in a shared IOStreamHolder.
 */
package com.nhncorp.mrs.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

public abstract class AbstractReceiver implements Receiver {

    private final IOStreamHolder streamHolder;

    public AbstractReceiver(IOStreamHolder streamHolder) {
        this.streamHolder = streamHolder;
    }

    /**
     * Blocks until exactly len bytes are read, looping over short reads. A missing stream or an
     * end of stream midway throws SocketException. The stream is fetched once, so a swap during
     * the read takes effect only on the next call.
     */
    protected void readBytes(byte[] buf, int len) throws IOException {
        InputStream in = streamHolder.getInputStream();
        if (in == null) {
            throw new SocketException("No input stream");
        }
        int offset = 0;
        while (offset < len) {
            int read = in.read(buf, offset, len - offset);
            if (read < 0) {
                throw new SocketException("End of stream");
            }
            offset += read;
        }
    }
}
