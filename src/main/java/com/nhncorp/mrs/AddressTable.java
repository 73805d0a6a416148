package com.nhncorp.mrs;

import com.nhncorp.mrs.address.Address;
import com.nhncorp.mrs.address.AddressUtil;
import com.nhncorp.mrs.address.AnycastAddress;
import com.nhncorp.mrs.address.GroupAddress;
import com.nhncorp.mrs.address.MulticastAddress;
import com.nhncorp.mrs.address.UnicastAddress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Routing table mapping unicast addresses to sockets and group addresses to member unicasts.
 * Unicasts sharing idc, host and sequence are grouped under a representative whose last field is
 * 0. Additions and removals are queued for later update reports.
 */
class AddressTable {

    private final Log log = LogFactory.getLog(AddressTable.class);

    private final ConcurrentMap<UnicastAddress, MRSSocket> addressMap = new ConcurrentHashMap<UnicastAddress, MRSSocket>();
    private final ConcurrentMap<GroupAddress, Set<UnicastAddress>> groupAddressMap = new ConcurrentHashMap<GroupAddress, Set<UnicastAddress>>();
    private final ConcurrentMap<UnicastAddress, Set<UnicastAddress>> representativeAddressMap = new ConcurrentHashMap<UnicastAddress, Set<UnicastAddress>>();

    /**
     * Pending report queues, emptied by getAddressForNewUpdate and getAddressForDeleteUpdate.
     */
    private final List<Address> updateAddressForRegister = Collections.synchronizedList(new LinkedList<Address>());
    private final List<Address> updateAddressForUnRegister = Collections.synchronizedList(new LinkedList<Address>());
    
    /**
     * A live read-only view, so it shows later group changes.
     */
    private final Map<GroupAddress, Set<UnicastAddress>> unmodifiableGroupAddressMap = Collections.unmodifiableMap(groupAddressMap);

    /**
     * 단일 MRS Socket을 (UNICAST) Routing Table에 추가한다.
     * 
     * @param mrsSocket Routing Table에 추가할 MRS Socket
     */
    boolean add(MRSSocket mrsSocket) {
        boolean result = false;
        UnicastAddress address = mrsSocket.getAddress();
        // putIfAbsent means only one of two adds for the same address succeeds and reports it.
        if (addressMap.putIfAbsent(address,mrsSocket) == null) {
            registerToReport(address);
            result = true;
        } else if (log.isErrorEnabled()) {
            log.error("Equivalent UNICAST address exists in the routing table");
        }
        return result;
    }
    
    /**
     * 주어진 MRS Socket을 Routing Table에서 삭제한다. 그룹 주소를 가지고 있을 경우 {@linkplain #unsubscribeFromGroup(GroupAddress, MRSSocket)} 메소드를 이용하여 그룹에서 먼저 탈퇴한뒤 주소를 삭제한다.  
     * @param mrsSocket Routing Table에서 삭제할 MRSSocket
     */
    void delete(MRSSocket mrsSocket) {
    	UnicastAddress address = mrsSocket.getAddress();
        // Groups are left before the unicast entry is removed. A group emptied this way is dropped
        // and queued for unregister.
        for (GroupAddress grpAddr : groupAddressMap.keySet()) {
        	Set<UnicastAddress> addrSet = groupAddressMap.get(grpAddr);
        	
        	if (addrSet != null && addrSet.contains(address)) {
        		if (unsubscribeFromGroup(grpAddr, mrsSocket) == false) {
        			if (log.isErrorEnabled()) {
        				log.error("unsubscribe from Group("+grpAddr+") Failed.");
        			}
        		}
        	}
        }

        addressMap.remove(address);
        unregisterToReport(address);
    }
    
    /**
     * Routing Table에 있는 모든 MRSSocket을 삭제한다. 
     */
    void deleteAllSockets() {
        Collection<MRSSocket> allMRSSocket = addressMap.values();

        if (log.isDebugEnabled()) {
            log.debug(new StringBuilder().append(allMRSSocket.size()).append(" MRSSockets to delete").toString());
        }

        // values() is a live view of the concurrent map. delete removes entries during the loop,
        // which its iterator tolerates.
        for (MRSSocket mrsSocket : allMRSSocket) {
            delete(mrsSocket);
        }

        if (log.isDebugEnabled()) {
            log.debug("All MRSSockets DELETED");
        }
    }

    /**
     * 지정된 MRS Socket을 사용하여 그룹에 가입한다.
     * 
     * @param groupAddress 가입할 그룹 주소
     * @param mrsSocket    가입한 그룹에 포함될 MRS Socket
     */
    synchronized boolean subscribeToGroup(GroupAddress groupAddress, MRSSocket mrsSocket) {
        boolean result = true;
        if (groupAddress == null || mrsSocket == null) {
            if (log.isWarnEnabled()) {
                log.warn("NULL arguments provided for subscribeToGroup()");
            }
            result = false;
        } else {
            Set<UnicastAddress> unicastAddressSet;

            if (groupAddressMap.containsKey(groupAddress)) {

                unicastAddressSet = groupAddressMap.get(groupAddress);

            } else {

                unicastAddressSet = Collections.synchronizedSet(new HashSet<UnicastAddress>());
                // If another thread created the set first, its set is used. Only the creator
                // queues the group for register, so a new group is reported once.
                Set<UnicastAddress> addressSetInInvariable = groupAddressMap.putIfAbsent(groupAddress, unicastAddressSet);

                if (addressSetInInvariable != null) {
                    unicastAddressSet = addressSetInInvariable;
                } else {
                    registerToReport(groupAddress);
                }
            }

            // Subscribing twice leaves the set unchanged and still returns true.
            unicastAddressSet.add(mrsSocket.getAddress());
        }
        return result;
    }

