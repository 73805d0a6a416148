/*
 * Disconnect control message: id, kind, error code and a length-prefixed UTF-8 reason, all
 * big-endian. The two-argument constructor builds an outgoing request. The byte constructor parses
 * a received message and turns wrong ids, bad lengths or short data into
 * IllegalMRSObjectException.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class DisconnectVO extends BaseControlVO {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final int kind;
    private final ErrorCode errorCode;
    private final String reason;

    public DisconnectVO(ErrorCode errorCode, String reason) {
        this.kind = REQUEST;
        this.errorCode = errorCode;
        this.reason = reason;
    }

    public DisconnectVO(byte[] xdrFromBytes) throws IllegalMRSObjectException {
        try {
            ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);
            if (msgBuf.getInt() != DISCONNECT_MSGID) {
                throw new IllegalMRSObjectException("This XDR data is not Disconnect message. : message id");
            }
            this.kind = msgBuf.getInt();
            this.errorCode = getErrorCode(msgBuf.getInt());
            int reasonLength = msgBuf.getInt();
            // The length is checked before allocating, so a negative or oversized value from the
            // wire cannot cause a large allocation or a read past the end.
            if (reasonLength < 0 || reasonLength > msgBuf.remaining()) {
                throw new IllegalMRSObjectException("Disconnect msg, reason length does not match message size");
            }
            byte[] reasonBytes = new byte[reasonLength];
            msgBuf.get(reasonBytes);
            this.reason = new String(reasonBytes, UTF8);
        } catch (BufferUnderflowException e) {
            throw new IllegalMRSObjectException("This XDR data is not Disconnect message. : message size");
        }
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        byte[] reasonBytes = reason.getBytes(UTF8);
        // Allocates 16 header bytes plus the encoded reason, so a reason of "bye" gives 19 bytes.
        // A null reason makes this throw NullPointerException.
        ByteBuffer msgBuf = ByteBuffer.allocate(16 + reasonBytes.length);
        msgBuf.putInt(DISCONNECT_MSGID);
        msgBuf.putInt(kind);
        msgBuf.putInt(errorCode.getIntCode());
        msgBuf.putInt(reasonBytes.length);
        msgBuf.put(reasonBytes);
        return msgBuf.array();
    }
}
