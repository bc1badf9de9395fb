/*
 * Renders a subscription management screen from values saved in shared preferences. onCreate reads
 * hold, plan, renewal, expiry, duration and price-change values and sets texts, colors and
 * visibility on two cards, one for the ad-free plan and one for the astro weekly plan. Clicks then
 * go through onClick, which opens the Play subscriptions page for a saved SKU, opens the
 * subscription info screen, or leaves to home. The activity only reads those preference keys,
 * partly through the inherited sharedPrefUtil and partly through SharedPrefUtil.getInstance.
 */
package com.valmedor.valmedor.adfree;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valmedor.databinding.ActivitySubManageBinding;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.UtilDate;
import com.valmedor.tracking.SharedPrefUtil;

public class SubManageActivity extends ParentAdActivity implements View.OnClickListener {

    public ActivitySubManageBinding binding;
    /**
     * Self reference set in onCreate and used as the context for intents, resources and the
     * preference singleton; null until then.
     */
    public SubManageActivity activity;
    /**
     * Loaded from ACCOUNT_HOLD; true shows the hold label and hold color on the ad-free card.
     */
    public boolean accountHold = false;
    /**
     * Loaded from ASTRO_WEEKLY_HOLD; drives the same choice for the astro weekly card.
     */
    public boolean astroWeeklyHold = false;
    public ImageView whatToAskIcon;
    /**
     * Taken from the click_sub intent extra when present; otherwise it stays 0.
     */
    public int clickSubIndex;
    public RelativeLayout backButton;

