/*
 * Runs the card-picking screen for one tarot spread. onCreate resolves the spread from intent
 * extras or a deep link's sid parameter and sizes views from the display metrics. It then calls
 * pickRandomCards, setupReadingTexts, showTutorialOverlay and setupCoverFlow in that order.
 * readingType steers the later branches: one or three card ids, the question texts, the titles and
 * the analytics values. A watch-ad tap either starts an interstitial or rewarded ad, whose
 * callbacks end in openResultScreen, or goes straight there when offline or ad-free.
 * openResultScreen hands the ids, data file and type to TarotResultActivity and finishes this
 * screen.
 */
package com.valmedor.tarot.card.reading.numerology.mtarot;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.g1_2;

import analytics.AnalyticsTracker;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.screen.AdHelper;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.MyNestedScrollView;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import adcallbacks.CloseHandler;

import tasks.DelayedTask;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import listeners.AdDisplayListener;
import listeners.AdFlowListener;
import listeners.EmailVerifyListener;

import rewards.OnAdReadyCallback;

import tutorial.TutorialDialogBuilder;

import java.util.ArrayList;

/**
 * The activity registers itself as the click listener for the back, reset, watch-ad and trial
 * views, and passes itself to the ad helpers as their callback, so the interface methods at the
 * end of the class are where ad flows come back.
 */
public class TarotActivity extends ParentAdActivity implements View.OnClickListener, EmailVerifyListener, AdDisplayListener, AdFlowListener {
    public TextView adFreeText;
    /**
     * Ad format for the watch-ad tap, read in onCreate from the Tarot_Reading_Ad_Type preference.
     * 1 loads an interstitial and 2 a rewarded ad; any other value sends the user to the results
     * with no ad.
     */
    public long adType;
    public boolean adShownFlag;
    /**
     * Set to this at the start of onCreate and used as the Context for preferences, toasts and ad
     * calls; it is null before then.
     */
    public TarotActivity activity;
    public TextView cardCountText;
    public int cardPosition;
    public ImageView tutorialCard, tutorialHand;
    public ArrayList<CardItem> cardItems;
    public ImageView cardImage1, cardImage2, cardImage3, cardImage4, adBadgeIcon, resetButton;
    public LinearLayout hiddenPanel, headerLayout, cardsContainer;
    public FrameLayout adContainer;
    public TextView answerText;
    public RelativeLayout backButton;
    /**
     * Data file passed to the result screen as DATA_KEY. It comes from the DATA_KEY extra or a
     * deep link's sid, and becomes love.json whenever readingType falls back to Love.
     */
    public String dataFileName;
    /**
     * Spread key compared case-insensitively against Daily, Love, Finance, Career, ABC, YYY and
     * SAO. Every path through onCreate leaves it non-null, which setupCoverFlow and
     * showTutorialOverlay need because they call equalsIgnoreCase on it. An unrecognised key still
     * gets three cards, but no texts, titles or analytics name.
     */
    public String readingType;
    public FeatureCoverFlow coverFlow;
    public DisplayMetrics displayMetrics;
    /**
     * fromBackStack mirrors the backstack extra, and fromDeepLink is set when the intent carries
     * data; either one makes back open MainActivity instead of the normal back handling.
     * fromNotification needs the backstack extra and a NOTI_CLICKED_SCREEN_NAME extra together.
     */
    public boolean fromBackStack, fromDeepLink, fromNotification;
    public TextView meaningTitle;
    public MyNestedScrollView scrollView;
    public TextView questionText;
    /**
     * elapsedRealtime of the last watch-ad tap that got through. Later taps are compared against
     * it to drop repeats within 3000 ms, and the monotonic clock keeps wall-clock changes out of
     * that window.
     */
    public long lastClickTime;
    public TextView readingTitle;
    /**
     * Display size in pixels, captured once in onCreate. Views are sized as integer percentages of
     * these values, which stay 0 if no WindowManager was returned.
     */
    public int screenHeight;
    public int screenWidth;
    public SharedPrefUtil prefs;
    public TextView titleText;
    public final String logTag = "TAROT_PAGE_ACTIVITY";
    public LinearLayout watchAdButton;
    public LinearLayout adFreeButton;
    public LinearLayout upgradeButton;
    public static final int DEFAULT_INDEX = 0;

