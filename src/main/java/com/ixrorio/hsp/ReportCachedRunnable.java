/*
 * Reports a MASHUP success for a report whose response status 4097 or 4098 led to its achievement
 * ID being cached for resending.
 */
package com.ixrorio.hsp;

class ReportCachedRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	final ReportAchievementResHandler outer;
    ReportCachedRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb) {
    	outer = resHandler;
		this.cb = cb;
    }
    public void run() {
        cb.onAchievementReport(HSPResult.getSuccessResult("MASHUP"));
    }
}
