/*
 * Tells the callback the report succeeded after its failed request was cached for resending; the
 * result is a new MASHUP success, not the request's own result.
 */
package com.ixrorio.hsp;

class ReportCachedAfterErrorRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	final ReportAchievementResHandler outer;
    ReportCachedAfterErrorRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb) {
    	outer = resHandler;
		this.cb = cb;
    }
    public void run() {
        cb.onAchievementReport(HSPResult.getSuccessResult("MASHUP"));
    }
}
