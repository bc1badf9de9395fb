/*
 * Shows one tarot card for the day and keeps the same card and text variant until a saved reset
 * time passes. onCreate either reuses the ints stored under "randomNumberjson" and
 * "randomNumbercard" or draws and stores new ones. It then fills cardDetails from a per-language
 * JSON asset through loadJsonFromAsset and calls showCard. The order matters: showCard reads
 * cardDetails, and the share text built afterwards reads the detailsText and selectedCardIndex
 * that showCard sets. Back presses and the call-to-action tap lead to MainActivity, with a
 * two-second guard against repeated taps.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.yes_no_tarot.YesNoResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import callbacks.DialogButtonListener;

public class CardoftheDayActivity extends ParentAdActivity implements View.OnClickListener {

    /**
     * Points to this instance; passed wherever a Context or activity is needed.
     */
    public CardoftheDayActivity activity;

    /**
     * SystemClock.elapsedRealtime of the last accepted call-to-action tap, used by onClick to drop
     * taps that follow within 2000 ms.
     */
    public long lastClickTime;
    public CardView purchaseCardView;

    public LinearLayout progressLayout;
    public FrameLayout adContainer;
    public String languageCode;

    public final String jsonFileName = "cardoftheday.json";
    /**
     * One HTML text per element of the asset's array, in array order, all taken from the same
     * details variant; showCard reads position index - 1, so card numbers start at 1.
     */
    public final ArrayList<String> cardDetails = new ArrayList<>();
    /**
     * HTML of the card now shown, set by showCard and reused by onCreate for the share text.
     */
    public String detailsText;
    public WebView detailsWebView;
    public ImageView cardImage;
    public TextView titleText, cardNameText, descriptionText;
    /**
     * Card number last passed to showCard; it indexes cardNames directly, unlike cardDetails,
     * which is offset by one.
     */
    public int selectedCardIndex;
    public TextView footerText;
    public RelativeLayout tapLayout;
    public ImageView shareImage;
    public static final int DEFAULT_INDEX = 0;
    /**
     * CSS block put in front of the card HTML before it is loaded into detailsWebView.
     */
    public final String htmlStyle = "<style>h3{font-size:16px;font-weight:bold;line-height:.5;text-align:left-;color:#110228; margin:-10px 0px -18px;}p{font-size:14px;text-align:justify;line-height:1.4;color:#000000}</style>";
    public int randomCardIndex;
    /**
     * Epoch milliseconds one calendar day after onCreate ran; saved as the reset time only when a
     * new card is drawn.
     */
    public long nextResetTime = 0;
    public SharedPrefUtil preferenceHelper;
    public String[] cardNames;
    /**
     * Set only when the intent carries the notification screen-name extra together with a true
     * backstack flag; it triggers the notification analytics event.
     */
    public boolean openedFromNotification;
    /**
     * Set when the launching intent has a data Uri; like isFromBackStack, it makes back restart
     * MainActivity.
     */
    public boolean openedFromDeepLink;

    public Button actionButton;
    public LinearLayout containerLayout;
    public boolean isFromBackStack;
    public final String TAG = CardoftheDayActivity.class.getSimpleName();
    public RelativeLayout ctaLayout;
    /**
     * Asset root; texts live under a subfolder named by the language code, with en as the
     * fallback.
     */
    public final String assetFolder = "CardOfTheDay";

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardofthe_day);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }

        // getBoolean returns false for a missing key, so both the backstack flag and the
        // notification check need the extra present and true.
        if ((extras != null) && extras.getBoolean("backstack")) {
            this.isFromBackStack = extras.getBoolean("backstack");
            if (getIntent() != null && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                openedFromNotification = true;
            }
        }
        Uri data = getIntent().getData();

        // A data Uri marks a deep-link launch; it is reported to DialogHolder.trackDeepLink before
        // any views are set up.
        if (data != null) {
            DialogHolder.trackDeepLink(data, "TLA_COD_Deep");
            openedFromDeepLink = true;

        }
        activity = CardoftheDayActivity.this;
        this.preferenceHelper = new SharedPrefUtil(activity);
        cardNames = activity.getResources().getStringArray(R.array.card_names);
        // Read before any asset is loaded, since loadJsonFromAsset builds its path from it.
        languageCode = preferenceHelper.getLanguageCode(activity);
        footerText = findViewById(R.id.textYouwant);
        detailsWebView = findViewById(R.id.text_details);
        titleText = findViewById(R.id.titleText);
        tapLayout = findViewById(R.id.tapLayout);
        cardImage = findViewById(R.id.card_image);
        cardNameText = findViewById(R.id.cardName);
        descriptionText = findViewById(R.id.text_description);
        shareImage = findViewById(R.id.share_component);
        shareImage.setVisibility(View.VISIBLE);
        containerLayout = findViewById(R.id.container_layout);
        actionButton = findViewById(R.id.action_button);

        containerLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        purchaseCardView = findViewById(R.id.cardview_free_services);
        ctaLayout = findViewById(R.id.cta_layout);
        progressLayout = findViewById(R.id.progressLayout);
        adContainer = findViewById(R.id.adFrameLayout);
        ctaLayout.setOnClickListener(this);
        progressLayout.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        //Getting Height & width of our Screen
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Screen height in pixels sets the card image size: the side is 27% of it, e.g. 2000 * 27
        // / 100 = 540 px, applied to both width and height, with integer division dropping any
        // fraction.
        int height = displayMetrics.heightPixels;

        //setting height equal to image width
        int width = height * 27 / 100;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
        params.width = width;
        params.height = width;
        cardImage.setLayoutParams(params);

        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        // Same time of day on the next date; Calendar normalises the overflowing day, so setting
        // day 32 of January yields 1 February at the same hour, minute and second.
        calendar2.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + 1, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        nextResetTime = calendar2.getTime().getTime();

        if (jsonFileName != null) {
            String lastUpdatedTimestamp = preferenceHelper.getString("LAST_UPDATES");
            // Reuse branch: taken when a reset time is stored and DialogHolder.compareTimestamps
            // of the current time against it is not positive. On a first launch nothing is stored
            // yet, so the draw branch below runs.
            if (lastUpdatedTimestamp != null && DialogHolder.compareTimestamps(System.currentTimeMillis() + "", lastUpdatedTimestamp) <= 0) {

                try {

                    int jsonIndex = this.preferenceHelper.getInt("randomNumberjson");
                    int indexCard = this.preferenceHelper.getInt("randomNumbercard");

                    // The text key is "Details" plus the saved variant, e.g. variant 2 reads
                    // "Details2" from every element.
                    JSONObject obj = new JSONObject(loadJsonFromAsset(jsonFileName));
                    JSONArray carddetail = obj.getJSONArray("Card_ofthe_Day");

                    for (int i = 0; i < carddetail.length(); i++) {
                        cardDetails.add(carddetail.getJSONObject(i).getString("Details" + jsonIndex));

                    }

                    showCard(indexCard);

                } catch (Exception ex) {
                    // A null asset string, a missing key or an unknown card number all end here;
                    // the exception is only printed and the screen keeps its layout defaults.
                    ex.printStackTrace();
                }

            } else {
                try {

                    // Draw branch: picks a new text variant and card number and stores both before
                    // anything is shown, so later launches in the reuse branch read the same
                    // values.
                    int jsonIndex = getRandomNumberInRange(1, 3);
                    this.preferenceHelper.putInt(jsonIndex, "randomNumberjson");

                    if (languageCode.equalsIgnoreCase("de") || languageCode.equalsIgnoreCase("fr") || languageCode.equalsIgnoreCase("ru")) {
                        this.randomCardIndex = getRandomNumberInRange(1, 22);
                    } else {
                        this.randomCardIndex = getRandomNumberInRange(1, 22);
                    }

                    this.preferenceHelper.putInt(randomCardIndex, "randomNumbercard");
                    // Written only when a new pick is drawn, so the saved reset stays 24 hours
                    // after that draw.
                    preferenceHelper.putString("LAST_UPDATES", nextResetTime + "");

                    JSONObject obj = new JSONObject(loadJsonFromAsset(jsonFileName));
                    JSONArray carddetail = obj.getJSONArray("Card_ofthe_Day");

                    for (int i = 0; i < carddetail.length(); i++) {
                        cardDetails.add(carddetail.getJSONObject(i).getString("Details" + jsonIndex));

                    }

                    // Same loading as the reuse branch, but with the freshly drawn values.
                    showCard(randomCardIndex);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        titleText.setText(R.string.card_of_the_day);
        tapLayout.setOnClickListener(new CardClickListener(this, 0));

        footerText.setOnClickListener(new CardClickListener(this, 1));

        // Plain-text share message: the app name replaces the APP_NAME placeholder, followed by
        // the title, the card name in capitals, the card text stripped of HTML by Html.fromHtml, a
        // download line and the app link. It depends on showCard having set detailsText and
        // selectedCardIndex.
        String cardDetailText = String.format(getString(R.string.this_is_your_shared_card).replace("APP_NAME", getString(R.string.app_name).toUpperCase()) + " " + getString(R.string.card_of_the_day) + "\n\n" + cardNames[selectedCardIndex].toUpperCase() + "\n\n" + Html.fromHtml(detailsText) + String.format(getString(R.string.dowload_trotlife_number_app).replace("APP_NAME", getString(R.string.app_name))) + "\n" + getString(R.string.app_link));

        // DialogButtonListener receives the finished message with action code 16.
        shareImage.setOnClickListener(new DialogButtonListener(16, this, cardDetailText));

        // Purchase card: hidden for good once the timeline report flag is set; otherwise it
        // alternates between launches, e.g. shown with the flag set true on one launch, then
        // hidden with the flag cleared on the next.
        if (activity.getSharedPreferences("preference_key", MODE_PRIVATE).getBoolean("is_timeline_report_purchased", false)) {
            purchaseCardView.setVisibility(View.GONE);
        } else {

            if (activity.getSharedPreferences("preference_key", MODE_PRIVATE).getBoolean("is_interlink_layout_visible", false)) {
                purchaseCardView.setVisibility(View.GONE);
                SharedPrefUtil.setInterlinkLayoutVisible(activity, false);
            } else {
                purchaseCardView.setVisibility(View.VISIBLE);
                SharedPrefUtil.setInterlinkLayoutVisible(activity, true);

            }
        }

        if (openedFromNotification) {
            DialogHolder.logEvent(activity, "TLA_LOCAL_NOTI_COD");
        }
        // Clears the IS_USER_CLICK_READING flag each time this screen is created.
        SharedPrefUtil.getInstance(activity).putBoolean("IS_USER_CLICK_READING", false);

        AnalyticsTracker.Companion.getInstance(this).trackReading(7, "1-card", "Card of the day");

    }

    /**
     * For a backstack or deep-link launch, finishAffinity closes this activity and the ones below
     * it with the same affinity in the task, then MainActivity starts with FLAG_ACTIVITY_NEW_TASK;
     * other launches go through checkActivityPresentInBack.
     */
    @Override
    public final void onBackPressed() {
        if (isFromBackStack || openedFromDeepLink) {
            finishAffinity();
            startActivity(new Intent(CardoftheDayActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            checkActivityPresentInBack(CardoftheDayActivity.this.activity);
        }
    }

    /**
     * Returns the whole asset file as a UTF-8 string, taken from assetFolder/languageCode/str when
     * DialogHolder.assetExists reports it, else from assetFolder/en/str. On IOException it prints
     * the trace and returns null, which makes the JSON parse in onCreate fail inside its catch
     * block.
     */
    public final String loadJsonFromAsset(String str) {
        String string;
        String path = assetFolder + "/" + languageCode + "/" + str;

        if (DialogHolder.assetExists(path)) {
            string = String.format("%s/%s/%s", assetFolder, languageCode, str);
        } else {
            //default json
            string = String.format("%s/en/%s", assetFolder, str);
        }

        try {
            InputStream open = getAssets().open(string);
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            return new String(bArr, "UTF-8");
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }


    /**
     * Renders card number index, which the draw range keeps within 1 to 22, and uses it three
     * ways: index 5 shows cardNames[5], the drawable named card_5 and cardDetails entry 4. The
     * same HTML goes both to descriptionText as styled text and to detailsWebView with htmlStyle
     * in front.
     */
    public final void showCard(final int index) {
        selectedCardIndex = index;
        cardNameText.setText(cardNames[index].toUpperCase() + "");
        String drawableName = "card_" + index;
        Log.i(TAG, "getDrawableByName > " + drawableName);
        Drawable drawable;
        if (drawableName != null) {
            // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
            // Resources.NotFoundException, which reaches onCreate's catch.
            int identifier = getApplicationContext().getResources().getIdentifier(drawableName, "drawable", getApplicationContext().getPackageName());
            drawable = activity.getResources().getDrawable(identifier, activity.getTheme());
        } else {
            drawable = null;
        }
        cardImage.setImageDrawable(drawable);
        detailsText = cardDetails.get(index - 1);
        descriptionText.setText(Html.fromHtml(detailsText));
        String html = htmlStyle + detailsText;
        detailsWebView.getSettings().setJavaScriptEnabled(true);
        // A null base URL and the text/html type with utf-8 encoding load the styled HTML
        // directly.
        detailsWebView.loadDataWithBaseURL(null, String.format(" %s ", (html)), "text/html", "utf-8", null);
        // Footer text comes from the you_get_daily format string filled with the card name, each
        // word capitalised.
        footerText.setText(Html.fromHtml(String.format(getResources().getString(R.string.you_get_daily), "" + YesNoResult.capitalizeWords(cardNames[index]))));

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cta_layout:

                // Taps under 2000 ms after the last accepted one are ignored: if a tap was
                // accepted at 10000 ms, a tap at 11500 ms returns and a tap at 12100 ms proceeds.
                if ((SystemClock.elapsedRealtime() - this.lastClickTime) < 2000L) {
                    return;
                }
                this.lastClickTime = SystemClock.elapsedRealtime();
                Dialog dialog = DialogHolder.dialog;
                // Only with a network connection does it open MainActivity with isComingFromChat
                // set and run nextScreenCallSlide; otherwise it shows the internet error toast.
                if (AppUtils.isNetworkAvailable(activity)) {
                    startActivity(new Intent(CardoftheDayActivity.this.activity, MainActivity.class).putExtra("isComingFromChat", true));
                    nextScreenCallSlide();
                } else {
                    toast(getString(R.string.internet_error_message));
                }

                break;
        }

    }
}
