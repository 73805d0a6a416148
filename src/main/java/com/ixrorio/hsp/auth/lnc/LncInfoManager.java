/*
 * Static read accessors over the launching map cached by HSPLaunchingService, plus server and web
 * address lookups that come from HSPCore service properties instead. Each call reads the map
 * cached at that moment, so results change after a refresh. Attribute readers go through
 * getLanchingInfo and getLanchingInfoString, which turn a missing map, a missing key or a wrongly
 * typed value into null. Each public reader then maps null to its own default: -1, 0, null, or a
 * boolean that either allows or denies.
 */
package com.ixrorio.hsp.auth.lnc;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPServiceProperties.HSPServerName;
import com.ixrorio.hsp.HSPServiceProperties.HSPWebName;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

public class LncInfoManager {
	private static final String TAG = "LncInfoManager";
	
	private static final String LNCKEY_FOR_SERVER_INFOS = "serverInfos";
	private static final String LNCKEY_FOR_PAYMENT = "payment";
	private static final String LNCKEY_FOR_CGP = "cgp";
	
	private static final String LNCKEY_FOR_LNC_NOTICE = "lncNotices";
	private static final String LNCKEY_FOR_CURRENT_TIME = "currentTime";
	private static final String LNCKEY_FOR_STATE = "state";
	private static final String LNCKEY_FOR_LITMUS_VERSION = "litmusVersion";
	private static final String LNCKEY_FOR_HEARTBEAT_INTERVAL = "heartBeatInterval";
	private static final String LNCKEY_FOR_MAXRANKING_SIZE = "maxRankingSize";
	private static final String LNCKEY_FOR_PLAYABLE = "playable";
	private static final String LNCKEY_FOR_LOGINABLE = "loginable";
	private static final String LNCKEY_FOR_USE_ROOTING_DETECTION = "useRootingDetection";
	private static final String LNCKEY_FOR_USE_HACKING_DETECTION = "useHackingDetection";
	private static final String LNCKEY_FOR_PLAYABLE_ON_ROOTING = "playableOnRootedPhone";
	private static final String LNCKEY_FOR_PLAYABLE_ON_HACKING = "playableOnHackedPhone";
	
	private static final String LNCKEY_FOR_HOLD_IDP_LOGIN = "HOLD_IDP_LOGIN";
	private static final String LNCKEY_FOR_ENFORCED_IDP_LOGIN = "ENFORCED_IDP_LOGIN";

	
	private static final String LNCKEY_FOR_STATE_MESSAGE = "stateMessage";

