/*
 * Copies a boolean into Constants.isGuestMode and persists it in tinyDb under
 * show_ask_guru_module. When the value is true, it also makes a single read of "asqwt" through
 * PriveRaAnswerMinutesListener. A missing node changes nothing, and cancellation only logs.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

 class PriveRaModuleListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

     PriveRaModuleListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            Constants.isGuestMode = (boolean) snapshot.getValue();
            // The flag is persisted whether it is true or false, so the stored copy always matches
            // the last value received.
            owner.tinyDb.putBoolean("show_ask_guru_module", Constants.isGuestMode);
            // Each true value issues another single read of "asqwt"; a false value leaves
            // Constants.minCallDurationSeconds at whatever was last read.
            if (Constants.isGuestMode) {
                PriveRaAnswerMinutesListener priveRaAnswerMinutesListener = new PriveRaAnswerMinutesListener();
                AppController.getInstance().configReference.child("asqwt").addListenerForSingleValueEvent(priveRaAnswerMinutesListener);
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showPriveRaAnswerInMinutes event listener");
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
