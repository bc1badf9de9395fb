/*
 * Mirrors the object at the node it watches into local storage as JSON under
 * FREE_CONSULTATION_CHAT_GPT_CONFIG. Each callback maps the snapshot onto ChatGptConfigModel and
 * writes its Gson serialisation. When the mapping yields null, it writes an empty string instead.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.garlanix.model.ChatGptConfigModel;

class ChatGptConfigListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    ChatGptConfigListener(ConfigFilesUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A missing node writes nothing, so the JSON stored earlier survives; the listener never
        // detaches itself and keeps rewriting on each change.
        if (snapshot.exists()) {
            ChatGptConfigModel currentSetting = snapshot.getValue(ChatGptConfigModel.class);
            if (currentSetting != null) {
                String value = new Gson().toJson(currentSetting);
                owner.tinyDb.putString("FREE_CONSULTATION_CHAT_GPT_CONFIG", value);
            } else {
                owner.tinyDb.putString("FREE_CONSULTATION_CHAT_GPT_CONFIG", "");
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }
}
