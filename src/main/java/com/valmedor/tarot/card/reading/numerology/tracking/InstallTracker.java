/*
 * A background intent service that looks up the device's public address from a web endpoint,
 * stores it, then builds an install report from stored campaign values and device facts and sends
 * it to the address given in the intent. onHandleIntent must run first because it sets trackUrl,
 * context, prefs and ipAddress, which trackReferrer and sendTrackingRequest read later.
 * trackReferrer runs encodeTerms to fill encodedTerm and extraParams, packs all values into one
 * query string, encrypts and Base64-encodes it into encodedPayload, then calls
 * sendTrackingRequest, which attaches it as parameter t. After the send attempts, a sent flag, the
 * send time and a version value are written to preferences.
 */
package com.valmedor.tarot.card.reading.numerology.tracking;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

public class InstallTracker extends IntentService {
    /**
     * Turns the root check result into 1 or 0 so it can be sent as text in the isrooted parameter.
     */
    private int toInt(boolean v) {
        return v ? 1 : 0;
    }

    private static final String TAG = "InstallTracker";
    /**
     * Set from the track_url extra in onHandleIntent, and left empty when the intent is null.
     */
    private String trackUrl = "";
    private Context context;
    private PreferenceHelper prefs;
    /**
     * Used only by fetchText, which resets it to null at the start of each call.
     */
    private HttpURLConnection connection;
    /**
     * Connect timeout in milliseconds. sendTrackingRequest adds 15000 after each attempt that
     * throws, so three failing attempts use 15000, 30000 and then 45000. The raised value stays in
     * the field for later calls on the same instance.
     */
    private int timeoutMs = 15000;

    /**
     * Joins all lines without separators, so a multi-line reply comes back as one string. On a
     * read error, whatever text was read before it is returned.
     */
    private String readStream(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuffer response = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response.toString();
    }

