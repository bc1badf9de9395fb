/*
 * Reads the ChatExtendsRcrgFailedCount child of configReference once. The first data or
 * cancellation callback handles the value or the error, then detaches the listener held in the
 * helper's chatExtendsRcrgFailedCountListener field from that same child.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatExtendsRcrgFailedCountListener implements ValueEventListener {

    public final ConfigFilesUpdateHelper helper;

    public ChatExtendsRcrgFailedCountListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                // Both fields get the same remote number, e.g. 5 makes the count and the max count
                // 5. A non-Long value throws here uncaught, so the detach below does not run.
                Constants.chatExtendRechargeFailedCount = (Long) snapshot.getValue();
                Constants.chatExtendRechargeFailedMaxCount = (Long) snapshot.getValue();
            }
        }
        // Runs whether or not data existed, so a missing node leaves both fields as they were
        // before the listener is removed.
        if (helper.chatExtendsRcrgFailedCountListener != null) {
            AppController.getInstance().configReference.child("ChatExtendsRcrgFailedCount").removeEventListener(helper.chatExtendsRcrgFailedCountListener);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Cancellation logs the error, then detaches the same way as a data callback.
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        if (helper.chatExtendsRcrgFailedCountListener != null) {
            AppController.getInstance().configReference.child("ChatExtendsRcrgFailedCount").removeEventListener(helper.chatExtendsRcrgFailedCountListener);
        }
    }
}
