package com.ixrorio.hsp.server;

import android.graphics.Bitmap;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.util.BitmapUtil;
import com.ixrorio.hsp.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 이미지 서버에서 아이콘을 가져오기 위한 API
 */
public class HSPIconService
{
	private static final String TAG = "HSPIconService";
	private static final HSPIconService sInstance = new HSPIconService();
	/**
	 * This is a FIFO queue. Each push adds one holder and starts one task, and each task polls one
	 * holder. So every holder is served once, though not always by the task started with it.
	 * Access goes through the synchronized methods.
	 */
	private final Queue< WorkHolder > workStack = new LinkedList<WorkHolder>();

	private HSPIconService()
	{
		
	}
	
	public static HSPIconService getInstance(){
		return sInstance;
	}
	
	/** 
	 * 아이콘을 요청합니다.
	 * @param relativePath 이미지 서버 SUB_URL 
	 * @param resHandler 요청한 데이터가 도착했을때 호출될 핸들러 
	 */
	public void requestIcon( String relativePath, HSPHttpResHandler resHandler )
	{
		if( relativePath == null ) {
			HSPResult error = HSPResult.getResult("ICONSERVICE", 4099);
			HandlerDelegator.delegateEventHolder(resHandler, null, error);
			return;
		}
		
		String imageUrl = null;
		try {
			String serverServerUrl = LncInfoManager.getImageServerUrl();
			// A null server URL does not throw here; String.valueOf makes the prefix "null". Only
			// an exception from fetching the URL gives 61441.
			imageUrl = new StringBuilder(String.valueOf(serverServerUrl)).append(relativePath).toString();
		} catch (Exception e) {
			HSPResult error = HSPResult.getResult("ICONSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, error);
			return;
		}
		
		pushIconRequest(imageUrl, resHandler);
	}
	
	public void requestImage( String imageUrl, HSPHttpResHandler resHandler ) {
		pushIconRequest(imageUrl, resHandler);
	}
	
	/**
	 * Returns null on any failure. The caller reports that as 4098.
	 */
	private static HttpResponse requestGetResponse(HttpClient httpClient, String URL) {
		HttpResponse httpResponse = null;
		
		try {
			HttpGet getRequest = new HttpGet(URL);
			Log.d(TAG, "Send URL : " + URL);
			httpResponse = httpClient.execute(getRequest);
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage(), e);
		}
		
		return httpResponse;
	}
	
	/**
	 * A new instance is made per request, so bitmap, statusCode and hspError never carry over
	 * between downloads.
	 */
	private class IconDownloadThread implements Runnable {

		private Bitmap bitmap;
		private int statusCode;
		private HSPResult hspError;
		
		IconDownloadThread() {
			bitmap = null;
			statusCode = 0;
			hspError = null;
		}
		
		@Override
		public void run() {
			WorkHolder workHolder = getWorkHolder();
			if (workHolder == null) {
				return;
			}
			
			HttpClient httpClient = new DefaultHttpClient();
			try {
				httpClient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
				HttpResponse httpResponse = requestGetResponse(httpClient, workHolder.url);

				if (httpResponse != null) {
					statusCode = httpResponse.getStatusLine().getStatusCode();
					if (statusCode == 200) {
						try {
							HttpEntity httpEntity = httpResponse.getEntity();		
							if (httpEntity != null) {
								// The whole body is buffered in memory before decoding.
								BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(httpEntity);
								InputStream imageSteam = bufHttpEntity.getContent();
								bitmap = BitmapUtil.resizeBitmap(imageSteam);
							}
						} catch ( IOException ioe ) {
							hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
						}
					}
					// A non-200 status still reports success, with a null bitmap. The handler
					// receives statusCode to tell these apart.
					if (hspError == null) {
						hspError = HSPResult.getSuccessResult("PHOTOSERVICE");
					}
				} else {
					hspError = HSPResult.getResult("PHOTOSERVICE", 4098);
				}
				
				HandlerDelegator.delegateEventHolder(workHolder.resHandler, null, hspError, statusCode, bitmap);
			} finally {
				// Runs even if the handler callback throws. Each task owns its client, so shutting
				// it down affects no other download.
				httpClient.getConnectionManager().shutdown();
			}
		}
		
	}
	
	private class WorkHolder {
		
		private String url;
		private HSPHttpResHandler resHandler;
		
		private WorkHolder(String url, HSPHttpResHandler resHandler) {
			this.url = url;
			this.resHandler = resHandler;
		}
		
	}
	
	private synchronized void pushIconRequest(String iconUrl, HSPHttpResHandler resHandler) {
		WorkHolder workHolder = new WorkHolder(iconUrl, resHandler);
		workStack.add( workHolder );
		
		HSPThreadPoolManager.execute(new IconDownloadThread());
	}
	
	private synchronized WorkHolder getWorkHolder() {
		return workStack.poll();
	}

}
