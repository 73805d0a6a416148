/*
 * Builds a routing query answer in big-endian form with 16-byte addresses. It writes the message
 * id, the response kind and the query id, then the unicast address count and addresses. Next come
 * the group count and, for each group, its address, its member count and its members.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.address.GroupAddress;
import com.nhncorp.mrs.address.UnicastAddress;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QueryRoutingResVO extends BaseControlVO {

    private final int id;
    private final List<UnicastAddress> unicastAddressList;
    private final Map<GroupAddress, Set<UnicastAddress>> groupAddressMap;

    public QueryRoutingResVO(int id, List<UnicastAddress> unicastAddressList,
            Map<GroupAddress, Set<UnicastAddress>> groupAddressMap) {
        this.id = id;
        this.unicastAddressList = unicastAddressList;
        this.groupAddressMap = groupAddressMap;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        // The 20 fixed bytes are five ints. Each group adds 16 bytes for its address, 4 for its
        // count and 16 per member. Two unicast addresses and one group of three members give 20 +
        // 32 + 20 + 48 = 120 bytes.
        int length = 20 + unicastAddressList.size() * 16;
        for (Set<UnicastAddress> members : groupAddressMap.values()) {
            length += 20 + members.size() * 16;
        }
        ByteBuffer msgBuf = ByteBuffer.allocate(length);
        msgBuf.putInt(QUERYROUTINGANS_MSGID);
        msgBuf.putInt(RESPONSE);
        msgBuf.putInt(id);
        msgBuf.putInt(unicastAddressList.size());
        for (UnicastAddress address : unicastAddressList) {
            msgBuf.put(address.toBytes());
        }
        msgBuf.putInt(groupAddressMap.size());
        for (Map.Entry<GroupAddress, Set<UnicastAddress>> group : groupAddressMap.entrySet()) {
            msgBuf.put(group.getKey().toBytes());
            msgBuf.putInt(group.getValue().size());
            for (UnicastAddress address : group.getValue()) {
                msgBuf.put(address.toBytes());
            }
        }
        return msgBuf.array();
    }
}
