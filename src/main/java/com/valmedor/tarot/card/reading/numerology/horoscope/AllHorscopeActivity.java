/*
 * Entry screen for the horoscope section. On creation it checks a first-launch flag and sends
 * returning users straight to HoroscopeActivity. Otherwise it logs an analytics event and wires
 * the header and twelve tappable views to OnClickHandler instances. The PreferenceHelper built in
 * onCreate is told the screen is being left both on redirect and on back press, so onCreate must
 * run before onBackPressed can use it.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope;

import prefs.PreferenceHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import analytics.AnalyticsTracker;

import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;

import listeners.OnClickHandler;

public class AllHorscopeActivity
        extends ParentAdActivity
{
    public static final int DEFAULT_ZODIAC = 0x0;

    public PreferenceHelper preferenceHelper;
    /**
     * Holds this same instance, which is passed to checkActivityPresentInBack when the user backs
     * out.
     */
    public AllHorscopeActivity activity;

    /**
     * Does not call super; after the preference helper is notified, leaving the screen is handed
     * to checkActivityPresentInBack from ParentAdActivity.
     */
    @Override
    public final void onBackPressed()
    {
        preferenceHelper.onLeaveScreen();
        checkActivityPresentInBack(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);
        activity = this;
        // Must stay ahead of the first-launch check, which reads this helper's preferences field.
        preferenceHelper = new PreferenceHelper(this, 7);
        // Returning users go straight to the horoscope screen
        if (!((SharedPreferences)preferenceHelper.preferences).getBoolean("IsFirstTimeLaunch", true))
        {
            preferenceHelper.onLeaveScreen();
            Intent intent = new Intent(this, HoroscopeActivity.class);
            // Passes the zodiac as the string "0" rather than an int; it is the text form of
            // DEFAULT_ZODIAC.
            intent.putExtra("_zodiac", "0");
            startActivity(intent);
            // finish() does not return, so return here to skip the analytics event and all listener
            // setup below for the redirected user.
            finish();
            return;
        }
        AnalyticsTracker.Companion.getInstance(this).logEvent("Horoscope");
        View linearLayoutHeader = (RelativeLayout)findViewById(2131361996);
        TextView textViewHeaderCenter = (TextView)findViewById(2131363946);
        View headerBackBtn = (AppCompatImageView)findViewById(2131362896);

        headerBackBtn.setVisibility(View.VISIBLE);
        // Each OnClickHandler gets this activity plus an integer code; the fourteen codes used in
        // this method, 0 to 13, are each given once.
        headerBackBtn.setOnClickListener(new OnClickHandler(this, 0));
        textViewHeaderCenter.setText(getString(2131952544));
        linearLayoutHeader.setOnClickListener(new OnClickHandler(this, 5));

        findViewById(2131362968).setOnClickListener(new OnClickHandler(this, 6));
        findViewById(2131362979).setOnClickListener(new OnClickHandler(this, 7));
        findViewById(2131362971).setOnClickListener(new OnClickHandler(this, 8));
        findViewById(2131362969).setOnClickListener(new OnClickHandler(this, 9));
        findViewById(2131362973).setOnClickListener(new OnClickHandler(this, 10));
        findViewById(2131362980).setOnClickListener(new OnClickHandler(this, 11));
        findViewById(2131362974).setOnClickListener(new OnClickHandler(this, 12));
        findViewById(2131362978).setOnClickListener(new OnClickHandler(this, 13));
        findViewById(2131362977).setOnClickListener(new OnClickHandler(this, 1));
        findViewById(2131362970).setOnClickListener(new OnClickHandler(this, 2));
        findViewById(2131362967).setOnClickListener(new OnClickHandler(this, 3));
        findViewById(2131362976).setOnClickListener(new OnClickHandler(this, 4));
    }
}
