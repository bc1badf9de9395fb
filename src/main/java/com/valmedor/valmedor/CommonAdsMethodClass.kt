/*
 * Shows Google Mobile Ads banner, medium-rectangle, interstitial and rewarded ads, but only when
 * stored preference flags allow them. Each banner method picks an ad unit id from stored
 * preferences or a string resource, builds an AdView and loads it. A listener then attaches the
 * view to its container or hides the container and retries. Interstitial and rewarded ads are
 * cached in static fields on AppController, so one loaded ad is reused until it is shown. The
 * retry counters are fields here and in the companion object, and they decide whether a failed
 * load tries again.
 */
package com.valmedor.valmedor

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.callbacks.OnAdClosedListener
import com.valmedor.valmedor.callbacks.OnInterstitialListener
import com.valmedor.valmedor.callbacks.OnRewardedAdLoad
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.PaymentEvents
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Utils

/**
 * Base class for screens that show ads; since InterstitialAd.show takes an Activity and receives
 * this, subclasses act as that Activity.
 */
open class CommonAdsMethodClass : FirebaseTopicThankYou() {
    /**
     * Counts small-banner load attempts; showBannerAds resets it to 0 and showBannerAdsGoogle
     * increments it, which caps that flow at one retry.
     */
    var attempt = 0
    /**
     * Shared by showMediumBannerAdsGoogle and showRectangleBannerAds and never reset here, so
     * retries happen only while the running total of started loads is below 2.
     */
    var attemptNative = 0

    /**
     * Loads an anchored adaptive banner into adViewContainer; type 1 is the first attempt from
     * showBannerAds and type 0 is the retry from the failure listener.
     */
    fun showBannerAdsGoogle(
        context: Context,
        adViewContainer: LinearLayout,
        ads_free_rect1: LinearLayout,
        tv_removed_ad: TextView,
        type: Int
    ) {
        // A stored value of 0 switches banners off entirely, and the views are left in whatever
        // state they already had.
        if (SharedPrefUtil.getInstance(context)
                .getGenericLong("NATIVE_BANNER_SHOW") == 0L
        ) {
            return
        }
        var mpAdUnitId = ""

        // Each attempt type reads its own advertiser flag; only when that flag is 0 is the remote
        // id "Admob_Banner_Ad" used, otherwise mpAdUnitId stays empty.
        if (type == 0) {
            if (SharedPrefUtil.getInstance(context)
                    .getGenericLong("Advertiser_Banner_Ad_retry") == 0L
            ) {
                mpAdUnitId = SharedPrefUtil.getInstance(context).getGenericString("Admob_Banner_Ad")
            }
        } else {
            if (SharedPrefUtil.getInstance(context)
                    .getGenericLong("Advertiser_Banner_Ad") == 0L
            ) {
                mpAdUnitId = SharedPrefUtil.getInstance(context).getGenericString("Admob_Banner_Ad")
            }
        }

        // An empty id, whether the flag was nonzero or the stored string was empty, falls back to
        // the bundled adaptive banner unit.
        val BannerAdUnitId =
            if (mpAdUnitId.isEmpty()) context.resources.getString(R.string.Adaptive_Banner_mp_ad) else mpAdUnitId

        adViewContainer.visibility = View.VISIBLE
        ads_free_rect1.visibility = View.VISIBLE
        tv_removed_ad.visibility = View.GONE
        // With attempt reset by showBannerAds, the first call makes it 1 and a retry makes it 2,
        // so the check in onAdFailedToLoad stops after one retry.
        attempt++

        val adRequest = AdRequest.Builder().build()

        val adView = AdView(context)
        adView.adUnitId = BannerAdUnitId

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        // Converts the screen width to dp; for example 1080 px at density 2.75 gives 392.7,
        // truncated to 392 dp for the adaptive size.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)

        // Failure hides both layouts; success logs an impression and swaps the new view into the
        // container.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                adViewContainer.removeAllViews()
                adViewContainer.visibility = View.GONE
                ads_free_rect1.visibility = View.GONE
                if (attempt < 2) {
                    val sharedPref = context.getSharedPreferences(
                        "preference_key",
                        MODE_PRIVATE
                    )
                    // A retry happens only when "small_banner_retry" is stored as 0, because the
                    // default of 1 means no retry.
                    if (sharedPref.getInt("small_banner_retry", 1) == 0) {
                        showBannerAdsGoogle(context, adViewContainer, ads_free_rect1, tv_removed_ad, 0)
                    }
                }
            }

