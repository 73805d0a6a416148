/*
 * Turns a CGP server response map into promotion and reward models and decides what, if anything,
 * the game should show. Each public step consumes the previous step's output. requestCGPServer
 * yields the raw map, getResponseCheck reads the status and check flags, and getCGPResponse parses
 * promoInfo and rewardInfo into CGPData. getPromotionInfo then resolves promotion versus reward
 * and downloads images, checkRewardDB withdraws rewards already recorded locally, and
 * checkReportImpression stores the final state. The steps share one mutable ResponseCheck whose
 * flags are cleared along the way, and most publish results into the CGPService singleton.
 * Failures are logged and turned into null, false or an empty PromotionInfo, except in getCGPData
 * and verifyRewardBeforePromotion, which let exceptions reach their caller.
 */
package com.ixrorio.hsp.cgp.processor;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.cgp.constant.CGPType;
import com.ixrorio.hsp.cgp.core.CGPService;
import com.ixrorio.hsp.cgp.db.CGPDBManager;
import com.ixrorio.hsp.cgp.db.CGPDBObject;
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.ResponseCheck;
import com.ixrorio.hsp.cgp.request.HttpRequest;
import com.ixrorio.hsp.cgp.response.CGPData;
import com.ixrorio.hsp.cgp.response.CGPResponse;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.HttpsUtil;
import com.ixrorio.hsp.util.ImageDownloadUtil;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

/**
 * 서버 응답 데이터를 파싱하여 CGP 데이터를 획득하고, CGP 모델로 저장한다.
 */
public class PromotionProcessor {
    private static final String TAG = "PromotionProcessor";
    /**
     * isSupportableImage matches these as substrings anywhere in a lowercased URL.
     */
    private static final String JPG = "jpg";
    private static final String PNG = "png";


    /**
     * 응답 데이터에서 프로모션 데이터를 추출한다.
     *
     * @param resultMap
     * @param flag      reward와 promotion을 구분하는 플래그
     *                  promoInfo : Promotion 데이터
     *                  rewardInfo : Reward 데이터
     * @return
     */
    public static CGPData getCGPData(Map<String, Object> resultMap, String flag) throws Exception {
        Map<String, Object> cgpDataMap = null;
        CGPData cgpData = new CGPData();
        // Only the two keys promoInfo and rewardInfo are accepted; any other flag throws before
        // the map is read.
        if (flag.equals("promoInfo")) {
            cgpDataMap = (Map<String, Object>) resultMap.get("promoInfo");
        } else if (flag.equals("rewardInfo")) {
            cgpDataMap = (Map<String, Object>) resultMap.get("rewardInfo");
        } else {
            throw new Exception("Not defined promotion data.");
        }

        // A missing section yields a CGPData with default field values rather than null. Inside a
        // present section, id, adhostGameNo, rewardGameNo and typeCode must be present, since
        // unboxing a missing Long throws NullPointerException out of this method.
        if (cgpDataMap != null) {
            cgpData.setId(((Long) cgpDataMap.get("id")).intValue());
            cgpData.setName((String) cgpDataMap.get("name"));
            cgpData.setAdhostGameNo(((Long) cgpDataMap.get("adhostGameNo")).intValue());
            cgpData.setRewardGameNo(((Long) cgpDataMap.get("rewardGameNo")).intValue());
            // promoPageUrl and promoGameNo are optional. If promoGameNo is absent, the URL is
            // already stored, the game number keeps its default, and parsing continues.
            try {
                cgpData.setPromotionUrl((String) cgpDataMap.get("promoPageUrl"));
                cgpData.setPromotionGameNo(((Long) cgpDataMap.get("promoGameNo")).intValue());
            } catch (NullPointerException npe) {
                Log.e(TAG, "Not exist promotion url.");
            }
            cgpData.setButtonUrl((String) cgpDataMap.get("buttonUrl"));
            cgpData.setBannerLandUrl((String) cgpDataMap.get("bannerLandUrl"));
            cgpData.setBannerPortUrl((String) cgpDataMap.get("bannerPortUrl"));
            cgpData.setAndroidStoreUrl((String)cgpDataMap.get("gameAndroidstoreUrl"));
            cgpData.setTypeCode(((Long) cgpDataMap.get("typeCode")).intValue());
            cgpData.setPackageName((String) cgpDataMap.get("packageName"));
            cgpData.setBubbleText((String) cgpDataMap.get("bubbleText"));
            cgpData.setRewardBeforePromotion((Boolean) cgpDataMap.get("rewardBeforePromotion"));

            // Only reward sections carry rewardCode and rewardValue, and rewardValue must be
            // present when this branch runs.
            if (flag.equals("rewardInfo")) {
                cgpData.setRewardCode((String) cgpDataMap.get("rewardCode"));
                cgpData.setRewardValue(((Long) cgpDataMap.get("rewardValue")).intValue());
            }
        }
        return cgpData;
    }

