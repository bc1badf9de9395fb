/*
 * Shows the result of a two- or three-card birth reading: it sizes the card images to the screen,
 * reads the picked card indices and names from the launching intent, and fills the text views from
 * a bundled JSON asset. The third-card index decides both which card layout is visible and which
 * JSON entries can match. Entry text comes from the first array element whose "Number" list equals
 * the picked indices, read from a language-specific asset or, failing that, the English one. All
 * work happens once in onCreate; afterwards the screen only reacts to back, close and interlink
 * clicks, with close and interlink showing an interstitial before finishing.
 */
package com.valmedor.tarot.card.reading.numerology.mtarot;

import V0.j_2;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for its own views, so onClick branches on the clicked
 * view's id.
 */
public class BirthCalculatorResultActivity extends ParentAdActivity implements View.OnClickListener {

    //region - Variables
    public BirthCalculatorResultActivity activity;
    public RelativeLayout backLayout;
    public ImageView headerImage;
    public LinearLayout threeCardLayout, twoCardLayout;
    public ImageView firstCardImage, secondCardImage, thirdCardImage, twoCardFirstImage, twoCardSecondImage;
    public TextView summaryText, descriptionText;
    public TextView firstRuleText, secondRuleText, thirdRuleText;
    public TextView firstFactorOneText, firstFactorTwoText, firstFactorThreeText, firstFactorFourText;
    public TextView secondFactorOneText, secondFactorTwoText, secondFactorThreeText, secondFactorFourText;
    public TextView thirdFactorOneText, thirdFactorTwoText, thirdFactorThreeText, thirdFactorFourText;
    public TextView conclusionText;
    public LinearLayout threeCardFooterLayout;
    public Button closeButton;
    public ImageView bottomImage;
    public LinearLayout interlinkLayout;

    /**
     * Display size in pixels, captured in onCreate and used only for the percentage-based sizing
     * there.
     */
    public int screenHeight, screenWidth;

    public SharedPrefUtil prefsHelper;
    public String languageCode;

    /**
     * Zero doubles as the default when an extra is missing and, for the third card, as the marker
     * for a two-card reading. Each index is used directly into cardDrawableIds, so it must lie in
     * 0..21 for its 22 entries.
     */
    public int firstCardIndex = 0, secondCardIndex = 0, thirdCardIndex = 0;
    /**
     * Stay null when the matching extra is absent; string concatenation then puts the text "null"
     * into the summary.
     */
    public String firstCardName, secondCardName, thirdCardName;

    //endregion

    //region - onBackPressed()
    @Override
    public final void onBackPressed() {
        // Passes the self reference set in onCreate, so a back press before onCreate would pass
        // null.
        checkActivityPresentInBack(activity);
    }
    //endregion

    //region cardDrawableIds
    public final Integer[] cardDrawableIds = {
            2131230967,
            2131230978,
            2131230989,
            2131231000,
            2131231011,
            2131231022,
            2131231033,
            2131231043,
            2131231044,
            2131230968,
            2131230969,
            2131230970,
            2131230971,
            2131230972,
            2131230973,
            2131230974,
            2131230975,
            2131230976,
            2131230977,
            2131230979,
            2131230980,
            2131230981,
    };
    //endregion

    public final String assetDirectory = "BirthCalculator";

    //region - onCreate()
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every later step runs inside this one method, so the screen's content is fixed for the
        // activity's lifetime.
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, which would otherwise return null.
        setContentView(2131558439);

        //region - Link View
        activity = this;

        backLayout = findViewById(R.id.back_layout);
        headerImage = findViewById(R.id.header_img);
        threeCardLayout = findViewById(R.id.three_card_layout);
        twoCardLayout = findViewById(R.id.two_card_layout);
        TextView titleText = findViewById(R.id.title_text);
        summaryText = findViewById(R.id.summary_text);
        descriptionText = findViewById(R.id.description_text);

        // The title is the only text set from a string resource here; the card texts come from the
        // JSON asset further down.
        titleText.setText(getString(2131953325));

