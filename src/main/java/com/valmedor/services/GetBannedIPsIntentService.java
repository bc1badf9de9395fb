/*
 * Downloads a remote text list of banned IPs in the background, stores it as JSON in shared
 * preferences and recomputes the global chat flag. onHandleIntent saves a download timestamp
 * first, then calls fetchBannedIps. Only when that call returns does it overwrite "data_banned_ip"
 * and call isIpBanned, whose result goes into the static Constants.isChatOpen read elsewhere. On
 * IOException the stored list and flag stay as they were, but the timestamp has already moved.
 */
package com.valmedor.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.Constants;
import com.valmedor.util.UtilsKotlin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class GetBannedIPsIntentService extends IntentService {

    /**
     * Replaced with a new instance on every handled intent, so nothing carries over between
     * intents.
     */
    public SharedPrefUtil sharedPrefUtil;
    public GetBannedIPsIntentService() {
        super("GetBannedIPsIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {

        sharedPrefUtil = new SharedPrefUtil(null);
        AppController.getInstance().logger.writeLog(GetBannedIPsIntentService.class.getSimpleName(),"isIPBanned: Service started for download banned IPs file");
        ArrayList<String> bannedIps;
        // Saved before the try, so it marks each attempt, including attempts whose download fails.
        sharedPrefUtil.saveGenericLong(System.currentTimeMillis(), "BANNED_IP_FILE_DOWNLOAD_TIMESTAMP");
        try {
            // Connect and read failures are logged inside fetchBannedIps and rethrown, so only a
            // fully read list replaces the stored one.
            bannedIps = fetchBannedIps();
            sharedPrefUtil.saveGenericString("data_banned_ip", new Gson().toJson(bannedIps));
            // Runs only after the new list is saved, and its result replaces the shared static
            // flag.
            Constants.isChatOpen = UtilsKotlin.Companion.isIpBanned(this);
            AppController.getInstance().logger.writeLog(GetBannedIPsIntentService.class.getSimpleName(), "isIPBanned: " + Constants.isChatOpen);
        } catch (IOException e) {
            // Nothing is rethrown; the intent finishes with the earlier stored data untouched.
            e.printStackTrace();
        }

    }

    /**
     * Returns one entry per line of the remote text file, unchanged, blank lines included. Errors
     * while connecting or reading are logged and thrown as IOException, as is a failure while
     * closing.
     */
    public static ArrayList fetchBannedIps() throws IOException {
        ArrayList<String> bannedIps = new ArrayList<>();

        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;

        // Any Exception, runtime ones such as a bad cast or URL included, is turned into
        // IOException, so callers handle one checked type.
        try {
            urlConnection = (HttpURLConnection) new URL("https://live.cardreading.example/Banned/Banned.txt").openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            // No charset is given, so bytes are decoded with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                bannedIps.add(line);
            }
            reader.close();
        } catch (Exception e) {
            AppController.getInstance().logger.writeLog("", e.toString());
            throw new IOException(e);
        } finally {
            // Runs on success and failure alike, so the connection is disconnected even when
            // reading throws.
            if (inputStream != null)
                inputStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return bannedIps;
    }

}
