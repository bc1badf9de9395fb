/*
 * Downloads the expert listing rules JSON from the CDN on a background thread and installs it as
 * AppController's expertListGroups. doInBackground selects the US or default file by the stored
 * currency id and returns the parsed JSON, or null after falling back to Utils.loadExpertListing
 * when offline or when the read fails. onPostExecute runs on the main thread: it deserializes the
 * result, calls parseAllRanges, and saves the version, a timestamp and the raw JSON, or falls back
 * again on null. The static hostActivity must be set before execute().
 */
package com.valmedor.services;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppController;
import com.valmedor.model.ExpertListGroups;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class FetchExpertListingRules extends AsyncTask<Void, Void, JSONObject> {

/**
 * Static and never assigned here; every network check, preference read and fallback uses it, so it
 * must be set before the task runs.
 */
public static Activity hostActivity;

@Override
public final JSONObject doInBackground(Void... params) {
        // Returning null here also reaches onPostExecute, which calls Utils.loadExpertListing
        // again for the null result.
        if (!ConstantKt.isNetworkAvailable(hostActivity)) {
        Utils.loadExpertListing(hostActivity);

        return null;
        }
        BufferedReader reader = null;
        URL u = null;
        try {
        // Currency id 2 selects the US listing file; every other value, including a missing one,
        // uses the default file.
        if (AppPref.getIntPref(hostActivity, "CURRENCY_ID") == 2) {
        u = new URL(AppPref.getCdnBaseUrl(hostActivity).concat("/list_filter/live/expert_listing_us.json"));

        } else {
        u = new URL(AppPref.getCdnBaseUrl(hostActivity).concat("/list_filter/live/expert_listing.json"));

        }

            AppController.getInstance().getLogger().writeLog("FetchExpertListingRules", "fetchingExpertListingRules from: " + u);

        // The connection is opened through BackendHostInterceptor rather than directly from the
        // URL.
        URLConnection c = com.valmedor.di.BackendHostInterceptor.openConnection(u);
        reader = new BufferedReader(new InputStreamReader(c.getInputStream()));
        StringBuilder buf = new StringBuilder();
        String line;
        // Lines are joined without separators, which keeps the JSON valid because line breaks are
        // only whitespace between tokens.
        while ((line = reader.readLine()) != null) {
        buf.append(line);
        }
        // Parse errors are thrown here and handled by the catch below like network errors.
        return new JSONObject(buf.toString());
        } catch (Exception e) {
        // After this fallback the method returns null, so onPostExecute takes its null branch as
        // well.
        Utils.loadExpertListing(hostActivity);

        } finally {
        if (reader != null) {
        try {
        reader.close();
        } catch (IOException e) {
        e.printStackTrace();
        }
        }
        }
        return null;
        }

@Override
public final void onPostExecute(JSONObject jsonResult) {
        if (jsonResult != null) {
        // The org.json result is converted to Gson's tree by re-parsing its text, because the
        // deserialization below works on Gson types.
        JsonObject jsonObject = JsonParser.parseString(jsonResult.toString()).getAsJsonObject();
        Gson gson = new Gson();
        Type type_list_group = new TypeToken<ExpertListGroups>() {
        }.getType();
        // This replaces the shared expertListGroups instance as a whole, and parseAllRanges must
        // run on it before its ranges are used.
        AppController.getInstance().expertListGroups = gson.fromJson(gson.toJson(jsonObject), type_list_group);
        AppController.getInstance().expertListGroups.parseAllRanges();

        // The version, the fetch time and the raw JSON are saved together, so later reads see a
        // matching set.
        new SharedPrefUtil(hostActivity).saveGenericInt(AppController.getInstance().expertListGroups.ver, "expert_filter_list_file_version");
        new SharedPrefUtil(hostActivity).saveGenericLong(System.currentTimeMillis(), "expert_listing_rules_timestamp");
        new SharedPrefUtil(hostActivity).saveGenericString("expert_rules_saved_json_data", gson.toJson(jsonObject));


            AppController.getInstance().getLogger().writeLog("FetchExpertListingRules", "onPostExecute: " + gson.toJson(AppController.getInstance().expertListGroups));
        } else {
        // Null means either no network or a failed fetch; both end in the locally stored listing.
        Utils.loadExpertListing(hostActivity);
        }

        }
        }
