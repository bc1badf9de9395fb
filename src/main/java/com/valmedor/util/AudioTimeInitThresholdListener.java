/*
 * Stores a realtime database number in shared preferences under AUDIO_INIT_THRESHOLD whenever the
 * node changes, and logs the value; cancellations are logged through UiHelpers.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class AudioTimeInitThresholdListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public AudioTimeInitThresholdListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // Absent or null data leaves the stored threshold as it was.
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // A fractional or text value fails the Long cast; the catch prints the trace and
                // skips both the save and the log.
                long timeInterval = ((Long) dataSnapshot.getValue()).longValue();
                this.helper.sharedPrefUtil.saveGenericLong(timeInterval, "AUDIO_INIT_THRESHOLD");
                AppController.getInstance().logger.writeLog("getAudioTimeInitThreshold", String.valueOf(timeInterval));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
