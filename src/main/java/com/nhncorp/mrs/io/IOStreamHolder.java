/*
 * Shared pair of input and output streams used by senders and receivers. setStream can replace
 * both at any time, and the volatile fields make a replacement visible to other threads without
 * locking on reads.
 */
package com.nhncorp.mrs.io;

import java.io.InputStream;
import java.io.OutputStream;

public class IOStreamHolder {

    private volatile InputStream inputStream;

    private volatile OutputStream outputStream;

    public IOStreamHolder(InputStream inputStream, OutputStream outputStream) {
        setStream(inputStream, outputStream);
    }

    public synchronized void setStream(InputStream inputStream, OutputStream outputStream) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }
}