        firstCardImage = findViewById(R.id.first_card_img);
        secondCardImage = findViewById(R.id.second_card_img);
        thirdCardImage = findViewById(R.id.third_card_img);

        //two card layout
        twoCardFirstImage = findViewById(R.id.first_twocard_img);
        twoCardSecondImage = findViewById(R.id.second_twocard_img);

        firstRuleText = findViewById(R.id.first_rule_text);
        secondRuleText = findViewById(R.id.second_rule_text);
        thirdRuleText = findViewById(R.id.third_rule_text);

        firstFactorOneText = findViewById(R.id.first_factor_one_text);
        firstFactorTwoText = findViewById(R.id.first_factor_two_text);
        firstFactorThreeText = findViewById(R.id.first_factor_three_text);
        firstFactorFourText = findViewById(R.id.first_factor_four_titles_text);

        secondFactorOneText = findViewById(R.id.second_factor_one_text);
        secondFactorTwoText = findViewById(R.id.second_factor_two_text);
        secondFactorThreeText = findViewById(R.id.second_factor_three_text);
        secondFactorFourText = findViewById(R.id.second_factor_four_titles_text);

        thirdFactorOneText = findViewById(R.id.third_factor_one_text);
        thirdFactorTwoText = findViewById(R.id.third_factor_two_text);
        thirdFactorThreeText = findViewById(R.id.third_factor_three_text);
        thirdFactorFourText = findViewById(R.id.third_factor_four_titles_text);

        conclusionText = findViewById(R.id.conclusion_text);
        threeCardFooterLayout = findViewById(R.id.three_card_footer_layout);

        LinearLayout firstLayout = findViewById(R.id.first_layout_rule_two_cards);
        LinearLayout secondLayout = findViewById(R.id.second_layout_factor_two_cards);

        closeButton = findViewById(R.id.close_btn);
        bottomImage = findViewById(R.id.bottom_img);

        TextView tapTxt = findViewById(R.id.tap_txt);
        // The string is parsed as HTML, so markup in it is rendered rather than shown literally.
        tapTxt.setText(Html.fromHtml(getString(2131953515)));

        interlinkLayout = findViewById(R.id.interlink_layout);
        //endregion

        //region - Define Variable
        prefsHelper = new SharedPrefUtil(activity);
        // Selects the asset subfolder tried first when the reading text is loaded.
        languageCode = SharedPrefUtil.getLanguageCode(activity);
        //endregion

        //region - Setup OnClick
        backLayout.setOnClickListener(this);
        // The header image is registered here too, but onClick has no branch for its id.
        headerImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        interlinkLayout.setOnClickListener(this);

        //endregion

        //region - Get Screen Height and With
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // If the window service is unavailable the metrics keep their zero fields, making every
        // size computed below zero.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        //endregion

