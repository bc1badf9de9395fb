/*
 * Runs one of four tarot card spreads (Love, Career, Finance or Birthday) on a single screen,
 * chosen by the ARRAY_KEY intent extra; any other value is laid out and drawn like the Finance
 * spread. onCreate binds and sizes the card views, then calls setupSpreadViews to show the
 * matching layout and prepareSpread to draw card ids into drawnCardIds and cardPositions, which
 * every card tap and the final request read. Tapping a card flips it and clears its number. The
 * shuffle button then checks that no card still shows text, builds per-card texts from JSON assets
 * and, unless the user is ad-free or offline, shows a rewarded or interstitial ad whose callbacks
 * end in openResult. For Love, Career and Finance, openResult starts the result screen; for
 * Birthday, the email is verified first and the drawn cards are posted to the server.
 */
package com.valmedor.tarot.card.reading.numerology.spread_tarot;

import callbacks.ActivityRunnable;
import callbacks.FlipAnimationListener;

import tutorial.TutorialDialogBuilder;

import textutils.ExceptionFormatter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.models.BirthdayTarotRequest;
import com.valmedor.tarot.card.reading.numerology.models.CardDetail;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.pojo.birthdaytarot.BirthTarotResult;
import com.valmedor.tarot.card.reading.numerology.screen.AdHelper;
import com.valmedor.tarot.card.reading.numerology.screen.BeforeThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.screen.DelayedRunnable;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import adcallbacks.ActivityResultListener;
import adcallbacks.CloseHandler;

import tasks.DelayedTask;

import listeners.AdDisplayListener;
import listeners.AdFlowListener;
import listeners.EmailVerifyListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Screen for the four spreads; it listens for its own clicks, email verification results, ad
 * display and ad flow events, and activity results, so most of the flow comes back into this class
 * through those callbacks.
 */
