package com.valmedor.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppPref {
    public static boolean getBooleanPref(Context context, String str) {
        return context.getSharedPreferences("AppSettings", 0).getBoolean(str, false);
    }

    public static String getCdnBaseUrl(Context context) {
        String str = getStringPref(context, "CDN_BASE_URL");
        int length = str.length();
        int codePoint;
        // Use the stored URL only if it is not blank
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = str.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return str;
            }
        }
        return "https://cdn.example/assets";
    }

    public static Float getFloatPref(Context context, String str) {
        return Float.valueOf(context.getSharedPreferences("AppSettings", 0).getFloat(str, 0.0f));
    }

    public static int getMinFreeMins(Context context) {
        return context.getSharedPreferences("AppSettings", 0).getInt("MIN_FREE_MINS", 2);
    }

    public static int getIntPref(Context context, String str) {
        return context.getSharedPreferences("AppSettings", 0).getInt(str, 0);
    }

    public static Long getLongPref(Context context, String str) {
        return Long.valueOf(context.getSharedPreferences("AppSettings", 0).getLong(str, 0L));
    }

    public static int getIntPrefWithDefault(Context context, String str) {
        return context.getSharedPreferences("AppSettings", 0).getInt(str, 5);
    }

    public static String getStringPref(Context context, String str) {
        return context.getSharedPreferences("AppSettings", 0).getString(str, "");
    }

    public static void putBooleanPref(Context context, String str, boolean z) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AppSettings", 0).edit();
        editor.putBoolean(str, z);
        editor.apply();
    }

    public static void putFloatPref(Context context, String str, float f) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("AppSettings", 0).edit();
            editor.putFloat(str, f);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putIntPref(Context context, int i, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AppSettings", 0).edit();
        editor.putInt(str, i);
        editor.apply();
    }

    public static void putLongPref(Context context, String str, long j) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("AppSettings", 0).edit();
            editor.putLong(str, j);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putStringPref(Context context, String str, String str2) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AppSettings", 0).edit();
        editor.putString(str, str2);
        editor.apply();
    }
}
