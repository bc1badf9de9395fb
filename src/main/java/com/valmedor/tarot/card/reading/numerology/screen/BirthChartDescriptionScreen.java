/*
 * Shows an explanatory screen about birth charts, with a way to open a sample PDF report and, when
 * launched from the main fragment, a button leading to AstroTalkReportActivity. onCreate reads the
 * is_coming_from_main_fragment_screen extra to decide whether that button shows, and onClick sends
 * the other taps to openSampleReport or back navigation. openSampleReport first hands the PDF to
 * an external viewer, falls back to an in-app web activity if that launch throws, and with no
 * network reveals sampleLayout instead.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webactivities.WebSampleReportActivity;

public class BirthChartDescriptionScreen extends ParentAdActivity implements View.OnClickListener {

    /**
     * False unless the extra is present and true, so the AstroTalk button is hidden by default.
     */
    public boolean fromMainFragment;
    public BirthChartDescriptionScreen activity;
    public TextView titleText;
    public RelativeLayout backLayout, sampleLayout;
    public Button astroTalkButton, sampleButton;
    public LinearLayout viewPdfLayout;

    @Override
    public final void onBackPressed() {
        boolean appActive = AppState.appActive;
        // Uses the default back behaviour, which finishes this screen.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_chart_description);

        activity = BirthChartDescriptionScreen.this;
        titleText = findViewById(R.id.titletext);
        backLayout = findViewById(R.id.back_layout);
        astroTalkButton = findViewById(R.id.get_now_button);
        viewPdfLayout = findViewById(R.id.view_sample_layout);
        sampleLayout = findViewById(R.id.sample_layout);
        titleText.setText(getString(R.string.understanding_your_birth_chart));
        sampleButton = findViewById(R.id.sample_horoscope_button);

        LinearLayout adFirstLayout = findViewById(R.id.firstad_view);

        backLayout.setOnClickListener(this);
        astroTalkButton.setOnClickListener(this);
        viewPdfLayout.setOnClickListener(this);
        sampleLayout.setOnClickListener(this);
        sampleButton.setOnClickListener(this);

        if (getIntent() != null && getIntent().hasExtra("is_coming_from_main_fragment_screen")) {
            fromMainFragment = getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);
        }

        astroTalkButton.setVisibility(fromMainFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the report screen tagged with origin INFO_BIRTH_CHART and type 0.
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one,
            // and finish removes this screen from the back stack.
            case R.id.get_now_button:
                Intent toAstroTalk = new Intent(activity, AstroTalkReportActivity.class);
                toAstroTalk.putExtra("post_order_screen_from", "INFO_BIRTH_CHART");
                toAstroTalk.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                toAstroTalk.putExtra("type", 0);
                startActivity(toAstroTalk);
                finish();
                break;
            case R.id.view_sample_layout:
                openSampleReport();
                break;
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.sample_horoscope_button:
                openSampleReport();
                break;
        }

    }

    public final void openSampleReport() {
        Dialog dialog = DialogHolder.dialog;
        // sampleLayout serves as the offline notice: it is shown when there is no network and
        // hidden again on the next attempt made while online.
        if (AppUtils.isNetworkAvailable(activity)) {
            if (sampleLayout.getVisibility() == View.VISIBLE)
                sampleLayout.setVisibility(View.GONE);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("https://cdn.reports.example/sample/BirthChart.pdf"), "application/pdf");
                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (Exception e) {
                Intent report;
                report = new Intent(activity, WebSampleReportActivity.class);
                report.putExtra("sample_report_url", "https://cdn.reports.example/sample/BirthChart.pdf");
                startActivity(report);
            }
        } else {
            sampleLayout.setVisibility(View.VISIBLE);
        }
    }
}
