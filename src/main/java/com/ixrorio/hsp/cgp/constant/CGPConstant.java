package com.ixrorio.hsp.cgp.constant;

/**
 * Shared CGP constants; the URI and protocol strings must match the values used by the server and
 * web pages.
 */
public class CGPConstant {
	// --------------------------------------------
	// CGP 정보
	public static final String CGP_VERSION = "1.3.2";
	// --------------------------------------------
	
	
	
	// --------------------------------------------
	// BI 전송 확인 플래그
	/**
	 * 프로모션 버튼이 처음 붙는 경우만 BI를 전송하기 위해서 사용한다.
	 */
	public static final int REPORT_BI_IMPRESSION = 1;
	/**
	 * Claim버튼이 웹뷰에 보여질때 세션에 응답값을 보관하고 이벤트가 발생해야 BI를 전송한다. 이 값은 캐싱을 위해서 사용한다.
	 */
	public static final int REPORT_BI_REWARD_CONDITION_OK = 2;
	// --------------------------------------------
	
	// --------------------------------------------
	// 일반적인 상수
	public static final String STRING_YES = "y";
	/**
	 * Flags are the strings "y" and "n", not booleans.
	 */
	public static final String STRING_NO = "n";
	/**
	 * These three build query strings, for example "?a=1&b=2".
	 */
	public static final String STRING_EQUALS = "=";
	public static final String STRING_AMPERSAND = "&";
	public static final String STRING_QUESTION_MARK = "?";
	// --------------------------------------------
	
	// CGP 용 리다이렉션 URI
	public static final String REDIRECTION_BUTTON_REQUESTOR_URI = "cgp_promotion";
	/**
	 * "cgp_promotion" is a prefix of this value, so prefix matching cannot tell them apart.
	 */
	public static final String REDIRECTION_BUTTON_EXECUTE_REQUESTOR_URI = "cgp_promotion_execute";
	public static final String REDIRECTION_BANNER_REQUESTOR_URI = "cgp_bnr";
	
	//서브 도메인 이름
	public static final String DOMAIN = "Promotion";
	
	//App Name
	public static final String APP_NAME="CGP";
	
	// --------------------------------------------
	// URL
	public static final String HSP_UI_PROTOCOL = "HSPUI://"; //해당 프로토콜 부터 문자열 파싱
	/**
	 * HSP_UI_PROTOCOL ends with this delimiter.
	 */
	public static final String PROTOCOL_DELIMETER = "://";
	// --------------------------------------------
	
	// --------------------------------------------
	// 화면 타입에 따른 구분자
	public static final String PORTRAIT = "2";
	/**
	 * Orientation codes are strings, so compare them with equals, not as numbers.
	 */
	public static final String LANDSCAPE = "1";
	// --------------------------------------------
	
	// --------------------------------------------
	// 버튼의 색상
	public static final int BANNER_COLOR_ORANGE = 1;
	/**
	 * Orange is 1 and gray is 2.
	 */
	public static final int BANNER_COLOR_GRAY = 2;
	// --------------------------------------------
	
	//Timeout Millisec
	public static final int TIMEOUT_MILLISEC = 8000;
	
	//프로모션 WebView 식별자
	public static final String PROMOTION_WEBVIEW_UI_ACTION_NAME = "cgp.promotion";
	
	//프로모션 WebView Class Name
	public static final String PROMOTION_WEBVIEW_CLASS_NAME = "com.ixrorio.hsp.ui.view.cgp.PromotionWebView";
}
