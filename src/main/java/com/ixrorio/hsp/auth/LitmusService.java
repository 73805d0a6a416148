/*
 * Checks the device for rooting and then for cheat apps, and shows a close-only alert when policy
 * from LncInfoManager forbids playing. checkLitmus runs the root check first and reaches the cheat
 * check only when the root check does not block play. The detector objects and the version string
 * are created lazily and cached in static fields behind synchronized getters. checkCheat sets
 * mIsLitmusInitialized from the result of cgcc.init, and isCheated reports false until a positive
 * init has set it. isCheated also sends one report per detected app through HSPBIPService.
 */
package com.ixrorio.hsp.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.auth.login.HSPLoginService;
import com.ixrorio.hsp.server.HSPBIPService;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.Log;
import com.nhncorp.mobilesec.litmus.CheckGameCheatClass;
import com.nhncorp.mobilesec.litmus.CheckRootClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Litmus 상황을 처리한다.
 * <p>루팅 장치이거나 치트 앱이 감지된 경우 Alert를 띄운다.</p>
 * <p>Rooting Device인 경우
 * <ul>
 * 	<li>LncInfoManager.useRootingDetection()이 true인 경우</li>
 * 	<li>LncInfoManager.isPlayableOnRootedPhone()이 false인 경우</li>
 * </ul>
 * </p>
 */
public final class LitmusService {
	private static final String TAG = "LitmusService";
	/**
	 * Created on first use by getCheckGameCheatClass, under the class lock.
	 */
	private static CheckGameCheatClass mCgcc = null;
	private static CheckRootClass mCrc = null;
	private static String mVersion = null;
	
	/**
	 * Set only in checkCheat from the init result and read by isCheated; mCgcc is non-null
	 * whenever this is true.
	 */
	private static boolean mIsLitmusInitialized = false;
	
	private static synchronized CheckGameCheatClass getCheckGameCheatClass() {
		if ( mCgcc == null ) {
			mCgcc = new CheckGameCheatClass();
		}
		return mCgcc;
	}
	
	private static synchronized CheckRootClass getCheckRootClass() {
		if ( mCrc == null ) {
			mCrc = new CheckRootClass();
		}
		return mCrc;
	}
	
	private static synchronized String getVersion() {
		if ( mVersion == null ) {
			// Converted to text once and cached; isCheated sends it as "litmus_ver".
			mVersion = Integer.toString(getCheckRootClass().getVersion());
		}
		return mVersion;
	}		

	public static boolean checkLitmus(Activity activity) {
		boolean rtnValue = false;
		
		Log.d(TAG, "Check Litmus Start");
		// Returns true when either check blocks play; only the first blocking alert is shown.
		if (checkRoot(activity)) {
			rtnValue = true;
			Log.d(TAG, "Check Litmus End 1");
		} else if (checkCheat(activity)) {
			rtnValue = true;
			Log.d(TAG, "Check Litmus End 2");
		} else {
			rtnValue = false;
			Log.d(TAG, "Check Litmus End 3");
		}
		return rtnValue;
	}
	