            // removeAllViews clears a view left by an earlier call, so the container holds only
            // this AdView.
            override fun onAdLoaded() {
                super.onAdLoaded()
                PaymentEvents.logAdImpression(context)
                adViewContainer.removeAllViews()
                if (adViewContainer.childCount == 0) {
                    adViewContainer.addView(adView)
                }
            }
        }
    }

    /**
     * Entry point for the small banner; it resets attempt and then hides everything when offline,
     * ad-free or disabled before delegating with type 1.
     */
    fun showBannerAds(context: Context, adViewContainer: LinearLayout, ads_free_rect1: LinearLayout, tv_removed_ad: TextView) {
        if (SharedPrefUtil.getInstance(context).getGenericLong("NATIVE_BANNER_SHOW") == 0L) {
            return
        }

        attempt = 0
        tv_removed_ad.visibility = View.GONE
        if (!Utils.isNetworkConnected(context)) {
            adViewContainer.visibility = View.GONE
            ads_free_rect1.visibility = View.GONE
            return
        }
        if (SharedPrefUtil.getInstance(context).getGenericBoolean("is_ad_free") || SharedPrefUtil.getInstance(context).getGenericLong("NATIVE_BANNER_SHOW") == 0L) {
            adViewContainer.visibility = View.GONE
            ads_free_rect1.visibility = View.GONE
        } else {
            // ads enabled
            try {
                val sharedPref = context.getSharedPreferences(
                    "preference_key",
                    MODE_PRIVATE
                )
                // "small_banner" defaults to 0, so the banner shows unless a nonzero value was
                // stored, in which case both layouts are hidden.
                if (sharedPref.getInt("small_banner", 0) == 0) {
                    showBannerAdsGoogle(context, adViewContainer, ads_free_rect1, tv_removed_ad, 1)
                } else {
                    adViewContainer.visibility = View.GONE
                    ads_free_rect1.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the bundled medium banner unit; context must be non-null, since it is force-unwrapped
     * when the AdView is built.
     */
    @SuppressLint("NonConstantResourceId")
    fun showMediumBannerAdsGoogle(context: Context?, adViewContainer: LinearLayout, ads_free: LinearLayout, tv_removed_ad: TextView) {
        if (SharedPrefUtil.getInstance(context).getGenericLong("MEDIUM_BANNER_SHOW") == 0L) {
            return
        }
        attemptNative++

        adViewContainer.visibility = View.VISIBLE
        ads_free.visibility = View.VISIBLE
        tv_removed_ad.visibility = View.GONE

        val adRequest = AdRequest.Builder().build()
        val adView = AdView(context!!)
        adView.adUnitId = getString(R.string.mediumBanner_mp_ad)

        // The containers ad_view_rect2 and ad_view_rect3 get a 300x250 MEDIUM_RECTANGLE; any other
        // container gets a standard 320x50 BANNER.
        when (adViewContainer.id) {
            R.id.ad_view_rect2, R.id.ad_view_rect3 -> adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            else -> adView.setAdSize(AdSize.BANNER)
        }

        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adViewContainer.visibility = View.GONE
                ads_free.visibility = View.GONE
                // The first ever call makes attemptNative 1, so its failure retries once; later
                // calls start at 2 or more and do not retry.
                if (attemptNative < 2) {
                    showMediumBannerAdsGoogle(context, adViewContainer, ads_free, tv_removed_ad)
                }
            }

            // Unlike the small banner, existing children are not cleared, so a container that
            // already holds a view keeps it and the new one is dropped.
            override fun onAdLoaded() {
                super.onAdLoaded()
                PaymentEvents.logAdImpression(context)
                if (adViewContainer.childCount == 0) {
                    adViewContainer.addView(adView)
                }
            }
        }
    }

    /**
     * Gatekeeper for the medium banner: it hides the layouts when offline, ad-free or disabled,
     * and otherwise delegates only if "medium_banner" is 0.
     */
    fun showNativeAds(context: Context?, ad_view_rect3: LinearLayout, ads_free_react3: LinearLayout, tv_removed_ad: TextView) {
        if (SharedPrefUtil.getInstance(context).getGenericLong("MEDIUM_BANNER_SHOW") == 0L) {
            return
        }

        tv_removed_ad.visibility = View.GONE
        if (!Utils.isNetworkConnected(context!!)) {
            ad_view_rect3.visibility = View.GONE
            ads_free_react3.visibility = View.GONE
            return
        }
        if (SharedPrefUtil.getInstance(context).getGenericBoolean("is_ad_free") || SharedPrefUtil.getInstance(context).getGenericLong("MEDIUM_BANNER_SHOW") == 0L) {
            ad_view_rect3.visibility = View.GONE
            ads_free_react3.visibility = View.GONE
        } else {
            // ads enabled
            try {
                val sharedPref = context.getSharedPreferences(
                    "preference_key",
                    MODE_PRIVATE
                )
                // The default here is 1, so the medium banner stays off unless a 0 was stored, and
                // in that case the layouts are left untouched.
                if (sharedPref.getInt("medium_banner", 1) == 0) {
                    showMediumBannerAdsGoogle(context, ad_view_rect3, ads_free_react3, tv_removed_ad)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set to 1 after the first failed interstitial load; because nothing here resets it, every
     * later failure reports onInterstitialAdFailed straight away.
     */
    var retryInterstitialAd = 0

    var layoutParams: LinearLayout.LayoutParams? = null

    /**
     * Loads a MEDIUM_RECTANGLE into adViewContainer and returns silently when disabled, ad-free or
     * offline; the container becomes visible only after a successful load.
     */
    @SuppressLint("NonConstantResourceId")
    fun showRectangleBannerAds(context: Context, adViewContainer: LinearLayout, type: Int) {
        if (SharedPrefUtil.getInstance(context).getGenericLong("MEDIUM_BANNER_SHOW") == 0L) {
            return
        }

        if (SharedPrefUtil.getInstance(context).getGenericBoolean("is_ad_free")) {
            return
        }
        if (!Utils.isNetworkConnected(context)) {
            return
        }

        var mpAdUnitId: String? = ""
        // Type 1 is the first attempt and type 0 the retry; each reads its own advertiser flag
        // before using the remote "Admob_Rectangle_Banner_Ad_Result" id.
        if (type == 0) {
            if (SharedPrefUtil.getInstance(context).getGenericLong("Advertiser_Rectangle_Banner_Ad_Result_retry") == 0L) {
                mpAdUnitId =
                    SharedPrefUtil.getInstance(context).getGenericString("Admob_Rectangle_Banner_Ad_Result")
            }
        } else {
            if (SharedPrefUtil.getInstance(context).getGenericLong("Advertiser_Rectangle_Banner_Ad_Result") == 0L) {
                mpAdUnitId =
                    SharedPrefUtil.getInstance(context).getGenericString("Admob_Rectangle_Banner_Ad_Result")
            }
        }

        // Shares attemptNative with showMediumBannerAdsGoogle, so a medium-banner load earlier in
        // the same instance can use up this method's retry.
        attemptNative++

        val adRequest = AdRequest.Builder().build()

        val adView = AdView(context)
        adView.adUnitId =
            if (mpAdUnitId!!.isEmpty()) context.resources.getString(R.string.mediumBanner_mp_ad) else mpAdUnitId
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adViewContainer.visibility = View.GONE
                // The retry passes type 0 so the "_retry" advertiser flag decides the unit id.
                if (attemptNative < 2) {
                    showRectangleBannerAds(context, adViewContainer, 0)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

                PaymentEvents.logAdImpression(context)

                adViewContainer.visibility = View.VISIBLE
                adViewContainer.removeAllViews()
                if (adViewContainer.childCount == 0) {
                    adViewContainer.addView(adView)
                }
            }
        }
    }

    /**
     * Shows the cached interstitial for non-subscribers; if no ad is cached, nothing is shown and
     * onAdClosed is never called, so callers must have loaded one first through
     * loadInterstitialAd.
     */
    fun showAd(onAdClosedListener: OnAdClosedListener) {

        if (!Constant.isSubscribed) {
            // The callback is attached before show so that dismissal, or a failure to show, always
            // reaches onAdClosedListener.
            AppController.interstitialAd
                ?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        onAdClosedListener.onAdClosed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        adError.message
                        AppController.interstitialAd = null
                        onAdClosedListener.onAdClosed()
                    }

                    // Clears the shared slot once the ad is on screen, so the next
                    // loadInterstitialAd fetches a fresh ad instead of reusing a spent one.
                    override fun onAdShowedFullScreenContent() {
                        AppController.interstitialAd = null
                    }
                })
            if (AppController.interstitialAd != null && !Constant.isSubscribed) {
                AppController.interstitialAd.show(this@CommonAdsMethodClass)
            }
        }
    }

    /**
     * Fetches an interstitial into AppController.interstitialAd; callingFor selects the unit id,
     * and both type branches map it the same way.
     */
    fun loadInterstitialAd(
        context: Context,
        onInterstitialListener: OnInterstitialListener,
        type: Int,
        callingFor: Int
    ) {
        SharedPrefUtil.getInstance(context).getGenericLong("Tarot_Reading_Ad_Type")

        val mpAdUnitId: String
        if (type == 0) {
            // Values 0, 4 and 5 read remote ids from preferences, 1 to 3 use bundled resources,
            // and any other value uses the gold-coin unit.
            mpAdUnitId = when (callingFor) {
                0 -> SharedPrefUtil.getInstance(context)
                    .getGenericString("Admob_Interstitial")
                1 -> context.getString(R.string.Interstitial_Speedup)
                2 -> context.getString(R.string.Interstitial_Express)
                3 -> context.getString(R.string.Interstitial_before_reading)
                4 -> SharedPrefUtil.getInstance(context)
                    .getGenericString("Admob_Free_Reading_Interstitial")
                5 -> SharedPrefUtil.getInstance(context)
                    .getGenericString("Admob_Astrology_Interstitial")
                else -> context.getString(R.string.Interstitial_Earn_Gold_Coin)
            }
        } else {
            mpAdUnitId = when (callingFor) {
                0 -> SharedPrefUtil.getInstance(context).getGenericString("Admob_Interstitial")
                1 -> context.getString(R.string.Interstitial_Speedup)
                2 -> context.getString(R.string.Interstitial_Express)
                3 -> context.getString(R.string.Interstitial_before_reading)
                4 -> SharedPrefUtil.getInstance(context)
                    .getGenericString("Admob_Free_Reading_Interstitial")
                5 -> SharedPrefUtil.getInstance(context)
                    .getGenericString("Admob_Astrology_Interstitial")
                else -> context.getString(R.string.Interstitial_Earn_Gold_Coin)
            }
        }

        // A remote id stored as empty, for example for callingFor 0, falls back to the generic
        // bundled interstitial unit.
        val InterstitialAdUnitId =
            if (mpAdUnitId.isEmpty()) context.resources.getString(R.string.Interstitial_mp_ad) else mpAdUnitId

        // A cached ad is reused, so the listener is told it loaded at once and no request is sent.
        if (AppController.interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context,
                InterstitialAdUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        AppController.interstitialAd = interstitialAd
                        onInterstitialListener.onInterstitialAdLoaded()
                        PaymentEvents.logAdImpression(context)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        AppController.interstitialAd = null
                        // The retry always uses type 0 and callingFor 0, so it requests the
                        // default "Admob_Interstitial" unit whatever the first call asked for.
                        if (retryInterstitialAd == 0) {
                            retryInterstitialAd++
                            loadInterstitialAd(context, onInterstitialListener, 0, 0)
                        } else {
                            onInterstitialListener.onInterstitialAdFailed()
                        }
                    }
                })
        } else {
            onInterstitialListener.onInterstitialAdLoaded()
        }
    }

    /**
     * Members here are static, so retryRewardAd is shared by every screen that loads rewarded ads.
     */
    companion object {
        var TAG = "CommonAdsMethodClass"
        var retryRewardAd = 0

        /**
         * Java-callable entry point that forwards unchanged to loadRewardedAd.
         */
        @JvmStatic
        fun tarotRewardedAd(onRewardedAdLoad: OnRewardedAdLoad, onAdClosedListener: OnAdClosedListener?, type: Int, context: Context) {
            loadRewardedAd(onRewardedAdLoad, onAdClosedListener, type, context)
        }

        /**
         * Fills AppController.rewardedAd and returns silently when offline; onAdClosedListener is
         * passed along to the retry but is not otherwise used here.
         */
        fun loadRewardedAd(onRewardedAdLoad: OnRewardedAdLoad, onAdClosedListener: OnAdClosedListener?, type: Int, context: Context) {
            if (!Utils.isNetworkConnected(context)) {
                return
            }
            var mpAdUnitId: String? = ""
            // Type 0 is the retry path and reads the "_retry" advertiser flag; the remote
            // "Admob_Rewarded_Tarot" id is used only when the selected flag is 0.
            if (type == 0) {
                if (SharedPrefUtil.getInstance(context)
                        .getGenericLong("Advertiser_Rewarded_Tarot_retry") == 0L
                ) {
                    mpAdUnitId =
                        SharedPrefUtil.getInstance(context).getGenericString("Admob_Rewarded_Tarot")
                }
            } else {
                if (SharedPrefUtil.getInstance(context)
                        .getGenericLong("Advertiser_Rewarded_Tarot") == 0L
                ) {
                    mpAdUnitId =
                        SharedPrefUtil.getInstance(context).getGenericString("Admob_Rewarded_Tarot")
                }
            }

            // Falls back to the bundled rewarded unit when no remote id was chosen.
            val rewardAd =
                if (mpAdUnitId!!.isEmpty()) context.resources.getString(R.string.Rewarded_Tarot) else mpAdUnitId

            // If a rewarded ad is already cached, no request is made and the listener is notified
            // immediately.
            if (AppController.rewardedAd == null) {
                val adRequest = AdRequest.Builder().build()
                val finalRewardAd: String = rewardAd
                RewardedAd.load(
                    context,
                    finalRewardAd,
                    adRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            AppController.rewardedAd = rewardedAd
                            onRewardedAdLoad.onRewardedAdFailed()
                            PaymentEvents.logAdImpression(context)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            loadAdError.message
                            AppController.rewardedAd = null
                            // Only the first failure across the app retries, with type 0, because
                            // retryRewardAd is static and never reset here.
                            if (retryRewardAd == 0) {
                                retryRewardAd++
                                loadRewardedAd(onRewardedAdLoad, onAdClosedListener, 0, context)
                            } else {
                                onRewardedAdLoad.onRewardedAdLoaded()
                            }
                        }
                    })
            } else {
                onRewardedAdLoad.onRewardedAdFailed()
            }
        }
    }
}
