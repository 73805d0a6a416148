/*
 * Routes custom-scheme URIs to the code that serves them, running the work on a thread pool and
 * reporting the outcome through HSPWebClientCB. The static block fills one shared map once at
 * class load. Each key is the upper-cased scheme, "://", and the upper-cased action, and one
 * handler object is often registered under several keys across the HSP and HSPLSP schemes.
 * isSupportedURI and process both parse with UriData and build the same key. HSPUI URIs skip the
 * map and are resolved through HSPUiFactory and HSPUiLauncher. process always hands exactly one
 * Runnable to the pool, so it returns before any result is produced.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;
import com.ixrorio.hsp.webclient.hsp.CheckGameInstalledHandler;
import com.ixrorio.hsp.webclient.hsp.CloseAllViewHandler;
import com.ixrorio.hsp.webclient.hsp.CloseViewHandler;
import com.ixrorio.hsp.webclient.hsp.GetMemberIdHandler;
import com.ixrorio.hsp.webclient.hsp.GetMemberNoHandler;
import com.ixrorio.hsp.webclient.hsp.GetNoticeLastReadTimeHandler;
import com.ixrorio.hsp.webclient.hsp.GetTicketHandler;
import com.ixrorio.hsp.webclient.hsp.LaunchGameHandler;
import com.ixrorio.hsp.webclient.hsp.LaunchStoreHandler;
import com.ixrorio.hsp.webclient.hsp.LogHandler;
import com.ixrorio.hsp.webclient.hsp.OpenBrowserHandler;
import com.ixrorio.hsp.webclient.hsp.SetNoticeLastReadTimeHandler;
import com.ixrorio.hsp.webclient.hsp.SetOrientationHandler;
import com.ixrorio.hsp.webclient.hsplsp.ProcessCompletionForIDPLoginHandler;
import com.ixrorio.hsp.webclient.hsplsp.ProcessCompletionForMappingDeviceToIDPIDHandler;
import com.ixrorio.hsp.webclient.hsplsp.ShowUserProfileHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 전달되는 URI를 처리하는 HSPWebClient.
 * <p>{@link HSPWebClient}는 입력된 URI의 Scheme(예:HSPUI)별로 처리를 위한 {@link HSPWebClientHandler}를 가지고 있으며, 해당하는{@link HSPWebClientHandler}에 URI를 전달하여 실제 업무를 수행한다.</p>
 * <p>{@link HSPWebClient}는 URI를 구분하기 위해서 URI의 path부분에 포함 되는 action명을 사용한다.
 */
public class HSPWebClient {
	/**
	 * Joins scheme and action into a map key, e.g. "HSP" + "://" + "LAUNCHGAME".
	 */
	private static final String SCHEME_DELEMETER = "://";
	private final static String SCHEME_HSP = "HSP";
	private final static String SCHEME_HSPLSP = "HSPLSP";
	private final static String SCHEME_HSPUI = "HSPUI";
	private static final String TAG = "HSPWebClient";
	/**
	 * Lookups are case-insensitive only because setWebClientHandler, removeWebClientHandler,
	 * isSupportedURI and process all upper-case both parts of the key the same way.
	 */
	private static final Map<String, HSPWebClientHandler> sHandlerList = new HashMap<String, HSPWebClientHandler>();

