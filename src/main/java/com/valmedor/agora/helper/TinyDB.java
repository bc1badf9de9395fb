/*
 * Typed getters and setters over the one SharedPreferences object fetched in the constructor. Each
 * put checks its key, then writes through a fresh editor with apply, so a later get sees the value
 * at once while the disk write happens in the background. Doubles go through putString and
 * getString, so they share storage with strings under the same key.
 */
package com.valmedor.agora.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Key-value store over the app's default SharedPreferences. Missing keys read as "", false, 0 or
 * 0.0. Doubles are kept as text so they keep their full precision.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        checkForNullKey(key);
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        checkForNullKey(key);
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // Reading a key that was stored with a different type, such as getInt on a key set by
        // putDouble, makes SharedPreferences throw ClassCastException instead of returning the
        // default.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        checkForNullKey(key);
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        checkForNullKey(key);
        preferences.edit().putLong(key, value).apply();
    }

    public double getDouble(String key) {
        String number = getString(key);
        try {
            // putDouble("x", 0.25) stores "0.25", which parses back to 0.25. A missing key reads
            // as "", which fails to parse, so the catch returns 0.0. Any non-numeric text under
            // the key also gives 0.0.
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public void putDouble(String key, double value) {
        checkForNullKey(key);
        putString(key, String.valueOf(value));
    }

    private void checkForNullKey(String key) {
        // Only the put methods run this check, and it throws before any editor is opened, so a
        // null key leaves the stored values unchanged.
        if (key == null) {
            throw new NullPointerException();
        }
    }
}
