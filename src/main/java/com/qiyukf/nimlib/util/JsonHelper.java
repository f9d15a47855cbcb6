/*
 * Null-tolerant wrappers around org.json. Parsing returns null on null or malformed text, and the
 * getters return 0, false or null when the object is null or the key is absent. put skips a null
 * object and prints a JSONException instead of throwing it. Callers can therefore chain parse and
 * get without checks; for example, getInt(parse("oops"), "a") yields 0.
 */
package com.qiyukf.nimlib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具；对象或键缺失时返回 0 / null / false，不抛异常。
 */
public final class JsonHelper {

    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray parseArray(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        if (object == null) {
            return null;
        }
        JSONObject value = object.optJSONObject(key);
        // 也接受以字符串形式传来的对象
        return value != null ? value : parse(object.optString(key, null));
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static long getLong(JSONObject object, String key) {
        return object == null ? 0 : object.optLong(key);
    }

    public static double getDouble(JSONObject object, String key) {
        // The explicit fallback of 0 is needed because optDouble without one returns NaN for a
        // missing key.
        return object == null ? 0 : object.optDouble(key, 0);
    }

    public static boolean getBoolean(JSONObject object, String key) {
        return object != null && object.optBoolean(key);
    }

    public static String getString(JSONObject object, String key) {
        // isNull covers both a missing key and JSON null, so neither comes back as the text
        // "null".
        return object == null || object.isNull(key) ? null : object.optString(key, null);
    }

    public static void put(JSONObject object, String key, Object value) {
        if (object == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
