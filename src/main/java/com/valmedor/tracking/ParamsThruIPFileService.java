package com.valmedor.tracking;

import android.app.IntentService;
import android.content.Intent;

import com.valmedor.util.ConstantKt;

/**
 * IntentService whose handler does work only for a non-null intent; a null intent returns at once.
 */
public class ParamsThruIPFileService extends IntentService {

    public ParamsThruIPFileService() {
        super("ParamsThruIPFileService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            ConstantKt.isNetworkAvailable(null);
            throw null;
        }

    }
}
