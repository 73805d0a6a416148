/*
 * Holds fixed values for the payment module: a version string, app and domain names, timeouts in
 * milliseconds, and, for each billing screen, an intent action name paired with a view class name.
 */
package com.ixrorio.hsp.payment.constant;

public class PaymentConstant {

	public static final String PAYMENT_VERSION = "2.1.1";
	
	public static final String APP_NAME = "HSP Payment";
	public static final String DOMAIN = "Payment";
	
	/**
	 * Declared long, unlike the int timeouts below; 20 * 1000 is 20,000 ms, or 20 seconds, while
	 * the confirm-order and prepay defaults are 15,000 ms each.
	 */
	public static final long DEFAULT_GOOGLE_CHECKOUT_PURCHASE_TIMEOUT = 20 * 1000;
	public static final int DEFAULT_CONFIRM_ORDER_TIMEOUT = 15 * 1000;
	public static final int DEFAULT_PREPAY_TIMEOUT = 15 * 1000;
	
	public static final int PAYMENT_TIMEOUT_MILLISEC = 20 * 1000;
	/**
	 * The HTTP and socket timeouts are 5,000 ms each, a quarter of the 20,000 ms in
	 * PAYMENT_TIMEOUT_MILLISEC.
	 */
	public static final int HTTP_TIMEOUT_MILLISEC = 5 * 1000;
	public static final int SOCKET_TIMEOUT_MILLISEC = 5 * 1000;
	
	public static final String ENCRYPT_KEY = "KEY_HERE";
	
	/**
	 * Each screen has an action name and a fully qualified class name. The class names are plain
	 * strings the compiler does not check, so they must be updated by hand if a view's package or
	 * class is renamed.
	 */
	public static final String PAYMENT_SOFTBANK_COIN_SUCCESS_VIEW_ACTION_NAME = "payment.softbank.purchase.success";
	public static final String PAYMENT_SOFTBANK_COIN_SUCCESS_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.SoftbankCoinSuccessView";
	
	public static final String PAYMENT_SOFTBANK_COIN_VIEW_ACTION_NAME = "payment.softbank.purchase";
	public static final String PAYMENT_SOFTBANK_COIN_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.SoftbankCoinView";
	
	public static final String PAYMENT_SOFTBANK_COIN_PRODUCT_SUCCESS_VIEW_ACTION_NAME = "payment.softbank.purchase.product.success";
	public static final String PAYMENT_SOFTBANK_COIN_PRODUCT_SUCCESS_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.SoftbankCoinProductSuccessView";
	
	public static final String PAYMENT_SOFTBANK_COIN_WEB_VIEW_ACTION_NAME = "payment.softbank.purchase.webview";
	public static final String PAYMENT_SOFTBANK_COIN_WEB_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.SoftbankCoinWebView";
	
	public static final String PAYMENT_NHN_BILLING_VIEW_ACTION_NAME = "payment.nhn.purchase";
	public static final String PAYMENT_NHN_BILLING_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.NHNBillingView";
	
	public static final String PAYMENT_TSTORE_VIEW_ACTION_NAME = "payment.tstore.purchase";
	public static final String PAYMENT_TSTORE_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.TStoreView";
	
	public static final String PAYMENT_GOOGLE_CHECKOUT_VIEW_ACTION_NAME = "payment.google.purchase";
	public static final String PAYMENT_GOOGLE_CHECKOUT_VIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.payment.GoogleCheckoutView";
	
	/**
	 * Plain result labels; USER_CANCELED contains a space, unlike the other two.
	 */
	public static final String SUCCESS = "Success";
	public static final String FAIL = "Fail";
	public static final String USER_CANCELED = "User Canceled";
}
