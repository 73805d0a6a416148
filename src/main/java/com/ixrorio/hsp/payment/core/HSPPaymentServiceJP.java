/*
 * Singleton that fetches payment history and coin balance for store id SB. Each request method
 * packs its parameters into an ordered map and starts a new thread. That thread reads the server
 * URLs from the launching info, builds a GET query, calls HttpsUtil, parses the JSON reply and
 * calls the handler on the background thread. Handlers get status 0 on success, 300 when launching
 * or payment info is missing, 100 when the request or parsing fails, and 200 when the reply lacks
 * the expected data.
 */
package com.ixrorio.hsp.payment.core;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.lnc.HSPLaunchingService;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.util.HttpsUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SimpleJsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HSPPaymentServiceJP {

	private static final String TAG = "HSPPaymentServiceJP";
	/**
	 * Created eagerly. The constructor is private, so getInstance is the only way to reach the
	 * service.
	 */
	private static final HSPPaymentServiceJP sInstance = new HSPPaymentServiceJP();
	/**
	 * Appended to the shop server URL. The balance path below is appended to the store gateway
	 * URL.
	 */
	private static final String GET_HISTORY_INFOS = "/history.nhn";
	private static final String GET_BALANCE_INFOS = "/ggsb/getBalance.nhn";


	/**
	 * The three URLs are filled from the launching info's payment map and stay null until
	 * getLncPaymentServerInfoMap succeeds. Every worker run loads them again.
	 */
	private String mStoreGatewayUrl;
	private String mShopServerUrl;
	private String mCoinPageUrl;
	/**
	 * Set from totalCount in each history reply that has one, and 0 before any such reply.
	 * getHistoryTotalCount therefore reflects the last completed history reply.
	 */
	private long mHistoryTotalCount;

	public long getHistoryTotalCount() {
		return mHistoryTotalCount;
	}


	public static HSPPaymentServiceJP getInstance() {
		return sInstance;
	}

	private HSPPaymentServiceJP() {
	}

	/**
	 * Percent-encodes as UTF-8, so a space becomes + and & becomes %26. Null stays null, and the
	 * caller's StringBuilder then appends it as the text null. The catch returns the raw value
	 * unencoded.
	 */
	private static String encodeQueryValue(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Loads the URLs lazily on first use. Returns null if the launching info or its payment map is
	 * absent.
	 */
	public String getStoreGatewayUrl() {
		if (mStoreGatewayUrl == null){
			getLncPaymentServerInfoMap();
		}
		return mStoreGatewayUrl;	
	}
	
	public String getCoinPageUrl() {
		if (mCoinPageUrl == null){
			getLncPaymentServerInfoMap();
		}
		return mCoinPageUrl;
	}
	
	/**
	 * The LinkedHashMap keeps the query in this order. The ticket is read now, on the caller's
	 * thread, not in the worker.
	 */
	public void requestHistory(long memberNo, long startRow, long endRow, HSPHttpResHandler resHandler) {
		Map<String, String> inputMap = new LinkedHashMap<String, String>();
		inputMap.put("memberNo", String.valueOf(memberNo));
		inputMap.put("startRow", String.valueOf(startRow));
		inputMap.put("endRow", String.valueOf(endRow));
		inputMap.put("ticket", HSPCore.getInstance().getTicket());
		inputMap.put("storeId", "SB");
		
		new Thread(new GetHistoryThread(inputMap, resHandler)).start();
	}
	
	/**
	 * The balance query carries only memberNo and storeId, with no ticket.
	 */
	public void requestBalance(long memberNo, HSPHttpResHandler resHandler) {
		Map<String, String> inputMap = new LinkedHashMap<String, String>();
		inputMap.put("memberNo", String.valueOf(memberNo));
		inputMap.put("storeId", "SB");
		
		new Thread(new GetBalanceThread(inputMap, resHandler)).start();
	}
	
	/**
	 * Returns true only when the launching info and its payment entry both exist. In that case it
	 * overwrites all three URLs, and any URL whose key is missing becomes null.
	 */
	private boolean getLncPaymentServerInfoMap() {
		boolean result = false;
		@SuppressWarnings("unchecked")
		Map<String, Object> lncInfoMap = HSPLaunchingService.getInstance().getLaunchingInfoMap();
		if (lncInfoMap == null) {
			Log.d(TAG, "lncInfoMap is null.");
		} else {
			// A payment value that is not a map throws ClassCastException, which ends the worker
			// thread before any handler call.
			Map<String, Object> paymentInfoMap = (Map<String, Object>)lncInfoMap.get("payment");
			if (paymentInfoMap == null) {
				Log.d(TAG, "paymentInfoMap is null.");
			} else {
				Map serverInfos = (Map)lncInfoMap.get("serverInfos");
				mStoreGatewayUrl = (String) paymentInfoMap.get("storeGatewayUrl");
				mShopServerUrl = (String) paymentInfoMap.get("shopServerUrl");
				mCoinPageUrl = (String) paymentInfoMap.get("coinPageUrl");
				result = true;
			}
		}
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, Object> getHistoryServerInfoMap(final String ServerUrl, Map<String, String> inputMap) {
		StringBuilder builder = new StringBuilder();
		boolean isFirstParam = true;
		
		builder.append(ServerUrl).append(GET_HISTORY_INFOS);
		
		for (Map.Entry<String, String> m : inputMap.entrySet()) {
			if (isFirstParam) {
				isFirstParam = false;
				builder.append('?');
			} else {
				builder.append('&');
			}
			builder.append(m.getKey()).append('=').append(encodeQueryValue(m.getValue()));
		}
		// The query carries the login ticket, so only the endpoint is logged
		Log.i(TAG, "HTTP request url = " + ServerUrl + GET_HISTORY_INFOS);
		Map<String, Object> resultMap = null;

		try {

			String responseJson = HttpsUtil.execute(builder.toString(), false);
			resultMap = Collections.unmodifiableMap(SimpleJsonParser.json2Map(responseJson));
			Log.i(TAG, resultMap.toString());


		} catch (Exception e) {
			Log.w(TAG, "Fail to get launching server data", e);
		}

		return resultMap;
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, Object> getBalanceServerInfoMap(final String ServerUrl, Map<String, String> inputMap) {
		StringBuilder builder = new StringBuilder();
		boolean isFirstParam = true;
		
		builder.append(ServerUrl).append(GET_BALANCE_INFOS);
		
		for (Map.Entry<String, String> m : inputMap.entrySet()) {
			if (isFirstParam) {
				isFirstParam = false;
				builder.append('?');
			} else {
				builder.append('&');
			}
			builder.append(m.getKey()).append('=').append(m.getValue());
		}
		Log.i(TAG, "HTTP request url = " + builder.toString());
		Map<String, Object> resultMap = null;

		try {

			String responseJson = HttpsUtil.execute(builder.toString(), true);
			resultMap = Collections.unmodifiableMap(SimpleJsonParser.json2Map(responseJson));
			Log.i(TAG, resultMap.toString());


		} catch (Exception e) {
			Log.w(TAG, "Fail to get launching server data", e);
		}

		return resultMap;
	}
	
/**
 * Runs on its own thread. It loads the URLs, queries the shop server and reports exactly one
 * result, unless a cast fails first.
 */
private class GetHistoryThread implements Runnable {
		
		private Map<String, String> inputMap;
		private HSPHttpResHandler resHandler;
		
		public GetHistoryThread(Map<String, String> map, HSPHttpResHandler resHandler) {
			this.inputMap = map;
			this.resHandler = resHandler;
		}
		
		public void run() {
			// Loading the URLs again on each run picks up launching info that arrived after an
			// earlier failure.
			boolean result = getLncPaymentServerInfoMap();
			if (!result) {
				resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 1), 300, null);
			} else {

				Map<String, Object> resultMap = getHistoryServerInfoMap(HSPPaymentServiceJP.this.mShopServerUrl, inputMap);
				
				if (resultMap == null) {
					resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 1), 100, null);
				} else {

					// The cast assumes totalCount was parsed as a Long. Any other type throws and
					// ends the thread with no callback.
					Object objT = (Object)resultMap.get("totalCount");
					if (objT != null) {
						mHistoryTotalCount = ((Long)objT).longValue();
					}
					
					// orderHistory is passed on as is, and HSPPaymentJP casts it to a list of
					// maps.
					Object obj = (Object)resultMap.get("orderHistory");
					if (obj != null) {
						resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 0), 0, obj);
					} else {
						resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 1), 200, null);
					}
				}
				
			}
		}
	}

