/*
 * Billing result codes and purchase states, each with an index-based lookup.
 */
package com.ixrorio.hsp.payment.constant;

public class GoogleConstant {

	public enum ResponseCode {
		RESULT_OK,
		RESULT_USER_CANCELED,
		RESULT_SERVICE_UNAVAILABLE,
		RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE,
		RESULT_DEVELOPER_ERROR,
		RESULT_ERROR;

		/**
		 * Maps an index to the constant in that declared position, so reordering the constants
		 * changes the mapping; for example 0 gives RESULT_OK, while -1 or 7 gives RESULT_ERROR.
		 */
		public static ResponseCode valueOf(int index) {
			ResponseCode[] values = ResponseCode.values();
			if (index < 0 || index >= values.length) {
				return RESULT_ERROR;
			}
			return values[index];
		}
	}

	public enum GooglePurchaseState {
		PURCHASED,
		CANCELED,
		REFUNDED;

		/**
		 * An out-of-range index falls back to CANCELED; for example 1 gives CANCELED and 5 also
		 * gives CANCELED.
		 */
		public static GooglePurchaseState valueOf(int index) {
			GooglePurchaseState[] values = GooglePurchaseState.values();
			if (index < 0 || index >= values.length) {
				return CANCELED;
			}
			return values[index];
		}
	}
}
