// Stand-in for the outside anti-cheat checker: downloads the pattern list and reports the installed packages it names.
package com.nhncorp.mobilesec.litmus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class CheckGameCheatClass {
	private final List<CheatInfo> mCheatInfos = new ArrayList<CheatInfo>();
	private Context mContext;

	public CheckGameCheatClass() {
	}

	/**
	 * Downloads a list with one entry per line: tab-separated name, description and
	 * comma-separated package names. Lines with fewer than three fields are skipped. Returns how
	 * many entries were loaded, or -1 on a non-200 reply or any IOException. The list is cleared
	 * first, so a failed call can leave it empty or partly filled. This must run before
	 * CheckGameCheat, which needs the stored context.
	 */
	public int init(Context ctx, String updateUrl) {
		mContext = ctx;
		mCheatInfos.clear();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(updateUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return -1;
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					String[] fields = line.split("\t");
					if (fields.length < 3) {
						continue;
					}
					CheatInfo info = new CheatInfo(this);
					info.name = fields[0];
					info.description = fields[1];
					// Package names are trimmed and blank ones are dropped, so "a.b, ,c.d" yields
					// the two entries a.b and c.d.
					for (String pkg : fields[2].split(",")) {
						if (pkg.trim().length() > 0) {
							info.entries.add(pkg.trim());
						}
					}
					mCheatInfos.add(info);
				}
				reader.close();
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return -1;
		}
		return mCheatInfos.size();
	}

	/**
	 * Returns null when no installed package is listed. Otherwise it returns three parallel lists,
	 * where index i of AppName, PackageName and MD5 describes the same package. The MD5 is empty
	 * when the package has no application info or its APK could not be read.
	 */
	public Bundle CheckGameCheat() throws Exception {
		ArrayList<String> appNames = new ArrayList<String>();
		ArrayList<String> pkgNames = new ArrayList<String>();
		ArrayList<String> md5List = new ArrayList<String>();
		PackageManager pm = mContext.getPackageManager();
		for (PackageInfo info : pm.getInstalledPackages(0)) {
			if (!isListed(info.packageName)) {
				continue;
			}
			appNames.add(info.applicationInfo != null ? String.valueOf(pm.getApplicationLabel(info.applicationInfo)) : info.packageName);
			pkgNames.add(info.packageName);
			md5List.add(info.applicationInfo != null ? md5(info.applicationInfo.sourceDir) : "");
		}
		if (pkgNames.isEmpty()) {
			return null;
		}
		Bundle result = new Bundle();
		result.putStringArrayList("AppName", appNames);
		result.putStringArrayList("PackageName", pkgNames);
		result.putStringArrayList("MD5", md5List);
		return result;
	}

	/**
	 * Linear scan over every loaded entry; it matches only exact package names, after the trimming
	 * done in init.
	 */
	private boolean isListed(String packageName) {
		for (CheatInfo info : mCheatInfos) {
			if (info.entries.contains(packageName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Hashes the whole file in 8 KB chunks and returns the digest as 32 lowercase hex characters.
	 * Any open or read failure gives the empty string instead.
	 */
	private static String md5(String path) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		try {
			InputStream in = new FileInputStream(path);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				digest.update(buf, 0, n);
			}
			in.close();
		} catch (Exception e) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : digest.digest()) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
