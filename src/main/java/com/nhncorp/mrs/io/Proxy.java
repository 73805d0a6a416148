/*
 * Routes each DataMessage: when the environment reports its destination address as locally
 * deliverable, the message goes straight to the Forwadable receiver; otherwise it is handed to the
 * Sender.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.MRSEnvironment;
import com.nhncorp.mrs.message.DataMessage;

public class Proxy {

    private final MRSEnvironment env;

    private final Sender sender;

    private final Forwadable receiver;

    public Proxy(MRSEnvironment env, Sender sender, Forwadable receiver) {
        this.env = env;
        this.sender = sender;
        this.receiver = receiver;
    }

    public void put(DataMessage message) {
        if (env.isLocalDeliverable(message.getDestinationAddress())) {
            receiver.forward(message);
        } else {
            sender.send(message);
        }
    }
}
