/*
 * Interface for pulling messages, with pause, resume and dispose controls.
 */
package com.nhncorp.mrs.io;

import com.nhncorp.mrs.message.Message;

import java.io.IOException;

public interface Receiver {

    Message getMessage() throws IOException;

    void pause();

    void resume();

    void dispose();
}
