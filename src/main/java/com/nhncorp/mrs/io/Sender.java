/*
 * Interface for sending messages, with pause, resume and dispose controls.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.message.Message;

public interface Sender {

    void send(Message message);

    void pause();

    void resume();

    void dispose();
}
