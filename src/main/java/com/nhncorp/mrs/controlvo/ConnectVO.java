/*
 * Connect control message in big-endian form. It has seven 4-byte fields (message id, kind, error
 * code, area id, hello interval, dead interval, option count), followed by 10-byte options made of
 * a 2-byte key and an 8-byte value. One constructor builds an outgoing request with zeroed fields
 * and the given options. The other parses received bytes and rejects a wrong id or short data with
 * IllegalMRSObjectException.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class ConnectVO extends BaseControlVO {

    private final int kind;
    private final ErrorCode errorCode;
    private final int areaId;
    private final int helloInterval;
    private final int deadInterval;
    private final Map<Short, Long> optionMap;

    public ConnectVO(Map<Short, Long> optionMap) {
        this.kind = REQUEST;
        this.errorCode = ErrorCode.ERROR_NONE;
        this.areaId = 0;
        this.helloInterval = 0;
        this.deadInterval = 0;
        // The map is stored as given, not copied, so later changes to it appear in the serialized
        // bytes.
        this.optionMap = optionMap;
    }

    public ConnectVO(byte[] xdrFromBytes) throws IllegalMRSObjectException {
        try {
            ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);
            if (msgBuf.getInt() != CONNECT_MSGID) {
                throw new IllegalMRSObjectException("This XDR data is not Connect message. : message id");
            }
            this.kind = msgBuf.getInt();
            this.errorCode = getErrorCode(msgBuf.getInt());
            this.areaId = msgBuf.getInt();
            this.helloInterval = msgBuf.getInt();
            this.deadInterval = msgBuf.getInt();
            int optionCount = msgBuf.getInt();
            // Rejects counts that cannot fit before reading any option. For example, a 48-byte
            // message has 20 bytes left after the 28-byte header, so at most 2 options are
            // accepted.
            if (optionCount < 0 || optionCount > msgBuf.remaining() / 10) {
                throw new IllegalMRSObjectException("Connect msg, number of options does not match message size");
            }
            this.optionMap = new HashMap<Short, Long>();
            for (int i = 0; i < optionCount; i++) {
                // A repeated key overwrites the earlier value, so the map can end up smaller than
                // the count.
                optionMap.put(msgBuf.getShort(), msgBuf.getLong());
            }
        } catch (BufferUnderflowException e) {
            throw new IllegalMRSObjectException("This XDR data is not Connect message. : message size");
        }
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getHelloInterval() {
        return helloInterval;
    }

    public int getDeadInterval() {
        return deadInterval;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        // Allocates 28 header bytes plus 10 per option. Options follow the map's iteration order,
        // which for a parsed HashMap need not match the received order.
        ByteBuffer msgBuf = ByteBuffer.allocate(28 + optionMap.size() * 10);
        msgBuf.putInt(CONNECT_MSGID);
        msgBuf.putInt(kind);
        msgBuf.putInt(errorCode.getIntCode());
        msgBuf.putInt(areaId);
        msgBuf.putInt(helloInterval);
        msgBuf.putInt(deadInterval);
        msgBuf.putInt(optionMap.size());
        for (Map.Entry<Short, Long> option : optionMap.entrySet()) {
            msgBuf.putShort(option.getKey());
            msgBuf.putLong(option.getValue());
        }
        return msgBuf.array();
    }
}
