/*
 * Builds a 12-byte echo response: the echo message id, the response kind and the id of the request
 * being answered.
 */
package com.nhncorp.mrs.controlvo;

import java.nio.ByteBuffer;

public class EchoResVO extends BaseControlVO {

    private final int id;

    public EchoResVO(int id) {
        this.id = id;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        ByteBuffer msgBuf = ByteBuffer.allocate(12);
        msgBuf.putInt(ECHO_MSGID);
        msgBuf.putInt(RESPONSE);
        msgBuf.putInt(id);
        return msgBuf.array();
    }
}
