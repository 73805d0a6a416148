/*
 * Shows the first-entry screen, where the user either starts at once with a device login or opens
 * the account login page, and both paths require the terms checkbox to be ticked. The constructor
 * builds the portrait and landscape layouts, reads the nickname and request code from the URI, and
 * wires listeners on both layouts. It then picks the layout for the current orientation through
 * onRotate. Start clicks are ignored while mIsProcessing is set. That flag is set when a login
 * path begins and cleared only when the device login reports a nonzero code.
 */
package com.ixrorio.hsp.ui.view.auth;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.login.HSPLoginService;
import com.ixrorio.hsp.auth.login.HSPSilosService;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.ContentViewContainer;
import com.ixrorio.hsp.ui.DeviceController;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

/**
 * 최초진입화면<br>
 * 
 */
public class WelcomeView extends ContentViewContainer {
	private static final String TAG = "WelcomeView";
	private static final String NICKNAME = "nickname";
	private static final String REQ_CD = "reqCd";
	private static final String EDITABLE = "editable";

	private final ViewGroup mPortView;
	private final ViewGroup mLandView;
	
	private final String mNickname;
	private final int mReqCd;
	
	private boolean mIsChecked = false;
	private boolean mIsProcessing = false;

	public WelcomeView(HSPUiUri uri) {
		super(uri);
		Log.d(TAG, "WelcomeView");
		// 포트 레이아웃 생성!!
		mPortView = (ViewGroup)ResourceUtil.getLayout("hsp_auth_welcome_port");
		// 랜드 레이아웃 생성!!
		mLandView = (ViewGroup)ResourceUtil.getLayout("hsp_auth_welcome_land");
		
		// 데이터 설정!
		mNickname = uri.getParameter(NICKNAME);
		// If the reqCd parameter is not a decimal integer, parseInt throws and the view is not
		// built.
		mReqCd = Integer.parseInt(uri.getParameter(REQ_CD));
		
		// 각각의 View 에 컨트롤 설정!!
		setViewListener(mPortView);
		// Both layouts are wired up front so that a rotation only swaps layouts. Each layout's
		// checkbox writes the same mIsChecked, so the most recent change in either one decides.
		setViewListener(mLandView);
		
		// Chooses the first layout to show and fits the nickname to the current screen width.
		onRotate(DeviceController.getOrientation());
	}
	
	/**
	 * The processing flag is read and written only through these synchronized accessors, including
	 * from the login result handler.
	 */
	private synchronized boolean isProcessing() {
		return this.mIsProcessing ;
	}
	
	private synchronized void setIsProcessing(boolean processing) {
		this.mIsProcessing = processing ;
	}
	
