/*
 * Lets the user turn four kinds of notification on or off. Each kind is backed by a boolean that
 * SharedPrefUtil stores under a NOTI_SETTINGS_ key. onCreate shows a native ad in the header
 * views, copies the stored values into the switches, and only then gives each switch its own
 * NotificationSwitchListener, told apart by an index from 0 to 3. System back simply finishes the
 * screen.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import handlers.ClickListener;

public class NotificationSettings extends ParentAdActivity {
    public NotificationSettings activity;
    public TextView titleView;
    public RelativeLayout backLayout;
    public LinearLayout adContainer, adLayout;
    public TextView adTitle;
    public SwitchCompat dailySwitch, spinSwitch, tarotSwitch, astroSwitch;
    /**
     * This class keeps its own instance, created with new SharedPrefUtil(this) in onCreate rather
     * than through getInstance.
     */
    public SharedPrefUtil sharedPrefUtil;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_notification_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        activity = NotificationSettings.this;
        sharedPrefUtil = new SharedPrefUtil(this);
        adTitle = findViewById(R.id.adTitle);
        adContainer = findViewById(R.id.adContainer);
        adLayout = findViewById(R.id.adLayout);
        backLayout = findViewById(R.id.backButton);
        titleView = findViewById(R.id.titleTextView);
        dailySwitch = findViewById(R.id.dailySwitch);
        spinSwitch = findViewById(R.id.spinSwitch);
        tarotSwitch = findViewById(R.id.tarotSwitch);
        astroSwitch = findViewById(R.id.astroSwitch);
        // This call fills the ad views looked up just above, so they must be found before it runs.
        showNativeAds(activity, adContainer, adLayout, adTitle);
        titleView.setText(getString(R.string.notification_settings));

        // Switch states are restored before any listener is attached, so restoring them does not
        // fire a listener.
        dailySwitch.setChecked(sharedPrefUtil.getBoolean("NOTI_SETTINGS_DAILY"));
        spinSwitch.setChecked(sharedPrefUtil.getBoolean("NOTI_SETTINGS_SPIN"));
        tarotSwitch.setChecked(sharedPrefUtil.getBoolean("NOTI_SETTINGS_TAROT"));
        astroSwitch.setChecked(sharedPrefUtil.getBoolean("NOTI_SETTINGS_ASTRO"));

        dailySwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, 0));
        spinSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, 1));

        tarotSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, 2));

        astroSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, 3));

        // The toolbar back button gets a ClickListener with index 26, not the onBackPressed
        // override below.
        backLayout.setOnClickListener(new ClickListener(this, 26));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
