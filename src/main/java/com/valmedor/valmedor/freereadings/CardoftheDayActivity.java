/*
 * Shows one tarot card per day and keeps the same card until a stored deadline passes. onCreate
 * reads that deadline from LAST_UPDATES. While the current time has not reached it, the saved text
 * variant and card number are reused; otherwise new ones are drawn and saved. Card texts come from
 * a JSON asset that readAsset loads from the selected language's folder or from the English one.
 * showCard puts the card's image, name and text on screen and stores the deadline, and onCreate
 * then builds the share text from the card that was shown.
 */
package com.valmedor.valmedor.freereadings;

import listeners.ActivityClickListener;
import app.listeners.ClickActionHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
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

import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity;
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardoftheDayActivity extends ParentAdActivity implements View.OnClickListener {

    ImageView backButton;
    TextView titleView;
    ImageView menuButton;
    TextView cardNameView;
    TextView descriptionView;
    ImageView shareButton, cardImage;
    WebView webView;
    CardView interlinkingCard;
    RelativeLayout chatBanner;
    LinearLayout adContainer;
    FrameLayout nativeAdFrame;
    CardoftheDayActivity activity;
    public long lastClickTime;
    /**
     * Not read anywhere in this class.
     */
    private static int defaultValue = 0;
    SharedPrefUtil sharedPrefUtil;
    private String language,jsonFileName;
    private boolean fromBackstack=false;
    boolean fromNotification=false;
    boolean fromDeepLink=false;
    /**
     * Holds one text per card in the JSON array's order, so card number n is at index n-1.
     */
    ArrayList<String> cardTexts;
    int randomCardNumber;
    TextView linkingView;
    String[] cardNames;
    public int cardIndex;
    String cardText;
    /**
     * Put before the card text in the WebView so its h3 and p elements get these sizes, spacing
     * and colours.
     */
    String styleHtml = "<style>h3{font-size:16px;font-weight:bold;line-height:.5;text-align:left-;color:#110228; margin:-10px 0px -18px;}p{font-size:14px;text-align:justify;line-height:1.4;color:#000000}</style>";
    LinearLayout timelineInterlink;
    Button getItNowButton;
    /**
     * Epoch milliseconds at which a new card may be drawn. showCard writes it to preferences.
     */
    long nextUpdateTime=0;
    String assetFolder = "CardOfTheDay";
    public CardoftheDayActivity() {
        jsonFileName = "cardoftheday.json";
        cardTexts=new ArrayList<String>();
    }

    /*
     Read all asset files from respective Language folders first if not found than default English one will load
    */
    private String readAsset(String fileName) {
        // Returns null when fileName is null or the file cannot be opened or read.
        String json = null;
        if (fileName != null) {
            String path;
            // The language-specific path is tried first. For example, with language "fr" it looks
            // for CardOfTheDay/fr/cardoftheday.json and falls back to
            // CardOfTheDay/en/cardoftheday.json.
            if (TarotUtils.assetExists(assetFolder+"/"+language+"/" + fileName))
                path = assetFolder+"/" + language + "/" + fileName;
            else
                path = assetFolder+"/en/" + fileName;

            try {
                InputStream is = getAssets().open(path);
                // The buffer is sized from available() and filled with a single read, then decoded
                // as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return json;

    }

    /**
     * Needs the views, cardNames, cardTexts, activity and sharedPrefUtil that onCreate sets up, so
     * it is only called after those assignments. Card numbers start at 1, and i is used directly
     * as the name and drawable index but shifted down by one for the text. For example, i=5 shows
     * drawable card_5 and cardNames[5] with cardTexts.get(4).
     */
    void showCard(int i) {
        Drawable drawable=null;
        cardIndex=i;
        cardNameView.setText("" + cardNames[i].toUpperCase());
        String names="card_" + i + "";
        if(names!=null)
        {
            // The drawable is found by name at run time, so a drawable named card_<n> must exist
            // for each card number that can be drawn.
            int resID = getApplicationContext().getResources().getIdentifier(names , "drawable", getApplicationContext().getPackageName());
            drawable = activity.getResources().getDrawable(resID, activity.getTheme());
        }
        cardImage.setImageDrawable(drawable);
        cardText=cardTexts.get(i-1);
        // The same HTML text goes both to the plain TextView, through Html.fromHtml, and to the
        // WebView with the style block in front of it.
        descriptionView.setText(Html.fromHtml(cardText));
        String htmlTexts=styleHtml + cardText;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, " " + htmlTexts + " ", "text/html", "utf-8", null);
        // Fills the IDS_KNOW_MORE format string with the card name, each word capitalised by
        // YesNoResult.capitalizeWords.
        linkingView.setText(Html.fromHtml(String.format(getResources().getString(R.string.IDS_KNOW_MORE), "" + YesNoResult.capitalizeWords(cardNames[i]))));
        // Every display stores nextUpdateTime, one day after the card was picked. onCreate compares
        // against it on the next launch.
        sharedPrefUtil.saveGenericString("LAST_UPDATES",""+nextUpdateTime);
    }

    @Override
    public void onBackPressed() {
        // When opened from the back stack or a deep link, finishAffinity clears this task and
        // MainActivity is started in a new task, so back does not leave an empty stack.
        if (fromBackstack||fromDeepLink) {
            finishAffinity();
            startActivity(new Intent(CardoftheDayActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            exitToHome(activity);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlChatBanner:
                // Ignores taps on the chat banner that come within 2000 ms of the previous
                // accepted tap.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Opens MainActivity with isComingFromChat only when a network is available, and
                // shows a toast otherwise.
                if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                    startActivity(new Intent(activity, MainActivity.class).putExtra("isComingFromChat", true));
                    slideInFromRight();
                } else {
                    showToast(getString(R.string.noConnectionError));
                }
                break;
            case R.id.ll_timeline_interlink:
            case R.id.btn_get_it_now:
                // Both open the timeline plans, marked as coming from the card of the day.
                startActivity(new Intent(activity, PlanTimelineActivity.class).putExtra("cod_Inter", true));
                slideInFromRight();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardofthe_day_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Bundle bundle=null;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            fromBackstack = bundle.getBoolean("backstack");
            // A notification open is recognised only when the backstack flag is set and the
            // NOTI_CLICKED_SCREEN_NAME extra is present. It is used later to log
            // TLA_LOCAL_NOTI_COD.
            if (fromBackstack && getIntent() != null && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME"))
                fromNotification = true;
        }
        //Check if app is opened from Deep Link if yes track UTM source
        Uri data = this.getIntent().getData();
        // A data URI marks a deep-link launch, which also changes what the back button does.
        if(data!=null) {
            TarotUtils.Companion.trackUtmCampaign(data, "TLA_COD_Deep");
            fromDeepLink=true;
        }
        activity = this;
        sharedPrefUtil = new SharedPrefUtil(this);
        cardNames=activity.getResources().getStringArray(R.array.cardnamearray);
        language = sharedPrefUtil.getSelectedLanguage(activity);
        linkingView=findViewById(R.id.tarot_linking);
        webView = findViewById(R.id.webview_notification);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.menu);
        cardImage=findViewById(R.id.img_card); //To show cards
        cardNameView = findViewById(R.id.tarot_name); // Card Name
        descriptionView = findViewById(R.id.tv_webview);
        shareButton = findViewById(R.id.iv_share);
        shareButton.setVisibility(View.VISIBLE);
        timelineInterlink = findViewById(R.id.ll_timeline_interlink);
        getItNowButton = findViewById(R.id.btn_get_it_now);
        timelineInterlink.setOnClickListener(this);
        getItNowButton.setOnClickListener(this);
        interlinkingCard = findViewById(R.id.card_view_interlinking);
        chatBanner = findViewById(R.id.rlChatBanner);
        adContainer=findViewById(R.id.llAdViewOne);
        nativeAdFrame =findViewById(R.id.customeventnativeFL);
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        chatBanner.setOnClickListener(this);
        adContainer.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)cardImage.getLayoutParams();
        // The card image is a square 27% of the screen height. For example, a 2000 px tall display
        // gives 2000*27/100 = 540 px per side.
        int imgHeight=height*27/100;
        layoutParams.width=imgHeight;
        layoutParams.height=imgHeight;
        cardImage.setLayoutParams(layoutParams);
        Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        // Next update: same time on the following day
        currentDate.get(Calendar.HOUR_OF_DAY);
        // Calendar is lenient by default, so day+1 rolls over month and year ends. For example, 31
        // December 10:15:00 becomes 1 January of the next year at 10:15:00.
        dueDate.set(currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DATE)+1,
                currentDate.get(Calendar.HOUR_OF_DAY),
                currentDate.get(Calendar.MINUTE),
                currentDate.get(Calendar.SECOND));
        nextUpdateTime= dueDate.getTime().getTime();
       if (jsonFileName != null) {
            String val=sharedPrefUtil.getGenericString("LAST_UPDATES");
            // Stays positive when the stored value is empty or all whitespace, so a first launch
            // draws a new card.
            Long timeGap=900000000L;
            // Skips leading whitespace. At the first other character the whole stored string is
            // parsed and the loop ends.
            for (int a = 0; a < val.length();) {
                int cp = val.codePointAt(a);
                if (Character.isWhitespace(cp)) {
                    a += Character.charCount(cp);
                }else{
                    // Time passed since the stored next-update time, zero while it is still ahead
                    String now = ""+System.currentTimeMillis();
                    if (now != null) {
                        long currentMillis = Long.parseLong(now);
                        long lastMillis = Long.parseLong(val);
                        if (currentMillis >= 0L && lastMillis >= 0L) {
                            Date currentDay = new Date(currentMillis);
                            Date lastDay = new Date(lastMillis);
                            // The larger of now and the deadline minus the deadline gives zero
                            // while the deadline is still ahead. With deadline 1000 and now 800
                            // this is 1000-1000=0; with now 1500 it is 500.
                            long difference = (currentMillis > lastMillis ? currentDay.getTime() : lastDay.getTime()) - lastDay.getTime();
                            // Converting seconds to seconds leaves the number unchanged, so
                            // timeGap stays in milliseconds; only its sign is tested below.
                            timeGap = TimeUnit.SECONDS.toSeconds(difference);
                        }
                    }
                    break;
                }
            }

            // The deadline has not passed yet, so the variant and card saved by the earlier draw
            // are shown again.
            if(timeGap<=0) {
                try {
                    int randomNumber=sharedPrefUtil.getGenericInt("randomNumberjson");
                    int randomCardNumber=sharedPrefUtil.getGenericInt("randomNumbercard");
                    // Reuses the stored deadline, so showCard writes back the same value and the
                    // window does not move forward on each launch.
                    nextUpdateTime=Long.parseLong(val);
                    JSONObject json = new JSONObject(readAsset("" + jsonFileName));
                    JSONArray readingArray = json.getJSONArray("Card_ofthe_Day");
                    // Each object in Card_ofthe_Day has keys Details1, Details2 and so on, and the
                    // same variant number is taken for every card.
                    for (int i = 0; i < readingArray.length(); i++)
                        cardTexts.add(readingArray.getJSONObject(i).getString("Details"+randomNumber));
                    showCard(randomCardNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A new draw. The variant and card numbers are saved so that later launches
                    // before the new deadline reuse them.
                    int randomNumber=ParentAdActivity.randomInt(1,3);
                    sharedPrefUtil.saveGenericInt(randomNumber,"randomNumberjson");
                    // The card number comes from randomInt(1,22) whichever language is selected.
                    if(!language.equalsIgnoreCase("de")&&!language.equalsIgnoreCase("fr")&&!language.equalsIgnoreCase("ru"))
                        randomCardNumber=ParentAdActivity.randomInt(1,22);
                    else
                        randomCardNumber=ParentAdActivity.randomInt(1,22);
                    sharedPrefUtil.saveGenericInt(randomCardNumber,"randomNumbercard");

            JSONObject json = new JSONObject(readAsset(""+jsonFileName));
            JSONArray readingArray = json.getJSONArray("Card_ofthe_Day");
            for (int i = 0; i < readingArray.length(); i++)
                cardTexts.add(readingArray.getJSONObject(i).getString("Details"+randomNumber));
            showCard(randomCardNumber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

            }
           }

        titleView.setText(R.string.cardoftheday);
        backButton.setOnClickListener(new ActivityClickListener(this, 0));
        linkingView.setOnClickListener(new ActivityClickListener(this, 1));

        String sharingTextOne;
        // The share text opens with here_my_detail, where APP_NAME is replaced by the upper-case
        // app name, and then adds the title and the shown card's upper-case name.
        String customSharingText=getString(R.string.here_my_detail).replace("APP_NAME",getString(R.string.app_name).toUpperCase())+" ";// App Name
        sharingTextOne=customSharingText+getString(R.string.cardoftheday)+"\n\n";
        sharingTextOne +=(cardNames[cardIndex].toUpperCase())+"\n\n";
        // Adds the card text with its HTML tags removed, the install line with the app name filled
        // in, and the app link.
        customSharingText=Html.fromHtml(cardText)+
                String.format(getString(R.string.str_install_tarot_life).replace("APP_NAME",getString(R.string.app_name)))+"\n"+
                getString(R.string.comman_app_link);
        sharingTextOne=String.format(sharingTextOne+customSharingText);
        shareButton.setOnClickListener(new ClickActionHandler(0, this, sharingTextOne));
        // Users who bought the timeline report never see the interlink card. For everyone else,
        // the stored flag switches it between shown and hidden on each opening.
        if (activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).getBoolean("is_timeline_report_purchased", false)) {
            interlinkingCard.setVisibility(View.GONE);
        } else {
            // The flag is set when the card was shown last time, so this opening hides it and
            // clears the flag. The next opening shows it again.
            if (activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).getBoolean("is_interlink_layout_visible", false)) {
                interlinkingCard.setVisibility(View.GONE);
                sharedPrefUtil.setInterlinkLayoutVisible(activity, false);
            } else {
                interlinkingCard.setVisibility(View.VISIBLE);
                sharedPrefUtil.setInterlinkLayoutVisible(activity, true);
            }
        }
        if(fromNotification) {
            TarotUtils.logCustomEvent(activity,"TLA_LOCAL_NOTI_COD");
        }
        SharedPrefUtil.getInstance(activity).saveGenericBoolean("IS_USER_CLICK_READING", false);
        CleverTapCustomEvents.Companion.getInstance(this).trackFreeReading(7,"1-card","Card of the day");
    }
}