    /**
     * PromotionInfo를 생성한다.
     *
     * @param promotionCheck
     * @param rewardCheck
     * @param promotion
     * @param reward
     * @return
     */
    public static PromotionInfo getPromotionData(boolean promotionCheck, boolean rewardCheck,
                                                 CGPData promotion, CGPData reward) throws Exception {
        // When both flags are set, the reward id wins because it is assigned second.
        // getPromotionInfo clears promotionCheck whenever rewardCheck is true, so on that path
        // only one applies.
        int promotionId = 0;

        if (promotionCheck && promotion != null) {
            promotionId = promotion.getId();
        }

        if (rewardCheck && reward != null) {
            promotionId = reward.getId();
        }

        String buttonUrl = "";
        String promotionBannerPortUrl = "";
        String promotionBannerLandUrl = "";
        Bitmap buttonImg = null;
        Bitmap promotionBannerPortImg = null;
        Bitmap promotionBannerLandImg = null;
        int typeCode = 0;
        String rewardCode = "";
        int rewardValue = 0;
        String bubbleText = "";
        String eventUrl = "";
        // Holds one ImageDownloadUtil.getResult value per image, in the order button, portrait
        // banner, landscape banner. It is handed to CGPService.setImageInfo after each block.
        String result[] = new String[3];

        try {
            int gameNo = HSPCore.getInstance().getGameNo();


            // Each image is downloaded through the file cache only when its URL is non-empty. The
            // tag passed with it differs between promotion images (pbtn, pbanp, pbanl) and reward
            // images (rbtn, rbanp, rbanl).
            if (promotionCheck && promotion != null) {
                if (promotion.getButtonUrl() != null && !promotion.getButtonUrl().isEmpty()) {
                    buttonImg = ImageDownloadUtil.downloadImageSupportedFileCache(promotion.getButtonUrl(), gameNo, "pbtn");
                } else {
                    buttonImg = null;
                }
                // getResult is read even when the download was skipped.
                result[0] = ImageDownloadUtil.getResult();

                if (promotion.getBannerPortUrl() != null && !promotion.getBannerPortUrl().isEmpty()) {
                    promotionBannerPortImg = ImageDownloadUtil.downloadImageSupportedFileCache(promotion.getBannerPortUrl(), gameNo, "pbanp");
                } else {
                    promotionBannerPortImg = null;
                }
                result[1] = ImageDownloadUtil.getResult();

                if (promotion.getBannerLandUrl() != null && !promotion.getBannerLandUrl().isEmpty()) {
                    promotionBannerLandImg = ImageDownloadUtil.downloadImageSupportedFileCache(promotion.getBannerLandUrl(), gameNo, "pbanl");
                } else {
                    promotionBannerLandImg = null;
                }
                result[2] = ImageDownloadUtil.getResult();
                CGPService.getInstance().setImageInfo(result);

                bubbleText = promotion.getBubbleText();
                typeCode = promotion.getTypeCode();

                buttonUrl = promotion.getButtonUrl();
                promotionBannerPortUrl = promotion.getBannerPortUrl();
                promotionBannerLandUrl = promotion.getBannerLandUrl();

                // eventUrl is taken only from the promotion, so a reward-only result keeps the
                // empty string.
                eventUrl = promotion.getPromotionUrl();
            }

            // Runs after the promotion block, so if both flags are set the reward's images, texts
            // and URLs replace the promotion's.
            if (rewardCheck && reward != null) {
                if (reward.getButtonUrl() != null && !reward.getButtonUrl().isEmpty()) {
                    buttonImg = ImageDownloadUtil.downloadImageSupportedFileCache(reward.getButtonUrl(), gameNo, "rbtn");
                } else {
                    buttonImg = null;
                }
                result[0] = ImageDownloadUtil.getResult();

                if (reward.getBannerPortUrl() != null && !reward.getBannerPortUrl().isEmpty()) {
                    promotionBannerPortImg = ImageDownloadUtil.downloadImageSupportedFileCache(reward.getBannerPortUrl(), gameNo, "rbanp");
                } else {
                    promotionBannerPortImg = null;
                }
                result[1] = ImageDownloadUtil.getResult();

                if (reward.getBannerLandUrl() != null && !reward.getBannerLandUrl().isEmpty()) {
                    promotionBannerLandImg = ImageDownloadUtil.downloadImageSupportedFileCache(reward.getBannerLandUrl(), gameNo, "rbanl");
                } else {
                    promotionBannerLandImg = null;
                }
                result[2] = ImageDownloadUtil.getResult();
                CGPService.getInstance().setImageInfo(result);

                bubbleText = reward.getBubbleText();
                typeCode = reward.getTypeCode();

                buttonUrl = reward.getButtonUrl();
                promotionBannerPortUrl = reward.getBannerPortUrl();
                promotionBannerLandUrl = reward.getBannerLandUrl();

                rewardCode = reward.getRewardCode();
                rewardValue = reward.getRewardValue();
            }
        } catch (Exception ex) {
            // Any failure, including one thrown by a download, discards partial work and returns a
            // default PromotionInfo instead of propagating.
            Log.e(TAG, "Fail to set PromotionInfo.", ex);
            return new PromotionInfo();
        }
        return new PromotionInfo(promotionId, bubbleText, buttonUrl, promotionBannerPortUrl, promotionBannerLandUrl, buttonImg, promotionBannerPortImg, promotionBannerLandImg, typeCode, rewardCode, rewardValue, eventUrl);
    }

