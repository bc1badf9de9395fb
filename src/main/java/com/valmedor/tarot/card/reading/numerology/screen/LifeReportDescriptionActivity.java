/*
 * Information screen for the life report, with a back control, a button that leads on to
 * LifeReportActivity and two controls that open a sample PDF. The button is visible only when the
 * launching intent sets is_coming_from_main_fragment_screen to true. The sample goes to an
 * external PDF viewer when one exists, otherwise to WebSampleReportActivity, and without network a
 * notice layout is shown instead.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.annotation.SuppressLint;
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
import com.valmedor.tarot.card.reading.numerology.astrotalk.LifeReportActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webactivities.WebSampleReportActivity;

public class LifeReportDescriptionActivity extends ParentAdActivity implements View.OnClickListener {
    public RelativeLayout backLayout;
    public Button reportButton;
    public LinearLayout sampleLayout;
    public boolean comingFromMainFragment;
    public RelativeLayout sampleNoticeLayout;
    public Button sampleButton;
    public LifeReportDescriptionActivity activity;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifereport_description);
        activity = LifeReportDescriptionActivity.this;
        TextView title = findViewById(R.id.titleText);

        title.setText(getString(R.string.life_report));
        backLayout = findViewById(R.id.tapLayout);
        reportButton = findViewById(R.id.cta_button);
        sampleLayout = findViewById(R.id.sample_layout);

        sampleNoticeLayout = findViewById(R.id.sample_notice_layout);
        sampleButton = findViewById(R.id.view_sample);

        backLayout.setOnClickListener(this);
        reportButton.setOnClickListener(this);

        sampleLayout.setOnClickListener(this);
        sampleButton.setOnClickListener(this);

        // The extra defaults to false when absent, which leaves the report button hidden.
        if (getIntent() != null && getIntent().hasExtra("is_coming_from_main_fragment_screen")) {
            comingFromMainFragment = getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);
        }


        reportButton.setVisibility(comingFromMainFragment ? View.VISIBLE : View.GONE);

    }

    @Override
    public final void onBackPressed() {
        boolean isEnabled = AppState.isEnabled;
        super.onBackPressed();
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.tapLayout: {
                onBackPressed();
                break;
            }
            case R.id.cta_button: {
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing LifeReportActivity in this
                // task to the front instead of making a new one. The extras mark this screen as
                // the source and pass type 1, and finish removes this screen so back does not
                // return here.
                intent = new Intent(activity, LifeReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("post_order_screen_from", "INFO_LIFE_REPORT");
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();

                break;
            }

            // Both sample controls share one handler.
            case R.id.view_sample:
            case R.id.sample_layout: {

                openSample();

                break;
            }
        }
    }

    /**
     * With network, any earlier offline notice is hidden and the sample URL is offered to an app
     * that views PDFs; without network only the notice is shown, and the next online attempt hides
     * it again.
     */
    public final void openSample() {

        Dialog dialog = DialogHolder.dialog;
        if (AppUtils.isNetworkAvailable(activity)) {
            if (sampleNoticeLayout.getVisibility() == View.VISIBLE) {
                sampleNoticeLayout.setVisibility(View.GONE);
            }

            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse("https://cdn.sample-reports.example/samples/Life_Report_sample.pdf");
                i.setDataAndType(data, "application/pdf");
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user
                // leaves it.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            } catch (Exception e) {
                // startActivity throws ActivityNotFoundException when no app handles the PDF
                // intent; the same URL is then passed to WebSampleReportActivity under
                // sample_report_url.
                Intent intent = new Intent(activity, WebSampleReportActivity.class);
                String SAMPLE_REPORT_URL = "https://cdn.sample-reports.example/samples/Life_Report_sample.pdf";
                intent.putExtra("sample_report_url", SAMPLE_REPORT_URL);
                startActivity(intent);
            }
        } else {

            sampleNoticeLayout.setVisibility(View.VISIBLE);
        }

    }

}
