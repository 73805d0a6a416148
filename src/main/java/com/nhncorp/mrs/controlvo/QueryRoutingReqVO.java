/*
 * Parses a received routing query of at least 12 bytes: a matching message id, a skipped 4-byte
 * field and the query id returned by getId. The raw bytes are kept and returned unchanged when
 * serialized.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.nio.ByteBuffer;

public class QueryRoutingReqVO extends BaseControlVO {

    private final int id;
    private final byte[] xdrBytes;

    public QueryRoutingReqVO(byte[] xdrFromBytes) throws IllegalMRSObjectException {
        // Checking the length here covers all three reads, so no underflow handling is needed
        // below.
        if (xdrFromBytes.length < 12) {
            throw new IllegalMRSObjectException("This XDR data is not QueryRouting message. : message size");
        }
        ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);
        if (msgBuf.getInt() != QUERYROUTINGREQ_MSGID) {
            throw new IllegalMRSObjectException("This XDR data is not QueryRouting message. : message id");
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
