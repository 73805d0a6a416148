/*
 * Used only when the request succeeded and the response header status is 0; the callback receives
 * the request's own result, not a newly built MASHUP result.
 */
package com.ixrorio.hsp;

class ReportSucceededRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	private final HSPResult result;
	final ReportAchievementResHandler outer;
    ReportSucceededRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.result = result;
    }
    public void run() {
        cb.onAchievementReport(result);
    }
}
