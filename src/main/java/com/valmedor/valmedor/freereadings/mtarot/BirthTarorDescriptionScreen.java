/*
 * Shows a description screen for the birth calculator, titled with the same string as the
 * calculator. Its own back button and the system back both go through exitToHome from
 * ParentAdActivity, which gets the screen reference stored in onCreate.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;

public class BirthTarorDescriptionScreen extends ParentAdActivity implements View.OnClickListener {

    public RelativeLayout backButton;
    /**
     * Set to this activity in onCreate; onBackPressed passes it to exitToHome.
     */
    public BirthTarorDescriptionScreen screen;

    @Override
    public void onBackPressed() {
        exitToHome(screen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_tarot_desc);
        screen = this;
        backButton = findViewById(R.id.back_button);
        TextView title = findViewById(R.id.title_center_tv);
        title.setText(getString(R.string.str_birth_calculator));
        LinearLayout gotoHomeScreen = findViewById(R.id.ads_free);
        TextView removedAdTextView = findViewById(R.id.tv_removed_ad);

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // Sends the header button's tap through the same path as the system back key.
                onBackPressed();
                break;
        }
    }
}