	static {
		// HSPLSP
		setWebClientHandler(SCHEME_HSPLSP, "ShowUserProfile", new ShowUserProfileHandler());
		setWebClientHandler(SCHEME_HSPLSP, "ProcessCompletionForIDPLogin", new ProcessCompletionForIDPLoginHandler());
		setWebClientHandler(SCHEME_HSPLSP, "ProcessCompletionForMappingDeviceToIDPID", new ProcessCompletionForMappingDeviceToIDPIDHandler());


		// HSP
		HSPWebClientHandler getMemberNoHandler = new GetMemberNoHandler();
		setWebClientHandler(SCHEME_HSP, "getMemeberNo", getMemberNoHandler);
		
		// The same instance is registered below under an HSPLSP alias, so both keys reach one
		// object.
		HSPWebClientHandler getMemeberIdHandler = new GetMemberIdHandler();
		setWebClientHandler(SCHEME_HSP, "getMemeberId", getMemeberIdHandler);
		setWebClientHandler(SCHEME_HSPLSP, "GetUserHID", getMemeberIdHandler);
		
		HSPWebClientHandler getNoticeLastReadTimeHandler = new GetNoticeLastReadTimeHandler();
		setWebClientHandler(SCHEME_HSP, "getNoticeLastReadTime", getNoticeLastReadTimeHandler);
		setWebClientHandler(SCHEME_HSPLSP, "GetNoticeLastReadTime", getNoticeLastReadTimeHandler);
				
		HSPWebClientHandler setNoticeLastReadTimeHandler = new SetNoticeLastReadTimeHandler();
		setWebClientHandler(SCHEME_HSP, "setNoticeLastReadTime", setNoticeLastReadTimeHandler);
		setWebClientHandler(SCHEME_HSPLSP, "SetNoticeLastReadTime", setNoticeLastReadTimeHandler);
		
		HSPWebClientHandler launchGameHander = new LaunchGameHandler();
		setWebClientHandler(SCHEME_HSP, "launchGame", launchGameHander);
		setWebClientHandler(SCHEME_HSPLSP, "OpenGame", launchGameHander);

		HSPWebClientHandler launchStoreHander = new LaunchStoreHandler();
		setWebClientHandler(SCHEME_HSP, "launchStore", launchStoreHander);
		setWebClientHandler(SCHEME_HSPLSP, "DownloadGame", launchStoreHander);

		HSPWebClientHandler checkGameInstalledHander = new CheckGameInstalledHandler();
		setWebClientHandler(SCHEME_HSP, "checkGameInstalled", checkGameInstalledHander);
		setWebClientHandler(SCHEME_HSPLSP, "CanOpenURLScheme", checkGameInstalledHander);
		// Three keys share this handler: one HSP key and two HSPLSP aliases.
		setWebClientHandler(SCHEME_HSPLSP, "URLScheme", checkGameInstalledHander);
		
		HSPWebClientHandler setOrientationHander = new SetOrientationHandler();
		setWebClientHandler(SCHEME_HSP, "setOrientation", setOrientationHander);
		
		HSPWebClientHandler openBrowserHander = new OpenBrowserHandler();
		setWebClientHandler(SCHEME_HSP, "openBrowser", openBrowserHander);
		
		HSPWebClientHandler closeViewHandler = new CloseViewHandler();
		setWebClientHandler(SCHEME_HSP, "closeView", closeViewHandler);
		setWebClientHandler(SCHEME_HSPLSP, "close", closeViewHandler);
		
		HSPWebClientHandler closeAllViewHander = new CloseAllViewHandler();
		setWebClientHandler(SCHEME_HSP, "closeAllView", closeAllViewHander);

		HSPWebClientHandler getTicketHandler = new GetTicketHandler();
		setWebClientHandler(SCHEME_HSP, "getTicket", getTicketHandler);
		setWebClientHandler(SCHEME_HSPLSP, "GetSessionAuthData", getTicketHandler);
		setWebClientHandler(SCHEME_HSPLSP, "GetSNOLoggedIn", getTicketHandler);
		setWebClientHandler(SCHEME_HSPLSP, "GetUserNo", getTicketHandler);
		
		HSPWebClientHandler logHandler = new LogHandler();
		setWebClientHandler(SCHEME_HSP, "log", logHandler);
	}

	/**
	 * Every member is static; the protected constructor allows only subclasses and same-package
	 * code to create an instance.
	 */
	protected HSPWebClient() {
	}
	
	/**
	 * Web Client 전달되는 URI를 처리할 수 있는지 여부를 리턴
	 * @param uri
	 * @return URI를 처리할 수 있으면 true, 그렇지 않으면 false
	 */
	static public boolean isSupportedURI(String uri) {
		boolean supported = false;

		// A null parse result counts as unsupported and is returned without logging.
		UriData data = UriData.createUriData(uri);
		if (data == null)
			supported = false;
		else {
			// Any HSPUI URI counts as supported whatever its action; the action is resolved
			// against HSPUiFactory only later, in process.
			if (SCHEME_HSPUI .equalsIgnoreCase(data.getScheme()) == true) 
				supported = true;
			else {
				String strKey = data.getScheme().toUpperCase() + SCHEME_DELEMETER + data.getAction().toUpperCase();
				supported = sHandlerList.containsKey(strKey);
			}
			Log.v(TAG, "isSupportedURI(" + uri + "): " + supported);
		}
		return supported;
	}

