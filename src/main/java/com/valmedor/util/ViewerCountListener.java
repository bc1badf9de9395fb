/*
 * Handles one viewer-count config read tied to a requestId. With data, it stores the count in
 * LiveSessionConstants.CONFIG_VIEWER_COUNT and refreshes the current join-channel screen. Without
 * data, it attaches a ViewerCountValueListener to the cv child of configReference. In every case,
 * including cancellation, it ends by passing its requestId to helper.removeViewerCountListener.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.agora.helper.LiveSessionConstants;
import com.valmedor.zegocloud.JoinChannelActivity;
import com.valmedor.zegocloud.JoinChannelSlidingActivity;

class ViewerCountListener implements ValueEventListener {

    public final ConfigFilesUpdateHelper helper;
    public final int requestId;

    public ViewerCountListener(ConfigFilesUpdateHelper helper, int requestId) {
        this.helper = helper;
        // Identifies this instance to helper.removeViewerCountListener in both callbacks.
        this.requestId = requestId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                // A non-Long value throws ClassCastException here, uncaught, so neither the screen
                // refresh nor the removal at the end is reached.
                LiveSessionConstants.CONFIG_VIEWER_COUNT = (Long) snapshot.getValue();
                // The activity comes from the result of SharedSteps.logAndGetApp. Only the two join-channel screens
                // are refreshed; any other screen is left untouched.
                AppCompatActivity currentAppCompatActivity = com.valmedor.util.SharedSteps.logAndGetApp(AppController.getInstance().logger, "JoinChannelActivity", "updateAndShowViewerCount2: " + LiveSessionConstants.CONFIG_VIEWER_COUNT).currentAppCompatActivity;
                if (currentAppCompatActivity instanceof JoinChannelActivity) {
                    ((JoinChannelActivity) currentAppCompatActivity).updateAndShowViewerCount(2);
                } else if (currentAppCompatActivity instanceof JoinChannelSlidingActivity) {
                    ((JoinChannelSlidingActivity) currentAppCompatActivity).updateAndShowViewerCount(2);
                }
            }
        } else {
            // attach viewer count value event
            helper.offerVersionListener = new ViewerCountValueListener(helper);
            // The new listener is stored in helper.offerVersionListener first, because
            // ViewerCountValueListener reads that field to detach itself. Replacing the field
            // drops the reference to any listener it held before.
            AppController.getInstance().configReference.child("cv").addValueEventListener(helper.offerVersionListener);
            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "configRef viewerCountValueEventListener");
        }
        // Runs after both branches, so a missing node still ends this request once the follow-up
        // listener is attached.
        helper.removeViewerCountListener(requestId);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        // Cancellation logs the error and ends the request without attaching a follow-up listener.
        helper.removeViewerCountListener(requestId);
    }
}
