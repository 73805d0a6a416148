package com.ixrorio.hsp.payment.core;

import android.app.Activity;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.mhg.GameData;
import com.ixrorio.hsp.mhg.UINotificationHandler;
import com.ixrorio.hsp.payment.HSPPayment;
import com.ixrorio.hsp.payment.MHGPaymentResponseHandler;
import com.ixrorio.hsp.payment.MobileIxrorioPayment;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.model.CheckProductResponse;
import com.ixrorio.hsp.payment.model.PurchaseResponse;
import com.ixrorio.hsp.payment.model.RequestProductResponse;
import com.ixrorio.hsp.util.Log;

import java.util.List;

/**
 * <h1> MobileIxrorioPaymentImpl. </h1>
 * This is based on HSP 1.2 API
 */
public class MobileIxrorioPaymentImpl implements MobileIxrorioPayment {
    private final String TAG = "MobileIxrorioPaymentImpl";

    /** callback for HSP payment. */
    protected final MHGPaymentResponseHandler responseHandler;

    /**
     * Instantiates a new mobile ixrorio payment impl.
     * @param gameData the game data
     * @param responseHandler the payment response handler
     * @param notificationHandler the notification handler
     * @param storeId the store id 
     */
    public MobileIxrorioPaymentImpl(GameData         gameData,
                                 MHGPaymentResponseHandler     responseHandler,
                                 UINotificationHandler notificationHandler,
                                 StoreId               storeId) {
        // set the callback for HSP payment
        this.responseHandler = responseHandler;

        // set the store Id into PaymentService instance
        PaymentService.getInstance().setStoreId(storeId.getValue());

        // The store id goes to both PaymentService and the core configuration. The timeout task in
        // PaymentStateMachine reads the configuration copy to choose how to close views.
        HSPCore.getInstance().getConfiguration().setStoreId(storeId.getValue());

        // Building another instance replaces this one in the container.
        MHGPaymentContainer.getInstance().setMobileIxrorioPayment(this);
    }

    /**
     * Purchase product. [HSP 1.2 API]
     *
     * @param activity the activity instance which is parent of store activity
     * @param paymentUnitCode the product code of the payment item
     * @return the result of purchase
     */
    @Override
    public synchronized boolean purchase(Activity activity, String paymentUnitCode) {
        Log.d(TAG, "HSP 1.2 API Called : purchase");
        // Adapts the newer callback to the 1.2 handler; only the result code is passed on.
        HSPPayment.PurchaseCB callback = new HSPPayment.PurchaseCB() {
			@Override
			public void onPurchase(HSPResult result, Object context) {
				PurchaseResponse mhgPaymentRes = new PurchaseResponse(result.getCode());
				responseHandler.purchaseRes(context, mhgPaymentRes);
			}
		};
	    boolean ret = PaymentService.getInstance().purchase(activity, paymentUnitCode, callback);

	    return ret;
    }

    /**
     * Check undelivered (non granted) products.
     *
     * @param activity the activity instance which is parent of store activity
     * @return the result of requesting list of the paid but not delivered items
     */
    @Override
    public boolean checkUndeliveredProducts(Activity activity) {
        Log.d(TAG, "HSP 1.2 API Called : checkUndeliveredProducts");
        HSPPayment.CheckUndeliveredProductsCB callback = new HSPPayment.CheckUndeliveredProductsCB() {
			@Override
			public void onCheckUndeliveredProducts(HSPResult result, Object context, boolean isUndeliveredProducts) {
				// This value is a flag, not a count: 0 when undelivered products exist, -1 when
				// none exist.
				int undeliveredProductCnt = -1;
				if(isUndeliveredProducts) {
					undeliveredProductCnt = 0;
				}
				CheckProductResponse mhgPaymentRes = new CheckProductResponse(result.getCode(), undeliveredProductCnt);
				responseHandler.checkUndeliveredProductsRes(context, mhgPaymentRes);
			}
		};
        return PaymentService.getInstance().checkUndeliveredProducts(activity, callback);
    }
    
    /**
     * Request undelivered (non granted) products.
     *
     * @param activity the activity instance which is parent of store activity
     * @return the result of requesting the paid items
     */
    @Override
    public boolean requestUndeliveredProducts(Activity activity) {
        Log.d(TAG, "HSP 1.2 API Called : requestUndeliveredProducts");
        HSPPayment.RequestUndeliveredProductsCB callback = new HSPPayment.RequestUndeliveredProductsCB() {
			@Override
			public void onRequestUndeliveredProducts(HSPResult result, Object context, List<String> idList) {
				// The id list is handed on as received.
				RequestProductResponse mhgPaymentRes = new RequestProductResponse(result.getCode(), idList);				
				responseHandler.requestUndeliveredProductsRes(context, mhgPaymentRes);
			}
		};
        return PaymentService.getInstance().requestUndeliveredProducts(activity, callback);
    }
    
    /**
     * Closes the payment service. [HSP 1.2 API]
     *
     *  @return the result of closing the payment service.
     */
    @Override
    public boolean closePaymentService() {
        return PaymentService.getInstance().closePaymentService();
    }
}
