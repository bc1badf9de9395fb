package com.valmedor.util;

import com.valmedor.util.SharedSteps;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.BaseActivity;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.communication.activities.ChatScreen;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.viewmodel.AiChatViewModel;

public class ChatUtils {
    public final BaseActivity activity;
    public boolean expertTyping = false;

    public final ConfigFilesUpdateHelper updateHelper;
    public final BaseActivity callback;
    public ValueEventListener typingListener;
    public ValueEventListener expertListener;

    public ValueEventListener pauseListener;

    public ChatUtils(BaseActivity activity, ConfigFilesUpdateHelper updateHelper, ChatUtilsCallback callback) {
        this.activity = activity;
        TinyDB myPreference = new TinyDB(activity);
        this.updateHelper = updateHelper;
        this.callback = (BaseActivity) callback;
    }

    public final void registerExpertListener(int expertId, String key) {
        expertListener = new ExpertListener(this, expertId, key);
        SharedSteps.childPath(expertId, AppController.getInstance().rootReference, "invites", key, "")
                .addValueEventListener(expertListener);
        SharedSteps.logInt("eptListener registered for expert id: ", expertId, AppController.getInstance().logger,
                "ChatUtils");
    }

    public final void registerPauseListener(int expertId, String key) {
        pauseListener = new PauseListener(this, expertId);
        SharedSteps.childPath(expertId, AppController.getInstance().rootReference, "invites", key, "pause").child("")
                .addValueEventListener(pauseListener);
        SharedSteps.logInt("esListener registered for expert id: ", expertId, AppController.getInstance().logger,
                "ChatUtils");
    }

    public final void listenForTyping(DatabaseReference fb_session_ref, ChatScreen activity, AiChatViewModel aiChatViewModel) {
        // Assigns the typingListener
        typingListener = new SessionTypingListener(this, aiChatViewModel, activity);

        // Adds the typingListener to the Firebase reference
        fb_session_ref.addValueEventListener(typingListener);


        Constants.isChatEnabled = false;
        Constants.isCallEnabled = false;
        Constants.isWalletLoaded = false;
        Constants.isOfferShown = false;
        if (updateHelper != null) {
            updateHelper.listenForChatEndPopUp();
        }
    }

    public final void registerTypingListener(int expert_id, ChatScreen activity) {

        // Create a new ValueEventListener for the "typing" value
        typingListener = new TypingListener(this, activity);

        SharedSteps.childPath(expert_id, AppController.getInstance().rootReference, "").addValueEventListener(typingListener);

    }
    public interface ChatUtilsCallback {
        void onExtendedMillis(long millis);
        void onError(String errorMessage);
    }

    static class TypingListener implements ValueEventListener {
        public final ChatUtils chatUtils;
        public final ChatScreen chatScreen;

        public TypingListener(ChatUtils chatUtils, ChatScreen chatScreen) {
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

    static class SessionTypingListener implements ValueEventListener {
        public final ChatUtils chatUtils;
        public final AiChatViewModel aiChatViewModel;
        public final ChatScreen chatScreen;

        public SessionTypingListener(ChatUtils chatUtils, AiChatViewModel aiChatViewModel, ChatScreen chatScreen) {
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

    static class PauseListener implements ValueEventListener {
        public final ChatUtils chatUtils;
        public final int expertId;

        public PauseListener(ChatUtils chatUtils, int expertId) {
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

    static class ExpertListener implements ValueEventListener {
        public final ChatUtils chatUtils;
        public final String key;
        public final int expertId;

        public ExpertListener(ChatUtils chatUtils, int expertId, String key) {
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
}