    // Sends the encrypted payload, retrying up to three times with a growing connect timeout.
    private void sendTrackingRequest() {
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            Uri builtUri = Uri.parse(trackUrl);
            Uri.Builder builder = builtUri.buildUpon();
            // encodedPayload must already be set by trackReferrer. A null value would be sent as
            // the text null through the string concatenation.
            builder.appendQueryParameter("t", "" + encodedPayload);
            builtUri = builder.build();
            URL url = new URL(builtUri.toString());
            int MAX_RETRY = 3;
            // The loop ends early only on a 200 reply. Any other status ends the attempt without
            // an exception, so the next attempt runs with the timeout unchanged.
            for (int j = 0; j < MAX_RETRY; j++) {
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(timeoutMs);
                    // getResponseCode opens the connection and sends the request, so connect
                    // failures and timeouts surface here and are caught below.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();
                        String server_response = "" + readStream(is);
                        Log.i(TAG, ("EncryptedURL responseCode ----" + responseCode));
                        Log.i(TAG, "EncryptedURL server_response ----" + server_response);
                        break;
                    }
                } catch (Exception e) {
                    timeoutMs += 15000;
                    e.printStackTrace();
                } finally {
                    // The outer finally closes the same references again. Each close has its own
                    // catch, so an error there does not stop the rest of the cleanup.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        try {
                            conn.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These values are written whether or not any attempt got a 200 reply, because they
            // sit in the outer finally block.
            try {
                prefs.putBoolean("AFTER_INS_SENT", true);
                prefs.putLong("INSTALL_TIME", Calendar.getInstance().getTimeInMillis());
                prefs.putString("VERSION_CODE_TRACK", String.valueOf(146));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats the device as rooted when a file named su exists in any of the folders listed in
     * binaryExists.
     */
    private static boolean isRooted() {
        return binaryExists("su");
    }

    // Checks the usual binary folders for a file with the given name.
    public static boolean binaryExists(String binaryName) {
        // Returns true at the first folder that holds the file. An empty name tests whether the
        // folders themselves exist.
        boolean result = false;
        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (String path : paths) {
            File f = new File(path + binaryName);
            boolean fileExists = f.exists();
            if (fileExists) {
                result = true;
                break;
            }
        }

        return result;
    }

    private String source;
    private String utmMedium;
    private String utmTerm;
    private String utmContent;
    private String campaign;
    private String publisher;
    private String ipAddress;

    /**
     * Removes one leading question mark, so ?a=1&b=2 becomes a=1&b=2. Null passes through as null.
     */
    private String stripQueryMark(String url) {
        String result = url;
        if (result == null) return null;
        if (result.startsWith("?")) {
            return result.substring(1);
        }
        return result;
    }

    private String encodedTerm = "";
    String encodedPayload;
    private String extraParams = "";

    /**
     * Builds the x-at value. The term is lowercased first. If it contains %253d it is decoded
     * once, turning %253d into %3d. If it already contains %3d it is kept as is. Otherwise it is
     * URL-encoded, so a=b becomes a%3Db. A null or empty term returns at once and leaves
     * encodedTerm and extraParams unchanged.
     */
    private void encodeTerms(String utmTerm) {
        try {
            if (TextUtils.isEmpty(utmTerm)) return;
            String ut = utmTerm.toLowerCase();
            if (ut.contains("%253d")) {
                ut = URLDecoder.decode(ut);
            } else if (!ut.contains("%3d")) {
                ut = URLEncoder.encode(ut);
            }
            encodedTerm = ut;
            // The term is split on "%253d" and each piece is appended after a '|'. Each call
            // appends again.
            String[] parseTerms = utmTerm.split("%253d");
            if (parseTerms != null) {
                for (int i = 0; i < parseTerms.length; i++) {
                    // The split uses the term as stored, not the lowercased copy. For example,
                    // a%253db adds |a|b to extraParams.
                    extraParams = extraParams + "|" + parseTerms[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the body of a GET request as one string without line breaks. Errors while connecting
     * or reading are caught and give an empty string, but an IOException while closing reaches the
     * caller.
     */
    private String fetchText(String myurl)
            throws IOException {
        String result = "";
        InputStream is = null;
        connection = null;
        try {
            URL url = new URL(myurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            is = connection.getInputStream();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();

            String line;
            while ((line = buffer.readLine()) != null) {
                response.append(line);
            }
            result = response.toString();
            buffer.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    private int retryCount = 0;

    /**
     * Needs context and ipAddress from onHandleIntent. Any exception is caught and ends the method
     * before anything is sent. For example, if one of the stored values read below is null, the
     * isEmpty checks throw.
     */
    public void trackReferrer(String referrer) {
        try {
            String Language = Locale.getDefault().getDisplayLanguage();
            PreferenceHelper helper = new PreferenceHelper(context);
            source = helper.getString("SOURCE");
            utmMedium = helper.getString("UTM_MEDIUM");
            utmTerm = helper.getString("UTM_TERM");
            utmContent = helper.getString("UTM_CONTENT ");
            campaign = helper.getString("CAMP");
            publisher = helper.getString("PUB");
            String allParams = helper.getString("ALL_PARAM");
            encodeTerms(utmTerm);
            // adding rooted info to install params.
            int rootStatus = toInt(isRooted());
            @SuppressLint("HardwareIds") String uid = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String sdkVersion = "" + "5.76";
            String androidVersion = "ANDROID_v" + Build.VERSION.RELEASE;
            String deviceInfo = Build.BRAND + " " + Build.MODEL;

            Log.i("" + TAG, "extra_param = " + allParams);

            TrackingParams params = new TrackingParams();
            params.setDeviceName(deviceInfo);
            params.setOs(androidVersion);
            params.setVersion(sdkVersion);
            params.setLanguage(Language);

            // Empty stored values are skipped, which leaves those fields of params at whatever
            // TrackingParams holds by default.
            if (!source.isEmpty())
                params.setSource(source);
            if (!campaign.isEmpty())
                params.setCampaign(campaign);
            if (!utmMedium.isEmpty())
                params.setPixel(utmMedium);
            if (!utmContent.isEmpty())
                params.setUtmContent(utmContent);
            if (!publisher.isEmpty())
                params.setPubId(publisher);

            params.setAppIp(ipAddress);

            params.setIsRooted(String.valueOf(rootStatus));
            params.setUid(uid);

            params.setTerm(encodedTerm);
            params.setReferUrl(referrer);
            // The referrer fills both referUrl and lpid.
            params.setLpid(referrer);

            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("utm_source", params.getSource())
                    .appendQueryParameter("lpid", params.getLpid())
                    .appendQueryParameter("utm_pubid", params.getPubId())
                    .appendQueryParameter("x-context", params.getUtmContent())
                    .appendQueryParameter("pxl", params.getPixel())
                    .appendQueryParameter("utm_campaign", params.getCampaign())
                    .appendQueryParameter("referUrl", params.getReferUrl())
                    .appendQueryParameter("x-uid", params.getUid())
                    .appendQueryParameter("x-at", params.getTerm())
                    .appendQueryParameter("os", params.getOs())
                    .appendQueryParameter("x-dvname", params.getDeviceName())
                    .appendQueryParameter("LANG", params.getLanguage())
                    .appendQueryParameter("x-version", params.getVersion())
                    .appendQueryParameter("x-appip", "" + params.getAppIp())
                    .appendQueryParameter("isrooted", "" + params.getIsRooted());

            Uri paramUri = builder.build();

            // Flattens each parameter into a key=value| pair, in the order of the returned set,
            // then appends extraParams. The same values are therefore sent twice: once as separate
            // parameters and once inside x-var1.
            Set<String> queryParamNames = paramUri.getQueryParameterNames();
            StringBuffer var = new StringBuffer();
            for (String key : queryParamNames) {
                var.append(key + "=" + paramUri.getQueryParameter(key) + "|");
            }
            var.append(extraParams);

            Uri b2 = Uri.parse(paramUri.toString());
            Uri.Builder b1 = b2.buildUpon();
            b1.appendQueryParameter("x-var1", var.toString());

            builder = b1;
            paramUri = builder.build();
            String requestUrl = paramUri.toString();
            // The builder had no scheme or path, so the built string begins with the query mark,
            // which is stripped here.
            requestUrl = stripQueryMark(requestUrl);

            // Base64.DEFAULT inserts line breaks into long output. They stay in encodedPayload and
            // are percent-encoded when appendQueryParameter adds it to the request.
            byte[] encoded = UrlCipher.encrypt(requestUrl.getBytes());

            encodedPayload = Base64.encodeToString(encoded, Base64.DEFAULT);

            // This string is only logged. sendTrackingRequest builds its own URL from trackUrl and
            // encodedPayload.
            String EncryptedURL = trackUrl + "?t=" + encodedPayload;

            Log.i(TAG, "EncryptedURL----" + EncryptedURL);
            sendTrackingRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IntentService needs a no-argument constructor, and the name is used for its worker thread.
     */
    public InstallTracker() {
        super("InstallTracker");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        try {
            trackUrl = (workIntent != null) ? workIntent.getStringExtra("track_url") : "";
            context = getBaseContext();
            prefs = new PreferenceHelper(context);
            // When there is no network, the address lookup is skipped and ipAddress is not set.
            if (AppUtils.isNetworkAvailable(this)) {
                ipAddress = fetchText(("http://ins.tracker.example/getip"));
                if (ipAddress == null)
                    ipAddress = "";
                prefs.putString("IP_TRACK", ipAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the lookup above threw, so the report then carries whatever ipAddress
        // holds.
        if (AppUtils.isNetworkAvailable(this)) {
            // The empty-string concatenation turns a null stored referrer into the text null
            // before it is passed on.
            String referrer = prefs.getString("REFER_URL");
            trackReferrer("" + referrer);
        }
    }
}
