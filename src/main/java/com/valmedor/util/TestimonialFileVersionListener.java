/*
 * Decides when to refetch the testimonials JSON through
 * UtilsKotlin.Companion.fetchTestimonialsJson, using the app's current component activity. It
 * fetches whenever the version node is missing, and otherwise only when the remote version exceeds
 * the testimonial_file_version preference. Exceptions thrown by the fetch call are caught and
 * printed.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class TestimonialFileVersionListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public TestimonialFileVersionListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        ConfigFilesUpdateHelper helper = this.helper;
        if (!dataSnapshot.exists()) {
            // Throws NullPointerException here if the helper is null, before any fetch.
            helper.getClass();
            try {
                UtilsKotlin.Companion.fetchTestimonialsJson(AppController.getInstance().currentComponentActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (dataSnapshot.getValue() != null) {
            long currentVersion = ((Long) dataSnapshot.getValue()).longValue();
            // The stored version is only read here; this listener never updates it.
            int previousVersion = helper.sharedPrefUtil.getGenericInt("testimonial_file_version");

            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper",
                    "updateTestimonialFileVersion.previousVersion: " + previousVersion + " currentVersion: " + currentVersion);

            // Example: with 2 stored, a remote 3 fetches and a remote 2 does not. The Long cast
            // above sits outside the try, so only the fetch call is guarded.
            if (currentVersion > previousVersion) {
                try {
                    UtilsKotlin.Companion.fetchTestimonialsJson(AppController.getInstance().currentComponentActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
