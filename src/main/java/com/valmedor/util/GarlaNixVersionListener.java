/*
 * Decides whether the free consultation setting must be read again by comparing a remote version
 * number with the one stored in tinyDb. A newer version, or a stored value of 0, records the new
 * number and attaches readers for "fc/st" and "fc/config". Otherwise the setting is rebuilt from
 * the JSON that GarlaNixSettingListener cached earlier, with no network read of the setting.
 */
package com.valmedor.util;

import com.google.common.reflect.TypeToken;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.garlanix.model.GarlaNixSettingModel;

import java.lang.reflect.Type;

class GarlaNixVersionListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    GarlaNixVersionListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            // Throws at the cast if the stored version is not a Long.
            long version = (long) snapshot.getValue();
            long previousVersion = owner.tinyDb.getLong("free_consultation_config_version");
            // Example: stored 3 and remote 5 reads again; remote 3 or remote 2 both take the
            // cached branch; a stored 0 always reads again.
            if (previousVersion == 0 || version > previousVersion) {
                owner.tinyDb.putLong("free_consultation_config_version", version);
                // The setting listener is kept on the owner so it can detach itself after one
                // read; the ChatGptConfigListener is held only by the database reference and stays
                // attached.
                owner.expertRulesUpdateListener = new GarlaNixSettingListener(owner);
                AppController.getInstance().updatesReference.child("fc/st").addValueEventListener(owner.expertRulesUpdateListener);
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getGarlaNixSettingValueListener event listener");
                ChatGptConfigListener chatGptConfigListener = new ChatGptConfigListener(owner);
                AppController.getInstance().updatesReference.child("fc/config").addValueEventListener(chatGptConfigListener);
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getChatGptConfigValueListener event listener");
            } else {
                String garlaNixSetting = owner.tinyDb.getString("free_consultation_setting");
                // A null or blank cache leaves AppController.garlaNixSetting unchanged.
                if (garlaNixSetting != null && !garlaNixSetting.trim().isEmpty()) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<GarlaNixSettingModel>() {
                    }.getType();
                    AppController.getInstance().garlaNixSetting = gson.fromJson(garlaNixSetting, type);
                }
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
