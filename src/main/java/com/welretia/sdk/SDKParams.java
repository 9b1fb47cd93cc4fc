/*
 * Wraps the application's meta-data Bundle and reads entries by key, turning any stored value into
 * text or an int, with a missing key giving null or 0.
 */
package com.welretia.sdk;

import android.os.Bundle;

/**
 * The SDK's key/value parameters, as read from the application's meta-data.
 */
public class SDKParams {
    private final Bundle values;

    public SDKParams(Bundle values) {
        this.values = values;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    //数字值按文本返回，缺少的键返回null
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    //缺少的键返回0
    public int getInt(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // Text such as "7" parses to 7, and non-numeric text throws NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value.toString());
    }
}
