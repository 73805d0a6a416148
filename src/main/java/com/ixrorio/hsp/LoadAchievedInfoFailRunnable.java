/*
 * Runs on the UI thread when the achieved-info request itself did not succeed, passing zero score
 * and count with the request's own result unchanged.
 */
package com.ixrorio.hsp;

class LoadAchievedInfoFailRunnable implements Runnable {
    private final HSPAchievement.HSPLoadAchievedInfoCB cb;
	private final HSPResult result;
	final LoadAchievedInfoResHandler outer;
    LoadAchievedInfoFailRunnable(LoadAchievedInfoResHandler resHandler, HSPAchievement.HSPLoadAchievedInfoCB cb, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.result = result;
    }
    public void run() {
        cb.onAchievedInfoLoad(0, 0, result);
    }
}
