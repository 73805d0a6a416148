/*
 * Base sender that writes each message, part by part, to the holder's current output stream.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.message.MRSMessage;
import com.nhncorp.mrs.message.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractSender implements Sender {

    private static final Log log = LogFactory.getLog(AbstractSender.class);

    private final IOStreamHolder streamHolder;

    public AbstractSender(IOStreamHolder streamHolder) {
        this.streamHolder = streamHolder;
    }

    protected void writeToStream(Message message) throws IOException {
        OutputStream out = streamHolder.getOutputStream();
        if (out == null) {
            throw new SocketException("No output stream");
        }
        // Locking the stream object keeps the parts of one message together when several senders
        // share that stream.
        synchronized (out) {
            // Only MRSMessage instances can be written; any other Message type throws
            // ClassCastException.
            for (byte[] part : ((MRSMessage) message).toListOfByteArray()) {
                out.write(part);
            }
            out.flush();
        }
    }

    /**
     * Write failures are logged and then dropped, so the caller never learns that a message was
     * not sent.
     */
    public void send(Message message) {
        try {
            writeToStream(message);
        } catch (IOException e) {
            if (log.isErrorEnabled()) {
                log.error("Failed to send a message", e);
            }
        }
    }
}