    @Override
    public final void onBackPressed() {
        // Back, from the system or the toolbar button, leaves through exitToHome instead of
        // returning to the previous screen.
        exitToHome(activity);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_what_to_ask:
                startActivity(new Intent(activity, SubscriptionInfoActivity.class));
                slideInFromRight();
                break;
            case R.id.llManageSub:
                try {
                    // With no saved ad-free SKU the general subscriptions page opens; otherwise
                    // the link names the SKU and this package. Any exception, such as no app able
                    // to open the link, is printed and the click does nothing else.
                    String sku = sharedPrefUtil.getString("ADS_FREE_SKU");
                    if (sku.isEmpty())
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                    else {
                        // For sku gold.premium and package p, the link ends in
                        // ?sku=gold.premium&package=p.
                        String urls = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + getPackageName();
                        activity.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(urls))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.llManageSubPP:
                try {
                    // Same steps as the ad-free row, keyed by PP_FREE_SKU.
                    String sku = sharedPrefUtil.getString("PP_FREE_SKU");
                    if (sku.isEmpty())
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                    else {
                        String urlss = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + getPackageName();
                        activity.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(urlss))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.testllManageSub:
                try {
                    // Uses a fixed SKU with no preference lookup.
                    String sku = "test_sub_price";
                    String urls = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + getPackageName();
                    activity.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(urls))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout, sets it as content and returns the binding; every binding field
        // used below depends on this call coming first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_manage);
        // Apply the layout's bindings (the astro weekly manage row's Play link) now.
        binding.executePendingBindings();
        activity = this;
        // sharedPrefUtil is inherited; it must be assigned here before the reads that follow.
        sharedPrefUtil = new SharedPrefUtil(this);

        accountHold = sharedPrefUtil.getBoolean("ACCOUNT_HOLD");
        astroWeeklyHold = sharedPrefUtil.getBoolean("ASTRO_WEEKLY_HOLD");
        whatToAskIcon = findViewById(R.id.iv_what_to_ask);
        backButton = findViewById(R.id.back_button);
        TextView title = findViewById(R.id.title_center_tv);
        title.setText(R.string.manage_subs);
        // Only the non-hold branch forces the card visible; the is_ad_free check further down sets
        // the card's final visibility either way.
        if (accountHold) {
            binding.txtHoldAd.setVisibility(View.VISIBLE);
            binding.txtPlanActiveColorAd.setTextColor(activity.getResources().getColor(R.color.hold_color));
        } else {
            binding.txtHoldAd.setVisibility(View.GONE);
            binding.cardAdView.setVisibility(View.VISIBLE);
            binding.txtPlanActiveColorAd.setTextColor(activity.getResources().getColor(R.color.active_color));
        }

        // Same pattern for the astro weekly card, whose final visibility is set later by
        // IS_ASTRO_UNLIMITED_WEEKLY.
        if (astroWeeklyHold) {
            binding.txtHoldAstroWeekly.setVisibility(View.VISIBLE);
            binding.txtPlanActiveColorAdAstroWeekly.setTextColor(activity.getResources().getColor(R.color.hold_color));
        } else {
            binding.txtHoldAstroWeekly.setVisibility(View.GONE);
            binding.cardAstroWeekly.setVisibility(View.VISIBLE);
            binding.txtPlanActiveColorAdAstroWeekly.setTextColor(activity.getResources().getColor(R.color.active_color));
        }


        // Matched case-insensitively, so Gold.Premium shows the gold plan; a null or unrecognised
        // SKU falls through to the yearly label.
        String sku = sharedPrefUtil.getString("ADS_FREE_SKU");
        if(sku != null && sku.equalsIgnoreCase("gold.premium")){
            binding.txtSubON.setText(getString(R.string.gold_plan));
        }else if(sku != null && sku.equalsIgnoreCase("diamond.premium")){
            binding.txtSubON.setText(getString(R.string.diamond_plan));
        }else if(sku != null &&sku.equalsIgnoreCase("silver.premium")){
            binding.txtSubON.setText(getString(R.string.silver_plan));
        }else if(sku != null && (sku.equalsIgnoreCase("ad_free_3_month_02062024"))){
            binding.txtSubON.setText(getString(R.string.ads_3_month));
        }else if(sku != null && (sku.equalsIgnoreCase("ad_free_1_month_02062924"))){
            binding.txtSubON.setText(getString(R.string.ads_1_month));
        } else if(sku != null && (sku.equalsIgnoreCase("weekly_ad_free"))){
            binding.txtSubON.setText(getString(R.string.ads_weekly));
        }else{
            binding.txtSubON.setText(getString(R.string.ads_yearly));
        }

        if (SharedPrefUtil.getInstance(activity).getBoolean("ACCOUNT_RENEW")) {
            // Joins auto_renewal, on or off, and cancel_anytime in the form A - B | C.
            binding.txtRenewal.setText(getString(R.string.auto_renewal) + " - " + getString(R.string.on) + " | " + getString(R.string.cancel_anytime));
        } else {
            binding.txtRenewal.setText(getString(R.string.auto_renewal) + " - " + getString(R.string.off) + " | " + getString(R.string.cancel_anytime));
        }
        // An expiry of 0 counts as unset and leaves the layout's own text; otherwise the stored
        // millis are shown as day-month-year.
        if (sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER") != 0) {
            long expDays = sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER");
            binding.txtSubExpire.setText(getString(R.string.expire_date) + " - " + UtilDate.formatDate(expDays, "dd-MMM-yyyy"));
        }

        // Duration is shown only when the stored string is non-null and non-empty.
        if ((sharedPrefUtil.getString("ADS_FREE_DURATION") != null) && (!sharedPrefUtil.getString("ADS_FREE_DURATION").isEmpty())) {
            String sub_duration = sharedPrefUtil.getString("ADS_FREE_DURATION");
            binding.txtSubDuration.setText(getString(R.string.duration) + ": " + sub_duration);
        }


        //Astro weekly renewal state
        if (SharedPrefUtil.getInstance(activity).getBoolean("WEEKLY_ASTRO_RENEWAL")) {
            binding.txtRenewalAstroWeekly.setText(" - " + getString(R.string.on));
            binding.txtRenewalAstroWeekly.setTextColor(getResources().getColor(R.color.active_color));
        } else {
            binding.txtRenewalAstroWeekly.setText(" - " + getString(R.string.off));
            binding.txtRenewalAstroWeekly.setTextColor(getResources().getColor(R.color.hold_color));
        }
        //Astro weekly expiry date, or 30 days after the start time
        if (sharedPrefUtil.getLong("SERVER_WEEKLY_ASTRO_EXPIRY_TIME") != 0) {
            long expSAstroDays = sharedPrefUtil.getLong("SERVER_WEEKLY_ASTRO_EXPIRY_TIME");
            binding.txtSubExpireAstroWeekly.setText(getString(R.string.expire_date) + " - " + UtilDate.formatDate(expSAstroDays, "dd-MMM-yyyy"));
        }else{
            long time_when_subscribed = sharedPrefUtil.getLong("WEEKLY_ASTRO_START_TIME");
            // 30 days is 2,592,000,000 ms, above int's maximum of 2,147,483,647, so the 30L keeps
            // the product in long arithmetic instead of overflowing.
            long expSAstroDays = time_when_subscribed + (30L * 24 * 60 * 60 * 1000);
            binding.txtSubExpireAstroWeekly.setText(getString(R.string.expire_date) + " - " + UtilDate.formatDate(expSAstroDays, "dd-MMM-yyyy"));
        }




        backButton.setOnClickListener(this);
        binding.llManageSub.setOnClickListener(this);
        binding.llManageSubPP.setOnClickListener(this);
        binding.testllManageSub.setOnClickListener(this);
        whatToAskIcon.setOnClickListener(this);

        if (getIntent() != null && getIntent().hasExtra("click_sub")) {
            clickSubIndex = getIntent().getIntExtra("click_sub", 0);
        }

        int colorFrom = getResources().getColor(R.color.yellow_color_pure);
        int colorTo = getResources().getColor(R.color.color_white);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(2500); // milliseconds
        colorAnimation.addUpdateListener(animator -> {
        });

        colorAnimation.start();

        // Runs after the hold branches and overrides their card visibility: the ad-free card and
        // its manage row show only when is_ad_free is true.
        if (SharedPrefUtil.getInstance(activity)
                .getBoolean("is_ad_free")) {
            binding.cardAdView.setVisibility(View.VISIBLE);
            binding.llManageSub.setVisibility(View.VISIBLE);

        } else {
            binding.cardAdView.setVisibility(View.GONE);
            binding.llManageSub.setVisibility(View.GONE);

        }

        // Likewise, the astro weekly card and its manage row show only when
        // IS_ASTRO_UNLIMITED_WEEKLY is true.
        if (SharedPrefUtil.getInstance(activity).getBoolean("IS_ASTRO_UNLIMITED_WEEKLY")) {
            binding.cardAstroWeekly.setVisibility(View.VISIBLE);
            binding.llManageSubscription.setVisibility(View.VISIBLE);
        } else {
            binding.cardAstroWeekly.setVisibility(View.GONE);
            binding.llManageSubscription.setVisibility(View.GONE);
        }

        //Show the banner if a price change is pending
        boolean banner_text = (SharedPrefUtil.getInstance(activity).getBoolean("AD_PC") || SharedPrefUtil.getInstance(activity).getBoolean("DP_PC"));
        // The price-change banner shows when either AD_PC or DP_PC is set.
        if (!banner_text) {
            binding.txtPriceChange.setVisibility(View.GONE);
        } else {
            binding.txtPriceChange.setVisibility(View.VISIBLE);

            // The accept message is chosen when either state equals 1 or either done flag is true;
            // otherwise the cancel message is shown. Html.fromHtml renders markup inside the
            // string resource.
            if ((SharedPrefUtil.getInstance(activity).getLong("AD_PC_STATE") == 1) ||
                    (SharedPrefUtil.getInstance(activity).getLong("DP_PC_STATE") == 1) ||
                    (SharedPrefUtil.getInstance(activity).getBoolean("AD_PRICE_CHANGE_DONE")) ||
                    (SharedPrefUtil.getInstance(activity).getBoolean("DP_PRICE_CHANGE_DONE"))) {
                binding.txtPriceChange.setText(Html.fromHtml(activity.getString(R.string.price_change_accept)));
            } else {
                binding.txtPriceChange.setText(Html.fromHtml(activity.getString(R.string.price_change_cancel)));
            }
        }
    }



}
