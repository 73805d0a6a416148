/*
 * Builds an update request that registers or unregisters a list of addresses. It writes the
 * message id, request kind, operation and count, then 16 bytes per address.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.address.Address;

import java.nio.ByteBuffer;
import java.util.List;

public class UpdateVO extends BaseControlVO {

    public enum UPDATEOPERATION {
        REGISTER, UNREGISTER
    }

    private final UPDATEOPERATION operation;
    private final List<Address> addressList;

    public UpdateVO(UPDATEOPERATION operation, List<Address> addressList) {
        this.operation = operation;
        this.addressList = addressList;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        ByteBuffer msgBuf = ByteBuffer.allocate(16 + addressList.size() * 16);
        msgBuf.putInt(UPDATE_MSGID);
        msgBuf.putInt(REQUEST);
        // The wire code is the ordinal plus one, so REGISTER sends 1 and UNREGISTER sends 2.
        // Reordering the enum changes the values sent.
        msgBuf.putInt(operation.ordinal() + 1);
        msgBuf.putInt(addressList.size());
        for (Address address : addressList) {
            msgBuf.put(address.toBytes());
        }
        return msgBuf.array();
    }
}
