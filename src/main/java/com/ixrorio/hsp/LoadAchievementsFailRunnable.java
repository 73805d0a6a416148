/*
 * Reports a list request that did not succeed: the callback gets a null list, zero for all four
 * totals, and the original result unchanged.
 */
package com.ixrorio.hsp;

class LoadAchievementsFailRunnable implements Runnable {
    private final HSPAchievement.HSPLoadAchievementsCB cb;
	private final HSPResult result;
	final LoadAchievementsResHandler outer;
    LoadAchievementsFailRunnable(LoadAchievementsResHandler resHandler, HSPAchievement.HSPLoadAchievementsCB cb, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.result = result;
    }
    public void run() {
        cb.onAchievementsLoad(null, 0, 0, 0, 0, result);
    }
}
