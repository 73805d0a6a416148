/*
 * Runs as a Runnable: it posts the request's URL and parameters over HTTPS, reads status and
 * remain from the returned map, and reports through PaymentService.processCallback under
 * CHECK_UNDELIVERED_PRODUCT and the command's transaction id. Success, a non-zero status and a
 * thrown exception each end in a processCallback call. A request that is not an HttpRequest
 * returns with no callback at all.
 */
package com.ixrorio.hsp.payment.command;

import com.ixrorio.hsp.payment.constant.ParamKey;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentService.ApiType;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.HttpsUtil;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

public class CheckUndeliveredProductsCommand extends PaymentCommand {
	private final String TAG = "CheckUndeliveredProductsCommand";

	public CheckUndeliveredProductsCommand(Object request, Object context, long transactionId) {
		super(request, context, transactionId);
	}
	
	@Override
	public void run() {
		try {
			if(!checkRequestInstance()) return;

			Map<String, Object> resultMap =
					HttpsUtil.execute(mHttpRequest.getUrl(), mHttpRequest.getParameterMap());
			Log.d(TAG, "resultMap : " + resultMap.toString());

			// If the map has no status entry, unboxing it throws NullPointerException, which lands
			// in the catch and reports code 528387 with the localized exception text.
			Long status = (Long)resultMap.get(ParamKey.STATUS);
			boolean isExists = false;

			if (status == 0) {
				int remain = ((Long)resultMap.get(ParamKey.REMAIN)).intValue();
				if(remain == 0) {
					Log.d(TAG, "Exist undeliveredProducts.");
					isExists = true;
				}
				else Log.d(TAG, "Not exist undeliveredProducts.");
				// The success path passes status 0 with empty message strings and both trailing
				// flags false, while the error paths pass true as the first flag.
				PaymentService.getInstance().processCallback(mTransactionId, ApiType.CHECK_UNDELIVERED_PRODUCT,
						isExists, status.intValue(), "", "", null, false, false);
			}
			else {
				// Key and message are joined with no separator, and a missing one shows up as the
				// text null.
				String errorKey = (String) resultMap.get(ParamKey.E_KEY);
				String errorMsg = (String) resultMap.get(ParamKey.E_MSG);
                PaymentService.getInstance().processCallback(mTransactionId, ApiType.CHECK_UNDELIVERED_PRODUCT,
						false, 524289, (errorKey + errorMsg), "", null, true, false);
			}
		} catch(Exception e) {
			Log.e(TAG, "CheckUndeliveredProductsCommand exception.", e);
			PaymentService.getInstance().processCallback(mTransactionId, ApiType.CHECK_UNDELIVERED_PRODUCT, false,
					528387, ResourceUtil.getString("hsp.payment.err.msg.exception"), "", e, true, false);
		}
	}	
}