    /**
     * 프로모션 & 리워드 정책을 비교하여 프로모션 데이터 제공 여부를 확인한다.
     * 프로모션 데이터가 있고 이전 설치자에게 보상하지 않는 경우,
     * 광고 대상 게임이 이미 설치되어 있으면 프로모션 데이터를 제공하지 않는다.
     * 이외는 전달받은 promotionCheck 값을 그대로 반환한다.
     *
     * @param promotionCheck
     * @param rewardBeforePromotion
     * @param promotion
     * @return
     */
    public static boolean verifyRewardBeforePromotion(boolean promotionCheck, boolean rewardBeforePromotion, CGPData promotion) throws Exception {
        // Exceptions from checkGameInstallation propagate to the caller; getCGPResponse catches
        // them and returns null.
        if (promotion != null && (!rewardBeforePromotion)) {
            Log.d(TAG, "프로모션이 있고 이전 설치자 보상 안함");
            boolean result = CGPService.getInstance().checkGameInstallation(promotion.getPackageName());
            if (result) {
                Log.d(TAG, "설치가 되어있어서 프로모션 false");
                promotionCheck = false;
            }
        }
        return promotionCheck;
    }

    /**
     * 서버로 해당 게임에 대한 프로모션 정보 or 리워드 요청
     *
     * @param promotionRequest
     * @return
     */
    public static Map<String, Object> requestCGPServer(HttpRequest promotionRequest) {
        Map<String, Object> result = null;
        try {
            // Any exception from the request is swallowed and yields null. getResponseCheck turns
            // a null map into a null ResponseCheck through its own catch.
            result = HttpsUtil.execute(promotionRequest.url, promotionRequest.parameterMap);
        } catch (Exception ex) {
            Log.e(TAG, "requestCGPServer exception : ", ex);
        }

        return result;
    }

    /**
     * 프로모션 & 보상의 상태 체크 및 광고 대상 게임의 설정 체크 결과 반환
     *
     * @param result
     * @return
     */
    public static ResponseCheck getResponseCheck(Map<String, Object> result) {

        ResponseCheck responseCheck = null;
        try {
            // A non-zero status is only logged. The flags are still read, so a failed status can
            // still produce a ResponseCheck, while a missing result, promoCheck or rewardCheck
            // value ends in null.
            int status = ((Long) result.get("result")).intValue();
            if (status != 0) {
                Log.e(TAG, "checkPromotion status : " + status);
            }
            boolean promotionCheck = (Boolean) result.get("promoCheck");
            boolean rewardCheck = (Boolean) result.get("rewardCheck");

            Log.d(TAG, "Promotion check : " + promotionCheck + ", Reward check : " + rewardCheck);
            responseCheck = new ResponseCheck(promotionCheck, rewardCheck);
        } catch (Exception ex) {
            Log.e(TAG, "getResponseCheck exception : ", ex);
        }
        return responseCheck;
    }

