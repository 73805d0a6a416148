/*
 * Group address whose number is stored as the unsigned low 32 bits of the given id, so -1 becomes
 * 4294967295.
 */
package com.nhncorp.mrs.address;

public abstract class GroupAddress extends Address {
	protected final long groupNo;

	GroupAddress(int idcID, long groupID) {
		super(idcID);
		this.groupNo = groupID & 0xFFFFFFFFL;
	}

	public long getGroupId() {
		return this.groupNo;
	}
}
