/*
 * Holds a response status passed to the Response base class along with two flags, promotionCheck
 * and rewardCheck, which the constructor sets and setters can change later; getStatus returns the
 * inherited status field.
 */
package com.ixrorio.hsp.cgp.response;

import com.ixrorio.hsp.mhg.response.Response;

public class CGPConnectInfo extends Response {
	
	/** 추천 체크 여부 */
	private boolean promotionCheck;
	/** 이벤트 체크 여부 */
	private boolean rewardCheck;
	
	public CGPConnectInfo(int status, boolean promotionCheck, boolean rewardCheck ) {
		super(status);
		this.promotionCheck = promotionCheck;
		this.rewardCheck = rewardCheck;
	}

	public int getStatus() {
		return status;
	}
	
	public boolean isPromotionCheck() {
		return promotionCheck;
	}
	public void setPromotionCheck(boolean promotionCheck) {
		this.promotionCheck = promotionCheck;
	}
	
	
	public boolean isRewardCheck() {
		return rewardCheck;
	}
	public void setRewardCheck(boolean rewardCheck) {
		this.rewardCheck = rewardCheck;
	}
	
}