	private static synchronized boolean checkCheat(Activity activity) {
		boolean rtnValue = false;
		
		Log.i(TAG, "checkCheat");
		String litmusVersion = LncInfoManager.getLitmusVersion();
		// With no pattern version the cheat check is skipped and the initialized flag keeps its
		// previous value.
		if ( litmusVersion != null ) {
			// Example: with version "12" the URL ends in "getUserData?groupId=LITMUS&dataId=12".
			// The launching address is prepended with no separator.
			StringBuilder sb = new StringBuilder(HSPCore.getInstance().getConfiguration().getAddressLaunching());
			sb.append("getUserData").append("?").append("groupId=LITMUS");      		
			sb.append("&").append("dataId=").append(litmusVersion);
			String updateUrl = sb.toString(); 
			 Log.v(TAG, "checkCheat> updateUrl: " + updateUrl);
			
			CheckGameCheatClass cgcc = getCheckGameCheatClass();
			int ret = cgcc.init(activity.getApplicationContext(), updateUrl);
			Log.d(TAG, "checkCheat> init: " + ret);
			
			// Zero or a negative init result clears the flag, so later isCheated calls return
			// false.
			if (ret > 0) {
				mIsLitmusInitialized = true;
				if ( LncInfoManager.useHackingDetection() == true ) {
					// Detected apps are already reported inside isCheated, even when play is
					// allowed on hacked phones.
					if (isCheated() == true) {
						// 해킹된 장치에서 실행가능 여부 옵션을 확인하여, 실행 가능 여부에 따라 Alert을 띄운다.
						if (LncInfoManager.isPlayableOnHackedPhone() == false) {
							rtnValue = true;
							String title = ResourceUtil.getString("hsp.common.alert.title");
							String message = ResourceUtil.getString("hsp.lnc.status.alert.find.cheating");
							String buttonName = ResourceUtil.getString("hsp.common.close");
							final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle(title); 
							builder.setMessage(message);
							builder.setPositiveButton(buttonName,
									new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Closing this alert also logs out and closes every HSP view.
									HSPLoginService.getInstance().logout(null);
									HSPUiLauncher.getInstance().closeAllView();
								}
							});
							
							// The dialog is posted to the UI thread and this method returns
							// without waiting for it.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									builder.show();
								}
							});
						}
					}
				}	
			} else {
				Log.e(TAG, "checkCheat> init failed: " + ret);
				mIsLitmusInitialized = false;
			}
		}
		
		return rtnValue;
	}
	
	/**
	 * 치트 여부 반환한다
	 * @return 치트상태 여부
	 */
	public static synchronized boolean isCheated() {
		boolean rtnValue = false;
		if(mIsLitmusInitialized == true) {
			Bundle bundleResult = null;
			try {
				// Uses the field directly; the flag check above guarantees init already created
				// it.
				bundleResult = mCgcc.CheckGameCheat();
			} catch (Exception e) {
				Log.e(TAG, e.toString(), e);
			}
			// Any non-null bundle counts as cheated; errors while reporting are logged and the
			// result stays true.
			if (bundleResult != null) {
				try {
					rtnValue = true;
					List<String> appNames = (List<String>) bundleResult.get("AppName");
					List<String> pkgNames = (List<String>) bundleResult.get("PackageName");
					List<String> md5List = (List<String>) bundleResult.get("MD5");
					// The three lists are read in parallel by position, so index i of MD5 and
					// PackageName belongs to the i-th app name.
					int cheatAppIndex = 0;
					for(String appName : appNames) {
						Map<String, String> parameters = new HashMap<String, String>();
						parameters.put("ocr_dt", CalendarUtil.getCurrentDateTimeString14());
						parameters.put("md5", md5List.get(cheatAppIndex));
						parameters.put("app", appName);
						parameters.put("nat_cd", HSPCore.getInstance().getConfiguration().getLocale());	// 국가코드 추가
						parameters.put("litmus_ver", getVersion());
						parameters.put("pat_ver", LncInfoManager.getLitmusVersion());
						parameters.put("pkg", pkgNames.get(cheatAppIndex));
						// One report is sent per detected app, with no result callback.
						HSPBIPService.getInstance().requestGameMetaInfo("litmus", parameters, null);
						
						++cheatAppIndex;
					}
				} catch (Exception e1) {
					Log.e(TAG, e1.toString(), e1);
				}
			}
		}
		
		return rtnValue;
	}
	
	private static synchronized boolean checkRoot(final Activity activity) {
		boolean rtnValue = false;
		if ( LncInfoManager.useRootingDetection() == true ) {
			if ( isRooting() == true ) {
				// 루팅장치에서 실행가능 여부 옵션을 확인하여, 실행 가능 여부에 따라 Alert을 띄운다.
				if (LncInfoManager.isPlayableOnRootedPhone() == false) {
					rtnValue = true;
					
					String title = ResourceUtil.getString("hsp.common.alert.title");
					String message = ResourceUtil.getString("hsp.lnc.status.alert.find.rooting");
					String buttonName = ResourceUtil.getString("hsp.common.close");
					
					final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

					builder.setTitle(title); 
					builder.setMessage(message);
					builder.setPositiveButton(buttonName,
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					// The alert cannot be cancelled; its button only dismisses it, with no logout.
					builder.setCancelable(false);
					
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							builder.show();
						}
					});	
				}
			}
		}
		
		return rtnValue;
	}
	
	/**
	 * 루팅 여부 반환한다
	 * @return 루팅상태 여부
	 */
	public static synchronized boolean isRooting() {
		// Not cached: every call runs the detector again and logs the result.
		boolean isRooting = getCheckRootClass().CheckRoot();
		Log.w(TAG, "isRooting: " + isRooting);
		return isRooting;
	}
}
