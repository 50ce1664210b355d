/*
 * Wraps one private SharedPreferences file named "settings" with typed getters and setters. Each
 * getter returns the caller's default when the key is absent. Each setter writes synchronously
 * with commit, so the value is stored before the call returns.
 */
package com.NORTAZA.beautystation.tools;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings, kept in the SharedPreferences file "settings". */
public class DataManager {
    private static SharedPreferences prefs(Context context) {
        // Going through the application context means any Activity or Service context reaches the
        // same file.
        return context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void setBoolSetting(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolSetting(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setStringSetting(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getStringSetting(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setIntSetting(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static int getIntSetting(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }
}
