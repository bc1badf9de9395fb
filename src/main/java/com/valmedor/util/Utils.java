/*
 * Static helpers for an Android app: they map message content types to codes, format and parse
 * times, load JSON assets into Gson models through the TypeToken subclasses, detect the country
 * and currency, and keep purchase totals and the wallet balance in preferences. The constructor
 * fills static fields (context, TinyDB, SharedPrefUtil) that later calls read, so it must run
 * before the methods that use tinyDb or sharedPrefUtil directly, such as saveRecentExpertId and
 * cutWalletBalance. getCurrencySymbol and getDeviceId instead fall back to AppController. Country
 * detection writes Constants.defaultCountryCode and the CURRENCY_ID pref, which getCurrencySymbol
 * later reads.
 */
package com.valmedor.util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppController;
import com.valmedor.activities.BaseActivity;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;
import com.valmedor.model.ExpertListGroups;
import com.valmedor.model.enums.Culture;
import com.valmedor.model.enums.ExpertFeatureEnum;
import com.valmedor.model.response.CallFeatureConfig;
import com.valmedor.model.response.CategoryViewModel;
import com.valmedor.model.response.HappyHourConfig;
import com.valmedor.model.response.LastSessionDataModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.enums.TarotCardImageType;
import com.valmedor.tracking.SharedPrefUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public class Utils {
    public static String emptyText = "";
    /**
     * Context for preference writes. The constructor sets it, and getCurrencySymbol or getDeviceId
     * fill it from AppController when it is still null. The payment and wallet methods use it as
     * it stands.
     */
    public static ContextWrapper appContext = null;
    /**
     * Assigned only in the constructor. getLastSessionData, saveLastSessionExpertIds and
     * saveRecentExpertId call it without a null check, so an instance must have been built first.
     */
    public static TinyDB tinyDb;
    /**
     * Preferences helper set by the constructor. getLastSessionData rebuilds it from appContext
     * when it is null, while cutWalletBalance uses it directly.
     */
    public static SharedPrefUtil sharedPrefUtil;
    public static String text;
    /**
     * Each construction replaces all three static fields, so the context of the most recently
     * created activity is the one every later static call uses.
     */
    public Utils(BaseActivity baseActivity) {
        appContext = baseActivity;
        tinyDb = new TinyDB(baseActivity);
        sharedPrefUtil = new SharedPrefUtil(appContext);

    }

     /**
      * Loads the expert grouping rules. It prefers JSON saved under expert_rules_saved_json_data
      * and falls back to the bundled expert_listing.json asset when that pref is null or blank.
      * The result replaces AppController's expertListGroups, and parseAllRanges then runs on that
      * stored instance.
      */
     public static void loadExpertListing(ContextWrapper contextWrapper) {

        String strSavedJson = new SharedPrefUtil(contextWrapper).getGenericString("expert_rules_saved_json_data");
        String json = "";
        if (strSavedJson == null || strSavedJson.trim().isEmpty()) {
            try {
                // The whole asset is read into one buffer sized from available(). On IOException,
                // json keeps its initial value and the parse below runs on it.
                InputStream is = contextWrapper.getAssets().open("expert_listing.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            json = strSavedJson;
        }

        // Text that is not a JSON object makes getAsJsonObject throw, and nothing in this method
        // catches it.
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
        Gson gson = new Gson();
        Type type = new Utils$5().getType();

        // The object goes back to text so Gson can bind it to ExpertListGroups, using the type
        // captured by Utils$5.
        String jsonObj = gson.toJson(jsonObject);

        ExpertListGroups expertListGroups = gson.fromJson(jsonObj, type);

         AppController.getInstance().expertListGroups = expertListGroups;

         gson.toJson(AppController.getInstance().expertListGroups);

         AppController.getInstance().expertListGroups.parseAllRanges();
     }

    /**
     * Maps a numeric message type to its MIME-like name. The long is cast to int first, so
     * 4294967300 wraps to 4 and gives image/png. Codes 2, 3 and 4 all give image/png, and
     * getContentTypeId returns 4 for that name, so 2 and 3 cannot be restored. Unknown codes give
     * default.
     */
    public static String getContentTypeName(long contentType) {
        switch ((int)contentType) {
            case 2:
            case 3:
            case 4:
                return "image/png";
            case 5:
                return "application/pdf";
            case 6:
                return "audio/mpeg";
            case 8:
                return "offer/puja";
            case 9:
                return "freeOfferLastMessage";
            case 10:
                return "recharge";
            case 11:
                return  "rechargeSuccess";
            case 12:
                return "gemsStone";
            case 13:
                return "AutomatedChatStarted";
            case 14:
                return "calrolixChart";
            case 15:
                return TarotCardImageType.CardImage1.getValue();
            case 16:
                return TarotCardImageType.CardImage2.getValue();
            case 17:
                return TarotCardImageType.CardImage3.getValue();
            case 18:
                return TarotCardImageType.CardImageMulti.getValue();
            default:
                return "default";
        }
    }

    /**
     * Reverses getContentTypeName for the types listed here. The three image MIME names collapse
     * to 4, and the card names are matched as literal strings. Anything else returns 0. A null
     * argument throws NullPointerException, because a String switch dereferences its value.
     */
    public static long getContentTypeId(String contentType) {
        switch (contentType) {
            case "application/pdf":
                return 5;
            case "audio/mpeg":
                return 6;
            case "image/png":
            case "image/jpg":
            case "image/jpeg":
                return 4;
            case "CardImage1" :
                return 15;
            case "CardImage2" :
                return 16;
            case "CardImage3" :
                return 17;
            case "CardImageMulti" :
                return 18;

            default:
                return 0;
        }
    }

    /**
     * Returns the saved last-session list only when the show_override_rate_from_last_session flag
     * is set and last_session_data is non-null; otherwise it returns null. tinyDb is not rebuilt
     * here, so the constructor must have run.
     */
    public static List<LastSessionDataModel> getLastSessionData() {
        if (sharedPrefUtil == null)
            sharedPrefUtil = new SharedPrefUtil(appContext);

        if (sharedPrefUtil.getGenericBoolean("show_override_rate_from_last_session")) {
            String jsonStringList = tinyDb.getString("last_session_data");
            if (jsonStringList != null) {
                List<LastSessionDataModel> lastSessionDataList = (List<LastSessionDataModel>) com.valmedor.util.SharedSteps.fromJson(jsonStringList, new Utils$8().getType());
                return lastSessionDataList;
            }
        }
        return null;
    }

    /**
     * Months are 1-based here, from 1 for January to 12 for December, unlike Calendar's 0-based
     * MONTH. Any other value gives the localized invalid-month string.
     */
    public static String getLocalizedMonthName(int month, Context context) {
        switch (month) {
            case 1:
                return context.getString(R.string.str_january);
            case 2:
                return context.getString(R.string.str_february);
            case 3:
                return context.getString(R.string.str_march);
            case 4:
                return context.getString(R.string.str_april);
            case 5:
                return context.getString(R.string.str_may);
            case 6:
                return context.getString(R.string.str_june);
            case 7:
                return context.getString(R.string.str_july);
            case 8:
                return context.getString(R.string.str_august);
            case 9:
                return context.getString(R.string.str_september);
            case 10:
                return context.getString(R.string.str_october);
            case 11:
                return context.getString(R.string.str_november);
            case 12:
                return context.getString(R.string.str_december);
            default:
                return context.getString(R.string.str_invalid_month);
        }
    }

    /**
     * Returns the fixed English names that getZodiacSign compares against, so getZodiacSign(day,
     * getMonthName(3)) works in any device language. Localized names match there only when they
     * equal these English ones.
     */
    public static String getMonthName(int month) {
        switch (month) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
            default:
                return "Invalid month";
        }

    }

    /**
     * With Build.VERSION.RELEASE of 14, the result is os:ANDROID_v14.
     */
    public static String getPlatformVersion(){
        return "os:" + ("ANDROID_v" + Build.VERSION.RELEASE);
    }

    /**
     * Ids without a case, such as 3 or 4, report Other.
     */
    public static String getGatewayName(int gatewayId) {
        switch (gatewayId){
            case 1:
                return "Stripe";
            case 2:
                return "CCAvenue";
            case 5:
                return "RazorPay";
            case 6:
                return "PayTM";
            case 7:
                return "Dodo";
            default:
                return "Other";
        }
    }

    /**
     * Takes 88% of the full display height from system resources, so a 2400-pixel display gives
     * 2112.0. The Rect only repeats heightPixels.
     */
    public static float getScreenFractionHeight() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Rect rect = new Rect(0,0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        return 0.88F * rect.height();
    }

    /**
     * Looks up key in the JSON map stored under map_refer_params_rplcd_dflt_if_rqrd. It returns
     * null when that pref is null or empty, or when the map lacks the key. The map is parsed again
     * on each call.
     */
    public static String getReferParamDefault(Context context, String key) {
        String mapParamsRepAndReqdDefaults = new SharedPrefUtil(context).getGenericString("map_refer_params_rplcd_dflt_if_rqrd");
        Map<String, String> referMapParams = null, referMapParamsRepAndReqrdDefaults = null;
        if (mapParamsRepAndReqdDefaults!=null && !mapParamsRepAndReqdDefaults.isEmpty()) {
            referMapParamsRepAndReqrdDefaults = (Map<String, String>) com.valmedor.util.SharedSteps.fromJson(mapParamsRepAndReqdDefaults, new Utils$1().getType());
        }
        referMapParams = referMapParamsRepAndReqrdDefaults;
        return referMapParams!=null ? referMapParams.get(key) : null;
    }

    /**
     * Month names must match exactly, with capitals, as getMonthName produces them; any other name
     * gives an empty result. Each month has one cut-over day: day 20 of March gives Pisces and day
     * 21 gives Aries. The day is not range-checked, so day 40 of March still gives Aries.
     */
    public static String getZodiacSign(int day, String monthString) {
        String zodiacSign;
        if (Objects.equals(monthString, "January")) {
            zodiacSign = (day < 20) ? "Capricorn" : "Aquarius";
        } else if (Objects.equals(monthString, "February")) {
            zodiacSign = (day < 19) ? "Aquarius" : "Pisces";
        } else if (Objects.equals(monthString, "March")) {
            zodiacSign = (day < 21) ? "Pisces" : "Aries";
        } else if (Objects.equals(monthString, "April")) {
            zodiacSign = (day < 20) ? "Aries" : "Taurus";
        } else if (Objects.equals(monthString, "May")) {
            zodiacSign = (day < 21) ? "Taurus" : "Gemini";
        } else if (Objects.equals(monthString, "June")) {
            zodiacSign = (day < 21) ? "Gemini" : "Cancer";
        } else if (Objects.equals(monthString, "July")) {
            zodiacSign = (day < 23) ? "Cancer" : "Leo";
        } else if (Objects.equals(monthString, "August")) {
            zodiacSign = (day < 23) ? "Leo" : "Virgo";
        } else if (Objects.equals(monthString, "September")) {
            zodiacSign = (day < 23) ? "Virgo" : "Libra";
        } else if (Objects.equals(monthString, "October")) {
            zodiacSign = (day < 23) ? "Libra" : "Scorpio";
        } else if (Objects.equals(monthString, "November")) {
            zodiacSign = (day < 22) ? "Scorpio" : "Sagittarius";
        } else if (Objects.equals(monthString, "December")) {
            zodiacSign = (day < 22) ? "Sagittarius" : "Capricorn";
        } else {
            zodiacSign = "";
        }

        return zodiacSign;
    }

    /**
     * Exact, case-sensitive match against three audio names; null returns false.
     */
    public static boolean isAudioType (String type) {
        if (type == null) {
            return false;
        }
        return  type.equals("audio/mpeg") ||
                type.equals("audio/mp4") ||
                type.equals("audio/mp3");
    }

    /**
     * True while the active network is connected or connecting; no active network gives false. The
     * context must supply a ConnectivityManager, since cm is used without a check.
     */
    public static boolean isNetworkConnected(Context appCon) {
        ConnectivityManager cm = (ConnectivityManager) appCon.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean blConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return blConnected;
    }

    /**
     * Splits the three comma-separated pref lists and looks for source as an exact entry in any of
     * them. Entries are not trimmed: with the list "a, b", the source b is not found, because the
     * stored entry is " b".
     */
    public static boolean isDefaultSource(SharedPrefUtil sharedPrefUtil, String source) {
        List<String> androidDefaultSources = Arrays.asList(sharedPrefUtil.getGenericString("android_default_sources_cdn").split(","));
        List<String> iosDefaultSources = Arrays.asList(sharedPrefUtil.getGenericString("ios_default_sources_cdn").split(","));
        List<String> webDefaultSources = Arrays.asList(sharedPrefUtil.getGenericString("web_default_sources_cdn").split(","));

        boolean bl = androidDefaultSources.contains(source) ||
                iosDefaultSources.contains(source) ||
                webDefaultSources.contains(source);
        return bl;
    }

    public static boolean isGemsStone(String type){
        if(type == null){
            return false;
        }
        return type.equalsIgnoreCase("gemsStone");
    }

    /**
     * Decides from the COUNTRY_CODE pref and the HAPPY_HOUR_CONFIG JSON. Exclusions are checked
     * before allowances, and both use substring containment, with ROW standing for any code other
     * than IN. For US with excluded IN and allowed ROW, no exclusion matches; the allow list has
     * ROW and US is not IN, so the result is true. A missing config, a missing cc block, no match,
     * or any exception gives false.
     */
    public static boolean isHappyHourEnabled( SharedPrefUtil sharedPrefUtil) {
        boolean isHappyHourEnabled = false;

        String countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE");
        AppController.getInstance().logger.writeLog("Utils", "isHappyHourIsEnabled countryCode: " + countryCode);

        String happyHourConfigString = sharedPrefUtil.getGenericString("HAPPY_HOUR_CONFIG");
        AppController.getInstance().logger.writeLog("Utils", "isHappyHourIsEnabled happyHourConfig: " + happyHourConfigString);
        try {
            HappyHourConfig happyHourConfig = new Gson().fromJson(happyHourConfigString, HappyHourConfig.class);
            if (countryCode != null && happyHourConfig != null) {
                HappyHourConfig.Cc cc = happyHourConfig.getCc();
                if (cc != null) {
                    String excludeCC = cc.getExcluded();
                    String allowCC = cc.getAllow();

                    if (excludeCC != null) {
                        if (excludeCC.contains(countryCode)) {
                            return false;
                        } else if (!countryCode.equalsIgnoreCase("IN") && excludeCC.contains("ROW")) {
                            return false;
                        }
                    }


                    if (allowCC != null) {
                        if (allowCC.contains(countryCode)) {
                            return true;
                        } else if (!countryCode.equalsIgnoreCase("IN") && allowCC.contains("ROW")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHappyHourEnabled;
    }

    /**
     * Case-sensitive, so image/PNG is not accepted.
     */
    public static boolean isImageType (String type) {
        if (type == null) {
            return false;
        }

        return type.equals("image/png") ||
                type.equals("image/jpeg") ||
                type.equals("image/jpg");
    }

    /**
     * Case-insensitive, unlike the MIME checks, so OFFER/PUJA also counts.
     */
    public static boolean isPujaOffer (String type) {
        if (type == null) {
            return false;
        }
        return type.equalsIgnoreCase("offer/puja");
    }

    public static boolean isPdfType (String type) {
        if (type == null) {
            return false;
        }
        return  type.equals("application/pdf");
    }

    /**
     * Reads the whole asset as UTF-8 text in one read sized by available(), keeping line breaks.
     * Any IOException is printed and null is returned, so callers must handle null.
     */
    public static String readAssetText(Context ctx, String fileName) {
        try {
            InputStream is = ctx.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks vanish.
     * The streams close through try-with-resources. On IOException it logs and returns null.
     */
    public static String readAssetLines(Context ctx, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = ctx.getAssets().open(fileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            AppController.getInstance().logger.writeLog("AssetLoading" + e, "Error loading categories from asset: " + fileName);
            return null;
        }
        return sb.toString();
    }

    /**
     * Formats as yyyy/MM/dd in UTC whatever the device zone. parseDateToMillis reads this format
     * back, so 86400000 survives the round trip.
     */
    public static String formatDateUtc(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * Uses the device locale and zone with the caller's pattern, so the same instant can print
     * different days on devices in different zones.
     */
    public static String formatDateLocal(long timeMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * The zone and locale both come from the device, because SimpleDateFormat uses the defaults
     * when none is set.
     */
    public static String formatDateWithPattern(long timeMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * UTC timestamp with date and time; 3723004 ends in 01:02:03.
     */
    public static String formatDateTimeUtc(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * 12-hour clock with an AM/PM marker, in the device zone and locale. parseTimeToMillis reads
     * this format.
     */
    public static String formatTime12h(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * UTC time of day with milliseconds: 3723004 gives 01:02:03.004. Only the time shows, so
     * adding a whole day gives the same text.
     */
    public static String formatTimeMillisUtc(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * UTC time of day without milliseconds: 3723004 gives 01:02:03. Unlike formatTime12h, it
     * ignores the device zone.
     */
    public static String formatTime24h(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return sdf.format(cal.getTime());
    }

    /**
     * Parses hh:mm aa in the device zone. With no date in the pattern, the time lands on the epoch
     * day, so the result is local clock time converted to UTC millis. A parse failure yields 0,
     * which is also what 12:00 AM gives when the device zone is UTC.
     */
    public static long parseTimeToMillis(String formattedTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        long millis = 0;
        try {
            Date date = sdf.parse(formattedTime);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Chooses the pattern by length, where more than 8 characters means the millisecond form. So
     * 01:02:03 (8) uses HH:mm:ss, and 01:02:03.004 uses HH:mm:ss.SSS. Parsing uses the device
     * zone, failures give 0, and a null string throws on length().
     */
    public static long parseTimeAutoToMillis(String formattedTime) {
        SimpleDateFormat sdf;
        long millis = 0;
        if (formattedTime.length() > 8) {
            sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        } else {
            sdf = new SimpleDateFormat("HH:mm:ss");
        }
        try {
            Date date = sdf.parse(formattedTime);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Parses dd/MM/yyyy HH:mm:ss in the device zone and returns null when the text does not parse.
     */
    public static Date parseDateTime(String dateTimeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        Date date = null;
        try {
            date = sdf.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same pattern as parseTimeToMillis but read as UTC, so 01:00 AM gives 3600000 on any device.
     */
    public static long parseTimeUtc12(String formattedTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = 0;
        try {
            Date date = sdf.parse(formattedTime);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Reverse of formatDateUtc: yyyy/MM/dd is read as UTC midnight, with 0 on failure.
     */
    public static long parseDateToMillis(String formattedTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = 0;
        try {
            Date date = sdf.parse(formattedTime);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Like parseDateToMillis but with dashes. The day after the epoch, written as yyyy-MM-dd,
     * gives 86400000.
     */
    public static long parseDashDateToMillis(String formattedTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = 0;
        try {
            Date date = sdf.parse(formattedTime);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Counts whole days from the given time to now, truncating toward zero. A time 36 hours ago
     * gives 1, and a time 36 hours ahead gives -1.
     */
    public static int getDaysSince(long expiryTimeMillis) {
        AppController.getInstance().logger.writeLog("Utils","In calculateDaysDifferenceForTrackingParams");
        long currentDateTime = System.currentTimeMillis();
        int differenceInDays = 0;
        AppController.getInstance().logger.writeLog("Utils","In currentDateTime: "+ currentDateTime);
        AppController.getInstance().logger.writeLog("Utils","Is Debug Build: false");
        AppController.getInstance().logger.writeLog("Utils","Release build so calculate Difference In Days: ");
        // The divisor of 86400000 ms per day fits in an int, so it cannot overflow; the quotient
        // is still a long.
        long differenceInDaysTemp = (currentDateTime - expiryTimeMillis) / (24 * 60 * 60 * 1000);
        differenceInDays = (int) differenceInDaysTemp;
        // When the day count leaves the int range, the check throws ArithmeticException instead of
        // returning a wrapped number.
        if (differenceInDaysTemp != differenceInDays) {
            throw new ArithmeticException();
        }
        AppController.getInstance().logger.writeLog("Utils","Difference In Days is: "+ differenceInDays);
        return differenceInDays;
    }


    /**
     * Sets and returns Constants.defaultCountryCode based on the SIM state. With a ready SIM it
     * uses the network country ISO, uppercased. With no SIM it maps the device time zone through
     * the time_zone_offset.json asset, defaulting to IN. Both branches also store CURRENCY_ID
     * through setCurrencyForCountry. Other SIM states, a missing TelephonyManager or a null ISO
     * leave the previous value untouched, and it is still returned.
     */
    public static String detectCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_READY:
                    String countryIso = telephonyManager.getNetworkCountryIso();
                    if (countryIso != null) {
                        Constants.defaultCountryCode = countryIso.toUpperCase();
                        AppController.getInstance().logger.writeLog("Utils", "SIM_STATE_READY: " + countryIso);
                        Utils.setCurrencyForCountry(context, Constants.defaultCountryCode);
                    } else {
                        AppController.getInstance().logger.writeLog("Utils", "Network country code is null");
                    }
                    break;
                case TelephonyManager.SIM_STATE_ABSENT:
                    String timezone = TimeZone.getDefault().getID();
                    String defaultCC = "IN";

                    AppController.getInstance().logger.writeLog("Utils", "SIM_STATE_ABSENT: " + timezone);
                    try {
                        // Each array entry needs Time Zone and Country Code strings, and the first
                        // entry whose zone equals the device zone id, ignoring case, wins. A
                        // malformed entry throws into the catch below, which leaves defaultCC at
                        // IN.
                        String timeZoneJson = com.valmedor.util.Utils.readAssetLines(context, "time_zone_offset.json");
                        if (timeZoneJson != null) {
                            JsonArray timeZoneArray = JsonParser.parseString(timeZoneJson).getAsJsonArray();
                            for (JsonElement timeZoneObjectJson : timeZoneArray) {
                                JsonObject timeZoneObject = timeZoneObjectJson.getAsJsonObject();
                                String timeZoneArrayJson = timeZoneObject.get("Time Zone").getAsString();
                                if (timeZoneArrayJson.equalsIgnoreCase(timezone)) {
                                    defaultCC = timeZoneObject.get("Country Code").getAsString();
                                    AppController.getInstance().logger.writeLog("TimeZone", "User country code: " + defaultCC);
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Constants.defaultCountryCode = defaultCC;
                    Utils.setCurrencyForCountry(context, Constants.defaultCountryCode);
                    break;
                default:

                    AppController.getInstance().logger.writeLog("Utils", "Unknown SIM state: " + simState);
                    break;
            }
        }
        AppController.getInstance().logger.writeLog("Utils", "CountryCode: " + Constants.defaultCountryCode);
        return Constants.defaultCountryCode;
    }

    /**
     * Sends a one-time first-purchase age event through both purchase loggers. It runs only when
     * Constants.lastNotificationTime is non-zero, the transaction_count pref is exactly 1, and
     * is_age_tracking_event_sent is not set. The flag is written after the logging attempt, so
     * later calls do nothing.
     */
    public static void trackFirstPurchaseAge(ContextWrapper contextWrapper, String dateOfBirth, String currencyCode, float purchaseAmountFloat, double purchaseAmountDouble) {
        try {
            if (Constants.lastNotificationTime == 0) {
                return;
            }
            boolean isAgeTrackingEventSent = AppPref.getBooleanPref(contextWrapper, "is_age_tracking_event_sent");

            PaymentEventTracking paymentEventTracking = new PaymentEventTracking(contextWrapper);
            AppController.getInstance().logger.writeLog("Utils", "inside checkUserAgeAndFireCustomEventForFirstPurchase method");
            AppController.getInstance().logger.writeLog("Utils", "isAgeTrackingEventSent: " + isAgeTrackingEventSent);

            SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(contextWrapper);
            int transactionCount = sharedPrefUtil.getGenericInt("transaction_count");
            AppController.getInstance().logger.writeLog("Utils", "transactionCount: " + transactionCount);

            if (transactionCount == 1 && !isAgeTrackingEventSent) {
                // A blank DOB returns before the flag is set, so a later call can still send the
                // event. A null DOB throws NullPointerException, which the ParseException handler
                // below does not catch.
                if(dateOfBirth.trim().isEmpty()){
                    return;
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date dob = sdf.parse(dateOfBirth);
                Calendar dobCalendar = Calendar.getInstance();
                dobCalendar.setTime(dob);

                Calendar currentCalendar = Calendar.getInstance();

                // Age is the year difference, lowered by one when this year's birthday has not
                // come yet. If the birthday is tomorrow, someone born 30 calendar years ago still
                // counts as 29.
                int ageOfUser = currentCalendar.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR);
                if (currentCalendar.get(Calendar.MONTH) < dobCalendar.get(Calendar.MONTH) ||
                        (currentCalendar.get(Calendar.MONTH) == dobCalendar.get(Calendar.MONTH) &&
                                currentCalendar.get(Calendar.DAY_OF_MONTH) < dobCalendar.get(Calendar.DAY_OF_MONTH))) {
                    ageOfUser--;
                }
                AppController.getInstance().logger.writeLog("Utils", "ageOfUser: " + ageOfUser);

                // A DOB in the future or within the last year gives 0 or less and leaves the flag
                // unset.
                if (ageOfUser <= 0) {
                    return;
                }

                String eventName;
                // The event name comes from comparing the age with Constants.lastNotificationTime.
                if (ageOfUser < Constants.lastNotificationTime) {
                    eventName = "Below18_FirstPurchase";
                } else {
                    eventName = "Above18_FirstPurchase";
                }

                // A failure in either logger is only logged, so the flag below is still set; a
                // first-logger failure skips the second.
                try {
                    paymentEventTracking.logFirebasePurchase(eventName, currencyCode, purchaseAmountDouble);
                    paymentEventTracking.logFacebookPurchase(eventName, currencyCode, purchaseAmountFloat, purchaseAmountDouble);
                } catch (Exception e) {
                    AppController.getInstance().logger.writeLog("PaymentEventTracking", "Logged Event: " + eventName + " Exception: " + e.getMessage());
                }
                AppPref.putBooleanPref(contextWrapper, "is_age_tracking_event_sent", true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current moment in the device zone with English month and day names.
     */
    public static String formatCurrentDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Parses an a=b&c=d string into an insertion-ordered map. Keys are URL-decoded, trimmed and
     * lowercased, and the first occurrence of a key wins, so utm_source=X&UTM_SOURCE=y maps
     * utm_source to x. A pair with nothing after = maps to null.
     */
    public static LinkedHashMap parseUtmParams(Context contextWrapper, String urlParams) throws UnsupportedEncodingException {
        final LinkedHashMap query_pairs = new LinkedHashMap<String, String>();
        final String[] pairs = urlParams.split("&");

        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // With no = at all, or = in first position, the whole pair becomes the key without
            // decoding, so =abc yields the key =abc.
            final String key = (idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair).trim().toLowerCase();

            if (!query_pairs.containsKey(key)) {
                String value = null;
                // Values are also decoded, then trimmed and lowercased.
                if(idx > 0 && pair.length() > idx + 1) {
                    value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
                }
                if(value!=null) {
                    value = value.trim().toLowerCase();
                }

                // A utm_source equal to any entry in the three default source lists is replaced by
                // the SOURCE pref, which is stored as it is, not lowercased.
                if (key.equalsIgnoreCase("utm_source")) {
                    List<String> androidDefaultSources = Arrays.asList(new SharedPrefUtil(contextWrapper).getGenericString("android_default_sources_cdn").split(","));
                    List<String> iosDefaultSources = Arrays.asList(new SharedPrefUtil(contextWrapper).getGenericString("ios_default_sources_cdn").split(","));
                    List<String> webDefaultSources = Arrays.asList(new SharedPrefUtil(contextWrapper).getGenericString("web_default_sources_cdn").split(","));

                    if (androidDefaultSources.contains(value) ||
                            iosDefaultSources.contains(value) ||
                            webDefaultSources.contains(value)) {

                        value = new SharedPrefUtil(contextWrapper).getGenericString("SOURCE");
                    }
                }
                query_pairs.put(key, value);
            }
        }
        return query_pairs;
    }

    /**
     * Clears chat notifications, starting with the one tagged in_chat_msg_notification with id 0.
     * From API 23, where getActiveNotifications exists, it cancels each of this app's active
     * notifications by id without a tag, except id 121. On older versions it only cancels id 1124.
     */
    public static void cancelChatNotifications(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel("in_chat_msg_notification", 0);
        if(Build.VERSION.SDK_INT>=23){
            StatusBarNotification[] array = notificationManager.getActiveNotifications();
            for(StatusBarNotification notification:array){
                if(notification.getId()!=121)
                    notificationManager.cancel(notification.getId());
            }
        }
        else{
            notificationManager.cancel(1124);
        }
    }

    /**
     * Reads category_questions.json, which must hold a JSON object with a categories array. The
     * array goes to text and back so Gson can bind it with the list type from Utils$9.
     */
    public static ArrayList loadQuestionCategories(BaseActivity baseContext) {
        String strQuestions = Utils.readAssetText(baseContext, "category_questions.json");
        JsonObject assetObj = JsonParser.parseString(strQuestions == null ? "" : strQuestions).getAsJsonObject();
        JsonArray categoriesArray = assetObj.getAsJsonArray("categories");
        Gson gson = new Gson();
        Type listType = new Utils$9().getType();
        String jsonCategories = gson.toJson(categoriesArray);
        return gson.fromJson(jsonCategories, listType);
    }

    /**
     * Takes categories_hi from category_question_free_consult.json when the CULTURE_CODE pref
     * equals Culture.HI_IN, and categories_en otherwise, then binds it with the list type from
     * Utils$11. A failed read leaves assetObj and the array null instead of throwing at parse
     * time.
     */
    public static ArrayList loadFreeConsultCategories(Context context) {
        int cultureCode = new SharedPrefUtil(context).getGenericInt("CULTURE_CODE");
        String strQuestions = readAssetText(context, "category_question_free_consult.json");
        JsonObject assetObj = strQuestions != null ? JsonParser.parseString(strQuestions).getAsJsonObject() : null;
        JsonArray categoriesArray = null;

        if (cultureCode == Culture.HI_IN.getValue()) {
            if (assetObj != null) {
                categoriesArray = assetObj.getAsJsonArray("categories_hi");
            }
        } else {
            if (assetObj != null) {
                categoriesArray = assetObj.getAsJsonArray("categories_en");
            }
        }

        Gson gson = new Gson();
        Type listType = new Utils$11().getType();
        String jsonCategories = gson.toJson(categoriesArray);
        return gson.fromJson(jsonCategories, listType);
    }

    /**
     * Reads the same asset and language key as loadFreeConsultCategories but binds to the list
     * type from Utils$10. The text goes to the parser without a null check, so a failed read ends
     * in an exception.
     */
    public static ArrayList loadPaidConsultCategories(Context context) {
        int cultureCode = new SharedPrefUtil(context).getGenericInt("CULTURE_CODE");
        String strQuestions = readAssetText(context, "category_question_free_consult.json");
        JsonObject assetObj = JsonParser.parseString(strQuestions).getAsJsonObject();
        JsonArray categoriesArray = cultureCode == Culture.HI_IN.getValue()
                ? assetObj.getAsJsonArray("categories_hi")
                : assetObj.getAsJsonArray("categories_en");

        Gson gson = new Gson();
        Type listType = new Utils$10().getType();
        String jsonCategories = gson.toJson(categoriesArray);
        return gson.fromJson(jsonCategories, listType);
    }

    /**
     * Copies a Bundle into a String map, casting each value to String. A non-String value throws
     * ClassCastException, and null values pass. A null or empty bundle gives null, not an empty
     * map.
     */
    public static HashMap<String, String> bundleToMap(Bundle bundle){
        if(bundle==null){
            return null;
        }
        HashMap<String, String> data = new HashMap<>();
        Set<String> keys = bundle.keySet();
        for(String key : keys){
            data.put(key, (String)bundle.get(key));
        }
        return data.size()>0 ? data : null;
    }

    /**
     * Null or empty input gives a fresh default model rather than null. Any other input must be a
     * JSON object; it goes to text and back so it can bind with the type from Utils$4.
     */
    public static ChatOnlinePoojaOfferModel parseOfferModel(String jsonString){
        if(TextUtils.isEmpty(jsonString)){
            return new ChatOnlinePoojaOfferModel();
        }else {
            JsonObject offerObject  = JsonParser.parseString(jsonString).getAsJsonObject();
            Gson gson = new Gson();
            Type type = new Utils$4().getType();
            String jsonObj = gson.toJson(offerObject);

            return gson.fromJson(jsonObj, type);
        }
    }

    /**
     * A null model or a serialization exception gives an empty string, never null.
     */
    public static String serializeOfferModel(ChatOnlinePoojaOfferModel offerModel){
        try{
            if(offerModel!=null){
                Gson gson = new Gson();

                return gson.toJson(offerModel);
            } else {
                return "";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads country_code_data.json with readAssetLines and binds it with the list type from
     * Utils$12. If the read fails, the null text makes Gson return null.
     */
    public static ArrayList loadCountryCodes(BaseActivity baseContext) {
        String strQuestions = readAssetLines(baseContext, "country_code_data.json");
        Gson gson = new Gson();
        Type listType = new Utils$12().getType();
        return gson.fromJson(strQuestions, listType);
    }

    /**
     * Stores CURRENCY_ID 1 for IN, in any case, and 2 for every other code; getCurrencySymbol
     * turns 1 into the INR symbol. A null code throws.
     */
    public static void setCurrencyForCountry(Context context, String countryCode) {
        if (countryCode.equalsIgnoreCase("IN")) {
            AppPref.putIntPref(context, 1, "CURRENCY_ID");
        } else {
            AppPref.putIntPref(context, 2, "CURRENCY_ID");
        }
        AppController.getInstance().logger.writeLog("Utils", "CountryCode UTILS: " + countryCode);
    }

    /**
     * Appends utm_campaign and pxl to a URL that lacks them, both set to the utm_medium value
     * (lowercased by parseUtmParams) or to empty. For p?utm_medium=Ads the result is
     * p?utm_medium=Ads&utm_campaign=ads&pxl=ads. Null or empty input is returned unchanged.
     */
    public static String appendTrackingParams(Context context, String callbackUrlString) {
        Map<String, String> urlParameters;
        if(callbackUrlString==null || callbackUrlString.isEmpty()){
            return callbackUrlString;
        }

        String utmMedium = "";

        if(callbackUrlString!=null && !callbackUrlString.isEmpty() && callbackUrlString.contains("utm_medium")){
            try {
                // Parses the text after the first ?. With no ?, indexOf gives -1, so the whole
                // string is parsed.
                urlParameters = Utils.parseUtmParams(context, callbackUrlString.substring(callbackUrlString.indexOf('?') + 1));
                utmMedium = urlParameters.get("utm_medium");
                if (utmMedium == null) {
                    utmMedium = "";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // These are plain substring tests on the whole URL, so any occurrence counts as present,
        // even inside another value. Parameters are joined with & even when the URL has no ?.
        if(callbackUrlString!=null && !callbackUrlString.isEmpty() && !callbackUrlString.contains("utm_campaign")){
            callbackUrlString = (callbackUrlString +"&utm_campaign="+utmMedium);
        }

        if(callbackUrlString!=null && !callbackUrlString.isEmpty() && !callbackUrlString.contains("pxl")){
            callbackUrlString = (callbackUrlString +"&pxl="+utmMedium);
        }

        return callbackUrlString;
    }

    /**
     * Falls back to AppController when the constructor has not set appContext. CURRENCY_ID 1 gives
     * the INR symbol; any other value gives the USD symbol.
     */
    public static String getCurrencySymbol(){
        if(appContext==null)
        {
            appContext = AppController.getInstance();
        }
        int currencyId = AppPref.getIntPref(appContext, "CURRENCY_ID");
        String returnText = "";
        if(currencyId == 1) {
            returnText = appContext.getResources().getString(R.string.inr_currency_symbol);
        }
        else {
            returnText = appContext.getResources().getString(R.string.usd_currency_symbol);
        }
        return returnText;
    }

    /**
     * Converts a 12-hour or 24-hour time string to HH:mm: 01:30 PM gives 13:30, and 13:30:00 gives
     * 13:30. The 12-hour parser is chosen when the text contains AM or PM, and markers are read
     * with the device locale. On parse failure, the input comes back unchanged.
     */
    public static String formatTo24h(String mTimestamp) {
        SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat output24h = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date d = mTimestamp.contains("AM") || mTimestamp.contains("PM")? sdf12.parse(mTimestamp) : sdf24.parse(mTimestamp);
            return output24h.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTimestamp;
    }

    /**
     * Returns a zodiac index from the stored DOB, with 0 at Aries and counting on in the same
     * order and cut-over days as getZodiacSign. So March 21 gives 0 and January 19 gives 9. The
     * month name is produced and matched in English, and any other name
     * gives 0.
     */
    public static int getZodiacIndexFromDob(Context context) {
        // DOB is stored as epoch millis and rendered in the device zone, so a value near a day
        // boundary can fall on different days on devices in different zones.
        long dob = AppPref.getLongPref(context, "DOB");
        String dobDateStr = new SimpleDateFormat("MMMM,dd", Locale.ENGLISH).format(new Date(dob));
        String[] dateSplitter = dobDateStr.split(",");

        String monthDob = dateSplitter[0];
        // The day part after the comma parses as an int, so 05 gives 5.
        int date = Integer.parseInt(dateSplitter[1]);

        if (Objects.equals(monthDob, "January")) {
            return (date < 20) ? 9 : 10;
        } else if (Objects.equals(monthDob, "February")) {
            return (date < 19) ? 10 : 11;
        } else if (Objects.equals(monthDob, "March")) {
            return (date < 21) ? 11 : 0;
        } else if (Objects.equals(monthDob, "April")) {
            return (date < 20) ? 0 : 1;
        } else if (Objects.equals(monthDob, "May")) {
            return (date < 21) ? 1 : 2;
        } else if (Objects.equals(monthDob, "June")) {
            return (date < 21) ? 2 : 3;
        } else if (Objects.equals(monthDob, "July")) {
            return (date < 23) ? 3 : 4;
        } else if (Objects.equals(monthDob, "August")) {
            return (date < 23) ? 4 : 5;
        } else if (Objects.equals(monthDob, "September")) {
            return (date < 23) ? 5 : 6;
        } else if (Objects.equals(monthDob, "October")) {
            return (date < 23) ? 6 : 7;
        } else if (Objects.equals(monthDob, "November")) {
            return (date < 22) ? 7 : 8;
        } else if (Objects.equals(monthDob, "December")) {
            return (date < 22) ? 8 : 9;
        } else {
            return 0;
        }
    }

    /**
     * Measures the layout's natural height, shrinks the layout to 1 pixel, makes it visible and
     * runs the Utils$2 animation up to that height. The duration is one millisecond per dp, so 300
     * pixels at density 2 take 150 ms.
     */
    public static void expandLayout(final LinearLayout llWeatherForcastContainer) {
        llWeatherForcastContainer.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int targetHeight = llWeatherForcastContainer.getMeasuredHeight();

        llWeatherForcastContainer.getLayoutParams().height = 1;
        llWeatherForcastContainer.setVisibility(View.VISIBLE);
        Animation a = new Utils$2(llWeatherForcastContainer, targetHeight);

        a.setDuration((int)(targetHeight / llWeatherForcastContainer.getContext().getResources().getDisplayMetrics().density));
        llWeatherForcastContainer.startAnimation(a);
    }

    /**
     * Collapses from the last measured height with the Utils$3 animation, using the same
     * one-millisecond-per-dp duration. A layout that was never measured has height 0 and collapses
     * with zero duration.
     */
    public static void collapseLayout(final LinearLayout llWeatherForcastContainer) {
        final int initialHeight = llWeatherForcastContainer.getMeasuredHeight();
        Animation a = new Utils$3(llWeatherForcastContainer, initialHeight);
        a.setDuration((int)(initialHeight / llWeatherForcastContainer.getContext().getResources().getDisplayMetrics().density));
        llWeatherForcastContainer.startAnimation(a);

    }

    /**
     * Seeds customer_last_session_expert_id_list with the psychic ids of the given sessions, in
     * list order, only when nothing is stored yet. Sessions with ids 7 and 9 store [7,9]. The list
     * is not capped here, and an empty result writes nothing.
     */
    public static void saveLastSessionExpertIds(List<LastSessionDataModel> lastSessionDataList) {

        String jsonStringList = tinyDb.getString("customer_last_session_expert_id_list");

        if (jsonStringList.trim().isEmpty()) {
            ArrayList<Integer> lastSessionExpertIds = new ArrayList<>();
            for (LastSessionDataModel lastSessionData : lastSessionDataList) {
                lastSessionExpertIds.add(lastSessionData.getPsychicId());
            }

            if (!lastSessionExpertIds.isEmpty()) {
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(lastSessionExpertIds);
                tinyDb.putString("customer_last_session_expert_id_list", json);
            }
        }

    }

    /**
     * Puts a new id at the front of the stored list, first dropping the last entry when there are
     * already 5 or more: [1,2,3,4,5] with 9 becomes [9,1,2,3,4]. Duplicates are kept, and a seeded
     * list longer than 5 loses only one entry per call. Nothing happens until
     * saveLastSessionExpertIds has stored a list.
     */
    public static void saveRecentExpertId(int recentExpertId) {
        String jsonStringList = tinyDb.getString("customer_last_session_expert_id_list");

        if (!jsonStringList.trim().isEmpty()) {
            ArrayList<Integer> lastSessionExpertIds = (ArrayList<Integer>) com.valmedor.util.SharedSteps.fromJson(jsonStringList, new Utils$6().getType());

            if (lastSessionExpertIds.size() >= 5) {
                lastSessionExpertIds.remove(lastSessionExpertIds.size() - 1);
            }
            lastSessionExpertIds.add(0, recentExpertId);

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(lastSessionExpertIds);
            tinyDb.putString("customer_last_session_expert_id_list", json);
        }
    }

    /**
     * Cancels only the untagged notification with id 1124.
     */
    public static void cancelCallNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1124);
    }

    /**
     * Deducts optimalBalance minus analyzedBalance from the wallet when that amount is positive.
     * With analyzed 30 and optimal 50, 20 is taken off, so a balance of 100 becomes 80. The same
     * amount is recorded as last_purchase_amount and added to transaction_amount_double, and
     * transaction_count goes up by one.
     */
    public static void cutWalletBalance(double analyzedBalance, double optimalBalance) {
        // reduce wallet balance
        double currentWalletBalance = optimalBalance - analyzedBalance;
        try{
            if(currentWalletBalance > 0) {
                float walletBalance = AppController.getInstance().getWalletBalance();
                float updatedWalletBal = walletBalance - (float)currentWalletBalance;
                // The wallet is written first. If sharedPrefUtil was never set, the exception
                // lands in the catch after the wallet has changed but before the counters have.
                AppPref.putFloatPref(appContext,"wallet_balance", updatedWalletBal);
                int transactionCount = sharedPrefUtil.getGenericInt("transaction_count");
                transactionCount = transactionCount+1;
                sharedPrefUtil.saveGenericInt(transactionCount,"transaction_count");
                double LastPurchaseAmountDouble = sharedPrefUtil.getLoginFloat("transaction_amount_double");
                LastPurchaseAmountDouble = LastPurchaseAmountDouble+currentWalletBalance;
                sharedPrefUtil.saveLoginFloat(currentWalletBalance,"last_purchase_amount");
                sharedPrefUtil.saveLoginFloat(LastPurchaseAmountDouble,"transaction_amount_double");

                AppController.getInstance().logger.writeLog("Utils","cutBalanceFromWallet updated wallet balance is: " + AppPref.getFloatPref(appContext, "wallet_balance"));
                AppController.getInstance().logger.writeLog("Utils","cutBalanceFromWallet Transaction amount pref float value: " + sharedPrefUtil.getLoginFloat("transaction_amount_double"));
                AppController.getInstance().logger.writeLog("Utils","cutBalanceFromWallet Transaction count pref value: " + sharedPrefUtil.getGenericInt("transaction_count"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses a paid-amount string and updates the purchase prefs the way recordPayment does.
     * Spaces are removed and a leading non-digit is dropped as a currency sign, so $12.75 gives
     * 12.75 and 12. Only one character is dropped. Any parse failure, including on an empty
     * string, is caught before any pref is written.
     */
    public static void recordPaymentFromString(SharedPrefUtil sharedPrefUtil, String paidAmount, boolean blExcludePaymentFromLocalPrefs) {
        try {
            paidAmount = paidAmount.replace(" ", "");
            double paidAmountDouble;
            int paidAmountInt;

            if (Character.isDigit(paidAmount.charAt(0))) {
                paidAmountDouble = Double.parseDouble(paidAmount);
                // The integer part is truncated rather than rounded, unlike in recordPayment, so
                // 12.75 adds 12 to transaction_amount and to the wallet.
                if (paidAmount.contains("."))
                    paidAmountInt = Integer.parseInt(paidAmount.split("\\.")[0]);
                else
                    paidAmountInt = Integer.parseInt(paidAmount);
            } else {
                String amountWithoutSymbol = paidAmount.substring(1);
                paidAmountDouble = Double.parseDouble(amountWithoutSymbol);
                if (amountWithoutSymbol.contains("."))
                    paidAmountInt = Integer.parseInt(amountWithoutSymbol.split("\\.")[0]);
                else
                    paidAmountInt = Integer.parseInt(amountWithoutSymbol);
            }

            AppController.getInstance().logger.writeDebugLog("EventTracking: TXN AMOUNT", paidAmount + "\n Amount IN Double:" + paidAmountDouble + "\n Amount in Int:" + paidAmountInt);

            double lastPurchaseAmountDouble = sharedPrefUtil.getLoginFloat("transaction_amount_double");
            int lastPurchaseAmount = sharedPrefUtil.getGenericInt("transaction_amount");
            int transactionCount = sharedPrefUtil.getGenericInt("transaction_count");
            sharedPrefUtil.saveLoginFloat(paidAmountDouble, "last_purchase_amount");
            lastPurchaseAmountDouble = lastPurchaseAmountDouble + paidAmountDouble;
            sharedPrefUtil.saveLoginFloat(lastPurchaseAmountDouble, "transaction_amount_double");
            sharedPrefUtil.saveGenericInt(lastPurchaseAmount + paidAmountInt, "transaction_amount");
            sharedPrefUtil.saveGenericInt(transactionCount + 1, "transaction_count");

            AppController.getInstance().logger.writeLog("Utils", "blExcludePaymentFromLocalPrefs: " + blExcludePaymentFromLocalPrefs);
            //Code To Update The Provided Payment in wallet Balance.
            if (!blExcludePaymentFromLocalPrefs) {
                float walletBalance = AppController.getInstance().getWalletBalance();
                float updatedWalletBal = walletBalance + paidAmountInt;
                AppPref.putFloatPref(appContext,"wallet_balance", updatedWalletBal);
                AppController.getInstance().logger.writeLog("Utils","updated wallet balance is: " + AppPref.getFloatPref(appContext, "wallet_balance"));
            }

            AppController.getInstance().logger.writeLog("Utils","Transaction amount pref Double value: " + sharedPrefUtil.getLoginFloat("transaction_amount_double"));
            AppController.getInstance().logger.writeLog("Utils","Transaction amount pref value: " + sharedPrefUtil.getGenericInt("transaction_amount"));
            AppController.getInstance().logger.writeLog("Utils","Transaction count pref value: " + sharedPrefUtil.getGenericInt("transaction_count"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a payment in prefs, preferring paidAmountDouble when it is non-zero and otherwise
     * using paidAmountFloat for both values. The int total and the wallet take the rounded amount,
     * so 12.75 adds 13, while transaction_amount_double adds the exact 12.75.
     */
    public static void recordPayment(SharedPrefUtil sharedPrefUtil, float paidAmountFloat, double paidAmountDouble, boolean blExcludePaymentFromLocalPrefs) {
        try {
            AppController.getInstance().logger.writeLog("Utils","blExcludePaymentFromLocalPrefs: " + blExcludePaymentFromLocalPrefs);
            AppController.getInstance().logger.writeLog("Utils","PaidAmountInFloat: " + paidAmountFloat);
            AppController.getInstance().logger.writeLog("Utils","PaidAmountInDouble: " + paidAmountDouble);
            int pricePaidInInt;

            if(paidAmountDouble!=0){

                // Math.round rounds half up, so 12.5 becomes 13.
                pricePaidInInt = (int) Math.round(paidAmountDouble);
            }
            else{
                pricePaidInInt = Math.round(paidAmountFloat);
                paidAmountDouble = paidAmountFloat;
            }

            double lastPurchaseAmountDouble = sharedPrefUtil.getLoginFloat("transaction_amount_double");
            int lastPurchaseAmount = sharedPrefUtil.getGenericInt("transaction_amount");
            int transactionCount = sharedPrefUtil.getGenericInt("transaction_count");
            sharedPrefUtil.saveLoginFloat(paidAmountDouble, "last_purchase_amount");
            lastPurchaseAmountDouble = lastPurchaseAmountDouble + paidAmountDouble;
            sharedPrefUtil.saveLoginFloat(lastPurchaseAmountDouble, "transaction_amount_double");
            sharedPrefUtil.saveGenericInt(lastPurchaseAmount + pricePaidInInt, "transaction_amount");
            sharedPrefUtil.saveGenericInt(transactionCount + 1, "transaction_count");

            AppController.getInstance().logger.writeLog("Utils","Transaction amount pref float value: " + sharedPrefUtil.getLoginFloat("transaction_amount_double"));
            AppController.getInstance().logger.writeLog("Utils","Transaction amount pref value: " + sharedPrefUtil.getGenericInt("transaction_amount"));
            AppController.getInstance().logger.writeLog("Utils","Transaction count pref value: " + sharedPrefUtil.getGenericInt("transaction_count"));
            //Code To Update The Provided Payment in wallet Balance.
            if (!blExcludePaymentFromLocalPrefs) {
                float walletBalance = AppController.getInstance().getWalletBalance();
                float updatedWalletBal = walletBalance + pricePaidInInt;
                AppPref.putFloatPref(appContext,"wallet_balance", updatedWalletBal);
                AppController.getInstance().logger.writeLog("Utils","updated wallet balance is: " + AppPref.getFloatPref(appContext, "wallet_balance"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the picked image so its longer side is 1024 pixels, keeping the ratio, then writes it
     * as a quality-90 JPEG to a new cache file and returns that file. A 4000x3000 image gives
     * 1024x768, 3000x4000 gives 768x1024, and any square becomes 1024x1024. Smaller images are
     * scaled up too. Nothing here deletes the file after success, so the caller owns it.
     */
    public static File compressImageToFile(BaseActivity baseActivity, Uri uri) throws IOException {
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(baseActivity.getContentResolver(), uri);

        float aspectRatio = (float) originalBitmap.getWidth() / (float) originalBitmap.getHeight();
        int targetWidth, targetHeight;
        int maxDimension = 1024;

        if (aspectRatio > 1) {
            targetWidth = maxDimension;
            targetHeight = (int) (maxDimension / aspectRatio);
        } else {
            targetHeight = maxDimension;
            targetWidth = (int) (maxDimension * aspectRatio);
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 90;
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

        File outputFile = new File(baseActivity.getCacheDir(), "compressed_image_" + System.currentTimeMillis() + ".jpg");

        // On a write failure, the partial file is removed and the exception is rethrown.
        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            fos.write(bos.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            outputFile.delete();
            throw e;
        }

        return outputFile;
    }

    /**
     * Prefixes the event name with and_ and logs the event only when blLogEvent is false, with
     * note as both key and value of one parameter. Passing true builds the helper and sends
     * nothing. Any exception is printed and dropped.
     */
    public static void logFirebaseEvent(Service service, String eventName, String note, boolean blLogEvent){
        try {
            eventName = "and_" + eventName;
            FirebaseCustomEvent firebaseEvent = new FirebaseCustomEvent(service);
            if(!blLogEvent){
                Bundle params = new Bundle();
                params.putString(note, note);
                firebaseEvent.analytics.logEvent(eventName, params);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies entities into view models in the same order, passing false as the first argument of
     * each.
     */
    public static ArrayList<CategoryViewModel> toCategoryViewModels(List<CategoryEntity> entities) {
        ArrayList<CategoryViewModel> viewModels = new ArrayList<>();
        for (CategoryEntity entity : entities) {
            viewModels.add(new CategoryViewModel(
                    false,
                    entity.getCategoryId(),
                    entity.getName(),
                    entity.getOrder(),
                    entity.getBackgroundImg(),
                    entity.getIcon(),
                    entity.getBannerTxt(),
                    entity.getFilterCategoryId()
            ));
        }
        return viewModels;
    }

    /**
     * The result is the enable_expert_list_listener pref alone. appContext must be set, because
     * there is no AppController fallback here.
     */
    public static Boolean isExpertListListenerEnabled() {
        boolean isEnabled = new SharedPrefUtil(appContext).getGenericBoolean("enable_expert_list_listener");
        String countryCode = Constants.defaultCountryCode;
        return isEnabled;
    }

    /**
     * Chooses the call feature for the COUNTRY_CODE pref from the CALL_FEATURE_CONFIG JSON.
     * Exclusions come first and return NONE. Then the allow entries are tried in order: the first
     * whose cc contains the code, or contains ROW for a code other than IN, decides the type and
     * may save CALL_FEATURE_PRIORITY. For AE with entries IN type 1 then ROW type 2, the first
     * fails and the second gives AUDIOCALL.
     */
    public static int getExpertFeatureEnumForCallFeature(SharedPrefUtil sharedPrefUtil) {
        String countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE");
        AppController.getInstance().logger.writeLog("Utils", "getExpertFeatureEnumForCallFeature countryCode: " + countryCode);

        String callFeatureConfigString = sharedPrefUtil.getGenericString("CALL_FEATURE_CONFIG");
        AppController.getInstance().logger.writeLog("Utils", "getExpertFeatureEnumForCallFeature callFeatureConfigString: " + callFeatureConfigString);
        try {
            CallFeatureConfig callFeatureConfig = new Gson().fromJson(callFeatureConfigString, CallFeatureConfig.class);
            if (callFeatureConfig != null && countryCode != null) {
                String excludeCC = callFeatureConfig.getExcludedCC();
                List allowList = callFeatureConfig.getAllowCC();

                if (excludeCC != null) {
                    if (excludeCC.contains(countryCode)) {
                        return ExpertFeatureEnum.NONE.getValue();
                    } else if (!countryCode.equalsIgnoreCase("IN") && excludeCC.contains("ROW")) {
                        return ExpertFeatureEnum.NONE.getValue();
                    }
                }

                if (allowList != null && !allowList.isEmpty()) {
                    for (CallFeatureConfig.AllowCC allowCC : (List<CallFeatureConfig.AllowCC>) allowList) {
                        if (allowCC.getCc().contains(countryCode)) {
                            if (allowCC.getPriority() != null) {
                                sharedPrefUtil.saveGenericInt(getExpertFeatureValue(allowCC.getPriority()), "CALL_FEATURE_PRIORITY");
                            }
                            return getExpertFeatureValue(allowCC.getType());
                        } else if (!countryCode.equalsIgnoreCase("IN") && allowCC.getCc().contains("ROW")) {
                            if (allowCC.getPriority() != null) {
                                sharedPrefUtil.saveGenericInt(getExpertFeatureValue(allowCC.getPriority()), "CALL_FEATURE_PRIORITY");
                            }
                            return getExpertFeatureValue(allowCC.getType());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as an allow entry with no cc, ends the config check and falls
            // through to the default below.
            e.printStackTrace();
        }
        // Without a matching config, calls are only offered in India
        if (!TextUtils.isEmpty(countryCode) && countryCode.equalsIgnoreCase("IN")) {
            return ExpertFeatureEnum.CALL.getValue();
        }
        return ExpertFeatureEnum.NONE.getValue();
    }

    /**
     * Maps config types 1, 2 and 3 to CALL, AUDIOCALL and AudioOrNetworkCall; every other number,
     * including 0, gives NONE.
     */
    public static int getExpertFeatureValue(int callFeatureType) {
        switch (callFeatureType) {
            case 1:
                return ExpertFeatureEnum.CALL.getValue();
            case 2:
                return ExpertFeatureEnum.AUDIOCALL.getValue();
            case 3:
                return ExpertFeatureEnum.AudioOrNetworkCall.getValue();
            default:
                return ExpertFeatureEnum.NONE.getValue();
        }
    }

    // Other names the callers use for the helpers above, and a few small helpers.

    /** Base of the CDN image paths that lists append to. */
    public static final String IMAGE_BASE_URL = "https://cdn.example/assets/images/";
    /** The endpoint of the last vrat date list loaded. */
    public static String cachedDefault = "";
    /**
     * Starts empty and is set through setPaytmMerchantId.
     */
    public static String paytmMerchantId = "";

    /**
     * Same as getExpertFeatureEnumForCallFeature, including its write of CALL_FEATURE_PRIORITY.
     */
    public static int resolveCallFeature(SharedPrefUtil sharedPrefUtil) {
        return getExpertFeatureEnumForCallFeature(sharedPrefUtil);
    }

    /**
     * Formats in UTC through formatDateTimeUtc.
     */
    public static String formatDateTime(long timeMillis) {
        return formatDateTimeUtc(timeMillis);
    }

    /**
     * Uses the device zone, through formatDateWithPattern.
     */
    public static String formatDate(long timeMillis, String pattern) {
        return formatDateWithPattern(timeMillis, pattern);
    }

    /**
     * Gives the same result as formatDate.
     */
    public static String format(long timeMillis, String pattern) {
        return formatDateWithPattern(timeMillis, pattern);
    }

    /**
     * Can throw ArithmeticException, as getDaysSince does.
     */
    public static int getDaysDiff(long timeMillis) {
        return getDaysSince(timeMillis);
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Full display height in pixels, unlike the 88% from getScreenFractionHeight.
     */
    public static int getScreenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Same test as isPoojaType: a case-insensitive match on offer/puja.
     */
    public static boolean isOfferType(String type) {
        return isPujaOffer(type);
    }

    public static boolean isPoojaType(String type) {
        return isPujaOffer(type);
    }

    /**
     * Unknown names give 0.
     */
    public static long getMessageTypeId(String type) {
        return getContentTypeId(type);
    }

    public static ArrayList<CategoryViewModel> convertCategoryEntityToCategoryViewModel(List<CategoryEntity> entities) {
        return toCategoryViewModels(entities);
    }

    /**
     * Returns exactly what isDefaultSource returns, so a default source counts as excluded here.
     */
    public static boolean isExcludedSource(SharedPrefUtil sharedPrefUtil, String source) {
        return isDefaultSource(sharedPrefUtil, source);
    }

    /**
     * Expects the whole URL rather than only the query, since appendTrackingParams searches it for
     * ? and appends parameters.
     */
    public static String buildTrackingQuery(Context context, String query) {
        return appendTrackingParams(context, query);
    }

    public static void setPaytmMerchantId(String merchantId) {
        paytmMerchantId = merchantId;
    }

    /** Remembers the expert of the chat that just ended as the recent expert. */
    public static void onChatEnded(int expertId) {
        // Nothing is stored until saveLastSessionExpertIds has seeded the list, because
        // saveRecentExpertId skips an empty one.
        saveRecentExpertId(expertId);
    }

    /**
     * Reads Settings.Secure.ANDROID_ID, taking the context from AppController if none was set.
     */
    public static String getDeviceId() {
        if (appContext == null) {
            appContext = AppController.getInstance();
        }
        return android.provider.Settings.Secure.getString(appContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns null when the country code asset cannot be read.
     */
    public static ArrayList getCountryCodeList(BaseActivity baseContext) {
        return loadCountryCodes(baseContext);
    }
}