/**
 * Same flow as GetHistoryThread, but it queries the store gateway URL and reads status and
 * balance.
 */
private class GetBalanceThread implements Runnable {
	
	private Map<String, String> inputMap;
	private HSPHttpResHandler resHandler;
	
	public GetBalanceThread(Map<String, String> map, HSPHttpResHandler resHandler) {
		this.inputMap = map;
		this.resHandler = resHandler;
	}
	
	public void run() {
		boolean result = getLncPaymentServerInfoMap();
		if (!result) {
			resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 1), 300, null);
		} else {

			Map<String, Object> resultMap = getBalanceServerInfoMap(HSPPaymentServiceJP.this.mStoreGatewayUrl, inputMap);
			
			if (resultMap == null) {
				resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 1), 100, null);
			} else {
				
				// Counts as success only when status is a Long equal to 0. For example, status 0
				// passes the balance with code 0, while status 1, a missing status or a non-Long
				// status gives code 200.
				Object obj = resultMap.get("status");
				Long status = null;
				if (obj == null || !(obj instanceof Long)) {
				} else {
					status = (Long)resultMap.get("status");
				}
				
				if (status != null && status == 0) {
					// A missing balance arrives at the handler as null with a success result.
					Long balance = (Long)resultMap.get("balance");
					resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 0), 0, balance);
				} else {

					resHandler.onReceive(null, HSPResult.getResult("LAUNCHINGSERVICE", 1), 200, null);
				}
			}
		}
	}
}
}
