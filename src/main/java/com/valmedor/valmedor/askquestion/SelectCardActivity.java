/*
 * Lets the user pick tarot cards from a shuffled 78-card cover flow and returns the chosen ids to
 * NewChatActivity. onCreate reads the requested card count and screen type from the intent, sizes
 * the card images and cover flow from the screen metrics, shuffles the deck and binds the
 * adapters. The shuffle button resets the picks and the picked-card strip, then animates the
 * picking area back into view. The continue button packs the selected ids into a RESULT_OK intent
 * according to cardType and finishes.
 */
package com.valmedor.valmedor.askquestion;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.askquestion.adapter.SelectCardAdapter;
import com.valmedor.valmedor.freereadings.mtarot.CoverFlowAdapter;
import com.valmedor.valmedor.freereadings.mtarot.Game;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.MyNestedScrollView;

import app.activityresult.dispatch.CardSelectionItemClickListener;
import app.askquestion.listeners.SelectCardUpdater;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.Collections;

public class SelectCardActivity extends ParentAdActivity implements View.OnClickListener {

    /**
     * Passed as a resource id to setImageResource, where 0 clears the image instead of loading
     * one.
     */
    public static final int NO_CARD_TYPE = 0;
    public final String TAG;

    public TextView pickCardText;
    public Button continueButton;
    public ImageView backImage;
    /**
     * Taken from the screen_type extra; stays 0 when that extra is absent.
     */
    public int screenType;


    public LinearLayout animatedLayout;

    public ImageView shuffleImage;

    public int cardType;
    /**
     * Ids of the chosen cards. onClick copies only the first for cardType 1, or all three for
     * cardType 3.
     */
    public int selectedCardId1;
    public int selectedCardId2;
    public int selectedCardId3;

    /**
     * Number of cards picked in the current round; the shuffle button resets it to 0.
     */
    public int pickCount = 0;
    /**
     * Backs the horizontal strip of picked cards. resetCardList replaces it with a new empty list
     * bound to a new adapter.
     */
    public ArrayList selectedCards = new ArrayList<>();
    public DisplayMetrics displayMetrics;
    public RecyclerView cardRecycler;
    public SelectCardAdapter cardAdapter;

    public TextView titleText;
    public ImageView cardImageOne;
    public ImageView cardImageTwo;
    public ImageView cardImageThree;
    public FeatureCoverFlow coverFlow;
    public SelectCardActivity activity;
    public LinearLayout cardSelectLayout, showCardLayout;
    public int screenHeight;
    public int screenWidth;
    public MyNestedScrollView scrollView;



    public ArrayList<Game> cardDeck;
    public CoverFlowAdapter coverFlowAdapter;
    public FrameLayout nativeAdFrame;

    public LinearLayout orLayout;



    public SelectCardActivity() {
        TAG = "TAROT_PAGE_ACTIVITY";
    }





    /**
     * Resolves a drawable by resource name within the app package. getIdentifier returns 0 for an
     * unknown name, and getDrawable then throws Resources.NotFoundException.
     */
    public final Drawable loadCardDrawable(String selectedCard) {
        Drawable cardImage;
        Resources res = (getApplicationContext()).getResources();
        int drawableResourceId = res.getIdentifier(selectedCard, "drawable", "com.valmedor.tarot.card.reading.numerology");
        cardImage = activity.getResources().getDrawable(drawableResourceId, activity.getTheme());
        return cardImage;
    }

    public final void resetCardList() {
        cardRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        cardRecycler.setNestedScrollingEnabled(false);
        selectedCards.clear();
        // A new list is created instead of reusing the old one, so the new adapter never shares a
        // list with the previous adapter.
        selectedCards = new ArrayList<>();
        cardAdapter = new SelectCardAdapter(activity, selectedCards);
        cardRecycler.setAdapter(cardAdapter);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.btnContinue:

                Intent resultIntent = new Intent(this, NewChatActivity.class);
                // Any other cardType, such as the default 0 when no card_type extra arrived, still
                // returns RESULT_OK but carries no card ids.
                if (cardType == 1) {
                    resultIntent.putExtra("selectedCardId1", selectedCardId1);

                } else if (cardType == 3) {
                    resultIntent.putExtra("selectedCardId1", selectedCardId1);
                    resultIntent.putExtra("selectedCardId2", selectedCardId2);
                    resultIntent.putExtra("selectedCardId3", selectedCardId3);

                }
                setResult(RESULT_OK, resultIntent);
                finish();

                break;


            case R.id.card_suffel:
                // Shuffle starts a fresh round. The pick count, the three slot images and the
                // strip are cleared before the picking controls reappear.
                pickCount = 0;
                cardImageOne.setImageResource(NO_CARD_TYPE);
                cardImageTwo.setImageResource(NO_CARD_TYPE);
                cardImageThree.setImageResource(NO_CARD_TYPE);
                resetCardList();
                // Posting queues the update on the cover flow's message queue, so it runs after
                // this click handler returns.
                coverFlow.post(new SelectCardUpdater(this));
                shuffleImage.setVisibility(View.GONE);
                continueButton.setVisibility(View.GONE);
                cardSelectLayout.setVisibility(View.GONE);
                showCardLayout.setVisibility(View.GONE);
                orLayout.setVisibility(View.GONE);
                findViewById(R.id.pick_card_text_ll).setVisibility(View.VISIBLE);
                if (!coverFlow.isEnabled()) {
                    coverFlow.setEnabled(true);
                }
                // Moves lay_two back to translationY 0 and full opacity over 1000 ms. The listener
                // reapplies visibility and padding on every frame.
                animatedLayout.animate().translationY(0).setDuration(1000)
                        .alpha(1.0f)
                        .setInterpolator(new DecelerateInterpolator())
                        .setUpdateListener(new AnimatedLayoutUpdateListener(this));
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_card);

