/*
 * Mutable holder for two independent flags, promotion check and reward check, which the
 * constructor sets and the setters can change later.
 */
package com.ixrorio.hsp.cgp.model;

public class ResponseCheck {
	private boolean promotionCheck;
	private boolean rewardCheck;

	public ResponseCheck(boolean promotionCheck, boolean rewardCheck) {
		this.promotionCheck = promotionCheck;
		this.rewardCheck = rewardCheck;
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
