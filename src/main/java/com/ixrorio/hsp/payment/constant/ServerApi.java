/*
 * Path suffixes for the shop, billing, balance and store gateway HTTP actions. Each path begins
 * with a slash and is appended to a server base URL. Most end in .nhn, and the balance and
 * cancel-order paths sit under /ggsb.
 */
package com.ixrorio.hsp.payment.constant;

public class ServerApi {
	public static final String REQUEST_SHOP_ERROR_REPORT_ACTION 			= "/error.nhn";
	public static final String REQUEST_SHOP_CHECK_ITEM_ACTION 				= "/checkitem.nhn";
	public static final String REQUEST_SHOP_DELIVER_STAND_ALONE_ITEM_ACTION = "/deliverStandAloneItem.nhn";
	public static final String REQUEST_SHOP_PAY_ACTION 						= "/shop.nhn";
	public static final String REQUEST_BILLING_PAY_ACTION 					= "/pay/mobile/pay.nhn";

	/**
	 * HSPPaymentServiceJP keeps the same path as its own private constant and builds balance
	 * requests from that copy.
	 */
	public static final String GET_BALANCE_INFOS							= "/ggsb/getBalance.nhn";

	public static final String REQUEST_STORE_GATEWAY_CONFIRM_ORDER_ACTION 	= "/confirmOrder.nhn";
	public static final String REQUEST_STORE_GATEWAY_RETRY_ORDER_ACTION 	= "/retryOrder.nhn";
	public static final String REQUEST_STORE_GATEWAY_CANCEL_ORDER_ACTION 	= "/ggsb/cancelOrder.nhn";
	public static final String REQUEST_STORE_GATEWAY_SEND_STATUS_ACTION 	= "/sendStatus.nhn";

}
