package com.ixrorio.hsp.server;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPUtil;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPProperties;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.core.HTTPManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.NetworkUtil;
import com.ixrorio.hsp.util.StringUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * BIP 서버와 관련된 기능을 수행합니다.
 */
public class HSPBIPService {

	private static final String TAG = "HSPBIPService";
	
	private static final HSPBIPService sInstance = new HSPBIPService();
	
	public static HSPBIPService getInstance(){
		return sInstance;
	}
	
	private HSPBIPService(){}
	
	/**
	 * BIP 서버에 RTA 정보를 요청합니다.
	 * 
	 * <p>
	 * <strong>HSPBIPService</strong> 메소드의 모든 레스폰스 핸들러 콜백의 
	 * <code>eventHolder</code>은 <code>null</code>입니다.
	 * </p>
	 * @param resHandler 응답핸들러
	 */
	public void requestRTAInfo(HSPResHandler resHandler) {
		
		// A null URL stops the request here and reports error 61441 to resHandler with a null
		// eventHolder; nothing is queued.
		String bipServerURL = LncInfoManager.getRtaBipServerUrl();
		if( bipServerURL == null ){
			HSPResult error = HSPResult.getResult("BIPSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, error);
		}else{
			StringBuilder sb = new StringBuilder();
			// The query string starts at "?sub=..." so that addCommonParams can append every later
			// parameter with '&'.
			sb.append(bipServerURL).append("?sub=s_stct");
			addCommonParams(sb);
			
			Log.d(TAG, "Put the requestRTAInfo command : " + sb.toString());
			HTTPManager.pushHTTPRequest(null, sb.toString(), resHandler);
		}
	}
	
	/**
	 * 게임 메타데이터를 요청합니다.
	 * <p>
	 * <strong>HSPBIPService</strong> 메소드의 모든 레스폰스 핸들러 콜백의 
	 * <code>eventHolder</code>은 <code>null</code>입니다.
	 * </p>
	 * @param category 요청할 메타데이터 카테고리
	 * @param loadFilterMap 요청 조건을 위한 키/벨류. key=val... 식으로 스트링을 만들때 사용합니다.
	 * @param resHandler 응답핸들러
	 */	
	public void requestGameMetaInfo( String category, Map<String,String> loadFilterMap, HSPResHandler resHandler ){
		
		String bipServerURL = LncInfoManager.getGameIndicatorBipServerUrl();
		if (bipServerURL != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(bipServerURL).append("?sub=s_meta");
			addCommonParams(sb);
			// The category is appended as given and each filter entry URL-encoded, after the
			// common parameters.
			sb.append("&type=").append(category);
			// loadFilterMap must not be null, or entrySet() throws. An empty map adds nothing.
			// Entries follow the map's own iteration order, e.g. {a=1} adds "&a=1".
			for(Map.Entry<String, String> entry : loadFilterMap.entrySet()) {
				sb.append('&').append(URLEncoder.encode(entry.getKey())).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue())));
			}
			
