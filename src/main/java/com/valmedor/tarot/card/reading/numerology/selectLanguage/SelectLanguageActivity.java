/*
 * Runs the language picker. onCreate loads the previously saved culture code, language name and
 * grid position from SharedPrefUtil, optionally shows a toolbar, and fills a two-column grid whose
 * adapter reports picks back to this activity. Continue persists the chosen language code, culture
 * code and position. It then either returns to MainActivity directly or, when y_2.e does not hold
 * for the saved and chosen positions, logs an analytics event, shows a progress dialog and
 * requests the astrologer list. Back navigation depends on a stored launch counter and may start
 * MainActivity instead of simply leaving.
 */
package com.valmedor.tarot.card.reading.numerology.selectLanguage;

import languagelist.LanguageAdapter;
import languagelist.LanguageSelectListener;

import helpers.WindowHelper;

import callbacks.AstrologerListCallback;

import S6.y_2;

import W4.j_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import analytics.LanguageEventTask;
import analytics.AnalyticsTracker;

import com.google.gson.Gson;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.SelectLanguageBinding;

import t1.d_2;

public final class SelectLanguageActivity extends ParentAdActivity implements View.OnClickListener, LanguageSelectListener {
    public static final int DEFAULT_VALUE;
    public SelectLanguageBinding binding;
    /**
     * Read from Get_Selected_Language_Position in onCreate, -1 when that key is absent, and left
     * null when no language code is stored; continue checks it against selectedLanguagePosition.
     */
    public Integer savedLanguagePosition;
    public String savedLanguage;
    public String savedCultureCode;
    public int categoryId;
    /**
     * languageCode, selectedCultureCode and selectedLanguagePosition are what continue writes to
     * preferences; a null selectedLanguagePosition leaves the stored position untouched.
     */
    public String selectedCultureCode;
    public String languageCode;
    public Integer selectedLanguagePosition;
    public Boolean isShowToolbar = false;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onBackPressed() {
        SharedPrefUtil prefUtil = this.sharedPrefUtil;
        y_2.p(prefUtil);
        // Launch counter from the generic_data preferences, 0 when unset. Above 1 the normal back
        // behaviour runs; at 0 or 1, as on an early launch, MainActivity is started with
        // isComingFromChat set to true and this screen finishes.
        int count = this.getSharedPreferences("generic_data", 0).getInt("dashboard_first_launch_window", 0);
        if (count > 1) {
            super.onBackPressed();
        } else {
            Context ctx = this;
            Intent intent = (new Intent(ctx, MainActivity.class)).putExtra("isComingFromChat", true);
            this.startActivity(intent);
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.j_2 dataBinding = d_2.c(this, R.layout.activity_select_language);
        y_2.r(dataBinding, "setContentView(...)");
        this.binding = (SelectLanguageBinding) dataBinding;
        this.handlePermission();

        SelectLanguageBinding currentBinding;
        // Toolbar visibility changes only when the intent carries isShowToolbar: true shows it
        // with a title from a string resource, false hides it, and without the extra the layout's
        // default stays.
        if (this.getIntent() != null && this.getIntent().hasExtra("isShowToolbar")) {
            boolean showToolbar = this.getIntent().getBooleanExtra("isShowToolbar", false);
            this.isShowToolbar = showToolbar;
            Log.e(ParentAdActivity.TAG, "isShowToolbar >" + this.isShowToolbar);
            if (y_2.e(this.isShowToolbar, true)) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    y_2.L0("binding");
                    throw null;
                }

                currentBinding.toolbar.toolbarLayout.setVisibility(0);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    y_2.L0("binding");
                    throw null;
                }

                currentBinding.toolbar.titleText.setText(2131952603);
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    y_2.L0("binding");
                    throw null;
                }

