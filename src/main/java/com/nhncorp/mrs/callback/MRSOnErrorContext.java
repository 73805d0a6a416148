/*
 * Read-only view of an error: the MRSError and the destination address involved.
 */
package com.nhncorp.mrs.callback;

import com.nhncorp.mrs.MRSError;
import com.nhncorp.mrs.address.Address;

public interface MRSOnErrorContext {

    MRSError getError();

    Address getDestinationAddress();
}
