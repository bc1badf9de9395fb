/*
 * Stores the cv config node's Long in LiveSessionConstants.CONFIG_VIEWER_COUNT on its first
 * callback. It then detaches the listener held in helper.offerVersionListener from that child, so
 * it acts as a one-time read.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.agora.helper.LiveSessionConstants;

class ViewerCountValueListener implements ValueEventListener {

    public final ConfigFilesUpdateHelper helper;

    public ViewerCountValueListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                // A non-Long value throws ClassCastException uncaught, and the detach below is
                // skipped.
                LiveSessionConstants.CONFIG_VIEWER_COUNT = (Long) snapshot.getValue();
            }
        }
        // If the field is null, nothing is removed, so later changes to cv keep arriving.
        if (helper.offerVersionListener != null) {
            AppController.getInstance().configReference.child("cv").removeEventListener(helper.offerVersionListener);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Cancellation logs the error, then detaches the same way as a data callback.
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        if (helper.offerVersionListener != null) {
            AppController.getInstance().configReference.child("cv").removeEventListener(helper.offerVersionListener);
        }
    }
}
