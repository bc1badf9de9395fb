/*
 * Shows the free Resolution card picker: a cover flow of 22 cards sized from the screen height,
 * plus a read button. onCreate reads the language and an optional "fb_notify_home" flag, then
 * sizes the views. Pressing the read button logs one of two analytics events and forwards cardPos,
 * cardName, a fixed random_nmb of 1 and the flag to ResolutionFreeResult. It then finishes this
 * screen. cardPos and cardName are public and never assigned in this class, so they keep whatever
 * value something else sets, or 0 and null by default.
 */
package com.valmedor.tarot.card.reading.numerology.resolution;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.razorpay.G_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardAdapter;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardItem;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

public class ResolutionFreeHome extends ParentAdActivity implements View.OnClickListener {
    public int screenHeight, screenWidth;
    public DisplayMetrics displayMetrics;
    public RelativeLayout coverLayout, backLayout;
    public TextView titleText, descText, subtitleText, detailText;
    public ImageView cardImage, backgroundImage;
    public Button readButton;
    /**
     * Sent as "card_pos"; ResolutionFreeResult indexes descriptions with cardPos - 1 and card
     * names with cardPos, so it needs a value from 1 to 22.
     */
    public int cardPos;
    public String cardName, language;
    public FeatureCoverFlow coverFlow;
    public String[] cardNames;
    public ArrayList cardItems, randomNumbers;
    public ResolutionFreeHome activity;
    /**
     * Stays false unless the launching intent carries "fb_notify_home". It picks the analytics
     * event on read and is passed on to the result screen.
     */
    public boolean fbNotifyHome;

