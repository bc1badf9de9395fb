package com.valmedor.valmedor

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.internal.FeatureManager
import com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class TypedCallback(val kind: Int) : AcknowledgePurchaseResponseListener,
    ConsumeResponseListener, OnApplyWindowInsetsListener, FeatureManager.Callback {

    /**
     * Any string yields kind 17, so this form always takes the else branch of each callback; in
     * onCompleted it runs the in-app purchase branch.
     */
    constructor(kind: String) : this(17)

    /**
     * Only the even kinds 0 to 10 have their own branch here. Every other kind, including 17,
     * falls to the else branch.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (kind) {
            0 -> {
                val tag = ParentAdActivity.TAG
                val responseCode = billingResult.responseCode
            }
            2 -> {
                val tag = ParentAdActivity.TAG
            }
            4 -> {
                // report screen result: nothing more to do
            }
            6 -> {
                // report screen result: nothing more to do
            }
            8 -> {
                // report screen result: nothing more to do
            }
            10 -> {
                val defaultCode = PlanTimelineActivity.defaultCode
            }
            else -> {
                // report screen result: nothing more to do
            }
        }
    }

    /**
     * Only the odd kinds 1 to 9 have their own branch here. Kind 0, all even kinds and kinds above
     * 9 fall to the else branch.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        when (kind) {
            1 -> {
                val tag = ParentAdActivity.TAG
            }
            3 -> {
                // report screen result: nothing more to do
            }
            5 -> {
                // report screen result: nothing more to do
            }
            7 -> {
                // report screen result: nothing more to do
            }
            9-> {
                val defaultCode = PlanTimelineActivity.defaultCode
            }
            else -> {
                // report screen result: nothing more to do
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val leftBottomRight = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding is forced to 0, while left, right and bottom follow the insets. Returning
        // CONSUMED keeps these insets from reaching child views.
        v.setPadding(leftBottomRight.left, 0, leftBottomRight.right, leftBottomRight.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Handles the result of a feature check; the work done depends on [kind].
     *
     * @param enabled - Feature state
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            // Metadata indexing (automatic advanced matching) starts once the feature is enabled.
            28 -> {
                if (enabled) {
                    MetadataIndexer.enable()
                }
            }
            else -> {
                // Every other kind, including 17 from the String constructor: in-app purchase
                // logging starts once the feature is enabled.
                if (enabled) {
                    InAppPurchaseManager.startTracking()
                }
            }
        }
    }
}
