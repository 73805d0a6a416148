/*
 * Redirect control message: id, kind, error code, an IP length of 0 or 4, the IPv4 bytes if
 * present, and a port. The error-code constructor builds an outgoing response with no IP and port
 * -1. The byte constructor parses a received redirect.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class RedirectVO extends BaseControlVO {

    private final int kind;
    private final ErrorCode errorCode;
    private final byte[] serverIP;
    private final int serverPort;

    public RedirectVO(ErrorCode errorCode) {
        this.kind = RESPONSE;
        this.errorCode = errorCode;
        this.serverIP = null;
        this.serverPort = -1;
    }

    public RedirectVO(byte[] xdrFromBytes) throws IllegalMRSObjectException {
        try {
            ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);
            if (msgBuf.getInt() != REDIRECT_MSGID) {
                throw new IllegalMRSObjectException("This XDR data is not Redirect message. : message id");
            }
            this.kind = msgBuf.getInt();
            this.errorCode = getErrorCode(msgBuf.getInt());
            int ipLength = msgBuf.getInt();
            // Only an absent IP or a 4-byte IPv4 address is accepted; any other length, including
            // 16, is rejected.
            if (ipLength == 4) {
                this.serverIP = new byte[4];
                msgBuf.get(serverIP);
            } else if (ipLength == 0) {
                this.serverIP = null;
            } else {
                throw new IllegalMRSObjectException("Redirect msg, wrong IP length : " + ipLength);
            }
            this.serverPort = msgBuf.getInt();
        } catch (BufferUnderflowException e) {
            throw new IllegalMRSObjectException("This XDR data is not Redirect message. : message size");
        }
    }

    /**
     * Null when the received message carried no IP.
     */
    public byte[] getServerIP() {
        return serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        int ipLength = serverIP == null ? 0 : serverIP.length;
        // Allocates 20 bytes for the five ints plus the IP bytes, so 20 for an error-only response
        // and 24 with an IPv4 address.
        ByteBuffer msgBuf = ByteBuffer.allocate(20 + ipLength);
        msgBuf.putInt(REDIRECT_MSGID);
        msgBuf.putInt(kind);
        msgBuf.putInt(errorCode.getIntCode());
        msgBuf.putInt(ipLength);
        if (serverIP != null) {
            msgBuf.put(serverIP);
        }
        msgBuf.putInt(serverPort);
        return msgBuf.array();
    }
}
