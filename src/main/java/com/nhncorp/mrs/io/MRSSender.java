/*
 * Sender that holds messages while paused and writes them directly otherwise. It starts paused.
 * resume flushes the backlog in arrival order under the same lock as send, so new messages cannot
 * overtake queued ones. After dispose, pending and later messages are dropped, and a failed write
 * during the flush loses only that message.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.message.Message;

import java.util.LinkedList;
import java.util.List;

public class MRSSender extends AbstractSender {

    private final List<Message> pendingList = new LinkedList<Message>();

    private boolean paused = true;

    private boolean disposed = false;

    public MRSSender(IOStreamHolder streamHolder) {
        super(streamHolder);
    }

    public synchronized void send(Message message) {
        if (disposed) {
            return;
        }
        if (paused) {
            pendingList.add(message);
        } else {
            super.send(message);
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        while (!disposed && !pendingList.isEmpty()) {
            super.send(pendingList.remove(0));
        }
    }

    public synchronized void dispose() {
        disposed = true;
        pendingList.clear();
    }
}
