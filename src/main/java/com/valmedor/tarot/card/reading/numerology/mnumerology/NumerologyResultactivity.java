/*
 * Shows a person's four numerology numbers (life path, destiny, maturity, personal), passed in by
 * Intent, and shows descriptive text for whichever one is selected, read from a JSON asset in the
 * user's language. onCreate reads the numbers, initView binds the views and loads the language
 * code, callNumerologyApi parses the asset into baseclass and shows the life path text, and taps
 * on the four circles call setValueToView with index 0 to 3 and restyle the circles. The report
 * button and birth chart row open the AstroTalk report screen. The interlinking card is shown on
 * alternate visits unless a birth chart report was bought. initView must run before
 * callNumerologyApi and manageInterlinkingLayout, because they use langcode, context and
 * ll_interlinking, which it sets.
 */
package com.valmedor.tarot.card.reading.numerology.mnumerology;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Handles its own clicks as the View.OnClickListener for every clickable view bound in initView.
 */
public class NumerologyResultactivity extends ParentAdActivity implements View.OnClickListener {
    private static final String TAG = "NumerologyResultactivity";
    private TextView life_path_tv, maturity_num_tv, dest_tv, personality_num_tv, life_tv, destinity_tv, maturity_tv, personal_tv;
    /**
     * Each number has two fields: the ...Intent copy keeps the number exactly as received and is
     * what the screen prints, while the plain field is what setValueToView may remap to a list
     * position for the master numbers 11, 22 and 33.
     */
    private int lifePathValue;
    private int lifePathValueIntent;
    private int destinyValue;
    private int destinyValueIntent;
    private int maturValue;
    private int maturValueIntent;
    private int personalValue;
    private int personalValueIntent;
    private ImageView life_img, maturity_img, destiny_img, personal_img;
    /**
     * Holds the parsed asset; stays null if the asset could not be read, in which case
     * setValueToView changes no text.
     */
    NumerologyBaseModel baseclass;
    private Context context;
    /**
     * First folder of the asset path built in readJSONFromAsset.
     */
    String type = "Numerology";
    private NativeAd nativeAdTarotResult;
    private SharedPrefUtil sharedPrefUtil;
    FrameLayout customeventnativeFL;
    /**
     * Set in initView from SharedPrefUtil and used as the second folder of the asset path.
     */
    String langcode;
    LinearLayout ll_birthchart;
    CardView ll_interlinking;

    /**
     * Runs synchronously on the calling thread, despite its name: it reads a local asset, parses
     * it with Gson and then shows the life path entry as the default selection.
     */
    private void callNumerologyApi() {
        Gson gson = new Gson();
        String inputStreamData = readJSONFromAsset(type, langcode);
        // Gson returns null for a null input string, so a failed read leaves baseclass null rather
        // than throwing here.
        baseclass = gson.fromJson(inputStreamData, NumerologyBaseModel.class);
        // Index 0 matches the life path circle, so the screen opens with the same content a tap on
        // life_img would show.
        setValueToView(0);
    }

