/*
 * Shows the birth chart description screen with a sample-report link, a continue button shown only
 * in some cases, and an offline notice. onCreate binds the views and routes their clicks to
 * onClick, which either opens the report activity, goes back, or calls showSampleReport.
 * showSampleReport needs a network connection. Online, it hides the offline layout and tries to
 * open the sample PDF URL in an external viewer, falling back to an in-app web activity if
 * launching fails. Offline, it shows netLayout, whose retry button leads back into the same
 * method.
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
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public class BirthChartDescriptionScreen extends ParentAdActivity implements View.OnClickListener {

    public BirthChartDescriptionScreen activity;

    public boolean fromMainFragment;
    public ImageView backButton;
    public ImageView menuButton;
    public TextView titleView;
    public Button retryButton, continueButton;
    public LinearLayout sampleReportLayout;
    public RelativeLayout netLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_chart_desc);
        // Kept as a field so the network check and the fallback intent use this instance as
        // context.
        activity = BirthChartDescriptionScreen.this;


        // The title id comes from the Razorpay library's R class, not from the app's own R.
        titleView = findViewById(com.razorpay.R.id.title);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.menu);
        continueButton = findViewById(R.id.btn_continue);
        sampleReportLayout = findViewById(R.id.ll_sample_report);
        netLayout = findViewById(R.id.net_layout);
        titleView.setText(getString(R.string.str_astro_talk));
        retryButton = findViewById(R.id.retry_net);
        LinearLayout llAds = findViewById(R.id.ads_free);

        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        netLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // Without the extra, the flag keeps its default of false, so the continue button below
        // stays hidden.
        if (getIntent() != null && getIntent().hasExtra("is_coming_from_main_fragment_screen"))
            fromMainFragment = getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);
        continueButton.setVisibility(fromMainFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the report activity with type 0 and INFO_BIRTH_CHART as its source, bringing
            // an existing instance to the front. It then finishes this screen, so pressing back
            // there does not return here.
            case R.id.btn_continue:
                Intent jp3 = new Intent(BirthChartDescriptionScreen.this, AstroTalkReportActivity.class);
                jp3.putExtra("post_order_screen_from", "INFO_BIRTH_CHART");
                jp3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                jp3.putExtra("type", 0);
                startActivity(jp3);
                finish();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // The sample link and the retry button share this path. Clicks on netLayout are
            // registered, but no case matches them, so they do nothing.
            case R.id.ll_sample_report:
            case R.id.retry_net:
                showSampleReport();
        }

    }

    public final void showSampleReport() {
        if (TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (netLayout.getVisibility() == View.VISIBLE)
                netLayout.setVisibility(View.GONE);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(AstrologyReportPDF.birthChartUrl), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (Exception e1) {
                Intent mainIntent = new Intent(activity, WebSampleReportActivity.class);
                mainIntent.putExtra("sample_report_url",AstrologyReportPDF.birthChartUrl);
                startActivity(mainIntent);
            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Calls the Constant back hook before the normal back handling; its return value is
        // discarded.
        Constant.INSTANCE.getBackConstant();
        super.onBackPressed();
    }
}
