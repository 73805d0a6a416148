package com.ixrorio.hsp.ui.view.auth;

import android.content.Context;

import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.view.HSPWebView;

/**
 * 인증 관련 View 를 초기화 하기 위한 객체
 */
public final class AuthViewInitializer {
	/**
	 * WelcomeView 와 로그인 페이지(HSPWebView) 를 열 수 있도록 UI URI 를 등록
	 * @param context
	 */
	public static void initialize(Context context) {
		// Welcome screen hides top bar and bottom navigation; login reuses the generic web view
		// without history.
		HSPUiFactory.registerUiUri("auth.welcome", WelcomeView.class.getName(), "_topbarShow=false&_gnbShow=false");
		HSPUiFactory.registerUiUri("auth.login", HSPWebView.class.getName(), "_gnbShow=false&_history=false");
	}
}
