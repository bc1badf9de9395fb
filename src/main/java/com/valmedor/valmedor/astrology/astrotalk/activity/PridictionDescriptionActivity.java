/*
 * Shows a static daily predictions description. It sets the centred title, hides the continue
 * button and the sample-report row, and fills eight bound text points with HTML-formatted strings.
 * The layout is inflated through data binding, so the eight points are reached through binding
 * fields, while the header and buttons are found by id. Listeners are set on the back button,
 * continue, sample row and retry, but onClick acts only on the back button and ignores every other
 * id.
 */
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

public class PridictionDescriptionActivity extends ParentAdActivity implements View.OnClickListener {

    public RelativeLayout backButton;
    public Button continueButton,retryButton;
    public LinearLayout sampleReportLayout;
    public PridictionDescriptionActivity activity;
    public  ActivityPridictionDescriptionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView sets the layout and returns the generated binding in one
        // step, so the binding fields are usable only after this line.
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

        // Both views are hidden whatever extras arrive, which leaves the eight points and the back
        // button as the active content.
        continueButton.setVisibility(View.GONE);
        sampleReportLayout.setVisibility(View.GONE);

        // Html.fromHtml with a flags argument exists from API 24 onward. Older devices take the
        // one-argument form. FROM_HTML_MODE_LEGACY keeps the same paragraph handling as that older
        // call, so both branches render alike.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.txtPointOne.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update1), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointTwo.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update2), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointThree.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update3), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointFour.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update4), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointFive.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update5), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointSix.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update6), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointSeven.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update7), Html.FROM_HTML_MODE_LEGACY));
            binding.txtPointEight.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update8), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.txtPointOne.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update1)));
            binding.txtPointTwo.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update2)));
            binding.txtPointThree.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update3)));
            binding.txtPointFour.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update4)));
            binding.txtPointFive.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update5)));
            binding.txtPointSix.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update6)));
            binding.txtPointSeven.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update7)));
            binding.txtPointEight.setText(Html.fromHtml(activity.getString(R.string.str_upgrade_personalize_update8)));
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Taps with any other id fall through with no action, including the retry button
        // registered in onCreate.
        if (v.getId() == R.id.back_button) {
            onBackPressed();
        }

    }
}
