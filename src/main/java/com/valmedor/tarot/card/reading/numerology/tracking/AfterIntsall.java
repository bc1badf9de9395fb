/*
 * Reads the Play install referrer when tracking is allowed, turns its UTM parameters into stored
 * preference values, and on the first successful read starts InstallTracker. onHandleIntent starts
 * trackInstallReferrer, which connects asynchronously, passes the referrer to handleReferrer, then
 * ends the connection. handleReferrer cuts the referrer down to its UTM part, parses it as a URI
 * query, and stores the values. If an install_sid is present, it reports the source through
 * reportTrackingSource. handleReferrer reads the context field, so trackInstallReferrer must set
 * that field before handleReferrer runs.
 */
package com.valmedor.tarot.card.reading.numerology.tracking;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.valmedor.tarot.card.reading.numerology.model.TrackingSource;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;

import java.net.URLDecoder;
import java.util.Set;

public class AfterIntsall extends IntentService {


    private static final String logTag = "AfterIntsall";
    /**
     * Set in trackInstallReferrer and read by handleReferrer to build its PreferenceHelper; until
     * then it is null.
     */
    private Context context;


    static String getLogTag() {
        return logTag;
    }

    public AfterIntsall() {
        // Name given to the IntentService worker thread.
        super("AfterInstall");
    }

