/*
 * Public static entry points for cross-game promotion, each delegating to the CGPService singleton
 * so that all of them share its stored promotion info. checkPromotion answers through the
 * callback, while launchPromotion and completePromotion act on the info that getPromotionInfo
 * returns and give false when it is null.
 */
package com.ixrorio.hsp.cgp;

import android.app.Activity;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.cgp.core.CGPService;
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.PromotionState;

public class HSPCGP {

	public static interface CheckPromotionCB {
		void onCheckPromotion(HSPResult result, Object context, PromotionState state);
	}

	public static boolean checkPromotion(Activity activity, CheckPromotionCB callback) {
		return CGPService.getInstance().checkPromotion(activity, callback);
	}

	public static boolean launchPromotion(Activity activity) {
		return CGPService.getInstance().launchPromotion(activity);
	}

	public static boolean completePromotion(Activity activity) {
		return CGPService.getInstance().completePromotion(activity);
	}

	public static PromotionInfo getPromotionInfo() {
		return CGPService.getInstance().getPromotionInfo();
	}
}
