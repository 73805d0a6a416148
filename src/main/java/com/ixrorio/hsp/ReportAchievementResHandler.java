/*
 * Decides how an achievement report ends and posts one of seven runnables to the UI thread. When
 * both the request and the header status succeed, the callback gets the request's result. When
 * resending failed data is configured, codes 4097 and 4098 (from the response header or from the
 * failed request) queue the achievement ID in FailedDataCacheManager and report a MASHUP success.
 * Other codes are passed on as failures. With resending off, every failure goes straight to the
 * callback.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.cache.FailedDataCacheManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetAchieved;

import java.io.IOException;

class ReportAchievementResHandler implements HSPResHandler {
    private final HSPAchievement.HSPReportAchievementCB cb;
    private final String achievementID;

    ReportAchievementResHandler(HSPAchievement.HSPReportAchievementCB cb, String achievementID){
        this.cb=cb;
        this.achievementID=achievementID;
    }

    public void onReceive(Object context, HSPResult result, byte[] resData) {
        // A null callback skips the whole body, so with no callback a failed report is never
        // cached for resending.
        if (cb != null) {
            if (result.isSuccess()) {
                final AnsSetAchieved ansMsg = new AnsSetAchieved();
                try {
                    // A decode exception becomes status 61440, which is not one of the cached
                    // codes, so it is reported as a failure.
                    ansMsg.Load(resData, 0);
                } catch (IOException e) {
                    Log.e("HSPAchievement", e.toString(), e);
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPAchievement", e.toString(), e);
                    ansMsg.header.status = 61440;
                }

                if (ansMsg.header.status == 0) {
                    final HSPResult fResult = result;
                    UiThreadUtil.runOnUiThread(new ReportSucceededRunnable(this, cb, fResult));
                }
                else {
                    // The resend setting is read when the response arrives, not when the report
                    // was sent.
                    if (HSPCore.getInstance().getConfiguration().isResendFailedData()) {
                        // These statuses are cached for resending and reported as success
                        if ((ansMsg.header.status == 4097)
                                || (ansMsg.header.status == 4098)) {
                            FailedDataCacheManager.getInstance().addAchievementID(achievementID);
                            UiThreadUtil.runOnUiThread(new ReportCachedRunnable(this, cb));
                        }
                        else {
                            final AnsSetAchieved fAnsMsg = ansMsg;
                            UiThreadUtil.runOnUiThread(new ReportResendFailedRunnable(this, cb, fAnsMsg));
                        }
                    }
                    else {
                        final AnsSetAchieved fAnsMsg = ansMsg;
                        UiThreadUtil.runOnUiThread(new ReportFailedRunnable(this, cb, fAnsMsg));
                    }
                }
            }
            else {
                if (HSPCore.getInstance().getConfiguration().isResendFailedData()) {
                    // Without a decoded response, the check uses the request result's code instead
                    // of a header status.
                    if ((result.getCode() == 4097)
                            || (result.getCode() == 4098)) {
                        FailedDataCacheManager.getInstance().addAchievementID(achievementID);
                        UiThreadUtil.runOnUiThread(new ReportCachedAfterErrorRunnable(this, cb));
                    }
                    else {

                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new ReportResendErrorRunnable(this, cb, fResult));
                    }
                }
                else {
                    final HSPResult fResult = result;
                    UiThreadUtil.runOnUiThread(new ReportErrorRunnable(this, cb, fResult));
                }
            }
        }
    }
}
