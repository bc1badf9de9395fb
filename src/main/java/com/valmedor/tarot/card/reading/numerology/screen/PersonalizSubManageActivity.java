/*
 * Shows the user's subscription state, read from shared preferences once in onCreate. The
 * account-hold flag picks which price views are visible and whether the price texts are red or
 * green. The stored free SKU picks the title, the renew flag picks the status line, and a nonzero
 * stored expiry time adds an ad-free-until date. A 2500 ms colour animation starts once. Tapping
 * the price description opens the store's subscription page, aimed at the stored SKU when there is
 * one; preference changes show only when the screen is recreated.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bindings.PersonalizSubManageBinding;
import com.valmedor.tarot.card.reading.numerology.mnumerology.UtilDate;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import listeners.ColorAnimListener;

public class PersonalizSubManageActivity extends ParentAdActivity implements View.OnClickListener {

    public RelativeLayout backLayout;


    public PersonalizSubManageBinding binding;
    public PersonalizSubManageActivity activity;
    /**
     * Read once from PP_ACCOUNT_HOLD in onCreate, and it decides visibility and colours only
     * there.
     */
    public boolean accountOnHold;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personaliz_sub_manage);
        activity = this;
        // sharedPrefUtil is a field of the parent class; it is assigned here before the reads
        // below and before onClick, which uses it again, can run.
        sharedPrefUtil = new SharedPrefUtil(activity);
        accountOnHold = sharedPrefUtil.getBoolean("PP_ACCOUNT_HOLD");
        backLayout = findViewById(R.id.back_layout);
        TextView pageTitle = findViewById(R.id.title_text);
        pageTitle.setText(R.string.sub_manage);


        // price3View is changed only in the not-on-hold branch, so when on hold it keeps the
        // visibility set by the layout.
        if (accountOnHold) {
            binding.price1View.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.priceSummary.setTextColor(activity.getResources().getColor(R.color.red_sub_manage_text));
            binding.priceTitle.setTextColor(activity.getResources().getColor(R.color.red_sub_manage_text));
        } else {
            binding.price1View.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
            binding.price3View.setVisibility(View.VISIBLE);
            binding.priceSummary.setTextColor(activity.getResources().getColor(R.color.green_manage_text));
            binding.priceTitle.setTextColor(activity.getResources().getColor(R.color.green_price_tab));
        }

        String stringSKU = SharedPrefUtil.getInstance(activity).getString("PP_FREE_SKU");
        // The match ignores case; any other SKU, including an empty one, gets the general
        // subscription title.
        if (stringSKU.equalsIgnoreCase("personalize_pro")) {
            binding.priceTitle.setText((getString(R.string.text_subscription_pro)));
        } else {
            binding.priceTitle.setText((getString(R.string.text_subscription_center)));
        }

        if(SharedPrefUtil.getInstance(activity).getBoolean("PP_ACCOUNT_RENEW")) {
            binding.backButtonLayout.setText(" - " + getString(R.string.premium_renewed_successfully));
            binding.backButtonLayout.setTextColor( getResources().getColor(R.color.green_manage_text));
        }else {
            binding.backButtonLayout.setText(" - " + getString(R.string.sub_active));
            binding.backButtonLayout.setTextColor(getResources().getColor(R.color.red_sub_manage_text));
        }

        long expiry = sharedPrefUtil.getLong("PP_SERVER_ADS_FREE_EXPIRY_TIME");
        // Zero means no expiry is stored, and the ad-free text keeps its layout value; otherwise
        // the millisecond time is shown as day, short month name and four-digit year.
        if (expiry != 0) {
            long expiryTime = sharedPrefUtil.getLong("PP_SERVER_ADS_FREE_EXPIRY_TIME");
            binding.rootLayout.setText((getString(R.string.ad_free_untill) + " - " + UtilDate.getStringDateByMilli(expiryTime, "dd-MMM-yyyy")));
        }


        int color1 = getResources().getColor(R.color.colorAccent);
        int color2 = getResources().getColor(R.color.sub_manage_tit_color);

        // ArgbEvaluator blends the two colours channel by channel over 2500 ms; each frame's value
        // goes to ColorAnimListener, built with this activity and 5.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), color1, color2);
        animator.setDuration(2500);
        animator.addUpdateListener(new ColorAnimListener(this, 5));
        animator.start();

        backLayout.setOnClickListener(this);
        binding.priceDescription.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_layout) {
            onBackPressed();
        } else if (view.getId() == R.id.price_description) {
            try {
                String sku = sharedPrefUtil.getString("PP_FREE_SKU");
                // With no stored SKU the general subscriptions page opens; otherwise the SKU and
                // this app's package name are added as query parameters.
                if (sku.isEmpty())
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")));
                else {
                    String url = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } catch (Exception e) {
                // A failure to start the view intent, such as no app able to handle it, is printed
                // and the tap then does nothing.
                e.printStackTrace();
            }
        }
    }

}
