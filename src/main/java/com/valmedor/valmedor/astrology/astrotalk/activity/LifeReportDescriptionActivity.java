/*
 * Shows the life report description screen, where the user can go back, continue to
 * LifeReportActivity or open a sample PDF. onCreate binds the header and the click targets. It
 * reads an optional boolean extra from the launching intent and shows the continue button only
 * when that extra is true. onClick routes each tap by view id, and both the sample-report row and
 * the retry button call openSampleReport. That method checks connectivity first, then tries an
 * external PDF viewer and falls back to WebSampleReportActivity if starting the viewer throws.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.enums.AstrologyReportPDF;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public class LifeReportDescriptionActivity extends ParentAdActivity implements View.OnClickListener {

    public ImageView backButton, menuIcon;
    public Button continueButton, retryButton;
    public LinearLayout sampleReportLayout;
    /**
     * Holds this instance so that click handlers can pass it as the Context for intents and for
     * the network check.
     */
    public LifeReportDescriptionActivity activity;
    public RelativeLayout netLayout;
    /**
     * Starts as false, so the continue button stays hidden unless the launching intent carries the
     * extra set to true.
     */
    public boolean comingFromMainFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_report_description);

        activity = this;
        TextView textViewTitle = findViewById(com.razorpay.R.id.title);
        textViewTitle.setText(getString(R.string.str_life_report));

        backButton = findViewById(R.id.iv_back);
        menuIcon = findViewById(R.id.menu);
        continueButton = findViewById(R.id.btn_continue);
        sampleReportLayout = findViewById(R.id.ll_sample_report);
        netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);

        backButton.setVisibility(View.VISIBLE);
        menuIcon.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // When the extra is absent the field keeps its false default, and getBooleanExtra's own
        // default of false gives the same result when it is present but not a boolean.
        if(getIntent() != null && getIntent().hasExtra("is_coming_from_main_fragment_screen")) {
            comingFromMainFragment = getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);
        }

        continueButton.setVisibility(comingFromMainFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
              case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_continue:
                Intent intent = new Intent(this.activity, LifeReportActivity.class);
                // REORDER_TO_FRONT brings an existing LifeReportActivity forward instead of
                // stacking a second copy. The finish call below removes this screen, so back from
                // the report does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("post_order_screen_from", "INFO_LIFE_REPORT");
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                return;
            case R.id.ll_sample_report:
                openSampleReport();
                return;
            case R.id.retry_net:
                openSampleReport();
                return;
            default:
                return;
        }
    }

    public final void openSampleReport() {
        // When offline, netLayout is shown and its retry button calls this method again. When
        // online, that layout is hidden before the viewer is started.
        if(TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (netLayout.getVisibility() == View.VISIBLE)
                netLayout.setVisibility(View.GONE);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(AstrologyReportPDF.lifeReportSampleUrl), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (Exception e) {
                Intent i = new Intent(activity, WebSampleReportActivity.class);
                i.putExtra("sample_report_url", AstrologyReportPDF.lifeReportSampleUrl);
                startActivity(i);
            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }
}
