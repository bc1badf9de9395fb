/*
 * Shows the user's subscription status for the ad-free plan and the weekly astro plan, reading
 * stored preference values in onCreate: hold alerts, the plan period label, renewal state, end
 * dates, duration and a price-change notice. Several rows have their visibility set twice, and the
 * later is_ad_free and IS_ASTRO_UNLIMITED_WEEKLY checks decide what finally shows. Tapping a
 * manage button opens the Google Play subscription management page, narrowed to the stored SKU and
 * this package when one is saved. The help text opens SubscriptionInfoActivity.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.mnumerology.UtilDate;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import databinding.SubManageBinding;
import databinding.SubManageBindingImpl;

public class SubManageActivity extends ParentAdActivity implements View.OnClickListener {
    /**
     * Created by DataBindingUtil in onCreate and cast to SubManageBindingImpl so the activity
     * variable can be set directly.
     */
    public SubManageBinding binding;
    public RelativeLayout backButton;
    public SubManageActivity activity;
    /**
     * Read once from ACCOUNT_HOLD; when true the ad-free alert row is shown and the end-date title
     * turns red.
     */
    public boolean accountOnHold;
    /**
     * Same role as accountOnHold for the weekly astro plan, read from ASTRO_WEEKLY_HOLD.
     */
    public boolean astroWeeklyOnHold;
    /**
     * Taken from the click_sub intent extra when present; otherwise it stays 0.
     */
    public int clickedSubIndex;
    /**
     * Holds the tvHelpDecsription view, not a purchase button; tapping it opens
     * SubscriptionInfoActivity.
     */
    public ImageView subscriptionButton;


    @Override
    public final void onBackPressed() {
        // Back is routed through ParentAdActivity's checkActivityPresentInBack instead of the
        // default handling, and the layout's back button goes through this same path.
        checkActivityPresentInBack(activity);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonTextViewSubCall20: {
                try {
                    // The ad-free manage button deep-links to the stored ADS_FREE_SKU, and an
                    // empty SKU falls back to the general subscriptions list. Any exception while
                    // building or starting the intent, such as no app able to open the link, is
                    // printed and the tap does nothing else.
                    String subId = sharedPrefUtil.getString("ADS_FREE_SKU");
                    if (subId.isEmpty()) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                    } else {
                        String urlNew = "https://play.google.com/store/account/subscriptions?sku=" + subId + "&package=" + getPackageName();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlNew)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.buttonTextViewSubCall21: {
                try {
                    // Same flow as the ad-free button, keyed by PP_FREE_SKU instead.
                    String subId = sharedPrefUtil.getString("PP_FREE_SKU");
                    if (subId.isEmpty()) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                    } else {
                        String urlNew = "https://play.google.com/store/account/subscriptions?sku=" + subId + "&package=" + getPackageName();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlNew)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.buttonTextViewSubCall81: {
                try {
                    // Always targets the fixed test_sub_price SKU, with no preference lookup and
                    // no empty-SKU fallback.
                    String urlNew = "https://play.google.com/store/account/subscriptions?sku=test_sub_price&package=" + getPackageName();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlNew)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.backButton: {
                onBackPressed();
                break;
            }

            case R.id.tvHelpDecsription: {
                // Starts the info screen first, then calls nextScreenCallSlide from the parent
                // class.
                startActivity(new Intent(activity, SubscriptionInfoActivity.class));
                nextScreenCallSlide();
                break;
            }
            default:
                break;
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_manage);
        // binds this activity as the layout variable and schedules a rebind
        SubManageBindingImpl bindingImpl = (SubManageBindingImpl) binding;
        bindingImpl.mActivity = this;
        // The flag is updated while holding the binding's own lock, and before
        // notifyPropertyChanged and requestRebind, so the rebind they trigger sees it.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();

        activity = this;
        // A new SharedPrefUtil is stored in the inherited sharedPrefUtil field here, before any
        // click handler that reads it can run; later blocks read through
        // SharedPrefUtil.getInstance instead.
        sharedPrefUtil = new SharedPrefUtil(this);
        accountOnHold = sharedPrefUtil.getBoolean("ACCOUNT_HOLD");
        astroWeeklyOnHold = sharedPrefUtil.getBoolean("ASTRO_WEEKLY_HOLD");
        subscriptionButton = findViewById(R.id.tvHelpDecsription);
        backButton = findViewById(R.id.backButton);

        TextView toolBarHeaderTextView = findViewById(R.id.tvHeaderText);
        toolBarHeaderTextView.setText(R.string.profile_more_menu_ad_free);

        // In the not-on-hold branch the end-date row is made visible, but the is_ad_free check
        // near the end of onCreate sets it again, so that check decides the row's final
        // visibility.
        if (accountOnHold) {
            binding.adFrAlertLinear.setVisibility(View.VISIBLE);
            binding.adEndDateTitle.setTextColor(activity.getResources().getColor(R.color.alert_color_red));
        } else {
            binding.adFrAlertLinear.setVisibility(View.GONE);
            binding.adFrEndDateLinear.setVisibility(View.VISIBLE);
            binding.adEndDateTitle.setTextColor(activity.getResources().getColor(R.color.gray_text_color));
        }

        // Mirrors the ad-free hold logic; astroWeeklyEndDateLinear is likewise overridden later by
        // the IS_ASTRO_UNLIMITED_WEEKLY check.
        if (astroWeeklyOnHold) {
            binding.astroWeeklyLinearalert.setVisibility(View.VISIBLE);
            binding.tvAstroWeeklyEndTitle.setTextColor(activity.getResources().getColor(R.color.alert_color_red));
        } else {
            binding.astroWeeklyLinearalert.setVisibility(View.GONE);
            binding.astroWeeklyEndDateLinear.setVisibility(View.VISIBLE);
            binding.tvAstroWeeklyEndTitle.setTextColor(activity.getResources().getColor(R.color.gray_text_color));
        }

        String subTitle = sharedPrefUtil.getString("ADS_FREE_SKU");
        // SKUs map to period labels by case-insensitive match, so GOLD.PREMIUM also gives the
        // lifetime label. A null, empty or unlisted SKU falls through to the every-month label.
        if (subTitle!=null && subTitle.equalsIgnoreCase("gold.premium")){
            binding.adSubTitle.setText(getString(R.string.sale_ad_period_lifetime));


        }else if (subTitle!=null &&subTitle.equalsIgnoreCase("diamond.premium")){
            binding.adSubTitle.setText(getString(R.string.sale_ad_period_yearly));
        }else if (subTitle!=null && subTitle.equalsIgnoreCase("silver.premium")){
            binding.adSubTitle.setText(getString(R.string.sale_ad_period_monthly));
        }else if (subTitle!=null && subTitle.equalsIgnoreCase("ad_free_3_month_02062024")){
            binding.adSubTitle.setText(getString(R.string.subscription_tv_every_three_month));
        }else if (subTitle!=null && subTitle.equalsIgnoreCase("ad_free_1_month_02062924")){
            binding.adSubTitle.setText(getString(R.string.subscription_tv_every_1_month));
        }else if (subTitle!=null && subTitle.equalsIgnoreCase("weekly_ad_free")){
            binding.adSubTitle.setText(getString(R.string.subscription_tv_every_week));
        }else{
            binding.adSubTitle.setText(getString(R.string.subscription_tv_every_month));
        }

        // Only the renewal wording changes with ACCOUNT_RENEW; both variants end with the
        // per-month label, whatever SKU was matched above.
        if (SharedPrefUtil.getInstance(activity).getBoolean("ACCOUNT_RENEW")) {
            binding.adFrTvPackageExpireStatus.setText(getString(R.string.subscription_manage_screen_package_expire1_ad_free) + " - " + getString(R.string.sub_information_item_info_auto_renewal) +
                    " | " + getString(R.string.subscription_tv_per_month));
        } else {
            binding.adFrTvPackageExpireStatus.setText(getString(R.string.subscription_manage_screen_package_expire1_ad_free) + " - " + getString(R.string.sub_information_item_description_auto_renewal) +
                    " | " + getString(R.string.subscription_tv_per_month));
        }

        // print expiry date of ad free
        if (sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER")!=0) {
            // A stored value of 0 skips this block, leaving adEndDate with the layout's text.
            // Otherwise the millisecond time is formatted as day, short month name and four-digit
            // year.
            long expiryTimeInMilli = sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER");
            binding.adEndDate.setText(getString(R.string.subscription_ad_free_end_date) + " - " + UtilDate.getStringDateByMilli(expiryTimeInMilli, "dd-MMM-yyyy"));
        }

        // The duration line is written only for a non-null, non-empty ADS_FREE_DURATION.
        if (sharedPrefUtil.getString("ADS_FREE_DURATION")!=null && !sharedPrefUtil.getString("ADS_FREE_DURATION").isEmpty()) {
            String duration = sharedPrefUtil.getString("ADS_FREE_DURATION");
            binding.tvAdfrContent.setText(getString(R.string.sub_info_duration) + ": " + duration);
        }

        // print auto renewal message of weekly astro unlimited

        if (SharedPrefUtil.getInstance(activity).getBoolean("WEEKLY_ASTRO_RENEWAL")) {
            // With auto-renew on, the renewal text shows in gray; with it off, the no-renewal text
            // shows in the red alert color.
            binding.adTvPackageExpireStatusAstro.setText(" - " + getString(R.string.sub_information_item_info_auto_renewal));
            binding.adTvPackageExpireStatusAstro.setTextColor(getResources().getColor(R.color.gray_text_color));
        }
        else {
            binding.adTvPackageExpireStatusAstro.setText(" - " + getString(R.string.sub_information_item_description_auto_renewal));
            binding.adTvPackageExpireStatusAstro.setTextColor(getResources().getColor(R.color.alert_color_red));
        }


        // printing expiry date of weekly astro unlimited

        if (sharedPrefUtil.getLong("SERVER_WEEKLY_ASTRO_EXPIRY_TIME")!=0) {
            // A server expiry time takes priority; only when it is 0 is the end date derived from
            // WEEKLY_ASTRO_START_TIME.
            long expiryTime = sharedPrefUtil.getLong("SERVER_WEEKLY_ASTRO_EXPIRY_TIME");
            binding.tvAstroWeeklyEnd.setText(getString(R.string.subscription_ad_free_end_date) + " - " + UtilDate.getStringDateByMilli(expiryTime, "dd-MMM-yyyy"));
        }else {
            // start time plus 30 days
            long expiryTime = sharedPrefUtil.getLong("WEEKLY_ASTRO_START_TIME") + 2592000000L;
            binding.tvAstroWeeklyEnd.setText(getString(R.string.subscription_ad_free_end_date) + " - " + UtilDate.getStringDateByMilli(expiryTime, "dd-MMM-yyyy"));

        }

        // All five tappable views share this activity as listener, so onClick dispatches by view
        // id.
        backButton.setOnClickListener(this);
        binding.buttonTextViewSubCall20.setOnClickListener(this);
        binding.buttonTextViewSubCall21.setOnClickListener(this);
        binding.buttonTextViewSubCall81.setOnClickListener(this);
        subscriptionButton.setOnClickListener(this);

        if (getIntent() != null && getIntent().hasExtra("click_sub")) {
            clickedSubIndex = getIntent().getIntExtra("click_sub", 0);

        }

        int colorFrom = getResources().getColor(R.color.white_gradient_one);
        int colorTo = getResources().getColor(R.color.pink_gradient_two);
        // ArgbEvaluator blends each color channel separately, so the card background fades from
        // the white gradient color to the pink one over 2.5 seconds. With the default repeat count
        // it runs once and stays on the pink color.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(2500); // milliseconds
        // The cast throws if containerAccountInfo in the layout is not a CardView.
        colorAnimation.addUpdateListener(animator -> ((CardView) binding.containerAccountInfo).setCardBackgroundColor((int) animator.getAnimatedValue()));
        colorAnimation.start();

        // Runs after the hold blocks, so it overrides their visibility for adFrEndDateLinear. It
        // also shows or hides the ad-free manage button.
        if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            binding.adFrEndDateLinear.setVisibility(View.VISIBLE);
            binding.buttonTextViewSubCall20.setVisibility(View.VISIBLE);
        } else {
            binding.adFrEndDateLinear.setVisibility(View.GONE);
            binding.buttonTextViewSubCall20.setVisibility(View.GONE);
        }

        // Same override for the astro plan, which also hides linearLayoutSubCall21 when the plan
        // is not active.
        if (SharedPrefUtil.getInstance(activity).getBoolean("IS_ASTRO_UNLIMITED_WEEKLY")) {
            binding.astroWeeklyEndDateLinear.setVisibility(View.VISIBLE);
            binding.linearLayoutSubCall21.setVisibility(View.VISIBLE);
        } else {
            binding.astroWeeklyEndDateLinear.setVisibility(View.GONE);
            binding.linearLayoutSubCall21.setVisibility(View.GONE);
        }

        // The notice appears when either plan has a price-change flag set, AD_PC or DP_PC.
        boolean isAdPcApplicable = (SharedPrefUtil.getInstance(activity).getBoolean("AD_PC") || SharedPrefUtil.getInstance(activity).getBoolean("DP_PC"));
        if (isAdPcApplicable) {
            binding.tvPriceChange.setVisibility(View.VISIBLE);
            String message = "";
            // Any state equal to 1 or either done flag selects the completed-change message;
            // otherwise the upcoming-change text is used. For example, AD_PC true with both states
            // 0 and no done flags gives the upcoming text. Html.fromHtml renders markup inside the
            // string resources.
            if (SharedPrefUtil.getInstance(activity).getLong("AD_PC_STATE")==1 || SharedPrefUtil.getInstance(activity).getLong("DP_PC_STATE")==1 || SharedPrefUtil.getInstance(activity).getBoolean("AD_PRICE_CHANGE_DONE") || SharedPrefUtil.getInstance(activity).getBoolean("DP_PRICE_CHANGE_DONE")) {
                 message = activity.getString(R.string.ad_price_change_text_done_message);
                 binding.tvPriceChange.setText(Html.fromHtml(message));

            } else {
                 message = activity.getString(R.string.sub_infomation_ad_price_change_text);
                 binding.tvPriceChange.setText(Html.fromHtml(message));

            }
        } else {
            binding.tvPriceChange.setVisibility(View.GONE);
        }


    }


}
