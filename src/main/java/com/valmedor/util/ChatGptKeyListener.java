/*
 * Copies a realtime database value, converted to a string, into the static
 * Constants.currentCallStatus, and logs only that a value arrived, not the value itself.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatGptKeyListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // toString() accepts any value type, so unlike the numeric listeners no cast can
                // fail here; the static field is overwritten on every change that carries a value.
                Constants.currentCallStatus = dataSnapshot.getValue().toString();

                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper",
                        "getChatGPTKeyListener key value received");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
