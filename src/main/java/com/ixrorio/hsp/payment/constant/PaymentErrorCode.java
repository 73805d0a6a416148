/*
 * Integer codes for payment outcomes. Hexadecimal error codes fall into two ranges, 0x00081xxx and
 * 0x00080xxx, and small status values cover purchases, shop checks, item requests, the store
 * gateway and item delivery. Most status groups use 0 for success and -1 for failure, so compare a
 * value only against constants from its own group.
 */
package com.ixrorio.hsp.payment.constant;

public class PaymentErrorCode {
	public static final int ERR_PAYMENT_NETWORK_UNAVAILABLE = 0x00081000;
	public static final int ERR_PAYMENT_GOOGLE_TIMEOUT = 0x00081001;
	public static final int ERR_PAYMENT_NOT_SUPPORTED = 0x00081002;
	public static final int ERR_PAYMENT_PURCHASE_PAGE =  0x00081004;
	public static final int ERR_PAYMENT_PURCHASE_FAIL =  0x00081005;
	public static final int ERR_PAYMENT_COIN_NOT_SUPPORTED = 0x00081002;
	public static final int ERR_PAYMENT_LIB_EXCEPTION = 0x00081003;
	
	public static final int ERR_PAYMENT_NOT_LOGIN = 0x00080004;
	public static final int ERR_PAYMENT_SHOP_SERVER  = 0x00080001;
	public static final int ERR_PAYMENT_STORE_GATEWAY_SERVER	= 0x00080011;
	public static final int ERR_PAYMENT_STORE_GATEWAY_CONFIRM_ORDER_FAIL	= 0x00080012;
	public static final int ERR_PAYMENT_STORE_MAINTENANCE	= 0x00080016;

	/**
	 * Cancel is 9, a positive value, so a purchase result's sign alone cannot separate a cancel
	 * from success or failure.
	 */
	public static final int PURCHASE_FAIL 		= -1;
	public static final int PURCHASE_SUCCESS 	= 0;	
	public static final int PURCHASE_CANCEL 	= 9;	

	public static final int PAYMENT_SUCCESS = 0;

	public static final int SHOP_STATUS_OK = 0;
	public static final int SHOP_STATUS_FAIL = -1;

	public static final int REQUEST_ITEM_SUCCESS = 0;
	public static final int REQUEST_ITEM_FAIL = -1;

	public static final int CHECK_ITEM_TRUE = 0;
	public static final int CHECK_ITEM_FALSE = -1;

	/**
	 * Here failure is 1 rather than -1, and only 0 means OK.
	 */
	public static final int STOREGATEWAY_STATUS_OK = 0;
	public static final int STOREGATEWAY_STATUS_FAIL = 1;

	public static final int ITEM_DELIVERY_STATUS_SUCCESS = 0;
	public static final int ITEM_DELIVERY_STATUS_FAILURE = -1;
	public static final int ITEM_DELIVERY_STATUS_FAILURE_NOTHING = -2;
	public static final int ITEM_DELIVERY_STATUS_FAILURE_CREATEITEM = -3;
	public static final int ITEM_DELIVERY_STATUS_FAILURE_EXCEPTION = -4;

	/**
	 * A count value for a delivered count that is not known. It lies outside the 0 to -4 range of
	 * the delivery statuses above.
	 */
	public static final int ITEM_DELIVERY_UNKNOWN_COUNT = -99;
}