	/**
	 * Web Client 전달되는 URI를 처리
	 * @param webUri
	 * @param cb
	 * @see HSPWebClient.HSPWebClientCB
	 */
	static public void process(final String webUri, final HSPWebClientCB cb) {
		Log.v(TAG, "requestHandler(" + webUri + ")");

		// Parsing uri
		Runnable job = null;
		UriData data = UriData.createUriData(webUri);
		
		if (data != null && SCHEME_HSPUI.equalsIgnoreCase(data.getScheme())) {
			// The UI action is mapped by HSPUiFactory rather than by sHandlerList; the parsed
			// parameters are set on the UI URI before the job is built.
			final HSPUiUri uiUri = HSPUiFactory.getUiUri(data.getAction());
			if (uiUri != null) {
				uiUri.setParameter(data.getParameter());
				job = new Runnable() {
					@Override
					public void run() {
						// The launch and the callback both run on a pool thread, and the callback
						// gets null as its uri argument.
						HSPResult result = HSPUiLauncher.getInstance().launch(uiUri);
						cb.onResult(null, result);
					}
				};
			}

		} else if (data != null) {
			String webClientUri = data.getScheme().toUpperCase() + SCHEME_DELEMETER + data.getAction().toUpperCase();


			// The handler receives the original string and the callback, not the parsed UriData.
			final HSPWebClientHandler handler = sHandlerList.get(webClientUri);

			if (handler != null) {
				job = new Runnable() {
					@Override
					public void run() {
						handler.process(webUri, cb);
					}
				};
			}

		}

		// No handler found: report an illegal URI
		if (job == null) {
			// Reached when the URI cannot be parsed, when an HSPUI action has no UI mapping, or
			// when the key is missing from the map.
			job = new Runnable() {
				@Override
				public void run() {
					// The error result carries the whole offending URI in its message.
					HSPResult result = HSPResult.getResult("WEBCLIENTSERVICE", -2130657280, "Illegal Uri: " + webUri);
					cb.onResult(null, result);
				}
			};
		}

		// Runs for every path, because job is never null here, so the callback is invoked
		// asynchronously from the pool.
		HSPThreadPoolManager.execute(job);

	}

	/**
	 * URI를 처리할 Handler 추가
	 * @param scheme
	 * @param action
	 * @param handler
	 */
	static protected void setWebClientHandler(String scheme, String action, HSPWebClientHandler handler) {
		if (scheme == null)
			throw new IllegalArgumentException("scheme is null");

		if (action == null)
			throw new IllegalArgumentException("action is null");
		
		if (handler == null)
			throw new IllegalArgumentException("handler is null");

		// Built exactly as in lookup; registering an existing key again replaces the earlier
		// handler.
		String strKey = scheme.toUpperCase() + SCHEME_DELEMETER + action.toUpperCase();
		Log.v(TAG, "setHandler(" + strKey + ")");
		sHandlerList.put(strKey, handler);

	}

	/**
	 * 더이상 처리 되지 않을 Handler 삭제
	 * @param scheme
	 * @param action
	 */
	static protected void removeWebClientHandler(String scheme, String action) {
		if (scheme == null)
			throw new IllegalArgumentException("scheme is null");

		if (action == null)
			throw new IllegalArgumentException("action is null");

		String strKey = scheme.toUpperCase() + SCHEME_DELEMETER + action.toUpperCase();
		Log.v(TAG, "removeHandler(" + strKey + ")");
		// Removing a key that was never registered leaves the map unchanged.
		sHandlerList.remove(strKey);

	}

	/**
	 * 처리결과를 통보받을 Callback
	 */
	public static interface HSPWebClientCB {
		/**
		 * 처리결과를 통보받을 Callback 메소드
		 * @param uri
		 * @param result
		 */
		public void onResult(String uri, HSPResult result);
	}
	
}
