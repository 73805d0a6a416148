/*
 * Builds a trace-route reply from its request. It advances the next-address index by one and
 * appends the next address to the routed list. It also appends the current time in whole seconds
 * to the per-hop times.
 */
package com.nhncorp.mrs.controlvo;

import java.nio.ByteBuffer;

public class TraceRouteResVO extends BaseControlVO {

    private final TraceRouteReqVO reqVo;

    public TraceRouteResVO(TraceRouteReqVO reqVo) {
        this.reqVo = reqVo;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        int[] timeEachRouted = reqVo.getTimeEachRouted();
        int routedCount = reqVo.getBinformOfAddressesRouted().size() + 1;
        // The 36 fixed bytes are the message id, the 16-byte source and four ints. For example, 2
        // addresses still to route, 1 already routed and 1 time give 36 + 4 * 16 + 2 * 4 = 108
        // bytes.
        ByteBuffer msgBuf = ByteBuffer.allocate(36 + (reqVo.getBinformOfAddressesNeedToRoute().size() + routedCount) * 16
                + (timeEachRouted.length + 1) * 4);
        msgBuf.putInt(TRACEROUTE_MSGID);
        msgBuf.put(reqVo.getSourceAddress().toBytes());
        msgBuf.putInt(reqVo.getNextAddressIndex() + 1);
        msgBuf.putInt(reqVo.getBinformOfAddressesNeedToRoute().size());
        for (byte[] address : reqVo.getBinformOfAddressesNeedToRoute()) {
            msgBuf.put(address);
        }
        msgBuf.putInt(routedCount);
        for (byte[] address : reqVo.getBinformOfAddressesRouted()) {
            msgBuf.put(address);
        }
        msgBuf.put(reqVo.getNextAddress().toBytes());
        msgBuf.putInt(timeEachRouted.length + 1);
        for (int time : timeEachRouted) {
            msgBuf.putInt(time);
        }
        msgBuf.putInt((int) (System.currentTimeMillis() / 1000L));
        return msgBuf.array();
    }
}
