package com.valmedor.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppPref {
    public static boolean getBooleanPref(Context context, String key) {
        return context.getSharedPreferences("Dashaspeaks", 0).getBoolean(key, false);
    }

    public static String getCdnBaseUrl(Context context) {
        String cdnBaseUrl = getStringPref(context, "CDN_BASE_URL");
        int length = cdnBaseUrl.length();
        int codePoint;
        // Use the stored URL only if it is not blank
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = cdnBaseUrl.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return cdnBaseUrl;
            }
        }
        return "https://cdn.example/assets";
    }

    public static Float getFloatPref(Context context, String key) {
        return Float.valueOf(context.getSharedPreferences("Dashaspeaks", 0).getFloat(key, 0.0f));
    }

    public static int getMinFreeMins(Context context) {
        return context.getSharedPreferences("Dashaspeaks", 0).getInt("MIN_FREE_MINS", 2);
    }

    public static int getIntPref(Context context, String key) {
        return context.getSharedPreferences("Dashaspeaks", 0).getInt(key, 0);
    }

    public static Long getLongPref(Context context, String key) {
        return Long.valueOf(context.getSharedPreferences("Dashaspeaks", 0).getLong(key, 0L));
    }

    public static int getIntPrefWithDefault(Context context, String key) {
        return context.getSharedPreferences("Dashaspeaks", 0).getInt(key, 5);
    }

    public static String getStringPref(Context context, String key) {
        return context.getSharedPreferences("Dashaspeaks", 0).getString(key, "");
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putFloatPref(Context context, String key, float value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
            editor.putFloat(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putIntPref(Context context, int value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLongPref(Context context, String key, long value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Other names the callers use for the same "Dashaspeaks" values.

    public static String getString(Context context, String key) {
        return getStringPref(context, key);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBooleanPref(context, key);
    }

    public static Float getFloat(Context context, String key) {
        return getFloatPref(context, key);
    }

    public static Long getLong(Context context, String key) {
        return getLongPref(context, key);
    }

    public static int getInt(Context context, String key) {
        return getIntPref(context, key);
    }

    public static int getIntValue(Context context, String key) {
        return getIntPref(context, key);
    }

    public static int getStoredValue(Context context, String key) {
        return getIntPref(context, key);
    }

    public static String getBaseUrl(Context context) {
        return getCdnBaseUrl(context);
    }

    public static void putString(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    public static void setStringPref(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    public static void setPreference(Context context, String key, String value) {
        putStringPref(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBooleanPref(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBooleanPref(context, key, value);
    }

    public static void setIntPref(Context context, int value, String key) {
        putIntPref(context, value, key);
    }

    public static void save(Context context, String key, float value) {
        putFloatPref(context, key, value);
    }

    public static void putPref(Context context, String key, long value) {
        putLongPref(context, key, value);
    }

    public static void removePref(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Dashaspeaks", 0).edit();
        editor.remove(key);
        editor.apply();
    }
}
