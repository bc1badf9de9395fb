package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.communication.activities.ChatScreen;
import com.valmedor.tarot.card.reading.numerology.R;

class ChatUtils$1 implements ValueEventListener {
    public final ChatUtils chatUtils;
    public final ChatScreen chatScreen;

    public ChatUtils$1(ChatUtils chatUtils, ChatScreen chatScreen) {
        this.chatUtils = chatUtils;
        this.chatScreen = chatScreen;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.getKey() == null || dataSnapshot.getValue() == null) {
            return;
        }
        if ("".equalsIgnoreCase(dataSnapshot.getKey()) && (dataSnapshot.getValue() instanceof Long)) {
            long l = ((Long) dataSnapshot.getValue()).longValue();
            if (l == 1 || l == 2) {
                this.chatScreen.setIsTyping(true);
                this.chatScreen.chargesPerMinText.setVisibility(0);
                this.chatScreen.chargesPerMinText.setText(this.chatUtils.activity.getResources().getString(R.string.expert_typing));
            } else {
                this.chatScreen.setIsTyping(false);
                this.chatScreen.chargesPerMinText.setVisibility(8);
            }
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        databaseError.toException();
    }
}
