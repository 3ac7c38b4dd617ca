/*
 * Builds JSON objects for statistics records from alternating keys and values. build and
 * buildNamed are the two real paths, and both end in put. Every other public method is an alias;
 * toJson and buildFrom return the string form.
 */
package com.belvoro.player.utils.statistics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计纪录的参数: 按 key1, value1, key2, value2... 的顺序组成json
 */
public class StatisticsParams {

    public static JSONObject build(Object... keyValues) {
        // Example: build("page", "home", "id", 3, "x") gives {"page":"home","id":3}; the trailing
        // "x" has no value and is dropped.
        return put(new JSONObject(), keyValues);
    }

    public static JSONObject buildParams(Object... keyValues) {
        return build(keyValues);
    }

    public static JSONObject create(Object... keyValues) {
        return build(keyValues);
    }

    public static JSONObject of(Object... keyValues) {
        return build(keyValues);
    }

    public static JSONObject buildJson(Object... keyValues) {
        return build(keyValues);
    }

    public static JSONObject createJson(Object... keyValues) {
        return build(keyValues);
    }

    public static JSONObject fromPairs(Object... keyValues) {
        return build(keyValues);
    }

    public static JSONObject buildRecord(Object... keyValues) {
        return build(keyValues);
    }

    /**
     * 转成json字符串, 用于页面之间传递统计参数
     */
    public static String toJson(Object... keyValues) {
        return build(keyValues).toString();
    }

    public static String buildFrom(Object... keyValues) {
        return toJson(keyValues);
    }

    /**
     * 在已有的json字符串上追加参数, json为空或无法解析时只用新参数
     */
    public static JSONObject buildNamed(String json, Object[] keyValues) {
        // Parse errors are printed, not rethrown. Pairs in keyValues overwrite the same keys
        // already present in json.
        JSONObject object = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return put(object == null ? new JSONObject() : object, keyValues);
    }

    public static JSONObject fromArray(String json, Object[] keyValues) {
        return buildNamed(json, keyValues);
    }

    public static JSONObject buildPageParams(String json, Object[] keyValues) {
        return buildNamed(json, keyValues);
    }

    private static JSONObject put(JSONObject object, Object[] keyValues) {
        // 个数为奇数时最后一个key没有值, 忽略
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            try {
                // Keys go through String.valueOf, so a null key becomes "null", and a repeated key
                // keeps its last value. org.json's put removes the key for a null value and throws
                // for NaN or infinite numbers; the catch skips only that pair.
                object.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }
}