    /**
     * 서버 응답 데이터로 CGP 데이터 생성
     *
     * @param result
     * @param responseCheck
     * @return
     */
    public static CGPResponse getCGPResponse(Map<String, Object> result, ResponseCheck responseCheck) {
        CGPResponse cgpResponse = null;
        try {
            cgpResponse = new CGPResponse();
            CGPData promotion = null;
            boolean rewardBeforePromotion = false;
            CGPData reward = null;
            // Unlike getResponseCheck, a non-zero status here discards the whole response and
            // returns null.
            int status = ((Long) result.get("result")).intValue();
            if (status != 0) {
                Log.e(TAG, "** Response Fail [status : " + status + "]");
                cgpResponse = null;
            } else {
                // A missing eventType leaves 0, which is mapped through CGPType.EventType.valueOf
                // like any other value.
                int eventType = 0;
                try {
                    eventType = ((Long) result.get("eventType")).intValue();
                } catch (NullPointerException e) {
                    Log.e(TAG, "Not exist event type. Set default type (CGP)");
                }

                cgpResponse.setEventType(CGPType.EventType.valueOf(eventType));

                // promoInfo is parsed whenever promotionCheck is set, regardless of event type.
                // The installation policy and reward parsing below apply only to
                // CROSS_GAME_PROMOTION events.
                if (responseCheck.isPromotionCheck()) {
                    promotion = getCGPData(result, "promoInfo");
                }
                cgpResponse.setPromotionInfo(promotion);

                if (cgpResponse.getEventType() == CGPType.EventType.CROSS_GAME_PROMOTION) {
                    if (responseCheck.isPromotionCheck() && promotion != null) {
                        rewardBeforePromotion = promotion.isRewardBeforePromotion();
                    }

                    // Writes back into the caller's ResponseCheck, so a promotion for an already
                    // installed game is switched off for every later step.
                    responseCheck.setPromotionCheck(verifyRewardBeforePromotion(responseCheck.isPromotionCheck(), rewardBeforePromotion, promotion));

                    if (responseCheck.isRewardCheck()) {
                        reward = getCGPData(result, "rewardInfo");
                    }
                    cgpResponse.setRewardInfo(reward);
                }
            }
        } catch (Exception ex) {
            // Any parse error, such as a required field missing from promoInfo or rewardInfo,
            // makes the whole response null.
            Log.e(TAG, "getCGPResponse exception : ", ex);
            cgpResponse = null;
        }
        return cgpResponse;
    }

