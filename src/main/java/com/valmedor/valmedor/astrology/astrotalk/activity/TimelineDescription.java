/*
 * Describes either the astro timeline or the 12-month predictions timeline, chosen by the
 * "is_coming_from" int extra. That extra decides the title, the body text, the sample PDF URL and
 * the screen that continue opens. onCreate stores the chosen URL in reportUrl and shows continue
 * only when "is_coming_from_main_fragment_screen" is true. Continue opens
 * PredictionsTimelineActivity for value 2 and PlanTimelineActivity otherwise, then finishes. The
 * sample row and the retry button both call openSampleReport, which needs network and falls back
 * to WebSampleReportActivity when no PDF viewer starts.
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

public class TimelineDescription extends ParentAdActivity implements View.OnClickListener {

    /**
     * Set once in onCreate and read by openSampleReport, so it is always assigned before any click
     * can reach that method.
     */
    public String reportUrl;
    public TextView titleText, mainText;
    public ImageView backButton, menuIcon;
    public RelativeLayout netLayout;
    public Button continueButton, retryButton;
    public LinearLayout sampleReportLayout;
    public TimelineDescription activity;
    /**
     * Stays false unless the launching intent sets the extra, which keeps continue hidden.
     */
    public boolean comingFromMainFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_desc);

        activity = this;
        mainText = findViewById(R.id.txtMain);
        titleText = findViewById(com.razorpay.R.id.title);
        backButton = findViewById(R.id.iv_back);
        menuIcon = findViewById(R.id.menu);
        continueButton = findViewById(R.id.btn_continue);
        sampleReportLayout = findViewById(R.id.ll_sample_report);
        netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);
        LinearLayout layoutAdFree = findViewById(R.id.ads_free);

        backButton.setVisibility(View.VISIBLE);
        menuIcon.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        if(getIntent() != null && getIntent().hasExtra("is_coming_from_main_fragment_screen")) {
            comingFromMainFragment = getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);
        }

        // A missing extra defaults to 1, so only an explicit 2 selects predictions; values such as
        // 0 or 3 also give the astro timeline. In the else branch mainText keeps the text from the
        // layout.
        if (getIntent().getIntExtra("is_coming_from", 1) == 2) {
            mainText.setText(getString(R.string.predictions_time_line_desc));
            reportUrl = AstrologyReportPDF.predictionReportUrl;
            titleText.setText(getString(R.string.predictions_timeline_12));
        } else {
            reportUrl = AstrologyReportPDF.timelineUrl;
            titleText.setText(getString(R.string.str_astro_timeline));
        }

        continueButton.setVisibility(comingFromMainFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Calls the superclass directly because this class does not override
                // onBackPressed.
                super.onBackPressed();
                return;
            case R.id.btn_continue:
                // Reads the same extra with the same default as onCreate, so the target always
                // matches the variant shown. REORDER_TO_FRONT reuses an existing instance, and
                // finish drops this screen from the back stack.
                Intent intent = new Intent(activity, getIntent().getIntExtra("is_coming_from", 1) == 2 ? PredictionsTimelineActivity.class : PlanTimelineActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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
        // Offline taps only reveal netLayout, whose retry button calls this again. Online, that
        // layout is hidden before opening reportUrl.
        if(TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (netLayout.getVisibility() == View.VISIBLE)
                netLayout.setVisibility(View.GONE);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(reportUrl), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }catch (Exception e) {
                Intent i = new Intent(activity, WebSampleReportActivity.class);
                i.putExtra("sample_report_url", reportUrl);
                startActivity(i);
            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }
}
