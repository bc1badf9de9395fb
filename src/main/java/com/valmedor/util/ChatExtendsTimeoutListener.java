/*
 * Copies the ChatExtendsTimeout config node into Constants.pollIntervalSeconds and then stops
 * listening. ConfigFilesUpdateHelper.listenForChatExtendsTimeout puts this listener into the
 * helper's chatExtendsTimeoutListener field before registering it. Both callbacks remove the
 * listener held there, so only the first value or error is handled.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatExtendsTimeoutListener implements ValueEventListener {
    private final ConfigFilesUpdateHelper helper;

    ChatExtendsTimeoutListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            // A whole number arrives as a Long. A decimal would arrive as a Double and make this
            // cast throw.
            Constants.pollIntervalSeconds = (long) snapshot.getValue();
        }

        if (helper.chatExtendsTimeoutListener != null) {
            AppController.getInstance().configReference.child("ChatExtendsTimeout").removeEventListener(helper.chatExtendsTimeoutListener);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");

        if (helper.chatExtendsTimeoutListener != null) {
            AppController.getInstance().configReference.child("ChatExtendsTimeout").removeEventListener(helper.chatExtendsTimeoutListener);
        }
    }
}
