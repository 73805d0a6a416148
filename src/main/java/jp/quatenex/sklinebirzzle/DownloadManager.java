/*
 * Keeps downloaded image files in step with a CRC-checked file list from a server.
 * DownloadInfoFile fetches DownloadInfo.JSON for APPVERSION, checks it in VerifyInfoFile and
 * parses it into mDownloads. CheckDownloadComplete parses PrevDownloadInfo.JSON into
 * mPrevDownloads, and CheckNewDownloadList then compares both lists with the disk and clears the
 * flag on entries already present. StartDownload fetches the flagged files and reports progress to
 * BirzzleLF.handler, and DownloadComplete turns the current info file into the previous one.
 * DownloadInfoFile must run first, since it sets mInfoPath, whose folder later steps use.
 */
package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager {
	/**
	 * Used as the version segment of the info URL, and the AppVersion a previous info file must
	 * carry for CheckDownloadComplete to succeed.
	 */
	public static final String APPVERSION = "2.00";
	public static String mInfoUrlPrefix = "http://downloads.example/smart/app/Alpha/";
	/**
	 * These are defaults; DownloadInfoFile replaces both with paths under the external storage
	 * directory.
	 */
	public static String mInfoPath = "/sdcard/LineBirzzle/.Images/DownloadInfo.JSON";
	public static String mPrevInfoPath = "/sdcard/LineBirzzle/.Images/PrevDownloadInfo.JSON";

	public static String mDownInfoJSON = null;
	public static String mPrevDownInfoJSON = null;

	public static String mPrevAppVersion = "";
	public static String mNewAppVersion = "";

	/**
	 * Entries from the current info file; each one's download flag decides whether StartDownload
	 * fetches it.
	 */
	List<DownInfo> mDownloads = new ArrayList<DownInfo>();
	List<DownInfo> mPrevDownloads = new ArrayList<DownInfo>();

	private Context mContext;
	BirzzleLF mBirzzle;
	
	public DownloadManager(Context context, BirzzleLF activity) {
		mContext = context;
		mBirzzle = activity;
	}

	public void Initialize() {

	}

	public boolean DownloadInfoFile() {
		HttpURLConnection c = null;
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			String strInfoURL;
			// The URL is the prefix, then APPVERSION, then the file path, so it ends in
			// "2.00/Images/DownloadInfo.JSON".
			strInfoURL = mInfoUrlPrefix;
			strInfoURL += APPVERSION;
			strInfoURL += "/Images/DownloadInfo.JSON";
			
			Log.e("[Birzzle]", "DownloadInfoFile : "+ strInfoURL);
			

			URL url = new URL(strInfoURL.toString());
			c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setDoOutput(false);
			c.connect();

			String PATH = Environment.getExternalStorageDirectory()
					+ "/LineBirzzle/.Images/";
			// Both info paths are rebuilt here, before the file is written. DownloadImageFile and
			// DownloadComplete depend on these values.
			mInfoPath = PATH + "DownloadInfo.JSON";
			mPrevInfoPath = PATH + "PrevDownloadInfo.JSON";
			File file = new File(PATH);
			if (!file.exists()) {
				file.mkdirs();
			}
			File outputFile = new File(file, "DownloadInfo.JSON");
			fos = new FileOutputStream(outputFile);

			is = c.getInputStream();
			byte[] buffer = new byte[1024];
			int len1 = 0;
			while ((len1 = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len1);
			}
			// The streams are closed before verification so the file is complete on disk;
			// closeQuietly in finally covers the paths that throw before this point.
			fos.close();
			is.close();

			// A CRC mismatch yields an empty string and an unparsable list yields an empty
			// version; either way the method returns false.
			mDownInfoJSON = VerifyInfoFile(mInfoPath);
			if (mDownInfoJSON == null || mDownInfoJSON.length() <= 0)
				return false;

			mNewAppVersion = ParseJSONData(mDownloads, mDownInfoJSON);
			if (mNewAppVersion.length() == 0)
				return false;
			Log.d("[Birzzle]", "Info Count = " + mDownloads.size());
		} catch (IOException e) {
			// 실패
			return false;
		} finally {
			closeQuietly(fos);
			closeQuietly(is);
			if (c != null)
				c.disconnect();
		}

		return true;
	}

	/**
	 * Ignores null and swallows IOException, so cleanup in finally blocks cannot throw.
	 */
	private static void closeQuietly(Closeable stream) {
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Reads the whole file, treats everything but the last four bytes as the JSON body, and
	 * returns the body only when its CRC32 equals those four bytes read big-endian. On a mismatch
	 * the file is deleted, and any failure returns an empty string.
	 */
	public String VerifyInfoFile(String strInfoPath) {
		String strJSONBuffer = "";
		File downloadFile = new File(strInfoPath);
		Filename downloadFilename = new Filename(strInfoPath, '/', '.');
		long nFileLen = downloadFile.length();

		// the last 4 bytes hold the big-endian CRC32 of the body
		int nBodyLen = (int) (nFileLen - 4);

		// An empty or missing file returns "" before any read. For a 104-byte file, the body is
		// bytes 0–99 and the CRC is bytes 100–103.
		if (nFileLen <= 0)
			return strJSONBuffer;

		CRC32 crc32 = new CRC32();
		byte[] JSONBuf = new byte[(int) nFileLen];
		byte[] CRCBuf = new byte[4];

		try {
			FileInputStream fis = new FileInputStream(downloadFile);
			BufferedInputStream in = new BufferedInputStream(fis);
			in.read(JSONBuf, 0, (int) nFileLen);
			in.close();

			// JSON 파일 CRC 구하고..
			System.arraycopy(JSONBuf, nBodyLen, CRCBuf, 0, 4);
			crc32.update(JSONBuf, 0, nBodyLen);
			long lCalCRC = crc32.getValue();
			long lReadCRC = 0;
			// Assembles the stored CRC big-endian: bytes 12 34 56 78 (hex) give 0x12345678. The &
			// 0xFF stops negative bytes from sign-extending.
			for (int i = 0; i < 4; i++) {
				lReadCRC <<= 8;
				lReadCRC ^= CRCBuf[i] & 0xFF;
			}

			if (lCalCRC == lReadCRC) {
				// The body is decoded with the platform default charset.
				strJSONBuffer = new String(JSONBuf, 0, nBodyLen);
				Log.d("[Birzzle]", "VerifyInfoFile() Success!!!");
			} else {
				Log.e("[Birzzle]", "VerifyInfoFile() Fail!!!");
				downloadFile.delete();
			}
		} catch (java.io.UnsupportedEncodingException e) {
			Log.d("[Birzzle]", "UnsupportedEncodingException!!!");
			e.getStackTrace();
		} catch (Exception e) {
			Log.d("[Birzzle]", "Exception!!!");
			e.getStackTrace();
		}
		return strJSONBuffer;
	}

	/**
	 * Expects a JSON array whose first object holds AppVersion and whose later objects each
	 * describe one file. It clears list, appends one DownInfo per later object and returns the
	 * version. For null input, or any JSONException such as a missing key, it returns "" with list
	 * emptied.
	 */
	public String ParseJSONData(List<DownInfo> list, String strJSON) {
		DownInfo di;
		String strAppVersion = "";
		Log.d("[Birzzle]", "ParseJSONData()");
		if (strJSON == null)
			return strAppVersion;
		if (list.size() != 0)
			list.clear();

		strAppVersion = "";

		try {
			JSONArray downloadInfo = new JSONArray(strJSON);
			// download info
			JSONObject dummyObj = (JSONObject) downloadInfo.get(0);
			strAppVersion = dummyObj.getString("AppVersion");
			for (int i = 1; i < downloadInfo.length(); i++) {
				JSONObject each = (JSONObject) downloadInfo.get(i);
				di = new DownInfo();
				di.fileLength = each.getInt("FileLength");
				di.localPath = each.getString("LocalPath");
				di.serverUrl = each.getString("URL");
				di.version = each.getString("Version");
				list.add(di);

			}
		} catch (JSONException ex) {
			ex.getStackTrace();
			list.clear();
			strAppVersion = "";
		}

		return strAppVersion;
	}

	/**
	 * Returns true only when PrevDownloadInfo.JSON passes the CRC check, its AppVersion equals
	 * APPVERSION, and every file it lists exists with the listed length. It also fills
	 * mPrevDownloads, which CheckExistImage compares against later.
	 */
	public boolean CheckDownloadComplete(String strAppVersion) {
		mPrevDownInfoJSON = VerifyInfoFile(mPrevInfoPath);
		if (mPrevDownInfoJSON != null && mPrevDownInfoJSON.length() > 0) {

			mPrevAppVersion = ParseJSONData(mPrevDownloads, mPrevDownInfoJSON);

			if (mPrevAppVersion.length() == 0 || mPrevAppVersion.compareTo(APPVERSION) != 0)
				return false;

			for (int i = 0; i < mPrevDownloads.size(); ++i) {
				DownInfo prevInfo = mPrevDownloads.get(i);

				if (CheckLocalImageFile(prevInfo) == false) {
					Log.d("[Birzzle]", "CheckLocalImageFile() Fail [" + prevInfo.localPath + "]");
					return false;
				}
			}
		} else {
			Log.d("[Birzzle]", "prevDownInfo.JSON == null");
			return false;
		}

		return true;
	}

	/**
	 * A missing file has length 0 and so fails the same way as an empty one; otherwise the size
	 * must equal fileLength exactly.
	 */
	public boolean CheckLocalImageFile(DownInfo downInfo) {
		File localFile = new File(downInfo.localPath);

		if (localFile.length() <= 0 || localFile.length() != downInfo.fileLength)
			return false;

		return true;
	}

	/**
	 * Fetches each flagged entry in list order. It returns 0 for an empty list or as soon as one
	 * fetch fails, and 1 when all succeed; files fetched before a failure stay on disk.
	 */
	public int StartDownload() {
		DownInfo downInfo;

		if (mDownloads.size() <= 0)
			return 0;

		for (int i = 0; i < mDownloads.size(); ++i) {
			downInfo = mDownloads.get(i);

			if(downInfo.download == true) {
                if(DownloadImageFile(downInfo) == false)
                    return 0;
			}
		}
		
		return 1;
	}

	/**
	 * Renames DownloadInfo.JSON to PrevDownloadInfo.JSON in the folder given by Filename.path(),
	 * so the next CheckDownloadComplete checks this list. The delete then targets the old path.
	 */
	public void DownloadComplete() {
        File	preDownInfoFile = new File(mInfoPath);
        Filename filename = new Filename(mInfoPath, '/', '.');
        preDownInfoFile.renameTo(new File(filename.path(), "PrevDownloadInfo.JSON"));
        preDownInfoFile.delete();
	}

	/**
	 * Fetches one entry's URL into its localPath. It returns false, writing nothing, when the
	 * output's canonical path lies outside the folder that holds mInfoPath, so a localPath such as
	 * "../x.png" is rejected.
	 */
	public boolean DownloadImageFile(DownInfo downInfo) {
		HttpURLConnection c = null;
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL url = new URL(downInfo.serverUrl);

			c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setDoOutput(false);
			c.connect();

			
			String PATH = downInfo.localPath;
			Filename filename = new Filename(PATH, '/', '.');
			File file = new File(filename.path());
			File outputFile = new File(file, filename.filename() + "."
					+ filename.extension());
			// only files inside the info file's folder are written
			if (!outputFile.getCanonicalPath()
					.startsWith(new File(mInfoPath).getParentFile().getCanonicalPath() + File.separator))
				return false;
			if (!file.exists()) {
				file.mkdirs();
			}
			fos = new FileOutputStream(outputFile);
			
			Log.e("[Birzzle]", "DownloadImagefile name : "+ filename.filename() + "." + filename.extension());

			is = c.getInputStream();
			byte[] buffer = new byte[1024];

			int len1 = 0;
			while ((len1 = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len1);
				// report the bytes just written as progress
				Message msg = Message.obtain(BirzzleLF.handler,
						8, len1, 0);
				// Each message's arg1 is one chunk of at most 1024 bytes, so the receiver has to
				// sum the messages to get a total.
				BirzzleLF.handler.sendMessage(msg);
			}

			fos.close();
			is.close();

		} catch (IOException e) {
			// 실패
			return false;
		} finally {
			closeQuietly(fos);
			closeQuietly(is);
			if (c != null)
				c.disconnect();
		}
		
		return true;
	}
	
	/**
	 * Sets download = false on each entry that CheckExistImage finds present and returns the
	 * summed fileLength of the rest. Entries of 100, 200 and 300 bytes with the second present
	 * give 400.
	 */
	public int CheckNewDownloadList() {
		int nSize = 0;
		DownInfo downInfo;
		
        if(mDownloads.size() <= 0)
            return nSize;
		
		for(int i=0; i<mDownloads.size(); ++i) {
		
			downInfo = mDownloads.get(i);
			
			if(CheckExistImage(downInfo) == true)
				downInfo.download = false;
			else
				nSize +=downInfo.fileLength;
		}
		
		return nSize;
	}
	
	/**
	 * With no previous list, an entry counts as present when its local file has the expected
	 * length. Otherwise it is present only if some previous entry has the same localPath and every
	 * such entry has the same version; the file on disk is not checked in that case.
	 */
	public boolean CheckExistImage(DownInfo downInfo) {
	
		if(mPrevDownloads.size() == 0) {
            if(CheckLocalImageFile(downInfo) == false)
                return false;
            else
    		    return true;
        }
        
		boolean bFound = false;
		for(int i=0; i<mPrevDownloads.size(); ++i) {
			DownInfo prevInfo = mPrevDownloads.get(i);
		
			if(downInfo.localPath.compareTo(prevInfo.localPath) == 0) {
				bFound = true;
				if(downInfo.version.compareTo(prevInfo.version) != 0)
					return false;
			}
		}
		
        if(bFound == false)
            return false;
	
		return true;
	}

	/**
	 * One file from the info list; download starts true and is cleared only by
	 * CheckNewDownloadList.
	 */
	class DownInfo {
		public DownInfo() {
		}

		public String serverUrl = "";
		public String localPath = "";
		public String version = "";
		public int fileLength = 0;
		public boolean download = true;
	}
}
