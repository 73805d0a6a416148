/*
 * Read-only view of a received message: its source and destination addresses and its bytes.
 */
package com.nhncorp.mrs.callback;

import com.nhncorp.mrs.address.Address;

public interface MRSOnReceivedContext {

    Address getSourceAddress();

    Address getDestinationAddress();

    byte[] getMessage();
}
