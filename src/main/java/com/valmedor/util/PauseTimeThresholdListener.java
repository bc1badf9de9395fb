/*
 * Writes the PAUSE_TIME_THRESHOLD preference from the node on each data change and logs the value
 * on success. It stores 60 instead whenever the node is missing or its value is not a Long.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class PauseTimeThresholdListener implements ValueEventListener {

    public final ConfigFilesUpdateHelper helper;

    public PauseTimeThresholdListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                try {
                    long pauseTimeThreshold = (Long) snapshot.getValue();
                    helper.sharedPrefUtil.putLong(pauseTimeThreshold, "PAUSE_TIME_THRESHOLD");
                    AppController.getInstance().logger.writeLog("getPauseTimeThreshold", String.valueOf(pauseTimeThreshold));
                } catch (Exception e) {
                    // A cast failure, e.g. a Double 1.5, ends here: the log above is skipped and
                    // 60 is stored.
                    e.printStackTrace();
                    helper.sharedPrefUtil.putLong(60L, "PAUSE_TIME_THRESHOLD");
                }
            }
        } else {
            // A missing node gets the same 60 fallback.
            helper.sharedPrefUtil.putLong(60L, "PAUSE_TIME_THRESHOLD");
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Cancellation only logs; the preference keeps what it held.
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
