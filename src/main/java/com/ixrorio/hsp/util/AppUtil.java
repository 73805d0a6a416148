/*
 * Static helpers that decide whether another app is installed, launch it, or fall back to a store
 * page or a redirection URL in the default viewer. launchAppOrStore tries launchApp first. If that
 * fails, it shows a dialog that cannot be cancelled, and its OK button calls launchStore.
 * launchStore picks a store launcher from the configured market code, and otherwise opens a
 * redirection URL. Whenever any of these paths launches something, it reports the redirect through
 * HSPBIPService and closes all HSP views. ClassNameInfo turns a bundle id into a package name and
 * a class name, and it parses the id differently under a Japanese locale.
 */
package com.ixrorio.hsp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.server.HSPBIPService;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;

import java.util.List;

public final class AppUtil {
	
	private static final String TAG = "AppUtil";
	
	private static final String DEFAULT_HSP_NAME = "HSP";

	private AppUtil() {
	}

	/**
	 * Android Application 의 이름을 얻는다.
	 * 얻지 못하는 경우에는 "HSP" 를 리턴한다.
	 * @param context
	 * @return
	 */
	public static String getDefaultAppName(Context context) {
	    // This default is returned when context is null or when the package lookup throws.
	    String hspAppName = DEFAULT_HSP_NAME;
	    if(context == null)
	    	return hspAppName;
	    
	    PackageManager packageManager = context.getPackageManager();
	    try {
	        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
	        hspAppName = packageManager.getApplicationLabel(applicationInfo).toString();
	    } catch (PackageManager.NameNotFoundException e) {
	    	Log.e(TAG, e.toString(), e);
	    }
	    
	    return hspAppName;
	}

	/**
	 * urlScheme 과 bundleId 를 이용하여 App 이 존재하는지 확인한다.
	 * @param urlScheme
	 * @param bundleId
	 * @return
	 */
	public static boolean isExistApp(String urlScheme, String bundleId) {
		boolean ret = false;
		
		// The URL scheme is tried first; the bundle id is consulted only when the scheme is empty
		// or resolves to no activity.
		if(!StringUtil.isEmpty(urlScheme)) {
			ret = isExistApp(Uri.parse(urlScheme));
		}
		
		if(ret == false) {
			if(!StringUtil.isEmpty(bundleId))
				ret = isExistApp(bundleId);
		}
		
		Log.d(TAG, "isExistApp: " + urlScheme + " : " + bundleId + " ret : " + ret);
		
		return ret;
	}
	
	//----- private methods	
	
	private static boolean isExistApp(Uri urlSchemeUri) {
		return isExistApp(new Intent(Intent.ACTION_VIEW, urlSchemeUri));
	}
	
	private static boolean isExistApp(Intent intent) {
		boolean ret;
		
		Log.v(TAG, "isExistApp(intent): " + intent);
		
		Context context = ResourceUtil.getContext();
		PackageManager packageManager = context.getPackageManager();
		
		// MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category, so a scheme
		// handled by no such activity reports false.
		List<ResolveInfo> listActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		
		if(listActivities == null || listActivities.size() <= 0)
			ret = false;
		else
			ret = true;
		
		return ret;
	}
	
