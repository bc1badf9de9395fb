package com.valmedor.services;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valmedor.AppController;

/**
 * Refreshes Firebase Remote Config on demand (silent push "UpdateRemoteConfig" and the cfg/rc
 * version listener): fetches and activates at once; screens read the values from
 * FirebaseRemoteConfig afterwards.
 */
public class FetchRemoteConfig {

    private static final String TAG = "FetchRemoteConfig";

    public FetchRemoteConfig(Context context) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            boolean activated = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
            AppController.getInstance().logger.writeLog(TAG, "remote config fetched, activated: " + activated);
        });
    }
}
