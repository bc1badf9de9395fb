/*
 * Keeps Constants.isNotificationShown in step with a boolean database value. Each callback that
 * carries a value casts and stores it, and a missing node leaves the last value. Cancellation only
 * logs under the ConfigFilesUpdateHelper tag.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class OpenStoreWithReviewListener implements ValueEventListener {

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            Constants.isNotificationShown = (boolean) snapshot.getValue();
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