	/**
	 * Only the package part of the bundle id is checked; any class part parsed by ClassNameInfo is
	 * ignored here. A missing package yields false instead of an exception.
	 */
	private static boolean isExistApp(String bundleId) {
		try {
			PackageManager packageManager = ResourceUtil.getContext().getPackageManager();
			ClassNameInfo classNameinfo = new ClassNameInfo(bundleId);

			Log.v(TAG, "isExistApp(packageName): " + classNameinfo.packageName);
			ApplicationInfo info = packageManager.getApplicationInfo(classNameinfo.packageName, PackageManager.GET_META_DATA); 
			
			return (info != null ? true : false);
		}
		catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean launchAppOrStore(final Activity activity, final int gameNo, String urlScheme, String bundleId, final String marketUrl, final String redirectionUrl, final String requesterUri) {
		Log.d(TAG, "launchAppOrStore: " + gameNo + " : " + urlScheme + " : " + bundleId + " : " + marketUrl + " : " + redirectionUrl + " : " + requesterUri);

		// Returns true only when the app was launched directly. When the dialog is shown the
		// result is still false, even though the store may be launched after OK is pressed.
		boolean ret = false;
		
		try {
			ret = launchApp(urlScheme, bundleId);
			if(ret) {
				HSPBIPService.getInstance().requestGameRedirectionInfo(gameNo, requesterUri, null);
				HSPUiLauncher.getInstance().closeAllView();
			}
			else {
				String message = ResourceUtil.getString("hsp.common.gamenotinstalled");
				
				// The dialog is built on the caller's thread but shown through runOnUiThread.
				// Because it cannot be cancelled, the user's only exit is OK, which launches the
				// store and closes all views.
				final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(message);
				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						launchStore(gameNo, marketUrl, redirectionUrl, requesterUri);
						HSPUiLauncher.getInstance().closeAllView();
					}
				});
				builder.setCancelable(false);
				
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						builder.show();
					}
				});
			}
		}
		catch (Exception ex) {
			Log.e(TAG, ex.toString(), ex);
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Same flow as launchAppOrStore, but with no store fallback; any exception is logged and
	 * reported as false.
	 */
	public static boolean launchApp(int gameNo, String urlScheme, String bundleId, String requesterUri) {
		Log.d(TAG, "launchApp: " + gameNo + " : " + urlScheme + " : " + bundleId + " : " + " : " + requesterUri);

		boolean ret = false;
		
		try {
			ret = launchApp(urlScheme, bundleId);
			if(ret) {
				HSPBIPService.getInstance().requestGameRedirectionInfo(gameNo, requesterUri, null);
				HSPUiLauncher.getInstance().closeAllView();
			}
		}
		catch(Exception ex) {
			Log.e(TAG, ex.toString(), ex);
			ret = false;
		}
		
		return ret;
	}
	
	public static boolean launchStore(int gameNo, final String marketUrl, String redirectionUrl, String requesterUri) {
		Log.d(TAG, "launchStore: " + gameNo + " : " + marketUrl + " : " + redirectionUrl + " : " + requesterUri);

		boolean ret = false;
		String market = HSPCore.getInstance().getConfiguration().getMarketCode();
		Log.d(TAG, "launchStore market : "+ market + " marketUrl : "+ marketUrl);
		
		if(market != null && marketUrl != null) {
			if(market.equals("KS") && marketUrl.contains("m.tstore.co.kr")) {
				if(launchTStore(marketUrl)) {
					ret = true;
				}
			}
			else if(market.equals("KT") && marketUrl.contains("cstore://")) {
				if(launchOllehMarket(marketUrl)) {
					ret = true;
				}
			}
			else if(market.equals("KL") && marketUrl.contains("ozstore://")) { 
				if(launchOzStore(marketUrl)) {
					ret = true;
				}
			}
			else if((market.equals("KG") || market.equals("JG")) && marketUrl.contains("market://")){
				if(launchDefaultViewer(Uri.parse(marketUrl))) {
					ret = true;
				}
			}
		}
		
		if(ret) {
			HSPBIPService.getInstance().requestGameRedirectionInfo(gameNo, requesterUri, null);
			HSPUiLauncher.getInstance().closeAllView();
		}
		else {
			try {
				// An empty redirectionUrl falls back to the default redirection URL from
				// LncInfoManager; the game number and requester are added as request parameters.
				String url = StringUtil.makeRequestURLString(StringUtil.isEmpty(redirectionUrl) ? LncInfoManager.getGameRedirectionUrl() : redirectionUrl, HSPBIPService.getGameRedirectionInfoMap(gameNo, requesterUri));
				
				ret = launchDefaultViewer(Uri.parse(url));
				if(ret) {
					HSPBIPService.getInstance().requestGameRedirectionInfo(gameNo, requesterUri, null);
					HSPUiLauncher.getInstance().closeAllView();
				}
			}
			catch (Exception ex) {
				Log.e(TAG, ex.toString(), ex);
				ret = false;
			}
		}
		
		return ret;
	}
	
	public static boolean launchApp(String urlScheme, String bundleId) {
		Log.d(TAG, "launchApp: " + urlScheme + " : " + bundleId);

		// Prefers a scheme intent and falls back to an explicit launch of the bundle's package;
		// returns false when neither resolves. startActivity exceptions propagate, so callers wrap
		// this call in try/catch.
		Intent intent = null;
		
		String targetPackage = null;
		// When the bundle's package is installed, the scheme intent is pinned to it, so another
		// app that handles the same scheme is not chosen.
		if(!StringUtil.isEmpty(bundleId) && isExistApp(bundleId)) {
			targetPackage = new ClassNameInfo(bundleId).packageName;
		}
		
		Intent schemeIntent = null;
		if(!StringUtil.isEmpty(urlScheme)) {
			schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme));
			if(!StringUtil.isEmpty(targetPackage)) {
				schemeIntent.setPackage(targetPackage);
			}
		}
		
		// This resolution check includes the package restriction set above, so a scheme that only
		// other apps handle falls through to the bundle branch.
		if(schemeIntent != null && isExistApp(schemeIntent)) {
			intent = schemeIntent;
		}
		else {
			if(!StringUtil.isEmpty(bundleId) && isExistApp(bundleId)) {
				ClassNameInfo classNameInfo = new ClassNameInfo(bundleId);
				
				// Under a Japanese locale an explicit MAIN/LAUNCHER intent is built from the
				// parsed class name. Otherwise the package manager's launch intent is used, and a
				// package without one returns false.
				if(HSPLocaleUtil.isJapan()) {
					intent = new Intent();
					intent.setClassName(classNameInfo.packageName, classNameInfo.className);
					intent.setAction("android.intent.action.MAIN");
					intent.addCategory("android.intent.category.LAUNCHER");
				}
				else {
					Intent launchIntent = ResourceUtil.getContext().getPackageManager().getLaunchIntentForPackage(classNameInfo.packageName);
					if(launchIntent == null) {
						return false;
					}
					intent = new Intent(launchIntent); 	
				}
			}
			else {
				return false;
			}
		}
		
		// The ticket extra is attached only when the intent targets a specific package or
		// component, so an unpinned scheme intent never carries it.
		if(!StringUtil.isEmpty(intent.getPackage()) || intent.getComponent() != null) {
			Bundle bundle = new Bundle();
			bundle.putString("ticket", HSPCore.getInstance().getTicket());
			intent.putExtras(bundle);
		}
		
		// NEW_TASK is required when starting an activity from a context that is not an Activity,
		// as the shared context here may be.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ResourceUtil.getContext().startActivity(intent);
		
		return true;
	}
	
	public static boolean launchDefaultViewer(Uri uri) {
		Log.d(TAG, "launchDefaultViewer: " + uri);
		
		// Returns true unless startActivity throws a RuntimeException, such as
		// ActivityNotFoundException when nothing can view the URI.
		boolean bRet = true;
		
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ResourceUtil.getContext().startActivity(intent);
		}
		catch (RuntimeException ex) {
			Log.e(TAG, ex.toString(), ex);
			bRet = false;
		}
		
		return bRet;
	}
	
	private static boolean launchTStore(String url) {
		boolean ret = false;
		final PackageManager packageManager = ResourceUtil.getContext().getPackageManager();

		try {
			// Launches only if the hard-coded store package is installed. The "pid" query
			// parameter goes into a byte payload: for "...?pid=123" the payload is
			// "PRODUCT_VIEW/123/0".
			PackageInfo info = packageManager.getPackageInfo("com.skt.skaf.A000Z00040", 0);
			if(info != null) {
				Uri uri = Uri.parse(url);
				String productId = uri.getQueryParameter("pid");

				Intent intn = new Intent();
				intn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intn.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				intn.setClassName("com.skt.skaf.A000Z00040",
						"com.skt.skaf.A000Z00040.A000Z00040");
				intn.setAction("COLLAB_ACTION");

				byte[] arrData = ("PRODUCT_VIEW/" + productId + "/0").getBytes();
				intn.putExtra("com.skt.skaf.COL.URI", arrData);
				intn.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
				ResourceUtil.getContext().startActivity(intn);
				ret = true;
			}
		}
		catch (PackageManager.NameNotFoundException e) {
			ret = false;
		}

		return ret;
	}
	
	private static boolean launchOllehMarket(String url) {
		boolean ret = false;
		final PackageManager packageManager = ResourceUtil.getContext().getPackageManager();

		try {
			// Opens the URL with a plain VIEW intent, but only when the store package is
			// installed.
			PackageInfo info = packageManager.getPackageInfo("com.kt.olleh.storefront", 0);
			if(info != null){
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse(url));
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ResourceUtil.getContext().startActivity(in);
				ret = true;
			}  
		}
		catch (PackageManager.NameNotFoundException e) {
		   ret = false;
		}

		return ret;
	}
	
	private static boolean launchOzStore(String url) {
		boolean ret = false;
		final PackageManager packageManager = ResourceUtil.getContext().getPackageManager();

		try {
			PackageInfo info = packageManager.getPackageInfo("android.lgt.appstore", 0);

			// A null package info is turned into the same exception as a missing package, so both
			// cases take the second-package fallback below.
			if(info == null){
				throw new PackageManager.NameNotFoundException();
			}
			
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClassName("android.lgt.appstore","android.lgt.appstore.Store");
			int pidIndex = url.indexOf("PID=");
			if(pidIndex < 0) {
				return false;
			}
			String pl = url.substring(pidIndex);
			intent.putExtra("payload", pl);
			ResourceUtil.getContext().startActivity(intent);
			ret = true;
		}
		catch (PackageManager.NameNotFoundException e1) {
			ret = false;
			
			try {
				// Fallback when the first store package is absent: the second package is checked
				// and the URL is opened with a VIEW intent.
				PackageInfo info = packageManager.getPackageInfo("com.lguplus.appstore", 0);
				
				if(info == null){
					ret = false;
				}else{
					Intent in = new Intent(Intent.ACTION_VIEW);
					in.setData(Uri.parse(url));
					in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ResourceUtil.getContext().startActivity(in);
					ret = true;
				}
			}
			catch (PackageManager.NameNotFoundException e2) {
			   ret = false;
			}
		}
		
		return ret;
	}
	
	/**
	 * Japanese-locale examples: "com.a.b/.Main" gives package "com.a.b" and class "com.a.b.Main";
	 * "com.a.b/x.Main" keeps class "x.Main"; "com.a.b.Main" with no slash gives package "com.a.b"
	 * and the whole id as class; "app" gives package "app" and class "". Under any other locale
	 * the whole id is the package and the class is "".
	 */
	private static class ClassNameInfo {
		
		private final String packageName;
		private final String className;
		
		private ClassNameInfo(String bundleId) {
			Log.v(TAG, "ClassNameInfo: bundleId = " + bundleId);
			
			if(HSPLocaleUtil.isJapan()) {
				int slashIndex = bundleId.indexOf('/');
				// A slash at index 0 is not taken as a separator; such ids go to the dot-based
				// branch instead.
				if(slashIndex > 0) {
					packageName = bundleId.substring(0 , slashIndex);
					
					String buf = bundleId.substring(slashIndex + 1);
					if(buf.charAt(0) != '.')
						className = buf;
					else
						className = packageName +buf;
				}
				else {
					int pos = bundleId.lastIndexOf('.');
					if(pos < 0) {
						packageName = bundleId;
						className = "";
					}
					else {
						packageName = bundleId.substring(0 , pos);
						className = bundleId;
					}
				}
			}
			else {
				packageName = bundleId;
				className = "";
			}
			
			Log.v(TAG, "ClassNameInfo: package name = " + packageName);
			Log.v(TAG, "ClassNameInfo: class name = " + className);
		}
	}
}
