/*
 * Starts a remote config download when the rc version node calls for one.
 * ConfigFilesUpdateHelper.listenForRemoteConfigUpdate registers this listener. The last version
 * acted on is kept in the helper's TinyDB under remote_config_version, and a fetch happens only
 * when the database number is larger. A missing node or a cancelled read always builds a
 * FetchRemoteConfig.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.services.FetchRemoteConfig;

class RemoteConfigUpdateListener implements ValueEventListener {
    private final ConfigFilesUpdateHelper helper;

    RemoteConfigUpdateListener(ConfigFilesUpdateHelper helper){
        this.helper = helper;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                long previousVersion = helper.tinyDb.getLong("remote_config_version");
                long currentVersion = (long) snapshot.getValue();
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "updateRemoteConfig.previousVersion: " + previousVersion + " currentVersion: " + currentVersion);
                //Only fetch the RC file if the database version is newer than the one saved in the phone
                if (currentVersion > previousVersion) {
                    // The version is saved before FetchRemoteConfig is built, so if that throws,
                    // the exception is only printed and the same version will not trigger a fetch
                    // again. Example: with 4 saved, a database value of 5 saves 5 and fetches; a
                    // later 5 does nothing, and 6 fetches.
                    helper.tinyDb.putLong("remote_config_version", currentVersion);
                    try {
                        new FetchRemoteConfig(AppController.getInstance().currentComponentActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                // A missing version node counts as needing a fetch, and no version is saved.
                new FetchRemoteConfig(AppController.getInstance().currentComponentActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        try {
            // On error it uses the helper's stored context rather than the current activity.
            new FetchRemoteConfig(helper.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
