/*
 * Static helpers for the splash code: building SDKParams from the app's manifest meta-data,
 * writing boolean flags to one private SharedPreferences file, and reading the screen size in
 * pixels. initPreferences must run before writePreferences, because the shared preferences field
 * stays null until it does.
 */
package com.welretia.sdk.channel.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.welretia.sdk.SDKParams;

public class Utils {
    private static final String TAG = "WelretiaSDKCSJad";
    public static final String PREFERENCES_NAME = "welretia_sdk";

    /**
     * Shared by every caller in the process and replaced on each initPreferences call.
     */
    private static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void writePreferences(String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // later read of the same file sees the flag straight away.
        preferences.edit().putBoolean(key, value).apply();
    }

    //读取application的meta-data，没有时返回空参数
    public static SDKParams getSDKParams(Context context) {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "读取meta-data失败", e);
        }
        return new SDKParams(metaData == null ? new Bundle() : metaData);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
