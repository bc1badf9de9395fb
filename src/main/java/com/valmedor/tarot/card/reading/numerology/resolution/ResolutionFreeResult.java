/*
 * Shows the free Resolution reading for the card picked on the previous screen. onCreate stores
 * the incoming extras through SharedPrefUtil and loads the description list from a per-language
 * JSON asset, falling back to English. It then shows drawable "card_<cardPos>", the card name at
 * cardPos and the description at cardPos - 1, and builds the share text. The share button is
 * throttled to one share per 2 seconds. The plan button opens ResolutionPlanPurchesh with
 * RESOLUTION_TYPE 3 and the notification flag.
 */
package com.valmedor.tarot.card.reading.numerology.resolution;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.bouncycastle.jce.provider.a_2;
import org.json.JSONArray;
import org.json.JSONObject;

public class ResolutionFreeResult extends ParentAdActivity implements View.OnClickListener {
    public int screenHeight;
    public DisplayMetrics displayMetrics;
    public RelativeLayout backLayout;
    public TextView titleText, cardNameText, resolutionText;
    public ImageView cardImage, shareButton;
    public Button planButton;
    public int cardPos;
    public String[] cardNames;
    public String language;
    /**
     * Filled in asset order: index i holds entry i of the "Resolution" array, so card number n
     * reads index n - 1.
     */
    public final ArrayList descriptions = new ArrayList();
    public SharedPrefUtil prefs;
    public ResolutionFreeResult activity;
    public String folder;
    public String shareText;
    /**
     * Elapsed-realtime timestamp of the last accepted share tap, used for the 2000 ms throttle in
     * onClick.
     */
    public long lastClickTime = 0;
    public boolean fbNotifyHomeFree;

    @Override
    public final void onBackPressed() {
        checkActivityPresentInBack(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution_free_result);

        activity = this;
        prefs = new SharedPrefUtil(activity);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        titleText = (TextView) findViewById(R.id.titleText);
        cardImage = (ImageView) findViewById(2131363500);
        cardNameText = (TextView) findViewById(R.id.cardNameText);
        resolutionText = (TextView) findViewById(R.id.resolutionText);
        cardNames = activity.getResources().getStringArray(R.array.MajorArcanas_Names);
        planButton = (Button) findViewById(R.id.planButton);
        // set title
        titleText.setText(getString(2131953763));
        shareButton = findViewById(R.id.shareButton);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);

        language = SharedPrefUtil.getInstance(this.activity).getLanguage(this.activity);

        // Resets the IS_USER_CLICK_READING flag to false every time this screen is created.
        SharedPrefUtil.getInstance(this.activity).putBoolean("IS_USER_CLICK_READING", false);

        backLayout.setOnClickListener(this);
        planButton.setOnClickListener(this);

        if (getIntent() != null) {

            // If "card_pos" is absent cardPos keeps its default of 0. This SharedPrefUtil's putInt
            // takes the value first and the key second.
            if (getIntent().hasExtra("card_pos")) {
                cardPos = getIntent().getIntExtra("card_pos", 0);
                prefs.putInt(cardPos, "FREE_CARD_NUMBER");
            }

            if (getIntent().hasExtra("card_name")) {
                String cardName = getIntent().getStringExtra("card_name");
                prefs.putString("FREE_CARD_NAME", cardName);
            }

            // Stores the received random number, which is 1 when launched from ResolutionFreeHome,
            // under FREE_CARD_RANDOM_NUMBER.
            if (getIntent().hasExtra("random_nmb")) {
                int randNmb = getIntent().getIntExtra("random_nmb", 0);
                prefs.putInt(randNmb, "FREE_CARD_RANDOM_NUMBER");
            }

            // Received under "fb_notify_home" but forwarded to the plan screen under
            // "fb_notify_home_free".
            if (getIntent().hasExtra("fb_notify_home")) {
                fbNotifyHomeFree = getIntent().getBooleanExtra("fb_notify_home", false);
            }
        }

        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;

        // Cover Image
        LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
        // The card image height is 30% of the screen, for example 600 px on a 2000 px high
        // display.
        coverParams.height = (screenHeight * 30) / 100;
        cardImage.setLayoutParams(coverParams);

        folder = "Resolution";

