/*
 * Looks up the ConnectivityManager through the context held by ResourceUtil on each call and
 * checks whether given network types are currently connected. The two methods share no state.
 */
package com.ixrorio.hsp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrorio.hsp.ui.ResourceUtil;

/**
 * このクラスは、ネットワークの確認及び、そのネットワーク状態を取得する機能を提供します。
 * 
 */
public final class NetworkUtil {
	/**
	 * ユーティリティ専用のクラスであることを表すプライベートコンストラクター。
	 */
	private NetworkUtil() {
	}

	/**
	 * モバイル、WiFiもしくは、WiMAXネットワークに接続されているかを返します。
	 * 
	 * @return モバイル、WiFiもしくは、WiMAXネットワークに接続されていればtrue、そうでない場合はfalseが返ります。
	 */
	public static boolean isNetworkConnected() {
		
		ConnectivityManager connManager = (ConnectivityManager) (ResourceUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        // getNetworkInfo can return null for a network type the device lacks, which is why every
        // result is null-checked below.
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo wibro = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		
		// True as soon as any one of mobile, Wi-Fi or WiMAX reports connected; all three must be
		// absent or disconnected for false.
		return (mobile!=null && mobile.isConnected()) || (wifi !=null && wifi.isConnected()) || (wibro !=null && wibro.isConnected());
	}

	/**
	 * WiFiネットワークに接続されているか返します。
	 * 
	 * @return WiFiネットワークに接続されていればtrue、そうでない場合はfalseが返ります。
	 */
	public static boolean isWifiConnected() {
		boolean blRet = false;

		ConnectivityManager connManager = (ConnectivityManager) (ResourceUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		if (wifi != null && wifi.isConnected()) {
			blRet = true;
		}

		return blRet;
	}

}
