package com.ixrorio.hsp;

import com.ixrorio.hsp.auth.lnc.HSPLaunchingService;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

/*
 * HSP ServiceProperties 관련 모듈 
 */
public class HSPServiceProperties {
	private static final String TAG = "HSPServiceProperties";
	
	/**
	 * The constructor is package-private, so only classes in com.ixrorio.hsp can create instances.
	 */
	HSPServiceProperties() {
	}
	
	/**
	 * 서비스 관련 정보(서버 주소, 클라이언트 리소스 버전, 웹 관련 정보)를 갱신한다.
	 * 결과는 UI 스레드에서 콜백으로 전달된다.
	 * @param callback 콜백
	 */
	public void loadServiceProperties(HSPLoadServicePropertiesCB callback) {
		Log.i(TAG, "loadServiceProperties");
		// The parameter is copied into final locals so the anonymous handler and Runnable can
		// capture it.
		final HSPLoadServicePropertiesCB cb = callback;
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, final HSPResult result,
					byte[] resData) {
				// When no callback is given, the launching info is still loaded, but the result is
				// discarded.
				if (cb != null) {
					final HSPResult fResult = result;
					
					// The callback is posted to the UI thread, so it runs after onReceive returns
					// rather than on the thread that delivered the response.
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cb.onServicePropertiesLoad(fResult);
						}
					});
				}
			}
		};
		
		HSPLaunchingService.getInstance().loadLaunchingInfo(resHandler);
	}
	
	/**
	 * 서비스 properties 정보를 Map 자료구조로 리턴한다.
	 * @return 서비스 properties 정보를 Map 자료구조로 리턴
	 */
	public Map<String, Object> getServicePropertiesMap() {
		Log.i(TAG, "getServicePropertiesMap");
		return LncInfoManager.getLaunchingInfoMap();
	}
	
	/**
	 * 서비스 properties 정보에서 resKey를 가진 값을 반환한다. 
	 * @param resKey Key
	 * @return 서비스 properties 정보에서 resKey를 가진 값을 반환, 정보가 없으면 null
	 */
	public Object getValue(String resKey) {
		Log.i(TAG, "getValue: " + resKey);
		Map<String, Object> servicePropMap = getServicePropertiesMap();
		if (servicePropMap != null) {
			// Returns null both when the key is missing and when it is mapped to null.
			return servicePropMap.get(resKey);
		} else {
			return null;
		}
	}
	
	/**
	 * 서비스 properties 정보에서 해당 name의 웹 URL을 반환한다.
	 * <pre>
	 * String terms = properties.getWebURL(HSPWebName.HSP_WEBNAME_TERMS_URL);
	 * </pre>
	 * @param name 웹 형식
	 * @return 해당 name의 웹 URL 리턴 
	 */
	public String getWebURL(HSPWebName name) {
		// A null name throws NullPointerException here, before any lookup is made.
		Log.i(TAG, "getWebURL: " + name.getName());
		return (String) getValue(name.getName());
	}
	
	/**
	 * 서비스 properties정보에서 해당 name의 서버 URL을 반환한다.
	 * <pre>
	 * String siloServer = properties.getServerAddress(HSPServerName.HSP_SERVERNAME_SILOS);
	 * </pre>
	 * @param name 서버 형식
	 * @return  해당 name의 서버 URL을 반환
	 */
	public String getServerAddress(HSPServerName name) {
		Log.i(TAG, "getServerAddress: " + name.getName());
		// Server addresses come from the server info map, not from the launching info map used by
		// getValue and getWebURL. The method returns null when the map is absent or has no entry
		// for the name.
		Map<String, Object> serverInfoMap = LncInfoManager.getServerInfoMap();
		String result = null;
		if (serverInfoMap != null) {
			// The cast throws ClassCastException if the stored value is not a String.
			result = (String) serverInfoMap.get(name.getName());
		}
		return result;
	}
	
	/**
	 * HSPServiceProperties런칭 상태를 표현한다.
	 */
	public static enum HSPLaunchingState {

		/**
		 * 런칭이 정상적으로 실행되었음
		 * 
		 */
		HSP_LAUNCHINGSTATE_OK(0, 0),

		/**
		 * 게임 정보 가져오기 실패
		 */
		HSP_LAUNCHINGSTATE_GAME_INFO_FAIL(1, 8193),
		
		/**
		 * 클라이언트 버전 갱신 실패
		 */
		HSP_LAUNCHINGSTATE_CLIENT_VERSION_FAIL(2, 8194),
		
		/**
		 * 최신 버전 클라이언트 데이터 존재
		 */
		HSP_LAUNCHINGSTATE_CLIENT_LATESET_VERSION_EXIST(3, 8195),
		
		/**
		 * 한게임 점검중
		 */
		HSP_LAUNCHINGSTATE_IXRORIO_INSPECTION(4, 8196),
		
		/**
		 * 게임 점검중
		 */
		HSP_LAUNCHINGSTATE_GAME_INSPECTION(8, 8197),
		
		/**
		 * 플랫폼 점검중
		 */
		HSP_LAUNCHINGSTATE_PLATFORM_INSPECTION(10, 8198),
		
		/**
		 * 리소스 업데이트 실패
		 */
		HSP_LAUNCHINGSTATE_RESOURCE_UPDATE_FAIL(20, 8201),
		
		/**
		 * 차단된 단말 
		 */
		HSP_LAUNCHINGSTATE_BLOCKED_DEVICE(91, 8199),
		
		/**
		 * 허니스팟에서 사용이 불가능한 단말 
		 */
		HSP_LAUNCHINGSTATE_NOT_USABLE_DEVICE(92, 8200),
		
		/**
		 * 서비스 종료 
		 */
		HSP_LAUNCHINGSTATE_SERVICE_CLOSED(98, 8204),
		
		/**
		 * 런칭서버 내부에러
		 */
		HSP_LAUNCHINGSTATE_INTERNAL_ERROR(99, 61441),
		
		/**
		 * 권한 없음
		 */
		HSP_LAUNCHINGSTATE_ACCESS_DENIED(255, 1), ;
		
		private final int mCode;
		/**
		 * The result codes do not follow the order of the codes. For example, BLOCKED_DEVICE (91)
		 * maps to 8199, while RESOURCE_UPDATE_FAIL (20) maps to 8201.
		 */
		private final int mResultCode;
		
		/**
		 * 서버에서 정의된 순번코드
		 * 
		 * @return 순번코드를 반환한다.
		 */
		public final int getCode() {
			return mCode;
		}
		
		/**
		 * HSPResult에서 정의된 결과코드
		 * 
		 * @return 결과코드를 반환한다.
		 */
		public int getResultCode() {
			return mResultCode;
		}
		
		@Override
		public String toString() {
			// The code is zero-padded to at least two digits and never truncated: 4 gives "04" and
			// 255 gives "255".
			return String.format("%02d", mCode);
		}
		
		HSPLaunchingState(int code, int resultCode) {
			mCode = code;
			mResultCode = resultCode;
		}
	};
	
	public enum HSPWebName {
		HSP_WEBNAME_PRIVACY_URL("privacyUrl"),
		HSP_WEBNAME_TERMS_URL("termsUrl"),
		HSP_WEBNAME_SMART_TERMS_URL("smartTermsUrl"),
		HSP_WEBNAME_DOWNLOAD_URL("downloadUrl"),
		HSP_WEBNAME_SMS_CERT_HELP_URL("smsCertHelpUrl"),
		HSP_WEBNAME_FAQ_URL("faqUrl"),
		HSP_WEBNAME_PUNISH_INFO_URL("punishInfoUrl"),
		HSP_WEBNAME_MINI_BANNER_URL("miniBannerUrl"),
		HSP_WEBNAME_WEB_CS_URL("webCSUrl"),
		HSP_WEBNAME_GAME_REDIRECTION("gameRedirectionUrl"),
		HSP_WEBNAME_WEBUIBASE("webUiBase"),
		HSP_WEBNAME_MAINTENANCE_INFO_URL("maintenanceInfoUrl");
		
		private final String mName;
		
		/**
		 * The getter is private, but the enclosing class can still read it because the enum is
		 * nested inside it.
		 */
		private String getName() {
			return mName;
		}
		
		/**
		 * HSPServiceProperties.HSPWebName의 생성자
		 * 
		 * @param name 웹 이름
		 */
		private HSPWebName(String name) {
			mName = name;
		}
	};
	
	public enum HSPServerName {
		HSP_SERVERNAME_NOTICE("NOTICE"),
		HSP_SERVERNAME_GAME_INDICATOR_BIP("GAME_INDICATOR_BIP"),
		HSP_SERVERNAME_MFS("MFS"),
		HSP_SERVERNAME_CS("CS"),
		HSP_SERVERNAME_IMAGE("IMAGE"),
		HSP_SERVERNAME_IMAGE_RESIZE("IMAGE_RESIZE"),
		HSP_SERVERNAME_GAME_PLUS("GAME_PLUS"),
		HSP_SERVERNAME_STABILITY_BIP("STABILITY_BIP"),
		HSP_SERVERNAME_SILOS("SILOS"),
		HSP_SERVERNAME_LOGIN("LOGIN"),
		HSP_SERVERNAME_GAMESVR("GAMESVR"),
		HSP_SERVERNAME_NOMAD("NOMAD"),
		HSP_SERVERNAME_RTA_BIP("RTA_BIP"),
		HSP_SERVERNAME_PHOTO("PHOTO"),
		HSP_SERVERNAME_LCS("LCS"),;
		
		private final String mName;
		
		private String getName() {
			return mName;
		}
		
		/**
		 * HSPServiceProperties.HSPServerName의 생성자
		 * 
		 * @param name 서버 이름
		 */
		private HSPServerName(String name) {
			mName = name;
		}
	};
	
	/**
	 * HSPServiceProperties.HSPLoadServicePropertiesCB
	 */
	public static interface HSPLoadServicePropertiesCB {
		public void onServicePropertiesLoad(HSPResult result);
	}
	
	/**
	 * HSPServiceProperties의 현재 런칭 상태를 반환한다.<br>
	 * 
	 * <pre>
	 * HSPLaunchingState launchingState = properties.getLaunchingState();
	 * </pre>
	 * 
	 * @return 런칭 상태
	 */
	public HSPLaunchingState getLaunchingState() {
		int launchingState = LncInfoManager.getState();
		Log.i(TAG, "getLaunchingState: " + launchingState);
		HSPLaunchingState hspLaunchingState;
		// Codes are compared against getCode(), not getResultCode(). The codes are not contiguous
		// (0, 1, 2, 3, 4, 8, 10, 20, 91, 92, 98, 99, 255), so they cannot be turned into an index
		// or ordinal. Any value not listed here, including 255, falls through to ACCESS_DENIED.
		if (launchingState == HSPLaunchingState.HSP_LAUNCHINGSTATE_OK.getCode())
			hspLaunchingState = HSPLaunchingState.HSP_LAUNCHINGSTATE_OK;
    	else if (launchingState == HSPLaunchingState.HSP_LAUNCHINGSTATE_GAME_INFO_FAIL.getCode()) 
    		hspLaunchingState = HSPLaunchingState.HSP_LAUNCHINGSTATE_GAME_INFO_FAIL;
    	else if (launchingState == HSPLaunchingState.HSP_LAUNCHINGSTATE_CLIENT_VERSION_FAIL.getCode()) 
    		hspLaunchingState = HSPLaunchingState.HSP_LAUNCHINGSTATE_CLIENT_VERSION_FAIL;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_CLIENT_LATESET_VERSION_EXIST.getCode())  
    		hspLaunchingState = HSPLaunchingState.HSP_LAUNCHINGSTATE_CLIENT_LATESET_VERSION_EXIST;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_IXRORIO_INSPECTION.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_IXRORIO_INSPECTION;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_GAME_INSPECTION.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_GAME_INSPECTION;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_PLATFORM_INSPECTION.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_PLATFORM_INSPECTION;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_RESOURCE_UPDATE_FAIL.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_RESOURCE_UPDATE_FAIL;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_BLOCKED_DEVICE.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_BLOCKED_DEVICE;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_NOT_USABLE_DEVICE.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_NOT_USABLE_DEVICE;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_SERVICE_CLOSED.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_SERVICE_CLOSED;
    	else if (launchingState ==  HSPLaunchingState.HSP_LAUNCHINGSTATE_INTERNAL_ERROR.getCode())  
    		hspLaunchingState =  HSPLaunchingState.HSP_LAUNCHINGSTATE_INTERNAL_ERROR;
		else // 그 외의 모든 상태는 권한 없음으로 처리
			hspLaunchingState = HSPLaunchingState.HSP_LAUNCHINGSTATE_ACCESS_DENIED;
		
		return hspLaunchingState;
	}

	/**
	 * 런칭 정보에 설정된 최대 랭킹 크기를 반환한다.
	 * 
	 * @return 최대 랭킹 크기
	 */
	public int getMaxRankingSize() {
		Log.i(TAG, "getMaxRankingSize");
		return LncInfoManager.getMaxRankingSize();
	}
}
