package com.nhncorp.mrs.address;

import com.nhncorp.mrs.IllegalMRSObjectException;

/**
 * class for multicast address
 * This object contains IDC ID and group ID
 * IDC ID is for identifying IDC and group ID is for grouping hosts to one MRS Address
 * When you send a message with this address, the message is to every member of group that has this address
 */
public final class MulticastAddress extends GroupAddress {
	/**
	 * cached binary form of this address
	 */
	byte[] byteFormat = null;

	/**
	 * constructor for multicast addres
	 * 
	 * @param idcID identifier for idc
	 * @param groupNo Group ID. Groups of hosts are identified by this value.
	 * @exception IllegalMRSObjectException field does not fit allocated bits for it
	 */
	protected MulticastAddress(int idcID, long groupNo) throws IllegalMRSObjectException {
		super(idcID, groupNo);

		// The hash is fixed at construction. Any change to the IDC ID must go through setIDCid so
		// the hash follows.
		calchashcode();
	}

	/**
	 * cached hash code
	 */
	private int hashCode;

	/**
	 * calculate hashcode based on IDC ID and Group ID
	 */
	void calchashcode() {
		// Same formula as the anycast form. For example, IDC 0 and group 7 give 629*37+7 = 23280.
		long result = 17;

		result = 37 * result + idcId;
		result = 37 * result + groupNo;

		hashCode = (int) result;
	}

	/**
	 * Update IDC ID with assigned value and regenerate hashCode
	 * 
	 * @param newIDCid new IDC ID of MRS Address
	 */
	public void setIDCid(int newIDCid) {
		this.idcId = newIDCid;
		calchashcode();
	}

	/**
	 * return binary form of MRS Address
	 * 
	 * @return return byte array whose size is 16
	 */
	public byte[] toBytes() {
		byte[] binForm = null;

		// The cached array is returned itself, so a caller writing into it changes it for every
		// later call.
		if (this.byteFormat != null) {
			binForm = byteFormat;
		} else {
			// Cast type 2; the sequence and instance fields are zero for group addresses.
			binForm = makeBinaryFormAddress(2, this.groupNo, 0, 0L);

			synchronized (this) {
				if (binForm != null) {
					this.byteFormat = binForm;
				}
			}
		}

		return binForm;
	}

	/**
	 * equals method to compare two objects
	 * 
	 * @param obj object to compare
	 * @return true if idc id and group id are same
	 */
	public boolean equals(Object obj) {
		boolean result = false;

		// getClass rather than instanceof, so only another MulticastAddress can match.
		if (obj != null && obj.getClass() == MulticastAddress.class) {
			MulticastAddress argAddress = (MulticastAddress) obj;
			if (argAddress.getIdcId() == this.getIdcId() && argAddress.getGroupId() == this.getGroupId()) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * hashCode method to compare two objects
	 * 
	 * @return The hash code of the instance
	 */
	public int hashCode() {
		return this.hashCode;
	}

	/**
	 * return string form of MRS address
	 * 
	 * @return string form of MRS address
	 */
	public String toString() {
		StringBuilder stringAddressBuilder = new StringBuilder(40);

		stringAddressBuilder.append("M:");
		stringAddressBuilder.append(this.getIdcId());
		stringAddressBuilder.append(":");
		stringAddressBuilder.append(this.getGroupId());
		// The padding fields are ignored when parsed back, since the group form needs only three
		// tokens.
		stringAddressBuilder.append(":0:0:0");

		return stringAddressBuilder.toString();
	}
}