    private void trackInstallReferrer(final Context context) {
        this.context = context;

        final InstallReferrerClient mReferrerClient = InstallReferrerClient.newBuilder(context).build();

        // The result arrives later through this listener, not as a return value.
        mReferrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {

                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails response = mReferrerClient.getInstallReferrer();
                        String utmReferrerUrl = response.getInstallReferrer();

                        Log.i(getLogTag(), "ConnectionRefferer" + utmReferrerUrl);

                        // isEmpty also covers null, so handleReferrer and REFER_URL always get a
                        // non-null string.
                        if (TextUtils.isEmpty(utmReferrerUrl))
                            utmReferrerUrl = "";
                        // Runs on every OK connection, before the once-only check, so the UTM
                        // preferences are rewritten each time.
                        handleReferrer(utmReferrerUrl);



                        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                        // Set true below right after the first report, so later runs skip starting
                        // InstallTracker.
                        boolean test = preferenceHelper.getBoolean("TRK_DONE");
                        // Install is only reported once
                        if (!test) {
                            Log.i(getLogTag(), "???????" + "1111");
                            preferenceHelper.putString("REFER_URL", utmReferrerUrl + "");
                            preferenceHelper.putBoolean("TRK_DONE", true);
                            Intent intent = new Intent(context, InstallTracker.class);
                            intent.putExtra("track_url", "http://ins.installtracker.example/install/tarro/");
                            context.startService(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Outside the OK branch, so the connection is closed for every response code.
                mReferrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }


    /**
     * Rebuilds the query without key; each kept name gets only its first value, so a=1&a=2&b=3
     * with key b gives a=1.
     */
    public Uri removeQueryParameter(Uri uri, String key) {
        final Set<String> params = uri.getQueryParameterNames();
        final Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String param : params) {
            if (!param.equals(key)) {
                newUri.appendQueryParameter(param, uri.getQueryParameter(param));
            }
        }
        return newUri.build();
    }


    /**
     * Strips source, campaign and medium; for utm_source=x&utm_term=y&foo=z it returns
     * utm_term=y&foo=z, and "" when no query remains or on error.
     */
    public String extractUtmParams(Uri uri) {

        String[] utmParams = {"utm_source", "utm_campaign", "utm_medium"};


        try {
            for (int i = 0; i < utmParams.length; i++) {
                uri = removeQueryParameter(uri, utmParams[i]);
            }

            if (uri != null) {
                Log.i("OUTPUT_PARAMS", uri.getQuery() + " ");
                return uri.getQuery() == null ? "" : uri.getQuery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }


    /**
     * Reads the sid stored under the key with a trailing space; a value that is not a number makes
     * parseInt throw, which handleReferrer's catch absorbs.
     */
    public void reportTrackingSource(Context context) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        TrackingSource mTracking = TrackingSource.fromValue(Integer.parseInt(preferenceHelper.getString("UTM_SID ")));
        Log.i(logTag, "Tracking Enum get > " + mTracking.getValue());
        AppUtils.trackInstallSource(mTracking.getValue(), PreferenceHelper.getInstance(context).getString("ALL_PARAM"));
    }

    public void handleReferrer(String referrer) {

        try {
            // String concatenation turns a null argument into the text null, so the calls below do
            // not throw.
            referrer += "";
            Log.i("0 " + logTag, "referrer > " + referrer);


            // %2526 is an ampersand encoded twice; this decode leaves %26, and the decode after
            // the URL is built yields the plain separator.
            if (referrer.contains("%2526")) {
                referrer = URLDecoder.decode(referrer, "UTF-8");

            }

            Log.i("1 " + logTag, "decodedParams > " + referrer);
            // Drops anything before the first utm_source, so gclid=1&utm_source=a becomes
            // utm_source=a; with no utm_source every value below ends up empty.
            if (!referrer.startsWith("utm_source")) {
                int utmIndex = referrer.indexOf("utm_source");
                if (utmIndex != -1) {
                    referrer = referrer.substring(utmIndex);
                } else {
                    referrer = "";
                }

            }
            Log.i("2 " + logTag, " postfix > " + referrer);
            String utmUrl = "http://www.referrer.example/post.html?" + referrer;
            // Decoding before parsing lets encoded separators split the query into separate
            // parameters.
            utmUrl = URLDecoder.decode(utmUrl, "UTF-8");
            Uri uri = Uri.parse(utmUrl);


            PreferenceHelper preferenceHelper = new PreferenceHelper(context);

            // Missing parameters become empty strings so the stored values are never null.
            String utm_source = uri.getQueryParameter("utm_source") == null ? "" : uri.getQueryParameter("utm_source");
            String utm_medium = uri.getQueryParameter("utm_medium") == null ? "" : uri.getQueryParameter("utm_medium");
            String utm_term = uri.getQueryParameter("utm_term") == null ? "" : uri.getQueryParameter("utm_term");
            String utm_content = uri.getQueryParameter("utm_content") == null ? "" : uri.getQueryParameter("utm_content");
            String utm_campaign = uri.getQueryParameter("utm_campaign") == null ? "" : uri.getQueryParameter("utm_campaign");
            String utm_Install_sid = uri.getQueryParameter("install_sid") == null ? "" : uri.getQueryParameter("install_sid");


            String extraParams = extractUtmParams(uri);


            // Only a medium ending in _runt, in any case, is kept: cpc_RUNT stays, cpc becomes
            // DEFAULT_MEDIUM.
            if (TextUtils.isEmpty(utm_medium) || !utm_medium.toLowerCase().endsWith("_runt"))
                utm_medium = TrackingSource.DEFAULT_MEDIUM;
            // The literal text null, in any case, is treated like a missing term.
            if (TextUtils.isEmpty(utm_term) || utm_term.equalsIgnoreCase("null"))
                utm_term = "";
            Log.i("5 " + logTag, "utm_source > " + utm_source);
            Log.i("5 " + logTag, "utm_medium > " + utm_medium);

            preferenceHelper.putString("CAMP", utm_campaign + "");
            preferenceHelper.putString("SOURCE", utm_source + "");
            // PUB receives the same campaign value as CAMP.
            preferenceHelper.putString("PUB", utm_campaign + "");
            preferenceHelper.putString("UTM_MEDIUM", utm_medium + "");
            preferenceHelper.putString("UTM_CONTENT ", utm_content + "");
            preferenceHelper.putString("UTM_TERM", utm_term + "");
            preferenceHelper.putString("EXTRA_PARAM", extraParams + "");
            preferenceHelper.putString("ALL_PARAM", uri.getQuery() + "");

            //store from deep link
            preferenceHelper.putString("UTM_SID ", utm_Install_sid + "");


            // Runs only after UTM_SID and ALL_PARAM are stored, because reportTrackingSource reads
            // both back from preferences.
            if (!utm_Install_sid.isEmpty()) {
                Log.i(logTag, "utm_Install SID > " + utm_Install_sid);
                preferenceHelper.putBoolean("IS_COME_FROM_DEEP ", true);
                reportTrackingSource(context);
            }

        } catch (Exception e) {
            try{
                e.printStackTrace();
            }catch (Exception oe){
                oe.printStackTrace();
            }
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // When tracking is not allowed, nothing is read or stored.
        if (AppUtils.isTrackingAllowed(this)) {

            try {
                // Only logs the intent's referrer extra; the stored values come from
                // InstallReferrerClient.
                Log.i(logTag, "onHandleIntent > " + intent.getStringExtra("referrer"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            trackInstallReferrer(this);
        }


    }

}
