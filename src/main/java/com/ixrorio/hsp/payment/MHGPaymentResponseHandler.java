/*
 * Declares the hooks that carry a server response for purchase, the undelivered-product check and
 * the undelivered-product request back to a callback passed in as a plain Object.
 */
package com.ixrorio.hsp.payment;

import com.ixrorio.hsp.payment.model.CheckProductResponse;
import com.ixrorio.hsp.payment.model.PurchaseResponse;
import com.ixrorio.hsp.payment.model.RequestProductResponse;

public interface MHGPaymentResponseHandler {
	void purchaseRes(Object callback, PurchaseResponse nspcspResult);
	void checkUndeliveredProductsRes(Object callback, CheckProductResponse nspcspResult);
	void requestUndeliveredProductsRes(Object callback, RequestProductResponse nspcspResult);
}