			Log.d(TAG, "Put the requestGameMetaInfo command : " + sb.toString());
			HTTPManager.pushHTTPRequest(null, sb.toString(), resHandler);
		} else {
			HSPResult error = HSPResult.getResult("BIPSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, error);
		}
	}
	
	/**
	 * 게임 미들웨어 및 통신에 대한 상태 정보를 보내기 위해 사용합니다.
	 * <p>
	 * <strong>HSPBIPService</strong> 메소드의 모든 레스폰스 핸들러 콜백의 
	 * <code>eventHolder</code>은 <code>null</code>입니다.
	 * </p>
	 * @param step 미들웨어 및 통신상태 체크 지점
	 * @param resHandler 응답핸들러
	 */
	public void requestStabilityInfo(int step, HSPResHandler resHandler){
		
		String bipServerURL = LncInfoManager.getStabilityBipServerUrl();
		if (bipServerURL == null) {
			HSPResult error = HSPResult.getResult("BIPSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, error);
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(bipServerURL).append("?sub=base");
			addCommonParams(sb);
			
			// step and mid come after the common parameters, so mid repeats the udid already sent
			// as udid.
			sb.append("&step=").append(step);
			sb.append("&mid=").append(HSPService.getInstance().getUdid());
			
			Log.d(TAG, "Put the requestStabilityInfo command : " + sb.toString());
			HTTPManager.pushHTTPRequest(null, sb.toString(), resHandler);
		}
	}
	
	public void requestGameRedirectionInfo(int gameNo, String requesterUri, HSPResHandler resHandler){
		String lncUrl = HSPCore.getInstance().getConfiguration().getAddressLaunching();
    	
    	if (lncUrl == null){
			HSPResult error = HSPResult.getResult("BIPSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, error);
    	} else {
			StringBuilder sb = new StringBuilder();
			sb.append(lncUrl);
			// Adds a slash only when it is missing, so "host" and "host/" both end up as
			// "host/redirection.json?".
			if(!lncUrl.endsWith("/")){
				sb.append("/");
			}
			sb.append("redirection.json").append("?");
			sb.append(StringUtil.makeParamString(getGameRedirectionInfoMap(gameNo, requesterUri)));
			
			Log.d(TAG, "Put the requestGameRedirectionInfo command : " + sb.toString());
			HTTPManager.pushHTTPRequest(null, sb.toString(), resHandler);
		}
	}
	
	/**
	 * This is static, so callers can build the same parameter set without this service. HashMap
	 * gives no fixed parameter order.
	 */
	public static Map<String, String> getGameRedirectionInfoMap(int gameNo, String requesterUri){
		Map<String, String> parameterMap = new HashMap<String, String>();
		
		parameterMap.put("gameNo", Integer.toString(gameNo));
		
		// MarketCode 가 있는 경우에만 market 파라미터를 붙인다
		String marketInfo = HSPCore.getInstance().getConfiguration().getMarketCode();
		// When the market code is null or empty, the market key is left out rather than sent
		// empty.
		if(!StringUtil.isEmpty(marketInfo)){
			parameterMap.put("market", marketInfo);
		}
		
		parameterMap.put("requesterGameNo", Integer.toString(HSPCore.getInstance().getGameNo()));
		parameterMap.put("requesterUri", requesterUri);
		parameterMap.put("osType", Integer.toString(HSPProperties.getOSType()));
		parameterMap.put("mobile", "Y");
		
		return parameterMap;
	}

	/**
	 * sb must already contain the '?' that starts the query, because every parameter here is added
	 * with '&'.
	 */
	private void addCommonParams(StringBuilder sb) {
		//GameID를 파라미터로 붙여서 날린다.
		sb.append("&gid=").append(HSPCore.getInstance().getGameID());
		
		//GameVersion을 파라미터로 붙여서 날린다.
		sb.append("&gver=").append(HSPCore.getInstance().getGameVersion());
		
		//HSP Version을 파라미터로 붙여서 날린다.
		sb.append("&hspver=").append(HSPUtil.getHSPVersion());
		
		//memberNo를 파라미터로 붙여서 날린다.
		sb.append("&sno=").append(HSPCore.getInstance().getMemberNo() >= 0 ? HSPCore.getInstance().getMemberNo() : "");
		
		//Udid를 파라미터로 붙여서 날린다.
		sb.append("&udid=").append(HSPService.getInstance().getUdid());
		
		//OsNo를 파라미터로 붙여서 날린다.
		sb.append("&osno=").append(HSPProperties.getOSType());
		
		//OsVer를 파라미터로 붙여서 날린다.
		sb.append("&osver=").append(HSPProperties.getAndroidSdkVersion());
		
		//DeviceName을 파라미터로 붙여서 날린다
		sb.append("&dname=").append(URLEncoder.encode(String.valueOf(HSPProperties.getDeviceModel())));
		
		//DeviceBrand를 crr 파라미터로 붙여서 날린다
		sb.append("&crr=").append(URLEncoder.encode(String.valueOf(HSPProperties.getDeviceBrand())));
		
		//NetworkType을 파라미터로 붙여서 날린다
		sb.append("&ntype=").append(NetworkUtil.isWifiConnected() ? "wifi" : "non-wifi");
	}

}
