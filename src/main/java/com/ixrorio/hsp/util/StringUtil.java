/*
 * Holds string helpers: the UTF-8 byte length of a text, empty and blank checks, building a URL
 * query string from a map, and reading an InputStream into a String. Query strings join the map
 * entries as key=value pairs with '&' in the map's iteration order, and keys and values are
 * appended as given, without URL encoding. The methods share no state.
 */
package com.ixrorio.hsp.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * このクラスは、文字列やストリームに対しての処理の機能を提供します。
 *
 */
public final class StringUtil {
	/**
	 * HSPで利用するデフォルトの文字セットが定義されています。
	 */
	public static final String DEFAULT_CHARSET = "UTF-8";
	
	private static final String TAG = "StringUtil";
	
	private StringUtil() {
		
	}
	
	/**
	 * 指定文字列のバイト数を返します。
	 * 
	 * @param text バイト数を求める文字列
	 * @return 文字列のバイト数
	 */
	public static int getTextByteLength(String text) {
		int length = 0;
		try {
			// Counts UTF-8 bytes, so "aあ" gives 1 + 3 = 4; if the charset were unsupported the
			// error would be logged and 0 returned.
			length = text.getBytes(DEFAULT_CHARSET).length;
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString(), e);
		}
		
		return length;
	}
	
	public static boolean isEmpty(String text) {
		return (text == null || text.length() == 0);
	}
	
	/**
	 * スペース文字列のみが存在しているかどうかを返します。
	 * 
	 * @param text 確認する文字列
	 * @return 引数の文字列がスペースのみであればtrue、そうでない場合はfalseが返ります。
	 */
	public static boolean isSpace(String text) {
		// The full-width ideographic space is changed to an ASCII space so that trim, which drops
		// characters up to U+0020, removes both kinds. An empty string gives true, and a null text
		// throws NullPointerException.
		String tmpStr = text.replaceAll("　"," ");
	    return (tmpStr.trim().length() == 0);
    }
	
	public static String makeRequestURLString(String URL, Map<String,String> param) {
		if(URL == null) {
			return "";
		}
		
		StringBuilder sbRequest = new StringBuilder();
		sbRequest.append(URL);
		
		if(param == null) {
			return URL;
		}
		
		boolean firstParam = true;
        for (Map.Entry<String, String> entry : param.entrySet()) {
            if (firstParam) {  //  最初のパラメータかどうかで、「&」の追加を変える。                
                if (URL.contains("?")) {  // URLに「?」が含まれていたら、
                    sbRequest.append("&");//「&」を追加する。                    
                } else {//URLに「?」が含まれていなかったら、
                    sbRequest.append("?");//「?」を追加する。                    
                }
                firstParam = false;
            } else {
                sbRequest.append('&');
            }
            sbRequest.append(entry.getKey()).append('=').append(entry.getValue());
        }
        
        String requestURL = sbRequest.toString();
        
        return requestURL;
	}
	
	/**
	 * 指定パラメータを解析して、URL文字列のパラメータ部分を作成します。
	 * 
	 * @param param URLに追加されるパラメータのマップ情報
	 * @return URLに追加可能な形のパラメータ文字列
	 */
	public static String makeParamString(Map<String, String> param) {
		StringBuilder sbParam = new StringBuilder();

		if (param != null) {
			boolean firstParam = true;
			for (Map.Entry<String, String> entry : param.entrySet()) {
				if (firstParam) {
					firstParam = false;
				} else {
					sbParam.append('&');
				}
				// For example {a=1, b=2} gives "a=1&b=2", with no leading '?'.
				sbParam.append(entry.getKey()).append('=')
						.append(entry.getValue());
			}

			return sbParam.toString();
		} else {
			return "";
		}
	}

	/**
	 * 特定のInputStreamの文字列表現を返します。
	 * 
	 * @param is 文字列表現する値
	 * @return inputStreamの値表現
	 * @throws IOException InputStreamの読み取りに失敗した場合に発生します。
	 */
	public static String toString(InputStream is) throws Exception {
		StringBuilder sbWriter = new StringBuilder();
		// Decodes with the platform default charset in 4096-character chunks and leaves the stream
		// open for the caller to close.
		InputStreamReader isReader = new InputStreamReader(is);
		char[] buf = new char[0x1000];

		int read = 0;
		while (true) {
			read = isReader.read(buf);
			if (-1 == read) {
				break;
			}

			sbWriter.append(buf, 0, read);
		}

		return sbWriter.toString();
	}
	
	/**
     * Convert the following as a string value String.
     * @param is InputStream
     * @return String  variable
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // A "\n" is added after every line, the last one included, so any "\r\n" endings
                // come out as "\n".
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        	// A read error is only logged, so the text read so far is returned.
        	Log.e(TAG, e.toString(), e);
        } finally {
            try {
                // Unlike toString, this method closes the stream it was given.
                is.close();
            } catch (IOException e) {            	
                Log.e(TAG, e.toString(), e);
            }
        }

        return sb.toString();
    }
}
