/*
 * Holds the list of server addresses together with fixed connection and reconnection values.
 * isValid becomes true once at least one address has been added. GetRandAddrList hands out a
 * shuffled copy of the list without the addresses the caller wants skipped.
 */
package com.nhncorp.mrs.config;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MRSConfig implements MRSConfigure {

    private final List<InetSocketAddress> socketAddressList = new ArrayList<InetSocketAddress>();

    public synchronized void addSocketAddress(InetSocketAddress socketAddress) {
        socketAddressList.add(socketAddress);
    }

    public synchronized boolean isValid() {
        return !socketAddressList.isEmpty();
    }

    public InetSocketAddress getPrimarySocketAddress() {
        return null;
    }

    /**
     * Works on a copy, so the caller may change the result freely. Removal uses equals, so every
     * stored occurrence of an excluded address is dropped, and a null exclusion list removes
     * nothing.
     */
    public synchronized ArrayList<InetSocketAddress> GetRandAddrList(ArrayList<InetSocketAddress> exceptList) {
        ArrayList<InetSocketAddress> randList = new ArrayList<InetSocketAddress>(socketAddressList);
        if (exceptList != null) {
            randList.removeAll(exceptList);
        }
        Collections.shuffle(randList);
        return randList;
    }

    public int getOrdered() {
        return 0;
    }

    public int getNoDelay() {
        return 1;
    }

    public int getConnectionTimeOut() {
        return 5000;
    }

    public int getMaxReconnectionTry() {
        return 3;
    }

    public long getReconnectTerm() {
        return 1000L;
    }
}
