/*
 * Turns a String-keyed Map into a JSON object string through json-simple's JSONObject. A null map
 * or any failure while building gives an empty string rather than null or an exception.
 */
package com.ixrorio.hsp.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;

/**
 * このクラスは、指定MapオブジェクトをJSON形式の文字列として変換するための機能を提供します。 JSONライブラリjson-simple
 * を組み込み、提供されたMapオブジェクトのMap情報をJSONオブジェクトに変換して、JSON文字列として返します。
 * 
 * 
 */
public abstract class JsonObjectUtil {
	private static final String TAG = "JsonObjectUtil";

	/**
	 * 指定Map情報を解析して、JSON文字列を生成します。
	 * 
	 * @param param
	 *            Mapオブジェクト
	 * @return Map情報に含まれている値をJSON文字列に変換した値
	 */
	public static String makeJSONString(Map<String, Object> param) {
		String jsonData = null;

		if (param == null)
			return "";

		Set<String> key = param.keySet();

		JSONObject jsonObj = new JSONObject();
		String eachKey;
		try {
			for (Iterator<String> iter = key.iterator(); iter.hasNext();) {
				eachKey = iter.next();
				// Each value is stored as given; how nested maps, lists or other objects appear in
				// the text is left to json-simple's serialization.
				jsonObj.put(eachKey, param.get(eachKey));
			}

			jsonData = jsonObj.toString();
		} catch (Exception e) {
			Log.e(TAG, "Fail to make JSON String.", e);

			jsonData = "";
		}

		return jsonData;
	}
}
