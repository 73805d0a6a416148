/*
 * Enum of three promotion states, each carrying an int code returned by getValue.
 */
package com.ixrorio.hsp.cgp.model;

public enum PromotionState {
	CGP_NONE(0),
	CGP_PROMOTION_EXISTS(1),
	CGP_REWARD_REQUIRED(2);

	private final int mValue;

	PromotionState(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