public class TrueLoveSuccessCareer extends ParentAdActivity
        implements View.OnClickListener,
        EmailVerifyListener,
        AdDisplayListener,
        AdFlowListener, ActivityResultListener {
    public ImageView adImage;
    public TextView adTextView, subtitleView;
    public TextView descriptionView, htmlDescriptionView;
    /**
     * Texts from getSpreadDetail, one per card in position order, sent to the result screen as the
     * DETAILS extra; cleared after any activity result and after a Birthday check.
     */
    public final ArrayList detailTexts = new ArrayList<>();
    /**
     * Card ids in the order of the cards' printed numbers for Love, Career and Finance (for
     * Career, index 0 holds the id shown on careerCard1), sent as list_pos; for Birthday it
     * follows draw order.
     */
    public ArrayList cardPositions = new ArrayList<>();
    public String spreadType = "";
    public String eventName = "BirthDay Spread", currencyCode = "";
    public ImageView resetImage;
    public TextView policyTextView;

    public TextView loveCard1;
    public TextView loveCard2;
    public TextView loveCard3;
    public TextView loveCard4;
    public TextView loveCard5;
    public TextView loveCard6;
    public TextView resultText1, resultText2, resultText3, resultText4, birthdayLabel;
    public TextView careerCard1;
    public TextView careerCard2;
    public TextView careerCard3;
    public TextView careerCard4;
    public TextView careerCard5;
    public TextView careerCard6;
    public TextView careerCard7;
    public TextView financeCard1;
    public TextView financeCard2;
    public TextView financeCard3;
    public TextView financeCard4;
    public TextView financeCard5;
    public TextView birthdayCard1;
    public TextView birthdayCard2;
    public TextView birthdayCard3;
    public TextView birthdayCard4;
    public TextView birthdayCard5;
    public EditText emailInput;
    public LinearLayout shuffleLayout;
    public LinearLayout adFreeButtonLayout, adFreeInfoLayout;
    public String languageCode;
    /**
     * Card ids in draw order; each card view reads one fixed index of this list in onClick, so it
     * must be filled by drawRandomCards before any card can be tapped.
     */
    public ArrayList drawnCardIds = new ArrayList<>();
    public TrueLoveSuccessCareer activity;
    public RelativeLayout closeLayout;
    public CardDetail currentCard;
    public String[] cardNames;
    public long adType;
    public MyScrollViewMk scrollView;
    /**
     * Shared by the shuffle and reset buttons, so a tap on either within 3 s of an accepted tap on
     * the other is also ignored.
     */
    public long lastClickTime;
    public TextView titleView;
    public Button submitButton;
    public EditText overlayEmailField;
    public RelativeLayout backLayout;
    public LinearLayout overlayLayout, extraPanel;
    public TextView overlayMessageView, overlayEmailView;
    /**
     * fromOverlayEmail tells submitBirthdayTarot to take the address from the overlay field; the
     * other two come from launch extras and pick the purchase event name.
     */
    public boolean fromOverlayEmail = false, fromInterBirth = false, fromFbNotification = false;
    /**
     * Passed as the first field of the birthday request and as the last argument of
     * loadInterstitialAd.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * openedFromNotification is set in onCreate when the launch intent carries both the backstack
     * flag and a notification screen name.
     */
    public boolean adPending, openedFromNotification;
    public FrameLayout contentFrame;
    /**
     * Rebuilt on each birthday submission, so it never holds cards from an earlier request.
     */
    public final ArrayList<CardDetail> cardDetails = new ArrayList<>();
    /**
     * 0 means no card in the checked layout still shows text; ifAllCardsSelected only ever sets it
     * to 1, and validateAndProceed puts it back to 0 at its end.
     */
    public int hasFilledCard = 0;
    public SharedPrefUtil preferenceHelper;
    public ImageView tutorialHandImage, tutorialFrameImage;
    public LinearLayout loveCardsLayout, financeCardsLayout, birthdayCardsLayout, careerCardsLayout;

    /**
     * Routes every click on this screen: card taps flip a card to its drawn id, and the other ids
     * drive email submission, back, shuffle, reset and the ad-free offer.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Career: careerCard2 shows drawnCardIds[0] and careerCard1 shows [1]; drawRandomCards
            // reorders cardPositions the same way, so position 1 in the result is the face shown
            // on careerCard1.
            case R.id.tv_care4_bir__not2:
                flipCard(careerCard2, (Integer) drawnCardIds.get(0));
                // Clearing the printed number is what marks the card as turned, since
                // ifAllCardsSelected treats any TextView with text as still face down.
                careerCard2.setText("");
                // Schedules a delayed follow-up so it runs after the flip animation has had time
                // to start.
                scheduleRevealCheck();
                return;
            case R.id.tv_care4_not1:
                flipCard(careerCard1, (Integer) drawnCardIds.get(1));
                careerCard1.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_care4_bir2_not3:
                flipCard(careerCard3, (Integer) drawnCardIds.get(2));
                careerCard3.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_care4_today3:
                flipCard(careerCard7, (Integer) drawnCardIds.get(3));
                careerCard7.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_career_not7:
                flipCard(careerCard6, (Integer) drawnCardIds.get(4));
                careerCard6.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_career_next:
                flipCard(careerCard5, (Integer) drawnCardIds.get(5));
                careerCard5.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_care4_bir1:
                flipCard(careerCard4, (Integer) drawnCardIds.get(6));
                careerCard4.setText("");
                scheduleRevealCheck();
                return;
            // Finance: financeCard1 to financeCard5 show drawnCardIds indexes 2, 1, 3, 0 and 4,
            // which is the same order drawRandomCards uses to build cardPositions.
            case R.id.tv_finance2_today_bir1:
                flipCard(financeCard2, (Integer) drawnCardIds.get(1));
                financeCard2.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_finance2_not3:
                flipCard(financeCard3, (Integer) drawnCardIds.get(3));
                financeCard3.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_finance2_not1:
                flipCard(financeCard1, (Integer) drawnCardIds.get(2));
                financeCard1.setText("");
                scheduleRevealCheck();
                return;
            // Love: loveCard1 to loveCard6 show drawnCardIds indexes 0 to 5 in order, so
            // cardPositions for Love is the draw order itself.
            case R.id.tv_love_bir2_not2:
                flipCard(loveCard2, (Integer) drawnCardIds.get(1));
                loveCard2.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_love_not2:
                flipCard(loveCard3, (Integer) drawnCardIds.get(2));
                loveCard3.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_love_bir1_not3:
                flipCard(loveCard1, (Integer) drawnCardIds.get(0));
                loveCard1.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_love_nrt:
                flipCard(loveCard4, (Integer) drawnCardIds.get(3));
                loveCard4.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_love_not4:
                flipCard(loveCard5, (Integer) drawnCardIds.get(4));
                loveCard5.setText("");
                scheduleRevealCheck();
                return;
            // Birthday: birthdayCard4 shows index 0, then birthdayCard2, 1, 3 and 5 show indexes 1
            // to 4; cardPositions and the birthday request both use draw order, not the printed
            // numbers.
            case R.id.tv_bir_not1:
                flipCard(birthdayCard2, (Integer) drawnCardIds.get(1));
                birthdayCard2.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_bir_next:
                flipCard(birthdayCard1, (Integer) drawnCardIds.get(2));
                birthdayCard1.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_bir_not2:
                flipCard(birthdayCard3, (Integer) drawnCardIds.get(3));
                birthdayCard3.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_bir_not3:
                flipCard(birthdayCard5, (Integer) drawnCardIds.get(4));
                birthdayCard5.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_bir_my:
                flipCard(birthdayCard4, (Integer) drawnCardIds.get(0));
                birthdayCard4.setText("");
                scheduleRevealCheck();
                return;
            case R.id.subscribe_monthly_text:
                checkUserLoginForAdFree(activity);
                return;
            // Submits from the email overlay; unlike the main Birthday path, it does not call
            // verifyEmailId and goes straight to the server request once the address passes the
            // format and network checks.
            case R.id.text_view_choose_submit: {
                if (FieldValidator.isEmpty(overlayEmailField)) {
                    snackBar(overlayLayout, getString(R.string.err_msg_enter_email));
                    return;
                }
                String overlayEmail = overlayEmailField.getText().toString();
                Dialog myDialog = DialogHolder.dialog;
                if (!AppUtils.isValidEmail(overlayEmail)) {
                    snackBar(overlayLayout, getString(R.string.err_msg_email_not_valid));
                    return;
                } else if (AppUtils.isNetworkAvailable(activity)) {
                    // Must be set before submitBirthdayTarot, which reads the flag, clears it and
                    // uses the overlay address instead of emailInput.
                    fromOverlayEmail = true;
                    submitBirthdayTarot();
                    return;
                } else {
                    AppUtils.showSnackBar(findViewById(android.R.id.content), getString(R.string.msg_no_internet_connection));
                    return;
                }
            }
            // Both the back arrow and the close view share the back handling, so an open overlay
            // is dismissed first.
            case R.id.view_backward_btn:
            case R.id.view_close_tv:
                onBackPressed();
                return;
            // Shuffle starts the reading: it is ignored until cards have been drawn, and any
            // exception while gathering details is only printed.
            case R.id.view_shuffle_tv:
                try {
                    // Example: an accepted tap at 10000 ms elapsed followed by one at 12500 ms
                    // gives 2500 < 3000, so the second is dropped; lastClickTime stays 10000, so a
                    // tap at 13000 ms is accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 3000)
                        return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (cardPositions != null && !cardPositions.isEmpty()) {
                        // The layout scan in validateAndProceed sets this flag again and reports
                        // unturned cards itself, so this branch only catches a flag left at 1.
                        if (hasFilledCard == 0) {
                            collectCardDetails(cardPositions);
                            return;
                        } else {
                            snackBar(scrollView, getString(R.string.empty_fields));
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Reset puts every card of the current spread face down with its number, draws a new
            // set of ids and re-runs the screen setup.
            case R.id.view_reset_iv:
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                if (spreadType.equalsIgnoreCase("Love")) {
                    // "nmb_card" is the face-down drawable that flipped cards are restored to; the
                    // text numbers match the labels drawn before any flip.
                    loveCard1.setBackground(getDrawableByName("nmb_card"));
                    loveCard2.setBackground(getDrawableByName("nmb_card"));
                    loveCard3.setBackground(getDrawableByName("nmb_card"));
                    loveCard4.setBackground(getDrawableByName("nmb_card"));
                    loveCard5.setBackground(getDrawableByName("nmb_card"));
                    loveCard6.setBackground(getDrawableByName("nmb_card"));
                    loveCard1.setText("1");
                    loveCard2.setText("2");
                    loveCard3.setText("3");
                    loveCard4.setText("4");
                    loveCard5.setText("5");
                    loveCard6.setText("6");
                } else if (spreadType.equalsIgnoreCase("Career")) {
                    careerCard2.setBackground(getDrawableByName("nmb_card"));
                    careerCard1.setBackground(getDrawableByName("nmb_card"));
                    careerCard3.setBackground(getDrawableByName("nmb_card"));
                    careerCard7.setBackground(getDrawableByName("nmb_card"));
                    careerCard6.setBackground(getDrawableByName("nmb_card"));
                    careerCard5.setBackground(getDrawableByName("nmb_card"));
                    careerCard4.setBackground(getDrawableByName("nmb_card"));
                    careerCard2.setText("2");
                    careerCard1.setText("1");
                    careerCard3.setText("3");
                    careerCard7.setText("7");
                    careerCard6.setText("6");
                    careerCard5.setText("5");
                    careerCard4.setText("4");
                } else if (spreadType.equalsIgnoreCase("Finance")) {
                    // resetFinanceCards also clears the four result texts, which the other
                    // branches leave to prepareSpread.
                    resetFinanceCards();
                } else if (spreadType.equalsIgnoreCase("Birthday")) {
                    birthdayCard4.setBackground(getDrawableByName("nmb_card"));
                    birthdayCard2.setBackground(getDrawableByName("nmb_card"));
                    birthdayCard1.setBackground(getDrawableByName("nmb_card"));
                    birthdayCard3.setBackground(getDrawableByName("nmb_card"));
                    birthdayCard5.setBackground(getDrawableByName("nmb_card"));
                    birthdayCard4.setText("4");
                    birthdayCard2.setText("2");
                    birthdayCard1.setText("1");
                    birthdayCard3.setText("3");
                    birthdayCard5.setText("5");
                } else {
                    // Any unrecognised spread type is treated as Finance here, matching
                    // setupSpreadViews and drawRandomCards.
                    resetFinanceCards();
                }
                // Calling setupSpreadViews again also logs the spread analytics event a second
                // time for each reset.
                setupSpreadViews(spreadType);
                if (!cardPositions.isEmpty())
                    cardPositions.clear();
                if (!drawnCardIds.isEmpty())
                    drawnCardIds.clear();
                // prepareSpread replaces both lists with fresh ones from drawRandomCards, so the
                // two clear calls above only empty the lists that are about to be dropped.
                prepareSpread(spreadType);
                resetImage.setVisibility(8);
                // Re-enables all 23 card views (6 Love, 7 Career, 5 Finance, 5 Birthday), not just
                // those of the visible spread.
                for (TextView textView : new TextView[]{
                        loveCard1, loveCard2, loveCard3, loveCard4, loveCard5, loveCard6,
                        careerCard2, careerCard1, careerCard3, careerCard7, careerCard6, careerCard5, careerCard4,
                        financeCard4, financeCard2, financeCard1, financeCard3, financeCard5,
                        birthdayCard4, birthdayCard2, birthdayCard1, birthdayCard3, birthdayCard5
                }) {
                    textView.setEnabled(true);
                }
                updateAdFreeViews();
                return;
            case R.id.tv_care5_not4:
                // Only the sixth Love card is guarded: the size check keeps a tap from throwing
                // when fewer than six ids were drawn, as with the five-card spreads.
                if (drawnCardIds != null && drawnCardIds.size() > 5) {
                    flipCard(loveCard6, (Integer) drawnCardIds.get(5));
                    loveCard6.setText("");
                    scheduleRevealCheck();
                    return;
                }
                return;
            case R.id.tv_finance2_bir1:
                flipCard(financeCard4, (Integer) drawnCardIds.get(0));
                financeCard4.setText("");
                scheduleRevealCheck();
                return;
            case R.id.tv_finance2_bir3:
                flipCard(financeCard5, (Integer) drawnCardIds.get(4));
                financeCard5.setText("");
                scheduleRevealCheck();
                return;
        }
    }

    /**
     * Switches the shuffle button between the ad offer (icon shown, 16 sp label) and the plain
     * action (icon hidden, 22 sp label); the Birthday spread gets its own wording in both states.
     */
    public final void updateAdFreeViews() {
        if (!SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            adImage.setVisibility(View.VISIBLE);
            if (spreadType.equalsIgnoreCase("Birthday"))
                adTextView.setText(getString(R.string.ad_free_hidden_evidence_button));
            else
                adTextView.setText(getString(R.string.ad_free_cards_button));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension already converted to pixels
            // by getDimension is used as is rather than scaled again.
            adTextView.setTextSize(0, getResources().getDimension(R.dimen.sixteen_sp));
        } else {
            adImage.setVisibility(View.GONE);
            if (spreadType.equalsIgnoreCase("Birthday"))
                adTextView.setText(getString(R.string.btn_btn_read_now));
            else
                adTextView.setText(getString(R.string.hint_shuffle_cards));
            adTextView.setTextSize(0, getResources().getDimension(R.dimen.twenty_two_sp));
        }
        // Only ad-free users change the subscribe layouts: subscribed users lose both, other
        // ad-free users see both; users who are not ad-free keep whatever visibility the layout
        // had.
        if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            if (SharedPrefUtil.sharedInstance.isSubscribed()) {
                adFreeButtonLayout.setVisibility(View.GONE);
                adFreeInfoLayout.setVisibility(View.GONE);
            } else {
                adFreeButtonLayout.setVisibility(View.VISIBLE);
                adFreeInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the layout for the spread named by str, fills the title, question and descriptions,
     * then refreshes the ad-free views and logs an analytics event with a numeric id and a
     * readable spread name chosen per branch.
     */
    public final void setupSpreadViews(String str) {
        String str2;
        int i;
        if (str.equalsIgnoreCase("Love")) {
            // Each branch only makes its own layout visible and never hides the others, so the
            // other spread layouts must already be hidden when this runs.
            loveCardsLayout.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.home_six_cards_best_json_key));
            subtitleView.setText(getResources().getString(R.string.what_are_the_positive_sides_for_relationship));
            descriptionView.setText(getResources().getString(R.string.six_cards_spread_description));
            htmlDescriptionView.setText(Html.fromHtml(getResources().getString(R.string.six_cards_spread_description_html)));
            str2 = "Soulmate Spread";
            i = 2;
        } else if (str.equalsIgnoreCase("Career")) {
            careerCardsLayout.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.home_seven_cards_best_json_key));
            subtitleView.setText(getResources().getString(R.string.what_is_my_future_like));
            descriptionView.setText(getResources().getString(R.string.seven_cards_spread_description));
            htmlDescriptionView.setText(Html.fromHtml(getResources().getString(R.string.seven_cards_spread_description_html)));
            i = 13;
            str2 = "Career Path Spread";
        } else if (str.equalsIgnoreCase("Finance")) {
            financeCardsLayout.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.home_five_cards_best_json_key));
            subtitleView.setText(getResources().getString(R.string.what_s_the_money_for_gains_and_losses));
            descriptionView.setText(getResources().getString(R.string.five_cards_spread_description));
            htmlDescriptionView.setText(Html.fromHtml(getResources().getString(R.string.five_cards_spread_description_html)));
            i = 15;
            str2 = "Money Spread";
        } else if (str.equalsIgnoreCase("Birthday")) {
            // Birthday is the only spread that asks for an email, so it reveals the email field
            // and its label and hides the plain description.
            emailInput.setVisibility(View.VISIBLE);
            birthdayLabel.setVisibility(View.VISIBLE);
            birthdayCardsLayout.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.birthday_spread_json_key));
            subtitleView.setText(getResources().getString(R.string.how_will_my_birthday_year_go));
            descriptionView.setVisibility(View.GONE);
            htmlDescriptionView.setText(Html.fromHtml(getResources().getString(R.string.five_cards_spread_description_html_bday)));
            i = 8;
            str2 = "Birthday Spread";
        } else {
            financeCardsLayout.setVisibility(View.VISIBLE);
            titleView.setText(getResources().getString(R.string.home_five_cards_best_json_key));
            subtitleView.setText(getResources().getString(R.string.what_s_the_money_for_gains_and_losses));
            descriptionView.setText(getResources().getString(R.string.five_cards_spread_description));
            htmlDescriptionView.setText(Html.fromHtml(getResources().getString(R.string.five_cards_spread_description_html)));
            i = 15;
            str2 = "Money Spread";
        }
        updateAdFreeViews();
        AnalyticsTracker.Companion.getInstance(this).logSpreadEvent(i, "Spreads", str2);
    }

    /**
     * Draws a new set of cards for the current spreadType and, for every spread except Love and
     * Career, clears the four result texts; any exception is printed and swallowed.
     */
    public final void prepareSpread(String str) {
        try {
            // Draws from the field spreadType, not the parameter str, while the checks below use
            // str; both are the same value in every call in this class.
            drawRandomCards(spreadType);
            if (str.equalsIgnoreCase("Love") || str.equalsIgnoreCase("Career")) {
                return;
            }
            if (str.equalsIgnoreCase("Finance")) {
                resultText1.setText("");
                resultText2.setText("");
                resultText3.setText("");
                resultText4.setText("");
            } else if (str.equalsIgnoreCase("Birthday")) {
                resultText1.setText("");
                resultText2.setText("");
                resultText3.setText("");
                resultText4.setText("");
            } else {
                resultText1.setText("");
                resultText2.setText("");
                resultText3.setText("");
                resultText4.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a follow-up task 600 ms later on the main thread through a new Handler; because that
     * Handler is not the inherited one, onStop does not remove these tasks.
     */
    public final void scheduleRevealCheck() {
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new DelayedRunnable(TrueLoveSuccessCareer.this, 1), 600);
    }

    /**
     * Turns all five Finance cards face down with their numbers and clears the result texts; used
     * for Finance and for any unknown spread type.
     */
    public final void resetFinanceCards() {
        financeCard4.setBackground(getDrawableByName("nmb_card"));
        financeCard2.setBackground(getDrawableByName("nmb_card"));
        financeCard1.setBackground(getDrawableByName("nmb_card"));
        financeCard3.setBackground(getDrawableByName("nmb_card"));
        financeCard5.setBackground(getDrawableByName("nmb_card"));
        financeCard4.setText("4");
        financeCard2.setText("2");
        financeCard1.setText("1");
        financeCard3.setText("3");
        financeCard5.setText("5");
        resultText1.setText("");
        resultText2.setText("");
        resultText3.setText("");
        resultText4.setText("");
    }

    /**
     * Resolves a drawable by resource name within this app's package; an unknown name gives id 0
     * from getIdentifier, for which getDrawable throws Resources.NotFoundException.
     */
    public final Drawable getDrawableByName(String drawable) {
        int resourceID = getApplicationContext().getResources().getIdentifier(drawable, "drawable", getApplicationContext().getPackageName());
        return getResources().getDrawable(resourceID, getTheme());
    }

    /**
     * Sends the Birthday reading to the server: it shows a progress dialog, logs a zero-price
     * purchase event, collects stored user and campaign values, builds one CardDetail per drawn
     * card and enqueues the request with callbacks on this activity.
     */
    public final void submitBirthdayTarot() {
        Dialog myDialog = DialogHolder.dialog;
        AppUtils.showProgress(activity, getString(2131953027));
        // Event name priority: the Inter_birth launch flag wins over fb_notification, and a plain
        // launch gets the default Birthday name.
        if (fromInterBirth) {
            eventName = "TLA_Inter_Birth_Day_Spread_IAP";
        } else if (fromFbNotification) {
            eventName = "TLA_fb_Birth_Spread_IAP";
        } else {
            eventName = "TLA_Birthday_Spread_IAP";
        }
        DialogHolder.logPurchaseEvent(eventName, "Free_BirthDay_Spread", "0.0", currencyCode);
        String userId = preferenceHelper.getUserId(activity);
        preferenceHelper.getIpInfo(activity);
        String emailId = ExceptionFormatter.textOf(emailInput);
        int consentStatus = preferenceHelper.getConsentStatus(activity);
        final InterstitialAd interstitialAd = TarotApp.interstitialAd;
        String source = preferenceHelper.getStoredValue("SOURCE");
        String pix = preferenceHelper.getStoredValue("PIX");
        String utmContent = preferenceHelper.getStoredValue("UTM_CONTENT ");
        // The overlay flag is consumed here so a later submission from the main form goes back to
        // using emailInput.
        if (fromOverlayEmail) {
            fromOverlayEmail = false;
            emailId = overlayEmailField.getText().toString();
        }
        if (cardDetails.size() > 0) {
            cardDetails.clear();
        }
        // Exactly five cards are sent, in draw order; drawnCardIds must hold at least five ids and
        // each id must be a valid index into cardNames.
        for (int i = 0; i < 5; i++) {
            currentCard = new CardDetail();
            currentCard.setCardId(DialogHolder.toCardId((Integer) drawnCardIds.get(i)));
            currentCard.setCardName(cardNames[(Integer) drawnCardIds.get(i)]);
            cardDetails.add(currentCard);
        }
        // The request mixes fixed values (price 0.0, SKU, status "processed") with the email,
        // consent status, campaign values, event name, currency, device id and user id collected
        // above.
        Call myCall = ApiClient.getClient(activity).getBirthdayTarot(new BirthdayTarotRequest(DEFAULT_VALUE, consentStatus, 4, "13.24", emailId, "", "Free_BirthDay_Spread", 0.0, pix, source, utmContent, eventName, currencyCode, "", null, 0L, 0, 0, 0, getAndroidDeviceId, userId, 10, "processed", cardDetails));
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(2131953658);
        ActivityRunnable resultCallback = new ActivityRunnable(TrueLoveSuccessCareer.this);
        ActivityRunnable errorCallback = new ActivityRunnable(TrueLoveSuccessCareer.this);
        // The same ActivityRunnable instance is passed twice as the error callback; the response
        // is handled by ApiCallback with this activity as context.
        myCall.enqueue(new ApiCallback(apiCallHelper, myCall, errorCallback, resultCallback, errorCallback, activity, 1));
    }

    /**
     * Starts a card flip by turning the view edge-on; the listener receives the view and the card
     * id to use once that half-turn ends.
     */
    public final void flipCard(final TextView textView, final Integer num) {
        // Resetting the rotation first makes each flip start from 0 degrees even if the view was
        // rotated by an earlier flip.
        textView.setRotationY(0);
        // Hiding the reset button as soon as a card is tapped keeps a reset from being started in
        // the middle of a flip.
        resetImage.setVisibility(View.GONE);
        textView.animate().rotationY(90).setListener(new FlipAnimationListener(this, textView, num));
    }

    /**
     * Walks the view tree depth first and sets hasFilledCard to 1 if any TextView below parentView
     * has text; it never sets the flag back to 0, so callers must reset it before the next scan.
     */
    public void ifAllCardsSelected(View parentView) {
        try {
            if (parentView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parentView;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    ifAllCardsSelected(viewGroup.getChildAt(i));
                }
            } else if (parentView instanceof TextView) {
                TextView tv = (TextView) parentView;
                // Any TextView subclass counts, including a Button or an EditText; in the card
                // layouts an unturned card still shows its number, for example "3", and so sets
                // the flag.
                if (tv.getText().toString().length() > 0) {
                    hasFilledCard = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 101 closes this screen through the normal back handling; the collected detail
     * texts are cleared for every result so a later shuffle rebuilds them.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 101) {
            onBackPressed();
        }
        if (detailTexts.size() > 0) {
            detailTexts.clear();
        }
    }

    /**
     * Checks that every card of the current spread is turned, then either goes to the ad or result
     * step or, for Birthday, validates and verifies the email; in all cases it finishes by
     * resetting hasFilledCard.
     */
    public final void validateAndProceed() {
        if (spreadType.equalsIgnoreCase("Love")) {
            ifAllCardsSelected(loveCardsLayout);
            if (hasFilledCard == 0) {
                showAdOrResult();
            } else {
                snackBar(scrollView, getString(R.string.empty_fields));
            }
        } else if (spreadType.equalsIgnoreCase("Career")) {
            ifAllCardsSelected(careerCardsLayout);
            if (hasFilledCard == 0) {
                showAdOrResult();
            } else {
                snackBar(scrollView, getString(R.string.empty_fields));
            }
        } else if (spreadType.equalsIgnoreCase("Finance")) {
            ifAllCardsSelected(financeCardsLayout);
            if (hasFilledCard == 0) {
                showAdOrResult();
            } else {
                snackBar(scrollView, getString(R.string.empty_fields));
            }
        } else if (spreadType.equalsIgnoreCase("Birthday")) {
            ifAllCardsSelected(birthdayCardsLayout);
            // For Birthday, the ad or result step is not started here; it follows only once
            // getSuccessData reports that the email is verified.
            if (hasFilledCard == 0) {
                if (FieldValidator.isEmpty(emailInput)) {
                    snackBar(scrollView, getString(R.string.err_msg_enter_email));
                } else {
                    String email = emailInput.getText().toString();
                    Dialog myDialog = DialogHolder.dialog;
                    if (!AppUtils.isValidEmail(email)) {
                        snackBar(scrollView, getString(R.string.err_msg_email_not_valid));
                    } else {
                        // The entered address is saved as guest_email before verification, so
                        // onCreate can prefill it on the next visit even if verification fails.
                        SharedPreferences.Editor editor = preferenceHelper.context.getSharedPreferences("preference_key", 0).edit();
                        editor.putString("guest_email", emailInput.getText().toString());
                        editor.apply();
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // Verification runs asynchronously and reports back through
                            // getSuccessData or getFailData on this activity.
                            verifyEmailId(activity, emailInput.getText().toString(), TrueLoveSuccessCareer.this, true);
                        } else {
                            snackBar(scrollView, getString(R.string.msg_no_internet_connection));
                        }
                    }
                }
                try {
                    if (detailTexts.size() > 0)
                        detailTexts.clear();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                snackBar(scrollView, getString(R.string.empty_fields));
            }
        }
        // Resetting here lets the next shuffle or check start from a clean flag, whichever branch
        // ran above.
        try {
            hasFilledCard = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks that the user asked for a reading and then, if online and not ad-free, loads a
     * rewarded ad (adType 2) or an interstitial; otherwise it opens the result at once.
     */
    public final void showAdOrResult() {
        SharedPrefUtil.getInstance(activity).putBoolean("IS_USER_CLICK_READING", true);
        Dialog myDialog = DialogHolder.dialog;
        if (AppUtils.isNetworkAvailable(activity) && !SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            // Clearing the cancel flag is needed because onStop sets it; a stale true would stop
            // onRewardedAdLoaded from showing the new ad.
            AppState.adCancelled = false;
            AppUtils.showProgress(activity, getString(R.string.loading));
            if (adType == 2L) {
                AdHelper.tarotRewardedAd(this, TrueLoveSuccessCareer.this, 1, activity);
                return;
            } else {
                loadInterstitialAd(activity, TrueLoveSuccessCareer.this, 1, DEFAULT_VALUE);
                return;
            }
        }
        try {
            openResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the thank-you screen for a successful birthday submission, passing the order id and
     * record id from the server result and fixed status texts, then closes this screen.
     */
    public final void openThankYouScreen(BirthTarotResult birthTarotResult) {
        String string = getString(2131953711);
        String string2 = getString(2131953505);
        String string3 = getString(2131952012);
        String string4 = getString(2131953720);
        Intent intent = new Intent(activity, BeforeThankYouScreen.class);
        intent.putExtra("order_id", birthTarotResult.getInsertBirthTarotResult().getRV().getOrderId());
        intent.putExtra("BIRTHDAY_TAROT_ID", birthTarotResult.getInsertBirthTarotResult().getRV().getId());
        intent.putExtra("order_status", string3);
        intent.putExtra("order_thankyou_request", string);
        intent.putExtra("order_payment_status", string2);
        intent.putExtra("order_toolbar_text", string4);
        intent.putExtra("payment_status", "processed");
        intent.putExtra("sku", "Free_BirthDay_Spread");
        intent.putExtra("report_type", "birth_chart");
        startActivity(intent);
        finish();
    }

    /**
     * A failed ad load still leads to the reading, so a missing ad never blocks the user.
     */
    @Override
    public final void onAdFailed() {
        Dialog myDialog = DialogHolder.dialog;
        AppUtils.dismissProgress();
        openResult();
    }

    @Override
    public final void onAdDismissed() {
        Dialog myDialog = DialogHolder.dialog;
        AppUtils.dismissProgress();
        openResult();
    }

    /**
     * Attaches a close handler and shows the rewarded ad only if one exists and the user has not
     * left the screen since loading began.
     */
    @Override
    public final void onRewardedAdLoaded() {
        Dialog myDialog = DialogHolder.dialog;
        AppUtils.dismissProgress();
        TarotApp.rewardedAd.setFullScreenContentCallback(new CloseHandler(TrueLoveSuccessCareer.this, 4));
        // adCancelled is set to true by onStop, so an ad that finishes loading after the user left
        // is logged and not shown.
        if (TarotApp.rewardedAd != null && !AppState.adCancelled) {
            TarotApp.rewardedAd.show(activity, new ActivityRunnable(TrueLoveSuccessCareer.this));
        } else {
            Log.d("TrueLoveSuccessCareer", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Interstitial path: the loading dialog is dismissed before the inherited showAd displays the
     * ad.
     */
    @Override
    public final void onAdLoaded() {
        DialogHolder.dismissDialog();
        showAd(TrueLoveSuccessCareer.this);
    }

    /**
     * Closing the ad continues to the reading, the same as a failed or dismissed ad.
     */
    @Override
    public final void onAdClosed() {
        openResult();
    }

    /**
     * An open email overlay consumes the first back press and drops any pending overlay
     * submission; only a second press goes to the inherited back handling.
     */
    @Override
    public final void onBackPressed() {
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
            fromOverlayEmail = false;
            return;
        }
        checkActivityPresentInBack(activity);
    }

    /**
     * Continues the Birthday flow once the server has answered the email check: a verified email
     * leads to the server request, directly for ad-free users or after an ad otherwise.
     */
    @Override
    public final void getSuccessData(VerifyUserByEmailMain verifyUserByEmailMain) {
        if (verifyUserByEmailMain.getVerifyUserByEmailResult().getRv()) {
            Dialog myDialog = DialogHolder.dialog;
            if (AppUtils.isNetworkAvailable(activity)) {
                // Ad-free users skip openResult and submit at once; for others the ad callbacks
                // call openResult, which submits for the Birthday spread.
                if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
                    submitBirthdayTarot();
                } else {
                    AppState.adCancelled = false;
                    AppUtils.showProgress(activity, getString(R.string.loading));
                    if (adType == 2L) {
                        AdHelper.tarotRewardedAd(this, TrueLoveSuccessCareer.this, 1, activity);
                    } else {
                        loadInterstitialAd(activity, TrueLoveSuccessCareer.this, 1, DEFAULT_VALUE);
                    }
                }
            } else {
                snackBar(scrollView, getString(R.string.msg_no_internet_connection));
            }
        } else {
            snackBar(scrollView, getString(R.string.msg_invalid_email));
        }
    }

    @Override
    public final void getFailData(String message) {}

    /**
     * Builds the screen: reads launch extras, binds and wires all views, prefills the email, lays
     * out the chosen spread, sizes the cards to the display, shows the one-time tutorial and
     * finally draws the first set of cards.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_tarot_screen);
        activity = this;
        SharedPrefUtil.getInstance(this).getLanguageCode(activity);
        if (getIntent() != null) {
            // spreadType comes only from the ARRAY_KEY extra; every later equalsIgnoreCase call
            // depends on it being non-null.
            spreadType = getIntent().getStringExtra("ARRAY_KEY");
        }
        // Counts as a notification launch only when the backstack flag is true and a notification
        // screen name is present.
        if (getIntent() != null && getIntent().hasExtra("backstack") && getIntent().getBooleanExtra("backstack", false)
                && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
            openedFromNotification = true;
        }
        if (getIntent() != null && getIntent().hasExtra("Inter_birth")) {
            fromInterBirth = getIntent().getBooleanExtra("Inter_birth", false);
        }
        if (getIntent() != null && getIntent().hasExtra("fb_notification")) {
            fromFbNotification = getIntent().getBooleanExtra("fb_notification", false);
            DialogHolder.logEvent(activity, "TLA_fb_Birth_Spread");
        }
        // Read once per launch; the value 2 selects the rewarded ad in showAdOrResult and
        // getSuccessData, and any other value the interstitial.
        adType = SharedPrefUtil.getInstance(activity).getLong("Tarot_Reading_Ad_Type");
        adFreeButtonLayout = findViewById(R.id.subscribe_monthly_text);
        adFreeInfoLayout = findViewById(R.id.wording_cta);
        adFreeButtonLayout.setOnClickListener(this);
        adImage = findViewById(R.id.subscribe_image_view);
        adTextView = findViewById(R.id.subscribe_sub_text);
        extraPanel = findViewById(R.id.cta_wording);
        contentFrame = findViewById(R.id.spread_layout);
        subtitleView = findViewById(R.id.tv_quetions);
        descriptionView = findViewById(R.id.tv_description_spread);
        htmlDescriptionView = findViewById(R.id.htmlTextSpreadDescription);
        scrollView = findViewById(R.id.scrollView_tarot);
        preferenceHelper = new SharedPrefUtil(activity);
        closeLayout = findViewById(R.id.view_close_tv);
        titleView = findViewById(R.id.tv_title_str);
        shuffleLayout = findViewById(R.id.view_shuffle_tv);
        loveCardsLayout = findViewById(R.id.layou_love);
        financeCardsLayout = findViewById(R.id.layou_finance2);
        careerCardsLayout = findViewById(R.id.layout_career4);
        birthdayCardsLayout = findViewById(R.id.layout_birthday);
        loveCard1 = findViewById(R.id.tv_love_bir1_not3);
        loveCard2 = findViewById(R.id.tv_love_bir2_not2);
        loveCard3 = findViewById(R.id.tv_love_not2);
        loveCard4 = findViewById(R.id.tv_love_nrt);
        loveCard5 = findViewById(R.id.tv_love_not4);
        loveCard6 = findViewById(R.id.tv_care5_not4);
        careerCard2 = findViewById(R.id.tv_care4_bir__not2);
        careerCard1 = findViewById(R.id.tv_care4_not1);
        careerCard3 = findViewById(R.id.tv_care4_bir2_not3);
        careerCard7 = findViewById(R.id.tv_care4_today3);
        careerCard6 = findViewById(R.id.tv_career_not7);
        careerCard5 = findViewById(R.id.tv_career_next);
        careerCard4 = findViewById(R.id.tv_care4_bir1);
        financeCard4 = findViewById(R.id.tv_finance2_bir1);
        financeCard2 = findViewById(R.id.tv_finance2_today_bir1);
        financeCard1 = findViewById(R.id.tv_finance2_not1);
        financeCard3 = findViewById(R.id.tv_finance2_not3);
        financeCard5 = findViewById(R.id.tv_finance2_bir3);
        birthdayCard4 = findViewById(R.id.tv_bir_my);
        birthdayCard2 = findViewById(R.id.tv_bir_not1);
        birthdayCard1 = findViewById(R.id.tv_bir_next);
        birthdayCard3 = findViewById(R.id.tv_bir_not2);
        birthdayCard5 = findViewById(R.id.tv_bir_not3);
        emailInput = findViewById(R.id.tv_birthday_email);
        birthdayLabel = findViewById(R.id.tv_email);
        resultText1 = findViewById(R.id.tv_finance2_bir11);
        resultText2 = findViewById(R.id.tv_finance2_bir12);
        resultText3 = findViewById(R.id.tv_finance2_bir13);
        resultText4 = findViewById(R.id.tv_finance2_bir14);
        resetImage = findViewById(R.id.view_reset_iv);
        languageCode = preferenceHelper.getLanguageCode(activity);
        cardNames = activity.getResources().getStringArray(R.array.card_name);
        overlayEmailField = findViewById(R.id.edit_text_choose_email);
        TextView tvInfoTerms = findViewById(R.id.text_view_info_terms2);
        submitButton = findViewById(R.id.text_view_choose_submit);
        backLayout = findViewById(R.id.view_backward_btn);
        overlayLayout = findViewById(R.id.linear_layout_email_overlay);
        overlayMessageView = findViewById(R.id.text_view_choose_msg);
        policyTextView = findViewById(R.id.text_view_info_terms);
        overlayEmailView = findViewById(R.id.text_view_choose_email);
        submitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        policyTextView.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        shuffleLayout.setOnClickListener(this);
        resetImage.setOnClickListener(this);
        loveCard1.setOnClickListener(this);
        loveCard2.setOnClickListener(this);
        loveCard3.setOnClickListener(this);
        loveCard4.setOnClickListener(this);
        loveCard5.setOnClickListener(this);
        loveCard6.setOnClickListener(this);
        careerCard2.setOnClickListener(this);
        careerCard1.setOnClickListener(this);
        careerCard3.setOnClickListener(this);
        careerCard7.setOnClickListener(this);
        careerCard6.setOnClickListener(this);
        careerCard5.setOnClickListener(this);
        careerCard4.setOnClickListener(this);
        financeCard4.setOnClickListener(this);
        financeCard2.setOnClickListener(this);
        financeCard1.setOnClickListener(this);
        financeCard3.setOnClickListener(this);
        financeCard5.setOnClickListener(this);
        birthdayCard4.setOnClickListener(this);
        birthdayCard2.setOnClickListener(this);
        birthdayCard1.setOnClickListener(this);
        birthdayCard3.setOnClickListener(this);
        birthdayCard5.setOnClickListener(this);
        setPrivacyEulaText(tvInfoTerms);
        extraPanel.setVisibility(View.GONE);
        // A signed-in user's email takes priority over the guest email saved by
        // validateAndProceed.
        if (!TextUtils.isEmpty(preferenceHelper.getUserEmail(activity))) {
            emailInput.setText(preferenceHelper.getUserEmail(activity));
        } else if (!TextUtils.isEmpty(preferenceHelper.getGuestEmail())) {
            emailInput.setText(preferenceHelper.getGuestEmail());
        }
        currencyCode = SharedPrefUtil.getInstance(activity).getString("CURRENCY_CODE");
        getCountryCode(activity);
        SharedPrefUtil.getInstance(activity).getIpInfo(activity);
        // The IP check tasks run only when no IP info is stored yet.
        if (SharedPrefUtil.getInstance(activity).getIpInfo(activity) == null) {
            ipCheckTasks();
        }
        // Must run after all views are bound, since it writes to the title, description, email and
        // layout views.
        setupSpreadViews(spreadType);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;
        // One LayoutParams object is shared by every card and result view below, so a later change
        // to it resizes all of them at once.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loveCard1.getLayoutParams();
        // Sizes are percentages of the screen in pixels with integer division: 1200x1920 gives
        // cards 144x268 with 19 px margins, and 1080x1920 takes the other branch with 183x288 and
        // 19 px margins.
        if (deviceWidth == 1200 && deviceHeight >= 1830) {
            layoutParams.width = deviceWidth * 12 / 100;
            layoutParams.height = deviceHeight * 14 / 100;
            int marginPixel = deviceHeight / 100;
            layoutParams.setMargins(marginPixel, marginPixel, marginPixel, marginPixel);
        } else {
            layoutParams.width = deviceWidth * 17 / 100;
            layoutParams.height = deviceHeight * 15 / 100;
            int marginPixel = deviceHeight / 100;
            layoutParams.setMargins(marginPixel, marginPixel, marginPixel, marginPixel);
        }
        loveCard1.setLayoutParams(layoutParams);
        loveCard2.setLayoutParams(layoutParams);
        loveCard3.setLayoutParams(layoutParams);
        loveCard4.setLayoutParams(layoutParams);
        loveCard5.setLayoutParams(layoutParams);
        loveCard6.setLayoutParams(layoutParams);
        careerCard2.setLayoutParams(layoutParams);
        careerCard1.setLayoutParams(layoutParams);
        careerCard3.setLayoutParams(layoutParams);
        careerCard7.setLayoutParams(layoutParams);
        careerCard6.setLayoutParams(layoutParams);
        careerCard5.setLayoutParams(layoutParams);
        careerCard4.setLayoutParams(layoutParams);
        financeCard4.setLayoutParams(layoutParams);
        financeCard2.setLayoutParams(layoutParams);
        financeCard1.setLayoutParams(layoutParams);
        financeCard3.setLayoutParams(layoutParams);
        financeCard5.setLayoutParams(layoutParams);
        birthdayCard4.setLayoutParams(layoutParams);
        birthdayCard2.setLayoutParams(layoutParams);
        birthdayCard1.setLayoutParams(layoutParams);
        birthdayCard3.setLayoutParams(layoutParams);
        birthdayCard5.setLayoutParams(layoutParams);
        resultText1.setLayoutParams(layoutParams);
        resultText2.setLayoutParams(layoutParams);
        resultText3.setLayoutParams(layoutParams);
        resultText4.setLayoutParams(layoutParams);
        // The tutorial overlay is shown only while TUTORIAL_SHOW_SPREAD is unset; it is sized from
        // the screen height like the cards.
        if (!preferenceHelper.getBoolean("TUTORIAL_SHOW_SPREAD")) {
            TutorialDialogBuilder dBuilder = new TutorialDialogBuilder(TrueLoveSuccessCareer.this);
            dBuilder.setLayout(R.layout.layout_tutorial_spread_screen_dialog);
            dBuilder.setTargetView(R.id.view_reset_iv).build().show();
            tutorialHandImage = findViewById(R.id.hand_tutorial_span_screen_iv);
            tutorialFrameImage = findViewById(R.id.frame_tutorial_span_screen_iv);
            ImageView linkTutorialIV = findViewById(R.id.logo_tutorial_screen_iv);
            RelativeLayout.LayoutParams frameTutorialParam = (RelativeLayout.LayoutParams) tutorialFrameImage.getLayoutParams();
            frameTutorialParam.height = deviceHeight * 26 / 100;
            int marginPixel = deviceHeight * 2 / 100;
            frameTutorialParam.setMargins(0, marginPixel, 0, marginPixel);
            tutorialFrameImage.setLayoutParams(frameTutorialParam);
            RelativeLayout.LayoutParams handTutorialParam = (RelativeLayout.LayoutParams) tutorialHandImage.getLayoutParams();
            handTutorialParam.height = deviceHeight * 10 / 100;
            // For a 1920 px high screen the hand is 192 px high with a 115 px left margin and a
            // -96 px top margin, so it overlaps the view above it.
            handTutorialParam.setMargins(deviceHeight * 6 / 100, 0 - (deviceHeight * 5 / 100), 0, 0);
            tutorialHandImage.setLayoutParams(handTutorialParam);

            View container = tutorialHandImage;
            // The hand moves 70 px right and 70 px up while fading in, each over 1 s, repeating
            // back and forth forever after a 1.3 s start delay.
            Animation animation3 = new TranslateAnimation(0.0f, 70.0f, 0.0f, -70.0f);
            animation3.setDuration(1000);
            animation3.setRepeatCount(-1);
            animation3.setInterpolator(new LinearInterpolator());
            animation3.setRepeatMode(Animation.REVERSE);
            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(1000);
            animation1.setRepeatCount(-1);
            animation1.setInterpolator(new LinearInterpolator());
            animation1.setRepeatMode(Animation.REVERSE);

            AnimationSet as = new AnimationSet(true);
            as.addAnimation(animation3);
            as.addAnimation(animation1);
            as.setStartOffset(1300);
            as.setInterpolator(new LinearInterpolator());
            container.startAnimation(as);

            // Two frames of 2 s each loop forever to suggest a card turning over.
            AnimationDrawable mAnimation = new AnimationDrawable();
            mAnimation.addFrame(getResources().getDrawable(R.drawable.card_anmation_1), 2000);
            mAnimation.addFrame(getResources().getDrawable(R.drawable.card_anmation_0), 2000);
            mAnimation.setOneShot(false);
            tutorialFrameImage.setImageDrawable(mAnimation);
            mAnimation.start();
        }
        // Set even when the tutorial was not shown, so it appears at most once per install.
        preferenceHelper.putBoolean("TUTORIAL_SHOW_SPREAD", true);
        // A notification launch shows the extra tutorial overlay only online, for users who are
        // not ad-free and have tutorial_show set; its follow-up task is posted on the inherited
        // handler, which onStop clears.
        if (openedFromNotification) {
            Dialog myDialog = DialogHolder.dialog;
            if (AppUtils.isNetworkAvailable(activity) && !preferenceHelper.getBoolean("is_ad_free") && preferenceHelper.getBoolean("tutorial_show")) {
                findViewById(R.id.tutorial_screen_fl).setVisibility(View.VISIBLE);
                handler.postDelayed(new DelayedTask(TrueLoveSuccessCareer.this, 5), 3000);
            }
        }
        // Cards are drawn last, after setupSpreadViews, so every card tap after onCreate finds
        // drawnCardIds filled.
        prepareSpread(spreadType);
    }

    /**
     * Builds one detail text per card in position order from num (cardPositions), then runs the
     * turned-card check; for Birthday no texts are added, so detailTexts stays empty.
     */
    public final void collectCardDetails(ArrayList num) {
        int randomValue;
        detailTexts.clear();
        if (spreadType.equalsIgnoreCase("Love")) {
            // One random variant number per reading is shared by all cards, so every card's text
            // comes from the same Detail key; with value 2, each card reads its "Detail2" entry.
            randomValue = getRandomNumberInRange(1, 3);
            detailTexts.add(getSpreadDetail(((Integer) num.get(0)).intValue(), randomValue, "LoveCard1", "Love"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(1)).intValue(), randomValue, "LoveCard2", "Love"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(2)).intValue(), randomValue, "LoveCard3", "Love"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(3)).intValue(), randomValue, "LoveCard4", "Love"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(4)).intValue(), randomValue, "LoveCard5", "Love"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(5)).intValue(), randomValue, "LoveCard6", "Love"));
        } else if (spreadType.equalsIgnoreCase("Career")) {
            randomValue = getRandomNumberInRange(1, 3);
            detailTexts.add(getSpreadDetail(((Integer) num.get(0)).intValue(), randomValue, "CareerCard1", "Career"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(1)).intValue(), randomValue, "CareerCard2", "Career"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(2)).intValue(), randomValue, "CareerCard3", "Career"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(3)).intValue(), randomValue, "CareerCard4", "Career"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(4)).intValue(), randomValue, "CareerCard5", "Career"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(5)).intValue(), randomValue, "CareerCard6", "Career"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(6)).intValue(), randomValue, "CareerCard7", "Career"));
        } else if (spreadType.equalsIgnoreCase("Finance")) {
            randomValue = getRandomNumberInRange(1, 3);
            detailTexts.add(getSpreadDetail(((Integer) num.get(0)).intValue(), randomValue, "SuccessCard1", "Finance"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(1)).intValue(), randomValue, "SuccessCard2", "Finance"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(2)).intValue(), randomValue, "SuccessCard3", "Finance"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(3)).intValue(), randomValue, "SuccessCard4", "Finance"));
            detailTexts.add(getSpreadDetail(((Integer) num.get(4)).intValue(), randomValue, "SuccessCard5", "Finance"));
        }
        // validateAndProceed runs for every spread type, including Birthday, after the texts are
        // collected.
        try {
            validateAndProceed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves for the result: Love, Career and Finance start the result activity with the
     * positions, spread type and texts and close this screen, while Birthday sends the server
     * request; a type matching none of the four does nothing here.
     */
    public final void openResult() {
        try {
            // The progress dialog is cancelled first, since this is reached from ad callbacks that
            // may still be showing it.
            cancelProgressDialog();
            if (spreadType.equalsIgnoreCase("Love")) {
                DialogHolder.logEvent(activity, "TLA_True_Love_Spread_Result_Src");
                // Each spread logs its own result event before starting the shared result
                // activity.
                startActivity(new Intent(activity, LoveSuccesscareerResult.class).putExtra("list_pos", cardPositions).putExtra("ARRAY_KEY", spreadType).putExtra("DETAILS", detailTexts));
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                finish();
                AppUtils.dismissProgress();
            } else if (spreadType.equalsIgnoreCase("Career")) {
                DialogHolder.logEvent(activity, "TLA_Career_Spread_Result_Src");
                startActivity(new Intent(activity, LoveSuccesscareerResult.class).putExtra("list_pos", cardPositions).putExtra("ARRAY_KEY", spreadType).putExtra("DETAILS", detailTexts));
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                finish();
                AppUtils.dismissProgress();
            } else if (spreadType.equalsIgnoreCase("Finance")) {
                DialogHolder.logEvent(activity, "TLA_Success_Spread_Result_Src");
                startActivity(new Intent(activity, LoveSuccesscareerResult.class).putExtra("list_pos", cardPositions).putExtra("ARRAY_KEY", spreadType).putExtra("DETAILS", detailTexts));
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                finish();
                AppUtils.dismissProgress();
            } else if (spreadType.equalsIgnoreCase("Birthday")) {
                submitBirthdayTarot();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the email overlay with the given message and the current email; an empty message shows
     * a generic failure message instead and leaves the overlay hidden.
     */
    public final void showEmailOverlay(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            overlayLayout.setVisibility(View.VISIBLE);
            overlayMessageView.setText(msg);
            overlayEmailView.setText(emailInput.getText().toString());
        } else {
            DialogHolder.showMessage(findViewById(android.R.id.content), getString(R.string.msg_error_failed));
        }
    }

    /**
     * Replaces both card lists with new ones: drawnCardIds gets the helper's result for the
     * spread's card count (6 Love, 7 Career, 5 otherwise) with bounds 1 and 22, and cardPositions
     * gets the same ids reordered to match which view shows each index.
     */
    public final void drawRandomCards(String str) {
        cardPositions = new ArrayList<>();
        drawnCardIds = new ArrayList<>();
        if (str.equalsIgnoreCase("Love")) {
            drawnCardIds = getRandomNonRepeatingIntegers(6, 1, 22);
            cardPositions.add((Integer) drawnCardIds.get(0));
            cardPositions.add((Integer) drawnCardIds.get(1));
            cardPositions.add((Integer) drawnCardIds.get(2));
            cardPositions.add((Integer) drawnCardIds.get(3));
            cardPositions.add((Integer) drawnCardIds.get(4));
            cardPositions.add((Integer) drawnCardIds.get(5));
        } else if (str.equalsIgnoreCase("Career")) {
            // Career order: positions 1 to 7 take drawnCardIds 1, 0, 2, 6, 5, 4, 3, which are
            // exactly the indexes careerCard1 to careerCard7 flip to in onClick.
            drawnCardIds = getRandomNonRepeatingIntegers(7, 1, 22);
            cardPositions.add((Integer) drawnCardIds.get(1));
            cardPositions.add((Integer) drawnCardIds.get(0));
            cardPositions.add((Integer) drawnCardIds.get(2));
            cardPositions.add((Integer) drawnCardIds.get(6));
            cardPositions.add((Integer) drawnCardIds.get(5));
            cardPositions.add((Integer) drawnCardIds.get(4));
            cardPositions.add((Integer) drawnCardIds.get(3));
        } else if (str.equalsIgnoreCase("Finance")) {
            // Finance order: positions 1 to 5 take drawnCardIds 2, 1, 3, 0, 4, mirroring the
            // indexes financeCard1 to financeCard5 use in onClick.
            drawnCardIds = getRandomNonRepeatingIntegers(5, 1, 22);
            cardPositions.add((Integer) drawnCardIds.get(2));
            cardPositions.add((Integer) drawnCardIds.get(1));
            cardPositions.add((Integer) drawnCardIds.get(3));
            cardPositions.add((Integer) drawnCardIds.get(0));
            cardPositions.add((Integer) drawnCardIds.get(4));
        } else if (str.equalsIgnoreCase("Birthday")) {
            // Birthday keeps draw order in cardPositions and logs the drawn ids for debugging.
            drawnCardIds = getRandomNonRepeatingIntegers(5, 1, 22);
            Log.e("TrueLoveSuccessCareer", "Card Ids : " + drawnCardIds);
            cardPositions.add((Integer) drawnCardIds.get(0));
            cardPositions.add((Integer) drawnCardIds.get(1));
            cardPositions.add((Integer) drawnCardIds.get(2));
            cardPositions.add((Integer) drawnCardIds.get(3));
            cardPositions.add((Integer) drawnCardIds.get(4));
        } else {
            drawnCardIds = getRandomNonRepeatingIntegers(5, 1, 22);
            cardPositions.add((Integer) drawnCardIds.get(2));
            cardPositions.add((Integer) drawnCardIds.get(1));
            cardPositions.add((Integer) drawnCardIds.get(3));
            cardPositions.add((Integer) drawnCardIds.get(0));
            cardPositions.add((Integer) drawnCardIds.get(4));
        }
    }

    /**
     * Returns the text for one card: index is the card id, no the variant number, detail the
     * per-position file name and spreadType the JSON array key; any missing file, key or index
     * returns an empty string.
     */
    public final String getSpreadDetail(int index, int no, String detail, String spreadType) {
        String detailText = "";
        try {
            String jsonPath = "";
            // Falls back to the English asset when the localized one is missing
            if (spreadType.equalsIgnoreCase("Career")) {
                if (DialogHolder.assetExists("Spreads/" + languageCode + "/career_spread/" + detail + ".json"))
                    jsonPath = "Spreads/" + languageCode + "/career_spread/" + detail + ".json";
                else
                    jsonPath = "Spreads/en/career_spread/" + detail + ".json";
            } else if (spreadType.equalsIgnoreCase("Love")) {
                if (DialogHolder.assetExists("Spreads/" + languageCode + "/love_spread/" + detail + ".json"))
                    jsonPath = "Spreads/" + languageCode + "/love_spread/" + detail + ".json";
                else
                    jsonPath = "Spreads/en/love_spread/" + detail + ".json";
            } else if (spreadType.equalsIgnoreCase("Finance")) {
                if (DialogHolder.assetExists("Spreads/" + languageCode + "/success_spread/" + detail + ".json"))
                    jsonPath = "Spreads/" + languageCode + "/success_spread/" + detail + ".json";
                else
                    jsonPath = "Spreads/en/success_spread/" + detail + ".json";
            }
            // Each file holds an array named after the spread type; the path stays empty for any
            // other type, which fails to open and ends in the catch below.
            JSONArray dreamJoson = new JSONObject(loadJsonFromAsset(jsonPath)).getJSONArray(spreadType);
            if (dreamJoson.length() > 0) {
                // The card id is used directly as the zero-based array index, so id 7 reads the
                // eighth entry, and with no = 2 its "Detail2" field.
                JSONObject obj = dreamJoson.getJSONObject(index);
                detailText = obj.getString("Detail" + no + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailText;
    }

    /**
     * Reads a whole asset as UTF-8 text, with the buffer sized from available() and filled by a
     * single read; returns null if the asset cannot be opened or read.
     */
    public final String loadJsonFromAsset(String path) {
        try {
            InputStream inputStream = getAssets().open("" + path);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Leaving the screen cancels the progress dialog, blocks any rewarded ad still loading from
     * being shown, and drops every task pending on the inherited handler, such as the notification
     * tutorial follow-up.
     */
    @Override
    public final void onStop() {
        super.onStop();
        cancelProgressDialog();
        AppState.adCancelled = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
