package com.valmedor.tracking;

import android.app.IntentService;
import android.content.Intent;

import com.valmedor.AppController;
import com.valmedor.util.ConstantKt;

/**
 * IntentService whose handler does work only for a non-null intent; a null intent returns at once. MainActivity starts
 * it when opened with readipfile (the push for a logged-out user): the campaign params are read from the per-IP file.
 */
public class ParamsThruIPFileService extends IntentService {

    public ParamsThruIPFileService() {
        super("ParamsThruIPFileService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Offline, the per-IP file cannot be read, so nothing is done.
            if (ConstantKt.isNetworkAvailable(this)) {
                AppController.getInstance().referInfoTracker.paramsThruIpFile();
            }
        }

    }
}
