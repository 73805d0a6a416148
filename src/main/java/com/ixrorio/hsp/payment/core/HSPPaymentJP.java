package com.ixrorio.hsp.payment.core;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.util.Log;

import java.util.List;
import java.util.Map;

/**
 * Static entry points for Japan coin balance and payment history; callbacks run on the request's
 * worker thread, not the caller's.
 */
public class HSPPaymentJP {

	private static final String TAG = "HSPPaymentJP";

	/**
	 * Package-private; all members are static.
	 */
	HSPPaymentJP () { }

	public interface HSPCoinBalanceCB {
		/**
		 * Called with the result of HSPPaymentJP.getBalance().
		 * 
		 * @param Coin (Long)
		 * @param result (HSPResult)
		 */
		public void onCoinBalance(Long Coin, HSPResult result);
	}

	public interface HSPPaymentHistoryCB { 
		/**
		 * Called with the result of HSPPaymentJP.getHistory().
		 * 
		 * @param orderHistoryList (List<Map<String, Object>>)
		 * @param result (HSPResult)
		 */
		public void onPaymentHistory(List<Map<String, Object>> orderHistoryList, HSPResult result
				);
	}
	
	
	/**
	 * Last balance from a successful getBalance, written on the worker thread.
	 */
	private static volatile Long mBalance;
	
	@Override
	public String toString() {
		return "HSPPayment [mBalance=" + mBalance + "]";
	}

	/**
	 * Returns the balance cached by the last successful getBalance() call.
	 */
	public static long Balance() {
		Long balance = mBalance;
		return balance != null ? balance : 0L;
	}
	
	/**
	 * Returns the total count of payment history entries.
	 */
	public static long getHistoryTotalCount() {
		HSPPaymentServiceJP PaymentInfoService = HSPPaymentServiceJP.getInstance();
		return PaymentInfoService.getHistoryTotalCount();
	}

	/**
	 * Requests the coin balance for memberNo.
	 *
	 * @param memberNo
	 * @param callback (HSPCoinBalanceCB)
	 */
	public static void getBalance(long memberNo, final HSPCoinBalanceCB callback) {
		Log.i(TAG, "getBalance memberNo : " + memberNo);
		
		HSPCoinBalanceCB cb = callback;
		// cb is effectively final, which lets the anonymous handler capture it.
		HSPHttpResHandler resHandler = new HSPHttpResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				if (cb != null) {
					if (result.isSuccess()) {
						if (param != null && param instanceof Long) {
							Long balance = (Long) param;
							mBalance = balance;
							cb.onCoinBalance(balance, result);
						}
					} else {
						// On failure the callback gets 0 rather than null, so callers must check
						// result before reading 0 as a real balance.
						cb.onCoinBalance(0L, result);
					}
				}
			}
		};
		
		HSPPaymentServiceJP PaymentInfoService = HSPPaymentServiceJP.getInstance();
		PaymentInfoService.requestBalance(memberNo, resHandler);
	}

	/**
	 * Requests the payment history rows startRow ~ endRow for memberNo.
	 * 
	 * @param memberNo (long)
	 * @param startRow (long)
	 * @param endRow (long)
	 * @param callback (HSPPaymentHistoryCB)
	 */
	public static void getHistory(long memberNo, long startRow, long endRow, final HSPPaymentHistoryCB callback) {
		Log.i(TAG, "getHistory memberNo : " + memberNo + " startRow : " + startRow + " endRow : " + endRow);
		
		HSPPaymentHistoryCB cb = callback;
		HSPHttpResHandler resHandler = new HSPHttpResHandler() {
			@SuppressWarnings("unchecked")
			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				// A null callback drops the response silently.
				if (cb != null) {
					if (result.isSuccess()) {
						if (param != null) {
							List<Map<String, Object>> list = (List<Map<String, Object>>) param;
							cb.onPaymentHistory(list, result);
						} else {
							cb.onPaymentHistory(null, result);
						}
					} else {
						// On any failure the list is null; check result before using it.
						cb.onPaymentHistory(null, result);
					}
				}
			}
		};
		
		HSPPaymentServiceJP PaymentInfoService = HSPPaymentServiceJP.getInstance();
		PaymentInfoService.requestHistory(memberNo, startRow, endRow, resHandler);
	}
}