    /**
     * 특정 그룹에서 탈퇴한다. 지정된 MRS Socket은 해당 그룹에 이미 가입되어 있어야 한다.
     * 
     * @param groupAddress 탈퇴할 그룹 주소
     * @param mrsSocket    그룹에서 탈퇴할 MRS Socket        
     * @return true if when unsubcribing was successful. Otherwise, false.
     */
    synchronized boolean unsubscribeFromGroup(GroupAddress groupAddress, MRSSocket mrsSocket) {
    	boolean result = false;
        if (groupAddress == null || mrsSocket == null) {
            if (log.isWarnEnabled()) {
                log.warn("[unsubscribeToGroup] Some passed arguments are NULL.");
            }
        } else if (!groupAddressMap.containsKey(groupAddress)) {
            if (log.isWarnEnabled()) {
                log.warn("Try to leave from the unregistered group (" + groupAddress + ")");
            }
        } else {
            Set<UnicastAddress> unicastAddressSet = groupAddressMap.get(groupAddress);
            // Returns true even if the socket was not a member. The group is dropped and queued
            // for unregister once it has no members.
            unicastAddressSet.remove(mrsSocket.getAddress());
            if (unicastAddressSet.size() == 0) {
                groupAddressMap.remove(groupAddress);
                unregisterToReport(groupAddress);
            }
            result = true;
        }
        return result;
    }

    /**
     * 주어진 어드레스와 동일한 MRS Socket을 Routing Table에서 탐색한다. Routing Table에 존재하지 않는 경우에는 빈 리스트를 반환한다.
     * MRS Socket의 수신겸용 여부에 관계 없이 조건을 만족하는 모든 MRS Socket을 검색한다.
     * @param address 검색할 어드레스
     * @return 주어진 어드레스와 일치하는 MRS Socket의 리스트
     */
    List<MRSSocket> find(Address address) {
        List<MRSSocket> allMRSSocket = new ArrayList<MRSSocket>();
        
        // A unicast hit is returned alone. Groups are looked up only when addressMap has no entry.
        MRSSocket socket = addressMap.get(address);
        
        if (socket != null) {
            allMRSSocket.add(socket);
        } else if (address instanceof GroupAddress && groupAddressMap.containsKey(address)) {
            // index is in [0, size), e.g. 0..2 for three members, and picks one member by
            // iteration order. A group that is neither multicast nor anycast yields an empty list.
            Random rand = new Random(System.currentTimeMillis());
            Set<UnicastAddress> members = groupAddressMap.get(address);
            if (members == null) {
                members = Collections.emptySet();
            }
            synchronized (members) {
                // Anycast의 경우 그룹 멤버 중 임의의 1개만 선택한다.
                int index = members.isEmpty() ? 0 : rand.nextInt(members.size());
                int position = 0;

                for (UnicastAddress addr : members) {
                    // A member with no addressMap entry adds null to the result.
                    MRSSocket socket1 = addressMap.get(addr);

                    if (address instanceof MulticastAddress) {
                        allMRSSocket.add(socket1);
                    }

                    if (address instanceof AnycastAddress) {
                        if (position == index) {
                            allMRSSocket.add(socket1);
                        }
                    }
                    position++;
                }
            }
        }

        return Collections.unmodifiableList(allMRSSocket);
    }

    /**
     * 주어진 어드레스와 동일한 MRS Socket을 Rouging Table에서 탐색한다. 이는 주어진 어드레스가 UNICAST 일 경우만을 상정한다. 
     * {@link #find(Address)} 메소드의 overloading 메소드로 MRS Internal에서만 사용된다.
     * @param address 검색할 어드레스
     * @return 주어진 어드레스와 일치하는 MRS Socket. Routing Table에 해당 어드레스를 가진 MRS Socket이 없을 경우에는 <code>null</code>을 반환한다.
     */
    MRSSocket find(UnicastAddress address) {
    	MRSSocket socket = null;
    	
        socket = addressMap.get(address);

        return socket;
    }

    /**
     * 주어진 MRS Socket으로부터 Primitive 타입인 Unicast Address에 해당하는 MRS Socket을 검색한다.
     * 
     * @return MRS Socket
     */
    MRSSocket getSocketByUnicastAddress(UnicastAddress address) {
    	MRSSocket result  = addressMap.get(address);

        return result;
    }

