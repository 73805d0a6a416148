/*
 * Parses JSON text with json-simple and returns a map or a list, or null on failure.
 */
package com.ixrorio.hsp.util;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.JSONParser;

public final class SimpleJsonParser {
    private static final String TAG = "SimpleJsonParser";

    private SimpleJsonParser() {
    }

    /**
     * Any parse exception is logged together with the input text and turned into null.
     */
    private static Object parse(String json) {
        try {
            return new JSONParser().parse(json);
        } catch (Exception e) {
            Log.e(TAG, "json parse failed: " + json, e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> json2Map(String json) {
        Object value = parse(json);
        // Returns null unless the top level is a JSON object.
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> json2MapList(String json) {
        Object value = parse(json);
        // Only the outer value is checked to be a List; the elements are not checked to be maps,
        // so a wrong element type fails later at the caller.
        return value instanceof List ? (List<Map<String, Object>>) value : null;
    }
}
