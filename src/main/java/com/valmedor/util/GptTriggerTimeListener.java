/*
 * Saves a realtime database number under the GPT_TRIGGER_TIME shared preference and logs it each
 * time the node reports a value; database cancellations are only logged.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class GptTriggerTimeListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public GptTriggerTimeListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // Missing or null data skips the write, so the earlier preference value remains in effect.
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // A non-Long value throws ClassCastException here, which is caught below, so the
                // preference is not touched and nothing is logged.
                long gptTriggerTime = ((Long) dataSnapshot.getValue()).longValue();
                this.helper.sharedPrefUtil.saveGenericLong(gptTriggerTime, "GPT_TRIGGER_TIME");
                AppController.getInstance().logger.writeLog("getGptTriggerTimeListener",
                        String.valueOf(gptTriggerTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
