/*
 * Gives access to the app's private SharedPreferences and saves or loads one JSON string in a
 * fixed file. setPreference and getPreference each pick the directory when called: a fixed
 * subfolder of external storage if it is mounted, otherwise the app cache directory. So a string
 * written in one storage state is found again only while the same state holds. Both methods create
 * the directory if it is missing.
 */
package com.ixrorio.hsp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ixrorio.hsp.ui.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PreferenceUtil {
	private static final String HSP_SHARED_PREFERENCES_NAME = "com.ixrorio.hsp";
	
	private static final String HSP_FILENAME = "NomadPreference.dat";
	private static final String TAG = "PreferenceUtil";

	private PreferenceUtil() {

	}

	public static SharedPreferences getPreferences() {

		return ResourceUtil.getContext().getSharedPreferences(
				HSP_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void setPreference(String jsonData) throws Exception {
		FileOutputStream fos = null;

		Log.d(TAG, "Preference Save : " + jsonData);

		File filePath = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			filePath = new File(Environment.getExternalStorageDirectory(),
					"Ixrorio");
		} else {
			filePath = ResourceUtil.getContext().getCacheDir();
		}

		if (!filePath.exists()) {
			filePath.mkdirs();
		}

		try {
			File file = new File(filePath, HSP_FILENAME);

			if (file.exists()) {
				// The old file is removed first, so the new JSON fully replaces earlier contents.
				file.delete();
				file = new File(filePath, HSP_FILENAME);
			}

			fos = new FileOutputStream(file);

			// The text is encoded with the platform default charset, and getPreference decodes
			// with the same default.
			fos.write(jsonData.getBytes());
		} catch (Exception e) {

			// Errors are passed on to the caller; the finally block closes the stream either way.
			throw e;
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	public static String getPreference() throws IOException {
		FileInputStream fis = null;
		String jsonData = null;

		File filePath = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			filePath = new File(Environment.getExternalStorageDirectory(),
					"Ixrorio");
		} else {
			filePath = ResourceUtil.getContext().getCacheDir();
		}

		if (!filePath.exists()) {
			filePath.mkdirs();
		}

		try {
			File file = new File(filePath, HSP_FILENAME);

			if (file.exists()) {
				fis = new FileInputStream(file);

				// The buffer is sized to the whole file, and the loop keeps reading after short
				// reads: a 10-byte file read as 6 then 4 bytes ends with read at 10 and len at 0.
				int len = (int) file.length();
				byte[] buffer = new byte[len];

				int read = 0;

				while (len > 0) {
					int r = fis.read(buffer, read, len);

					if (-1 == r) {
						break;
					}

					read += r;
					len -= r;
				}

				// Stays null when the file does not exist, so callers must handle a null result.
				jsonData = new String(buffer, 0, read);
			}

			Log.d(TAG, "Preference Load : " + jsonData);
		} catch (IOException ie) {
			throw ie;
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException ie) {
				throw ie;
			}
		}

		return jsonData;
	}
}
