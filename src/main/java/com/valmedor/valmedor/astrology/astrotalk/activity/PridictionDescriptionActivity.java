package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valmedor.databinding.ActivityPridictionDescriptionBinding;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;

/**
 * Daily predictions description screen. The continue button and sample-report views are hidden, so
 * only back is active.
 */
public class PridictionDescriptionActivity extends ParentAdActivity implements View.OnClickListener {

    public RelativeLayout backButton;
    public Button continueButton,retryButton;
    public LinearLayout sampleReportLayout;
    public PridictionDescriptionActivity activity;
    public  ActivityPridictionDescriptionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and returns the binding used for the updateText
        // fields. findViewById still finds the other views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pridiction_description);
        activity = this;
        TextView textViewTitle = findViewById(R.id.title_center_tv);
        textViewTitle.setText(getString(R.string.daily_predictions));
        backButton = findViewById(R.id.back_button);
        continueButton = findViewById(R.id.btn_continue);
        sampleReportLayout = findViewById(R.id.ll_sample_report);
        RelativeLayout netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);

        LinearLayout layoutAdFree = findViewById(R.id.ads_free);

        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        if(getIntent() != null) {
            if(getIntent().hasExtra("is_coming_from_main_fragment_screen"))
                getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);
        }

        // Both are hidden unconditionally, so their click listeners never fire.
        continueButton.setVisibility(View.GONE);
        sampleReportLayout.setVisibility(View.GONE);

        // The two-argument Html.fromHtml exists only from API 24. Below that, the one-argument
        // form is used, and each update string is treated as HTML.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.updateText1.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update1)));
            binding.updateText2.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update2)));
            binding.updateText3.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update3)));
            binding.updateText4.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update4)));
            binding.updateText5.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update5)));
            binding.updateText6.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update6)));
            binding.updateText7.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update7)));
            binding.updateText8.setText(com.google.android.gms.ads.internal.overlay.a.g(activity.getString(R.string.str_upgrade_personalize_update8)));
        } else {
            binding.updateText1.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update1)));
            binding.updateText2.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update2)));
            binding.updateText3.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update3)));
            binding.updateText4.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update4)));
            binding.updateText5.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update5)));
            binding.updateText6.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update6)));
            binding.updateText7.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update7)));
            binding.updateText8.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update8)));
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only back is handled; clicks on the other registered views do nothing.
        if (v.getId() == R.id.back_button) {
            onBackPressed();
        }

    }
}
