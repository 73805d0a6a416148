/*
 * Read-only view of a failed delivery: the destination address and the message bytes.
 */
package com.nhncorp.mrs.callback;

import com.nhncorp.mrs.address.Address;

public interface MRSOnDeliverFailContext {

    Address getDestinationAddress();

    byte[] getMessage();
}
