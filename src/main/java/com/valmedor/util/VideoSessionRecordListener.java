/*
 * Copies a realtime database boolean into the static Constants.isFirstLaunch and logs it under
 * ENABLE_VIDEO_SESSION_RECORD; absent or null data changes nothing.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class VideoSessionRecordListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // A non-Boolean value fails this cast, leaving isFirstLaunch unchanged while the
                // catch prints the trace. The field lives in memory only, so it is set again each
                // time the listener fires.
                Constants.isFirstLaunch = (Boolean) dataSnapshot.getValue();
                AppController.getInstance().logger.writeLog("ENABLE_VIDEO_SESSION_RECORD",
                        String.valueOf(Constants.isFirstLaunch));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