    /**
     * CGPData로 PromotionInfo 생성
     *
     * @param responseCheck
     * @param cgpResponse
     * @return
     */
    public static PromotionInfo getPromotionInfo(ResponseCheck responseCheck, CGPResponse cgpResponse) {
        PromotionInfo promotionInfo = null;
        try {
            // Null inputs leave the result null without touching CGPService.
            if (responseCheck != null && cgpResponse != null) {
                if (cgpResponse.getEventType() == CGPType.EventType.CROSS_GAME_PROMOTION) {
                    // For cross-game promotions, a reward is kept only while the rewarding game's
                    // package is installed; otherwise rewardCheck is cleared in the shared
                    // ResponseCheck.
                    if (responseCheck.isRewardCheck() && cgpResponse.getRewardInfo() != null) {
                        if (!CGPService.getInstance().checkGameInstallation(cgpResponse.getRewardInfo().getPackageName())) {
                            responseCheck.setRewardCheck(false);
                        }
                    }
                }

                // Reward takes priority: when both flags survive, promotionCheck is turned off so
                // getPromotionData builds from reward data alone.
                if (responseCheck.isRewardCheck()) {
                    responseCheck.setPromotionCheck(false);
                }


                promotionInfo = getPromotionData(responseCheck.isPromotionCheck(), responseCheck.isRewardCheck(), cgpResponse.getPromotionInfo(), cgpResponse.getRewardInfo());
                // The service receives this info before the image check below, so it keeps the
                // info even when this method then returns null.
                CGPService.getInstance().setPromotionInfo(promotionInfo);

                // Returns null when there is something to show and at least one URL names a jpg or
                // png file, yet all three downloads produced no bitmap. Example: a reward with a
                // button URL ending in .png whose download failed, and no banners, gives null.
                if (responseCheck.isPromotionCheck() || responseCheck.isRewardCheck()) {
                    if(isSupportableImage(promotionInfo)) {
                        if (promotionInfo.getButtonImg() == null && promotionInfo.getPromotionBannerLandImg() == null && promotionInfo.getPromotionBannerPortImg() == null) {
                            promotionInfo = null;
                            return promotionInfo;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // An exception here, including a null URL reaching isSupportableImage, also yields
            // null.
            Log.e(TAG, "getPromotionInfo exception : ", ex);
            promotionInfo = null;
        }
        return promotionInfo;
    }

    /**
     * True when any of the three URLs contains jpg or png, in any letter case and anywhere in the
     * string; for example, a button URL ending in img.PNG?v matches. The checks short-circuit, and
     * a null URL reached before a match throws NullPointerException.
     */
    public static boolean isSupportableImage(PromotionInfo promotionInfo) {

        if (promotionInfo.getPromotionBannerPortUrl().toLowerCase().contains(JPG)
                || promotionInfo.getPromotionBannerLandUrl().toLowerCase().contains(JPG)
                || promotionInfo.getButtonUrl().toLowerCase().contains(JPG)
                || promotionInfo.getPromotionBannerPortUrl().toLowerCase().contains(PNG)
                || promotionInfo.getPromotionBannerLandUrl().toLowerCase().contains(PNG)
                || promotionInfo.getButtonUrl().toLowerCase().contains(PNG)) {
            return true;
        }
        return false;
    }

    /**
     * 리워드 정보가 유효한 대상이고, 이미 리워드를 받은 유저인지 여부를 체크하여 이미 리워드를 받았으면 리워드 중지
     *
     * @param c
     * @param responseCheck
     * @param promotionInfo
     * @return
     */
    public static boolean checkRewardDB(Object c, ResponseCheck responseCheck, PromotionInfo promotionInfo) {
        try {
            if (responseCheck != null && promotionInfo != null) {
                if (responseCheck.isRewardCheck()) {
                    // Looks up the local record by promotion id and current member number, in that
                    // order.
                    String[] where = {String.valueOf(promotionInfo.getPromotionId()),
                            String.valueOf(HSPCore.getInstance().getMemberNo())};
                    CGPDBObject data = CGPDBManager.getInstance().selectData(ResourceUtil.getContext(), where);
                    if (data != null) {
                        // Status 1 marks a reward already granted, so the promotion is marked
                        // complete through CGPService and the reward is withdrawn from the shared
                        // ResponseCheck. The c argument must be a Context here, or the cast fails
                        // and the method returns false.
                        if (data.getStatus() == 1) {
                            Log.i(TAG, "Already got the reward.");
                            CGPService.getInstance().completePromotion((Context) c);
                            responseCheck.setRewardCheck(false);
                        }
                    }

                    // When neither flag remains, the service is reset to an empty PromotionInfo
                    // and a CGPResponse with both checks false, so nothing is offered.
                    if (responseCheck.isPromotionCheck() || responseCheck.isRewardCheck()) {
                    } else {
                        PromotionInfo info = new PromotionInfo();

                        CGPResponse cgpResponse = new CGPResponse(0, CGPType.EventType.CROSS_GAME_PROMOTION, false, false, null, null);
                        CGPService.getInstance().setCgpResponse(cgpResponse);
                        CGPService.getInstance().setPromotionInfo(info);

                    }
                }
            } else {
                Log.e(TAG, "responseCheck , promotionInfo is null");
                return false;
            }
        } catch (Exception ex) {
            Log.e(TAG, "checkRewardDB exception : ", ex);
            return false;
        }
        // Also true when rewardCheck was false and no lookup was done; false only for null inputs
        // or an exception.
        return true;
    }


    /**
     * 프로모션 데이터 정상 수신 확인 후 노출 이벤트 전송을 위해 케시 데이터를 생성한다.
     *
     * @param responseCheck
     * @param cgpResponse
     * @param promotionInfo
     * @return
     */
    public static boolean checkReportImpression(ResponseCheck responseCheck, CGPResponse cgpResponse, PromotionInfo promotionInfo) {
        try {
            // Copies the final flags, after all clearing by the earlier steps, onto the response
            // before it and the info are stored in CGPService.
            cgpResponse.setPromotionCheck(responseCheck.isPromotionCheck());
            cgpResponse.setRewardCheck(responseCheck.isRewardCheck());
            CGPService.getInstance().setCgpResponse(cgpResponse);

            CGPService.getInstance().setPromotionInfo(promotionInfo);
            Log.d(TAG, "CGP Data : " + cgpResponse.toString());
            Log.d(TAG, "promotionInfo : " + promotionInfo.toString());

            // Only a promotion, never a reward, triggers reportBI.
            if (cgpResponse.isPromotionCheck()) {

                Log.d(TAG, "** Report Promotion Impression. **");
                CGPService.getInstance().reportBI(1);
            }

        } catch (Exception ex) {
            // A null responseCheck fails before anything is stored. A null promotionInfo fails
            // only at its toString log, after both values were stored, and still returns false.
            Log.e(TAG, "responseSuccess exception : ", ex);
            return false;
        }

        return true;
    }
}
