package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

public class AboutUsActivity extends ParentAdActivity implements View.OnClickListener {

    public TextView descriptionText;
    public TextView versionText;
    /**
     * Put in front of the about HTML in the WebView, so that h3 headings are centred at 18px and
     * paragraphs are justified at 15px.
     */
    public final String CSS_STYLE = "<style>" +
            "h3{font-size:18px;text-align:center;color:#000}" +
            "p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;}" +
            "</style>";
    /**
     * Wraps the whole WebView HTML in one leading and one trailing space.
     */
    public final String FORMAT = " %s ";
    public TextView titleText, copyrightText;
    /**
     * Height of the display in pixels. It stays 0 if no WindowManager is returned.
     */
    public int screenHeight;
    public WebView webView;
    public RelativeLayout backLayout;

    public AboutUsActivity activity;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        activity = this;
        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        this.descriptionText = (TextView) findViewById(R.id.descriptionText);
        this.copyrightText = (TextView) findViewById(R.id.copyrightText);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        this.screenHeight = displayMetrics.heightPixels;
        this.titleText = (TextView) findViewById(R.id.screenTitle);
        TextView textView = (TextView) findViewById(R.id.titleText);
        this.webView = (WebView) findViewById(R.id.html);
        this.backLayout = (RelativeLayout) findViewById(R.id.backButton);
        this.versionText = (TextView) findViewById(R.id.titleVersion);
        this.backLayout.setOnClickListener(this);
        // The company name placeholder is replaced before formatting, and the result is formatted
        // with the single argument 1.
        this.copyrightText.setText(
                String.format(
                        this.activity.getResources().getString(R.string.num_copyright_txt)
                                .replace("IDS_COMPANY_NAME", getString(R.string.IDS_COMPANY_NAME)),
                        1
                )
        );

        this.titleText.setText(getResources().getString(R.string.more_about_us));
        // The same about-us HTML is rendered twice: here by Html.fromHtml in a TextView, and below
        // in the WebView, where CSS_STYLE is also applied.
        this.descriptionText.setText(
                Html.fromHtml(
                        String.format(
                                this.activity.getResources().getString(R.string.num_about_us)
                                        .replace("IDS_COMPANY_NAME", getString(R.string.IDS_COMPANY_NAME))
                                        .replace("IDS_APP_NAME", getString(R.string.IDS_APP_NAME)),
                                1
                        )
                )
        );
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a null base URL, the HTML is loaded as text/html in UTF-8. The content is CSS_STYLE
        // followed by the formatted about text, wrapped by FORMAT.
        this.webView.loadDataWithBaseURL(
                null,
                String.format(
                        FORMAT,
                        CSS_STYLE + String.format(
                                this.activity.getResources().getString(R.string.num_about_us)
                                        .replace("IDS_COMPANY_NAME", getString(R.string.IDS_COMPANY_NAME))
                                        .replace("IDS_APP_NAME", getString(R.string.IDS_APP_NAME)),
                                1
                        )
                ),
                "text/html; charset=UTF-8",
                null,
                null
        );
        this.versionText.setText(String.format(getResources().getString(R.string.legal_txt1), "13.24"));

        textView.setText(Html.fromHtml(getResources().getString(R.string.about_TarotLifestart_header)));
        // Target line height is 6% of screen height. For example, a 2000px screen gives 2000 × 6 /
        // 100 = 120px, so the search starts at size 120.
        int scaleToFill = (int) (this.screenHeight * 6.0f / 100.0f);
        Typeface typeface = textView.getTypeface();
        final float maxHeight = (float) scaleToFill;
        // shrink the text size until the line height fits into the wanted height
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        int startSize = (int) maxHeight;
        paint.setTextSize(startSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        int textSize = startSize;
        // Each pass measures at textSize and then decrements it, so the size applied ends up one
        // below the first size that fit. For example, if 104 first gives a line height of 120 or
        // less, the loop sets 104, measures it, decrements to 103 and stops.
        while (textSize != 0 && lineHeight > maxHeight) {
            paint.setTextSize(textSize);
            Paint.FontMetrics sizeMetrics = paint.getFontMetrics();
            lineHeight = sizeMetrics.bottom - sizeMetrics.top;
            textSize--;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. If the loop reached 0, the start size is used.
        // With screenHeight 0 the start size is 0 too, so the text size becomes 0.
        textView.setTextSize(0, textSize != 0 ? textSize : startSize);
    }

    public void openurl(View view) {
        // Opens the valmeDor_url string resource with ACTION_VIEW in whichever app handles that
        // URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.valmeDor_url))));
    }

    @Override
    public void onClick(View v) {
        if (v == this.backLayout) {
            // The parent's back handling runs first, then finish() closes this screen.
            super.onBackPressed();
            finish();
        }
    }
}
