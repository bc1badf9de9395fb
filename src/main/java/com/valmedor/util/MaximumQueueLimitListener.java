/*
 * Updates the static Constants.maxDealsShown from a realtime database number and ignores zero;
 * unlike the similar listeners, it logs nothing on success.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class MaximumQueueLimitListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            long maxCtas = ((Long) dataSnapshot.getValue()).longValue();

            // Zero keeps the current limit: 5 sets it to 5, and a later 0 leaves it at 5. A value
            // outside int range makes parseInt throw NumberFormatException, and no catch surrounds
            // this call.
            if (Integer.parseInt(String.valueOf(maxCtas)) != 0) {
                Constants.maxDealsShown = maxCtas;
            }
        }
    }
}
