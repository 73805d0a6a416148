/*
 * Decodes the achievement-list response, turns each item into an HSPAchievement and sums the
 * totals, then posts the outcome to the UI thread through the success, error or fail runnable.
 * Decoding, conversion and summing run on the thread that calls onReceive; only the callback runs
 * on the UI thread. A null callback skips all of this work.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AchieveItem;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetAchieveItemList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class LoadAchievementsResHandler implements HSPResHandler {
    private final HSPAchievement.HSPLoadAchievementsCB cb;

    LoadAchievementsResHandler(HSPAchievement.HSPLoadAchievementsCB cb){
        this.cb=cb;
    }

    public void onReceive(Object context, HSPResult result, byte[] resData) {
        if (cb != null) {
            if (result.isSuccess()) {
                final AnsGetAchieveItemList ansMsg = new AnsGetAchieveItemList();
                try {
                    // A decode exception is folded into status 61440, and the status check below
                    // then sends it to the error runnable.
                    ansMsg.Load(resData, 0);
                } catch (IOException e) {
                    Log.e("HSPAchievement", e.toString(), e);
                    ansMsg.header.status = 61440;
                } catch (XDRException e) {
                    Log.e("HSPAchievement", e.toString(), e);
                    ansMsg.header.status = 61440;
                }

                // Status 0 is the only success value; any other value, including 61440 from a
                // decode failure, goes to the error runnable.
                if (ansMsg.header.status == 0) {
                    // Totals are computed here rather than read from the response. For example,
                    // items scored 10 (achieved), 20 (not achieved) and 5 (achieved) give
                    // totalScore 35, totalCount 3, totalAchievedScore 15 and totalAchievedCount 2.
                    int totalCount;
                    int totalScore = 0;
                    totalCount = 0;
                    int totalAchievedScore = 0;
                    int totalAchievedCount = 0;
                    final List<HSPAchievement> achievementArray = new ArrayList<HSPAchievement>();
                    HSPAchievement achievement;
                    // Elements are read as Object and cast to AchieveItem; the resulting list
                    // keeps the response order, and an empty item list yields an empty, non-null
                    // list with all totals 0.
                    for (Object achieveItem : ansMsg.achieveItemList) {
                        achievement = new HSPAchievement();
                        achievement.mAchievementID = ((AchieveItem) achieveItem).achieveId;
                        achievement.mTitle = ((AchieveItem) achieveItem).achieveName;
                        achievement.mDetail = ((AchieveItem) achieveItem).achieveDetailName;
                        achievement.mScore = ((AchieveItem) achieveItem).achieveScore;
                        achievement.mAchievedIconURL = ((AchieveItem) achieveItem).achievedIconUrl;
                        achievement.mUnachievedIconURL = ((AchieveItem) achieveItem).unachievedIconUrl;
                        achievement.mIsAchieved = ((AchieveItem) achieveItem).achieved;
                        totalScore += ((AchieveItem) achieveItem).achieveScore;
                        totalCount++;
                        // Every item adds to totalScore and totalCount, but only achieved items
                        // add to the two achieved totals.
                        if (((AchieveItem) achieveItem).achieved) {
                            totalAchievedScore += ((AchieveItem) achieveItem).achieveScore;
                            totalAchievedCount++;
                        }
                        achievementArray.add(achievement);
                    }
                    final List<HSPAchievement> fAchievementArray = achievementArray;
                    final int fTotalScore = totalScore;
                    final int fTotalCount = totalCount;
                    final int fTotalAchievedScore = totalAchievedScore;
                    final int fTotalAchievedCount = totalAchievedCount;
                    final HSPResult fResult = result;
                    // The list instance itself is passed through the runnable to the callback; no
                    // copy is made.
                    UiThreadUtil.runOnUiThread(new LoadAchievementsSuccessRunnable(this, cb, fAchievementArray, fTotalScore,
                            fTotalCount, fTotalAchievedScore, fTotalAchievedCount, fResult));
                }
                else {
                    final AnsGetAchieveItemList fAnsMsg = ansMsg;
                    UiThreadUtil.runOnUiThread(new LoadAchievementsErrorRunnable(this, cb, fAnsMsg));
                }
            }
            else {
                final HSPResult fResult = result;
                UiThreadUtil.runOnUiThread(new LoadAchievementsFailRunnable(this, cb, fResult));
            }
        }
    }
}
