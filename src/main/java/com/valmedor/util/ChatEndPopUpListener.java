/*
 * Reads a boolean flag and, when it is true, attaches further readers. On a true value it picks
 * one of three children by Constants.defaultPageSize and attaches the matching listener. It stores
 * that listener on the owner so the listener can later detach itself, then attaches a
 * ChatEndTimeoutListener and fires the owner's chatEndPopUpCallBack. Whatever the outcome,
 * including cancellation, it detaches owner.chatEndPopUpListener from "ace", so the owner must
 * keep the registered instance in that field.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class ChatEndPopUpListener implements ValueEventListener {

    /**
     * Shared holder for the listener fields; the follow-up listeners read these same fields later
     * to remove themselves.
     */
    private final ConfigFilesUpdateHelper owner;

    ChatEndPopUpListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    /**
     * The assignment inside the condition runs only after both null checks pass, so a missing node
     * leaves Constants.isChatEnabled untouched; a value that is not a Boolean throws at the cast.
     */
    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // The follow-up listeners are only registered when the flag is switched on
        if (snapshot.exists() && snapshot.getValue() != null
                && (Constants.isChatEnabled = (boolean) snapshot.getValue())) {
            // Example of the branch choice: defaultPageSize 1 watches "eae", 2 watches "eie", and
            // any other value, such as 0 or 3, watches "ede".
            if (Constants.defaultPageSize == 1) {
                owner.testimonialFileVersionListener = new ChatEndPopUpWaeListener(owner);
                AppController.getInstance().configReference.child("eae").addValueEventListener(owner.testimonialFileVersionListener);
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showChatEndPopUpWAEValueEventListener");
            } else if (Constants.defaultPageSize == 2) {
                owner.remoteConfigUpdateListener = new ChatEndPopUpWieListener(owner);
                AppController.getInstance().configReference.child("eie").addValueEventListener(owner.remoteConfigUpdateListener);
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showChatEndPopUpWIEValueEventListener");
            } else {
                owner.masterConfigUpdateListener = new ChatEndPopUpWdeListener(owner);
                AppController.getInstance().configReference.child("ede").addValueEventListener(owner.masterConfigUpdateListener);
                AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showChatEndPopUpWDEValueEventListener");
            }
            owner.chatEndTimeoutListener = new ChatEndTimeoutListener(owner);
            AppController.getInstance().configReference.child("ChatEndTimeout").addValueEventListener(owner.chatEndTimeoutListener);
            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "chatEndTimeoutValueEventListener");
            if (owner.chatEndPopUpCallBack != null)
                owner.chatEndPopUpCallBack.onChatEndPopUp();
        }
        // This runs on every callback, so once it fires the flag is not read again through this
        // registration; a false, missing or null value still detaches it.
        if (owner.chatEndPopUpListener != null)
            AppController.getInstance().configReference.child("ace").removeEventListener(owner.chatEndPopUpListener);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        if (owner.chatEndPopUpListener != null)
            AppController.getInstance().configReference.child("ace").removeEventListener(owner.chatEndPopUpListener);
    }

}
