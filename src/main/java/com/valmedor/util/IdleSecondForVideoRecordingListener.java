/*
 * Puts a realtime database number into the static Constants.sessionTimeoutSeconds and logs it
 * under the tag IDLE_SECOND_FOR_VIDEO_RECORDING; nothing is persisted across restarts.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class IdleSecondForVideoRecordingListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // The cast is to a boxed Long; a Double or String value throws, the catch prints
                // it, and the field keeps its earlier value.
                Constants.sessionTimeoutSeconds = (Long) dataSnapshot.getValue();
                AppController.getInstance().logger.writeLog("IDLE_SECOND_FOR_VIDEO_RECORDING",
                        String.valueOf(Constants.sessionTimeoutSeconds));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
