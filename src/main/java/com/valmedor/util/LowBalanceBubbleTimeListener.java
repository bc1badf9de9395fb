/*
 * Mirrors a realtime database number into the static Constants.lastLiveTime and logs the new
 * value. The value is held in memory only, and cancellations are logged through UiHelpers.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class LowBalanceBubbleTimeListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // A non-integer value fails the Long cast, which leaves lastLiveTime unchanged,
                // and the catch prints the trace.
                Constants.lastLiveTime = (Long) dataSnapshot.getValue();

                AppController.getInstance().logger
                        .writeLog("ConfigFilesUpdateHelper", "getLowBalanceBubbleTimeListener key value is: " + Constants.lastLiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
