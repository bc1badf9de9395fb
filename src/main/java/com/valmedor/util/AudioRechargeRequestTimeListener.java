/*
 * Receives a realtime database value and, when it is present, stores it as a long in shared
 * preferences under AUDIO_RECHARGE_REQUEST_TIME and logs it; a cancelled read is only logged
 * through UiHelpers.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class AudioRechargeRequestTimeListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public AudioRechargeRequestTimeListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // A missing node or null value leaves the previously saved preference untouched.
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // Whole numbers arrive from the database as Long; any other type fails this cast
                // and is handled by the catch, so nothing is saved or logged.
                long requestTime = ((Long) dataSnapshot.getValue()).longValue();
                this.helper.sharedPrefUtil.saveGenericLong(requestTime, "AUDIO_RECHARGE_REQUEST_TIME");
                AppController.getInstance().logger.writeLog("getAudioRechargeRequestTimeListener",
                        String.valueOf(requestTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
