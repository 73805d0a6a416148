/*
 * Fetches images over HTTP with the Apache HttpClient and turns them into Bitmap or Drawable
 * objects. downloadImageSupportedFileCache keeps one private app file per image and asks the
 * server with If-Modified-Since whether it changed, rewriting it through saveFile on a 200
 * response. It then always decodes the bitmap from that file and leaves a status string in the
 * shared static result, which getResult returns. downloadImage skips the file cache: getImage
 * downloads and resizes the picture through BitmapUtil, and the caller may ask for a rounded
 * drawable. Each method creates its own client and shuts it down before returning.
 */
package com.ixrorio.hsp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ixrorio.hsp.ui.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateUtils;

public final class ImageDownloadUtil {
	private static final String TAG = "ImageDownloadUtil";

	/**
	 * Shared by every call and set only on the 304 and 200 branches, so after any other outcome it
	 * still holds the previous call's text.
	 */
	private static String result;

	public static String getResult() {
		return result;
	}

	public static Bitmap downloadImageSupportedFileCache(String url, int gameNo,
			String prefix) {
		HttpClient client = null;
		FileInputStream fis = null;
		try {
			String rName = FileUtil.extractFileNameFromURL(url);
			StringBuffer sb = new StringBuffer();
			String fileName = null;

			// For example, gameNo 12, prefix "icon" and an extracted name "a" give
			// "12_icon_a.mhg".
			sb.append(gameNo).append("_").append(prefix).append("_")
					.append(rName).append(".mhg");
			fileName = sb.toString();

			Log.d(TAG, "fileName : " + fileName);

			String lastModify = null;

			if (FileUtil.isFileExist(fileName)) {
				Log.d(TAG, "file exist: " + fileName);

				File file = ResourceUtil.getContext().getFileStreamPath(fileName);
				long date = file.lastModified();

				// The local file's write time is sent as the HTTP date, so the server compares
				// against when the copy was saved, not against any version stamp from the server.
				lastModify = DateUtils.formatDate(new Date(date),
						"EEE, d MMM yyyy HH:mm:ss 'GMT'");

				Log.d(TAG, "File Last Modified Data : " + lastModify);

				client = new DefaultHttpClient();
				HttpGet httpHead = new HttpGet(url);
				httpHead.addHeader("If-Modified-Since", lastModify);

				HttpResponse response = client.execute(httpHead);
				int statusCode = response.getStatusLine().getStatusCode();

				// A 304 keeps the cached file and a 200 overwrites it; any other status leaves
				// both the file and result untouched, and the old file is still decoded below.
				if (statusCode == HttpStatus.SC_NOT_MODIFIED) {
					Log.d(TAG, "File has not modified.");
					result = "file exist & not modified";
				} else if (statusCode == HttpStatus.SC_OK) {
					saveFile(fileName, response);
					result = "file exist & download";
				}
			} else {
				Log.d(TAG, "file not exist: " + fileName);
				client = new DefaultHttpClient();
				HttpGet httpHead = new HttpGet(url);

				HttpResponse response = client.execute(httpHead);

				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode == HttpStatus.SC_OK) {
					// Called with the "gameNo_prefix" part of the name, which every file cached
					// for the same game and prefix shares, before the new file is written.
					FileUtil.deleteFiles(String.valueOf(gameNo) + "_" + prefix);
					saveFile(fileName, response);
					result = "file not exist & download";
				}
			}

			// Reached on every branch; if no file was ever saved, openFileInput throws, the catch
			// logs it and the method returns null.
			fis = ResourceUtil.getContext().openFileInput(fileName);
			Bitmap bitmapImage = BitmapFactory.decodeStream(fis);

			return bitmapImage;

		} catch (Exception e) {
			Log.e(TAG, "[Image loader Error] File does not exist", e);
		} finally {
			// Close the cached file stream and shut down the client.
			try {
				if (fis != null)
					fis.close();
				// Shutting down the connection manager releases the connection the request used,
				// even when an exception was thrown.
				if ((client != null) && (client.getConnectionManager() != null))
					client.getConnectionManager().shutdown();
			} catch (IOException e) {
			}
		}
		return null;
	}

	/**
	 * Download the image and return it as a drawable.
	 * 
	 * @param srcURL
	 *            URL of the image.
	 * @param isRound
	 *            true to return a rounded picture.
	 */
	public static Drawable downloadImage(String srcURL, boolean isRound) {
		Log.d(TAG, "downloadImage: " + srcURL + " : " + isRound);
		// getImage returns null for a non-200 status, a missing body or any exception, and the
		// drawable then stays null.
		Bitmap b = getImage(srcURL);
		Drawable drawable = null;
		if (b != null) {
			if (isRound) {
				drawable = BitmapUtil.getRoundPicture(b);
			} else {
				drawable = new BitmapDrawable(b);
			}
		}
		return drawable;
	}

	/**
	 * get the bitmap form URL.
	 */
	private static Bitmap getImage(String imageUrl) {
		Bitmap bit = null;

		HttpClient client = new DefaultHttpClient();
		// Every request from this client is sent as HTTP/1.1.
		client.getParams().setParameter("http.protocol.version",
				HttpVersion.HTTP_1_1);
		try {
			HttpGet getRequest = new HttpGet(imageUrl);
			Log.d(TAG, "Send URL : " + imageUrl);
			HttpResponse res = client.execute(getRequest);
			int status = res.getStatusLine().getStatusCode();

			if (status != HttpStatus.SC_OK) {
				Log.d(TAG, "Error(" + status
						+ ") while retrieving bitmap form server");

				return bit;
			}

			HttpEntity entity = res.getEntity();

			if (entity == null) {
				return bit;
			}

			// Buffering reads the whole body into memory, so its length is known for the log and
			// the stream can be handed to the resizer in one piece.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);

			InputStream instream = null;

			// resize the bitmap.
			try {
				instream = bufHttpEntity.getContent();
				Log.d(TAG,
						"downloadImage() Input Stream size :"
								+ bufHttpEntity.getContentLength());

				bit = BitmapUtil.resizeBitmap(instream);
			} finally {
				if (instream != null) {
					instream.close();
				}
				// Releases the original entity after the buffered copy has been read, on success
				// or failure.
				entity.consumeContent();
			}

		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage(), e);
			// The outer finally still runs, so the client is shut down on this path as well.
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
		return bit;
	}

	/**
	 * 
	 * Write Input stream to file.
	 * 
	 * @param fileName
	 *            to be saved.
	 * @param response
	 *            HttpResponse
	 */
	private static void saveFile(String fileName, HttpResponse response) {
		FileOutputStream out = null;

		HttpEntity entity = null;

		InputStream ins = null;
		Log.d(TAG, "Start File saving.");
		try {
			entity = response.getEntity();

			if (entity != null) {
				BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);

				// The body is copied in 100-byte chunks, each flushed straight to the file.
				byte[] buf = new byte[100];
				ins = bufHttpEntity.getContent();
				// MODE_PRIVATE replaces any existing file of the same name. A failure here is only
				// logged, so the caller still records the download as done.
				out = ResourceUtil.getContext().openFileOutput(fileName,
						Context.MODE_PRIVATE);

				int cnt = 0;
				while ((cnt = ins.read(buf)) != -1) {
					out.write(buf, 0, cnt);
					out.flush();
				}

				Log.d(TAG, "File downloaded");
			}
		} catch (Exception e) {
			Log.e(TAG, "File Download Error.", e);
		} finally {
			try {
				if (ins != null) {
					ins.close();
				}

				if (out != null) {
					out.close();
				}
				if (entity != null) {
					entity.consumeContent();
				}

			} catch (IOException e) {
				Log.e(TAG, "Stream Closing Error.", e);
			}
		}
	}
}
