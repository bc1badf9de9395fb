/*
 * Copies the boolean at "eae" into Constants.isCallEnabled and then detaches itself, so it acts as
 * a single read. It finds itself through owner.testimonialFileVersionListener, which
 * ChatEndPopUpListener fills before attaching it; if that field is null the listener stays
 * attached.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatEndPopUpWaeListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    ChatEndPopUpWaeListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.getValue() != null) {
            Constants.isCallEnabled = (boolean) snapshot.getValue();
        }
        // Detaching happens even when the node is missing or the cast skipped, and onCancelled
        // does the same after logging.
        if (owner.testimonialFileVersionListener != null)
            AppController.getInstance().configReference.child("eae").removeEventListener(owner.testimonialFileVersionListener);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        if (owner.testimonialFileVersionListener != null)
            AppController.getInstance().configReference.child("eae").removeEventListener(owner.testimonialFileVersionListener);
    }
}
