package com.nhncorp.mrs.address;

import com.nhncorp.mrs.IllegalMRSObjectException;

/**
 * class for anycast address
 * When you send a message with this address, the message is received by only one of members of this address group. 
 */
public final class AnycastAddress extends GroupAddress {
	/**
	 * cached binary form of this address
	 */
	byte[] byteFormat = null;

	protected AnycastAddress(int idcID, long groupID) throws IllegalMRSObjectException {
		super(idcID, groupID);

		// The hash is computed once here and kept in sync only by setIDCid.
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
		// Long arithmetic truncated to int. For IDC 1 and group 42: 17*37+1 = 630, then 630*37+42
		// = 23352.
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

		// The cache read is unsynchronized. Racing threads may each build the bytes, and the last
		// write wins.
		if (this.byteFormat != null) {
			binForm = this.byteFormat;
		} else {
			binForm = makeBinaryFormAddress(3, groupNo, 0, 0L);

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

		// The exact class check means an anycast address never equals a multicast address with the
		// same IDC and group.
		if (obj != null && obj.getClass() == AnycastAddress.class) {
			AnycastAddress argAddress = (AnycastAddress) obj;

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

		stringAddressBuilder.append("A:");
		stringAddressBuilder.append(this.getIdcId());
		stringAddressBuilder.append(":");
		stringAddressBuilder.append(this.getGroupId());
		// The ":0:0:0" padding gives six tokens. The string parser needs only three and ignores
		// the rest.
		stringAddressBuilder.append(":0:0:0");

		return stringAddressBuilder.toString();
	}
}
