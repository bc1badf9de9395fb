/*
 * Keeps the app's login, profile, locale, purchase and logging values in Android
 * SharedPreferences, split over several named files: tarot_login for login and profile data,
 * generic_data for general keys, and preference_key, last_logged_details and default_utm_source_sp
 * for narrower uses. The static accessors open the file from whatever Context they are handed. The
 * instance members use the Context held by the object that getInstance creates on its first call.
 * Many instance methods are only other names that forward to a small set of generic readers and
 * writers, so a key written under one name can be read under any name that maps to the same file
 * and type.
 */
package com.valmedor.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.util.AppPref;
import com.valmedor.valmedor.getAllPsychicDetailsResult.Item;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedor.model.response.AccountViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class SharedPrefUtil {
    /**
     * The shared object, created once by getInstance and then returned to every later caller.
     */
    public static SharedPrefUtil instance;
    /**
     * The Context from the first getInstance call; instance members open their files through it,
     * not through the Context of later callers.
     */
    public final Context context;

    /**
     * Editor and handle for the default_sp file, both obtained once in the constructor.
     */
    public final SharedPreferences.Editor defaultEditor;
    public final SharedPreferences defaultPrefs;
    /**
     * Kept handle for tarot_login; within one process Android returns the same SharedPreferences
     * object for a given name, so the static methods that reopen tarot_login by name see the same
     * values.
     */
    public final SharedPreferences tarotLoginPrefs;

    /**
     * Editor for the rateus_data file, obtained once and kept for the object's lifetime.
     */
    public final SharedPreferences.Editor rateUsEditor;
    /**
     * Handle and one shared editor for generic_data. saveGenericString and saveGenericBoolean both
     * put into this editor, so each commit also writes any value another caller has put on it and
     * not yet committed.
     */
    public final SharedPreferences genericDataPrefs;
    public final SharedPreferences.Editor genericDataEditor;

    /**
     * Opens every preference file the class uses, so later reads do not trigger the first load of
     * a file.
     */
    public SharedPrefUtil(final Context context) {
        this.context = context;
        defaultPrefs = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
        defaultEditor = defaultPrefs.edit();

        rateUsEditor = context.getSharedPreferences("rateus_data", Context.MODE_PRIVATE).edit();
        // The remaining preference files are opened, but their editors are not kept.
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit();
        tarotLoginPrefs = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        tarotLoginPrefs.edit();
        context.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();

        genericDataPrefs = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        genericDataEditor = genericDataPrefs.edit();
        context.getSharedPreferences("def_spr", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each build an instance; the context argument only matters
     * on the very first call.
     */
    public static synchronized SharedPrefUtil getInstance(final Context context) {
        if (instance == null) {
            instance = new SharedPrefUtil(context);
        }
        return instance;
    }

    /**
     * Returns null when no token has been stored under the Constant.USER_TOKEN key.
     */
    public static String getUserToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return preferences.getString(Constant.USER_TOKEN, null);
    }

    public static String getCallingCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return preferences.getString("key_calling_code", null);
    }

    public static String getCountryCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        return preferences.getString("country_code", null);
    }

    public static String getSelectedCultureCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        return preferences.getString("GET_SELECTED_CULTURE_CODE", null);
    }

    public static String getIpAddress(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        return preferences.getString("key_ip", null);
    }

    public static String getSelectedLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        // Falls back to English, whose language code is "en", when no language has been chosen.
        return preferences.getString("Locale.Helper.Selected.Language", Locale.ENGLISH.getLanguage());
    }

    public static String getLastLoggedEmail(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE);
        // The fallback getUserEmail runs before getString on every call, so the login email is
        // returned only when last_logged_details has no last_logged_email entry.
        return preferences.getString("last_logged_email", getUserEmail(context));
    }

    public static String getMobileNumber(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return preferences.getString("key_mobile_number", null);
    }

    /**
     * Reads the value that setPersonalzAusData writes; null until something has been stored.
     */
    public static String getPersonalzAusData(AppCompatActivity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("PERSONALZ_AUS_DATA", null);
    }

    /**
     * Instance method that reads preference_key through the stored context; returns null when no
     * guest email is saved.
     */
    public final String getGuestEmail() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE);
        return sharedPreferences.getString("guest_email", null);
    }

    /**
     * Reads the value that setPersonalzData writes; null until something has been stored.
     */
    public static String getPersonalzData(AppCompatActivity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("PERSONALZ_DATA", null);
    }

    /** Stores the personalized predictions JSON that getPersonalzData reads back. */
    public static void setPersonalzData(Context context, String data) {
        context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit().putString("PERSONALZ_DATA", data).apply();
    }

    /** Stores the auspicious-time predictions JSON that getPersonalzAusData reads back. */
    public static void setPersonalzAusData(Context context, String data) {
        context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit().putString("PERSONALZ_AUS_DATA", data).apply();
    }

    /**
     * Returns null when no email is stored; getLastLoggedEmail uses this as its fallback.
     */
    public static String getUserEmail(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("key_user_email", null);
    }

    public static String getUserDob(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("KEY_USER_Profile_DOB", null);
    }

    /**
     * False until setProfileIn stores true.
     */
    public static boolean isProfileIn(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("IS_PROFILE_IN", false);
    }

    public static void saveCallingCode(Context context, String callingCode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_calling_code", callingCode);
        editor.apply();
    }

    /**
     * Although this is an instance method, it writes through the context argument rather than the
     * stored one.
     */
    public void saveCountryCode(Context context, String code) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("country_code", code);
        editor.apply();
    }

    /**
     * Uses a fresh editor with apply: the value is visible to readers at once and is written to
     * disk in the background.
     */
    public final void saveGenericInt(int value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void saveGenericLong(long value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * commit writes synchronously on the calling thread, and its success flag is dropped.
     */
    public final void saveGenericString(String key, String value) {
        SharedPreferences.Editor editor = this.genericDataEditor;
        editor.putString(key, value);
        editor.commit();
    }

    public final void saveGenericBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.genericDataEditor;
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns false both for a stored false and for a missing key.
     */
    public final boolean getGenericBoolean(String key) {
        return genericDataPrefs.getBoolean(key, false);
    }

    /**
     * Missing keys read as 0, the same as a stored 0.
     */
    public final int getGenericInt(String key) {
        return context.getSharedPreferences("generic_data", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public final long getGenericLong(String key) {
        return context.getSharedPreferences("generic_data", Context.MODE_PRIVATE).getLong(key, 0L);
    }

    /**
     * Missing keys read as an empty string rather than null, unlike the static getters.
     */
    public final String getGenericString(String key) {
        return genericDataPrefs.getString(key, "");
    }

    /**
     * Reads default_utm_source_sp and returns null for a missing key; getUtmSource reads
     * generic_data instead, so the two do not see each other's values.
     */
    public final String getSourceValue(String key) {
        return context.getSharedPreferences("default_utm_source_sp", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Reads the flag through AppPref rather than through a handle kept by this class.
     */
    public final boolean isLoggedIn() {
        return AppPref.getBoolean(context, "is_logged_in");
    }

    // Doubles are kept as floats, so precision is reduced.
    public final double getDouble(String key) {
        // Example: saveDouble(0.1, key) stores 0.1f, which reads back here as 0.10000000149011612.
        return context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getFloat(key, 0.0F);
    }

    /**
     * The narrowing cast turns values outside float range into infinity; for example, 1e39 is
     * stored as Infinity.
     */
    public final void saveDouble(double value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit();
        editor.putFloat(key, (float) value);
        editor.apply();
    }

    public static void saveMobileNumber(Context context, String mobileNumber) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_mobile_number", mobileNumber);
        editor.apply();
    }

    /**
     * Stores a snapshot of the builder's current text, replacing any earlier value; a null builder
     * is stored as the text "null".
     */
    public static void saveOrderTracking(Context context, StringBuilder stringBuilder) {
        SharedPreferences preferences = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferenceEditor = preferences.edit();
        preferenceEditor.putString("Order_tracking", String.valueOf(stringBuilder));
        preferenceEditor.apply();
    }

    public static void saveLastLoggedDetails(AppCompatActivity activity, String lastLoggedName, String lastLoggedDob, String lastLoggedDobTime, boolean dontKnowBirthTime, String lastLoggedPlace, String lastLoggedEmail, double lastLoggedLatitude,
                                             double lastLoggedLongitude, int lastLoggedGeoId) {
        // Saves all fields in one editor and one apply, so the nine values are written together.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("last_logged_email", lastLoggedEmail);
        editor.putString("last_logged_dob", lastLoggedDob);
        editor.putString("last_logged_tob", lastLoggedDobTime);
        editor.putBoolean("last_logged_dont_know_birth_time_status", dontKnowBirthTime);
        editor.putString("last_logged_pob", lastLoggedPlace);
        editor.putString("last_logged_name", lastLoggedName);
        // Raw long bits keep the full double precision, unlike saveDouble; readers must decode
        // them with Double.longBitsToDouble. For example, 1.0 is stored as 4607182418800017408.
        editor.putLong("last_logged_latitude", Double.doubleToRawLongBits(lastLoggedLatitude));
        editor.putLong("last_logged_longitude", Double.doubleToRawLongBits(lastLoggedLongitude));
        editor.putInt("last_logged_geo_id", lastLoggedGeoId);
        editor.apply();
    }

    /**
     * Instance method that writes through the context argument; getUserEmail reads this key back.
     */
    public void saveUserEmail(Context context, String email) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_user_email", email);
        editor.apply();
    }

    public static void saveUserPlace(Context context, String place) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_USER_PLACE", place);
        editor.apply();
    }

    public static void saveUserPlaceGeoId(int placeGeoID, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("KEY_USER_PLACE_GEOID", placeGeoID);
        editor.apply();
    }

    public static void saveUserGender(int value, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("KEY_USER_GENDER", value);
        editor.apply();
    }

    public static void saveUserMarital(int value, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("KEY_USER_MARITAL", value);
        editor.apply();
    }
    public static void saveUserDob(Context context, String dob) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_USER_Profile_DOB", dob);
        editor.apply();
    }

    public static void saveUserDobTime(Context context, String tob) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_USER_Profile_DOB_Time", tob);
        editor.apply();
    }

    /**
     * Writes the flag into tarot_login under "is_logged_in".
     */
    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_logged_in", isLoggedIn);
        editor.apply();
    }

    public static void setProfileIn(Context context, boolean IS_PROFILE_IN) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IS_PROFILE_IN", IS_PROFILE_IN);
        editor.apply();
    }

    /**
     * Always stores 1, whatever screen is shown.
     */
    public static void saveFragmentPosition(AppCompatActivity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("fragment_pos", 1);
        editor.apply();
    }

    /**
     * Stored in preference_key, next to the order tracking and log text.
     */
    public static void setInterlinkLayoutVisible(AppCompatActivity activity, boolean isVisible) {
        SharedPreferences preferences = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferenceEditor = preferences.edit();
        preferenceEditor.putBoolean("is_interlink_layout_visible", isVisible);
        preferenceEditor.apply();
    }

    // Other names the callers use. Keys without a file of their own live in the generic data
    // file, like the saveGeneric and getGeneric members; login floats live in the login file.

    public final String getString(String key) {
        // Reads generic_data, so a missing key gives "".
        return getGenericString(key);
    }

    public final void putString(String key, String value) {
        saveGenericString(key, value);
    }

    /**
     * Commits synchronously through the shared generic editor, as saveGenericString does.
     */
    public final void saveString(String key, String value) {
        saveGenericString(key, value);
    }

    public final void saveGenericValue(String key, String value) {
        saveGenericString(key, value);
    }

    /**
     * Returns "" for a missing key because it reads generic_data, not default_utm_source_sp.
     */
    public final String getUtmSource(String key) {
        return getGenericString(key);
    }

    /**
     * Missing keys read as false.
     */
    public final boolean getBoolean(String key) {
        return getGenericBoolean(key);
    }

    public final boolean getBooleanValue(String key) {
        return getGenericBoolean(key);
    }

    public final void putBoolean(String key, boolean value) {
        saveGenericBoolean(key, value);
    }

    public final void saveBoolean(String key, boolean value) {
        saveGenericBoolean(key, value);
    }

    public final void saveGeneric(String key, boolean value) {
        saveGenericBoolean(key, value);
    }

    public final int getInt(String key) {
        return getGenericInt(key);
    }

    public final int getIntValue(String key) {
        return getGenericInt(key);
    }

    /**
     * The int and long setters take the value first and the key second, the opposite order from
     * the string and boolean setters.
     */
    public final void putInt(int value, String key) {
        saveGenericInt(value, key);
    }

    /**
     * Stores a plain int in generic_data, readable through getInt, getIntValue or getGenericInt.
     */
    public final void savePurchaseSource(int value, String key) {
        saveGenericInt(value, key);
    }

    public final void setPurchaseSource(int value, String key) {
        saveGenericInt(value, key);
    }

    /**
     * Missing keys read as 0.
     */
    public final long getLong(String key) {
        return getGenericLong(key);
    }

    public final void putLong(long value, String key) {
        saveGenericLong(value, key);
    }

    public final void setLong(long value, String key) {
        saveGenericLong(value, key);
    }

    /** Reads a value written by saveLoginFloat (kept as a float, see getDouble). */
    public final double getLoginFloat(String key) {
        return getDouble(key);
    }

    /**
     * Despite its name, this reads tarot_login as a float through getDouble, not generic_data.
     */
    public final double getGenericDouble(String key) {
        return getDouble(key);
    }

    /**
     * Narrows to float before storing, as saveDouble does.
     */
    public final void saveLoginFloat(double value, String key) {
        saveDouble(value, key);
    }

    /**
     * Whether a found ad-free purchase may switch ads off: not while the subscription is on hold
     * ("ACCOUNT_HOLD") and not after the expiry the server verified ("ADS_FREE_EXPIRY_TIME_SERVER";
     * 0 while not verified yet). Both are stored by the purchase code (saveAdFreeSubscription).
     */
    public final boolean isAdFreeAllowed() {
        // The hold flag is checked first, so it blocks ads-free even when the expiry is still in
        // the future.
        if (getGenericBoolean("ACCOUNT_HOLD")) {
            return false;
        }
        long expiry = getGenericLong("ADS_FREE_EXPIRY_TIME_SERVER");
        // Example: an expiry of 0 returns true, an expiry one hour ahead returns true, and an
        // expiry already passed returns false.
        return expiry == 0L || expiry > System.currentTimeMillis();
    }

    /**
     * Hands out a new editor for any named file; nothing is written until the caller calls apply
     * or commit.
     */
    public final SharedPreferences.Editor getEditor(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    public final boolean isUserLoggedIn() {
        // Same result as isLoggedIn.
        return isLoggedIn();
    }

    public final String getPhoneNumber(Context context) {
        // Reads key_mobile_number from tarot_login; null when none is saved.
        return getMobileNumber(context);
    }

    public final String getPhoneCountryCode(Context context) {
        // The next three methods all return the stored calling code from tarot_login, or null when
        // none is saved.
        return getCallingCode(context);
    }

    public final String getPhoneCode(Context context) {
        return getCallingCode(context);
    }

    public final String getCountryDialCode(Context context) {
        return getCallingCode(context);
    }

    public final String getIP(Context context) {
        // Reads key_ip from generic_data; null when none is saved.
        return getIpAddress(context);
    }

    public final String getLanguage(Context context) {
        // Both language getters return "en" when no language has been chosen.
        return getSelectedLanguage(context);
    }

    public final String getLanguageCode(Context context) {
        return getSelectedLanguage(context);
    }

    public final String getAccountEmail(Context context) {
        // The next three methods all return the login email from tarot_login, or null when none is
        // saved.
        return getUserEmail(context);
    }

    public final String getProfileEmail(Context context) {
        return getUserEmail(context);
    }

    public final String getReportEmail(Context context) {
        return getUserEmail(context);
    }

    public final String getProfileDob(Context context) {
        // Reads KEY_USER_Profile_DOB; null when none is saved.
        return getUserDob(context);
    }

    public final String getAuthToken(Context context) {
        // Reads the token stored under Constant.USER_TOKEN; null when none is saved.
        return getUserToken(context);
    }

    public final boolean hasProfileDetails(Context context) {
        // False until setProfileIn stores true.
        return isProfileIn(context);
    }

    /** Keeps the log text in the same file as the order tracking text. */
    public final void saveLogs(Context context, StringBuilder stringBuilder) {
        // Replaces any earlier log text on each call; a null builder is stored as "null".
        SharedPreferences.Editor editor = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();
        editor.putString("logs", String.valueOf(stringBuilder));
        editor.apply();
    }

    /** The account as JSON under "login_info", where BaseActivity reads it back. */
    public final void saveAccountDetails(AccountViewModel account) {
        // Gson writes the account's fields as JSON; a null account is stored as the text "null".
        AppPref.putStringPref(context, "login_info", new Gson().toJson(account));
    }

    public final void saveLastLoggedUser(AppCompatActivity activity, String lastLoggedName, String lastLoggedDob, String lastLoggedDobTime, boolean dontKnowBirthTime, String lastLoggedPlace, String lastLoggedEmail, double lastLoggedLatitude,
                                         double lastLoggedLongitude, int lastLoggedGeoId) {
        // Forwards all arguments unchanged, so it writes to last_logged_details.
        saveLastLoggedDetails(activity, lastLoggedName, lastLoggedDob, lastLoggedDobTime, dontKnowBirthTime, lastLoggedPlace, lastLoggedEmail, lastLoggedLatitude, lastLoggedLongitude, lastLoggedGeoId);
    }

    // Added for the tarot "my reports" screen: the per-user report cache file is this prefix
    // followed by the user id.
    public final String allTarotReportsCacheName = "all_tarot_reports_";

    /**
     * The subclass fixes the generic type ArrayList<Item> at runtime, which Gson needs to parse a
     * JSON array into Item objects, because erasure drops the element type from a plain ArrayList.
     */
    static class PsychicItemListType extends TypeToken<ArrayList<Item>> {
    }
}
