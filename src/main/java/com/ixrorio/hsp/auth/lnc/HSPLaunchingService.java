/*
 * Fetches launching configuration from the launching server and caches it in one shared instance.
 * loadLaunchingInfo runs a forced fetch on a worker thread and reports the outcome to a handler.
 * getLaunchingInfoMap(boolean) decides whether to refetch, builds the request parameters and
 * stores the parsed map, and the static overload builds the GET URL and parses the JSON reply.
 * Readers such as LncInfoManager go through the synchronized getter, so they wait while a fetch
 * holds the lock. The notice dialog shows nothing until a fetch has stored a map.
 */
package com.ixrorio.hsp.auth.lnc;

import android.app.Activity;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPProperties;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.util.HttpUtil;
import com.ixrorio.hsp.util.LocaleUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SimpleJsonParser;
import com.ixrorio.hsp.util.StringUtil;
import com.ixrorio.hsp.util.TimestampUtil;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HSPLaunchingService {
	private static final String TAG = "HSPLaunchingService";

	
	private static final String LNCINFO_GET_LAUNCHING_INFOS = "getLaunchingInfos.json";
	/**
	 * Five-minute fallback; it is overwritten from the configuration on every refresh check, so it
	 * applies only before the first check.
	 */
	private static final long DEFAULT_LNC_REFRESH_TIME_MILLIS = 5 * 60 * 1000L;
	
	private static final HSPLaunchingService sInstance = new HSPLaunchingService();
	
	private long lncRefreshTimeMillis = DEFAULT_LNC_REFRESH_TIME_MILLIS;
	/**
	 * Wall-clock ms taken just before the last fetch that returned a map; 0 means no such fetch
	 * yet.
	 */
	private long lncLastUpdated = 0L;
	/**
	 * Parsed, unmodifiable server reply; null until a fetch succeeds and set back to null when a
	 * fetch fails. Guarded by the instance lock.
	 */
	private Map<String, Object> mLaunchingInfoMap;

	private HSPLaunchingService() {
	}
	
	public static HSPLaunchingService getInstance() {
		return sInstance;
	}

	/**
	 * Loads the launching info on a worker thread and reports the result to the handler.
	 */
	public void loadLaunchingInfo(final HSPResHandler handler) {
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				// Always forces a fetch, ignoring the refresh interval.
				boolean isSuccess = getLaunchingInfoMap(true);
				HSPResult result = null;
				if(isSuccess) {
					result = HSPResult.getSuccessResult("LAUNCHINGSERVICE");
				} else {
					result = HSPResult.getResult("LAUNCHINGSERVICE", 4098);
				}
				HandlerDelegator.delegateEventHolder(handler, null, result);	
			}
		});
	}
	
	/**
	 * Synchronized with the fetch, so a caller blocks until any running fetch ends and then sees
	 * its result.
	 */
	public synchronized Map<String, Object> getLaunchingInfoMap() {
		return mLaunchingInfoMap;
	}
	
	/**
	 * NOTE
	 * have to call on worker thread
	 */
	public synchronized boolean getLaunchingInfoMap(boolean forceRefresh) {
		// Returns whether a map is cached after the call; an empty launching address returns false
		// at once without touching any earlier map.
		String baseLncUrl = HSPCore.getInstance().getConfiguration().getAddressLaunching();
		if(StringUtil.isEmpty(baseLncUrl)) {
			// dont use the lncServer
			return false;
		}

		// lnc refresh time setting initialize
		lncRefreshTimeMillis = HSPCore.getInstance().getConfiguration().getLncRefreshTimeInterval() * 1000L;
		
		// The configured interval is in seconds. For example, 300 becomes 300000 ms, so a map
		// fetched 200000 ms ago is kept and one fetched 400000 ms ago is refetched. An interval of
		// 0 or less refetches on every call.
		long currentTimeMillis = System.currentTimeMillis();
		boolean isGetLaunchingServer = false;
		// refresh if 'launchingInfoMap' is not loaded yet or forcibly refresh is on
		if((mLaunchingInfoMap==null) || forceRefresh) {
			isGetLaunchingServer = true;
		}
		// refresh if refresh-time-interval is not set, or it's over the boundary.
		else if(lncRefreshTimeMillis <= 0  || (currentTimeMillis - lncLastUpdated) > lncRefreshTimeMillis) {
			isGetLaunchingServer = true;
		}

		// get launchingServer`s data
		if(isGetLaunchingServer) {
			// prepare the input parameters
			Map<String, String> inputMap = new LinkedHashMap<String, String>();
			// The LinkedHashMap keeps insertion order, so the query string lists parameters in
			// this order.
			inputMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));
			inputMap.put("gameClientVersion", HSPCore.getInstance().getGameVersion());
			inputMap.put("platformSdkVersion", HSPProperties.getHSPPlatformVersion());
			inputMap.put("osType", Integer.toString(HSPProperties.getOSType()));
			inputMap.put("osVersion", HSPProperties.getAndroidSdkVersion());
			inputMap.put("udid", HSPService.getInstance().getUdid());
			// Only the device model is URL-encoded; the other values are appended to the query
			// unchanged.
			inputMap.put("deviceModel", URLEncoder.encode(HSPProperties.getDeviceModel()));
			inputMap.put("market", HSPCore.getInstance().getConfiguration().getMarketCode());
			// Sends the server time saved after the previous successful fetch.
			inputMap.put("lcnt", TimestampUtil.loadLncNoticeTimestamp());
			inputMap.put("language", LocaleUtil.getLanguage());
			
			// A failed fetch replaces the cached map with null, so readers see no launching info
			// until the next success.
			mLaunchingInfoMap = getLaunchingInfoMap(baseLncUrl, inputMap);
			if(mLaunchingInfoMap!=null) {
				// Records the time taken before the request, not after it.
				lncLastUpdated = currentTimeMillis;
				
				// lnc`s time save
				long lcnt = LncInfoManager.getCurrentTime();
				if(lcnt > 0) {
					TimestampUtil.saveLncNoticeTimestamp(lcnt);
				}
			}
		}
		
		return (mLaunchingInfoMap != null);
	}
	
	/**
	 * NOTE
	 * have to call on worker thread
	 */
	private static Map<String, Object> getLaunchingInfoMap(String baseUrl, Map<String, String> inputMap) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseUrl);
		// Adds a slash only when missing, so a base with or without a trailing slash gives the
		// same path.
		if(!baseUrl.endsWith("/")) {
			sb.append('/');
		}
		sb.append(LNCINFO_GET_LAUNCHING_INFOS);
		boolean isFirst = true;
		// The first entry gets '?' and the rest '&', giving
		// .../getLaunchingInfos.json?gameNo=..&gameClientVersion=.. in map order.
		for(Map.Entry<String, String> entry : inputMap.entrySet()) {
			if(isFirst) {
				isFirst = false;
				sb.append('?');
			}
			else {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		
		Log.i(TAG, "HTTP request url = "+sb.toString());
		Map<String, Object> launchingInfoMap = null;

		try {
			HttpUtil.HttpResult httpResult = HttpUtil.queryRESTurl(sb.toString(), HttpUtil.Method.GET, null, null);
			// A null result or any status other than 200 leaves the map null.
			if(httpResult != null && httpResult.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String launchingInfoString = httpResult.getContentString();
				Log.w(TAG, launchingInfoString);

				launchingInfoMap = SimpleJsonParser.json2Map(launchingInfoString);
				launchingInfoMap = Collections.unmodifiableMap(launchingInfoMap);
		
				Log.i(TAG, launchingInfoMap.toString());
			}
		} catch (Exception e) {
			Log.w(TAG, "Fail to get launching server data", e);
		}
		
		return launchingInfoMap;
	}
	
	/**
	 * show launching notice
	 * @param activity
	 */
	public boolean checkLaunchingNotice(Activity activity) {
		// A new manager per call, so its closed-dialog flag starts false each time.
		LncNoticeManager manager = new LncNoticeManager();
		manager.showLncNoticeDialog(activity);
		return true;
	}

	/**
	 * show launching state on launching server
	 * @param activity
	 * @return whether login is allowed
	 */
	public boolean checkLanuchingState(Activity activity) {
		LncStateManager lncStateManager = new LncStateManager();
		lncStateManager.showLncStateDialog(activity);
		// The state dialog is shown first; the return value comes only from the cached loginable
		// flag, which is true unless the value is "N".
		return LncInfoManager.isLoginable();
	}

}
