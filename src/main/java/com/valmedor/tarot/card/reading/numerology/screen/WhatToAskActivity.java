/*
 * Displays the what-to-ask screen with a title, a back control and a chat button, and decides
 * where the user goes on leaving. onCreate wires both controls to onClick and records whether the
 * launching intent marked the visit as coming from the chat screen. The chat button always opens
 * NewChatActivity, while back does so only when that flag is set; both paths finish this activity.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;

public class WhatToAskActivity extends ParentAdActivity implements View.OnClickListener {

    public WhatToAskActivity activity;
    public RelativeLayout backLayout;
    public TextView titleView;
    public Button chatButton;
    /**
     * Stays false unless the launching intent carries is_coming_from_chat_screen set to true; read
     * by onBackPressed.
     */
    public boolean isComingFromChat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_to_ask);
        activity = this;

        backLayout = findViewById(R.id.back_ncl);
        titleView = findViewById(R.id.title_view);
        AppCompatCheckBox alertView = findViewById(R.id.alert_view);
        chatButton = findViewById(R.id.btn_chat);
        LinearLayout btn_Expert_Article = findViewById(R.id.btn_Expert_Article);

        titleView.setText(R.string.what_to_ask_top_title);
        backLayout.setOnClickListener(this);
        chatButton.setOnClickListener(this);

        if (getIntent() != null && getIntent().hasExtra("is_coming_from_chat_screen")) {
            isComingFromChat = getIntent().getBooleanExtra("is_coming_from_chat_screen", false);
        }
    }


    @Override
    public final void onBackPressed() {
        // Returning to chat starts a new NewChatActivity instead of relying on the back stack,
        // then finishes this screen.
        if (isComingFromChat) {
            startActivity(new Intent(activity, NewChatActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back layout reuses onBackPressed so both exits follow the same chat-or-finish rule.
        if (id == R.id.back_ncl) {
            onBackPressed();
        } else if (id == R.id.btn_chat) {
            startActivity(new Intent(activity, NewChatActivity.class));
            finish();
        }
    }
}