    /**
     * SendQueue로부터 뽑아낸 수신 대상 어드레스로부터 MRS Internal 에서 처리할 수 있는지 여부를 점검한다. 거부하는 경우는 다음의 두 가지이다.
     * <ol>
     *     <li>주어진 Address 인스턴스가 완전히 초기화되지 않았을 경우,</li>
     *     <li>해당 Address를 가진 MRS Socket이 현재 생성되어 있지 않은 경우 (Group Address의 경우, 해당 Address로 된 그룹이 없을 경우를 의미)</li>
     * </ol>
     * 
     * @param address 수신 대상 어드레스
     * @return 현재 프로세스에서 바로 처리할 수 있으면 true, 그렇지 않으면 false
     */
    public boolean isLocalDeliverable(Address address) throws IllegalArgumentException {
    	boolean isLocalDeliverable = true;

    	if (address == null) {
    		if (log.isWarnEnabled()) {
                log.warn("passed address reference is NULL.");
            }
    		throw new IllegalArgumentException("Address instance is not created.");
    	}
    	
    	// A unicast counts only with a live socket, and a group only while it has members, because
    	// empty groups are removed.
    	if (addressMap.containsKey(address) || (address instanceof GroupAddress && groupAddressMap.containsKey(address))) {
            isLocalDeliverable = true;
        } else {
        	isLocalDeliverable = false;
        }

        return isLocalDeliverable;
    }

    /**
     * All unicasts with the same idc, host and sequence share one representative with last field
     * 0L. It is queued for register only when its first member arrives, e.g. two sockets differing
     * only in that field give one report.
     */
    private synchronized void registerToReport(UnicastAddress address) {
        UnicastAddress representAddress = null;
        
        try {
        	representAddress = AddressUtil.createUnicastAddress(address.getIdcId(),address.getHostID(),address.getSequenceNo(), 0L);
        } catch (IllegalMRSObjectException e) {
        	if (log.isErrorEnabled()) {
                log.error("Incorrect UnicastAddress: " + address);
            }
			// An address that fails this is neither tracked nor reported.
			return;
		}

        if (representativeAddressMap.containsKey(representAddress)) {
            Set<UnicastAddress> setOfAddresses = representativeAddressMap.get(representAddress);
            setOfAddresses.add(address);
        } else {
            Set<UnicastAddress> setOfAddresses = Collections.synchronizedSet(new HashSet<UnicastAddress>());
            Set<UnicastAddress> registeredAddressSet = representativeAddressMap.putIfAbsent(representAddress, setOfAddresses);
            if (registeredAddressSet == null) {
                setOfAddresses.add(address);
                updateAddressForRegister.add(representAddress);
            } else {
                registeredAddressSet.add(address);
            }
        }
    }

    private void registerToReport(GroupAddress address) {
        updateAddressForRegister.add(address);
    }

    /**
     * The representative is queued for unregister only when its last member leaves.
     */
    private synchronized void unregisterToReport(UnicastAddress address) {
        UnicastAddress representAddress = null;
        try {
        	representAddress = AddressUtil.createUnicastAddress(address.getIdcId(),address.getHostID(),address.getSequenceNo(), 0L);
		} catch (IllegalMRSObjectException e) {
			if (log.isErrorEnabled()) {
				log.error("Incorrect UnicastAddress: " + address);
			}
		}

        Set<UnicastAddress> registeredAddressSet = representativeAddressMap.get(representAddress);

        if (registeredAddressSet != null) {
            registeredAddressSet.remove(address);
            if (registeredAddressSet.size() == 0) {
                representativeAddressMap.remove(representAddress);
                updateAddressForUnRegister.add(representAddress);
            }
        } else {
            if (log.isErrorEnabled()) {
                log.error("Oops, unregisterToReport seems to have some bug. -.-");
            }
        }
    }

    private void unregisterToReport(GroupAddress address) {
        updateAddressForUnRegister.add(address);
    }

    /**
     * For hello and reconnect messages: every group plus every representative, never the
     * individual unicasts behind them.
     */
    List<Address> getRepresentAddressToReport() {
        List<Address> reportAddressList = new LinkedList<Address>();
        reportAddressList.addAll(groupAddressMap.keySet());
        reportAddressList.addAll(representativeAddressMap.keySet());

        return reportAddressList;
    }

    List<UnicastAddress> getAllUnicastAddress() {
        List<UnicastAddress> allUnicast = new ArrayList<UnicastAddress>(addressMap.keySet());
        return Collections.unmodifiableList(allUnicast);
    }

    Map<GroupAddress, Set<UnicastAddress>> getGroupAddressMap() {
        return unmodifiableGroupAddressMap;
    }

    /**
     * Copies and then clears the queue, so the next call returns only entries queued after this
     * one.
     */
    synchronized List<Address> getAddressForNewUpdate() {
        List<Address> returnObject = new ArrayList<Address>(updateAddressForRegister);
        updateAddressForRegister.clear();
        return Collections.unmodifiableList(returnObject);
    }

    synchronized List<Address> getAddressForDeleteUpdate() {
        List<Address> returnObject = new ArrayList<Address>(updateAddressForUnRegister);
        updateAddressForUnRegister.clear();
        return Collections.unmodifiableList(returnObject);
    }
}
