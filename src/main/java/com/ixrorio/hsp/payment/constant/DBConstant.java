package com.ixrorio.hsp.payment.constant;

public class DBConstant {
	public static final String DB_NAME = "payment.db";
	public static final int DB_VERSION = 11;
	public static final String DB_TABLE_PURCHASE_STATE = "purchase_state";
	public static final String DB_TABLE_PURCHASE_RECORD = "purchase_record";

	public static final String COLUMN_ORDER_SEQ = "order_seq";
	public static final String COLUMN_REQUEST_ID = "req_id";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_TX_LEVEL = "tx_level";
	public static final String COLUMN_REG_TIME = "reg_time";
	public static final String COLUMN_ADD_INFO = "add_info";

	/**
	 * RequestUndeliveredProductsCommand stores MAX_RETRY + 1 (5) on rows it cancels, so they count
	 * as past the limit.
	 */
	public static final String COLUMN_RETRY_COUNT = "retry";
	/** 최대 재시도 회수 */
	public static final int MAX_RETRY = 4;

	/**
	 * This is a separate limit from MAX_RETRY. Changing one does not change the other.
	 */
	public static final int MAX_SEND_STATE_RETRY = 10;

	/** 구매 요청 */
	public static final int STATUS_PURCHASE_REQUESTED = 1;
	/** 구매 확인 */
	public static final int STATUS_PAID = 2;
	/** 아이템 지급됨 */
	public static final int STATUS_ITEM_DELIVERED = 3;
	/** 구매 취소 */
	public static final int STATUS_PURCHASE_CANCELED = 9;
	/** 구글 체크아웃 구매 성공 */
	public static final int STATUS_GOOGLE_PURCHASE_OK = 100;

	/** Status 미정  */
	public static final int STATUS_UNKNOWN = 7;
	/** 서버 사이드 에러 */
	public static final int STATUS_SERVER_ERROR = 8;



	/** Insert error */
	public final static int INSERT_ERROR = -1;

	// 미지급 상품 요청 보관 주기
	public static final int DATA_STORAGE_LIMIT = 30;
}
