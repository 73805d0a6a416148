package com.nhncorp.mrs.address;

import com.nhncorp.mrs.IllegalMRSObjectException;

import java.net.InetAddress;

/**
 * This is unicast address 
 * When you send a message with this address, the message only is received by a host which this address points
 */
public final class UnicastAddress extends Address {
	/**
	 * cached binary form of this address
	 */
	byte[] byteFormat = null;

	/**
	 * constructor for MRS Unicast address
	 * <p>extract unicast address information from given data
	 * 
	 * @param idcId IDC ID
	 * @param inetAddress IP address
	 * @param sequence SocketID or SessionID
	 * @param instance InstanceID
	 * @throws IllegalMRSObjectException
	 * 		when sequence or instance ID is out of range
	 */
	UnicastAddress(int idcId, InetAddress inetAddress, int sequence, long instance) throws IllegalMRSObjectException {
		super(idcId);

		// Sequence must fit 16 bits (0..65535) and instance must fit unsigned 32 bits
		// (0..4294967295). inetAddress is not checked.
		if (sequence >= 0 && sequence <= 65535) {
			if (instance >= 0 && instance <= 4294967295L) {
				this.inetAddress = inetAddress;
				this.sequenceNo = sequence;
				this.instanceNo = instance;
			} else {
				if (log.isErrorEnabled()) {
					log.error("instanceID out-of-range: " + instance);
				}

				throw new IllegalMRSObjectException("instanceID out-of-range");
			}
		} else {
			if (log.isErrorEnabled()) {
				log.error("sequenceID out-of-range: " + sequence);
			}

			throw new IllegalMRSObjectException("sequenceID out-of-range");
		}
	}

	/**
	 * host id - IP Address
	 */
	private final InetAddress inetAddress;
	/**
	 * instance ID
	 */
	private final long instanceNo;
	/**
	 * Sequence ID
	 */
	private final int sequenceNo;

	public long getInstanceNo() {
		return this.instanceNo;
	}

	public int getSequenceNo() {
		return this.sequenceNo;
	}

	public InetAddress getHostID() {
		return this.inetAddress;
	}

	/**
	 * return binary form of MRS Address
	 * 
	 *
	 * @return byte array that has 16bytes size
	 */
	public byte[] toBytes() {
		byte[] binForm = null;

		if (this.byteFormat != null) {
			binForm = byteFormat;
		} else {
			//region create int format IP address

			byte[] ipAddr = inetAddress.getAddress();

			int intFormIPAddress = ((ipAddr[3] & 0xFF) << 24) | ((ipAddr[2] & 0xFF) << 16) | ((ipAddr[1] & 0xFF) << 8) | (ipAddr[0] & 0xFF);

			//endregion create int format IP address

			binForm = makeBinaryFormAddress(1, intFormIPAddress, sequenceNo, instanceNo);

			// The lock covers only the store. Concurrent callers may each build the same bytes.
			synchronized (this) {//minimal lock
				if (binForm != null) {
					this.byteFormat = binForm;
				}
			}
		}

		return binForm;
	}

	/**
	 * hashCode for easy comparison
	 */
	private volatile int hashCode = 0;

	/**
	 * calculate hashcode based on IDC ID, IP Address, Instance ID and Sequence ID
	 */
	void calchashcode() {
		long result = 17;

		// The IDC ID is part of the hash, so setIDCid must recompute it.
		result = 37 * result + getIdcId();
		result = 37 * result + inetAddress.hashCode();
		result = 37 * result + sequenceNo;

		hashCode = (int) (37 * result + instanceNo);
	}

	/**
	 * return hashCode for fast comparison of two objects
	 * 
	 * @return The hash code of the instance
	 */
	public int hashCode() {
		// 0 marks "not yet computed". A true hash of 0 is recomputed on each call.
		if (hashCode == 0) {
			calchashcode();
		}

		return hashCode;
	}

	/**
	 * equals method to compare two unicast addresses
	 * 
	 * @param obj object to compare
	 * @return true if two unicast addresses are same
	 */
	public boolean equals(Object obj) {
		boolean result = false;

		if (obj != null && obj.getClass() == this.getClass()) {
			UnicastAddress uniCastAddr = (UnicastAddress) obj;
			if (uniCastAddr.getIdcId() == this.getIdcId() && uniCastAddr.getSequenceNo() == this.sequenceNo && uniCastAddr.getInstanceNo() == this.instanceNo) {
				result = uniCastAddr.getHostID().equals(this.inetAddress);
			}
		}

		return result;
	}

	/**
	 * return string form of unicast address
	 * 
	 * @return string form of unicast address
	 */
	public String toString() {
		StringBuilder stringAddressBuilder = new StringBuilder(128);

		stringAddressBuilder.append("U:");
		stringAddressBuilder.append(this.getIdcId());
		stringAddressBuilder.append(":");
		stringAddressBuilder.append(inetAddress.getHostAddress());
		stringAddressBuilder.append(":");
		stringAddressBuilder.append(this.getSequenceNo());
		stringAddressBuilder.append(":");
		stringAddressBuilder.append(this.getInstanceNo());
		// The trailing ":0" is a sixth token that the parser ignores; unicast needs only five.
		stringAddressBuilder.append(":0");

		return stringAddressBuilder.toString();
	}

	/**
	 * Update IDC ID with assigned value and regenerate hashCode
	 */
	public void setIDCid(int newIDCid) {
		// The hash is recomputed directly, since the lazy check in hashCode would keep the old
		// nonzero value.
		this.idcId = newIDCid;
		calchashcode();
	}
}
