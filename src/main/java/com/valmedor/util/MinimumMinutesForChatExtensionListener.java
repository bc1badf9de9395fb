/*
 * Loads a realtime database number into the static Constants.graceSeconds, raises zero to one, and
 * logs the result.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class MinimumMinutesForChatExtensionListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // A non-Long value throws here, and the catch skips the assignment.
                long minsNeeded = ((Long) dataSnapshot.getValue()).longValue();
                // The raw value is assigned first and corrected below, so 0 becomes 1 while 3
                // stays 3; negative values pass through unchanged.
                Constants.graceSeconds = minsNeeded;

                if (minsNeeded == 0) {
                    Constants.graceSeconds = 1L;
                }

                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper",
                        "getMinimumMinutesForChatExtensionListener key value is: " + Constants.graceSeconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
