// Stand-in for Firebase Remote Config (not served by the registries here): no server, so the values are the defaults
// set from the XML resource (<defaultsMap><entry><key/><value/></entry>...), read through FirebaseApp's context.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored: with nothing fetched, the fetch interval has no effect.
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Map<String, String> read = new HashMap<>();
            try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
                String tag = null, key = null, value = null;
                for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                    if (event == XmlPullParser.START_TAG) tag = xml.getName();
                    else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText().trim();
                    else if (event == XmlPullParser.TEXT && "value".equals(tag)) value = xml.getText();
                    else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(xml.getName()) && key != null) read.put(key, value == null ? "" : value);
                        if ("entry".equals(xml.getName())) key = value = null;
                        tag = null;
                    }
                }
            }
            synchronized (this) {
                defaults.clear();
                defaults.putAll(read);
            }
        } catch (Exception e) {
            Log.w(TAG, "defaults resource " + resourceId + " not read", e);
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched; false means no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        // The Remote Config SDK also reads "t" as true, but here "t" gives false, as does any text
        // outside this list.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }
}
