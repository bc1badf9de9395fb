package com.valmedor.util;

import com.valmedor.util.SharedSteps;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.BaseActivity;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.communication.activities.ChatScreen;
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
        expertListener = new ChatUtils$4(this, expertId, key);
        SharedSteps.childPath(expertId, AppController.getInstance().rootReference, "invites", key, "")
                .addValueEventListener(expertListener);
        SharedSteps.logInt("eptListener registered for expert id: ", expertId, AppController.getInstance().logger,
                "ChatUtils");
    }

    public final void registerPauseListener(int expertId, String key) {
        pauseListener = new ChatUtils$3(this, expertId);
        SharedSteps.childPath(expertId, AppController.getInstance().rootReference, "invites", key, "pause").child("")
                .addValueEventListener(pauseListener);
        SharedSteps.logInt("esListener registered for expert id: ", expertId, AppController.getInstance().logger,
                "ChatUtils");
    }

    public final void listenForTyping(DatabaseReference fb_session_ref, ChatScreen activity, AiChatViewModel aiChatViewModel) {
        // Assigns the typingListener
        typingListener = new ChatUtils$2(this, aiChatViewModel, activity);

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
        typingListener = new ChatUtils$1(this, activity);

        SharedSteps.childPath(expert_id, AppController.getInstance().rootReference, "").addValueEventListener(typingListener);

    }
    public interface ChatUtilsCallback {
        void onExtendedMillis(long millis);
        void onError(String errorMessage);
    }
}