                currentBinding.toolbar.toolbarLayout.setVisibility(8);
            }
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            y_2.L0("binding");
            throw null;
        }

        currentBinding.continueButton.setOnClickListener(this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            y_2.L0("binding");
            throw null;
        }

        currentBinding.toolbar.backButton.setOnClickListener(this);
        SharedPrefUtil prefUtil = this.sharedPrefUtil;
        y_2.p(prefUtil);
        // Without a stored language code, savedCultureCode becomes an empty string and
        // savedLanguagePosition stays null, so the adapter gets an empty code and continue checks
        // against null.
        if (SharedPrefUtil.getLanguageCode(this) != null) {
            prefUtil = this.sharedPrefUtil;
            y_2.p(prefUtil);
            this.savedCultureCode = SharedPrefUtil.getLanguageCode(this);
            prefUtil = this.sharedPrefUtil;
            y_2.p(prefUtil);
            this.savedLanguagePosition = prefUtil.context.getSharedPreferences("generic_data", 0).getInt("Get_Selected_Language_Position", -1);
        } else {
            this.savedCultureCode = "";
        }

        prefUtil = this.sharedPrefUtil;
        y_2.p(prefUtil);
        // A missing saved language name becomes an empty string before it is handed to the
        // adapter.
        if (SharedPrefUtil.getSavedLanguage(this) != null) {
            prefUtil = this.sharedPrefUtil;
            y_2.p(prefUtil);
            this.savedLanguage = SharedPrefUtil.getSavedLanguage(this);
            WindowHelper.logWithPrefix("onCreate1: ", this.savedLanguage, ParentAdActivity.TAG);
        } else {
            this.savedLanguage = "";
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            y_2.L0("binding");
            throw null;
        }

        // Two columns; the adapter receives the full language list from AppUtils, the saved
        // culture code and language name, and this activity as its LanguageSelectListener.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        currentBinding.languageRecycler.setLayoutManager(layoutManager);
        Dialog dialog = DialogHolder.dialog;
        List languages = AppUtils.getLanguageList();
        String cultureCode = this.savedCultureCode;
        y_2.p(cultureCode);
        String language = this.savedLanguage;
        y_2.p(language);
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languages, cultureCode, language, this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            y_2.L0("binding");
            throw null;
        }

        currentBinding.languageRecycler.setAdapter(languageAdapter);
    }

    @Override
    public void onClick(View v) {
        Context ctx = this;
        int firstLanguagePosition = 0;

        SelectLanguageBinding currentBinding = this.binding;
        if (currentBinding == null) {
            y_2.L0("binding");
            throw null;
        }

        // Continue saves the selection before branching: the language code through SharedPrefUtil,
        // the culture code under GET_SELECTED_CULTURE_CODE and, only when non-null, the position
        // under Get_Selected_Language_Position.
        if (y_2.e(v, currentBinding.continueButton)) {
            SharedPrefUtil service = this.sharedPrefUtil;
            y_2.p(service);
            String languageCode = this.languageCode;
            SharedPrefUtil.setLanguageCode(ctx, languageCode);
            service = this.sharedPrefUtil;
            y_2.p(service);
            String selectedCultureCode = this.selectedCultureCode;
            ctx.getSharedPreferences("generic_data", 0).edit()
                    .putString("GET_SELECTED_CULTURE_CODE", selectedCultureCode).apply();
            Integer selectedLanguagePosition = this.selectedLanguagePosition;
            if (selectedLanguagePosition != null) {
                firstLanguagePosition = selectedLanguagePosition;
                service = this.sharedPrefUtil;
                y_2.p(service);
                service.context.getSharedPreferences("generic_data", 0).edit()
                        .putInt("Get_Selected_Language_Position", firstLanguagePosition).apply();
            }

            // When y_2.e holds for the position read in onCreate and the one picked now,
            // MainActivity opens at once and nothing else is requested.
            if (y_2.e(this.savedLanguagePosition, this.selectedLanguagePosition)) {

                Intent mainIntent = new Intent(ctx, MainActivity.class);
                this.startActivity(mainIntent);
                this.finish();
            } else {
                // The analytics payload holds the identity and the name for the language code read
                // back through SharedPrefUtil after the save above, so that save must come first
                // for the new choice to be reported.
                AnalyticsTracker fcmServiceobj = AnalyticsTracker.Companion.getInstance(ctx);
                Context trackerContext = fcmServiceobj.context;
                SharedPrefUtil.getInstance(trackerContext).getClass();
                String language = SharedPrefUtil.getLanguageCode(trackerContext);
                Map data = new HashMap();
                data.put("Identity", SharedPrefUtil.getInstance(trackerContext).getIdentity());
                y_2.p(language);
                data.put("Preferred Language", AnalyticsTracker.getLanguageName(language));
                j_2.N(R6.l_2.a(qa.N_2.b), null, null, new LanguageEventTask(fcmServiceobj, data, null), 3);
                Dialog dialog = DialogHolder.dialog;
                // The progress dialog is shown before callAstrologerDetailsListAPI is called with
                // AstrologerListCallback variant 4 and the current categoryId.
                AppUtils.showProgressDialog(this, this.getResources().getString(2131952989));
                this.callAstrologerDetailsListAPI(new AstrologerListCallback(this, 4), this.categoryId);
                SharedPrefUtil.Companion.getClass();
                // Gson serializes null as the text null, so last_chat_session in tarot_login is
                // overwritten with that value on this path.
                this.getSharedPreferences("tarot_login", 0).edit().putString("last_chat_session", (new Gson()).toJson((Object) null)).apply();
            }
        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                y_2.L0("binding");
                throw null;
            }

            // The toolbar back button follows the same counter-based rule as the system back key.
            if (y_2.e(v, currentBinding.toolbar.backButton)) {
                this.onBackPressed();
            }
        }

    }
}
