/*
 * Routes results from Google Play Billing, native ad loading, a plan-list click and a RetroService
 * call into the screens and preferences that need them. A price query lands in
 * onSkuDetailsResponse, which caches each known product's prices in preferences, tells the
 * GetInAppProductPrice listener, then queries subscription purchases with a new kind 13 instance
 * that carries the preferences object. onQueryPurchasesResponse clears the entitlement flags and
 * rebuilds them from the returned purchases, asking the activity to update the server record,
 * verify and acknowledge each matching one. onSuccess saves the server's subscription answer, and
 * onNativeAdLoaded hands a loaded ad to the screen that kind selects.
 */
package app.ads

import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.ads.nativead.NativeAd
import com.valmedor.AppController
import com.valmedor.model.response.PlanViewModel
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.callbacks.GetInAppProductPrice
import com.valmedor.valmedor.freereadings.FreeReadingFragment
import com.valmedor.valmedor.freereadings.mtarot.TarotResultActivity
import com.valmedor.valmedor.freereadings.spread_tarot.LoveSuccesscareerResult
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult
import com.valmedor.valmedor.pojo.subsdata.GetMobileSubscriptionResult
import com.valmedor.valmedor.tarot_single.TarotCardDescResult
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.PlansAdapter
import com.valmedor.ui.PlansParentAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * One callback class serves every listener interface listed here. kind picks the branch in
 * onNativeAdLoaded, and each branch casts target and payload to the types it
 * expects. A mismatched pairing therefore fails with ClassCastException when the callback fires,
 * not when it is built.
 */
class ApiRequestCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :
    NativeAd.OnNativeAdLoadedListener, PlansAdapter.ItemClickListener,
    RetroService.SuccessListener<Any?>, SkuDetailsResponseListener, PurchasesResponseListener {

    /**
     * Expects target to be the ParentAdActivity and payload the price listener; payload is cast
     * before the response code is read, so a wrong payload fails even when billing reports an
     * error.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        val priceListener = payload as GetInAppProductPrice
        // Code 0 is BillingClient.BillingResponseCode.OK; any other code goes straight to
        // onProductPriceFailed and no purchase query follows.
        if (responseCode == 0) {
            val parentAdActivity = target as ParentAdActivity
            // A null list is treated as empty, so an OK result with no details still reports
            // prices loaded and still queries purchases.
            skuDetailsList.orEmpty().forEach {
                parentAdActivity.logMessageType("SkuDetails > ")
                val skuInApp: String = it.sku
                // priceAmountMicros is the amount in millionths of the currency unit (4.99 arrives
                // as 4990000), and formatPrice turns it into the text stored below.
                val priceText = ParentAdActivity.formatPrice(it.priceAmountMicros)
                // With no preferences object nothing is cached for this product, but the loop, the
                // listener and the purchase query still run.
                parentAdActivity.sharedPrefUtil?.run {
                    // The currency code is overwritten for every product, so the last product in
                    // the list decides the stored value.
                    putString("CURRENCY_CODE", "" + it.priceCurrencyCode)
                    getString("CURRENCY_CODE")
                    // Each known product id writes two keys, the store's display price with its
                    // currency and the formatPrice text; ids not matched by any branch are
                    // ignored.
                    if (skuInApp == "ad_free_1_year_02062024") {
                        putString(
                            "PRICE_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_ONE_YEAR", "" + priceText)
                    }
                    if (skuInApp == "ad_free_3_month_02062024") {
                        putString(
                            "PRICE_3_MONTH_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_THREE_MONTH", "" + priceText)
                    }
                    if (skuInApp == "ad_free_1_month_02062924") {
                        putString(
                            "PRICE_MONTHLY_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_ONE_MONTH", "" + priceText)
                    }
                    if (skuInApp == "weekly_ad_free") {
                        putString(
                            "PRICE_WEEKLY_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_WEEKLY", "" + priceText)
                    }
                    if (skuInApp == "gold.premium") {
                        putString(
                            "PRICE_GOLD_PLAN_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_GOLD_PLAN", "" + priceText)
                    }
                    if (skuInApp == "diamond.premium") {
                        putString(
                            "PRICE_DIAMOND_PLAN_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_DIAMOND_PLAN", "" + priceText)
                    }
                    if (skuInApp == "silver.premium") {
                        putString(
                            "PRICE_SILVER_PLAN_AD_FREE_WITH_CURRENCY_CODE",
                            "" + it.price
                        )
                        putString("PRICE_AD_FREE_SILVER_PLAN", "" + priceText)
                    }
                    if (skuInApp == "astro_unlimited_monthly") {
                        putString(
                            "PRICE_ASTRO_UNL_WEEKLY_WITH_CUR",
                            "" + it.price
                        )
                        putString("PRICE_ASTRO_UNLIMITED_WEEKLY", "" + priceText)
                    }
                }
            }
            // The listener hears that prices are ready before the purchase query starts, so its
            // callback cannot rely on the entitlement flags being refreshed yet.
            priceListener.onProductPriceLoaded()
            val sharedPrefUtil: SharedPrefUtil? =
                parentAdActivity.sharedPrefUtil
            // A null billingClient throws from the !! and is caught here, which skips the purchase
            // check without affecting the price callback already made.
            try {
                val billingClient: BillingClient = parentAdActivity.billingClient!!
                // The new callback is kind 13 with the activity as target and the possibly null
                // preferences as payload, matching the casts in onQueryPurchasesResponse.
                billingClient.queryPurchasesAsync(
                    BillingClient.SkuType.SUBS,
                    ApiRequestCallback(13, parentAdActivity, sharedPrefUtil)
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            priceListener.onProductPriceFailed()
        }
    }

    /**
     * payload is the plan list and position indexes it, so it must be the same list the clicks are
     * reported against, or get picks the wrong plan or throws IndexOutOfBoundsException.
     */
    override fun onItemClick(position: Int) {
        val viewModel = (payload as java.util.ArrayList<PlanViewModel>)[position]
        val parentAdapter = target as PlansParentAdapter
        parentAdapter.activity.proceedWithPlanPayment(viewModel)
    }

    /**
     * payload is the Purchase the server call was made for and target the activity; a null
     * response does nothing.
     */
    override fun onSuccess(response: Any?) {
        val purchase = payload as Purchase
        val getMobileSubscriptionResult = response as GetMobileSubscriptionResult?
        Objects.toString(getMobileSubscriptionResult)
        if (getMobileSubscriptionResult != null) {
            val parentAdActivity = target as ParentAdActivity
            try {
                // The product id is compared ignoring case; the astro product goes to
                // saveServerSubscription, and every other id is saved as ad-free together with the
                // purchase.
                if (getMobileSubscriptionResult.productId
                        .equals("astro_unlimited_monthly", true)
                ) {
                    parentAdActivity.saveServerSubscription(getMobileSubscriptionResult)
                } else
                    parentAdActivity.saveAdFreeSubscription(getMobileSubscriptionResult, purchase)
            } catch (e: Exception) {
                // Failures while saving are only printed, so the callback never throws from here.
                e.printStackTrace()
            }
        }
    }

    /** Kind 13: the subscription purchases found after the prices were loaded. */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // sharedPrefUtil is forced with !! in both branches, so a null payload throws
        // NullPointerException rather than being skipped.
        val parentAdActivity = target as ParentAdActivity
        val sharedPrefUtil = payload as SharedPrefUtil?
        if (purchases.size > 0) {
            purchases[0].toString()
            parentAdActivity.logMessageType("checkPurchaseHistory queryPurchasesAsync > ")
            purchases[0].toString()
            parentAdActivity.logMessageType("checkAd Free Subscription state false 1 > ")
            sharedPrefUtil!!.putBoolean("is_ad_free", false)
            sharedPrefUtil.putBoolean("IS_ASTRO_UNLIMITED_WEEKLY", false)
            var i = 0
            var expiryTimeMillis: Long = 0
            val purchaseCount = purchases.size
            // A purchase can take the ad-free branch or the astro branch but not both, because
            // astro is checked only when no ad-free product matched.
            while (purchaseCount > i) {
                if (purchases[i].skus
                        .contains("ad_free_1_year_02062024") || purchases[i].skus
                        .contains("ad_free_3_month_02062024") || purchases[i].skus
                        .contains("ad_free_1_month_02062924") || purchases[i].skus
                        .contains("weekly_ad_free") || purchases[i].skus
                        .contains("gold.premium") || purchases[i].skus
                        .contains("diamond.premium") || purchases[i].skus
                        .contains("silver.premium")
                ) {
                    purchases[0].toString()
                    parentAdActivity.logMessageType("checkPurchaseHistory  > ")
                    purchases[0].toString()
                    parentAdActivity.logMessageType("checkAd Free Subscription state true > ")
                    // is_ad_free turns on only when isAdFreeAllowed agrees; otherwise it keeps the
                    // false written above.
                    if (sharedPrefUtil.isAdFreeAllowed()) {
                        sharedPrefUtil.putBoolean("is_ad_free", true)
                    }
                    // A local expiry is computed only while no server expiry is stored (0):
                    // purchaseTime plus 7776000000 ms (90 days), 2592000000 ms (30 days),
                    // 604800000 ms (7 days) or 31536000000 ms (365 days). A weekly purchase at
                    // 1000 ms gets 604801000. Once written, later purchases in this loop skip the
                    // block because the key is no longer 0.
                    if (sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER") == 0L) {
                        if (purchases[i].skus
                                .contains("ad_free_3_month_02062024")
                        ) {
                            expiryTimeMillis = purchases[i].purchaseTime + 7776000000L
                        } else if (purchases[i].skus
                                .contains("ad_free_1_month_02062924")
                        ) {
                            expiryTimeMillis = purchases[i].purchaseTime + 2592000000L
                        } else if (purchases[i].skus
                                .contains("weekly_ad_free")
                        ) {
                            expiryTimeMillis = purchases[i].purchaseTime + 604800000L
                        } else if (purchases[i].skus
                                .contains("gold.premium")
                        ) {
                            expiryTimeMillis = purchases[i].purchaseTime + 2592000000L
                        } else if (purchases[i].skus
                                .contains("diamond.premium")
                        ) {
                            expiryTimeMillis = purchases[i].purchaseTime + 2592000000L
                        } else if (purchases[i].skus
                                .contains("silver.premium")
                        ) {
                            expiryTimeMillis = purchases[i].purchaseTime + 2592000000L
                        } else {
                            // Reached only by the one ad-free product not named above, which gets
                            // the 365-day span.
                            expiryTimeMillis = purchases[i].purchaseTime + 31536000000L
                        }
                        // putLong takes the value first and the key second.
                        sharedPrefUtil.putLong(
                            expiryTimeMillis,
                            "ADS_FREE_EXPIRY_TIME_SERVER"
                        )
                    }
                    // The server record is updated when no order id is stored, the stored id
                    // differs ignoring case, or UpdateMobileSubCallAD is false; with several
                    // matching purchases, each compares against the id saved by the previous pass.
                    val tempOrderId: String? = sharedPrefUtil.getString("AD_FREE_ORDER_ID")
                    if (tempOrderId == null || !tempOrderId.equals(
                            purchases[i].orderId,
                            true
                        ) || !sharedPrefUtil.getBoolean("UpdateMobileSubCallAD")
                    ) {
                        parentAdActivity.updateMobileSubscriptionApiCall(purchases[i])
                    }
                    sharedPrefUtil.putBoolean("SUB_ACCOUNT_CALL", false)
                    // These keys are overwritten on each matching purchase, so after the loop they
                    // describe the last ad-free purchase in the list.
                    sharedPrefUtil.putString("AD_FREE_ORDER_ID", purchases[i].orderId)
                    // skus[0] is stored even when the match came from a later entry of skus.
                    sharedPrefUtil.putString("ADS_FREE_SKU", purchases[i].skus[0] as String)
                    sharedPrefUtil.putBoolean("ACCOUNT_RENEW", purchases[i].isAutoRenewing)
                    sharedPrefUtil.putString("ADS_FREE_TOKEN", purchases[i].purchaseToken)
                    // With an expiry stored, possibly the one just computed, verification runs
                    // only if it is before Constant.currentServerTime, AD_START_TIME is missing,
                    // or AD_START_TIME read as milliseconds is before the device clock; a
                    // non-numeric AD_START_TIME makes toLong throw NumberFormatException.
                    if (sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER") != 0L) {
                        val time = sharedPrefUtil.getString("AD_START_TIME")
                        if (sharedPrefUtil.getLong("ADS_FREE_EXPIRY_TIME_SERVER") < Constant.currentServerTime || time == null || time.toLong() < System.currentTimeMillis()
                        ) {
                            parentAdActivity.logTypedMessage(
                                "AD-Free serverSubExpiry << Current_Server_Time",
                                ""
                            )
                            parentAdActivity.verifySubscription(purchases[i])
                        }
                    } else {
                        parentAdActivity.verifySubscription(purchases[i])
                    }
                    // Every matching purchase is acknowledged, whether or not verification ran.
                    parentAdActivity.acknowledgePurchase(purchases[i])
                } else if (purchases[i].skus
                        .contains("astro_unlimited_monthly")
                ) {
                    purchases[i].toString()
                    parentAdActivity.logMessageType("checkPurchaseHistory Weekly > ")
                    // The astro flag is set without any further check, unlike is_ad_free, which
                    // depends on isAdFreeAllowed.
                    sharedPrefUtil.putBoolean("IS_ASTRO_UNLIMITED_WEEKLY", true)
                    // Same update rule as the ad-free branch but against WEEKLY_ASTRO_ORDER_ID;
                    // UpdateMobileSubCallAD is shared by both branches.
                    val tempOrderId: String? = sharedPrefUtil.getString("WEEKLY_ASTRO_ORDER_ID")
                    if (tempOrderId == null || !tempOrderId.equals(
                            purchases[i].orderId,
                            true
                        ) || !sharedPrefUtil.getBoolean("UpdateMobileSubCallAD")
                    ) {
                        parentAdActivity.updateMobileSubscriptionApiCall(purchases[i])
                    }
                    sharedPrefUtil.putString("WEEKLY_ASTRO_ORDER_ID", purchases[i].orderId)
                    sharedPrefUtil.putString("WEEKLY_ASTRO_SKU", purchases[i].skus[0])
                    sharedPrefUtil.putLong(purchases[i].purchaseTime, "WEEKLY_ASTRO_START_TIME")
                    sharedPrefUtil.putBoolean("WEEKLY_ASTRO_RENEWAL", purchases[i].isAutoRenewing)
                    sharedPrefUtil.putString("WEEKLY_ASTRO_TOKEN", purchases[i].purchaseToken)
                    // Nothing in this branch writes SERVER_WEEKLY_ASTRO_EXPIRY_TIME, so while it
                    // is 0 every astro purchase is verified on each query; otherwise the same
                    // three-way test runs with WEEKLY_TIME.
                    if (sharedPrefUtil.getLong("SERVER_WEEKLY_ASTRO_EXPIRY_TIME") != 0L) {
                        val time = sharedPrefUtil.getString("WEEKLY_TIME")
                        if (sharedPrefUtil.getLong("SERVER_WEEKLY_ASTRO_EXPIRY_TIME") < Constant.currentServerTime || time == null || time.toLong() < System.currentTimeMillis()
                        ) {
                            parentAdActivity.logTypedMessage(
                                "AD-Free serverSubExpiry << Current_Server_Time",
                                ""
                            )
                            parentAdActivity.verifySubscription(purchases[i])
                        }
                    } else {
                        parentAdActivity.verifySubscription(purchases[i])
                    }
                    parentAdActivity.acknowledgePurchase(purchases[i])
                }
                i++
            }
        } else {
            // An empty list clears both flags and resets the price-change and update flags through
            // the instance for the activity's context, so the next purchase found calls
            // updateMobileSubscriptionApiCall again.
            sharedPrefUtil!!.putBoolean("is_ad_free", false)
            sharedPrefUtil.putBoolean("IS_ASTRO_UNLIMITED_WEEKLY", false)
            SharedPrefUtil.getInstance(parentAdActivity.mContext)
                .putBoolean("AD_PRICE_CHANGE_DONE", (false))
            SharedPrefUtil.getInstance(parentAdActivity.mContext)
                .putBoolean("AD_PRICE_CHANGE_CANCEL", (false))
            SharedPrefUtil.getInstance(parentAdActivity.mContext)
                .putBoolean("UpdateMobileSubCallAD", (false))
        }
    }


    /**
     * Kinds 0, 1, 4 and the else branch keep the ad on a result screen and draw it into the
     * FrameLayout payload; 11 and 12 put it in an AppController static slot and let the fragment
     * in payload show it. Any unlisted kind, 13 included, falls to the TarotResultActivity branch.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            0 -> {
                val llAdView = payload as FrameLayout
                val loveSuccesscareerResult =
                    (target as LoveSuccesscareerResult)
                (loveSuccesscareerResult).nativeAd = nativeAd
                loveSuccesscareerResult.showNativeAd(nativeAd, llAdView)
            }
            1 -> {
                val llAdView = payload as FrameLayout
                val yesNoResult = target as YesNoResult
                yesNoResult.nativeAd = nativeAd
                yesNoResult.showNativeAd(
                    nativeAd,
                    llAdView
                )
            }
            4 -> {
                val llAdView = payload as FrameLayout
                (target as TarotCardDescResult).nativeAd = nativeAd
                // The cast on the line above smart-casts target to TarotCardDescResult, so no
                // second cast is needed.
                target.showNativeAd(nativeAd, llAdView)
            }
            11 -> {
                (target as ParentAdActivity).logMessageType("onUnifiedNativeAdLoaded G `> ")
                // The slot is written before showHomeAd runs, so the fragment finds the new ad;
                // target here must be a ParentAdActivity, used only for logging.
                AppController.nativeAd = nativeAd
                val dataClass = payload as FreeReadingFragment
                dataClass.showHomeAd()
            }
            12 -> {
                (target as ParentAdActivity).logMessageType("onUnifiedNativeAdLoaded G `> ")
                // The astrology slot is the one AstrologyFragment reads back.
                AppController.nativeAdBackup = nativeAd
                val dataClass = payload as AstrologyFragment
                // As in kind 11, the ad is stored first so the fragment's show call can find it.
                dataClass.showNativeAdIfLoaded()
            }
            else -> {
                val llAdView = payload as FrameLayout
                val tarotResultActivity = target as TarotResultActivity
                tarotResultActivity.nativeAd = nativeAd
                tarotResultActivity.showNativeAd(
                    (nativeAd),
                    llAdView
                )
            }
        }
    }
}