    /**
     * Both the system back key and a tap on backLayout end up here, delegating to the parent's
     * checkActivityPresentInBack.
     */
    @Override
    public final void onBackPressed() {
        checkActivityPresentInBack(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution_free_home);

        activity = this;
        SharedPreferences prefs = getSharedPreferences("default_sp", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        SharedPreferences sharedPreferences = getSharedPreferences("rateus_data", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences.edit();

        SharedPreferences preferences = getSharedPreferences("common_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 =
                preferences.edit();

        SharedPreferences prefs_login = getSharedPreferences("tarot_login", MODE_PRIVATE);
        SharedPreferences.Editor editor_login = prefs_login.edit();

        SharedPreferences prefs_key = getSharedPreferences("preference_key", MODE_PRIVATE);
        SharedPreferences.Editor editor_key = prefs_key.edit();

        SharedPreferences generic_prefs = getSharedPreferences("generic_data", MODE_PRIVATE);
        SharedPreferences.Editor generic_editor = generic_prefs.edit();


        // Read once and used to choose the randomNumbers branch below.
        language = SharedPrefUtil.getInstance(this.activity).getLanguage(this.activity);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        titleText = (TextView) findViewById(R.id.titleText);
        backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
        coverFlow = (FeatureCoverFlow) findViewById(R.id.coverflow);
        coverLayout = (RelativeLayout) findViewById(R.id.coverLayout);
        cardNames = activity.getResources().getStringArray(R.array.MajorArcanas_Names);
        readButton = (Button) findViewById(R.id.readButton);
        cardImage = (ImageView) findViewById(R.id.cardImage);

        // set title
        titleText.setText(getString(R.string.mtarot_resolution_title));

        descText = (TextView) findViewById(R.id.descText);
        subtitleText = (TextView) findViewById(R.id.subTitleText);
        detailText = (TextView) findViewById(R.id.detailText);

        DialogHolder.setupActivity(this.activity);

        SharedPrefUtil.getInstance(this.activity).getLanguage(this.activity).equalsIgnoreCase("en");

        backLayout.setOnClickListener(this);
        readButton.setOnClickListener(this);

        randomNumbers = new ArrayList<Integer>();

        if (language.equalsIgnoreCase("de") || language.equalsIgnoreCase("fr") || language.equalsIgnoreCase("ru")) {
            randomNumbers = getRandomNonRepeatingIntegers(1, 1, 22);
        } else {
            randomNumbers = getRandomNonRepeatingIntegers(1, 1, 22);
        }

        // A fresh DisplayMetrics has zero sizes, so if no WindowManager is returned every size
        // derived below becomes 0.
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);


        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Cover Image
        LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) cardImage.getLayoutParams();

        // English gets a taller card. For screenHeight 2000 the height is 2000*27/100 = 540 in
        // English and 500 otherwise. Multiplying before dividing keeps integer precision.
        if (SharedPrefUtil.getInstance(this.activity).getLanguage(this.activity).equalsIgnoreCase("en")) {
            coverParams.height = (screenHeight * 27) / 100;
        } else {
            coverParams.height = (screenHeight * 25) / 100;
        }

        // Margin is 1% of height on every side, for example 20 px when the screen is 2000 px high.
        int cardMargin = screenHeight / 100;
        coverParams.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
        cardImage.setLayoutParams(coverParams);

        LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        // The cover container takes 30% of screen height, which is 600 px for a 2000 px screen.
        cardParams.height = (screenHeight * 30) / 100;
        coverLayout.setLayoutParams(cardParams);

        // Each cover is 21% of screen height and 23% of screen width, for example 420 x 248 on a
        // 2000 x 1080 screen.
        coverFlow.setCoverHeight((screenHeight * 21) / 100);
        coverFlow.setCoverWidth((screenWidth * 23) / 100);

        // Background Image
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
        // Both sides derive from screenHeight, so the background stays square: 600 x 600 on a 2000
        // px screen.
        bgParams.width = (screenHeight * 30) / 100;
        bgParams.height = (screenHeight * 30) / 100;
        backgroundImage.setLayoutParams(bgParams);

        // Builds 22 items labelled "1" to "22"; the label is the loop index plus one.
        cardItems = new ArrayList();
        for (int i = 0; i < 22; i++) {
            cardItems.add(new CardItem(String.valueOf(i + 1)));
        }

        CardAdapter adapter = null;
        if (cardItems != null && !cardItems.isEmpty()) {
            adapter = new CardAdapter(this, cardItems);
        }
        coverFlow.setAdapter(adapter);

        coverFlow.setOnItemClickListener(new G_2(this, 4));

        // Only overwrites the flag when the extra exists, so the field default of false holds
        // otherwise.
        if (getIntent() != null && getIntent().hasExtra("fb_notify_home")) {
            fbNotifyHome = getIntent().getBooleanExtra("fb_notify_home", false);
        }
    }

    /**
     * Leaving the screen dismisses any progress dialog, marks the app stopped in AppState, and
     * drops every pending callback on the parent's handler. A null token removes all of them.
     */
    @Override
    public final void onStop() {
        super.onStop();
        cancelProgressDialog();
        AppState.activityStopped = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backLayout:
                onBackPressed();
                break;

            case R.id.readButton:

                // Launches from the fb notification path are sent through trackEvent, all others
                // through logEvent, each under its own event name.
                if (fbNotifyHome) {
                    DialogHolder.trackEvent(this.activity, "TLA_fb_Reso_home_Free_Get");
                } else {
                    DialogHolder.logEvent(this.activity, "TLA_Reso_Free_Result_Src");
                }

                Intent intent = new Intent(ResolutionFreeHome.this, ResolutionFreeResult.class);
                intent.putExtra("card_pos", cardPos);
                intent.putExtra("card_name", cardName);
                // random_nmb is always 1 here, regardless of the randomNumbers list built in
                // onCreate.
                intent.putExtra("random_nmb", 1);
                intent.putExtra("fb_notify_home", fbNotifyHome);
                startActivity(intent);

                // The transition override must follow startActivity directly to apply to this
                // launch.
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                // Finishing removes this picker from the back stack, so leaving the result screen
                // does not return to it.
                finish();
                break;

        }
    }
}
