/*
 * Carries the list and four totals computed by LoadAchievementsResHandler to the UI thread and
 * passes them unchanged to the callback, with the request's success result.
 */
package com.ixrorio.hsp;

import java.util.List;

class LoadAchievementsSuccessRunnable implements Runnable {
    private final HSPAchievement.HSPLoadAchievementsCB cb;
	/**
	 * A raw List holding HSPAchievement objects; it reaches the callback's List<HSPAchievement>
	 * parameter through an unchecked conversion.
	 */
	private final List achievementArray;
	private final int totalScore;
	private final int totalCount;
	private final int totalAchievedScore;
	private final int totalAchievedCount;
	private final HSPResult result;
	final LoadAchievementsResHandler outer;
    LoadAchievementsSuccessRunnable(LoadAchievementsResHandler resHandler, HSPAchievement.HSPLoadAchievementsCB cb, List achievementArray, int totalScore, int totalCount, int totalAchievedScore, int totalAchievedCount, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.achievementArray = achievementArray;
		this.totalScore = totalScore;
		this.totalCount = totalCount;
		this.totalAchievedScore = totalAchievedScore;
		this.totalAchievedCount = totalAchievedCount;
		this.result = result;
    }
    public void run() {
        cb.onAchievementsLoad(achievementArray, totalScore, totalCount, totalAchievedScore, totalAchievedCount, result);
    }
}
