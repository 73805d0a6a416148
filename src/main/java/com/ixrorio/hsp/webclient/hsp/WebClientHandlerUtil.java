/*
 * Turns a web client request URI into a "javascript:" URL that calls back into the page. The
 * callback function name is picked from the URI's query parameters according to its scheme, "hsp"
 * or "hsplsp". isFunctionName rejects any name that is not a dotted identifier path before it is
 * spliced into script, and the static helpers format argument lists for such calls.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;

class WebClientHandlerUtil {
	private static final String TAG = "HSPWebClient";
	
	private static final String JAVASCRIPT = "javascript:";
	private static final String CALLBACK_FUNCTION_NAME="callback"; 
	private static final String ERROR_CALLBACK_FUNCTION_NAME="errorcallback"; 
	private static final String HSPLSP_FUNCTION_NAME="Function"; 

	private static final String SCHEME_HSP="hsp";
	private static final String SCHEME_HSPLSP="hsplsp";
	
	private UriData mUriData;
	
	WebClientHandlerUtil(UriData uriData) {
		mUriData = uriData;
	}

	boolean isHSPLSP() {
		return SCHEME_HSPLSP.equalsIgnoreCase(mUriData.getScheme());
	}
	
	/**
	 * Wraps each argument in single quotes and joins them with ", ". For example, ("a", "b") gives
	 * 'a', 'b', and no arguments give an empty string.
	 */
	static String getJavaScriptParameter(String... parameter) {
		StringBuilder sb = new StringBuilder();
		
		for ( int i = 0; i < parameter.length; i++ ) {
			if ( i > 0 ) {
				sb.append(", ");
			}
			
			sb.append("'").append(parameter[i]).append("'");
		}
		
		return sb.toString();
	}

	static String getJavascriptParameter(boolean[] parameter) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("[");
		
		for ( int i = 0; i < parameter.length; i++ ) {
			if ( i > 0 ) {
				sb.append(", ");
			}
			
			sb.append(parameter[i]);
		}
		
		sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * For hsplsp, resCode 0 reads "callback" and any other code reads "errorcallback", each
	 * falling back to "Function". hsp reads only "callback", and any other scheme gets no
	 * callback, so the method returns null.
	 */
	String getJavascriptResult(int resCode, String result) {
		String callbackFuncName=null;
		String callbackFunction=null;
		
		if ( SCHEME_HSPLSP.equalsIgnoreCase(mUriData.getScheme()) ) {
			if ( resCode == 0 ) {
				callbackFuncName = mUriData.getParameter(CALLBACK_FUNCTION_NAME);
				if ( callbackFuncName == null ) {
					callbackFuncName = mUriData.getParameter(HSPLSP_FUNCTION_NAME);
				}
			}
			else {
				callbackFuncName = mUriData.getParameter(ERROR_CALLBACK_FUNCTION_NAME);
				if ( callbackFuncName == null ) {
					callbackFuncName = mUriData.getParameter(HSPLSP_FUNCTION_NAME);
				}
			}
		}
		else if ( SCHEME_HSP.equalsIgnoreCase(mUriData.getScheme()) ) {
			callbackFuncName = mUriData.getParameter(CALLBACK_FUNCTION_NAME);
		}
		
		if ( callbackFuncName != null && ! isFunctionName(callbackFuncName) ) {
			Log.d(TAG, "Invalid callback function name");
			callbackFuncName = null;
		}
		
		if ( callbackFuncName == null ) {
			callbackFunction = null;
		}
		else {
			StringBuilder sb = new StringBuilder();
			// The result text is inserted unchanged, and only hsp puts resCode first. With
			// callback app.done, code 0 and result {}, hsp gives javascript:app.done(0, {}) while
			// hsplsp gives javascript:app.done({}).
			sb.append(JAVASCRIPT).append(callbackFuncName).append("(");
			
			if ( ! SCHEME_HSPLSP.equalsIgnoreCase(mUriData.getScheme()) ) {
				sb.append(resCode).append(", ");
			}
			
			sb.append(result).append(")");

			callbackFunction = sb.toString();
			
			Log.d(TAG,"Javascript Result = "+callbackFunction);
		}
		
		return callbackFunction; 
	}
	
	/**
	 * Each dot-separated segment must start with a Java identifier start character. "a.b" passes,
	 * while "", ".a", "a..b" and "a." fail because a dot or the end of the string arrives at a
	 * segment start.
	 */
	private static boolean isFunctionName(String name) {
		boolean segmentStart = true;
		for ( int i = 0; i < name.length(); i++ ) {
			char c = name.charAt(i);
			if ( c == '.' ) {
				if ( segmentStart ) {
					return false;
				}
				segmentStart = true;
				continue;
			}
			if ( Character.isIdentifierIgnorable(c) ) {
				return false;
			}
			if ( segmentStart ? ! Character.isJavaIdentifierStart(c) : ! Character.isJavaIdentifierPart(c) ) {
				return false;
			}
			segmentStart = false;
		}
		return ! segmentStart;
	}
	

}
