/*
 * Parses a received echo request of at least 12 bytes. It checks the message id, skips a 4-byte
 * field and reads the id from bytes 8 to 11. The raw bytes are kept for getBytesAsXDRFormat.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.nio.ByteBuffer;

public class EchoReqVO extends BaseControlVO {

    private final int id;
    private final byte[] xdrBytes;

    public EchoReqVO(byte[] xdrFromBytes) throws IllegalMRSObjectException {
        // The length is checked up front, so the three reads below cannot underflow.
        if (xdrFromBytes.length < 12) {
            throw new IllegalMRSObjectException("This XDR data is not Echo message. : message size");
        }
        ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);
        if (msgBuf.getInt() != ECHO_MSGID) {
            throw new IllegalMRSObjectException("This XDR data is not Echo message. : message id");
        }
        msgBuf.getInt();
        this.id = msgBuf.getInt();
        this.xdrBytes = xdrFromBytes;
    }

    public int getId() {
        return id;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        return xdrBytes;
    }
}