        activity = this;
        pickCardText = findViewById(R.id.pick_card);
        shuffleImage = findViewById(R.id.card_suffel);
        coverFlow = findViewById(R.id.coverflow);
        TextView txtReading = findViewById(R.id.txtReading);
        nativeAdFrame = findViewById(R.id.customeventnativeFL);

        Button retry_net = findViewById(R.id.retry_net);
        RelativeLayout back_button = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_center_tv);
        TextView upper_desc = findViewById(R.id.upper_desc);
        TextView tarot_btm_description = findViewById(R.id.tarot_btm_description);
        TextView tarot_btm_description_up = findViewById(R.id.tarot_btm_description_up);

        TextView tarot_heading = findViewById(R.id.tarot_heading);
        cardSelectLayout = findViewById(R.id.card_select_layout);

        LinearLayout layOne = findViewById(R.id.lay_one);
        animatedLayout = findViewById(R.id.lay_two);
        LinearLayout layThree = findViewById(R.id.lay_three);

        cardImageOne = findViewById(R.id.img_one);
        cardImageTwo = findViewById(R.id.img_two);
        cardImageThree = findViewById(R.id.img_three);

        scrollView = findViewById(R.id.scrollView);
        LinearLayout llAdFreeBuy = findViewById(R.id.llADFreeBuy);

        orLayout = findViewById(R.id.llOr);

        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.title_center_tv);
        continueButton = findViewById(R.id.btnContinue);
        showCardLayout = findViewById(R.id.llShowCard);



        cardRecycler = findViewById(R.id.rvCard);
        SharedPrefUtil.getInstance(activity);
        SharedPrefUtil.getInstance(activity);
        SharedPrefUtil.getInstance(activity);
        shuffleImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Read the card count and screen type passed by the caller
        TarotUtils.validateInputs(TAG, "getIntentData");
        // card_type is read only when present. A count of 1 uses the pick_a_card prompt; any other
        // value is formatted into IDS_Tarot_Card_Size.
        if (getIntent() != null && getIntent().hasExtra("card_type")) {
            cardType = getIntent().getIntExtra("card_type", -1);
            titleText.setText(getString(R.string.pic_your_card));
            if (cardType == 1) {
                pickCardText.setText(getResources().getString(R.string.pick_a_card));
            } else {
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size, cardType));
            }
        }
        if (getIntent() != null && getIntent().hasExtra("screen_type")) {
            screenType = getIntent().getIntExtra("screen_type", 0);
        }

        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the metrics stay at 0, so every size computed below becomes 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Multiplying before dividing keeps the integer percentages from truncating early; on a
        // 1080x1920 screen each card slot becomes 291 by 422 px. The same params object is set on
        // all three images, so they share one size.
        LinearLayout.LayoutParams imgparams = (LinearLayout.LayoutParams) cardImageOne.getLayoutParams();
        imgparams.width = (screenWidth * 27) / 100;
        imgparams.height = (screenHeight * 22) / 100;
        cardImageOne.setLayoutParams(imgparams);
        cardImageTwo.setLayoutParams(imgparams);
        cardImageThree.setLayoutParams(imgparams);

        LinearLayout.LayoutParams animationParams = (LinearLayout.LayoutParams) animatedLayout.getLayoutParams();
        // A screen exactly 1200 px wide and at least 1830 px tall gets a shorter area and narrower
        // covers. For example, 1200x1920 gives a 499 px area and 240x422 covers, while 1080x1920
        // gives a 518 px area and 248x403 covers.
        if (screenWidth == 1200 && screenHeight >= 1830) {
            animationParams.height = screenHeight * 26 / 100;
        } else {
            animationParams.height = (screenHeight * 27) / 100;
        }

        animatedLayout.setLayoutParams(animationParams);
        if (screenWidth == 1200 && screenHeight >= 1830) {
            coverFlow.setCoverHeight(screenHeight * 22 / 100);
            coverFlow.setCoverWidth(screenWidth * 20 / 100);
        } else {
            coverFlow.setCoverHeight((screenHeight * 21) / 100);
            coverFlow.setCoverWidth((screenWidth * 23) / 100);
        }

        cardDeck = new ArrayList<>();
        // Cards are labelled "1" to "78" and then shuffled, so each activity start deals a new
        // order.
        for (int i = 0; i < 78; i++) {
            cardDeck.add(new Game("" + (i + 1)));
        }

        Collections.shuffle(cardDeck);

        try {
            // Any exception while binding the cover flow is printed and swallowed. If it occurs
            // before resetCardList, the picked-card strip is left without an adapter.
            coverFlow.setShouldRepeat(true);
            coverFlowAdapter = new CoverFlowAdapter(this, cardDeck);
            coverFlow.setAdapter(coverFlowAdapter);
            // Item clicks are wired only when the cover flow reports a selected position other
            // than 0 at this point.
            if (coverFlow.getSelectedItemPosition() != 0) {
                coverFlow.setOnItemClickListener(new CardSelectionItemClickListener(this,3));
            }
            resetCardList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each frame of the shuffle animation. It keeps lay_two and the pick prompt visible (0
     * is View.VISIBLE) and clears card_select_layout's padding.
     */
    static class AnimatedLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final SelectCardActivity activity;

        public AnimatedLayoutUpdateListener(SelectCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            this.activity.animatedLayout.getHeight();
            this.activity.animatedLayout.getTranslationY();
            this.activity.animatedLayout.setVisibility(0);
            this.activity.findViewById(R.id.pick_card_text_ll).setVisibility(0);
            this.activity.logMessageType("onAnimationUpdate > ");
            this.activity.findViewById(R.id.card_select_layout).setPadding(0, 0, 0, 0);
        }
    }
}
