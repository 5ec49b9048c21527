/*
 * Reads one value out of a JSON text by key, parsing the whole string again on every call, and
 * turns failures into fallback values instead of exceptions.
 */
package com.dorvefen.reader.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    public static String jsonString(String jo, String key) {
        JSONObject dataJson;
        try {
            dataJson = new JSONObject(jo);
            String sr = dataJson.optString(key);
            // A stored value whose text is null, as in {"k":null}, comes back as Java null, and so
            // does any parse failure.
            if (!"null".equals(sr)) {
                return sr;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static float jsonFloat(String jo, String key) {
        JSONObject dataJson;
        double df = 0;
        try {
            dataJson = new JSONObject(jo);
            // optDouble gives NaN for a missing or non-numeric key, while a parse failure leaves
            // 0, so callers can receive either.
            df = dataJson.optDouble(key);
        } catch (Exception e) {
        }
        return (float) df;
    }

    public static int jsonInt(String jo, String key, int def) {
        JSONObject dataJson;
        int si = def;
        try {
            dataJson = new JSONObject(jo);
            try {
                // getInt throws when the key is missing or not numeric, which leaves def; a value
                // of 3.9 is truncated to 3.
                si = dataJson.getInt(key);
            } catch (Exception e) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return si;
    }

    public static Long jsonLong(String jo, String key) {
        JSONObject dataJson;
        // Boxed, so any failure returns null rather than a number.
        Long si = null;
        try {
            dataJson = new JSONObject(jo);
            si = dataJson.getLong(key);
        } catch (Exception e) {
        }
        return si;
    }

}
