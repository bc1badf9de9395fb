/*
 * Watches the remote offer file version and compares it with the CLOUD_OFFER_FILE_VERSION
 * preference. A stored 0 only records the remote number. A stored positive number that the remote
 * one exceeds is saved, and the customer offer loader reloads the offers; equal or lower versions
 * do nothing.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.tracking.SharedPrefUtil;

class OfferVersionListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public OfferVersionListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists() || dataSnapshot.getValue() == null) {
            return;
        }

        long currentVersion = ((Long) dataSnapshot.getValue()).longValue();

        ConfigFilesUpdateHelper helper = this.helper;
        int previousVersion = helper.sharedPrefUtil.getGenericInt("CLOUD_OFFER_FILE_VERSION");

        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper",
                "updateCustomerOfferFile -> previousVersion: " + previousVersion + " currentVersion: " + currentVersion);

        // Example: with 7 stored, a remote 8 saves 8 and reloads. With 0 stored, a remote 8 only
        // saves 8, so the first sighting never reloads.
        boolean versionUpdated = previousVersion > 0 && currentVersion > previousVersion;
        SharedPrefUtil sharedPrefUtil = helper.sharedPrefUtil;

        if (versionUpdated) {
            try {
                // The version is saved before loadOffers runs, so if loading throws, the new
                // version is kept and no reload happens until the remote number rises again. The
                // (int) cast keeps only the low 32 bits.
                sharedPrefUtil.saveGenericInt((int) currentVersion, "CLOUD_OFFER_FILE_VERSION");
                AppController.getInstance().customerOfferLoader.loadOffers(offerLoaded -> null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // First run: only remember the version, nothing to reload yet
        if (previousVersion == 0) {
            sharedPrefUtil.saveGenericInt((int) currentVersion, "CLOUD_OFFER_FILE_VERSION");
        }
    }
}
