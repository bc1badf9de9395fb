/*
 * Shows an information page before the chat screen and routes the user on. Continue always opens
 * NewChatActivity and finishes this page. Back does the same only when the page was opened from
 * the chat screen; otherwise it just finishes.
 */
package com.valmedor.valmedor.askquestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;

public class WhatToAskActivity extends ParentAdActivity implements View.OnClickListener {

    public RelativeLayout backLayout;
    public TextView titleText;
    public Button continueButton;
    public boolean fromChatScreen;

    public WhatToAskActivity activity;

    @Override
    public final void onBackPressed() {
        // fromChatScreen is true only when the is_coming_from_chat_screen extra was sent as true.
        // In that case the chat activity is started anew before this page finishes.
        if (this.fromChatScreen) {
            startActivity(new Intent(this.activity, NewChatActivity.class));
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.btn_continue:
                startActivity(new Intent(this.activity, NewChatActivity.class));
                finish();
                break;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_to_ask);
        activity = this;
        backLayout = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_center_tv);
        AppCompatCheckBox chkBox = findViewById(R.id.chkBox);
        continueButton = findViewById(R.id.btn_continue);
        LinearLayout ll_dont_show = findViewById(R.id.ll_dont_show);
        titleText.setText(R.string.information);
        backLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        // Without the extra the flag keeps its default false, so back simply finishes.
        if (getIntent() != null && getIntent().hasExtra("is_coming_from_chat_screen")) {
            fromChatScreen = getIntent().getBooleanExtra("is_coming_from_chat_screen", false);
        }
    }
}
