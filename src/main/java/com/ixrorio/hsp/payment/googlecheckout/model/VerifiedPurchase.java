/*
 * Result of a verified purchase. It exposes four public mutable fields, set once by the
 * constructor: state, notification id, product id and developer payload.
 */
package com.ixrorio.hsp.payment.googlecheckout.model;

import com.ixrorio.hsp.payment.constant.GoogleConstant;

public class VerifiedPurchase {
	public GoogleConstant.GooglePurchaseState purchaseState;
	public String notificationId;
	public String productId;
	public String developerPayload;

	public VerifiedPurchase(GoogleConstant.GooglePurchaseState purchaseState, String notificationId, String productId,
			String orderId, long purchaseTime, String developerPayload, String packageName) {
		this.purchaseState = purchaseState;
		this.notificationId = notificationId;
		this.productId = productId;
		this.developerPayload = developerPayload;
	}
}
