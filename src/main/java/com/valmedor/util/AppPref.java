package com.valmedor.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppPref {
    public static boolean getBooleanPref(Context context, String str) {
        return context.getSharedPreferences("Dashaspeaks", 0).getBoolean(str, false);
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
        return Float.valueOf(context.getSharedPreferences("Dashaspeaks", 0).getFloat(str, 0.0f));
    }

    public static int getMinFreeMins(Context context) {
        return context.getSharedPreferences("Dashaspeaks", 0).getInt("MIN_FREE_MINS", 2);
    }

    public static int getIntPref(Context context, String str) {
        return context.getSharedPreferences("Dashaspeaks", 0).getInt(str, 0);
    }

    public static Long getLongPref(Context context, String str) {
        return Long.valueOf(context.getSharedPreferences("Dashaspeaks", 0).getLong(str, 0L));
    }

    public static int getIntPrefWithDefault(Context context, String str) {
        return context.getSharedPreferences("Dashaspeaks", 0).getInt(str, 5);
    }

    public static String getStringPref(Context context, String str) {
        return context.getSharedPreferences("Dashaspeaks", 0).getString(str, "");
    }

    public static void putBooleanPref(Context context, String str, boolean z) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.putBoolean(str, z);
        editor.apply();
    }

    public static void putFloatPref(Context context, String str, float f) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
            editor.putFloat(str, f);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putIntPref(Context context, int i, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.putInt(str, i);
        editor.apply();
    }

    public static void putLongPref(Context context, String str, long j) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
            editor.putLong(str, j);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putStringPref(Context context, String str, String str2) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.putString(str, str2);
        editor.apply();
    }

    // Other names the callers use for the same "Dashaspeaks" values.

    public static String getString(Context context, String str) {
        return getStringPref(context, str);
    }

    public static boolean getBoolean(Context context, String str) {
        return getBooleanPref(context, str);
    }

    public static Float getFloat(Context context, String str) {
        return getFloatPref(context, str);
    }

    public static Long getLong(Context context, String str) {
        return getLongPref(context, str);
    }

    public static int getInt(Context context, String str) {
        return getIntPref(context, str);
    }

    public static int getIntValue(Context context, String str) {
        return getIntPref(context, str);
    }

    public static int getStoredValue(Context context, String str) {
        return getIntPref(context, str);
    }

    public static String getBaseUrl(Context context) {
        return getCdnBaseUrl(context);
    }

    public static void putString(Context context, String str, String str2) {
        putStringPref(context, str, str2);
    }

    public static void setString(Context context, String str, String str2) {
        putStringPref(context, str, str2);
    }

    public static void saveString(Context context, String str, String str2) {
        putStringPref(context, str, str2);
    }

    public static void setStringPref(Context context, String str, String str2) {
        putStringPref(context, str, str2);
    }

    public static void setPreference(Context context, String str, String str2) {
        putStringPref(context, str, str2);
    }

    public static void putBoolean(Context context, String str, boolean z) {
        putBooleanPref(context, str, z);
    }

    public static void setBoolean(Context context, String str, boolean z) {
        putBooleanPref(context, str, z);
    }

    public static void setIntPref(Context context, int i, String str) {
        putIntPref(context, i, str);
    }

    public static void save(Context context, String str, float f) {
        putFloatPref(context, str, f);
    }

    public static void putPref(Context context, String str, long j) {
        putLongPref(context, str, j);
    }

    public static void removePref(Context context, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.remove(str);
        editor.apply();
    }
}
