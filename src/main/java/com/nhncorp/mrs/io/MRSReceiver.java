/*
 * Produces incoming messages for a polling caller. Forwarded messages always come first. Once
 * resumed, it reads from the stream a fixed-size header followed by a body whose size the header
 * gives. It starts paused, and while paused getMessage sleeps briefly and returns null. dispose
 * pauses the receiver and drops queued forwards.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.message.MRSMessage;
import com.nhncorp.mrs.message.Message;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MRSReceiver extends AbstractReceiver implements Forwadable {

    private final ConcurrentLinkedQueue<Message> forwardedQueue = new ConcurrentLinkedQueue<Message>();

    private volatile boolean paused = true;

    public MRSReceiver(IOStreamHolder streamHolder) {
        super(streamHolder);
    }

    public void forward(Message message) {
        forwardedQueue.offer(message);
    }

    public Message getMessage() throws IOException {
        Message forwarded = forwardedQueue.poll();
        if (forwarded != null) {
            return forwarded;
        }
        // An interrupt during this sleep is swallowed, and the method still returns null.
        if (paused) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
            return null;
        }
        byte[] header = new byte[MRSMessage.BASIC_HEADER_SIZE];
        readBytes(header, header.length);
        // The length counts the header too. A value below the header size or above the maximum is
        // rejected before the body is allocated.
        int length = MRSMessage.calculateMessageLength(header);
        if (length < MRSMessage.BASIC_HEADER_SIZE || length > MRSMessage.MAX_MESSAGE_LENGTH) {
            throw new IOException("Invalid message length : " + length);
        }
        byte[] body = new byte[length - MRSMessage.BASIC_HEADER_SIZE];
        readBytes(body, body.length);
        return MRSMessage.messageFactory(header, body);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * forward still queues messages after this call, and getMessage returns them because forwards
     * are checked before the pause.
     */
    public void dispose() {
        paused = true;
        forwardedQueue.clear();
    }
}
