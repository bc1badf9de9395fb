/*
 * Triggers ConfigFilesUpdateHelper.fetchMasterConfigTask when the master config needs refreshing.
 * That happens when the remote version is higher than the int stored as
 * master_config_file_version, when the node is missing, or when the read is cancelled.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class MasterConfigUpdateListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    MasterConfigUpdateListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                long currentVersion = (long) snapshot.getValue();
                int previousVersion = owner.sharedPrefUtil.getInt("master_config_file_version");
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "updateMasterConfig.previousVersion: " + previousVersion + " currentVersion: " + currentVersion);
                // The stored int widens to long for the comparison. For example, stored 4 with
                // remote 5 starts a fetch, while remote 4 or lower does nothing beyond the log
                // line.
                if (currentVersion > previousVersion) {
                    ConfigFilesUpdateHelper.fetchMasterConfigTask(owner);
                }
            }
        } else {
            ConfigFilesUpdateHelper.fetchMasterConfigTask(owner);
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        // A failed read still fetches, so the config is refreshed rather than left unchecked.
        ConfigFilesUpdateHelper.fetchMasterConfigTask(owner);
    }
}
