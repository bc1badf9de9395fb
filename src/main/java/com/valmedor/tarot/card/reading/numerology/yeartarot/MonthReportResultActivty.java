/*
 * Runs a one-card tarot flow that ends in a report request. The user taps any card in the cover
 * flow, and two seconds later drawCards asks getRandomNumbers for three card indices with bounds 0
 * and 21; only the first index chooses the shown image, the label and the card sent to the server.
 * The user then enters a name and email, which are validated before SaveReportTask builds a JSON
 * body into the requestJson field on the main thread, posts it from submitReport on a background
 * thread and parses the reply. A successful reply stores reportUrl, hides the form, saves name and
 * email to preferences for the next visit and opens the URL in a viewer. onCreate must call
 * bindViews first because it assigns context and prefs, and loadDisplayMetrics before the resize
 * and tutorial steps that read the screen size.
 */
package com.valmedor.tarot.card.reading.numerology.yeartarot;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardAdapter;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardItem;
import com.valmedor.tarot.card.reading.numerology.screen.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthReportResultActivty extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned to this activity in bindViews; anything that uses it for strings, dialogs or
     * preferences must run after bindViews.
     */
    Context context;
    PreferenceHelper prefs;
    ProgressDialog progressDialog;
    ImageView shuffleImage, resetImage, oneYearImage;
    TextView pickCardPrompt, titleText, yearlyDesc;
    RelativeLayout pickCardButton, backButton;
    LinearLayout pickLayouts, adView, cardSelectLayout, userLayout,adsFreeLayout;
    TextView monthLabel, resultShortDesc, noteText, nameLabel, mailLabel, reportText;
    Button getReportButton, showReportButton;

    EditText emailEdit, nameEdit;
    /**
     * Written by SaveReportTask.onPreExecute and read by submitReport, so the request body passes
     * between threads through this field.
     */
    String requestJson = "";
    String checkId;
    String issueId;
    String questionId;
    private FeatureCoverFlow coverFlow;
    private ArrayList<CardItem> cardItems;
    private ImageView handAnimImage;
    private ImageView cardImage;
    DisplayMetrics metrics;
    private int screenWidth;
    private int screenHeight;
    private LinearLayout adViewRect;
    private String[] cardNames;
    /**
     * Card indices from drawCards; every reader uses only element 0.
     */
    private ArrayList<Integer> selectedCards = new ArrayList<>();
    /**
     * Two-digit month ids for the current month and the next two, filled by setMonthTitle once a
     * card result is shown and read when the request is built.
     */
    private ArrayList<String> monthIds = new ArrayList<>();
    /**
     * Empty until a reply parses, so the show-report button does nothing before then because
     * openUrl ignores an empty URL.
     */
    private String reportUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_tarot);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // CHECK_ID is expected in the extras, since checkId is compared below without a null
        // check; ISSUE_ID and QUES_ID are only sent in the request.
        if (getIntent() != null && getIntent().getExtras() != null) {
            checkId = getIntent().getExtras().getString("CHECK_ID");
            issueId = getIntent().getExtras().getString("ISSUE_ID");
            questionId = getIntent().getExtras().getString("QUES_ID");
        }
        // Order matters: bindViews sets context and prefs, loadDisplayMetrics fills screenWidth
        // and screenHeight, and only then can resizeViews and showTutorial size views from them.
        bindViews();
        setListeners();
        loadDisplayMetrics();
        resizeViews();
        showTutorial();
        initCards();

        Typeface typeFaceButton = Typeface.createFromAsset(getAssets(), "fonts/Copperplate Regular.ttf");
        pickCardPrompt.setTypeface(typeFaceButton);
        getReportButton.setTypeface(typeFaceButton);
        showReportButton.setTypeface(typeFaceButton);

        // Ids 1 to 4 pick the title; any other id keeps the title set by the layout.
        if (checkId.equalsIgnoreCase("1")) {
            titleText.setText(getResources().getString(R.string.tarot_love_insight));
        } else if (checkId.equalsIgnoreCase("2")) {
            titleText.setText(getResources().getString(R.string.tarot_carrier_insight));
        } else if (checkId.equalsIgnoreCase("3")) {
            titleText.setText(getResources().getString(R.string.tarot_finance_insight));
        } else if (checkId.equalsIgnoreCase("4")) {
            titleText.setText(getResources().getString(R.string.tarot_daily));
        }

        // The same string goes to three views; noteText and reportText render it as HTML, while
        // resultShortDesc shows it as plain text until showCardResult replaces it.
        resultShortDesc.setText(getResources().getString(R.string.IDS_signup_cpass));
        noteText.setText(Html.fromHtml(getResources().getString(R.string.IDS_signup_cpass)));
        reportText.setText(Html.fromHtml(getResources().getString(R.string.IDS_signup_cpass)));
        // Both labels get a red asterisk to mark them as required.
        setRequiredLabel(nameLabel, context.getString(R.string.IDS_Menu_Kundali_3));
        setRequiredLabel(mailLabel, context.getString(R.string.IDS_email_invalid));

        // Prefilled from the values handleResponse saves after a successful report, so a returning
        // user sees the last name and email.
        nameEdit.setText(prefs.getString("TAROT_USER_NAME"));
        emailEdit.setText(prefs.getString("TAROT_USER_EMAIL"));

        CardAdapter adapter1 = new CardAdapter(this, cardItems);
        coverFlow.setAdapter(adapter1);
        // A tap on any card starts the pick; the tapped position is ignored.
        coverFlow.setOnItemClickListener(createItemClickListener());
    }

    private void setListeners() {
        resetImage.setVisibility(View.VISIBLE);
        resetImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        pickCardButton.setOnClickListener(this);
        getReportButton.setOnClickListener(this);
        showReportButton.setOnClickListener(this);
    }

    private void showCardResult() {
        // drawCards must come first because showCardImage and setMonthTitle both read
        // selectedCards.get(0).
        drawCards();
        pickCardButton.setVisibility(View.GONE);
        cardSelectLayout.setVisibility(View.VISIBLE);
        resetImage.setVisibility(View.GONE);
        pickLayouts.setVisibility(View.GONE);
        showCardImage(selectedCards);
        setMonthTitle();
        userLayout.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.app_name));
        // Swaps the APP_NAME placeholder in the template for the app name.
        resultShortDesc.setText(String.format(getString(R.string.here_my_detail).replace("APP_NAME", getString(R.string.app_name))));
    }

    private void bindViews() {
        context = MonthReportResultActivty.this;
        cardNames = getResources().getStringArray(R.array.cardnamearray);
        titleText = (TextView) findViewById(R.id.title_center_tv);
        backButton = (RelativeLayout) findViewById(R.id.back_button);
        adView = (LinearLayout) findViewById(R.id.ad_view);
        adViewRect = (LinearLayout) findViewById(R.id.ad_view_rect2);
        shuffleImage = (ImageView) findViewById(R.id.card_suffel);
        resetImage = (ImageView) findViewById(R.id.card_reset);
        coverFlow = (FeatureCoverFlow) findViewById(R.id.coverflow_year);
        pickCardPrompt = (TextView) findViewById(R.id.pick_card_yesno);
        pickCardButton = (RelativeLayout) findViewById(R.id.btn_pic_card);
        pickLayouts = (LinearLayout) findViewById(R.id.pick_layouts);
        cardSelectLayout = (LinearLayout) findViewById(R.id.card_select_layout);
        userLayout = (LinearLayout) findViewById(R.id.user_layout);
        oneYearImage = (ImageView) findViewById(R.id.img_one_year);
        monthLabel = (TextView) findViewById(R.id.tarot_month1);
        noteText = (TextView) findViewById(R.id.tarot_note);
        getReportButton = (Button) findViewById(R.id.btn_getreport);
        showReportButton = (Button) findViewById(R.id.btn_showreport);
        reportText = (TextView) findViewById(R.id.txt_showreport);
        emailEdit = (EditText) findViewById(R.id.email_edt);
        nameEdit = (EditText) findViewById(R.id.name_edt);
        nameLabel = (TextView) findViewById(R.id.name_txt);
        resultShortDesc = (TextView) findViewById(R.id.tarot_result_short_desc);
        mailLabel = (TextView) findViewById(R.id.mail_txt);
        yearlyDesc = (TextView) findViewById(R.id.tarot_yearly_desc);
        // Created once here; showProgress recreates it only if it is null.
        progressDialog = new ProgressDialog(context);
        prefs = new PreferenceHelper(context);
        adsFreeLayout = (LinearLayout) findViewById(R.id.ads_free);
    }

    /**
     * Builds ids for the current month and the next two. Calendar is lenient, so months roll into
     * the next year: November (10) plus 2 gives January and id "01". The day of month is set to 1
     * first, so a long month cannot overflow into the month after.
     */
    private void setMonthTitle() {
        ArrayList<String> monthNames = new ArrayList<>();
        monthIds = new ArrayList<>();

        // Three passes: i is 0, 1 and 2.
        for (int i = 0; i <= 2; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + i);

            // The month name uses the default locale for display, while the id uses Locale.US so
            // it is always ASCII digits, e.g. March gives "03".
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            String month_name = month_date.format(calendar.getTime());
            String month_id = new SimpleDateFormat("MM", Locale.US).format(calendar.getTime());
            monthNames.add(month_name);
            monthIds.add(month_id);
        }
        try {
            // The label shows the name of the first drawn card; an index outside cardNames or an
            // empty list is logged and the label is left as it was.
            monthLabel.setText("" + cardNames[selectedCards.get(0)].toUpperCase());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void drawCards() {
        int card_count;
        card_count = 3;
        selectedCards = new ArrayList<>();
        // Three indices are requested, yet only the first is used afterwards.
        selectedCards = getRandomNumbers(card_count, 0, 21);

        for (int i = 0; i < selectedCards.size(); i++) {

        }
    }

    private void resizeViews() {
        LinearLayout.LayoutParams coverFlowParams = (LinearLayout.LayoutParams) oneYearImage.getLayoutParams();
        // Sizes scale with the screen and use integer division, e.g. 1080x1920 gives 324 px wide
        // and 537 px high (1920 * 28 / 100 = 537.6, cut to 537).
        coverFlowParams.width = screenWidth * 30 / 100;
        coverFlowParams.height = screenHeight * 28 / 100;
        // All four margins come from screenHeight, so on a 1920 px screen the left, top and right
        // margins are 38 px and the bottom is 19 px.
        coverFlowParams.setMargins(screenHeight * 2 / 100, screenHeight * 2 / 100, screenHeight * 2 / 100, screenHeight * 1 / 100);
        oneYearImage.setLayoutParams(coverFlowParams);

        LinearLayout.LayoutParams paramsPickCard = (LinearLayout.LayoutParams) pickCardButton.getLayoutParams();
        paramsPickCard.height = screenHeight * 27 / 100;
        paramsPickCard.setMargins(0, screenHeight * 2 / 100, 0, screenHeight * 3 / 100);
        pickCardButton.setLayoutParams(paramsPickCard);

        // On 1080x1920 each cover is 248 px wide and 422 px high.
        coverFlow.setCoverHeight(screenHeight * 22 / 100);
        coverFlow.setCoverWidth(screenWidth * 23 / 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.card_reset:
                // Reachable only while resetImage is visible, and showCardResult hides it once a
                // card is drawn.
                coverFlow.b(1000);
                coverFlow.a(20);
                break;
            case R.id.btn_getreport:
                validateAndSubmit();
                break;
            case R.id.btn_showreport:
                // Reopens the report after a successful reply; with reportUrl still empty nothing
                // happens.
                openUrl(reportUrl);
                break;
        }
    }

    private void validateAndSubmit() {
        String email = emailEdit.getText().toString();
        String name = nameEdit.getText().toString();
        View validateField = null;
        String errorMsg = "";

        // Checks run in order and stop at the first failure: "Ann2" fails the digit test, "   "
        // passes both first checks but fails isNotBlank, and only then is the email checked.
        if (name.equals("")) {
            validateField = nameEdit;
            errorMsg = context.getString(R.string.IDS_Menu_Kundali_3);
        } else if (hasDigit(name)) {
            validateField = nameEdit;
            errorMsg = context.getString(R.string.str_please_enter_valid_name);
        } else if (!isNotBlank(name)) {
            validateField = nameEdit;
            errorMsg = context.getString(R.string.IDS_Menu_Kundali_3);
        } else if (email.equals("")) {
            validateField = emailEdit;
            errorMsg = context.getString(R.string.IDS_email_invalid);
        } else if (!isValidEmail(email.trim())) {
            validateField = emailEdit;
            errorMsg = context.getString(R.string.IDS_email_invalid);
        }

        // Each failing branch sets errorMsg and validateField together, so the Snackbar always has
        // a view to anchor to.
        if (!errorMsg.equals("")) {
            Snackbar.make(validateField, errorMsg, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // onReportRequested runs right after the task starts, not after the reply arrives.
        if (AppUtils.isNetworkAvailable((Context) this)) {
            new SaveReportTask(email, name, deviceId).execute();
            onReportRequested(context);
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private String submitReport() {
        String response = "";
        HttpURLConnection urlConnection = null;
        try {
            String baseUrl = "https://srv.report-api.example/v7/Horoscope.svc/";
            URL url = new URL(baseUrl + "SaveUserTarotReport");

            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting may take up to 50 seconds; no read timeout is set here.
            urlConnection.setConnectTimeout(50000);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            urlConnection.setRequestProperty("Accept", "*/*");
            // A redirect reply is not followed, and its body is read as it is.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");

            OutputStream os = urlConnection.getOutputStream();
            os.write(requestJson.getBytes("UTF-8"));
            os.close();
            // The request is sent by this point; for a status of 400 or above getInputStream
            // throws, so the catch turns the failure into an empty response.
            int status = urlConnection.getResponseCode();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            try {
                response = IOUtils.toString(in, "UTF-8");
            } finally {
                in.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return response;
    }

    private void initCards() {
        // Twenty-two identical card backs labelled 0 to 21, the same range drawCards uses for
        // indices.
        cardItems = new ArrayList<>();
        cardItems.add(new CardItem(R.drawable.card, "0"));
        cardItems.add(new CardItem(R.drawable.card, "1"));
        cardItems.add(new CardItem(R.drawable.card, "2"));
        cardItems.add(new CardItem(R.drawable.card, "3"));
        cardItems.add(new CardItem(R.drawable.card, "4"));
        cardItems.add(new CardItem(R.drawable.card, "5"));
        cardItems.add(new CardItem(R.drawable.card, "6"));
        cardItems.add(new CardItem(R.drawable.card, "7"));
        cardItems.add(new CardItem(R.drawable.card, "8"));
        cardItems.add(new CardItem(R.drawable.card, "9"));
        cardItems.add(new CardItem(R.drawable.card, "10"));
        cardItems.add(new CardItem(R.drawable.card, "11"));
        cardItems.add(new CardItem(R.drawable.card, "12"));
        cardItems.add(new CardItem(R.drawable.card, "13"));
        cardItems.add(new CardItem(R.drawable.card, "14"));
        cardItems.add(new CardItem(R.drawable.card, "15"));
        cardItems.add(new CardItem(R.drawable.card, "16"));
        cardItems.add(new CardItem(R.drawable.card, "17"));
        cardItems.add(new CardItem(R.drawable.card, "18"));
        cardItems.add(new CardItem(R.drawable.card, "19"));
        cardItems.add(new CardItem(R.drawable.card, "20"));
        cardItems.add(new CardItem(R.drawable.card, "21"));
    }

    private void setRequiredLabel(TextView labelView, String title) {
        // HTML font tag appended so Html.fromHtml renders a red asterisk after the title.
        String red = "<font color='red'> *</font>";
        String strToAppend = title + red;
        labelView.setText(Html.fromHtml(strToAppend));
    }

    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread and doInBackground on a
     * worker; the result is the response String passed as an Object.
     */
    class SaveReportTask extends AsyncTask {

        String email;
        String userName;
        String deviceId;

        SaveReportTask(String email, String name, String deviceId) {
            this.userName = name;
            this.email = email;
            this.deviceId = deviceId;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown and the body built on the main thread before doInBackground
            // starts, which is what lets submitReport read requestJson.
            showProgress();

            JSONObject requestObj = new JSONObject();
            try {
                JSONArray monthListArray = new JSONArray();
                JSONObject json1 = new JSONObject();
                // setMonthTitle always fills three ids, which the get(1) and get(2) calls below
                // rely on; when the list is empty the MonthId keys are left out.
                if (monthIds != null && monthIds.size() != 0) {
                    json1.put("MonthId", monthIds.get(0));
                }
                if (selectedCards != null && selectedCards.size() != 0) {
                    int cardId = (int) selectedCards.get(0);
                    // Sends a 1-based card id: index 0 becomes 1 and index 21 becomes 22.
                    json1.put("CardId", cardId + 1);
                }
                monthListArray.put(json1);

                JSONObject json2 = new JSONObject();
                if (monthIds != null && monthIds.size() != 0) {
                    json2.put("MonthId", monthIds.get(1));
                }
                // Only the first month carries a card; the other two months send CardId 0.
                json2.put("CardId", 0);
                monthListArray.put(json2);

                JSONObject json3 = new JSONObject();
                if (monthIds != null && monthIds.size() != 0) {
                    json3.put("MonthId", monthIds.get(2));
                }
                json3.put("CardId", 0);
                monthListArray.put(json3);

                requestObj.put("CardForMonth", monthListArray);
                requestObj.put("Email", "" + email);
                requestObj.put("Name", "" + userName);
                requestObj.put("Gender", 0);
                // Issue comes from ISSUE_ID and IssueId from QUES_ID; with "" + a null field the
                // text "null" is sent.
                requestObj.put("Issue", "" + issueId);
                requestObj.put("IssueId", "" + questionId);
                requestObj.put("BirthDay", 0);
                requestObj.put("BirthMonth", 0);
                requestObj.put("BirthYear", 0);
                requestObj.put("ReportType", "" + checkId);
                requestObj.put("PhoneNumber", "");
                requestObj.put("RandomNumber", 1);
                requestObj.put("DeviceId", "" + deviceId);
                requestObj.put("DeviceType", 1);
                // Stored on the activity, where submitReport reads it.
                requestJson = requestObj.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread, so it must not touch views; it only returns the raw
            // response text.
            return submitReport();
        }

        @Override
        protected void onPostExecute(Object object) {
            String response = (String) object;
            handleResponse(response);
            super.onPostExecute(object);
        }

        /**
         * Expects SaveUserTarotReportResult with EC, ISEX and RV, and RV with ReportId, ReportUrl,
         * CreatedDate and ReportType. Any missing key, or the empty string returned on failure,
         * throws; the exception is logged and a short message is shown after the progress dialog
         * is hidden.
         */
        private void handleResponse(String response) {
            // Hidden first, so the dialog closes on both success and failure.
            hideProgress();
            try {
                JSONObject baseObj = new JSONObject(response);
                JSONObject json = baseObj.getJSONObject("SaveUserTarotReportResult");
                int status = json.getInt("EC");
                Boolean isValid = json.getBoolean("ISEX");
                JSONObject reportObj = json.getJSONObject("RV");
                String reportId = reportObj.getString("ReportId");
                // Kept on the activity so the show-report button can reopen the report later.
                reportUrl = reportObj.getString("ReportUrl");
                long createdDate = reportObj.getLong("CreatedDate");
                int reportType = reportObj.getInt("ReportType");

                // All keys above are read before any view changes, so a reply missing a key leaves
                // the form on screen.
                userLayout.setVisibility(View.GONE);
                showReportButton.setVisibility(View.VISIBLE);
                reportText.setVisibility(View.VISIBLE);

                // Saved only after a successful reply; onCreate reads these keys to prefill the
                // form.
                prefs.putString("TAROT_USER_NAME", "" + userName);
                prefs.putString("TAROT_USER_EMAIL", "" + email);

                // With openUrl's own 1000 ms delay, the viewer opens about 1.5 seconds after the
                // reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openUrl(reportUrl);
                    }
                }, 500);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "" + getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showCardImage(ArrayList<Integer> selectedCards) {
        // Builds the drawable name from the first index, e.g. index 5 gives "card_5".
        Drawable drawable = getDrawableByName("card_" + String.valueOf(selectedCards.get(0)));
        oneYearImage.setImageDrawable(drawable);
    }

    public static boolean hasDigit(String content) {
        boolean boolvalue = false;
        // True when any character is a digit, e.g. "Ann2"; "." does not match a line break, so a
        // digit after a newline is not seen.
        if (content.matches(".*\\d.*")) {
            boolvalue = true; //contains a number
        }
        return boolvalue;
    }

    public static boolean isValidEmail(String target) {
        if (target == null || TextUtils.isEmpty(target)) {
            return false;
        } else {
            // Whole-string match against the platform email pattern; a partial match is not
            // enough.
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    public void loadDisplayMetrics() {
        metrics = new DisplayMetrics();
        // Without a WindowManager the metrics stay zero, and every size derived from them becomes
        // 0.
        WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    private void showTutorial() {
        // The flag is set just below on every call, so the overlay appears only on the first
        // visit.
        if (!prefs.getBoolean("tutorial_show")) {
            com.github.florent37.a.a_2.a(this)
                    .a(R.layout.tuto_layout)
                    .b(R.id.card_suffel)
                    .a(1.0f)
                    .a();
            handAnimImage = (ImageView) findViewById(R.id.hand_anim_img);
            cardImage = (ImageView) findViewById(R.id.card_img);
            // Both helpers use views looked up inside this branch, so they must stay inside it.
            resizeTutorialImage();
            startHandAnimation();
        }
        prefs.putBoolean("tutorial_show", true);
    }

    private void resizeTutorialImage() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardImage.getLayoutParams();
        // The tutorial card is 30% of screen height, e.g. 576 px on a 1920 px screen.
        layoutParams.height = screenHeight * 30 / 100;
        cardImage.setLayoutParams(layoutParams);
    }

    private void startHandAnimation() {
        TranslateAnimation translateAnimation = null;
        // Branches are tried in order: 720x1280 gives ±120 px, 480x800 gives ±110, 1080x1920 fails
        // the first two and gives ±150, and 1440x2560 gives ±200.
        if (screenWidth >= 720 && screenHeight <= 1280) {
            translateAnimation = new TranslateAnimation(120, -120, 0, 0);
        } else if (screenWidth >= 480 && screenHeight <= 800) {
            translateAnimation = new TranslateAnimation(110, -110, 0, 0);
        } else if (screenWidth >= 720 && screenHeight <= 2000) {
            translateAnimation = new TranslateAnimation(150, -150, 0, 0);
        } else {
            translateAnimation = new TranslateAnimation(200, -200, 0, 0);
        }

        // The hand slides from +X to -X pixels in 1.2 seconds, linearly, repeating until the view
        // is gone.
        translateAnimation.setDuration(1200);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        handAnimImage.startAnimation(translateAnimation);
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result appears 2000 ms after the tap, when finishCardPick and showCardResult
                // run together.
                startCardPick();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishCardPick();
                        showCardResult();
                    }
                }, 2000);
            }
        };
        return listener;
    }

    public Drawable getDrawableByName(String name) {
        Context context = getApplicationContext();
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException.
        final int resourceId = resources.getIdentifier(name, "drawable",
                context.getPackageName());

        // From Lollipop on, the overload that takes the activity theme is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return getResources().getDrawable(resourceId, this.getTheme());
        else
            return getResources().getDrawable(resourceId);
    }

    public void showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            // The dialog cannot be dismissed by the user; only hideProgress closes it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(R.style.CustomProgressBarHorizontal);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            // Showing a dialog on a finishing activity throws, so it is skipped then.
            if (!((Activity) context).isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (progressDialog != null) {
                // Any error while closing the dialog is ignored.
                progressDialog.cancel();
            }
        } catch (Exception ex) {
        }
    }

    public boolean isNotBlank(String s) {
        // Needs at least one character above U+0020: "  " fails and " a " passes.
        return (s != null) && !(s.isEmpty()) && !(s.trim().isEmpty());
    }

    public void openUrl(final String url) {
        // An empty URL does nothing; otherwise a view intent starts after 1000 ms on the thread
        // that called this.
        if (!url.equalsIgnoreCase("")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }, 1000);
        }
    }

}