        //region - Set Image View Height & Width 28 / 100
        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) firstCardImage.getLayoutParams();
        // Multiplying before dividing keeps the integer result from collapsing to zero; on a 1080
        // x 1920 screen each card gets 28 * 1080 / 100 = 302 px wide and 28 * 1920 / 100 = 537 px
        // tall.
        params.width = 28 * screenWidth / 100;
        params.height = 28 * screenHeight / 100;
        // On the same screen this sets a 192 px top margin and a 54 px right margin, with the
        // third card mirroring it using a left margin.
        params.setMargins(0, (10 * screenHeight / 100), (5 * screenWidth / 100), 0);
        firstCardImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) secondCardImage.getLayoutParams();
        params.width = 28 * screenWidth / 100;
        params.height = 28 * screenHeight / 100;
        // Only the size changes, so the second card keeps whatever margins its layout parameters
        // already had.
        secondCardImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) thirdCardImage.getLayoutParams();
        params.width = 28 * screenWidth / 100;
        params.height = 28 * screenHeight / 100;
        params.setMargins((5 * screenWidth / 100), (10 * screenHeight / 100), 0, 0);
        thirdCardImage.setLayoutParams(params);

        //two card image view
        params = (LinearLayout.LayoutParams) twoCardFirstImage.getLayoutParams();
        params.width = 28 * screenWidth / 100;
        params.height = 28 * screenHeight / 100;
        // The two-card images get the same 28 percent size but no margins set in code.
        twoCardFirstImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) twoCardSecondImage.getLayoutParams();
        params.width = 28 * screenWidth / 100;
        params.height = 28 * screenHeight / 100;
        twoCardSecondImage.setLayoutParams(params);

        //bottom image view
        params = (LinearLayout.LayoutParams) bottomImage.getLayoutParams();
        // Only the height is set, at 20 percent of the screen; 384 px on a 1920 px tall display.
        params.height = 20 * screenHeight / 100;
        bottomImage.setLayoutParams(params);

        //endregion

        //region - Get Intent Data with Index
        if (getIntent() != null && getIntent().hasExtra("birth_first_card")) {
            // Each extra is read only if present, so an absent one leaves the field at its default
            // of zero.
            firstCardIndex = getIntent().getIntExtra("birth_first_card", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("birth_second_card")) {
            secondCardIndex = getIntent().getIntExtra("birth_second_card", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("birth_third_card")) {
            thirdCardIndex = getIntent().getIntExtra("birth_third_card", 0);
        }
        //endregion

        //region - Get Intent Data with Name
        if (getIntent() != null && getIntent().hasExtra("birth_first_card_name")) {
            // Names are used only for the summary text, never for lookups; the JSON match relies
            // on the indices alone.
            firstCardName = getIntent().getStringExtra("birth_first_card_name");
        }
        if (getIntent() != null && getIntent().hasExtra("birth_second_card_name")) {
            secondCardName = getIntent().getStringExtra("birth_second_card_name");
        }
        if (getIntent() != null && getIntent().hasExtra("birth_third_card_name")) {
            thirdCardName = getIntent().getStringExtra("birth_third_card_name");
        }
        //endregion

        //region - Checking the Card Picks are 2 or 3 Cards
        if (thirdCardIndex != 0) {
            // A nonzero third index means three cards: the three-card row and footer show and the
            // two-card row hides. A real third card at index 0 therefore falls into the two-card
            // branch.
            threeCardLayout.setVisibility(View.VISIBLE);
            twoCardLayout.setVisibility(View.GONE);
            threeCardFooterLayout.setVisibility(View.VISIBLE);
            //region - Set The Card Pick and Top Card Set
            summaryText.setText((firstCardName + "   |   " + secondCardName) + "\n" + thirdCardName);
            //endregion

            //region - Set The Card Image According To Index
            firstCardImage.setImageDrawable(j_2.getDrawable(activity, cardDrawableIds[firstCardIndex]));
            // Each index selects an array entry passed to j_2.getDrawable; an index outside 0..21
            // throws ArrayIndexOutOfBoundsException and stops onCreate.
            secondCardImage.setImageDrawable(j_2.getDrawable(activity, cardDrawableIds[secondCardIndex]));
            thirdCardImage.setImageDrawable(j_2.getDrawable(activity, cardDrawableIds[thirdCardIndex]));
            //endregion
        } else {
            // Two-card mode hides the three-card row and footer and draws only the first two
            // indices; the summary becomes "first   |   second" on one line.
            threeCardLayout.setVisibility(View.GONE);
            twoCardLayout.setVisibility(View.VISIBLE);
            threeCardFooterLayout.setVisibility(View.GONE);

            //region - Set The Card Pick and Top Card Set
            summaryText.setText((firstCardName + "   |   ") + secondCardName);
            //endregion

            //region - Set The Card Image According To Index
            twoCardFirstImage.setImageDrawable(j_2.getDrawable(activity, cardDrawableIds[firstCardIndex]));
            twoCardSecondImage.setImageDrawable(j_2.getDrawable(activity, cardDrawableIds[secondCardIndex]));
            //endregion
        }
        //endregion

        // Use the language specific file when present, else the English one
        String folderPath = assetDirectory + "/" + languageCode + "/BirthCalculator.json";

        String path;
        // For language code "fr" this checks "BirthCalculator/fr/BirthCalculator.json" and
        // otherwise uses "BirthCalculator/en/BirthCalculator.json".
        if (DialogHolder.assetExists(folderPath)) {
            path = assetDirectory + "/" + languageCode + "/BirthCalculator.json";
        } else {
            path = assetDirectory + "/en/BirthCalculator.json";
        }

        Context context = activity;

        String json = null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is = assetManager.open(path);
            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            Charset charset = Charset.forName("UTF-8");
            json = new String(buffer, charset);
        } catch (IOException exception) {
            // On a read failure the error is only printed and json stays null for the parse below.
            exception.printStackTrace();
        }

        // Find the entry whose numbers match the picked cards
        try {
            // A parse failure or any missing key or index below throws JSONException, skipping
            // every setText call, so the text views keep their layout contents.
            JSONObject jsonObj = new JSONObject(json);
            JSONArray healthStressArray = jsonObj.getJSONArray("BirthTarot");

            String description = null, ruleFirst = null, ruleSecond = null, ruleThird = null;
            String factorOneFirst = null, factorOneSecond = null, factorOneThird = null, factorOneFour = null;
            String factorTwoFirst = null, factorTwoSecond = null, factorTwoThird = null, factorTwoFour = null;
            String factorThreeFirst = null, factorThreeSecond = null, factorThreeThird = null, factorThreeFour = null;
            String conclusion = null;

            // The search is linear and stops at the first match, so if two entries carry the same
            // numbers only the earlier one is ever shown.
            for (int i = 0; i < healthStressArray.length(); i++) {
                JSONObject innerObj = healthStressArray.getJSONObject(i);

                // Entries without "Number" are skipped; those that have it must hold at least two
                // elements or getInt(1) throws.
                if (innerObj.has("Number")) {
                    JSONArray numberArray = innerObj.getJSONArray("Number");
                    int firstNumber = numberArray.getInt(0);
                    int secondNumber = numberArray.getInt(1);

                    if (thirdCardIndex != 0) {

                        // In three-card mode, entries listing only two numbers can never match.
                        if (numberArray.length() > 2) {
                            int thirdNumber = numberArray.getInt(2);
                            // With picked indices 3, 7 and 12, only an entry with "Number" [3, 7,
                            // 12] matches; order matters, so [7, 3, 12] does not.
                            if (firstNumber == firstCardIndex && secondNumber == secondCardIndex && thirdNumber == thirdCardIndex) {
                                // A matching three-card entry must hold FirstRule, SecondRule and
                                // ThirdRule, three factor arrays of at least four strings each,
                                // and a Conclusion.
                                description = innerObj.getString("Desc");
                                ruleFirst = innerObj.getString("FirstRule");
                                ruleSecond = innerObj.getString("SecondRule");
                                ruleThird = innerObj.getString("ThirdRule");

                                JSONArray firstFactorArray = innerObj.getJSONArray("FirstFactor");
                                factorOneFirst = firstFactorArray.getString(0);
                                factorOneSecond = firstFactorArray.getString(1);
                                factorOneThird = firstFactorArray.getString(2);
                                factorOneFour = firstFactorArray.getString(3);

                                JSONArray secondFactorArray = innerObj.getJSONArray("SecondFactor");
                                factorTwoFirst = secondFactorArray.getString(0);
                                factorTwoSecond = secondFactorArray.getString(1);
                                factorTwoThird = secondFactorArray.getString(2);
                                factorTwoFour = secondFactorArray.getString(3);

                                JSONArray thirdFactorArray = innerObj.getJSONArray("ThirdFactor");
                                factorThreeFirst = thirdFactorArray.getString(0);
                                factorThreeSecond = thirdFactorArray.getString(1);
                                factorThreeThird = thirdFactorArray.getString(2);
                                factorThreeFour = thirdFactorArray.getString(3);

                                conclusion = innerObj.getString("Conclusion");
                                // Breaking keeps later entries from overwriting the values just
                                // read.
                                break;
                            }
                        }
                    } else {
                        // Two-card matching compares only the first two numbers, so an entry with
                        // a third number also matches when its first two agree.
                        if (firstNumber == firstCardIndex && secondNumber == secondCardIndex) {
                            // Two-card entries are read without ThirdRule or ThirdFactor, so those
                            // values stay null here.
                            description = innerObj.getString("Desc");
                            ruleFirst = innerObj.getString("FirstRule");
                            ruleSecond = innerObj.getString("SecondRule");

                            JSONArray firstFactorArray = innerObj.getJSONArray("FirstFactor");
                            factorOneFirst = firstFactorArray.getString(0);
                            factorOneSecond = firstFactorArray.getString(1);
                            factorOneThird = firstFactorArray.getString(2);
                            factorOneFour = firstFactorArray.getString(3);

                            JSONArray secondFactorArray = innerObj.getJSONArray("SecondFactor");
                            factorTwoFirst = secondFactorArray.getString(0);
                            factorTwoSecond = secondFactorArray.getString(1);
                            factorTwoThird = secondFactorArray.getString(2);
                            factorTwoFour = secondFactorArray.getString(3);

                            conclusion = innerObj.getString("Conclusion");
                            break;
                        }
                    }
                }
            }

            //region - Set Description
            descriptionText.setText(description);
            // Every value is assigned even when no entry matched, in which case each one is null;
            // in two-card mode the third rule and factor views also receive null.
            firstRuleText.setText(ruleFirst);
            firstFactorOneText.setText(factorOneFirst);
            firstFactorTwoText.setText(factorOneSecond);
            firstFactorThreeText.setText(factorOneThird);
            firstFactorFourText.setText(factorOneFour);
            secondRuleText.setText(ruleSecond);
            secondFactorOneText.setText(factorTwoFirst);
            secondFactorTwoText.setText(factorTwoSecond);
            secondFactorThreeText.setText(factorTwoThird);
            secondFactorFourText.setText(factorTwoFour);
            thirdRuleText.setText(ruleThird);
            thirdFactorOneText.setText(factorThreeFirst);
            thirdFactorTwoText.setText(factorThreeSecond);
            thirdFactorThreeText.setText(factorThreeThird);
            thirdFactorFourText.setText(factorThreeFour);
            conclusionText.setText(conclusion);
            //endregion

        } catch (JSONException e) {
            // Only prints the error; the screen remains with whatever text the layout defines.
            e.printStackTrace();
        }

        // The interlink layout stays hidden either way; only the stored flag is toggled
        if (activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).getBoolean("is_interlink_layout_visible", false)) {

            // Both branches hide the layout; the stored flag flips on every visit, true becoming
            // false and false becoming true. It is read straight from the "preference_key" file
            // but written through prefsHelper.
            interlinkLayout.setVisibility(View.GONE);
            prefsHelper.setInterlinkLayoutVisible(activity, false);

        } else {
            interlinkLayout.setVisibility(View.GONE);
            prefsHelper.setInterlinkLayoutVisible(activity, true);
        }

        // Cleared once the result has been built, so the flag is false again whenever this screen
        // finishes loading.
        SharedPrefUtil.getInstance(activity).putBoolean("IS_USER_CLICK_READING", false);
    }
    //endregion

    //region - onClick(View view)
    @Override
    public void onClick(View view) {
        // Dispatches by view id, since this one listener serves every registered view.
        int i = view.getId();
        if (i == R.id.back_layout) {
            // Routes the back layout through the same path as the system back button.
            onBackPressed();
        } else if (i == R.id.close_btn) {
            // The ad call comes before finish; close and interlink behave identically, sharing one
            // ad tag.
            DialogHolder.showInterstitialAd(activity, "TLA_Inter_Birth_Day_Spread");
            finish();
        } else if (i == R.id.interlink_layout) {
            DialogHolder.showInterstitialAd(activity, "TLA_Inter_Birth_Day_Spread");
            finish();
        }
    }
    //endregion
}
