/*
 * Callback contract through which an MRSSocket reports received messages, failed deliveries and
 * errors, each with the addresses involved.
 */
package com.nhncorp.mrs;

import com.nhncorp.mrs.address.Address;

public interface CallbackHandler {

    void onReceived(MRSSocket mrsSocket, Address source, Address destination, byte[] message);

    void onDeliverFail(MRSSocket mrsSocket, Address destination, byte[] message);

    void onError(MRSSocket mrsSocket, Address destination, MRSError error);
}
