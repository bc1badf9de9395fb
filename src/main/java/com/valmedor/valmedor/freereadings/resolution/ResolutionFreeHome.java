/*
 * Free resolution home screen. It sizes a cover flow of 22 cards and the surrounding views from
 * the display height and width, and draws one card number in advance in onCreate. Item taps on the
 * cover flow go to ActivityClickListener with code 0, and showPickedCard swaps the cover flow for
 * the drawn card. The read button logs an analytics event, opens ResolutionFreeResult with the
 * card number, name, a draw count of 1 and the notification flag, and finishes this screen. Back,
 * from either the toolbar icon or the system key, calls exitToHome.
 */
package com.valmedor.valmedor.freereadings.resolution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.freereadings.mtarot.CoverFlowAdapter;
import com.valmedor.valmedor.freereadings.mtarot.Game;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import listeners.ActivityClickListener;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

public class ResolutionFreeHome extends ParentAdActivity implements View.OnClickListener {


    public Button resolutionButton;
    /**
     * Holds 22 Game entries labelled "1" to "22"; it is used only as the cover flow's data.
     */
    public ArrayList cards;
    public FeatureCoverFlow coverFlow;
    public RelativeLayout cardLayout;
    public ImageView backButton;
    /**
     * Holds this activity, set first in onCreate and used wherever a Context is needed.
     */
    public ResolutionFreeHome context;
    public ImageView cardImage;
    /**
     * Display height and width in pixels, read once in onCreate; every size set below is a
     * percentage of these.
     */
    public int screenHeight6, screenWidth5;
    public String[] cardNames;
    /**
     * Card number of the drawn card, set by showPickedCard; it stays 0 until that method runs, and
     * the read button sends whatever value it holds.
     */
    public int cardPosition;
    public DisplayMetrics displayMetrics;
    public ImageView topImage;
    public TextView cardNameText, pickCardText, pickCardDescText, resolutionDescText;
    public TextView titleText;
    public ImageView menuIcon;
    public ImageView dividerImage;
    /**
     * Holds the single number drawn in onCreate; showPickedCard reads only element 0.
     */
    public ArrayList pickedCards;
    public String cardName;

