/*
 * Reacts to a database value by casting it to long into a local when it exists. It keeps no state,
 * and the cast throws if the stored value is not a Long. Cancellation is logged through UiHelpers
 * under the ConfigFilesUpdateHelper tag.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ReferralAmountListener implements ValueEventListener {

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            long referralAmount = (long) snapshot.getValue();
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
