/*
 * Holds one achievement's server data and provides the static calls that load and report
 * achievements, plus per-instance icon downloads. Each static method builds an XDR request and
 * fills its header through the shared HSPMashupService. It then serializes the request with Save
 * and passes the bytes to HSPMashupService.request, together with a response handler that decodes
 * the answer and calls the callback on the UI thread. Instances can only be created inside this
 * package; LoadAchievementsResHandler fills their package-private fields directly from each list
 * item. The icon methods read the URLs stored on the instance, so they rely on those fields having
 * been filled from a loaded list.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import android.graphics.Bitmap;

import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.server.HSPIconService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetAchieveItemList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetAchieveTotal;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetAchieved;

import java.io.IOException;
import java.util.List;

public class HSPAchievement {
    private static final String TAG = "HSPAchievement";

    /**
     * Copied from the item's achieveId when the list is loaded; like every field here it has no
     * setter, so code outside the package can only read it.
     */
    String mAchievementID;

    String mTitle;

    String mDetail;

    /**
     * LoadAchievementsResHandler adds this score to totalScore for every item, and to
     * totalAchievedScore only when the item is achieved.
     */
    int mScore;

    /**
     * Passed to HSPIconService by downloadAchievedIcon.
     */
    String mAchievedIconURL;

    /**
     * Passed to HSPIconService by downloadUnachievedIcon.
     */
    String mUnachievedIconURL;

    /**
     * Copied from the item's achieved flag; when the list is loaded it decides whether this item
     * counts toward the achieved score and count.
     */
    boolean mIsAchieved;

    /**
     * Package-private, so only this package can create instances; the string fields stay null, the
     * score 0 and the flag false until the loading handler assigns them.
     */
    HSPAchievement() {
    }

    @Override
    public String toString() {
        // Joins all seven fields into one line for logging; any string field that was never
        // assigned prints as null.
        return "HSPAchievement [mAchievementID=" + mAchievementID + ", mTitle=" + mTitle + ", mDetail=" + mDetail
                + ", mScore=" + mScore + ", mAchievedIconURL=" + mAchievedIconURL + ", mUnachievedIconURL="
                + mUnachievedIconURL + ", mIsAchieved=" + mIsAchieved + "]";
    }
    /**
     * Returns the achievement ID
     * 
     * @return achievement ID
     */
    public String getAchievementID() {
        return mAchievementID;
    }

    /**
     * Returns the achievement title
     * 
     * @return achievement title
     */
    public String getTitle() {
        return mTitle;
    }
    
    /**
     * Returns the achievement detail message
     * 
     * @return achievement detail message
     */
    public String getDetail() {
        return mDetail;
    }
    /**
     * Returns the achievement score
     * 
     * @return achievement score
     */
    public int getScore() {
        return mScore;
    }
    
    /**
     * Returns the URL for achievement icon image
     * 
     * @return URL for achievement icon image
     */
    public String getAchievedIconURL() {
        return mAchievedIconURL;
    }

    /**
     * Returns the URL for achievement icon image before it is acquired
     * 
     * @return URL for achievement icon image before it is acquired
     */
    public String getUnachievedIconURL() {
        return mUnachievedIconURL;
    }

    /**
     * Returns whether the achievement is a achieved item or not
     * 
     * @return true if this is a achieved item.
     */
    public boolean isAchieved() {
        return mIsAchieved;
    }
    
    /**
     * Retrieves a whole list of achievements for the user.
     * 
     * @param gameNo
     *            unique game number
     * @param memberNo
     *            unique member number
     * @param callback
     *            callback to be applied to achievement list response
     */
    public static void loadAchievements(int gameNo, long memberNo, HSPLoadAchievementsCB callback) {
        Log.i(TAG, "loadAchievements");
        final HSPLoadAchievementsCB cb = callback;
        // When the response arrives, the handler turns each item into an HSPAchievement and
        // computes the four totals that the callback receives.
        HSPResHandler resHandler = new LoadAchievementsResHandler(cb);
        ReqGetAchieveItemList reqMsg = new ReqGetAchieveItemList();
        // The header is filled by the same shared HSPMashupService instance that later sends the
        // request.
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        reqMsg.gameNo = gameNo;
        reqMsg.memberNo = memberNo;

        // If Save throws, the error is logged and the method returns without sending anything and
        // without ever calling the callback.
        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        // Sending is asynchronous; resHandler.onReceive gets the outcome later, a non-success
        // result included, and posts the callback to the UI thread.
        HSPMashupService.getInstance().request(null, reqData, resHandler);
    } 

    /**
     * Load achieved info. Load achieved status of member
     * 
     * @param gameNo
     *            unique game number
     * @param memberNo
     *            unique member number
     * @param callback
     *            callback to be applied to achieved info response
     */
    public static void loadAchievedInfo(int gameNo, long memberNo, HSPLoadAchievedInfoCB callback) {
        Log.i(TAG, "loadAchievedInfo");
        final HSPLoadAchievedInfoCB cb = callback;
        // Unlike loadAchievements, this asks only for the achieved score and count, so no per-item
        // list or overall totals reach the callback.
        HSPResHandler resHandler = new LoadAchievedInfoResHandler(cb);
        ReqGetAchieveTotal reqMsg = new ReqGetAchieveTotal();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        reqMsg.gameNo = gameNo;
        reqMsg.memberNo = memberNo;

        // As in loadAchievements, a serialization exception is only logged: nothing is sent and
        // the callback is never called.
        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }

    /**
     * Reports that the user has achieved the specified achievement.
     * 
     * @param achievementID
     *            specific achievement ID
     * @param callback
     *            callback to be applied to achievement report response
     */
    public static void reportAchievement(String achievementID, HSPReportAchievementCB callback) {
        Log.i(TAG, "reportAchievement");
        final HSPReportAchievementCB cb = callback;
        final String fAchievementID = achievementID;
        // The ID is kept on the handler so that, when resending failed data is configured and the
        // failure code is 4097 or 4098, the handler can queue it in FailedDataCacheManager.
        HSPResHandler resHandler = new ReportAchievementResHandler(cb, fAchievementID);
        ReqSetAchieved reqMsg = new ReqSetAchieved();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        // Game and member numbers come from HSPCore rather than from parameters, so the report is
        // sent for whatever game and member HSPCore holds when this is called.
        reqMsg.gameNo = HSPCore.getInstance().getGameNo();
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        reqMsg.achieveId = achievementID;

        // A serialization exception is only logged; nothing is sent, nothing is cached for
        // resending, and the callback is never called.
        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }

    /**
     * Downloads an icon image representing this achievement that corresponds to
     * the achieved status.
     * 
     * @param callback
     *            callback to be applied to achieved icon download response
     */
    public void downloadAchievedIcon(HSPDownloadAchievedIconCB callback) {
        Log.i(TAG, "downloadAchievedIcon");
        final HSPDownloadAchievedIconCB cb = callback;
        // Outcomes delivered on the UI thread: HTTP 200 with a Bitmap gives that bitmap and an
        // ICONSERVICE success. A 200 without a Bitmap, any status other than 200 or 404, a
        // non-success result or an exception gives null with ICONSERVICE code 61440. A 404 gives
        // null with a success result.
        HSPHttpResHandler resHandler = new HSPHttpResHandler() {
            public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
                // With a null callback the response is dropped and nothing else happens.
                if (cb != null) {
                    if (result.isSuccess()) {
                        if (statusCode == 200) {
                            try {
                                // The instanceof test already rejects null, so a missing parameter
                                // takes the code 61440 branch.
                                if ((param != null) && (param instanceof Bitmap)) {
                                    final Bitmap fIconImage = (Bitmap) param;
                                    UiThreadUtil.runOnUiThread(new Runnable() {
                                        public void run() {
                                            cb.onIconDownload(fIconImage,
                                                    HSPResult.getSuccessResult("ICONSERVICE"));
                                        }
                                    });
                                } else {
                                    UiThreadUtil.runOnUiThread(new Runnable() {
                                        public void run() {
                                            cb.onIconDownload(null,
                                                    HSPResult.getResult("ICONSERVICE", 61440));
                                        }
                                    });
                                }
                            }
                            catch (Exception e) {
                                Log.e(TAG, e.toString(), e);
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cb.onIconDownload(null,
                                                HSPResult.getResult("ICONSERVICE", 61440));
                                    }
                                });
                            }
                        }else if (statusCode == 404) {
                        	UiThreadUtil.runOnUiThread(new Runnable() {
                                public void run() {
                                    cb.onIconDownload(null, HSPResult.getSuccessResult("ICONSERVICE"));
                                }
                            });
                        } else {
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                public void run() {
                                    cb.onIconDownload(null,
                                            HSPResult.getResult("ICONSERVICE", 61440));
                                }
                            });
                        }
                    }
                    else {
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
                            }
                        });
                    }
                }
            }
        };

        // Uses mAchievedIconURL, which is set only when the instance was filled from a loaded
        // list.
        HSPIconService.getInstance().requestIcon(mAchievedIconURL, resHandler);
    } 

    /**
     * Downloads an icon image representing this achievement that corresponds to
     * the unachieved status.
     * 
     * @param callback
     *            callback to be applied to unachieved icon download response
     */
    public void downloadUnachievedIcon(HSPDownloadUnachievedIconCB callback) {
        Log.i(TAG, "downloadUnachievedIcon");
        final HSPDownloadUnachievedIconCB cb = callback;
        // Same outcome mapping as in downloadAchievedIcon: 200 with a Bitmap succeeds, 404 gives
        // null with success, and every other case gives null with code 61440.
        HSPHttpResHandler resHandler = new HSPHttpResHandler() {
            public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        if (statusCode == 200) {
                            try {
                                if ((param != null) && (param instanceof Bitmap)) {
									final Bitmap fIconImage = (Bitmap) param;
                                    UiThreadUtil.runOnUiThread(new Runnable() {
                                        public void run() {
                                            cb.onIconDownload(fIconImage, 
                                                            HSPResult.getSuccessResult("ICONSERVICE"));
                                        }
                                    });
                                } else {
                                    UiThreadUtil.runOnUiThread(new Runnable() {
                                        public void run() {
                                            cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
                                        }
                                    });
                                }
                            }
                            catch (Exception e) {
                                Log.e(TAG, e.toString(), e);
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
                                    }
                                });
                            }
                        } else if (statusCode == 404) {
                        	UiThreadUtil.runOnUiThread(new Runnable() {
                                public void run() {
                                    cb.onIconDownload(null, HSPResult.getSuccessResult("ICONSERVICE"));
                                }
                            });
                        } else {
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                public void run() {
                                    cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE",
                                                    61440));
                                }
                            });
                        }
                    }
                    else {
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onIconDownload(null,HSPResult.getResult("ICONSERVICE", 61440));
                            }
                        });
                    }
                }
            }
        };

        // Uses mUnachievedIconURL, which LoadAchievementsResHandler fills from the item's
        // unachievedIconUrl.
        HSPIconService.getInstance().requestIcon(mUnachievedIconURL, resHandler);
    }

    /**
     * On any failure the list is null and all four totals are 0, so check result before using
     * them.
     */
    public static interface HSPLoadAchievementsCB {
        public void onAchievementsLoad(List<HSPAchievement> achievements, int totalScore, int totalCount, int totalAchievedScore,
                int totalAchievedCount, HSPResult result);
    }

    /**
     * Both numbers are 0 when result reports a failure.
     */
    public static interface HSPLoadAchievedInfoCB {
        public void onAchievedInfoLoad(int totalAchievedScore, int totalAchievedCount, HSPResult result);
    }

    /**
     * A success result can also mean that a failed report was cached for resending, not only that
     * the server recorded it.
     */
    public static interface HSPReportAchievementCB {
        public void onAchievementReport(HSPResult result);
    }

    /**
     * The icon is null on every failure and on a 404, which still comes with a success result.
     */
    public static interface HSPDownloadAchievedIconCB {
        public void onIconDownload(Bitmap icon, HSPResult result);
    }

    /**
     * Null icon rules are the same as for HSPDownloadAchievedIconCB.
     */
    public static interface HSPDownloadUnachievedIconCB {
        public void onIconDownload(Bitmap icon, HSPResult result);
    }
}
