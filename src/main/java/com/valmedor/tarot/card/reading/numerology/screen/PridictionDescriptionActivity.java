/*
 * Shows fixed prediction and pricing text taken from string resources, with no data loaded at
 * runtime. On API level 24 and above each string is passed through a_2.c before display; below
 * that, through Html.fromHtml. The action button and content layout are hidden after setup, and of
 * the four views given this activity as click listener only the back layout reacts.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bindings.PridictionDescriptionBinding;
import com.valmedor.tarot.card.reading.numerology.util.AppState;

import org.bouncycastle.jce.provider.a_2;

public class PridictionDescriptionActivity extends ParentAdActivity implements View.OnClickListener {
    public PridictionDescriptionBinding binding;


    public RelativeLayout backLayout;
    public Button upgradeButton, actionButton;
    public LinearLayout contentLayout;
    public PridictionDescriptionActivity activity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.prediction_description);
        activity = this;

        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(getString(R.string.predictions_title));
        backLayout = findViewById(R.id.back_layout);
        actionButton = findViewById(R.id.action_button);
        contentLayout = findViewById(R.id.content_layout);
        RelativeLayout rootmain = findViewById(R.id.root_main);
        upgradeButton = findViewById(R.id.upgrade_button);
        LinearLayout ad_temp = findViewById(R.id.ad_template);


        backLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);

        if (getIntent() != null && getIntent().hasExtra("is_coming_from_main_fragment_screen"))
            getIntent().getBooleanExtra("is_coming_from_main_fragment_screen", false);

        actionButton.setVisibility(View.GONE);

        // The split is at API 24; below it the one-argument Html.fromHtml, deprecated from that
        // level, converts each string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The same eight views get the same resources in both branches, so a change to which
            // string feeds a view must be made in both.
            binding.priceSummary.setText(a_2.c(activity.getString(R.string.price_desc_new)));
            binding.priceNote.setText(a_2.c(activity.getString(R.string.price_desc_new_note)));
            binding.priceTitle.setText(a_2.c(activity.getString(R.string.price_desc_new_title)));
            binding.submitButton.setText(a_2.c(activity.getString(R.string.price_desc_new_keep)));
            binding.scrollHint.setText(a_2.c(activity.getString(R.string.price_desc_new_scroll)));
            binding.rootLayout.setText(a_2.c(activity.getString(R.string.price_desc_new_premium)));
            binding.backButtonLayout.setText(a_2.c(activity.getString(R.string.price_desc_new_vist)));
            binding.priceDescription.setText(a_2.c(activity.getString(R.string.price_desc_new_point)));
        } else {
            binding.priceSummary.setText(Html.fromHtml(activity.getString(R.string.price_desc_new)));
            binding.priceNote.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_note)));
            binding.priceTitle.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_title)));
            binding.submitButton.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_keep)));
            binding.scrollHint.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_scroll)));
            binding.rootLayout.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_premium)));
            binding.backButtonLayout.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_vist)));
            binding.priceDescription.setText(Html.fromHtml(activity.getString(R.string.price_desc_new_point)));
        }

        // contentLayout is hidden after its listener is set, so it cannot be tapped while it stays
        // gone.
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        boolean enabled = AppState.enabled;
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        // Only the back layout is handled; taps on the action button, content layout and upgrade
        // button reach this method and do nothing.
        if (view.getId() == R.id.back_layout) {
            onBackPressed();
        }
    }
}
