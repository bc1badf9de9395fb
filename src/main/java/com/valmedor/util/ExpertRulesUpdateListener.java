/*
 * Decides whether the expert listing rules must be fetched again. A missing node calls
 * ConfigFilesUpdateHelper.fetchExpertListingRules() unconditionally; otherwise the remote version
 * is compared with the expert_filter_list_file_version preference, and a fetch happens only when
 * the remote version is higher.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ExpertRulesUpdateListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public ExpertRulesUpdateListener(ConfigFilesUpdateHelper helper) {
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
            // Throws NullPointerException here if the listener was built with a null helper.
            helper.getClass();
            ConfigFilesUpdateHelper.fetchExpertListingRules();
            return;
        }

        if (dataSnapshot.getValue() != null) {
            long currentVersion = ((Long) dataSnapshot.getValue()).longValue();
            // This listener only reads the stored version and never writes it.
            int previousVersion = helper.sharedPrefUtil.getGenericInt("expert_filter_list_file_version");

            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper",
                    "updateExpertListRules.previousVersion: " + previousVersion + " currentVersion: " + currentVersion);

            // The int is widened to long for the comparison; for example, with 3 stored, a remote
            // 4 fetches while a remote 3 or 2 does nothing.
            if (currentVersion > previousVersion) {
                ConfigFilesUpdateHelper.fetchExpertListingRules();
            }
        }
    }
}