        String fileLocation = "";
        try {
            // For language "de" this tries Resolution/de/resolutiondata.json and uses
            // Resolution/en/resolutiondata.json when that asset does not exist.
            if (DialogHolder.assetExists(folder + "/" + language + "/resolutiondata.json")) {
                fileLocation = folder + "/" + language + "/resolutiondata.json";
            } else {
                fileLocation = folder + "/en/resolutiondata.json";
            }
            // Any exception while reading or parsing lands in the catch. Descriptions then keeps
            // only the entries added before the failure, while the lookups below still need at
            // least cardPos entries.
            JSONObject obj = new JSONObject(readAssetText(fileLocation + ""));
            JSONArray res = obj.getJSONArray("Resolution");
            for (int i = 0; i < res.length(); i++) {
                JSONObject reading = res.getJSONObject(i);
                // getString throws if an entry has no "Description1" key, which ends the loop at
                // that entry.
                descriptions.add(reading.getString("Description1"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For cardPos 5 the name is "card_5". getIdentifier returns 0 when no such drawable
        // exists, and getDrawable then throws Resources.NotFoundException.
        String drawableName = "card_" + cardPos;
        Log.i(ParentAdActivity.TAG, "getDrawableByName > " + drawableName);
        int drawableId = getApplicationContext().getResources()
                .getIdentifier(drawableName, "drawable", getApplicationContext().getPackageName());
        cardImage.setImageDrawable(activity.getResources().getDrawable(drawableId, activity.getTheme()));
        // cardNames is indexed by cardPos itself, while descriptions uses cardPos - 1. For cardPos
        // 5, the name comes from cardNames[5] and the description from index 4.
        FieldValidator.appendAndSetText(new StringBuilder(""), this.cardNames[cardPos], cardNameText);
        // Build.VERSION_CODES.N is API 24. From that level the text goes through a_2.c; below it,
        // Html.fromHtml renders the HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resolutionText.setText(a_2.c(descriptions.get(cardPos - 1).toString()));
        } else {
            resolutionText.setText(Html.fromHtml((String) descriptions.get(cardPos - 1)));
        }
        String resolutionData = (String) descriptions.get(cardPos - 1);
        // Only non-empty descriptions are saved to FREE_CARD_RESOLUTION_DATA.
        if (!TextUtils.isEmpty(resolutionData)) {
            prefs.putString("FREE_CARD_RESOLUTION_DATA", resolutionData + "");
        }

        // flag set when the Resolution result screen is displayed
        prefs.putBoolean("RESOLUTION_RESULT_SCREEN", true);

        String divider = "\n\n";

        // Fills APP_NAME and MODULE_NAME in the share_msg template, then adds the heading, the
        // upper-cased card name and the description, separated by blank lines. Concatenating the
        // Spanned from Html.fromHtml keeps only its plain text.
        shareText = getString(R.string.share_msg).replace("APP_NAME", getString(R.string.app_name).toUpperCase()).
                replace("MODULE_NAME", getString(R.string.mtarot_resolution_title)) + divider +
                getString(R.string.fb_cnfrm_pgr_hd) + divider + cardNames[cardPos].toUpperCase() +
                divider + Html.fromHtml((String) descriptions.get(cardPos - 1));
    }

    /**
     * Same stop handling as the picker screen: dismiss the progress dialog, set
     * AppState.activityStopped, and drop every pending handler callback.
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
            case R.id.shareButton:
                // Taps within 2000 ms of the last accepted share are ignored. A tap at 10,000 ms
                // followed by one at 11,500 ms is dropped, while one at 12,100 ms shares again.
                // elapsedRealtime is unaffected by wall-clock changes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                DialogHolder.share(activity, shareText);
                break;

            case R.id.planButton:

                // The event name depends on whether the flow began from the fb notification
                // launch.
                if (fbNotifyHomeFree) {
                    DialogHolder.logEvent(this.activity, "TLA_fb_Reso_home_Free_Plan");
                } else {
                    DialogHolder.logEvent(this.activity, "TLA_Reso_Free_Result_Plan_btn");
                }

                // Unlike the picker, this screen does not finish here, so back from the plan
                // screen returns to this result.
                Intent plan = new Intent(ResolutionFreeResult.this, ResolutionPlanPurchesh.class);
                plan.putExtra("RESOLUTION_TYPE", 3);
                plan.putExtra("fb_notify_home_free", fbNotifyHomeFree);
                startActivity(plan);

                break;
        }
    }

    /**
     * Reads the whole asset into a byte buffer sized by available() with one read call and decodes
     * it as UTF-8. On IOException it prints the trace and returns null.
     */
    public final String readAssetText(String str) {
        try {
            AssetManager assetManager = getAssets();
            InputStream is = assetManager.open("" + str);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
