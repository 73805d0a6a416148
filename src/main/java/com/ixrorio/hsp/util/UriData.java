/*
 * Parses a URI string into its scheme, its authority and a map of query parameters whose names are
 * stored lower-cased. Objects come only from createUriData, which returns null instead of throwing
 * when the string is null or the constructor fails. The constructor first lets URLEncodedUtils
 * decode the query. If that throws IllegalArgumentException, it falls back to splitting the raw
 * text after the first '?' by hand, passing each piece to setParameter. Lookups through
 * getParameter lower-case the requested key, so names match regardless of case while values keep
 * their original case.
 */
package com.ixrorio.hsp.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 
 * Class for parsing the uri and extracting useful information from the uri
 * 
 */
public final class UriData {

    private static final String TAG = "UriData";

    private URI mUri;
    /**
     * Filled only by the constructor. A repeated name overwrites the earlier entry, so "?a=1&A=2"
     * leaves a=2.
     */
    private final Map<String, String> mParameter = new HashMap<String, String>();

    /**
     * UriData Constructor
     * 
     * @param uriString
     *            URI in string format
     * @throws URISyntaxException
     */
    private UriData(String uriString) throws URISyntaxException {
        Log.v(TAG, "URI String = " + uriString);

        mUri = new URI(uriString);
        Log.v(TAG, "URI scheme: " + mUri.getScheme());
        Log.v(TAG, "URI action: " + mUri.getAuthority());

        try {
            // Percent escapes in the query are decoded here, and names are lower-cased on insert
            // in the loop below.
            List<NameValuePair> paramPair = URLEncodedUtils.parse(mUri, "UTF-8");
            Log.v(TAG, "URI param: " + paramPair);
            for (NameValuePair pair : paramPair) {
                mParameter.put(pair.getName().toLowerCase(), pair.getValue());
            }
        } catch (IllegalArgumentException ex) {
            Log.w(TAG, "URI String is not url encoded");
            // Fallback path with no decoding: values are stored exactly as written. If the string
            // has no '?', the map stays empty.
            int paramDelimIndex = uriString.indexOf("?");
            if (paramDelimIndex != -1) {
                String paramString = uriString.substring(paramDelimIndex + 1, uriString.length());
                int startIndex = 0;
                while (true) {
                    // Each pass takes the text up to the next '&'. For "a=1&b", the first pass
                    // stores "a=1" and moves startIndex to 4. The second pass finds no '&', stores
                    // "b" and stops. A trailing '&' yields an empty final piece, stored as key ""
                    // with a null value.
                    int endIndex = paramString.indexOf("&", startIndex);
                    String paramItemString;

                    if (endIndex == -1) {
                        paramItemString = paramString.substring(startIndex, paramString.length());
                    } else {
                        paramItemString = paramString.substring(startIndex, endIndex);
                        startIndex = endIndex + 1;
                    }

                    setParameter(paramItemString);

                    // The exit test comes after setParameter, so the last segment is stored before
                    // the loop ends.
                    if (endIndex == -1) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Create Uri Data Object
     * 
     * @param uriString
     *            URI in String Format
     * @return Object UriData
     */
    public static UriData createUriData(String uriString) {
        // Stays null for null input or for any exception from the constructor, such as
        // URISyntaxException, so callers get null rather than an exception.
        UriData data = null;

        if (uriString != null) {
            try {
                data = new UriData(uriString);
            } catch (Exception ex) {
                Log.d(TAG, ex.toString(), ex);
            }
        }

        return data;
    }

    /**
     * Set A Parameter From A key=value String
     * 
     * @param paramString
     *            Parameter
     */
    private void setParameter(String paramString) {
        int delimIndex = paramString.indexOf("=");
        // Only the first '=' splits the piece, so "a=b=c" gives key "a" and value "b=c". A piece
        // with no '=' stores its whole text as the key with a null value.
        String key = (delimIndex == -1) ? paramString : paramString.substring(0, delimIndex);
        String value = (delimIndex == -1) ? null : paramString.substring(delimIndex + 1, paramString.length());

        Log.v(TAG, "URI param: " + key + "=" + value);
        mParameter.put(key.toLowerCase(), value);
    }

    // /////////////////////////////////////////////////
    //
    // Getter
    //
    // /////////////////////////////////////////////////
    /**
     * Get Scheme
     * 
     * @return Scheme
     */
    public String getScheme() {
        // Upper-cased, so a URI starting "http:" reports "HTTP".
        return mUri.getScheme().toUpperCase();
    }

    public String getAction() {
        return mUri.getAuthority();
    }

    /**
     * Get The Value Of The Key
     * 
     * @param key
     *            Key
     * @return Parameter Value
     */
    public String getParameter(String key) {
        // A null key returns null instead of throwing. The key is lower-cased to match how names
        // were stored.
        return (key == null) ? null : mParameter.get(key.toLowerCase());
    }

    /**
     * Get All Parameters
     * 
     * @return Parameter
     */
    public Map<String, String> getParameter() {
        // Returns the internal map itself, so changes made by the caller show up in later
        // getParameter calls.
        return mParameter;
    }

    @Override
    public String toString() {
        return mUri + "?" + mParameter;
    }
}
