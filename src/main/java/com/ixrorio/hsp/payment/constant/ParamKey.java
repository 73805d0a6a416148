/*
 * Gathers the key names used across the payment code for request parameters, response-map entries
 * and payload fields, plus three integer keys. Several constants share one string value, so
 * different names can address the same map entry. Lookups are case-sensitive, so constants that
 * differ only in case address separate entries.
 */
package com.ixrorio.hsp.payment.constant;

public class ParamKey {
	// API
	public static final int KEY_API = 1;
	/**
	 * KEY_API, KEY_ACTIVITY and KEY_CALLBACK are ints numbered 1 to 3, not strings, so they do not
	 * stand in for the string keys such as CALLBACK.
	 */
	public static final int KEY_ACTIVITY = 2;
	public static final int KEY_CALLBACK = 3;

	// Common
	public static final String AUTH_TICKET = "ticket";
	public static final String MEMBER_NO = "memberNo";
	public static final String MARKET_CODE = "marketCode";
	public static final String PRODUCT_ID = "productId";
	public static final String PACKAGE_NAME = "packageName";
	public static final String GAME_VERSION = "gameClientVersion";
	public static final String PRODUCT_NAME_ID = "productName";
	public static final String REASON = "reason";
	public static final String PAY_VER = "payVer";
	public static final String GAME_NO = "gameNo";
	public static final String HID = "hid";
	public static final String DEBUG = "debug";
	public static final String TX_LEVEL = "txLevel";

	// API Result key
	public static final String TITLE = "title";
	public static final String TYPE = "type";
	/**
	 * Both undelivered-product commands read the value under this key as a Long and treat 0 as
	 * success.
	 */
	public static final String STATUS = "status";

	public static final String AUTH_DATA = "authData";

	// AUTH_DATA와 같은 값을 쓴다.
	public static final String ONE_TIME_AUTH_DATA = "authData";
	public static final String DETAIL = "detail";
	public static final String MOBILE_PAYMENT = "mobilePayment";
	/**
	 * The value is mobileIxrorioPayment, not a spelling of the constant's own name.
	 */
	public static final String MHG_PAYMENT = "mobileIxrorioPayment";

	public static final String ACTIVITY = "activity";

	public static final String DEVELOPER_PAYLOAD = "developerPayload";

	public static final String ORDER_ID = "orderId";
	public static final String PURCHASE_STATE = "purchaseState";
	public static final String NOTIFICATION_ID = "notificationId";
	public static final String PURCHASE_TIME = "purchaseTime";

	/**
	 * A string key, separate from the int KEY_CALLBACK above, so the two cannot be swapped.
	 */
	public static final String CALLBACK = "callback";

	// RequestProduct
	public static final String ITEM_ID_LIST = "itemIdList";

	// CheckProduct
	public static final String REMAIN = "remain";

	// Payload
	public static final String CHNL = "chnl";
	public static final String PROCESS_SEQ = "processSequence";

	/**
	 * Upper-case twins of CHNL and RSVSEQ; since lookups match case exactly, each pair names two
	 * separate entries.
	 */
	public static final String CHNL_C = "CHNL";
	public static final String RSVSEQ = "rsvSeq";
	public static final String RSVSEQ_C = "RSVSEQ";

	// Store
	public static final String STORE_TYPE = "storeType";
	public static final String STORE_ID = "storeId";
	public static final String STORE_ADD_INFO = "storeAddInfo";
	public static final String COIN_ID = "coin";
	public static final String BALANCE_ID = "balance";
	public static final String PRICE_ID = "price";
	public static final String PROD_ID = "prodId";
	/**
	 * Its value is the upper-case PNAME, unlike most keys here, so lookups must use exactly that
	 * case.
	 */
	public static final String PROD_NAME = "PNAME";
	public static final String ERROR_CODE = "code";
	/**
	 * Has the same value as BILL_FAIL_MESSAGE, so both constants name one map entry.
	 */
	public static final String ERROR_MESSAGE = "message";

	/**
	 * Same strings as URL_SHOP_SERVER and URL_BILLING_SERVER further down, so either pair reaches
	 * the same entries.
	 */
	public static final String SHOP_SERVER_URL = "shopServerUrl";
	public static final String BILLING_SERVER_URL = "billingServerUrl";

	public static final String CP_COOKIE = "cpCookie";
	public static final String HSP_COOKIE = "hspCookie";

	public static final String SIGNED_DATA = "signedData";
	public static final String SIGNATURE = "signature";

	public static final String ORDER_SEQ = "orderSeq";
	public static final String ADD_INFO = "addInfo";
	public static final String ENCRYTED_STRING = "encryptedString";

	// CP_COOKIE
	public static final String CP_COOKIE_REG_TIME = "regTime";
	public static final String CP_COOKIE_STRING = "cpCookieString";
	public static final String CP_COOKIE_EXIST_COOKIE = "existCookie";

	// URL
	public static final String URL_SHOP_SERVER = "shopServerUrl";
	public static final String URL_BILLING_SERVER = "billingServerUrl";

	public static final String METHOD = "m";
	public static final String METHOD_PREPAY = "prepay";
	public static final String METHOD_REPORT = "report";	
	
	// Store Gateway Server Info
	public static final String STORE_GATEWAY_SERVER_URL = "storeGatewayUrl";
	public static final String STORE_COIN_PAGE_URL = "coinPageUrl";
	
	// HTTP Response Key
	public static final String E_KEY = "key";
	/**
	 * Together with E_KEY, names the error fields of a response; both commands join the two values
	 * into the text they pass on a non-zero status. E_KEY has the same value as LNC_KEY_KEY.
	 */
	public static final String E_MSG = "msg";
	
	// LNC Server Protocol
	public static final String LNC_KEY_KEY = "key";
	public static final String LNC_KEY_CODE = "mb747";
	/**
	 * Unlike the neighboring constants, this holds a file name ending in .json, not a map key.
	 */
	public static final String LNC_GET_PAYMENT_SERVER_PROTOCOL = "getBillingInfos.json";
	
	//	MHP
	public static final String MAINTENANCE_INFO = "maintenanceInfo";
	public static final String UNAVAILABLE_SERVICE_INFO = "unavailableServiceInfo";
	public static final String MAINTENANCES = "maintenances";
	public static final String ORDERS = "orders";
	/**
	 * RequestUndeliveredProductsCommand uses this key both ways: as the request parameter holding
	 * the joined sequences, and as the response entry holding the settled sequences as a list of
	 * Long.
	 */
	public static final String ORDER_SEQ_LIST = "orderSeqList";	// "|" 로 연결한 orderSeq list를 넘긴다.
	public static final String PHONE_NUMBER = "phoneNumber";
	
	public static final String BILL_FAIL_MESSAGE = "message";
	
	// NSPCSP
	public static final String NSPCSP_PROTOCOL = "nspcsp";
	public static final String NSPCSP_BILL_PAGE_READY = "billPageReady";
	public static final String NSPCSP_BILL_SUCCESS = "billSuccess";
	public static final String NSPCSP_BILL_FAIL = "billFail";
	public static final String NSPCSP_BILL_CANCEL = "billCancel";
	public static final String NSPCSP_BILL_CLOSE = "billClose";	
	
	// HGWAP
	public static final String HGWAP_PROTOCOL = "hgwap";
	public static final String HGWAP_GET_USER_INFO = "getUserInfo";
	
	//	Payload
	public static final String KNOWN_NONCES	= "knownNonces";
	public static final String GOOGLE_CHECKOUT_PURCHASE_TIMEOUT = "googleCheckoutPurchaseTimeout";
	public static final String IN_APP = "inApp";
}
