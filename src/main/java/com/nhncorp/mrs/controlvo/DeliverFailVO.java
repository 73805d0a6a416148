/*
 * Parses a DeliverFail message: a 4-byte id that must match, two 4-byte fields that are skipped, a
 * 16-byte source address, a 16-byte destination address, a 4-byte body length and the body. At
 * least 48 bytes are therefore needed. The original bytes are kept and returned unchanged by
 * getBytesAsXDRFormat.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;
import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.AddressUtil;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class DeliverFailVO extends BaseControlVO {

    private final Address source;
    private final Address destination;
    private final byte[] body;
    private final byte[] xdrBytes;

    public DeliverFailVO(byte[] xdrFromBytes) throws IllegalMRSObjectException {
        try {
            ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);
            if (msgBuf.getInt() != DELIVERFAIL_MSGID) {
                throw new IllegalMRSObjectException("This XDR data is not DeliverFail message. : message id");
            }
            msgBuf.getInt();
            msgBuf.getInt();
            byte[] byteFormOfAddress = new byte[16];
            msgBuf.get(byteFormOfAddress);
            this.source = AddressUtil.createAddress(byteFormOfAddress);
            // The same 16-byte array is refilled for the destination after the source address was
            // built from it.
            msgBuf.get(byteFormOfAddress);
            this.destination = AddressUtil.createAddress(byteFormOfAddress);
            int bodyLength = msgBuf.getInt();
            // A length beyond what remains is rejected before allocating. Any bytes after the body
            // are ignored.
            if (bodyLength < 0 || bodyLength > msgBuf.remaining()) {
                throw new IllegalMRSObjectException("DeliverFail msg, body length does not match message size");
            }
            this.body = new byte[bodyLength];
            msgBuf.get(body);
            this.xdrBytes = xdrFromBytes;
        } catch (BufferUnderflowException e) {
            throw new IllegalMRSObjectException("This XDR data is not DeliverFail message. : message size");
        }
    }

    public Address getSource() {
        return source;
    }

    public Address getDestination() {
        return destination;
    }

    /**
     * Returns the internal array, not a copy.
     */
    public byte[] getBody() {
        return body;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        return xdrBytes;
    }
}
