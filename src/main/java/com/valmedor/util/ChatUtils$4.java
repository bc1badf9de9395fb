package com.valmedor.util;

import com.valmedor.util.SharedSteps;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;

class ChatUtils$4 implements ValueEventListener {
    public final ChatUtils chatUtils;
    public final String key;
    public final int expertId;

    public ChatUtils$4(ChatUtils chatUtils, int expertId, String key) {
        this.chatUtils = chatUtils;
        this.expertId = expertId;
        this.key = key;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        try {
            if (dataSnapshot.getKey() != null && dataSnapshot.getValue() != null) {
                long pageSize = ((Long) dataSnapshot.getValue()).longValue();
                Constants.defaultPageSize = (int) pageSize;
                AppController.getInstance().logger.writeLog("ChatUtils", "" + pageSize + "for expert id: " + this.expertId);
                Constants.isChatEnabled = false;
                Constants.isCallEnabled = false;
                Constants.isWalletLoaded = false;
                Constants.isOfferShown = false;
                if (this.chatUtils.updateHelper != null) {
                    this.chatUtils.updateHelper.listenForChatEndPopUp();
                }
            }
            // The value is read once, then the listener is removed
            SharedSteps.logInt("eptListener removed for expert id: ", this.expertId, AppController.getInstance().logger,
                    "ChatUtils");
            if (this.chatUtils.expertListener != null) {
                SharedSteps.childPath(this.expertId, AppController.getInstance().rootReference, "invites", this.key, "")
                        .removeEventListener(this.chatUtils.expertListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        databaseError.toException();
    }
}
