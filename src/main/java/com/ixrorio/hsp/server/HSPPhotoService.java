/*
 * Builds photo-server URLs for profile photo slots, slot listings, uploads, deletes, resized
 * images and attachments, and runs the HTTP calls off the caller's thread. Each public request
 * method builds a URL and calls a push method. The push method wraps the HTTP method, URL,
 * optional bitmap and headers in a WorkHolder, appends it to a shared queue under the instance
 * lock, and submits a new PhotoDownloadThread to HSPThreadPoolManager. Each runnable polls the
 * oldest holder, runs it through QueryManager and reports to that holder's handler via
 * HandlerDelegator. GET requests deliver a decoded bitmap, while POST and DELETE deliver the
 * response body as a string.
 */
package com.ixrorio.hsp.server;

import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.util.BitmapUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Queue;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HSPPhotoService {
	private static final String TAG = "HSPPhotoService";
	
	/**
	 * The only instance, since the constructor is private; every request shares its queue and
	 * lock.
	 */
	private static final HSPPhotoService sInstance = new HSPPhotoService();
	
	/**
	 * Used as a FIFO queue despite its name. It is touched only inside the synchronized push
	 * methods and getWorkHolder. Each push adds one holder and submits one runnable, so each run
	 * finds at least one entry, though not necessarily the one its own push added.
	 */
	private final Queue<WorkHolder> workStack = new LinkedList<WorkHolder>();
	
	private HSPPhotoService() {
	}
	
	public static HSPPhotoService getInstance()
	{
		return sInstance;
	}	
  
	/**
	 * Returns null when the photo server URL is unknown or building the URL throws. Slot 0 becomes
	 * slot 1, and user 0 becomes the current member. For example, toUserNo 0, slotId 0, thumbnail
	 * true and member 7 give "<server>/hsp1_1/profiles/7/slots/1/photo?thumbnail=true&userNo=7".
	 */
	public String getUserPhoto(long toUserNo, int slotId, boolean thumbnail) {
		long userNo = HSPCore.getInstance().getMemberNo();
		String isThumb = "false";
		if(thumbnail) {
			isThumb = "true";
		}
		if(slotId == 0) {
			slotId = 1;
		}
		if(toUserNo == 0) {
			toUserNo = userNo;
		}
		String url = null;
		try {
			String photoserverUrl = LncInfoManager.getPhotoServerUrl();
			if(photoserverUrl == null) {
				url = null;
			}
			else {
				url = new StringBuilder(photoserverUrl)
				.append("/hsp1_1/profiles/")
				.append(toUserNo)
				.append("/slots/")
				.append(slotId)
				.append("/photo?thumbnail=")
				.append(isThumb)
				.append("&userNo=")
				.append(userNo)
				.toString();
			}
		} catch(Exception e) {
			// The exception leaves url null, so callers see the same null as when no server URL is
			// known.
			Log.e(TAG, e.toString(), e);
		}
		
		return url;
	}
	
	// Photo request key (not the full URL)
	public String getUserPhotoKey(long toUserNo, int slotId, boolean thumbnail) {
		// Applies the same defaults and path as getUserPhoto without the server prefix, so a key
		// always equals the tail of the matching full URL and is never null.
		long userNo = HSPCore.getInstance().getMemberNo();
		String isThumb = "false";
		if(thumbnail) {
			isThumb = "true";
		}
		if(slotId == 0) {
			slotId = 1;
		}
		if(toUserNo == 0) {
			toUserNo = userNo;
		}
		StringBuilder  urlKey = new StringBuilder();
		
		urlKey.append("/hsp1_1/profiles/").append(toUserNo)
		.append("/slots/").append(slotId)
		.append("/photo?thumbnail=").append(isThumb)
		.append("&userNo=").append(userNo);
		
		return urlKey.toString();
	}
	
	public String getUserPhotoMetaInfo( long toUserNo )
	{
		long userNo = HSPCore.getInstance().getMemberNo();
		// Zero means the current member, both as the profile looked up and as the caller.
		long searchUserNo = (toUserNo == 0) ? userNo : toUserNo;
		
		String photoServerURL = LncInfoManager.getPhotoServerUrl();		
		String ticket = HSPCore.getInstance().getTicket();
		// String.valueOf turns a null server URL into the text "null" instead of throwing, so this
		// never returns null.
		return new StringBuilder(String.valueOf(photoServerURL))
		.append("/hsp1_1/profiles/")
		.append(searchUserNo)
		.append("/slots")
		.append("?auth=")
		.append(ticket)
		.append("&userNo=")
		.append(userNo)
		.toString();
	}
	
	/**
	 * 사진 크기는 신경쓰지 않는다.
	 * @param photoServerURL
	 * @param profileMemberNo
	 * @param certTicket
	 * @param targetMemberNo
	 * @param resHandler
	 */
	public void requestPhotoMetaData( String photoServerURL, long profileMemberNo, String certTicket, long targetMemberNo, HSPHttpResHandler resHandler )
	{
		// Lists the slots of profileMemberNo, with targetMemberNo sent as userNo. The request goes
		// through the GET path, so the handler receives a decoded bitmap, not text.
		String sendURL = new StringBuilder(String.valueOf(photoServerURL))
			.append("/hsp1_1/profiles/")
			.append(profileMemberNo)
			.append("/slots")
			.append("?auth=")
			.append(certTicket)
			.append("&userNo=")
			.append(targetMemberNo)
			.toString();
		  
		if (!pushPhotoRequest( "GET", sendURL, resHandler)) {
			HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
		}
	}
	
	/**
	 * A photoNo above zero goes out as the standard If-None-Match header, letting the server
	 * compare against the caller's cached photo. Zero or negative sends no extra headers. The
	 * handler gets the status code and a bitmap, which is null when there was no readable body.
	 */
	public void requestDownloadPhoto( String photoServerURL, long callerMemberNo, long profileMemberNo, int slotNo, boolean thumbnail, long photoNo, HSPHttpResHandler resHandler )
	{
		String isThumb = "false";
		if (thumbnail) {
			isThumb = "true";
		}
		
		String sendURL = new StringBuilder(String.valueOf(photoServerURL))
			.append("/hsp1_1/profiles/")
			.append(profileMemberNo)
			.append("/slots/")
			.append(slotNo)
			.append("/photo?thumbnail=")
			.append(isThumb)
			.append("&userNo=")
			.append(callerMemberNo)
			.toString();
		
		if (photoNo > 0) {
			List<NameValuePair> headerInfoList = new LinkedList<NameValuePair>();
			headerInfoList.add(new BasicNameValuePair("If-None-Match", Long.toString(photoNo)));
			if (!pushPhotoRequestWithHeader( "GET", sendURL, headerInfoList, resHandler)) {
				HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
				HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
			}
		}
		else {	
			if (!pushPhotoRequestWithHeader( "GET", sendURL, null, resHandler)) {
				HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
				HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
			}
		}
	}
	
	// Uploads through HttpPost with a MultipartEntity
	public void requestUploadPhoto(String photoServerURL, long profileMemberNo, String certTicket, long targetMemberNo, int slotNo, Bitmap bitmap, HSPHttpResHandler resHandler) {
		// The bitmap is compressed to JPEG only later, on the worker thread. A null bitmap sends
		// nothing and reports result 4098 with status code 0.
		String sendURL = new StringBuilder(String.valueOf(photoServerURL))
			.append("/hsp1_1/profiles/")
			.append(profileMemberNo)
			.append("/slots/")
			.append(slotNo)
			.append("?auth=")
			.append(certTicket)
			.append("&userNo=")
			.append(targetMemberNo)
			.toString();
		
		if (!pushPhotoRequest("POST", sendURL, bitmap, resHandler)) {
			HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
		}
	}
	
    public void requestDeletePhoto( String photoServerURL, long profileMemberNo, String certTicket, long targetMemberNo, int slotNo, HSPHttpResHandler resHandler ){
		// The handler receives the status code and the response body as a string.
		String sendURL = new StringBuilder(String.valueOf(photoServerURL))
			.append("/hsp1_1/profiles/")
			.append(profileMemberNo)
			.append("/slots/")
			.append(slotNo)
			.append("?auth=")
			.append(certTicket)
			.append("&userNo=")
			.append(targetMemberNo)
			.toString();
		
		if (!pushPhotoRequest("DELETE", sendURL, resHandler)) {
			HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
		}
    }
    
    /**
     * This uses the GET path, so the handler receives the resized image as a decoded bitmap.
     */
    public void requestDownloadResizeImage(String resizeImageServerURL, String serverSrcURL, int width, int height, HSPHttpResHandler resHandler){
    	StringBuilder strBuilder = new StringBuilder(String.valueOf(resizeImageServerURL));
    	// Width 100 and height 80 produce "<resizeServer>@?src=<src>&width=100&height=80&opt=8";
    	// serverSrcURL is appended as given.
    	strBuilder.append("@?src=").append(serverSrcURL)
    			  .append("&width=").append(width)
    			  .append("&height=").append(height)
    			  .append("&opt=8");
    	
    	if (!pushPhotoRequest("GET", strBuilder.toString(), resHandler)) {
			HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
		}
    }
    
    public void requestSendPhoto(String photoServerURL, long callerMemberNo, String certTicket, long targetMemberNo, Bitmap bitmap, HSPHttpResHandler resHandler) {
		// Unlike requestUploadPhoto, the profile in the path is targetMemberNo, with
		// callerMemberNo sent as userNo.
		String sendURL = new StringBuilder(String.valueOf(photoServerURL))
			.append("/hsp1_1/profiles/").append(targetMemberNo)
			.append("/attach")
			.append("?auth=").append(certTicket)
			.append("&userNo=").append(callerMemberNo)
			.toString();
		
		if (!pushPhotoRequest("POST", sendURL, bitmap, resHandler)) {
			HSPResult hspError = HSPResult.getResult("PHOTOSERVICE", 61441);
			HandlerDelegator.delegateEventHolder(resHandler, null, hspError);
		}
		
    }
    
	/**
	 * Runs exactly one queued request per instance, and its fields hold that request's outcome. It
	 * is an inner class so it can poll the outer instance's queue.
	 */
	private  class PhotoDownloadThread  implements Runnable {
        
        private HttpResponse	response = null;
		private Bitmap			bitmap = null;
        private String 			res = null;
        private int				statusCode = 0;
        private HSPResult		hspError = null;
        
        public void run() {
        	// Null only when the queue is already empty. The runnable then returns without calling
        	// any handler.
        	WorkHolder holder = getWorkHolder();
        	if (holder == null) {
        		try {
        			Log.d(TAG, "run : holder is null");
        		} catch (Exception ex) { }
        		return ;
        	}
            // Each request gets its own client. Every branch below that got a response, or none,
            // shuts down the client's connection manager.
            HttpClient httpclient = new DefaultHttpClient();
            httpclient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
            
            if ( holder.method.equalsIgnoreCase("GET") ) {            	
            	response = QueryManager.queryRESTUrlWithGET(httpclient, holder.url, holder.headerInfoList);
        		if ( response != null) {
        			try {
        				HttpEntity entity = response.getEntity();
                        if (entity != null) {
                        	// Buffers the entire body in memory, so BitmapUtil reads from a
                        	// complete copy rather than the live connection.
                        	BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
                        	InputStream instream = bufHttpEntity.getContent();
                            if (instream != null) {
                                bitmap = BitmapUtil.resizeBitmap(instream);
                                instream.close();
                                entity.consumeContent();
                            }
                        }
                    } catch (IOException e) {
                    	// The bitmap stays null, but the result below is still success, because
                    	// only a null response counts as failure.
                    	Log.e( TAG, e.toString(), e );
                    }
                    finally{
                      httpclient.getConnectionManager().shutdown();
                    }
            	}
            }
            else if (holder.method.equalsIgnoreCase("POST")) {
            	response = QueryManager.queryRESTUrlWithPOST(httpclient, holder.url, holder.bitmap);
            }
            else if (holder.method.equalsIgnoreCase("DELETE")) {
            	response = QueryManager.queryRESTUrlWithDELETE(httpclient, holder.url);
            }
            
			// Any response counts as success, including 4xx and 5xx. The handler must check
			// statusCode itself. With no response the client is shut down here, since no later
			// branch does it.
			if ( response != null) {
				statusCode = response.getStatusLine().getStatusCode();
				hspError = HSPResult.getSuccessResult("PHOTOSERVICE");
			}
			else {
				// A null response comes from QueryManager catching an exception, or from a POST
				// with a null bitmap.
				hspError = HSPResult.getResult("PHOTOSERVICE", 4098);
				httpclient.getConnectionManager().shutdown();
			}
			
			// Only GET hands back the bitmap, so a GET failure passes status 0 and a null bitmap.
			if (holder.method.equalsIgnoreCase("GET")) {
				HandlerDelegator.delegateEventHolder(holder.resHandler, null, hspError, statusCode, bitmap);
			} else {
				if (response != null) {
	                try {
	                    HttpEntity entity = response.getEntity();
	                    if (entity != null) {
	                        try {
	                            InputStream instream = entity.getContent();
	                            // Reads the whole body as text. On an IOException the result
	                            // switches to 4098 but keeps the received status code.
	                            res = StringUtil.convertStreamToString(instream);
	                            instream.close();
	                        }
	                        catch (IOException e) {
	                        	Log.e( TAG, e.toString(), e );
	                        	hspError = HSPResult.getResult("PHOTOSERVICE", 4098);
	                        }
	                    }
	                } finally{
	                    httpclient.getConnectionManager().shutdown();
	                }
	            }
				HandlerDelegator.delegateEventHolder(holder.resHandler, null, hspError, statusCode, res);
			}        
        }
    }
	
	/**
	 * Stateless helpers that return null instead of throwing on any exception; run() turns that
	 * null into result 4098.
	 */
	private static class QueryManager {
		private static HttpResponse queryRESTUrlWithGET(HttpClient httpclient, String URL) {
			return queryRESTUrlWithGET(httpclient, URL, null);
		}
		
		/**
		 * The first header uses setHeader and the rest use addHeader, so repeated names are all
		 * sent rather than overwriting one another.
		 */
		private static HttpResponse queryRESTUrlWithGET(HttpClient httpclient, String URL, List<NameValuePair> headerInfoList) {
			try {
				HttpGet request = new HttpGet( URL );
				if (headerInfoList != null) {
					ListIterator<NameValuePair> it = headerInfoList.listIterator();
					boolean isFirst = true;
					while (it.hasNext()) {
						NameValuePair infoItem = it.next();
						if (isFirst) {
							request.setHeader(infoItem.getName(), infoItem.getValue());
							isFirst = false;
						}
						else {
							request.addHeader(infoItem.getName(), infoItem.getValue());
						}
					}
				}
				
				Log.d( TAG, "Send URL : " + URL );
				
				HttpResponse response = httpclient.execute( request );
				return response;
			} catch (Exception e) {
				Log.e( TAG, e.getLocalizedMessage(), e );
				return null;
			} 
		}
		
		private static HttpResponse queryRESTUrlWithPOST(HttpClient httpclient,String url, Bitmap bitmap) {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			HttpResponse response = null;

			// Checked before anything is built, so a null bitmap never reaches the network.
			if (bitmap == null) {
				Log.d(TAG, "uploadImage bitmap is null");		
				return null;
			}

			HttpPost httppost = new HttpPost(url);
			MultipartEntity reqEntity = new MultipartEntity( HttpMultipartMode.BROWSER_COMPATIBLE );
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// Always JPEG at quality 50, whatever the source bitmap was.
			bitmap.compress( Bitmap.CompressFormat.JPEG, 50, bos );
			byte[] data = bos.toByteArray();

			String extension;
			extension = "jpeg";
			
			Formatter newFileName = new Formatter();
			// Both the part name and the file name are the current millisecond count plus ".jpeg",
			// for example "123.jpeg" when the clock reads 123.
			String changeName = newFileName.format( "%d.%s", System.currentTimeMillis(), extension ).toString();
			
			Log.d( TAG, "Upload Attach change Image File Name: " + changeName );

			// The MIME type is looked up from the "jpeg" extension through Android's MimeTypeMap.
			ByteArrayBody byteBody = new ByteArrayBody( data, mime.getMimeTypeFromExtension( extension ), changeName );

			reqEntity.addPart( changeName, byteBody );

			httppost.setEntity( reqEntity );

			System.out.println("executing request " + httppost.getRequestLine());

			try {
				HttpParams httpParams = httpclient.getParams();
				// POST and DELETE set 10-second connect and read timeouts on the client; the GET
				// helper leaves the client defaults.
				HttpConnectionParams.setConnectionTimeout(httpParams, 10*1000);
				HttpConnectionParams.setSoTimeout(httpParams, 10*1000);
				
				response = httpclient.execute(httppost);
				return response;
			} catch (Exception e) {
				Log.e( TAG, e.getLocalizedMessage(), e );
				return null;
			} 
		}
		
		private static HttpResponse queryRESTUrlWithDELETE(HttpClient httpclient,String url){
			try{
				HttpDelete deleteUrl = new HttpDelete( url );
				Log.d( TAG, "DELETE Send URL : " + url);
				
				HttpParams httpParams = httpclient.getParams();
				HttpConnectionParams.setConnectionTimeout(httpParams, 10*1000);
				HttpConnectionParams.setSoTimeout(httpParams, 10*1000);
				
				HttpResponse response = httpclient.execute( deleteUrl );
				return response;
			}catch(Exception e){
				Log.e(TAG, e.getLocalizedMessage(), e);
				return null;
			}
		}
		
	}
	
	/**
	 * One queued request. headerInfoList is set only by pushPhotoRequestWithHeader and stays null
	 * otherwise, which means no extra headers. bitmap is used only for POST.
	 */
	private class WorkHolder {
		private String method;
		private String url;
		private Bitmap bitmap;
		private List<NameValuePair> headerInfoList;

		private HSPHttpResHandler resHandler;
		
		private WorkHolder( ) {
		}
		
		private WorkHolder( String method, String url, HSPHttpResHandler resHandler ) {
			this.method = method;
			this.url = url;
			this.bitmap = null;
			this.resHandler = resHandler;
		}
		
		private WorkHolder( String method, String url, Bitmap bitmap, HSPHttpResHandler resHandler ) { 
			this.method = method;
			this.url = url;
			this.bitmap = bitmap;
			this.resHandler = resHandler;
		}
	}
	
	/**
	 * Synchronized because LinkedList is not thread-safe. Callers on any thread and workers
	 * polling must not interleave on the queue.
	 */
	private synchronized boolean pushPhotoRequest(String method, String url, Bitmap bitmap, HSPHttpResHandler resHandler) {
		WorkHolder holder = new WorkHolder(method, url, bitmap, resHandler);
		
		workStack.add( holder );
		
		HSPThreadPoolManager.execute(new PhotoDownloadThread());
		
		return true;
	}
	
	// POST가 아니라서 bitmap을 param으로 가질 필요가 없다.
	private synchronized boolean pushPhotoRequest(String method, String url, HSPHttpResHandler resHandler) {
		// Leaves bitmap and headers null, which is what the GET and DELETE paths expect.
		WorkHolder holder = new WorkHolder(method, url, resHandler);
		
		workStack.add( holder );
		
		HSPThreadPoolManager.execute(new PhotoDownloadThread());
		
		return true;
	}
	
	/**
	 * A null header list is allowed and means a plain request.
	 */
	private synchronized boolean pushPhotoRequestWithHeader(String method, String url, List<NameValuePair> headerInfoList, HSPHttpResHandler resHandler) {
		WorkHolder holder = new WorkHolder(method, url, resHandler);
		holder.headerInfoList = headerInfoList;
		
		workStack.add( holder );
		
		HSPThreadPoolManager.execute(new PhotoDownloadThread());
		
		return true;
	} 
	
	private synchronized WorkHolder getWorkHolder() {
		// poll returns null on an empty queue instead of throwing.
		return workStack.poll();
	}

}
