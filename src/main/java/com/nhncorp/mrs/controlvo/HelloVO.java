/*
 * Builds a hello request: message id, request kind and address count, followed by each address's
 * bytes.
 */
package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.address.Address;

import java.nio.ByteBuffer;
import java.util.List;

public class HelloVO extends BaseControlVO {

    private final List<Address> addressList;

    public HelloVO(List<Address> addressList) {
        this.addressList = addressList;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        // Sized at 16 bytes per address, the size of makeBinaryFormAddress's output. A longer
        // toBytes result would overflow the buffer.
        ByteBuffer msgBuf = ByteBuffer.allocate(12 + addressList.size() * 16);
        msgBuf.putInt(HELLO_MSGID);
        msgBuf.putInt(REQUEST);
        msgBuf.putInt(addressList.size());
        for (Address address : addressList) {
            msgBuf.put(address.toBytes());
        }
        return msgBuf.array();
    }
}
