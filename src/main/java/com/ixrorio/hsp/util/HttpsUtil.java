/*
 * Synchronous HTTP helpers built on a fresh DefaultHttpClient for each call. The public overloads
 * build a POST form or a GET, and the private execute runs it and returns the body only for a 200
 * response. The map overload also parses the reply into a JSON map.
 */
package com.ixrorio.hsp.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public final class HttpsUtil {
    private static final String TAG = "HttpsUtil";
    private static final int TIMEOUT_MILLISEC = 10000;

    public enum Method {
        POST
    }

    private HttpsUtil() {
    }

    // The body and isHttps are not used: the form carries the data and the address tells the scheme.
    public static String execute(String url, Method method, List<NameValuePair> requestData, String body,
            int timeoutMillis, boolean isHttps) throws Exception {
        // The request is always a POST, whatever the method argument; form fields are URL-encoded
        // as UTF-8.
        HttpPost request = new HttpPost(url);
        if (requestData != null) {
            request.setEntity(new UrlEncodedFormEntity(requestData, "UTF-8"));
        }
        return execute(url, request, timeoutMillis);
    }

    private static String execute(String url, HttpRequestBase request, int timeoutMillis) throws Exception {
        // A new client per call means no connections are reused between requests.
        DefaultHttpClient httpclient = new DefaultHttpClient();
        try {
            // The same limit applies separately to connecting and to waiting for data.
            HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), timeoutMillis);
            HttpConnectionParams.setSoTimeout(httpclient.getParams(), timeoutMillis);
            Log.i(TAG, "execute: " + url);
            HttpResponse response = httpclient.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than 200, including other 2xx codes, and a reply without a body
            // both yield null rather than an exception.
            if (statusCode != HttpStatus.SC_OK || response.getEntity() == null) {
                Log.e(TAG, "http execute failed: " + statusCode);
                return null;
            }
            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            Log.i(TAG, "Url=" + url + "[Result: " + result + "]");
            return result;
        } finally {
            // Shuts the client down on success, on a null result and on an exception alike.
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Turns each map entry into a form pair and posts them with a 10-second timeout; the reply
     * goes through json2Map, which returns null unless it parses to a JSON object.
     */
    public static Map<String, Object> execute(String url, Map<String, String> parameterMap) throws Exception {
        List<NameValuePair> requestData = new ArrayList<NameValuePair>();
        if (parameterMap != null) {
            for (Map.Entry<String, String> entry : parameterMap.entrySet()) {
                requestData.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return SimpleJsonParser.json2Map(execute(url, Method.POST, requestData, null, TIMEOUT_MILLISEC, false));
    }

    /**
     * The isHttps flag is not read; this overload delegates to the plain GET.
     */
    public static String execute(String url, boolean isHttps) throws Exception {
        return execute(url);
    }

    public static String execute(String url) throws Exception {
        return execute(url, new HttpGet(url), TIMEOUT_MILLISEC);
    }
}
