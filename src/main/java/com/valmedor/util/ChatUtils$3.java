package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;

class ChatUtils$3 implements ValueEventListener {
    public final ChatUtils chatUtils;
    public final int expertId;

    public ChatUtils$3(ChatUtils chatUtils, int expertId) {
        this.chatUtils = chatUtils;
        this.expertId = expertId;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        try {
            AppController.getInstance().logger.writeLog("ChatUtils", "DataSnapshot for expert id: " + this.expertId + " " + dataSnapshot);
            if (dataSnapshot.getKey() == null || dataSnapshot.getValue() == null) {
                return;
            }
            long extendedMillis = ((Long) dataSnapshot.getValue()).longValue() * 1000;
            AppController.getInstance().logger.writeLog("ChatUtils", "extendedMillis: " + extendedMillis);
            if (this.chatUtils.callback != null) {
                ((ChatUtils.ChatUtilsCallback) this.chatUtils.callback).onExtendedMillis(extendedMillis);
            }
        } catch (Exception e) {
            if (this.chatUtils.callback != null) {
                ((ChatUtils.ChatUtilsCallback) this.chatUtils.callback).onError("Error in extended seconds: " + e.getMessage());
            }
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        if (this.chatUtils.callback != null) {
            ((ChatUtils.ChatUtilsCallback) this.chatUtils.callback).onError("es onCancelled: " + databaseError.getMessage());
        }
    }
}
