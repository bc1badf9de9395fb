/*
 * Tracks a long config value: it publishes the value on Constants.garlaNixOfferType, saves it
 * through sharedPrefUtil under "waf_tab_index" and logs it.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

/**
 * Stays registered. Each change updates Constants.garlaNixOfferType and its persisted
 * copy.
 */
class LastTabIndexListener implements ValueEventListener {
    private final ConfigFilesUpdateHelper owner;

    LastTabIndexListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A missing node keeps the previous in-memory and saved values; a value that is not a Long
        // throws at the cast.
        if (snapshot.exists() && snapshot.getValue() != null) {
            Constants.garlaNixOfferType = (long) snapshot.getValue();
            // This putLong takes the value first and the key second.
            owner.sharedPrefUtil.putLong(Constants.garlaNixOfferType, "waf_tab_index");
            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showLastTabIndexValueListener Constants.SHOW_LAST_TAB_INDEX: " + Constants.garlaNixOfferType);
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
