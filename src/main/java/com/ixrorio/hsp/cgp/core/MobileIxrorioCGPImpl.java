/*
 * Exposes the game-facing CGP promotion API by logging each call and forwarding it to the
 * CGPService singleton. Construction registers the instance with CGPContainer. requestPromotion
 * turns the service's check result into a CGPConnectInfo and passes it to the stored
 * MHGCGPResponseHandler.
 */
package com.ixrorio.hsp.cgp.core;

import android.app.Activity;
import android.content.Context;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.cgp.HSPCGP;
import com.ixrorio.hsp.cgp.MHGCGPResponseHandler;
import com.ixrorio.hsp.cgp.MobileIxrorioCGP;
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.PromotionState;
import com.ixrorio.hsp.cgp.response.CGPConnectInfo;
import com.ixrorio.hsp.mashup.connector.CoreThreadPoolExecutor;
import com.ixrorio.hsp.mhg.GameData;
import com.ixrorio.hsp.mhg.UINotificationHandler;
import com.ixrorio.hsp.mhg.impl.AbstractMHGImpl;
import com.ixrorio.hsp.util.Log;

/**
 * Adapts the MobileIxrorioCGP API to the shared CGPService singleton. Each call is logged and then
 * delegated.
 */
public class MobileIxrorioCGPImpl extends AbstractMHGImpl implements MobileIxrorioCGP {
    private final String TAG = "MobileIxrorioCGPImpl";
    private final MHGCGPResponseHandler responseHandler;


    /**
     * Registers this instance in the CGPContainer singleton during construction, so the container
     * can reach it before the constructor returns.
     */
    public MobileIxrorioCGPImpl(GameData gameDataInterface, MHGCGPResponseHandler responseHandler,
                                UINotificationHandler uiNotificationHandler, CoreThreadPoolExecutor threadPool
    ) {
        super(gameDataInterface, uiNotificationHandler, threadPool);
        this.responseHandler = responseHandler;
        CGPContainer.getInstance().setMobileIxrorioCGP(this);
    }


    @Override
    public PromotionInfo getPromotionInfo() {
        Log.d(TAG, "CGP 1.1.0 API Called : getPromotionInfo");
        return CGPService.getInstance().getPromotionInfo();
    }

    @Override
    public boolean requestPromotion(Context context) {
        Log.d(TAG, "CGP 1.1.0 API Called : requestPromotion");
        // Both check flags start false and at most one is raised from the reported state. For
        // example, CGP_REWARD_REQUIRED yields rewardCheck true and promotionCheck false, while
        // CGP_NONE or any unlisted state leaves both false. The result code is copied unchanged.
        HSPCGP.CheckPromotionCB promotionCB = new HSPCGP.CheckPromotionCB() {
            @Override
            public void onCheckPromotion(HSPResult result, Object context, PromotionState state) {
                CGPConnectInfo connectInfo = new CGPConnectInfo(result.getCode(), false, false);
                switch (state) {
                    case CGP_PROMOTION_EXISTS:
                        connectInfo.setPromotionCheck(true);
                        break;

                    case CGP_REWARD_REQUIRED:
                        connectInfo.setRewardCheck(true);
                        break;

                    case CGP_NONE:
                    default:
                        break;
                }
                // The handler receives the context passed to the callback, not the
                // requestPromotion argument.
                responseHandler.requestPromotionRes(context, connectInfo);
            }
        };
        // The boolean returned here comes straight from checkPromotion. The connect info reaches
        // the handler only when the service invokes the callback.
        return CGPService.getInstance().checkPromotion(context, promotionCB);
    }

    @Override
    public boolean launchPromotion(Activity activity) {
        Log.d(TAG, "CGP 1.1.0 API Called : launchPromotion");
        return CGPService.getInstance().launchPromotion(activity);
    }

    @Override
    public boolean requestSingleGameRewardCompleted(Context context) {
        Log.d(TAG, "CGP 1.1.0 API Called : requestSingleGameRewardCompleted");
        return CGPService.getInstance().completePromotion(context);
    }

    @Override
    @Deprecated
    public boolean reportImpression() {
        // Does no work beyond logging and always reports true.
        Log.d(TAG, "CGP 1.1.0 API Called : reportImpression");
        return true;
    }
}
