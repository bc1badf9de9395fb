/*
 * Reads the ChatEndTimeout config node once and stores its value in two shared intervals. When the
 * node holds a value, onDataChange copies it into both Constants.reconnectIntervalSeconds and
 * Constants.heartbeatIntervalSeconds. Both callbacks then unregister whatever listener the helper
 * keeps in chatEndTimeoutListener, so a value or an error ends the listening.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatEndTimeoutListener implements ValueEventListener {
    private final ConfigFilesUpdateHelper helper;

    ChatEndTimeoutListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            // The cast needs a whole number in the database: Firebase returns whole numbers as
            // Long, but a decimal comes back as a Double and this cast throws ClassCastException.
            Constants.reconnectIntervalSeconds = (long) snapshot.getValue();
            Constants.heartbeatIntervalSeconds = (long) snapshot.getValue();
        }

        if (helper.chatEndTimeoutListener != null) {
            AppController.getInstance().configReference.child("ChatEndTimeout").removeEventListener(helper.chatEndTimeoutListener);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");

        if (helper.chatEndTimeoutListener != null) {
            AppController.getInstance().configReference.child("ChatEndTimeout").removeEventListener(helper.chatEndTimeoutListener);
        }
    }
}
