/*
 * Used when resending is off and the request itself failed; passes the request's original result
 * to the callback on the UI thread unchanged.
 */
package com.ixrorio.hsp;

class ReportErrorRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	private final HSPResult result;
	final ReportAchievementResHandler outer;
    ReportErrorRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.result = result;
    }
    public void run() {
        cb.onAchievementReport(result);
    }
}
