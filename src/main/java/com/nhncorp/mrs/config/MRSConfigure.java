/*
 * Settings contract implemented by MRSConfig: validity, a primary address, shuffled address lists
 * with exclusions, and numeric connection and reconnection values.
 */
package com.nhncorp.mrs.config;

import java.net.InetSocketAddress;
import java.util.ArrayList;

public interface MRSConfigure {

    boolean isValid();

    InetSocketAddress getPrimarySocketAddress();

    ArrayList<InetSocketAddress> GetRandAddrList(ArrayList<InetSocketAddress> exceptList);

    int getOrdered();

    int getNoDelay();

    int getConnectionTimeOut();

    int getMaxReconnectionTry();

    long getReconnectTerm();
}