    public TarotActivity() {
        this.cardPosition = 0;
        // Starts empty; both onCreate paths call pickRandomCards with a non-null type, so the list
        // is filled before the user can reach the results.
        this.selectedCardIds = new ArrayList<>();
    }

    /**
     * Card ids drawn by pickRandomCards: one for Daily and three for every other type, with each
     * call replacing the whole list. openResultScreen sends it as the list_pos extra.
     */
    public ArrayList<Integer> selectedCardIds;

    /** Shows the unlock buttons unless the user has a valid ad-free state. */
    public static void updateUnlockButtons(TarotActivity tarotActivity) {
        // Hiding the buttons needs both the stored is_ad_free flag and an active subscription. A
        // stored flag whose subscription has lapsed shows them again, the same as for a user who
        // was never ad-free.
        if (SharedPrefUtil.getInstance(tarotActivity.activity).getBoolean("is_ad_free")) {
            if (SharedPrefUtil.getInstance(tarotActivity.activity).isSubscriptionActive(tarotActivity.activity)) {
                tarotActivity.adFreeButton.setVisibility(View.GONE);
                tarotActivity.upgradeButton.setVisibility(View.GONE);
            } else {
                tarotActivity.adFreeButton.setVisibility(View.VISIBLE);
                tarotActivity.upgradeButton.setVisibility(View.VISIBLE);
            }
        } else {
            tarotActivity.adFreeButton.setVisibility(View.VISIBLE);
            tarotActivity.upgradeButton.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the reset button and slides the header out of view. */
    public static void hideHeader(TarotActivity tarotActivity) {
        tarotActivity.resetButton.setVisibility(View.GONE);
        // Moving up by the header's bottom coordinate lifts it fully above its top edge while it
        // fades to alpha 0 over 1200 ms; the reset button's handler reverses this with
        // translationY 0 and alpha 1.
        tarotActivity.headerLayout.animate().translationY(-tarotActivity.headerLayout.getBottom()).setDuration(1200).alpha(0).setInterpolator(new DecelerateInterpolator()).setUpdateListener(new HeaderAnimationListener(tarotActivity, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled; any other result returns right after the superclass
        // call. A handled result hides all three unlock buttons and then runs the same navigation
        // as the back button.
        if (requestCode != 1001) {
            return;
        }
        watchAdButton.setVisibility(View.GONE);
        adFreeButton.setVisibility(View.GONE);
        upgradeButton.setVisibility(View.GONE);
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // For backstack or deep-link launches, finishAffinity ends this task's activities and
        // MainActivity is started in their place. Every other launch defers to the inherited
        // checkActivityPresentInBack.
        if (fromBackStack || fromDeepLink) {
            finishAffinity();
            startActivity(new Intent(this, MainActivity.class).setFlags(268435456));
            return;
        }
        checkActivityPresentInBack(activity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button /* 2131361996 */:
                onBackPressed();
                return;
            case R.id.watch_ad_btn /* 2131362094 */:
                // Taps are dropped if they come less than 3000 ms after the last accepted one. For
                // example, after an accepted tap at 10000 ms, a tap at 12500 is ignored and one at
                // 13000 passes, since 3000 is not below 3000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Ads are tried only with a network connection and without the ad-free flag. The
                // IS_USER_CLICK_READING flag is stored and a loading toast shown before the ad
                // call.
                if (AppUtils.isNetworkConnected(activity) && !SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
                    SharedPrefUtil.getInstance(activity).putBoolean("IS_USER_CLICK_READING", true);
                    // showRewardedAd refuses to show while inBackground is true and onStop sets
                    // it, so the tap clears it first.
                    AppState.inBackground = false;
                    AppUtils.showToast(activity, getString(R.string.ad_loading));
                    // Both ad branches return and leave navigation to the ad callbacks. An adType
                    // other than 1 or 2, no network, or the ad-free flag falls through to opening
                    // the results directly.
                    if (adType == 1) {
                        loadInterstitialAd(activity, this, 1, 0);
                        return;
                    } else if (adType == 2) {
                        AdHelper.tarotRewardedAd(this, this, 1, activity);
                        return;
                    }
                }
                openResultScreen();
                return;
            case R.id.reset_button /* 2131362190 */:
                // Reset draws a new random set of ids before the images are cleared.
                // setImageResource(0) empties each image view, and the fourth view is cleared and
                // hidden only when it was showing.
                cardPosition = 0;
                pickRandomCards();

                cardImage1.setImageResource(0);
                cardImage2.setImageResource(0);
                cardImage3.setImageResource(0);
                if(cardImage4.getVisibility() == View.VISIBLE) {
                    cardImage4.setImageResource(0);
                    cardImage4.setVisibility(View.GONE);
                }
                coverFlow.k(1000);
                coverFlow.s(10);

                // Returns the screen to its picking state: the chosen-cards row, the instruction
                // and all three unlock buttons are hidden, and the title view is shown again.
                cardsContainer.setVisibility(View.GONE);
                findViewById(R.id.instruction_text).setVisibility(View.GONE);
                watchAdButton.setVisibility(View.GONE);
                adFreeButton.setVisibility(View.GONE);
                upgradeButton.setVisibility(View.GONE);
                // Refreshes the badge and trial text, since the ad-free flag may have changed
                // since the screen was built.
                updateAdFreeText();
                findViewById(R.id.title_view).setVisibility(View.VISIBLE);
                // Turns the cover flow back on if it was disabled, so the user can pick again
                // after the reset.
                if (!coverFlow.isEnabled()) {
                    coverFlow.setEnabled(true);
                }
                // Reverses hideHeader: the header returns to translation 0 at full alpha over 1000
                // ms.
                headerLayout.animate().translationY(0).setDuration(1000).alpha(1).setInterpolator(new DecelerateInterpolator()).setUpdateListener(new HeaderAnimationListener(this,2));
                return;
            case R.id.trial_texts /* 2131363004 */:
                // The trial view is adFreeButton; tapping it hands off to the inherited login
                // check for the ad-free offer.
                checkUserLoginForAdFree(activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent;
        super.onCreate(bundle);
        setContentView(R.layout.activity_tarot_reading_page);
        this.activity = this;
        intent = getIntent();
        this.prefs = SharedPrefUtil.getInstance(activity);
        SharedPrefUtil.getInstance(activity).init(activity);
        if (intent.getExtras() != null) {
            // Extras are read only when a bundle exists. With none, all three source flags stay
            // false and readingType stays null until a fallback below sets Love.
            fromBackStack = intent.getExtras().getBoolean("backstack");
            if (fromBackStack && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                fromNotification = true;
                String screenName = intent.getStringExtra("NOTI_CLICKED_SCREEN_NAME");
            }
            if (intent.hasExtra("DATA_KEY")) {
                dataFileName = intent.getStringExtra("DATA_KEY");
            }
            if (intent.hasExtra("ARRAY_KEY")) {
                readingType = intent.getStringExtra("ARRAY_KEY");
            }
        }

        adBadgeIcon = findViewById(R.id.ad_badge_icon);
        adFreeText = findViewById(R.id.ad_free_text);
        hiddenPanel = findViewById(R.id.sliding_layout);
        adContainer = findViewById(R.id.ad_container);
        Button viewReadingButton = findViewById(R.id.view_reading);
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_text);
        LinearLayout cardImage1C = findViewById(R.id.cardImage1C);
        LinearLayout cardImage2C = findViewById(R.id.cardImage2C);
        meaningTitle = findViewById(R.id.meaning_title);
        questionText = findViewById(R.id.question_txt);
        answerText = findViewById(R.id.answer_txt);
        readingTitle = findViewById(R.id.reading_title);
        cardCountText = findViewById(R.id.card_count_text);
        coverFlow = findViewById(R.id.cover_flow);
        cardsContainer = findViewById(R.id.cards_container);
        LinearLayout instructionLayout = findViewById(R.id.instruction_layout);
        headerLayout = findViewById(R.id.header_layout);
        LinearLayout subHeaderLayout = findViewById(R.id.sub_header_layout);
        resetButton = findViewById(R.id.reset_button);
        cardImage1 = findViewById(R.id.card_image1);
        cardImage2 = findViewById(R.id.card_image2);
        cardImage3 = findViewById(R.id.card_image3);
        cardImage4 = findViewById(R.id.card_image4);
        scrollView = findViewById(R.id.scrollView);
        watchAdButton = findViewById(R.id.watch_ad_btn);
        adFreeButton = findViewById(R.id.trial_texts);
        upgradeButton = findViewById(R.id.upgrade);

        // If no WindowManager is returned, the metrics keep their zero defaults and every size
        // computed from them below becomes 0.
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // All four card images share this one LayoutParams object, at 27% of the width and 22% of
        // the height. On a 1080x1920 screen that is 1080*27/100 = 291 px wide and 1920*22/100 =
        // 422 px tall, after integer truncation.
        LinearLayout.LayoutParams layoutParamsImageView = (LinearLayout.LayoutParams) cardImage1.getLayoutParams();
        layoutParamsImageView.width = screenWidth * 27 / 100;
        layoutParamsImageView.height = screenHeight * 22 / 100;
        cardImage1.setLayoutParams(layoutParamsImageView);
        cardImage2.setLayoutParams(layoutParamsImageView);
        cardImage3.setLayoutParams(layoutParamsImageView);
        cardImage4.setLayoutParams(layoutParamsImageView);

        LinearLayout.LayoutParams layoutParamsImageView2 = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        // Only a width of exactly 1200 with a height of at least 1830 takes the first branch. At
        // 1200x1920 the header gets 1920*26/100 = 499 px, and covers 422 tall by 240 wide. At
        // 1080x1920 the header gets 518 px, and covers 403 tall by 248 wide.
        if (screenWidth == 1200 && screenHeight >= 1830) {
            layoutParamsImageView2.height = screenHeight * 26 / 100;
        } else {
            layoutParamsImageView2.height = screenHeight * 27 / 100;
        }
        headerLayout.setLayoutParams(layoutParamsImageView2);

        if (screenWidth == 1200 && screenHeight >= 1830) {
            coverFlow.setCoverHeight(screenHeight * 22 / 100);
            coverFlow.setCoverWidth(screenWidth * 20 / 100);
        } else {
            coverFlow.setCoverHeight(screenHeight * 21 / 100);
            coverFlow.setCoverWidth(screenWidth * 23 / 100);
        }

        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        watchAdButton.setOnClickListener(this);
        adFreeButton.setOnClickListener(this);

        ((TextView) findViewById(R.id.swipe_msg)).setText(getString(R.string.swipe_instruction_msg));
        if (fromNotification) {
            // tutorial_show is read here before showTutorialOverlay sets it later in onCreate. So
            // a notification launch on the very first visit skips this delayed step.
            if (AppUtils.isNetworkConnected(activity) && !prefs.getBoolean("is_ad_free") && prefs.getBoolean("tutorial_show")) {
                AppUtils.showToast(activity, getString(R.string.ad_loading));
                // onStop removes every pending callback from the handler, so this task is dropped
                // if the screen stops within those 3000 ms.
                handler.postDelayed(new DelayedTask(this,2), 3000);
            }
        }

        hiddenPanel.setVisibility(View.GONE);
        adType = SharedPrefUtil.getInstance(activity).getLong("Tarot_Reading_Ad_Type");
        Uri deepLinkData = intent.getData();
        if (deepLinkData != null) {
            fromDeepLink = true;
            // A missing sid counts as 0 and falls back to Love. An id outside 1 to 4 keeps
            // whatever file and type the extras supplied, and falls back to Love without them.
            int source_id = deepLinkData.getQueryParameter("sid") == null ? 0 : Integer.parseInt(deepLinkData.getQueryParameter("sid"));
            if (source_id != 0) {
                switch (source_id) {
                    case 1:
                        DialogHolder.trackDeepLink(deepLinkData, "TLA_Love_Tarot_Deep");
                        this.dataFileName = "love.json";
                        this.readingType = "Love";
                        break;
                    case 2:
                        DialogHolder.trackDeepLink(deepLinkData, "TLA_Daily_Tarot_Deep");
                        this.dataFileName = "daily.json";
                        this.readingType = "Daily";
                        break;
                    case 3:
                        DialogHolder.trackDeepLink(deepLinkData, "TLA_Career_Tarot_Deep");
                        this.dataFileName = "career.json";
                        this.readingType = "Career";
                        break;
                    case 4:
                        DialogHolder.trackDeepLink(deepLinkData, "TLA_Finance_Tarot_Deep");
                        this.dataFileName = "finance.json";
                        this.readingType = "Finance";
                        break;
                    default:
                        if (this.readingType == null) {
                            this.dataFileName = "love.json";
                            this.readingType = "Love";
                        }
                        break;
                }
            } else {
                DialogHolder.trackDeepLink(deepLinkData, "TLA_Love_Tarot_Deep");
                this.dataFileName = "love.json";
                this.readingType = "Love";
            }
            cancelProgressDialog();

            // Clearing the data means later reads of this intent no longer see the deep link.
            intent.setData(null);
            // Both branches run the same four calls in this order. Ids are drawn first, then the
            // texts are set, then the tutorial runs and marks tutorial_show, and last the cover
            // flow sets the titles and logs the selection.
            pickRandomCards();
            setupReadingTexts();
            showTutorialOverlay();
            setupCoverFlow();
        } else {
            // Without a deep link, a missing ARRAY_KEY extra falls back to the Love spread and its
            // data file.
            if (readingType == null) {
                this.dataFileName = "love.json";
                this.readingType = "Love";
            }
            pickRandomCards();
            setupReadingTexts();
            showTutorialOverlay();
            setupCoverFlow();
        }
    }

    @Override
    public final void onDestroy() {
        // Any progress dialog is cancelled before teardown, as onStop also does.
        cancelProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; the reading set up in onCreate is not rebuilt from
        // the new extras.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        cancelProgressDialog();
        Log.e(logTag, "onEnterBackground TarotActivity");
        // Setting inBackground stops showRewardedAd from showing an ad until a watch-ad tap clears
        // it.
        AppState.inBackground = true;

        if (handler != null) {
            // Clears every pending callback on the shared handler, including the delayed task
            // posted for notification launches.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final Drawable loadDrawableByName(String fName) {
        Log.i(logTag, "getDrawableByName > " + fName);
        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException.
        int id = getApplicationContext().getResources().getIdentifier(fName, "drawable", getApplicationContext().getPackageName());
        return getResources().getDrawable(id, getTheme());
    }

    @Override
    public final void onAdDismissedWithReward() {
        DialogHolder.clear();
        showAd(this);
    }

    public final void pickRandomCards() {
        // A null readingType leaves the previous list in place. Daily asks
        // getRandomNonRepeatingIntegers for one value and every other type for three, each with
        // bounds 1 and 22.
        if (readingType != null) {
            if (readingType.equalsIgnoreCase("Daily")) {
                selectedCardIds = new ArrayList<>();
                selectedCardIds = getRandomNonRepeatingIntegers(1, 1, 22);
            } else {
                selectedCardIds = new ArrayList<>();
                selectedCardIds = getRandomNonRepeatingIntegers(3, 1, 22);
            }
        }
    }

    public final void updateAdFreeText() {
        // getDimension already returns scaled pixels, so the size is applied in COMPLEX_UNIT_PX to
        // avoid scaling it twice. Non-ad-free users see the badge with the smaller trial text;
        // ad-free users see the larger access text without it.
        if (!SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            adBadgeIcon.setVisibility(View.VISIBLE);
            adFreeText.setText(getString(R.string.try_ad_free_text));
            adFreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.text_size_12));
        } else {
            adBadgeIcon.setVisibility(View.GONE);
            adFreeText.setText(getString(R.string.you_can_access_now_text));
            adFreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.text_size_15));
        }
    }

    public final void openResultScreen() {
        try {
            Intent i = new Intent(activity, TarotResultActivity.class);
            // CLEAR_TOP plus finish() removes this screen, so back from the results does not come
            // back to the card picker. The ids, data file and type travel as list_pos, DATA_KEY
            // and ARRAY_KEY. Any exception is only printed.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putIntegerArrayListExtra("list_pos", selectedCardIds);
            i.putExtra("DATA_KEY", dataFileName);
            i.putExtra("ARRAY_KEY", readingType);
            startActivity(i);
            finish();
            AppUtils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupReadingTexts() {
        // Daily uses card_count_text1 with no argument, Career, Finance and Love use
        // card_count_text with 3, and ABC, YYY and SAO use card_count_text3 with 3. Html.fromHtml
        // lets the question and answer strings carry markup.
        if (readingType != null) {
            if (readingType.equalsIgnoreCase("Career")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text, 3));
                meaningTitle.setText(getResources().getString(R.string.career_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.career_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.career_card_answer)));
            } else if (readingType.equalsIgnoreCase("Daily")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text1));
                meaningTitle.setText(getResources().getString(R.string.daily_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.daily_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.daily_card_answer)));
            } else if (readingType.equalsIgnoreCase("Finance")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text, 3));
                meaningTitle.setText(getResources().getString(R.string.finance_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.finance_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.finance_card_answer)));
            } else if (readingType.equalsIgnoreCase("Love")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text, 3));
                meaningTitle.setText(getResources().getString(R.string.love_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.love_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.love_card_answer)));
            } else if (readingType.equalsIgnoreCase("ABC")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text3, 3));
                meaningTitle.setText(getResources().getString(R.string.abc_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.abc_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.abc_card_answer)));
            } else if (readingType.equalsIgnoreCase("YYY")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text3, 3));
                meaningTitle.setText(getResources().getString(R.string.yyy_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.yyy_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.yyy_card_answer)));
            } else if (readingType.equalsIgnoreCase("SAO")) {
                resetButton.setVisibility(View.VISIBLE);
                cardCountText.setText(getResources().getString(R.string.card_count_text3, 3));
                meaningTitle.setText(getResources().getString(R.string.sao_card_meaning_title));
                questionText.setText(Html.fromHtml(getResources().getString(R.string.sao_card_question)));
                answerText.setText(Html.fromHtml(getResources().getString(R.string.sao_card_answer)));
            }

            // The asset font is applied to both title views for any non-null type, including one
            // that matched no branch above.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Copperplate Regular.ttf");
            readingTitle.setTypeface(type);
            cardCountText.setTypeface(type);
        }
    }

    @Override
    public final void showRewardedAd() {
        AppUtils.hideProgressDialog();
        // The progress dialog is hidden first, whether or not an ad is shown. CloseHandler is
        // attached as the full-screen callback before show, so close events reach it.
        if (TarotApp.rewardedAd != null) {
            TarotApp.rewardedAd.setFullScreenContentCallback(new CloseHandler(this, 1));
        }
        // With no ad loaded, or while the app is marked as in the background, only a log line is
        // written and no navigation happens.
        if (TarotApp.rewardedAd != null && !AppState.inBackground) {
            TarotActivity activityContext = activity;
            TarotApp.rewardedAd.show(activityContext, new OnAdReadyCallback(this,12));
        } else {
            Log.d(logTag, "The rewarded ad wasn't ready yet.");
        }
    }

    public final void setupCoverFlow() {
        updateAdFreeText();
        // localNotificationIndex, card_count and name only feed logCardSelection; an unmatched
        // type logs 0 and two empty strings.
        int localNotificationIndex = 0;
        String card_count = "";
        String name = "";
        if (readingType.equalsIgnoreCase("Daily")) {
            localNotificationIndex = 5;
            card_count = "1-card";
            name = "Daily Tarot";
            // Daily and Love log an event only for backstack launches, while the other types log
            // only for notification launches.
            if (fromBackStack) {
                DialogHolder.trackEvent(activity, "tla_fb_daily_tarot");
            }
            readingTitle.setText(getString(R.string.daily_tarot_card_title));
            titleText.setText(getString(R.string.daily_tarot_card_title));
        } else if (readingType.equalsIgnoreCase("Love")) {
            localNotificationIndex = 1;
            card_count = "3-cards";
            name = "Love";
            if (fromBackStack) {
                DialogHolder.trackEvent(activity, "tla_fb_love_tarot");
            }
            readingTitle.setText(getString(R.string.love_card_title));
            titleText.setText(getString(R.string.love_card_title));
        } else if (readingType.equalsIgnoreCase("Finance")) {
            localNotificationIndex = 14;
            card_count = "3-cards";
            name = "Finance";
            if (fromNotification) {
                DialogHolder.trackEvent(activity, "TLA_LOCAL_NOTI_FINANCE_TAROT");
            }
            readingTitle.setText(getString(R.string.finance_card_title));
            titleText.setText(getString(R.string.finance_card_title));
        } else if (readingType.equalsIgnoreCase("Career")) {
            localNotificationIndex = 12;
            card_count = "3-cards";
            name = "Career";
            if (fromNotification) {
                DialogHolder.trackEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            }
            readingTitle.setText(getString(R.string.career_card_title));
            titleText.setText(getString(R.string.career_card_title));
        } else if (readingType.equalsIgnoreCase("ABC")) {
            localNotificationIndex = 9;
            card_count = "3-cards";
            name = "What I Think-Feel-Do";
            if (fromNotification) {
                DialogHolder.trackEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            }
            readingTitle.setText(getString(R.string.abc_card_title));
            titleText.setText(getString(R.string.abc_card_title));
        } else if (readingType.equalsIgnoreCase("YYY")) {
            localNotificationIndex = 10;
            card_count = "3-cards";
            name = "You-Your Potential- Your Path";
            if (fromNotification) {
                DialogHolder.trackEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            }
            readingTitle.setText(getString(R.string.yyy_card_title));
            titleText.setText(getString(R.string.yyy_card_title));
        } else if (readingType.equalsIgnoreCase("SAO")) {
            localNotificationIndex = 11;
            card_count = "3-cards";
            name = "Situation-Action-Outcome";
            if (fromNotification) {
                DialogHolder.trackEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            }
            readingTitle.setText(getString(R.string.sao_card_title));
            titleText.setText(getString(R.string.sao_card_title));
        }
        AnalyticsTracker.Companion.getTracker(this)
                .logCardSelection(localNotificationIndex, card_count, name);
        cardItems = new ArrayList<>();

        // Builds 21 items labelled "1" to "21" from v = i + 1, one per card face in the cover
        // flow.
        for (int i = 0; i < 21; i++) {
            int v = i + 1;
            cardItems.add(new CardItem(v + ""));
        }
        try {
            // Adapter setup is wrapped so that an exception is printed and leaves the cover flow
            // without items instead of ending onCreate.
            coverFlow.setShouldRepeat(true);
            CardAdapter cardAdapter = new CardAdapter(this, cardItems);
            coverFlow.setAdapter(cardAdapter);
            coverFlow.setOnItemClickListener(new g1_2(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showTutorialOverlay() {
        // The overlay runs only while tutorial_show is false. The flag is set to true at the end
        // of every call, so it shows at most once for the stored preferences.
        if (!prefs.getBoolean("tutorial_show")) {
            TutorialDialogBuilder ttb = new TutorialDialogBuilder(this);
            ttb.setLayout(R.layout.custom_view_overlay);
            ttb.setTarget(R.id.tutorial_target).withOverlay().show();
            tutorialHand = findViewById(R.id.tutorial_hand);
            tutorialCard = findViewById(R.id.tutorial_card_image);

            // A Daily reading picks a single card, so the swipe message and hand symbol are
            // hidden.
            if (readingType.equalsIgnoreCase("Daily")) {
                findViewById(R.id.tutorial_swipe_msg).setVisibility(View.GONE);
                findViewById(R.id.hand_symbol).setVisibility(View.GONE);
            }
            try {
                // The tutorial card's height becomes 30% of the screen height; if its params are
                // not RelativeLayout ones, the ClassCastException is caught and the size stays as
                // laid out.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tutorialCard.getLayoutParams();
                layoutParams.height = screenHeight * 30 / 100;
                tutorialCard.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Animation mAnimation;
            // Buckets are checked in order and the first match wins. 720x1280 gives ±120 and
            // 480x800 gives ±110. 1080x1920 fails the first two on height and matches the third
            // for ±150. 1440x2560 falls to the last branch for ±200.
            if (screenWidth >= 720 && screenHeight <= 1280) {
                mAnimation = new TranslateAnimation(
                        120.0f, -120.0f,
                        0.0f, 0.0f
                );
            } else if (screenWidth >= 480 && screenHeight <= 800) {
                mAnimation = new TranslateAnimation(
                        110.0f, -110.0f,
                        0.0f, 0.0f
                );
            } else if (screenWidth >= 720 && screenHeight <= 2000) {
                mAnimation = new TranslateAnimation(
                        150.0f, -150.0f,
                        0.0f, 0.0f
                );
            } else {
                mAnimation = new TranslateAnimation(
                        200.0f, -200.0f,
                        0.0f, 0.0f
                );
            }
            mAnimation.setDuration(1200);
            // A repeat count of -1 loops forever. With the default restart mode, each 1200 ms
            // sweep moves at constant speed from the positive offset to the negative one, then
            // jumps back.
            mAnimation.setRepeatCount(-1);
            mAnimation.setInterpolator(new LinearInterpolator());
            tutorialHand.startAnimation(mAnimation);
        }
        // Written unconditionally, so later visits skip the overlay and the notification-launch
        // check in onCreate can proceed.
        prefs.putBoolean("tutorial_show", true);
    }

    @Override
    public final void onAdShowed() {
        openResultScreen();
    }

    @Override
    public final void onAdClosed() {
        openResultScreen();
    }

    @Override
    public final void onAdFailedToLoad() {
        openResultScreen();
    }
}
