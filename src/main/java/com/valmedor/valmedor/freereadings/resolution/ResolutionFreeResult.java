/*
 * Free resolution result screen. It reads the card number, name, draw count and notification flag
 * from the launching intent and saves them to shared preferences. It then loads the resolution
 * texts for the selected language from a JSON asset, falling back to English, and shows the card's
 * image, name and text. The same text is saved to preferences and built into a share message. The
 * plan button logs an event and opens ResolutionPlanPurchesh with type 3, sharing is limited to
 * one share every 2 seconds, and back calls exitToHome.
 */
package com.valmedor.valmedor.freereadings.resolution;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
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
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResolutionFreeResult extends ParentAdActivity implements View.OnClickListener {
    public SharedPrefUtil prefs;
    public RelativeLayout backButton;
    public TextView titleText;
    public String[] cardNames;
    /**
     * cardPosition is the card number taken from the intent; code below expects a value from 1
     * upward, because descriptions is read at cardPosition minus 1.
     */
    public int cardPosition, screenHeight7;
    public Button planButton;
    public ResolutionFreeResult context;
    public ImageView shareButton;
    public DisplayMetrics displayMetrics;
    public String shareText;
    public TextView cardNameText, cardDescText;
    public String folderName;
    /**
     * Description1 strings in the order they appear in the JSON array, so entry i belongs to card
     * i + 1.
     */
    public final ArrayList descriptions = new ArrayList<>();
    public ImageView cardImage;
    public String language;
    /**
     * elapsedRealtime of the last accepted share tap; it drives the 2-second throttle.
     */
    public long lastClickTime = 0;
    public boolean fromFbNotify = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution_free_result);

        context = ResolutionFreeResult.this;
        prefs = new SharedPrefUtil(ResolutionFreeResult.this);

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_center_tv);
        cardImage = findViewById(R.id.re_tarot_card);
        cardNameText = findViewById(R.id.re_tarot_card_name);
        cardDescText = findViewById(R.id.re_tarot_card_desc);
        cardNames = context.getResources().getStringArray(R.array.cardnamearray);
        planButton = findViewById(R.id.btn_resolution_result);
        titleText.setText(getString(R.string.str_your_resolution));

        shareButton = findViewById(R.id.iv_share);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);

        language = SharedPrefUtil.getInstance(context).getSelectedLanguage(context);

        // Resets IS_USER_CLICK_READING to false every time this screen is created.
        SharedPrefUtil.getInstance(context).saveGenericBoolean("IS_USER_CLICK_READING", false);
        backButton.setOnClickListener(this);
        planButton.setOnClickListener(this);

        if (getIntent() != null) {
            // Each extra is saved only if it is present; a missing card_pos leaves cardPosition at
            // 0.
            if (getIntent().hasExtra("card_pos")) {
                cardPosition = getIntent().getIntExtra("card_pos", 0);
                // saveGenericInt takes the value first and the key second, the reverse of
                // saveGenericString.
                prefs.saveGenericInt(cardPosition, "FREE_CARD_NUMBER");
            }
            if (getIntent().hasExtra("card_name")) {
                String cardName = getIntent().getStringExtra("card_name");
                prefs.saveGenericString("FREE_CARD_NAME", cardName);
            }
            if (getIntent().hasExtra("random_nmb")) {
                int randomNumber = getIntent().getIntExtra("random_nmb", 0);
                prefs.saveGenericInt(randomNumber, "FREE_CARD_RANDOM_NUMBER");
            }
            if (getIntent().hasExtra("fb_notify_home")) {
                fromFbNotify = getIntent().getBooleanExtra("fb_notify_home", false);
            }
        }

        displayMetrics = new DisplayMetrics();
        // Without a WindowManager the metrics keep their zeros, and the card image height becomes
        // 0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }
        screenHeight7 = displayMetrics.heightPixels;

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
        // The card image is 30% of the display height, for example 600 px on a 2000 px screen; its
        // width stays as set in the layout.
        params2.height = (screenHeight7 * 30) / 100;
        cardImage.setLayoutParams(params2);

        folderName = "Resolution";
        try {
            String path = "";
            // Prefers Resolution/<language>/resolutiondata.json, for example
            // Resolution/fr/resolutiondata.json, and uses the English file when that asset does
            // not exist.
            if (TarotUtils.assetExists(folderName + "/" + language + "/resolutiondata.json")) {
                path = folderName + "/" + language + "/resolutiondata.json";
            } else {
                path = folderName + "/en/resolutiondata.json";
            }
            // Any failure while reading or parsing is only printed by the catch, and descriptions
            // keeps whatever entries were added before the failure.
            String text = readAssetText(path + "");
            JSONObject root = new JSONObject(text);
            // The top-level array's key is the folder name, "Resolution", and each element's
            // Description1 is read in order.
            JSONArray m_jArry = root.getJSONArray(folderName);
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String descrip = jo_inside.getString("Description1");
                descriptions.add(descrip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mDrawableName = "card_" + cardPosition;
        int resID = getApplicationContext().getResources().getIdentifier(mDrawableName, "drawable", getApplicationContext().getPackageName());
        cardImage.setImageDrawable(context.getResources().getDrawable(resID, context.getTheme()));
        // The name and the text are indexed differently: card 7 uses cardNames[7] but descriptions
        // entry 6.
        cardNameText.setText("" + cardNames[cardPosition]);
        // Android N (API 24) and later take the mode flag; older versions use the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cardDescText.setText(Html.fromHtml((String) descriptions.get(cardPosition - 1), Html.FROM_HTML_MODE_LEGACY));
        } else {
            cardDescText.setText(Html.fromHtml((String) descriptions.get(cardPosition - 1)));
        }
        String resolutionData = (String) descriptions.get(cardPosition - 1);
        // The raw HTML text is saved only when it is not empty, while the result-screen flag is
        // set in every case.
        if (!TextUtils.isEmpty(resolutionData))
            prefs.saveGenericString("FREE_CARD_RESOLUTION_DATA", "" + resolutionData);
        prefs.saveGenericBoolean("RESOLUTION_RESULT_SCREEN", true);
        // The share text puts the template first, with APP_NAME replaced by the upper-cased app
        // name and MODULE_NAME by the module title. After it come the app link, the card name in
        // capitals and the description with its HTML turned into plain text, separated by blank
        // lines.
        shareText = getString(R.string.here_my_detail_resolution).replace("APP_NAME", getString(R.string.app_name).toUpperCase()).replace("MODULE_NAME", getString(R.string.str_resolution)) + "\n\n" + getString(R.string.comman_app_link) + "\n\n" + cardNames[cardPosition].toUpperCase() + "\n\n" + Html.fromHtml((String) descriptions.get(cardPosition - 1));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resolution_result:
                if (fromFbNotify) {
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_fb_Reso_home_Free_Plan");
                } else {
                    TarotUtils.logFirebaseEventWithDefaults(context, "TLA_Reso_Free_Result_Plan_btn");
                }
                // Sends RESOLUTION_TYPE 3 and passes the notification flag under the key
                // fb_notify_home_free. Unlike the home screen, this screen is not finished when
                // the plan screen opens.
                Intent it = new Intent(context, ResolutionPlanPurchesh.class);
                it.putExtra("RESOLUTION_TYPE", 3);
                it.putExtra("fb_notify_home_free", fromFbNotify);
                startActivity(it);
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Ignores taps that come within 2000 ms of the last accepted one. With taps at
                // 10.0 s, 11.5 s and 12.1 s, the first and third share and the second is dropped.
                // elapsedRealtime is monotonic, so changes to the wall clock do not affect this.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                TarotUtils.shareText(this, shareText);
                break;
        }
    }

    /**
     * Reads a whole asset into a UTF-8 string, sizing the buffer from available(). It returns null
     * if opening or reading throws an IOException.
     */
    public final String readAssetText(String path) {
        try {
            InputStream is = getAssets().open("" + path);

            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            return new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Like the home screen, back calls exitToHome instead of returning to the previous screen.
        exitToHome(context);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Sets the shared stopped flag and clears all pending handler callbacks, the same as the
        // home screen does.
        Constant.isActivityStopped = true;
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
    }
}