	/**
	 * 설정된 View 에 컨트롤 리스너를 등록!!
	 */
	private void setViewListener(View view) {
		// With no nickname, only the plain start text is clickable. Otherwise the nickname block
		// replaces it, and both its title and its description start the device login.
		if (StringUtil.isEmpty(mNickname)) { // <- 닉네임이 없다면
			TextView startTextView = (TextView)view.findViewWithTag("hsp.auth.welcome.device.login.textview");
			startTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Log.d(TAG, "Device Login : " + isProcessing());
					if (!isProcessing())
						onGameStartClick();
				}
			});
		} else {
			LinearLayout deviceLoginLayout = (LinearLayout)view.findViewWithTag("hsp.auth.welcome.device.login.layout");
			TextView startTextView = (TextView)view.findViewWithTag("hsp.auth.welcome.device.login.textview");
			deviceLoginLayout.setVisibility(View.VISIBLE);
			startTextView.setVisibility(View.GONE);

			TextView nicknameStartView = (TextView)view.findViewWithTag("hsp.auth.welcome.device.login.with.id.textview");
			TextView nicknameStartViewDescription = (TextView)view.findViewWithTag("hsp.auth.welcome.device.login.with.id.descriptoin.textview");
			
			nicknameStartView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Log.d(TAG, "Device Login" + isProcessing());
					if (!isProcessing())
						onGameStartClick();
				}
			});
			
			nicknameStartViewDescription.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Log.d(TAG, "Device Login" + isProcessing());
					if (!isProcessing())
						onGameStartClick();
				}
			});
		}

		// register with existing Ixrorio account
		TextView ixrorioLogin = (TextView)view.findViewWithTag("hsp.auth.welcome.ixrorio.login.textview");
		ixrorioLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.d(TAG, "Ixrorio Login" + isProcessing());
				if (!isProcessing())
					onIxrorioLogin();
			}
		});

		//agree terms and conditions
		CheckBox agreeCheckBox = (CheckBox)view.findViewWithTag("hsp.auth.welcome.agreement.chekcbox");
		agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only checkAgreement reads this flag; nothing is sent until a start action checks
				// it.
				mIsChecked = isChecked ;
			}
		});
		
		TextView goCommonTermsTextView = (TextView)view.findViewWithTag("hsp.auth.welcome.agreement.textview");
		goCommonTermsTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The terms page opens without the GNB and without a history entry.
				HSPUiUri uri = HSPUiFactory.getUiUri("supports.terms.ixrorio");
				uri.setParameter("_gnbShow", "false");
				uri.setParameter("_history", "false");
				HSPUiLauncher.getInstance().launch(uri);				
			}
		});
	}

	@Override
	public void onRotate(int orientation) {

		// The display width in pixels is the base for the nickname width budget.
		int width = ResourceUtil.getActivity().getWindowManager().getDefaultDisplay().getWidth();

		float textWidth 			= width;
		TextView nickNameStartView 	= null;

		// 포트랑 랜드!!!
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			setView(mPortView);
			// The portrait budget is the full width minus 11.5 widths of the nickname's first
			// character. For example, with a 720 px width and a 20 px glyph, the budget is 720 -
			// 230 = 490 px.
			if (!StringUtil.isEmpty(mNickname)) {
				nickNameStartView 	= (TextView)mPortView.findViewWithTag("hsp.auth.welcome.device.login.with.id.textview");
				TextView hidStartDescriptionView = (TextView)mPortView.findViewWithTag("hsp.auth.welcome.ixrorio.login.description");
				hidStartDescriptionView.setText(ResourceUtil.getString("hsp.auth.welcome.alert.device.memberno.description.ver"));

				// 글자 하나 계산!!
				textWidth = width - (nickNameStartView.getPaint().measureText(mNickname.substring(0, 1))) * 11.5f;
			}
		} else {
			setView(mLandView);
			// The landscape budget is half the width minus 11 first-character widths. For example,
			// with a 1280 px width and a 20 px glyph, the budget is 640 - 220 = 420 px.
			if (!StringUtil.isEmpty(mNickname)) {
				nickNameStartView = (TextView)mLandView.findViewWithTag("hsp.auth.welcome.device.login.with.id.textview");
				TextView hidStartDescriptionView = (TextView)mLandView.findViewWithTag("hsp.auth.welcome.ixrorio.login.description");
				hidStartDescriptionView.setText(ResourceUtil.getString("hsp.auth.welcome.alert.device.memberno.description.hor"));

				// 글자 하나 계산!!
				textWidth = width / 2 - (nickNameStartView.getPaint().measureText(mNickname.substring(0, 1))) * 11;
			}
		}
		
		// nickNameStartView is set only when a nickname exists, so the else branch covers the
		// no-nickname layout. The fitted name gets a "[" prefix.
		if (nickNameStartView != null)
			nickNameStartView.setText("[" + getAdjustNickName(nickNameStartView, textWidth));
		else 
			Log.d(TAG, "nickname is null");
	}
	
	/**
	 * 기 한게임 계정을 가진사용자로 로그인 버튼을 클릭
	 */
	public void onIxrorioLogin() {
		// The processing flag is set before the login page is launched. The request code is passed
		// on, the page is marked non-editable with 0, and the login page URL for argument 0 is
		// used.
		if (checkAgreement()) {
			setIsProcessing(true);
			HSPUiUri uri = HSPUiFactory.getUiUri("auth.login");
			uri.setParameter(REQ_CD, Integer.toString(mReqCd));
			uri.setParameter(EDITABLE, Integer.toString(0));
			uri.setParameter("weburl", HSPLoginService.getInstance().getLoginPageUrl(0));
			HSPUiLauncher.getInstance().launch(uri);
		}
	}

	/**
	 * 기기고유 아이디로 바로 시작!!
	 */
	public void onGameStartClick() {
		if (checkAgreement()) {
			try {
				// The flag is set only after directLogin returns. If it throws, the flag stays
				// false and the error is only logged.
				directLogin();
				setIsProcessing(true);
			} catch (Exception e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * 디바이스 로그인을 진행
	 */
	private void directLogin() {
		DialogManager.showProgressDialog();
		HSPSilosService.getInstance().deviceLogin(new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] recData) {
				DialogManager.closeProgressDialog();
				// Any nonzero code clears the flag so the start buttons work again. Code 0 closes
				// every view, and the one specific code shows the agreement alert again.
				if (result.getCode() != 0)
					setIsProcessing(false);
				if (result.getCode() == 0) {
					// 인증 완료시 인증화면 종료
					closeAllView();
				} else if (result.getCode() == -2130706430) {
					// agreement 동의 창 오픈
					DialogManager.showAlertDialogWithOkButton(ResourceUtil.getString("hsp.common.alert.title"), 
							ResourceUtil.getString("hsp.auth.welcome.msg.alert.agreement"), null);
				} else {
					Log.e(TAG, "directLogin failed: " + result.getCode());
				}
			}
		});
	}
	
	/**
	 * 약관동의 컨트롤 관련 체크!!
	 * @return 약관동의를 한 경우 true 를 넘김, 그렇지 않을 경우 Alert 를 띄우고 false 를 넘김
	 */
	private boolean checkAgreement() {
		// Each start attempt with the box unticked shows the agreement alert and sends nothing.
		if (!mIsChecked)
			DialogManager.showAlertDialogWithOkButton(ResourceUtil.getString("hsp.common.alert.title"), ResourceUtil.getString("hsp.auth.welcome.msg.alert.agreement"), null);
		return mIsChecked;
	}
			
	/**
	 * 닉네임이 주어진 폭을 넘으면 잘라내고 "..." 을 붙임
	 * @param nickNameView
	 * @param textWidth
	 * @return 표시할 닉네임
	 */
	private String getAdjustNickName(TextView nickNameView, float textWidth) {
		// The name grows one character at a time until its measured width exceeds the budget at
		// index i. It then keeps the first i-2 characters plus "...". For example, "abcdefgh"
		// overflowing at "abcdef" (i=5) gives "abc...". An overflow at i of 2 or less gives just
		// "...", and a name that never overflows is returned whole. setText runs on each step, and
		// the caller then sets the final text.
		String adjustText = mNickname;
		for (int i=0; i<adjustText.length(); i++) {
			nickNameView.setText(adjustText.substring(0, i+1));
			if (nickNameView.getPaint().measureText(adjustText.substring(0, i+1)) > textWidth) {
				Log.d(TAG, "title.substring(0, i+1) : " + adjustText.substring(0, i+1));
				adjustText = adjustText.substring(0, Math.max(0, i-2)) + "...";
				break;
			}
		}	
		return adjustText;
	}

}
