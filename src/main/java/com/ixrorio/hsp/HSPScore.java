/*
 * Holds one score entry: score, grade, grade change, member number and extra text. Code in the
 * same package creates it and fills it through setScore; outside code can only read it.
 */
package com.ixrorio.hsp;

public final class HSPScore {
	
	/**
	 * Package-private, like setScore, so only code in com.ixrorio.hsp can create and fill a score.
	 */
	HSPScore(){
		
	}
	
	/**
	 * Replaces all five fields at once with no checks; before the first call the getters return 0
	 * and null.
	 */
	void setScore(double mScore, int mGrade, int mChangeGrade, long mMemberNo, String mExtraData) {
		this.mScore = mScore;
		this.mGrade = mGrade;
		this.mChangeGrade = mChangeGrade;
		this.mMemberNo = mMemberNo;
		this.mExtraData = mExtraData;
	}
	@Override
	public String toString() {
		return "HSPScore [mScore=" + mScore + ", mGrade=" + mGrade
				+ ", mChangeGrade=" + mChangeGrade + ", mMemberNo=" + mMemberNo
				+ ", mExtraData=" + mExtraData + "]";
	}
	/**
	 * 기본 정보
	 */
	private double mScore;
	private int mGrade;
	private int mChangeGrade;
	private long mMemberNo;
	private String mExtraData;

	public double getScore() {
		return mScore;
	}

	public int getGrade() {
		return mGrade;
	}

	public int getChangeGrade() {
		return mChangeGrade;
	}

	public long getMemberNo() {
		return mMemberNo;
	}

	public String getExtraData() {
		return mExtraData;
	}

}
