/*
 * Shows the outcome of a tarot reading and collects the user's reaction to it. onCreate reads the
 * drawn card positions and reading details from the launching Intent, fills in the card images and
 * labels, sizes the card images from the screen, and enqueues a request that marks the report as
 * delivered. onResume fills psychicList from the shared-preference cache or asks for a fresh
 * fetch; showPsychicList then puts it in a four-column grid. onClick handles back, leaving for the
 * main screen, favouriting, sharing, a 1–10 score and a star-based satisfaction flow, and both
 * rating paths end in sendUserFeedback. The click handlers share selectedRating, feedbackType and
 * mLastClickTime.
 */
package com.valmedor.tarot.card.reading.numerology.mtarot;

import handlers.ErrorHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;

import birthDayValue.RateDialog;

import com.appsflyer.AppsFlyerLib;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.enums.ReadingType;
import com.valmedor.tarot.card.reading.numerology.pojo.rating.SetCustomerSatisfactionRequest;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import listeners.PsychicDataListener;

import adapters.AstroGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import results.ActivityResultHandler;

import retrofit2.Call;

import tasks.ScrollTask;

public class TarotNewResultActivity extends ParentAdActivity implements View.OnClickListener, PsychicDataListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Matched in the share branch against a fixed list of category names to pick the analytics
     * label; being final, it keeps its initial value for the activity's whole life.
     */
    public final String readingCategory = "";
    public boolean isBackstack;
    public boolean isFavourite;
    /**
     * One timestamp is shared by the rl, info and share branches, so a tap on any of them blocks
     * taps on all three for the next 1000 ms.
     */
    public long mLastClickTime;
    public SharedPrefUtil prefs;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; onClick uses it to run a ScrollTask after a delay.
     */
    public final Handler handler = new Handler();
    public LinearLayout shareLayout, headerLayout;
    public ImageView price6View, price3View, price1View, infoOverlay, scrollHint, submitButton,
            priceSummary, ratingImage4, rootLayout, priceDescription;
    public CardView contentLayout;
    public TextView price12View, titleView, descriptionView, footerText, lastCardNameView, thirdCardNameView, firstCardNameView, ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10;
    public RecyclerView cardRecycler;
    public FrameLayout adContainer;
    public String[] cardNames;
    public RelativeLayout infoLayout, backButtonLayout, clearView, singleCardLayout, firstCardLayout, thirdCardLayout, cityView;
    public LinearLayout feedbackLayout, resultLayout;
    /**
     * Starts empty and is replaced by the "list_pos" extra if there is one; when it stays empty,
     * neither card branch in onCreate runs and no card images are set.
     */
    public ArrayList<Integer> cardPositions = new ArrayList<>();
    /**
     * Each of these is read from its Intent extra only when that extra exists, otherwise it stays
     * 0; reportId identifies the report in the delivered, favourite and feedback requests.
     */
    public int reportId, readingTypeCode, rating;
    public RateDialog rateDialog;
    public DisplayMetrics displayMetrics;
    public int screenHeight, screenWidth;
    public ReadingType readingType;
    public EditText commentEditText, feedbackEditText;
    /**
     * Read by the btnSubmit branch: 0 re-enables the stars and prompts the user, 1–3 send the
     * typed comment, and 4–5 also save the rate-us flag and show the rate dialog; any other value
     * does nothing.
     */
    public int feedbackType = 0;
    public TarotNewResultActivity activity;
    /**
     * Both are null until onCreate creates them, so the psychic callbacks and onResume depend on
     * onCreate having run first.
     */
    public HashMap psychicImageMap;
    public ArrayList psychicList;
    public final String readingUrlKey = "";
    public String readingUrl;
    /**
     * Set to 1–10 by setRatingSelected; 0 means no score has been picked, and in that case the ll
     * branch shows a prompt instead of sending.
     */
    public int selectedRating = 0;
    public Button submitRatingButton;
    public final ArrayList cardList = new ArrayList<>();
    /**
     * While false, onBackPressed ignores the back key.
     */
    public boolean backEnabled = true;

    /**
     * Looks the drawable up through the given activity's resources with a null theme, so theme
     * attributes in the drawable are not resolved.
     */
    public static Drawable getDrawableById(int i, TarotNewResultActivity tarotNewResultActivity) {
        return tarotNewResultActivity.getResources().getDrawable(i, null);
    }

    @Override
    public final void onPsychicDataReceived(ArrayList psychics) {
        // Logs the size of the old list, before it is replaced below.
        Log.e("TAROT_RESULT", "getPsychicDataFromHome > " + psychicList.size());
        Log.e("TAROT_RESULT", "getPsychicDataFromHome > " + SharedPrefUtil.getPsychicList(activity).size());
        psychicList.clear();
        psychicList.addAll(psychics);
        Dialog dialog = DialogHolder.dialog;
        AppUtils.loadPsychicImages(psychicList, psychicImageMap, activity, this);
    }

    @Override
    public final void onPsychicLoadingStarted() {
    }

    @Override
    public final void showPsychicList() {
        Dialog dialog = DialogHolder.dialog;
        ArrayList gridList = AppUtils.buildPsychicList(activity, psychicList);
        cardRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        // With nested scrolling off, the grid does not dispatch its own scroll, so it moves
        // together with the screen's outer scrolling content.
        cardRecycler.setNestedScrollingEnabled(false);
        AstroGridAdapter astroGridAdapter = new AstroGridAdapter(activity, gridList);
        cardRecycler.setAdapter(astroGridAdapter);
        cardRecycler.setHasFixedSize(true);
        // Stops any fling left from an earlier adapter before the grid is shown.
        cardRecycler.stopScroll();
        cardRecycler.stopNestedScroll();
        cardRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_card_result);
        // Several helpers below take activity as their Context, so it has to be assigned before
        // any of them is called.
        this.activity = this;
        // Card names are looked up by the same position used for the card_<n> drawable, so this
        // array has to be indexed the same way as the card images.
        this.cardNames = getResources().getStringArray(R.array.card_names);
        this.prefs = new SharedPrefUtil(activity);
        this.psychicImageMap = new HashMap();
        this.psychicList = new ArrayList();
        this.rateDialog = new RateDialog(activity);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Each extra is read only if present, so a missing one leaves its field at its default: 0,
        // false, null, or the empty cardPositions list.
        if (getIntent() != null) {
            if (getIntent().hasExtra("list_pos")) {
                cardPositions = getIntent().getIntegerArrayListExtra("list_pos");
            }
            if (getIntent().hasExtra("READING_ID")) {
                reportId = getIntent().getIntExtra("READING_ID", 0);
            }
            if (getIntent().hasExtra("READING_TYPE")) {
                readingTypeCode = getIntent().getIntExtra("READING_TYPE", 0);
            }
            if (getIntent().hasExtra("READING_URL")) {
                readingUrl = getIntent().getStringExtra("READING_URL");
            }
            if (getIntent().hasExtra("RATING")) {
                rating = getIntent().getIntExtra("RATING", 0);
            }
            if (getIntent().hasExtra("PAGE_TAG")) {
                isBackstack = getIntent().getBooleanExtra("PAGE_TAG", false);
            }
            if (getIntent().hasExtra("ISFAVOURITE")) {
                isFavourite = getIntent().getBooleanExtra("ISFAVOURITE", false);
            }
        }

        // A missing READING_TYPE extra passes code 0 here; the result supplies the header title
        // below and the reading name in sendUserFeedback.
        readingType = ReadingType.forCode(readingTypeCode);
        SharedPrefUtil.getLanguage(activity);
        AdHelper adHelper = new AdHelper(this);

        ActivityResultHandler registerForActivityResult = new ActivityResultHandler();
        TextView headerTitle = (TextView) findViewById(R.id.title);
        headerLayout = (LinearLayout) findViewById(R.id.header);
        adContainer = (FrameLayout) findViewById(R.id.adViewContainer);
        cardRecycler = (RecyclerView) findViewById(R.id.card_recyclerView);

        backButtonLayout = (RelativeLayout) findViewById(R.id.backButtonLayout);
        price12View = (TextView) findViewById(R.id.tvTitle);
        clearView = (RelativeLayout) findViewById(R.id.clear);
        resultLayout = (LinearLayout) findViewById(R.id.text_layout);
        contentLayout = (CardView) findViewById(R.id.card_rounded);
        price12View.setText(getString(this.readingType.getMessage()));
        priceDescription = (ImageView) findViewById(R.id.info);
        infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        cityView = (RelativeLayout) findViewById(R.id.cl);
        shareLayout = (LinearLayout) findViewById(R.id.rl);
        price6View = (ImageView) findViewById(R.id.img_top);
        price3View = (ImageView) findViewById(R.id.img_middle);
        price1View = (ImageView) findViewById(R.id.img_bottom);
        thirdCardNameView = (TextView) findViewById(R.id.third_name);
        lastCardNameView = (TextView) findViewById(R.id.middle_name);
        firstCardNameView = (TextView) findViewById(R.id.first_name);
        firstCardLayout = (RelativeLayout) findViewById(R.id.first);
        singleCardLayout = (RelativeLayout) findViewById(R.id.one);
        thirdCardLayout = (RelativeLayout) findViewById(R.id.third);
        ratingOption1 = (TextView) findViewById(R.id.tv1);
        ratingOption2 = (TextView) findViewById(R.id.tv2);
        ratingOption3 = (TextView) findViewById(R.id.tv3);
        ratingOption4 = (TextView) findViewById(R.id.tv4);
        ratingOption5 = (TextView) findViewById(R.id.tv5);
        ratingOption6 = (TextView) findViewById(R.id.tv6);
        ratingOption7 = (TextView) findViewById(R.id.tv7);
        ratingOption8 = (TextView) findViewById(R.id.tv8);
        ratingOption9 = (TextView) findViewById(R.id.tv9);
        ratingOption10 = (TextView) findViewById(R.id.tv10);
        feedbackLayout = (LinearLayout) findViewById(R.id.ll);
        footerText = (TextView) findViewById(R.id.footer_text);
        feedbackEditText = (EditText) findViewById(R.id.feedbackEditText);
        TextView cancelTxt = (TextView) findViewById(R.id.tv);

        // The favourite icon is shown only when the user is logged in and the is_ad_free flag is
        // set; the info click branch checks is_ad_free again before it calls the server.
        if (SharedPrefUtil.isLoggedIn(activity) && SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            priceDescription.setVisibility(View.VISIBLE);
        } else {
            priceDescription.setVisibility(View.GONE);
        }

        // Card-name labels are shown for every language except en and ja, compared without regard
        // to case.
        if (!SharedPrefUtil.getInstance(activity).getLanguage(activity).equalsIgnoreCase("en")
                && !SharedPrefUtil.getInstance(activity).getLanguage(activity).equalsIgnoreCase("ja")) {
            firstCardNameView.setVisibility(View.VISIBLE);
            lastCardNameView.setVisibility(View.VISIBLE);
            thirdCardNameView.setVisibility(View.VISIBLE);
        } else {
            firstCardNameView.setVisibility(View.GONE);
            lastCardNameView.setVisibility(View.GONE);
            thirdCardNameView.setVisibility(View.GONE);
        }

        // All of these use this activity's onClick, which switches on the view id; the five star
        // images below get their own RatingClickListener instead.
        backButtonLayout.setOnClickListener(this);
        priceDescription.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        ratingOption1.setOnClickListener(this);
        ratingOption2.setOnClickListener(this);
        ratingOption3.setOnClickListener(this);
        ratingOption4.setOnClickListener(this);
        ratingOption5.setOnClickListener(this);
        ratingOption6.setOnClickListener(this);
        ratingOption7.setOnClickListener(this);
        ratingOption8.setOnClickListener(this);
        ratingOption9.setOnClickListener(this);
        ratingOption10.setOnClickListener(this);

        this.titleView = (TextView) findViewById(R.id.rating_header);
        this.descriptionView = (TextView) findViewById(R.id.rating_text);
        this.commentEditText = (EditText) findViewById(R.id.feedback_comment);
        this.infoOverlay = (ImageView) findViewById(R.id.info_overlay);
        this.scrollHint = (ImageView) findViewById(R.id.star1);
        this.submitButton = (ImageView) findViewById(R.id.star2);
        this.priceSummary = (ImageView) findViewById(R.id.star3);
        this.ratingImage4 = (ImageView) findViewById(R.id.star4);
        this.rootLayout = (ImageView) findViewById(R.id.star5);
        submitRatingButton = (Button) findViewById(R.id.btnSubmit);
        submitRatingButton.setOnClickListener(this);

        // The rating text resource is parsed as HTML, so markup inside the string is rendered
        // instead of shown literally.
        descriptionView.setText(Html.fromHtml(activity.getResources().getString(R.string.rating)));

        Dialog dialog = DialogHolder.dialog;
        AppUtils.setupRatingViews(this.titleView, View.GONE, this.infoOverlay, activity);

        // Every new screen starts in state 0, so pressing submit before choosing a star takes the
        // re-enable-and-prompt branch.
        feedbackType = 0;
        // Each star gets a RatingClickListener with its index, 0 for the first star through 4 for
        // the fifth.
        this.scrollHint.setOnClickListener(new RatingClickListener(this, 0));
        this.submitButton.setOnClickListener(new RatingClickListener(this, 1));
        this.priceSummary.setOnClickListener(new RatingClickListener(this, 2));
        this.ratingImage4.setOnClickListener(new RatingClickListener(this, 3));
        this.rootLayout.setOnClickListener(new RatingClickListener(this, 4));

        // A single card uses only the middle image and label and hides the side layouts. For more
        // than one card, positions 0, 1 and 2 fill the first, middle and third slots, so a
        // multi-card spread needs at least three entries.
        if (cardPositions.size() == 1) {
            firstCardLayout.setVisibility(View.GONE);
            thirdCardLayout.setVisibility(View.GONE);
            singleCardLayout.setVisibility(View.VISIBLE);
            singleCardLayout.setGravity(4);
            singleCardLayout.setHorizontalGravity(4);
            // Resolved by name, so position 7, for example, loads the drawable card_7.
            price3View.setImageDrawable(getDrawableByName("card_" + cardPositions.get(0)));
            lastCardNameView.setText(cardNames[cardPositions.get(0)]);
        } else if (cardPositions.size() > 1) {
            price6View.setImageDrawable(getDrawableByName("card_" + cardPositions.get(0)));
            firstCardNameView.setText(cardNames[cardPositions.get(0)]);
            price3View.setImageDrawable(getDrawableByName("card_" + cardPositions.get(1)));
            lastCardNameView.setText(cardNames[cardPositions.get(1)]);
            price1View.setImageDrawable(getDrawableByName("card_" + cardPositions.get(2)));
            thirdCardNameView.setText(cardNames[cardPositions.get(2)]);
        }

        // Hides the info and clear views and shows the share and result areas, whatever the card
        // count.
        infoLayout.setVisibility(View.GONE);
        clearView.setVisibility(View.GONE);
        shareLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        // For a reading that is already a favourite, the info icon is replaced with the favourite
        // drawable.
        if (isFavourite) {
            priceDescription.setImageDrawable(com.bumptech.glide.e_2.t(activity, R.drawable.and_ic_favorite));
        }
        AppUtils.log("READING URL", "https://cdn.readings.example/hor/" + readingUrl);

        cityView.setVisibility(View.VISIBLE);

        // handleMissingUser is called when the user is not logged in or when no stored user is
        // found; execution then goes on to the delivered request either way.
        if (SharedPrefUtil.isLoggedIn(activity)) {
            if (SharedPrefUtil.getUser(activity) == null) {
                FieldValidator.handleMissingUser();
            }
        } else {
            FieldValidator.handleMissingUser();
        }
        AppUtils.log("TAROT_RESULT", "getChatSummary api called");
        // Marks this report as delivered. The response goes to ApiResultCallback with code 1; the
        // other requests in this class use 0 for feedback and 2 for favourites.
        Call markDelivered = ApiClient.getApiService(activity).getMarkDelivered(String.valueOf(reportId));
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(R.string.something_went_wrong);
        ApiResultCallback resultCallback = new ApiResultCallback(this, 1);
        ErrorHandler errorHandler = new ErrorHandler(15);
        markDelivered.enqueue(new ApiCallback(apiCallHelper, markDelivered, errorHandler, resultCallback, errorHandler, activity, 1));
        // If no WindowManager is returned, the metrics keep their zero defaults and the card
        // images below get zero width and height.
        this.displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        }
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;

        // Each card image is sized at 27% of screen width and 22% of screen height; on a 1080×1920
        // screen that is 29160/100 = 291 by 42240/100 = 422 pixels after integer division. All
        // three images get the same LayoutParams object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) price6View.getLayoutParams();
        layoutParams.width = (this.screenWidth * 27) / 100;
        layoutParams.height = (this.screenHeight * 22) / 100;
        this.price6View.setLayoutParams(layoutParams);
        this.price3View.setLayoutParams(layoutParams);
        this.price1View.setLayoutParams(layoutParams);
    }

    @Override
    public final void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        Dialog dialog = DialogHolder.dialog;
        AppUtils.clearImageMap(psychicImageMap);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!SharedPrefUtil.getInstance(this).getBoolean("EXPERT_LIST_LOADED_IN_NEW_VERSION")) {
            // The flag is saved before the fetch starts, so even if the fetch fails, later resumes
            // read the cache instead of fetching again.
            SharedPrefUtil.getInstance(this).putBoolean("EXPERT_LIST_LOADED_IN_NEW_VERSION", true);
            activity.getPsychicDataFromHome(this);
        } else if (SharedPrefUtil.getPsychicList(activity) != null) {
            Log.e("TAROT_RESULT", "getPsychicDataFromHome > " + SharedPrefUtil.getPsychicList(activity).size());
            psychicList.clear();
            psychicList.addAll(SharedPrefUtil.getPsychicList(activity));
            Dialog dialog = DialogHolder.dialog;
            AppUtils.loadPsychicImages(psychicList, psychicImageMap, activity, this);
        } else {
            activity.getPsychicDataFromHome(this);
        }
    }

    /**
     * Turns a resource name such as card_3 into an id within this app's package. getIdentifier
     * returns 0 for an unknown name, and getDrawable then throws Resources.NotFoundException, so
     * each card_<n> resource has to exist.
     */
    public final Drawable getDrawableByName(String str) {
        Log.i("TAROT_RESULT", "getDrawableByName > " + str);
        return activity.getResources().getDrawable(getApplicationContext().getResources().getIdentifier(str, "drawable", getApplicationContext().getPackageName()), activity.getTheme());
    }

    /**
     * Sends a satisfaction record for this report with a progress indicator shown. Both rating
     * paths use it: the ll branch passes a 1–10 score with the feedback text, and the btnSubmit
     * branch passes feedbackType with the comment or an empty string. The response comes back to
     * ApiResultCallback with code 0.
     */
    public final void sendUserFeedback(int feedbackType, String comments) {
        if (SharedPrefUtil.getInstance(activity).isLoggedIn(activity)) {
            if (SharedPrefUtil.getInstance(activity).getUser(activity) == null) {
                FieldValidator.handleMissingUser();
            }
        } else {
            FieldValidator.handleMissingUser();
        }
        Dialog dialog = DialogHolder.dialog;
        AppUtils.log("TAROT_RESULT", "sendUserFeedback api called");
        AppUtils.showProgress(activity, getString(R.string.please_wait));
        // Request fields in order: device id, comment text, score or feedback type, the fixed
        // string "1", the translated reading title, a true flag, and reportId.
        SetCustomerSatisfactionRequest request = new SetCustomerSatisfactionRequest(this.getAndroidDeviceId, comments, feedbackType, String.valueOf(1), getString(this.readingType.getMessage()), true, this.reportId);
        Call callSetCustomerSatisfactionStatus = ApiClient.getApiService(activity).setCustomerSatisfactionStatus(request);
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(R.string.something_went_wrong);
        ApiResultCallback resultCallback = new ApiResultCallback(this, 0);
        ErrorHandler errorHandler = new ErrorHandler(14);
        callSetCustomerSatisfactionStatus.enqueue(new ApiCallback(apiCallHelper, callSetCustomerSatisfactionStatus, errorHandler, resultCallback, errorHandler, activity, 1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonLayout:
                // The back button's work runs as a ScrollTask with code 22, posted to run 100 ms
                // later.
                handler.postDelayed(new ScrollTask(this, 22), 100);
                break;

            case R.id.rl: {
                // Ignores a second tap within 1000 ms, so a quick double tap cannot start
                // MainActivity twice.
                if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1000) {
                    return;
                }
                this.mLastClickTime = SystemClock.elapsedRealtime();
                Dialog dialog = DialogHolder.dialog;

                if (AppUtils.isNetworkAvailable(activity)) {
                    // Opens the main screen with isComingFromChat set, plays the slide transition
                    // and finishes this activity. Without a network connection it only shows a
                    // toast and stays.
                    startActivity(new Intent(activity, MainActivity.class).putExtra("isComingFromChat", true));

                    nextScreenCallSlide();

                    finish();
                    return;
                } else {
                    toast(getString(R.string.connection_lost));
                    return;
                }
            }

            case R.id.ll: {
                // The soft keyboard is hidden before the checks, so it closes even when sending is
                // refused.
                hideSofttKeyPad(this.activity);
                Dialog dialog = DialogHolder.dialog;
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (selectedRating == 0) {
                        Toast.makeText(activity, activity.getString(R.string.select_rating), Toast.LENGTH_SHORT).show();
                    } else {
                        sendUserFeedback(selectedRating, feedbackEditText.getText().toString());
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.connection_lost), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.btnSubmit: {
                SharedPreferences.Editor editor;
                // Star submit flow. State 0 turns the five stars back on and tells the user to tap
                // one. States 1–3 lock the stars and send the typed comment. States 4 and 5 lock
                // the stars, save the rate-us flag, show the rate dialog and send with no comment.
                switch (this.feedbackType) {
                    case 0:
                        scrollHint.setEnabled(true);
                        submitButton.setEnabled(true);
                        priceSummary.setEnabled(true);
                        ratingImage4.setEnabled(true);
                        rootLayout.setEnabled(true);
                        Toast.makeText(activity, activity.getString(R.string.tap_on_the_star_icon_to_rate_us), Toast.LENGTH_SHORT).show();
                        break;

                    // Cases 1 and 2 have no body and fall through to case 3.
                    case 1:

                    case 2:

                    case 3:
                        scrollHint.setEnabled(false);
                        submitButton.setEnabled(false);
                        priceSummary.setEnabled(false);
                        ratingImage4.setEnabled(false);
                        rootLayout.setEnabled(false);
                        sendUserFeedback(this.feedbackType, commentEditText.getText().toString());
                        break;

                    // Case 4 has no body and falls through to case 5.
                    case 4:

                    case 5:
                        scrollHint.setEnabled(false);
                        submitButton.setEnabled(false);
                        priceSummary.setEnabled(false);
                        ratingImage4.setEnabled(false);
                        rootLayout.setEnabled(false);
                        // commit writes synchronously, so rateus_data is saved before the dialog
                        // appears.
                        editor = this.prefs.editor;
                        editor.putBoolean("rateus_data", true);
                        editor.commit();
                        this.rateDialog.show();
                        sendUserFeedback(this.feedbackType, "");
                        break;
                }
                break;
            }

            case R.id.info: {
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Dialog dialog = DialogHolder.dialog;
                AppUtils.log("TAROT_RESULT", "Tabed on:  Make Favorite Reading");
                // Users without is_ad_free get no response to this tap, apart from the debounce
                // timestamp being updated. Ad-free users get a favourite request for reportId,
                // with a progress indicator and result code 2.
                if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
                    if (SharedPrefUtil.isLoggedIn(activity)) {
                        if (SharedPrefUtil.getUser(activity) == null) {
                            FieldValidator.handleMissingUser();
                        }
                    } else {
                        FieldValidator.handleMissingUser();
                    }
                    AppUtils.log("TAROT_RESULT", "markFavourite api called");
                    AppUtils.showProgress(activity, getString(R.string.please_wait));
                    Call markFavourite = ApiClient.getApiService(activity).getMarkFavourite(String.valueOf(reportId));
                    ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
                    getString(R.string.something_went_wrong);
                    ApiResultCallback resultCallback = new ApiResultCallback(this, 2);
                    ErrorHandler errorHandler = new ErrorHandler(16);
                    markFavourite.enqueue(new ApiCallback(apiCallHelper, markFavourite, errorHandler, resultCallback, errorHandler, activity, 1));
                }
                break;
            }

            case R.id.share: {
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The category is matched without regard to case against Love, Finance, Career,
                // Daily, ABC, YYY and SAO, in that order; the first match becomes the label, and
                // no match leaves it null.
                String str = readingCategory;
                String str2 = "Love";
                if (!str.equalsIgnoreCase("Love")) {
                    str2 = "Finance";
                    if (!str.equalsIgnoreCase("Finance")) {
                        str2 = "Career";
                        if (!str.equalsIgnoreCase("Career")) {
                            str2 = "Daily";
                            if (!str.equalsIgnoreCase("Daily")) {
                                str2 = "ABC";
                                if (!str.equalsIgnoreCase("ABC")) {
                                    str2 = "YYY";
                                    if (!str.equalsIgnoreCase("YYY")) {
                                        str2 = "SAO";
                                        if (!str.equalsIgnoreCase("SAO")) {
                                            str2 = null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The label is added to the TLA_Share_ event name, so a Finance category logs
                // TLA_Share_Finance.
                String eventName = "TLA_Share_" + str2;
                Dialog dialog = DialogHolder.dialog;
                AppUtils.logEvent(activity, eventName);
                Context requireContext2 = this.activity;
                // The same label and the stored user id go to AppsFlyer as a Reading_Data event
                // before the share sheet is opened with readingUrlKey.
                Integer userId = this.prefs.getUserId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("Reading_type", str2);
                map.put("UserId", userId);
                AppsFlyerLib.getInstance().logEvent(requireContext2, "Reading_Data", map);
                DialogHolder.shareReading(this.activity, this.readingUrlKey);
                break;
            }

            // Every score option first resets all ten backgrounds and then tints only the chosen
            // one. Scores 1–4 use red, 5–7 mango orange and 8–10 blue.
            case R.id.tv1:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(1, ratingOption1, activity.getResources().getColor(R.color.colorRed));
                break;

            case R.id.tv2:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(2, ratingOption2, activity.getResources().getColor(R.color.colorRed));
                break;

            case R.id.tv3:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(3, ratingOption3, activity.getResources().getColor(R.color.colorRed));
                break;

            case R.id.tv4:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(4, ratingOption4, activity.getResources().getColor(R.color.colorRed));
                break;

            case R.id.tv5:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(5, ratingOption5, activity.getResources().getColor(R.color.mango_orange));
                break;

            case R.id.tv6:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(6, ratingOption6, activity.getResources().getColor(R.color.mango_orange));
                break;

            case R.id.tv7:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(7, ratingOption7, activity.getResources().getColor(R.color.mango_orange));
                break;

            case R.id.tv8:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(8, ratingOption8, activity.getResources().getColor(R.color.end_color_blue));
                break;

            case R.id.tv9:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(9, ratingOption9, activity.getResources().getColor(R.color.end_color_blue));
                break;

            case R.id.tv10:
                resetRatingViews(ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5, ratingOption6, ratingOption7, ratingOption8, ratingOption9, ratingOption10);
                setRatingSelected(10, ratingOption10, activity.getResources().getColor(R.color.end_color_blue));
                break;
        }
    }

    /**
     * Gives all ten score options the plain rounded_corners background again, so only the option
     * chosen next looks selected.
     */
    public final void resetRatingViews(TextView v1, TextView v2, TextView v3, TextView v4, TextView v5, TextView v6, TextView v7, TextView v8, TextView v9, TextView v10) {
        TextView[] views = {v1, v2, v3, v4, v5, v6, v7, v8, v9, v10};
        for (TextView v : views) {
            v.setBackground(activity.getResources().getDrawable(R.drawable.rounded_corners));
        }
    }

    /**
     * Stores the chosen score in selectedRating, which the ll branch sends, and tints the chosen
     * option's background with the given color.
     */
    public final void setRatingSelected(int ratingNumber, TextView selectedView, int color) {
        selectedRating = ratingNumber;
        Drawable cornersDrawable = getResources().getDrawable(R.drawable.rounded_corners);
        // mutate gives this drawable its own state, so the color filter does not spread to the
        // other options, which load the same rounded_corners resource.
        cornersDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        selectedView.setBackground(cornersDrawable);
    }
}
