/*
 * Shows the description of a sample report and opens that report as a PDF. The is_coming_from
 * extra picks the report: 2 selects the prediction report with its own description and title, and
 * any other value, or none, selects the timeline sample. The back button calls onBackPressed, and
 * the view, download and container views all call openReport. openReport launches an external PDF
 * viewer when CommonUtils.canOpenPdf allows it and falls back to WebSampleReportActivity if that
 * launch throws; otherwise it shows the loading overlay.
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
import com.valmedor.tarot.card.reading.numerology.util.CommonUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogUtils;
import com.valmedor.tarot.card.reading.numerology.webactivities.WebSampleReportActivity;

public class TimelineDescription extends ParentAdActivity implements View.OnClickListener{




    public TextView titleView;
    public TextView descriptionView;
    public RelativeLayout backButton;
    public Button downloadButton;
    public LinearLayout buttonContainer;
    public RelativeLayout loadingOverlay;


    /**
     * Always set in onCreate before any click can reach openReport.
     */
    public String reportUrl;
    /**
     * Stays false without the extra, and it alone controls whether the download button shows.
     */
    public boolean comingFromMainFragment;

    public Button viewReportButton;
    public TimelineDescription self;



    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.backButton:{
                onBackPressed();
                break;
            }
            // The report button, the download button and the extra container open the same report.
            case R.id.view_report_button:
            case R.id.downloadButtonTW:
            case R.id.btn_extra_container:{
                openReport();
                break;
            }

        }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timeline_description);

        self = this;

        descriptionView = findViewById(R.id.descriptionTW);
        titleView = findViewById(R.id.tvHeaderText);
        backButton = findViewById(R.id.backButton);
        downloadButton = findViewById(R.id.downloadButtonTW);
        buttonContainer = findViewById(R.id.btn_extra_container);
        loadingOverlay = findViewById(R.id.loading_overlay);
        viewReportButton = findViewById(R.id.view_report_button);

        LinearLayout layout = findViewById(R.id.adViewContainer);

        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        buttonContainer.setOnClickListener(this);
        viewReportButton.setOnClickListener(this);


        if (getIntent()!=null && getIntent().hasExtra("is_coming_from_main_fragment_screen")){
            comingFromMainFragment = getIntent().getBooleanExtra("is_coming_from_main_fragment_screen",false);
        }

        // getIntExtra defaults to 1, so a missing extra lands in the timeline branch, where
        // descriptionView keeps the layout's text.
        if (getIntent().getIntExtra("is_coming_from", 1)==2){
            descriptionView.setText(getString(R.string.timeline_description_you_should));
            reportUrl = "https://cdn.reports.example/hor/pdf/Prediction_Report.pdf";
            titleView.setText(getString(R.string.sample_horoscope_report));

        }
        else {
            reportUrl = "https://cdn.reports.example/hor/sample/Timeline.pdf";
            titleView.setText(getString(R.string.timeline_description_sample));
        }

        downloadButton.setVisibility(comingFromMainFragment ? View.VISIBLE : View.GONE);


    }

    @Override
    public final void onBackPressed() {
        // Uses ParentAdActivity's back handling rather than checkActivityPresentInBack.
        super.onBackPressed();
    }



    public final void openReport(){

        Dialog dialog = DialogUtils.dialog;
        boolean isPdfViewerAvailable = CommonUtils.canOpenPdf(self);
        if (isPdfViewerAvailable){
            // A viewer is available, so an overlay left visible by an earlier attempt is hidden
            // first.
            if (loadingOverlay.getVisibility() == View.VISIBLE)
                loadingOverlay.setVisibility(View.GONE);

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(reportUrl), "application/pdf");
                // setFlags replaces any other flags; NO_HISTORY keeps the viewer out of the back
                // stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
            catch (Exception ex){
                Intent intent = new Intent(self, WebSampleReportActivity.class);
                intent.putExtra("sample_report_url", reportUrl);
                startActivity(intent);
            }
        }
        else {
           // The overlay stays visible until a later openReport call finds a viewer.
           loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

}