    public String language;
    /**
     * True only when the launching intent carried fb_notify_home set to true. It selects which
     * event the read button logs and is forwarded to the result screen.
     */
    public boolean fromFbNotify = false;

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution_free_home);
        context = ResolutionFreeHome.this;

        new SharedPrefUtil(ResolutionFreeHome.this);
        language = SharedPrefUtil.getInstance(context).getSelectedLanguage(context);

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.title);
        menuIcon = findViewById(R.id.menu);
        cardImage = findViewById(R.id.iv_card);
        coverFlow = findViewById(R.id.coverflow);
        cardLayout = findViewById(R.id.card_layout);
        cardNames = context.getResources().getStringArray(R.array.cardnamearray);
        resolutionButton = findViewById(R.id.btn_resolution);

        topImage = findViewById(R.id.top_image);
        titleText.setText(getString(R.string.str_resolution));

        cardNameText = findViewById(R.id.tv_card_name);
        pickCardText = findViewById(R.id.tv_pick_one_card);
        pickCardDescText = findViewById(R.id.tv_pick_one_card_desc);
        resolutionDescText = findViewById(R.id.tvResolutionDesc);
        dividerImage = findViewById(R.id.ivDivider);

        TarotUtils.getLanguageCodeFor(context);

        menuIcon.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        if (SharedPrefUtil.getInstance(context).getSelectedLanguage(context).equalsIgnoreCase("en")) {

        }
        backButton.setOnClickListener(this);
        resolutionButton.setOnClickListener(this);
        pickedCards = new ArrayList();
        // Both branches make the same call, so the language does not change the draw.
        if (language.equalsIgnoreCase("de") || language.equalsIgnoreCase("fr") || language.equalsIgnoreCase("ru")) {
            pickedCards = randomUniqueInts(1, 1, 22);
        } else
            pickedCards = randomUniqueInts(1, 1, 22);
        displayMetrics = new DisplayMetrics();
        // If no WindowManager is returned, the metrics keep their initial zeros, and every size
        // computed below becomes 0 pixels.
        WindowManager wm0 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm0 != null) {
            Display displays = wm0.getDefaultDisplay();
            displays.getMetrics(displayMetrics);
        }
        screenHeight6 = displayMetrics.heightPixels;
        screenWidth5 = displayMetrics.widthPixels;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topImage.getLayoutParams();
        // English gets 27% of the height for the top image and other languages get 25%. On a 2000
        // px screen that is 540 or 500 px, with a 20 px margin (1%) on each side.
        if (SharedPrefUtil.getInstance(context).getSelectedLanguage(context).equalsIgnoreCase("en"))
            params.height = (screenHeight6 * 27) / 100;
        else
            params.height = (screenHeight6 * 25) / 100;
        params.setMargins(screenHeight6 / 100, screenHeight6 / 100, screenHeight6 / 100, screenHeight6 / 100);
        topImage.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
        // The card area is 30% of the height, for example 600 px on a 2000 px screen.
        params1.height = (screenHeight6 * 30) / 100;
        cardLayout.setLayoutParams(params1);

        // Each cover is 21% of the height tall and 23% of the width wide. On a 1080x2000 screen
        // that is 420 by 248 px, because integer division drops the fraction of 248.4.
        coverFlow.setCoverHeight((screenHeight6 * 21) / 100);
        coverFlow.setCoverWidth((screenWidth5 * 23) / 100);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) cardImage.getLayoutParams();
        // The drawn card image is square, with both sides at 30% of the height, so it fills the
        // card area's height exactly.
        params2.height = (screenHeight6 * 30) / 100;
        params2.width = (screenHeight6 * 30) / 100;
        cardImage.setLayoutParams(params2);

        cards = new ArrayList();
        for (int i = 0; i < 22; i++) {
            cards.add(new Game("" + (i + 1)));
        }

        CoverFlowAdapter coverFlowAdapter = null;
        // The list was just filled with 22 entries, so this check always passes and the adapter
        // set below is never null.
        if (cards != null && !cards.isEmpty()) {
            coverFlowAdapter = new CoverFlowAdapter(this, cards);
        }

        coverFlow.setAdapter(coverFlowAdapter);
        coverFlow.setOnItemClickListener(new ActivityClickListener(this, 0));
        // The flag is read only when the extra is present; otherwise it keeps its default of
        // false.
        if (getIntent() != null) {
            if (getIntent().hasExtra("fb_notify_home"))
                fromFbNotify = getIntent().getBooleanExtra("fb_notify_home", false);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resolution:
                if (fromFbNotify) {
                    TarotUtils.logCustomEvent(context, "TLA_fb_Reso_home_Free_Get");
                } else {
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Reso_Free_Result_Src");
                }
                // The result screen reads card_pos, card_name, random_nmb and fb_notify_home and
                // stores the first three in preferences.
                Intent it = new Intent(context, ResolutionFreeResult.class);
                it.putExtra("card_pos", cardPosition);
                it.putExtra("card_name", cardName);
                it.putExtra("random_nmb", 1);
                it.putExtra("fb_notify_home", fromFbNotify);
                startActivity(it);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                // Finishing here means this screen is not kept behind the result screen.
                finish();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Both the toolbar back icon and the system back key arrive here and call exitToHome
        // instead of the default back behaviour.
        exitToHome(context);
    }

    /**
     * A tap on the cover flow turns the drawn card (picked at random in onCreate, 1 to 22): its
     * image and name are shown in place of the cover flow, and the read button opens its result.
     */
    public final void showPickedCard() {
        cardPosition = (Integer) pickedCards.get(0);
        // cardNames is indexed by the card number itself, not by the number minus 1, so card 7
        // takes cardNames[7].
        cardName = cardNames[cardPosition];
        // Looks up the drawable named card_N, for example card_7, by name. getIdentifier returns 0
        // when no such drawable exists, and then the image is left unchanged but is still made
        // visible.
        int resId = getResources().getIdentifier("card_" + cardPosition, "drawable", getPackageName());
        if (resId != 0) {
            cardImage.setImageDrawable(getResources().getDrawable(resId, getTheme()));
        }
        cardImage.setVisibility(View.VISIBLE);
        coverFlow.setVisibility(View.GONE);
        cardNameText.setText(cardName.toUpperCase());
        cardNameText.setVisibility(View.VISIBLE);
        resolutionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Sets a shared static flag marking the app as stopped, then removes every pending
        // callback and message on the parent's handler so that no delayed task runs while stopped.
        Constant.isActivityStopped = true;
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
    }
}
