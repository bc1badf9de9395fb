/*
 * Presents the love compatibility description with a back button, a continue button and a
 * sample-report link. onCreate finds the views, wires all of them to this activity's onClick and
 * shows continue only when the "is_coming_from_main_fragment_screen" extra is true. Continue opens
 * LoveCompatibilityReportActivity with a "post_order_screen_from" extra and closes this screen.
 * The sample link and the retry button both go through openSampleReport. It needs a network
 * connection and opens the friendsLoversUrl PDF externally, or in WebSampleReportActivity when no
 * external viewer starts.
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

public class LoveCompatibilityDescription extends ParentAdActivity implements View.OnClickListener {

    public Button continueButton, retryButton;
    public ImageView backButton, menuIcon;
    public LinearLayout sampleReportLayout;
    public LoveCompatibilityDescription activity;
    public RelativeLayout netLayout;
    /**
     * Stays false when the extra is missing, which keeps continue hidden.
     */
    public boolean comingFromMainFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_compatibility_desc);
        activity = this;

        TextView textViewTitle = findViewById(com.razorpay.R.id.title);
        textViewTitle.setText(getString(R.string.str_love_compatibility));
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

        // The extra is read only when present, so an intent without it leaves the button hidden.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_continue:
                Intent intent = new Intent(this.activity, LoveCompatibilityReportActivity.class);
                intent.putExtra("post_order_screen_from", "INFO_LOVE_COMPATIIBILITY");
                // REORDER_TO_FRONT reuses an existing report activity in the task rather than
                // creating another. Because of finish, back from the report skips this
                // description.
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
        // Offline taps only reveal netLayout, and its retry button comes back here. Online, a
        // visible netLayout is hidden before the PDF opens.
        if(TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (netLayout.getVisibility() == View.VISIBLE)
                netLayout.setVisibility(View.GONE);

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(AstrologyReportPDF.friendsLoversUrl),"application/pdf");
                // NO_HISTORY keeps the viewer activity off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }catch (Exception e) {
                Intent i = new Intent(activity, WebSampleReportActivity.class);
                i.putExtra("sample_report_url", AstrologyReportPDF.friendsLoversUrl);
                startActivity(i);
            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }
}
