/*
 * Copies the boolean at "eie" into Constants.isWalletLoaded and then detaches itself, so it acts
 * as a single read. It finds itself through owner.remoteConfigUpdateListener, which
 * ChatEndPopUpListener fills before attaching it; if that field is null the listener stays
 * attached.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatEndPopUpWieListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    ChatEndPopUpWieListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            Constants.isWalletLoaded = (boolean) snapshot.getValue();
        }
        // Detaching happens even when the node is missing, and onCancelled does the same after
        // logging.
        if (owner.remoteConfigUpdateListener != null)
            AppController.getInstance().configReference.child("eie").removeEventListener(owner.remoteConfigUpdateListener);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        if (owner.remoteConfigUpdateListener != null)
            AppController.getInstance().configReference.child("eie").removeEventListener(owner.remoteConfigUpdateListener);
    }
}
