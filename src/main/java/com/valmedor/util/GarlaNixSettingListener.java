/*
 * Maps its snapshot onto GarlaNixSettingModel, publishes the result on AppController, caches the
 * same object as JSON and then detaches itself from "fc/st".
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.garlanix.model.GarlaNixSettingModel;

/**
 * One-shot reader of "fc/st". It updates the in-memory setting and the JSON copy that
 * GarlaNixVersionListener loads when the version is unchanged.
 */
class GarlaNixSettingListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    GarlaNixSettingListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A missing node skips both writes, leaving the earlier setting and cache as they were;
        // only the detach still runs.
        if (snapshot.exists() && snapshot.getValue() != null) {
            AppController.getInstance().garlaNixSetting = snapshot.getValue(GarlaNixSettingModel.class);
            owner.tinyDb.putString("free_consultation_setting", new Gson().toJson(AppController.getInstance().garlaNixSetting));
        }
        // Detaching relies on owner.expertRulesUpdateListener holding this instance, which
        // GarlaNixVersionListener sets just before attaching it.
        if (owner.expertRulesUpdateListener != null)
            AppController.getInstance().updatesReference.child("fc/st").removeEventListener(owner.expertRulesUpdateListener);
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Cancellation detaches as well, so this listener does not retry a failed read.
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        if (owner.expertRulesUpdateListener != null)
            AppController.getInstance().updatesReference.child("fc/st").removeEventListener(owner.expertRulesUpdateListener);
    }
}