	/**
	 * Logs an error each time no map is cached, so every attribute read made before a successful
	 * fetch logs once.
	 */
	public static Map<String, Object> getLaunchingInfoMap() {
		Map<String, Object> lncMap = HSPLaunchingService.getInstance().getLaunchingInfoMap();
		if(lncMap == null) {
			Log.e(TAG, "LaunchingInfoMap is null");
		}
		return lncMap;
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getServerInfoMap() {
		Map<String, Object> lncMap = getLaunchingInfoMap();
		if(lncMap == null) {
			return null;
		}
		
		// Unchecked cast: the value under this key must be a map, and any other non-null value
		// throws ClassCastException here; the same holds for the payment and cgp readers.
		return (Map<String, Object>) lncMap.get(LNCKEY_FOR_SERVER_INFOS);
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getPaymentInfoMap() {
		Map<String, Object> lncMap = getLaunchingInfoMap();
		if(lncMap == null) {
			return null;
		}
		
		return (Map<String, Object>) lncMap.get(LNCKEY_FOR_PAYMENT);
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getCGPInfoMap() {
		Map<String, Object> lncMap = getLaunchingInfoMap();
		if(lncMap == null) {
			return null;
		}
		
		return (Map<String, Object>) lncMap.get(LNCKEY_FOR_CGP);
	}
	
	//
	// Server URLS
	//
	public static String getStabilityBipServerUrl() {
		// Server URLs come from HSPCore's service properties, not from the launching map.
		return getServerUrl(HSPServerName.HSP_SERVERNAME_STABILITY_BIP);
	}

	public static String getRtaBipServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_RTA_BIP);
	}

	public static String getGameIndicatorBipServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_GAME_INDICATOR_BIP);
	}

	public static String getLoginServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_LOGIN);
	}

	public static String getImageServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_IMAGE);
	}
	
	public static String getImageResizeServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_IMAGE_RESIZE);
	}
	
	public static String getPhotoServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_PHOTO);
	}

	public static String getNoticeServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_NOTICE);
	}
	
	public static String getSilosServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_SILOS);
	}

	public static String getMFSServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_MFS);
	}

	public static String getNomadServerUrl() {
		return getServerUrl(HSPServerName.HSP_SERVERNAME_NOMAD);
	}

	
	/******************************************************************************
	 * WEB URLS
	 ******************************************************************************/
	
	public static String getDownloadUrl() {
		// Web URLs likewise come from service properties, not the launching map.
		return getWebUrl(HSPWebName.HSP_WEBNAME_DOWNLOAD_URL);
	}

	public static String getMaintenanceInfoUrl() {
		return getWebUrl(HSPWebName.HSP_WEBNAME_MAINTENANCE_INFO_URL);
	}

	//
	// Attribute
	//
	
	public static int getState() {
		// Accepts only a String holding a decimal integer. For example, "3" gives 3, while "abc",
		// a missing key or any value that is not a String gives -1.
		Object st = getLanchingInfoString(LNCKEY_FOR_STATE);
		if(st != null && st instanceof String) {
			try {
				return Integer.parseInt((String) st);
			} catch(RuntimeException e) {
				Log.e(TAG, e.toString());
			}
		}
		return -1;
	}
	
	public static String getLitmusVersion() {
		Object litmusVersion = getLanchingInfoString(LNCKEY_FOR_LITMUS_VERSION);
		if(litmusVersion != null && litmusVersion instanceof String) {
			return (String) litmusVersion;
		}
		return null;
	}

	public static int getHeartBeatInterval() {
		// Same rule as getState: "60" yields 60, and anything else yields -1.
		Object heartBeatInterval = getLanchingInfoString(LNCKEY_FOR_HEARTBEAT_INTERVAL);
		if(heartBeatInterval != null && heartBeatInterval instanceof String) {
			try {
				return Integer.parseInt((String) heartBeatInterval);
			} catch(RuntimeException e) {
				Log.e(TAG, e.toString());
			}
		}
		return -1;
	}
	
	
	public static Object getLncNotices() {
		// Returns the raw value; LncNoticeManager reparses it from its toString() text.
		return getLanchingInfo(LNCKEY_FOR_LNC_NOTICE);
	}
	
	public static long getCurrentTime() {
		// Only a Long counts; an Integer or String value returns 0, which HSPLaunchingService
		// treats as no time to save.
		Object currentTime = getLanchingInfo(LNCKEY_FOR_CURRENT_TIME);
		if(currentTime != null && currentTime instanceof Long) {
			return ((Long) currentTime).longValue();
		}
		return 0;
	}

	public static int getMaxRankingSize() {
		Object maxRankingSize = getLanchingInfo(LNCKEY_FOR_MAXRANKING_SIZE);
		if(maxRankingSize != null && maxRankingSize instanceof Long) {
			// Narrowed to int, so a Long beyond int range wraps.
			return ((Long) maxRankingSize).intValue();
		}
		return -1;
	}
	
	public static boolean isPlayable() {
		String playable = getLanchingInfoString(LNCKEY_FOR_PLAYABLE);
		// Default-allow: a missing map, a missing key, or any value other than exactly "N" counts
		// as playable.
		if(playable == null || !playable.equals("N")) {
			return true;
		}
		return false;
	}
	
	public static boolean isLoginable() {
		String loginable = getLanchingInfoString(LNCKEY_FOR_LOGINABLE);
		// Same default-allow rule as isPlayable; checkLanuchingState returns this value.
		if(loginable == null || !loginable.equals("N")) {
			return true;
		}
		return false;
	}
	
	public static boolean useRootingDetection() {
		String useRootingDetection = getLanchingInfoString(LNCKEY_FOR_USE_ROOTING_DETECTION);
		// Default-deny: detection is on only when the value is exactly "Y"; a missing map, a
		// missing key or "y" gives false.
		return (useRootingDetection != null && useRootingDetection.equals("Y"));
	}
	
	public static boolean useHackingDetection() {
		String useHackingDetection = getLanchingInfoString(LNCKEY_FOR_USE_HACKING_DETECTION);
		return (useHackingDetection != null && useHackingDetection.equals("Y"));
	}
	
	public static boolean isPlayableOnRootedPhone() {
		String playableOnRooted = getLanchingInfoString(LNCKEY_FOR_PLAYABLE_ON_ROOTING);
		// Same exact-"Y" rule as the detection flags, so anything else reports false.
		return (playableOnRooted != null && playableOnRooted.equals("Y"));
	}
	
	public static boolean isPlayableOnHackedPhone() {
		String playableOnHacked = getLanchingInfoString(LNCKEY_FOR_PLAYABLE_ON_HACKING);
		return (playableOnHacked != null && playableOnHacked.equals("Y"));
	}
	
	public static boolean isHoldIdpLogin() {
		String holdIdp = getLanchingInfoString(LNCKEY_FOR_HOLD_IDP_LOGIN);
		// The IDP flags follow the exact-"Y" rule too, under upper-case keys unlike the rest.
		return (holdIdp != null && holdIdp.equals("Y"));
	}
	
	public static boolean isEnforcedIdpLogin() {
		String enforcedIdp = getLanchingInfoString(LNCKEY_FOR_ENFORCED_IDP_LOGIN);
		return (enforcedIdp != null && enforcedIdp.equals("Y"));
	}
	
	public static String getStateMessage() {
		return getLanchingInfoString(LNCKEY_FOR_STATE_MESSAGE);
	}
	
	public static String getGameRedirectionUrl() {
		return getWebUrl(HSPWebName.HSP_WEBNAME_GAME_REDIRECTION);
	}
	
	private static String getServerUrl(HSPServerName serverName) {
		return HSPCore.getInstance().getServiceProperties().getServerAddress(serverName);
	}

	private static String getWebUrl(HSPWebName webName) {
		return HSPCore.getInstance().getServiceProperties().getWebURL(webName);
	}
	
	/**
	 * Shared base of every attribute reader; null covers both no cached map and no such key.
	 */
	private static Object getLanchingInfo(String key) {
		Map<String, Object> lncMap = getLaunchingInfoMap();
		if(lncMap != null) {
			return lncMap.get(key);
		}
		return null;
	}

	private static String getLanchingInfoString(String key) {
		Object obj = getLanchingInfo(key);
		// Type filter: a non-String value, such as a number, reads as null rather than as its
		// text.
		if(obj != null && obj instanceof String) {
			return (String) obj;
		}
		return null;
	}


}
