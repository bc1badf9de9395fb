/*
 * Triggers ConfigFilesUpdateHelper.fetchExpertListingRules() when the version node is absent, or
 * when its number is larger than the expert_filter_list_file_version preference. Each remote value
 * is logged together with the stored one.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ExpertRulesUpdateRowListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public ExpertRulesUpdateRowListener(ConfigFilesUpdateHelper helper) {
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
            // Fails with NullPointerException at this point if the helper field is null.
            helper.getClass();
            ConfigFilesUpdateHelper.fetchExpertListingRules();
            return;
        }

        if (dataSnapshot.getValue() != null) {
            long currentVersion = ((Long) dataSnapshot.getValue()).longValue();
            // The stored version is only read here; nothing in this class updates it.
            int previousVersion = helper.sharedPrefUtil.getGenericInt("expert_filter_list_file_version");

            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper",
                    "updateExpertListRules.previousVersion: " + previousVersion + " currentVersion: " + currentVersion);

            // Example: with 5 stored, a remote 6 starts a fetch, but a remote 5 does not; the int
            // is widened to long for the comparison.
            if (currentVersion > previousVersion) {
                ConfigFilesUpdateHelper.fetchExpertListingRules();
            }
        }
    }
}
