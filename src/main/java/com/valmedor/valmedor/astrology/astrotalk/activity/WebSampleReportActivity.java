/*
 * Shows a sample report whose address arrives in the sample_report_url extra, rendered in a
 * WebView through an embedded document viewer. onCreate wires the views, sets both buttons to call
 * onClick, reads the extra and calls loadReport; the retry button calls loadReport again. When
 * offline, loadReport shows the no-network layout. Otherwise it hides that layout, sets zoom and
 * JavaScript options, installs a new SampleReportwebClient and loads the page. That client flips
 * the progress layout's visibility when it is created and hides the layout once a page finishes.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public class WebSampleReportActivity extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public String sampleReportUrl;
    /**
     * Holds this activity so loadReport can pass it as the Context for the network check.
     */
    public WebSampleReportActivity selfActivity;
    public Button retryButton;
    public RelativeLayout progressLayout, netLayout;
    public RelativeLayout backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_sample_report);
        selfActivity = this;
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.back_button);
        TextView titleTextView = findViewById(R.id.title_center_tv);
        titleTextView.setText(getString(R.string.str_sample_report_without_underline));
        progressLayout = findViewById(R.id.progress_lay);
        netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("sample_report_url")) {
                sampleReportUrl = getIntent().getStringExtra("sample_report_url");
            }
        }
        loadReport();
    }

    public final void loadReport() {
        if (TarotUtils.Companion.isNetworkAvailable(selfActivity)) {
            // Hides the offline layout only if it is showing, so a retry after reconnecting
            // removes it.
            if (netLayout.getVisibility() == View.VISIBLE) {
                netLayout.setVisibility(View.GONE);
            }
            // Wide viewport with overview mode fits the page to the screen width and starts zoomed
            // out. Built-in zoom controls let the user enlarge it.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new SampleReportwebClient(progressLayout));
            // Uri.encode escapes the report address so it stays a single url query parameter of
            // the viewer page.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(sampleReportUrl));
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            onBackPressed();
        }
        // A view id can match only one of the two checks.
        if (v.getId() == R.id.retry_net) {
            loadReport();
        }
    }

    public class SampleReportwebClient extends WebViewClient {

        public RelativeLayout progressLayout1;

        /**
         * A new client is built on every loadReport call, so each retry flips the progress layout
         * again.
         */
        public SampleReportwebClient(RelativeLayout progressLayout) {
            this.progressLayout1 = progressLayout;
            // Toggles the progress layout between shown and hidden
            progressLayout.setVisibility(progressLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the layout every time a page finishes, whatever visibility the constructor
            // left.
            progressLayout1.setVisibility(View.GONE);
        }

    }
}
