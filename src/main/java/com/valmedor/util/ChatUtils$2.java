package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.communication.activities.ChatScreen;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.viewmodel.AiChatViewModel;

class ChatUtils$2 implements ValueEventListener {
    public final ChatUtils chatUtils;
    public final AiChatViewModel aiChatViewModel;
    public final ChatScreen chatScreen;

    public ChatUtils$2(ChatUtils chatUtils, AiChatViewModel aiChatViewModel, ChatScreen chatScreen) {
        this.chatUtils = chatUtils;
        this.aiChatViewModel = aiChatViewModel;
        this.chatScreen = chatScreen;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.getKey() == null || dataSnapshot.getValue() == null) {
            return;
        }
        if ("".equalsIgnoreCase(dataSnapshot.getKey()) && (dataSnapshot.getValue() instanceof Long)) {
            long l = ((Long) dataSnapshot.getValue()).longValue();
            if (this.aiChatViewModel.messages.size() < 1) {
                if (l == 1 || l == 2) {
                    this.chatUtils.expertTyping = true;
                    this.chatScreen.chargesPerMinText.setVisibility(0);
                    this.chatScreen.chargesPerMinText.setText(this.chatUtils.activity.getResources().getString(R.string.expert_typing));
                } else {
                    this.chatUtils.expertTyping = false;
                    this.chatScreen.chargesPerMinText.setVisibility(8);
                }
            }
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        databaseError.toException();
    }
}
