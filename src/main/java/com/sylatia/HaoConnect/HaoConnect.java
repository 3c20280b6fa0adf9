/*
 * Static entry point that keeps settings across app launches in a private SharedPreferences file
 * named "HaoConnect". init must run before any other call, since getContext, getString and
 * putString all use the fields it sets.
 */
package com.sylatia.HaoConnect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 客户端库入口：保存跨启动的设置
 */
public class HaoConnect {

    private static Context context;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Stores the application context, which lives as long as the process, rather than the
        // caller's context.
        HaoConnect.context = context.getApplicationContext();
        preferences = HaoConnect.context.getSharedPreferences("HaoConnect", Context.MODE_PRIVATE);
    }

    static Context getContext() {
        return context;
    }

    /**
     * @return the saved value, null when none was saved
     */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously, so the value is on disk once this returns.
        preferences.edit().putString(key, value).commit();
    }
}
