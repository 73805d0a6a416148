package com.nhncorp.mrs.controlvo;

import com.nhncorp.mrs.IllegalMRSObjectException;
import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.AddressUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only view of a TraceRoute request. All ints are big-endian: message id (4), source address
 * (16), next address index (4), destination count (4), destinations (16 each), routed count (4),
 * routed addresses (16 each), time stamp count (4), then time stamps (4 each).
 */
public class TraceRouteReqVO extends BaseControlVO {

    private final Address sourceAddress;
    private final int nextAddressIndex;
    private final List<byte[]> binformOfAddressesNeedToRoute;
    private final List<byte[]> binformOfAddressesRouted;
    private int[] timeEachRouted;
    private final Address nextAddress;
    private final byte[] xdrBytes;

    /**
     * packet structure
     * 
     * @param xdrFromBytes : XDR bytes to transform to this class
     * @throws IllegalMRSObjectException
     */
    public TraceRouteReqVO(byte xdrFromBytes[]) throws IllegalMRSObjectException {

    	// check whole message size is at least 0x24
    	if (xdrFromBytes.length < 0x24) {
    		// 0x24 is 36 bytes, the size with all three lists empty: id 4, source 16, next index
    		// 4, and three counts of 4.
    		throw new IllegalMRSObjectException("This XDR data is not TraceRoute message. : message size");
    	} 
    	
    	ByteBuffer msgBuf = ByteBuffer.wrap(xdrFromBytes);

    	// check message type
	    int checkMessageID = msgBuf.getInt();
	    if (checkMessageID != TRACEROUTE_MSGID) {
	    	throw new IllegalMRSObjectException("This XDR data is not Connect message. : message id");
	    }
	    
        byte[] byteFormOfAddress = new byte[16];
        msgBuf.get(byteFormOfAddress);
        this.sourceAddress = AddressUtil.createAddress(byteFormOfAddress);

        // next Address index
        this.nextAddressIndex = msgBuf.getInt();
        
        // # of destination address
        int targetToRouteAddrSize = msgBuf.getInt();

        // remaining bytes must hold the destination addresses and the two following counts
        if (targetToRouteAddrSize < 0 || targetToRouteAddrSize > (msgBuf.remaining() - 8) / 16) {
        	// The count is compared with the remaining bytes divided by 16 rather than multiplied,
        	// so a huge count cannot overflow. It is also rejected before any list is sized from
        	// it. For example, a 52-byte message leaves 24 bytes here, which allows (24 - 8) / 16
        	// = 1 destination.
        	throw new IllegalMRSObjectException("TraceRoute msg, number of destination addresses does not match message size");
        }
        
        // nextAddress is picked from the destination list by this index at the end, so the index
        // must lie inside the list. This also rejects a message with no destinations.
        if (nextAddressIndex < 0 || nextAddressIndex >= targetToRouteAddrSize) {
        	throw new IllegalMRSObjectException("TraceRoute msg, next Address index is bigger than whole number of records");
        }

        // destination address list
        List<byte[]> needToRoute = new ArrayList<byte[]>(targetToRouteAddrSize);
        for (int i = 0; i < targetToRouteAddrSize; i++) {
            byte[] binFormAddr = new byte[16];
            msgBuf.get(binFormAddr);
            needToRoute.add(binFormAddr);
        }
        // Read-only view, but the byte arrays inside are the ones filled above.
        this.binformOfAddressesNeedToRoute = Collections.unmodifiableList(needToRoute);

        // number of record which is already routed
        int numberofRouted = msgBuf.getInt();

        // remaining bytes must hold the routed addresses and the time stamp count
        if (numberofRouted < 0 || numberofRouted > (msgBuf.remaining() - 4) / 16) {
        	// Same check as for destinations; the 4 reserved bytes hold the time stamp count.
        	throw new IllegalMRSObjectException("TraceRoute msg, number of routed addresses does not match message size");
        }

        // routed address list
        List<byte[]> routedList = new ArrayList<byte[]>(numberofRouted);
        for (int i = 0; i < numberofRouted; i++) {
            byte[] binFormAddr = new byte[16];
            msgBuf.get(binFormAddr);
            routedList.add(binFormAddr);
        }
        this.binformOfAddressesRouted = Collections.unmodifiableList(routedList);

        // # of existing time stamps
        int allTimeStaps = msgBuf.getInt();

        // Each time stamp needs 4 bytes. Bytes left over after the time stamps are not rejected.
        if (allTimeStaps < 0 || allTimeStaps > msgBuf.remaining() / 4) {
        	throw new IllegalMRSObjectException("TraceRoute msg, number of time stamps does not match message size");
        }

        // time stamps list
        int[] timestamps = new int[allTimeStaps];
        for (int i = 0; i < allTimeStaps; i++) {
        	int tstamps = msgBuf.getInt();
            timestamps[i] = tstamps;
        }
        this.timeEachRouted = timestamps.clone();
        
        // Done last, after every count has passed its bounds check.
        this.nextAddress = AddressUtil.createAddress(binformOfAddressesNeedToRoute.get(nextAddressIndex));
        // The given array is kept as is and getBytesAsXDRFormat returns it, so callers must not
        // change it afterwards.
        this.xdrBytes = xdrFromBytes;
    }

    /**
     * Returns Destination Address to get routed at next.
     * @return next routing Address.
     */
    public Address getNextAddress() {
        return nextAddress;
    }

    /**
     * Returns Source Address of this message.
     * @return Source Address.
     */
    public Address getSourceAddress() {
        return sourceAddress;
    }

    @Override
    public byte[] getBytesAsXDRFormat() {
        return xdrBytes;
    }
    
    /**
     * get destination address list which need to routed with TraceRoute
     * 
     * @return
     */
    public List<byte[]> getBinformOfAddressesNeedToRoute() {
        return binformOfAddressesNeedToRoute;
    }
    
    /**
     * 
     * @return
     */
    public List<byte[]> getBinformOfAddressesRouted() {
    	return binformOfAddressesRouted;
    }

	public int[] getTimeEachRouted() {
		return timeEachRouted;
	}

	/**
	 * get next destination address index of traceroute
	 * 
	 * @return
	 */
	public int getNextAddressIndex() {
		return nextAddressIndex;
	}

}
