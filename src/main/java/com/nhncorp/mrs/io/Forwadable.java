/*
 * Accepts a message handed in directly; MRSReceiver queues it ahead of stream reads.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.message.Message;

public interface Forwadable {

    void forward(Message message);
}