    /**
     * Shared by btn_report and ll_birthchart; it logs an analytics event and then opens the report
     * screen.
     */
    private void gotoAstroTalkreportActivity() {
        Dialog dialog = DialogHolder.dialog;
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("TLA_Inter_Numero_Birth_Chart", "");
        mFirebaseAnalytics.logEvent("TLA_Inter_Numero_Birth_Chart", params);
        Intent intent = new Intent(context, AstroTalkReportActivity.class);
        // These extras tell the report screen which entry point it was opened from.
        intent.putExtra("post_order_screen_from", "BIRTH_CHART_INTERLINK_NUMEROLOGY_RESULT");
        intent.putExtra("Numero_inter", true);
        // REORDER_TO_FRONT brings an existing AstroTalkReportActivity in this task to the front
        // instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    // Initializing views
    private void initView() {
        // context is kept as a field because manageInterlinkingLayout, the click handlers and the
        // analytics calls use it later.
        context = this;
        life_img = findViewById(R.id.life_img);
        destiny_img = findViewById(R.id.destiny_img);
        maturity_img = findViewById(R.id.maturity_img);
        personal_img = findViewById(R.id.personal_img);
        life_tv = findViewById(R.id.life_tv);
        destinity_tv = findViewById(R.id.destinity_tv);
        maturity_tv = findViewById(R.id.maturity_tv);
        personal_tv = findViewById(R.id.personal_tv);
        life_path_tv = findViewById(R.id.life_path_tv);
        dest_tv = findViewById(R.id.dest_tv);
        maturity_num_tv = findViewById(R.id.maturity_num_tv);
        personality_num_tv = findViewById(R.id.personality_num_tv);
        RelativeLayout toolbar_rel = findViewById(R.id.toolbar_rel);
        TextView toolbar_tv = findViewById(R.id.toolbar_tv);
        toolbar_tv.setText(getString(R.string.numerology_report));
        // These labels use the numbers as received, before setValueToView remaps 11, 22 or 33;
        // this runs first, so a master number such as 22 is printed as 22, not 11.
        life_tv.setText("" + lifePathValue);
        destinity_tv.setText("" + destinyValue);
        maturity_tv.setText("" + maturValue);
        personal_tv.setText("" + personalValue);

        life_img.setOnClickListener(this);
        destiny_img.setOnClickListener(this);
        maturity_img.setOnClickListener(this);
        personal_img.setOnClickListener(this);
        toolbar_rel.setOnClickListener(this);
        Button btn_report = findViewById(R.id.btn_report);
        btn_report.setOnClickListener(this);
        ll_birthchart = findViewById(R.id.ll_birthchart);
        ll_birthchart.setOnClickListener(this);
        ll_interlinking = findViewById(R.id.ll_interlinking);

        sharedPrefUtil = new SharedPrefUtil(context);
        customeventnativeFL = findViewById(R.id.customeventnativeFL);
        // langcode must be set before callNumerologyApi runs, or the asset path would contain
        // "null" as the language folder.
        langcode = SharedPrefUtil.getLangCode(context);
    }

    /**
     * When no birth chart report has been bought, the stored flag is read and the opposite value
     * is handed to SharedPrefUtil.setInterlinkLayoutVisible, so the card is shown when the flag
     * reads false and hidden when it reads true.
     */
    private void manageInterlinkingLayout() {
        // Mode 0 is Context.MODE_PRIVATE; a purchase hides the card every time and leaves the
        // alternating flag untouched.
        if (context.getSharedPreferences("preference_key", 0).getBoolean("is_birth_chart_report_purchased", false)) {
            ll_interlinking.setVisibility(View.GONE);
        } else {
            if (context.getSharedPreferences("preference_key", 0).getBoolean("is_interlink_layout_visible", false)) {
                ll_interlinking.setVisibility(View.GONE);
                SharedPrefUtil.setInterlinkLayoutVisible(context, false);
            } else {
                ll_interlinking.setVisibility(View.VISIBLE);
                SharedPrefUtil.setInterlinkLayoutVisible(context, true);
            }
        }
    }

    /**
     * Fills the shared detail panel with one NType entry: i is 0 for life path, 1 for destiny, 2
     * for maturity and 3 for personal. Each entry is expected to hold a header, a footer, at least
     * five factors and at least five challenges. The fifth challenge goes to risk_either.
     */
    private void setValueToView(int i) {
        TextView title_number, when_to_use_title, great_qualites, factor1_tv, factor2_tv, factor3_tv, factor4_tv, factor5_tv, great_fot, challange1_tv, challange2_tv, challange3_tv, challange4_tv, risk_either;
        title_number = findViewById(R.id.title_number);
        when_to_use_title = findViewById(R.id.when_to_use_title);
        great_qualites = findViewById(R.id.great_qualites);
        factor1_tv = findViewById(R.id.factor1_tv);
        factor2_tv = findViewById(R.id.factor2_tv);
        factor3_tv = findViewById(R.id.factor3_tv);
        factor4_tv = findViewById(R.id.factor4_tv);
        factor5_tv = findViewById(R.id.factor5_tv);
        great_fot = findViewById(R.id.great_fot);
        challange1_tv = findViewById(R.id.challange1_tv);
        challange2_tv = findViewById(R.id.challange2_tv);
        challange3_tv = findViewById(R.id.challange3_tv);
        challange4_tv = findViewById(R.id.challange4_tv);
        // The panel views are looked up again on every call rather than cached in fields.
        risk_either = findViewById(R.id.risk_either);

        // With no parsed data every panel text keeps its previous value.
        if (baseclass != null) {
            switch (i) {
                case 0:// lifepath path clicked
                    try {
                        title_number.setText(getString(R.string.lifepath_number));
                        when_to_use_title.setText(getString(R.string.number) + " " + lifePathValueIntent);
                        ArrayList<NType> numString = baseclass.getLifePathNo();
                        // List positions are the number minus one for 1 to 9, and the master
                        // numbers take the next three slots: for example, an Intent value of 22
                        // sets lifePathValue to 11, so numString.get(10) is read, while 7 leaves
                        // it at 7 and reads get(6).
                        if (lifePathValueIntent == 11)
                            lifePathValue = 10;
                        else if (lifePathValueIntent == 22)
                            lifePathValue = 11;
                        else if (lifePathValueIntent == 33)
                            lifePathValue = 12;
                        // A missing or zero number gives get(-1), and too short a list or factor
                        // list throws; the catch below only prints the trace, so the panel may be
                        // left partly updated.
                        great_qualites.setText(numString.get(lifePathValue - 1).getHeader());
                        great_fot.setText(numString.get(lifePathValue - 1).getFooter());
                        factor1_tv.setText(numString.get(lifePathValue - 1).getFactors().get(0));
                        factor2_tv.setText(numString.get(lifePathValue - 1).getFactors().get(1));
                        factor3_tv.setText(numString.get(lifePathValue - 1).getFactors().get(2));
                        factor4_tv.setText(numString.get(lifePathValue - 1).getFactors().get(3));
                        factor5_tv.setText(numString.get(lifePathValue - 1).getFactors().get(4));
                        challange1_tv.setText(numString.get(lifePathValue - 1).getChallenges().get(0));
                        challange2_tv.setText(numString.get(lifePathValue - 1).getChallenges().get(1));
                        challange3_tv.setText(numString.get(lifePathValue - 1).getChallenges().get(2));
                        challange4_tv.setText(numString.get(lifePathValue - 1).getChallenges().get(3));
                        risk_either.setText(numString.get(lifePathValue - 1).getChallenges().get(4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:// life destiny clicked
                    try {
                        title_number.setText(getString(R.string.destiny_number));
                        // The heading prints the number as received, for example 33, while the
                        // lookup below uses its remapped position 12.
                        when_to_use_title.setText(getString(R.string.number) + " " + destinyValueIntent);
                        ArrayList<NType> numString = baseclass.getDestinyNo();
                        if (destinyValueIntent == 11)
                            destinyValue = 10;
                        else if (destinyValueIntent == 22)
                            destinyValue = 11;
                        else if (destinyValueIntent == 33)
                            destinyValue = 12;
                        great_qualites.setText(numString.get(destinyValue - 1).getHeader());
                        great_fot.setText(numString.get(destinyValue - 1).getFooter());
                        factor1_tv.setText(numString.get(destinyValue - 1).getFactors().get(0));
                        factor2_tv.setText(numString.get(destinyValue - 1).getFactors().get(1));
                        factor3_tv.setText(numString.get(destinyValue - 1).getFactors().get(2));
                        factor4_tv.setText(numString.get(destinyValue - 1).getFactors().get(3));
                        factor5_tv.setText(numString.get(destinyValue - 1).getFactors().get(4));
                        challange1_tv.setText(numString.get(destinyValue - 1).getChallenges().get(0));
                        challange2_tv.setText(numString.get(destinyValue - 1).getChallenges().get(1));
                        challange3_tv.setText(numString.get(destinyValue - 1).getChallenges().get(2));
                        challange4_tv.setText(numString.get(destinyValue - 1).getChallenges().get(3));
                        risk_either.setText(numString.get(destinyValue - 1).getChallenges().get(4));
                        // Returning on success is what keeps destiny from falling through into the
                        // maturity case below.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // if the destiny number can't be shown, the maturity number is shown instead
                case 2:// life maturity clicked
                    try {
                        title_number.setText(getString(R.string.maturity_number));
                        when_to_use_title.setText(getString(R.string.number) + " " + maturValueIntent);
                        // Same remapping as life path: maturity 11, 22 and 33 read positions 9, 10
                        // and 11.
                        ArrayList<NType> numString = baseclass.getMaturityNo();
                        if (maturValueIntent == 11)
                            maturValue = 10;
                        else if (maturValueIntent == 22)
                            maturValue = 11;
                        else if (maturValueIntent == 33)
                            maturValue = 12;
                        great_qualites.setText(numString.get(maturValue - 1).getHeader());
                        great_fot.setText(numString.get(maturValue - 1).getFooter());
                        factor1_tv.setText(numString.get(maturValue - 1).getFactors().get(0));
                        factor2_tv.setText(numString.get(maturValue - 1).getFactors().get(1));
                        factor3_tv.setText(numString.get(maturValue - 1).getFactors().get(2));
                        factor4_tv.setText(numString.get(maturValue - 1).getFactors().get(3));
                        factor5_tv.setText(numString.get(maturValue - 1).getFactors().get(4));
                        challange1_tv.setText(numString.get(maturValue - 1).getChallenges().get(0));
                        challange2_tv.setText(numString.get(maturValue - 1).getChallenges().get(1));
                        challange3_tv.setText(numString.get(maturValue - 1).getChallenges().get(2));
                        challange4_tv.setText(numString.get(maturValue - 1).getChallenges().get(3));
                        risk_either.setText(numString.get(maturValue - 1).getChallenges().get(4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:// life personal clicked
                    try {
                        title_number.setText(getString(R.string.personal_number));
                        when_to_use_title.setText(getString(R.string.number) + " " + personalValueIntent);
                        // Personal uses its own list from baseclass but the same 1 to 9 plus 11,
                        // 22 and 33 layout.
                        ArrayList<NType> numString = baseclass.getPersonalNo();
                        if (personalValueIntent == 11)
                            personalValue = 10;
                        else if (personalValueIntent == 22)
                            personalValue = 11;
                        else if (personalValueIntent == 33)
                            personalValue = 12;
                        great_qualites.setText(numString.get(personalValue - 1).getHeader());
                        great_fot.setText(numString.get(personalValue - 1).getFooter());
                        factor1_tv.setText(numString.get(personalValue - 1).getFactors().get(0));
                        factor2_tv.setText(numString.get(personalValue - 1).getFactors().get(1));
                        factor3_tv.setText(numString.get(personalValue - 1).getFactors().get(2));
                        factor4_tv.setText(numString.get(personalValue - 1).getFactors().get(3));
                        factor5_tv.setText(numString.get(personalValue - 1).getFactors().get(4));
                        challange1_tv.setText(numString.get(personalValue - 1).getChallenges().get(0));
                        challange2_tv.setText(numString.get(personalValue - 1).getChallenges().get(1));
                        challange3_tv.setText(numString.get(personalValue - 1).getChallenges().get(2));
                        challange4_tv.setText(numString.get(personalValue - 1).getChallenges().get(3));
                        risk_either.setText(numString.get(personalValue - 1).getChallenges().get(4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Resource ids are not constants in library modules, which is why switching on them needs this
     * lint suppression.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // For the four circles, the tapped one gets desable_circle and un_selected_txt color, and
        // the other three get white_circle and un_selected, so exactly one number appears selected
        // after each tap.
        switch (view.getId()) {
            // Routed through onBackPressed so the rate-us value below is saved on this path as
            // well.
            case R.id.toolbar_rel:
                onBackPressed();
                break;
            case R.id.btn_report:
            case R.id.ll_birthchart:
                gotoAstroTalkreportActivity();
                break;
            case R.id.life_img:
                setValueToView(0);
                destiny_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                maturity_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                personal_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                // The panel is updated by setValueToView before the styling, so if the lookup
                // throws, the circle still changes to selected.
                life_img.setImageDrawable(getResources().getDrawable(R.drawable.desable_circle));
                destinity_tv.setTextColor(getResources().getColor(R.color.un_selected));
                maturity_tv.setTextColor(getResources().getColor(R.color.un_selected));
                personal_tv.setTextColor(getResources().getColor(R.color.un_selected));
                life_tv.setTextColor(getResources().getColor(R.color.un_selected_txt));
                break;
            case R.id.destiny_img:
                setValueToView(1);
                life_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                maturity_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                personal_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                destiny_img.setImageDrawable(getResources().getDrawable(R.drawable.desable_circle));
                life_tv.setTextColor(getResources().getColor(R.color.un_selected));
                maturity_tv.setTextColor(getResources().getColor(R.color.un_selected));
                personal_tv.setTextColor(getResources().getColor(R.color.un_selected));
                destinity_tv.setTextColor(getResources().getColor(R.color.un_selected_txt));
                break;
            case R.id.maturity_img:
                setValueToView(2);
                life_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                destiny_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                personal_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                maturity_img.setImageDrawable(getResources().getDrawable(R.drawable.desable_circle));
                life_tv.setTextColor(getResources().getColor(R.color.un_selected));
                destinity_tv.setTextColor(getResources().getColor(R.color.un_selected));
                personal_tv.setTextColor(getResources().getColor(R.color.un_selected));
                maturity_tv.setTextColor(getResources().getColor(R.color.un_selected_txt));
                break;
            case R.id.personal_img:
                setValueToView(3);
                life_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                destiny_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                maturity_img.setImageDrawable(getResources().getDrawable(R.drawable.white_circle));
                personal_img.setImageDrawable(getResources().getDrawable(R.drawable.desable_circle));
                life_tv.setTextColor(getResources().getColor(R.color.un_selected));
                destinity_tv.setTextColor(getResources().getColor(R.color.un_selected));
                maturity_tv.setTextColor(getResources().getColor(R.color.un_selected));
                personal_tv.setTextColor(getResources().getColor(R.color.un_selected_txt));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_resultactivity);
        // Absent extras leave all eight number fields at 0, which later makes every lookup use
        // position -1 and fail inside the catch blocks.
        if (getIntent() != null && getIntent().getExtras() != null) {
            lifePathValue = getIntent().getExtras().getInt("lp_no");
            // The Intent copies are taken before any remapping, since setValueToView overwrites
            // only the plain fields.
            lifePathValueIntent = lifePathValue;
            destinyValue = getIntent().getExtras().getInt("dst_no");
            destinyValueIntent = destinyValue;
            maturValue = getIntent().getExtras().getInt("matur_no");
            maturValueIntent = maturValue;
            personalValue = getIntent().getExtras().getInt("personal_no");
            personalValueIntent = personalValue;
        }
        // initView first, because the next two calls use langcode, context and ll_interlinking,
        // which it sets.
        initView();
        callNumerologyApi();
        // Runs on each creation, so every new visit toggles the stored visibility flag unless the
        // report was bought.
        manageInterlinkingLayout();
        DialogHolder.logEvent(context, "TLA_Numerology_Result_Src");
        // Clears a shared flag as soon as the result screen has been created.
        SharedPrefUtil.getInstance(context).putBoolean("IS_USER_CLICK_READING", false);
    }
    @Override
    public void onBackPressed() {
        // Stores 9 under rateus_type on every exit from this screen, by the toolbar or the system
        // back action.
        sharedPrefUtil.saveInt(9, "rateus_type");
        super.onBackPressed();
    }

    // Reads the numerology texts for the given language, falling back to English
    public String readJSONFromAsset(String type, String language) {
        String json = null;
        try {
            // With type "Numerology" and language "fr" this is
            // "Numerology/fr/WhatNumberSays.json"; ASSETS_EN is the same path with "en".
            String ASSETS_BASE = type + "/" + language + "/WhatNumberSays.json";
            String ASSETS_EN = type + "/en/WhatNumberSays.json";
            String ASSET_FILE_PATH = "";
            ASSET_FILE_PATH = DialogHolder.isAssetAvailable(ASSETS_BASE) ? ASSETS_BASE : ASSETS_EN;
            InputStream is = getAssets().open(ASSET_FILE_PATH);
            // The whole file is read in one call into a buffer sized by available(), then decoded
            // as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // A failure to open or read returns null, which callNumerologyApi turns into a null
            // baseclass.
            return null;
        }
        return json;
    }

}
