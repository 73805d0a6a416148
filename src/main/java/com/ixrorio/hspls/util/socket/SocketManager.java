/*
 * Keeps one lazily opened TCP connection to a fixed host and port and reuses it for sending and
 * for waiting on replies. getSocket opens the connection on first use or after destroy. It applies
 * the same timeout to connecting, to blocking reads and to the waitForData deadline. send and
 * waitForData both go through getSocket, so either may trigger the connect. destroy closes and
 * forgets the socket so that the next call reconnects.
 */
package com.ixrorio.hspls.util.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketManager {
    private final String mHost;
    private final int mPort;
    private final int mTimeout;
    private Socket mSocket;

    public SocketManager(String host, int port, int timeout) {
        mHost = host;
        mPort = port;
        mTimeout = timeout;
    }

    public synchronized Socket getSocket() throws IOException {
        // isClosed only reflects a local close, so a connection dropped by the peer is still
        // reused here until destroy is called.
        if (mSocket == null || mSocket.isClosed()) {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(mHost, mPort), mTimeout);
            socket.setSoTimeout(mTimeout);
            mSocket = socket;
        }
        return mSocket;
    }

    public void send(byte[] data) throws IOException {
        OutputStream out = getSocket().getOutputStream();
        out.write(data);
        out.flush();
    }

    public void waitForData(int minBytes) throws IOException {
        InputStream in = getSocket().getInputStream();
        long end = System.currentTimeMillis() + mTimeout;
        // available() only peeks, so the bytes stay unread for the caller. With a timeout of zero
        // the deadline is already reached, so this throws at once unless enough bytes are
        // buffered.
        while (in.available() < minBytes) {
            if (System.currentTimeMillis() >= end) {
                throw new SocketTimeoutException("no answer from " + mHost + ":" + mPort);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
    }

    public synchronized void destroy() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
            }
            mSocket = null;
        }
    }
}
