/*
 * Immutable value for one reward-table row: promotion id and member number as text and an integer
 * status, built by selectData and passed to insertOrUpdate.
 */
package com.ixrorio.hsp.cgp.db;

public class CGPDBObject {
	private final String promotionId;
	private final String memberNo;
	private final int status;

	public CGPDBObject(String promotionId, String memberNo, int status) {
		this.promotionId = promotionId;
		this.memberNo = memberNo;
		this.status = status;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public int getStatus() {
		return status;
	}
}
