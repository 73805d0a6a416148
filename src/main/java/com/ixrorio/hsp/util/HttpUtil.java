/*
 * Performs one blocking HTTP request per call with Apache HttpClient and returns the status code
 * together with the body text. queryRESTurl builds a GET, POST, PUT or DELETE request from the
 * Method value and applies 10-second connection and read timeouts. It then executes the request
 * and reads the body through StringUtil.convertStreamToString, but only for a 200 response. Each
 * call creates its own DefaultHttpClient and shuts its connection manager down in finally, so
 * nothing is pooled between calls. Protocol and I/O errors are logged and reported as a null
 * return, not as an exception.
 */
package com.ixrorio.hsp.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP 통신을 위한 유틸리티 클래스이다. REST 서비스 호출을 위해 사용된다.
 */
public final class HttpUtil {
    private static final String TAG = "HttpUtil";

    private HttpUtil() {
    }

    public enum Method {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * Holds an immutable status code and body; the private constructor means only queryRESTurl
     * creates instances. The body is null unless the status was 200 and the response had an
     * entity.
     */
    public static final class HttpResult {
        private final int mStatusCode;
        private final String mContentString;

        private HttpResult(int statusCode, String contentString) {
            mStatusCode = statusCode;
            mContentString = contentString;
        }

        public int getStatusCode() {
            return mStatusCode;
        }

        public String getContentString() {
            return mContentString;
        }
    }

    /**
     * Query a REST url and return the result.
     */
    public static HttpResult queryRESTurl(String url, Method method, List<NameValuePair> requestData, String body) {
        // Each call gets a new client, which is shut down in finally on both the normal and the
        // error paths.
        HttpClient httpclient = new DefaultHttpClient();
        HttpUriRequest request = null;
        String result = null;

        Log.i(TAG, "queryRESTurl: " + url);
        try {
            // Set up the request
            switch (method) {
                case GET:
                    request = new HttpGet(url);
                    // GET asks the server to close the connection after the response.
                    request.setHeader("Connection", "close");
                    break;
                case POST:
                    request = new HttpPost(url);

                    // If both form data and a raw body are given, the body is set second and
                    // replaces the form entity, since setEntity keeps only the last entity.
                    if (requestData != null) {
                        ((HttpPost) request).setEntity(new UrlEncodedFormEntity(requestData));
                    }
                    if (body != null) {
                        ((HttpPost) request).setEntity(new StringEntity(body));
                    }
                    break;
                case PUT:
                    // PUT declares JSON both for what it accepts and for what it sends, whatever
                    // entity is attached. The same body-over-form precedence applies as for POST.
                    request = new HttpPut(url);
                    ((HttpPut) request).setHeader("Accept", "application/json");
                    ((HttpPut) request).addHeader("Content-type", "application/json");
                    if (requestData != null) {
                        ((HttpPut) request).setEntity(new UrlEncodedFormEntity(requestData));
                    }

                    if (body != null) {
                        ((HttpPut) request).setEntity(new StringEntity(body));
                    }
                    break;
                case DELETE:
                    // DELETE sends no entity; requestData and body are ignored.
                    request = new HttpDelete(url);
                    break;
            }

            // connection and socket timeouts
            HttpParams httpParams = httpclient.getParams();
            // The connect and socket read timeouts are both 10000 ms. They go on the client's
            // params after the request is built but before execute, which is when they are used.
            int TIMEOUT_MILLISEC = 10000;
            HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MILLISEC);
            HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MILLISEC);

            // Execute the request
            HttpResponse httpResponse = httpclient.execute(request);
            Log.i(TAG, "Url=" + url + "[Status: " + httpResponse.getStatusLine().toString() + "]");
            // Only 200 counts as success. Any other status, including other 2xx codes such as 201
            // or 204, still returns an HttpResult, but with a null body.
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // If the request was successful.
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = httpResponse.getEntity();

                // A 200 response without an entity also leaves the body null.
                if (entity != null) {
                    InputStream instream = entity.getContent();
                    result = StringUtil.convertStreamToString(instream);
                    Log.i(TAG, "Url=" + url + "[Result: " + result + "]");

                    // Closing the input stream will trigger connection release
                    instream.close();
                }
            } else {
                Log.e(TAG, "http execute failed: " + statusCode);
            }
            return new HttpResult(statusCode, result);
        } catch (ClientProtocolException e) {
            Log.e("REST", "There was a protocol based error", e);
        } catch (IOException e) {
            Log.e("REST", "There was an IO Stream related error", e);
        } finally {
            // end connection.
            httpclient.getConnectionManager().shutdown();
        }
        // This is reached only after a ClientProtocolException or IOException has been logged, so
        // callers must check for null before reading the status.
        return null;
    }

}
