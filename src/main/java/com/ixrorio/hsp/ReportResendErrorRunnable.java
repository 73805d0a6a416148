/*
 * Used when resending is on but the failed request's code is neither 4097 nor 4098; the original
 * result reaches the callback unchanged, and nothing is cached.
 */
package com.ixrorio.hsp;

class ReportResendErrorRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	private final HSPResult result;
	final ReportAchievementResHandler outer;
    ReportResendErrorRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.result = result;
    }
    public void run() {
        cb.onAchievementReport(result);
    }
}
