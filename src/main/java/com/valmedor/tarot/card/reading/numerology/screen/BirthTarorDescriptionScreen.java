/*
 * Displays the introduction to birthday tarot reading under a fixed title. Both the system back
 * press and the on-screen back layout end in the inherited checkActivityPresentInBack, so there is
 * one exit path.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

public class BirthTarorDescriptionScreen extends ParentAdActivity implements View.OnClickListener {

    public BirthTarorDescriptionScreen activity;
    public RelativeLayout backLayout;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here, so leaving this screen depends entirely on
        // checkActivityPresentInBack.
        checkActivityPresentInBack(activity);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_tarot_description);

        activity = BirthTarorDescriptionScreen.this;
        backLayout = findViewById(R.id.back_layout);
        TextView titleText = findViewById(R.id.titletext);
        titleText.setText(getString(R.string.introduction_to_birthday_tarot_reading));
        LinearLayout adFirstLayout = findViewById(R.id.firstad_view);
        TextView subtitleTarot = findViewById(R.id.subtitle_tarot);

        backLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The back layout goes through onBackPressed so that both exits share the same handling.
        if(view.getId() == R.id.back_layout)
            onBackPressed();
    }
}
