package com.valmedor.valmedor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.View
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.EasingKt
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.InAppPurchaseLoggerManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.video.ColorInfo
import com.google.common.primitives.Ints
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity
import app.callbacks.IndexerTask
import instrument.ApiRequestCallback

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class TypedCallback(val kind: Int) : AcknowledgePurchaseResponseListener,
    ConsumeResponseListener, Bundleable.Creator<Bundleable>, OnApplyWindowInsetsListener, Easing,
    FeatureManager.Callback {

    /**
     * Any string yields kind 17, so this form always takes the else branch in d, a, g and i. In g
     * that builds a ColorInfo, and in i it runs the in-app purchase branch.
     */
    constructor(kind: String) : this(17)

    /**
     * Only the even kinds 0 to 10 have their own branch here. Every other kind, including 17,
     * falls to the else branch.
     */
    override fun d(billingResult: BillingResult) {
        when (kind) {
            0 -> {
                val tag = ParentAdActivity.TAG
                val responseCode = billingResult.a_2
            }
            2 -> {
                val tag = ParentAdActivity.TAG
            }
            4 -> {
                val zeroValue = AstroTalkReportActivity.ZERO_VALUE
            }
            6 -> {
                val defaultFlag = LifeReportActivity.DEFAULT_FLAG
            }
            8 -> {
                val defaultCode = LoveCompatibilityReportActivity.DEFAULT_CODE
            }
            10 -> {
                val defaultCode = PlanTimelineActivity.defaultCode
            }
            else -> {
                val defaultZero = PredictionsTimelineActivity.DEFAULT_ZERO
            }
        }
    }

    /**
     * Only the odd kinds 1 to 9 have their own branch here. Kind 0, all even kinds and kinds above
     * 9 fall to the else branch.
     */
    override fun a() {
        when (kind) {
            1 -> {
                val tag = ParentAdActivity.TAG
            }
            3 -> {
                val zeroValue = AstroTalkReportActivity.ZERO_VALUE
            }
            5 -> {
                val defaultFlag = LifeReportActivity.DEFAULT_FLAG
            }
            7 -> {
                val defaultCode = LoveCompatibilityReportActivity.DEFAULT_CODE
            }
            9-> {
                val defaultCode = PlanTimelineActivity.defaultCode
            }
            else -> {
                val defaultZero = PredictionsTimelineActivity.DEFAULT_ZERO
            }
        }
    }

    override fun b(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val leftBottomRight = insets.e(7)
        // Top padding is forced to 0, while left, right and bottom follow the insets. Returning
        // CONSUMED keeps these insets from reaching child views.
        v.setPadding(leftBottomRight.left, 0, leftBottomRight.right, leftBottomRight.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    // Identity easing: the input is returned unchanged
    override fun c(input: Float): Float {
        val easing: CubicBezierEasing = EasingKt.a
        return input
    }

    /**
     * The kind decides which type is rebuilt from the bundle: 13 gives AdPlaybackState, 14 gives
     * AdGroup, 19 gives Cue, 21 gives TrackSelectionOverride, and any other kind gives ColorInfo.
     * A null bundle throws in every branch.
     */
    override fun g(bundle: Bundle?): Bundleable {
        when {
            kind === 13-> {
                val adGroupBundles: java.util.ArrayList<Bundle>? = bundle!!.getParcelableArrayList(AdPlaybackState.m)
                val adGroups: Array<AdPlaybackState.AdGroup?>
                // With no ad group list in the bundle, the state has zero ad groups. Otherwise
                // each entry is rebuilt at the same index it had in the list.
                if (adGroupBundles == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(adGroupBundles.size)
                    for (index in 0 until adGroupBundles.size) {
                        adGroups[index] = AdPlaybackState.AdGroup.L.g(adGroupBundles[index]) as AdPlaybackState.AdGroup
                    }
                }
                // Absent keys fall back to the defaults given here rather than failing.
                return AdPlaybackState(
                    adGroups,
                    bundle.getLong(AdPlaybackState.n, 0L),
                    bundle.getLong(AdPlaybackState.r, -9223372036854775807L), bundle.getInt(AdPlaybackState.s, 0)
                )
            }
            kind === 14-> {
                // Missing array keys become empty arrays. Missing scalar keys give the bundle's
                // default of 0 or false.
                return AdPlaybackState.AdGroup(
                    bundle!!.getLong(AdPlaybackState.AdGroup.n),
                    bundle.getInt(AdPlaybackState.AdGroup.r),
                    bundle.getInt(AdPlaybackState.AdGroup.H),
                    bundle.getIntArray(AdPlaybackState.AdGroup.t) ?: intArrayOf(),
                    bundle.getParcelableArrayList<Uri>(AdPlaybackState.AdGroup.s)?.toTypedArray()
                        ?: arrayOf(),
                    bundle.getLongArray(AdPlaybackState.AdGroup.u) ?: longArrayOf(),
                    bundle.getLong(
                        AdPlaybackState.AdGroup.v,
                        0
                    ),
                    bundle.getBoolean(AdPlaybackState.AdGroup.w, false)
                )
            }
            kind === 19 -> {
                val cue = Cue.M
                val builder = Cue.Builder()
                val text = bundle!!.getCharSequence(Cue.Q)
                if (text != null) {
                    builder.a = text
                }
                val textAlignment = bundle.getSerializable(Cue.X) as Layout.Alignment?
                if (textAlignment != null) {
                    builder.c = textAlignment
                }
                val rowAlignment = bundle.getSerializable(Cue.Y) as Layout.Alignment?
                if (rowAlignment != null) {
                    builder.d = rowAlignment
                }
                val bitmap = bundle.getParcelable<Bitmap>(Cue.Z)
                if (bitmap != null) {
                    builder.b = bitmap
                }
                // Position and its type are applied only as a pair. If either key is missing, both
                // keep the builder's defaults.
                if (bundle.containsKey(Cue.b0) && bundle.containsKey(Cue.f0)) {
                    builder.e = bundle.getFloat(Cue.b0)
                    builder.f = bundle.getInt(Cue.f0)
                }
                if (bundle.containsKey(Cue.g0)) {
                    builder.g = bundle.getInt(Cue.g0)
                }
                if (bundle.containsKey(Cue.h0)) {
                    builder.h = bundle.getFloat(Cue.h0)
                }
                if (bundle.containsKey(Cue.i0)) {
                    builder.i = bundle.getInt(Cue.i0)
                }
                // Size and its type are likewise applied only together.
                if (bundle.containsKey(Cue.k0) && bundle.containsKey(Cue.j0)) {
                    builder.k = bundle.getFloat(Cue.k0)
                    builder.j = bundle.getInt(Cue.j0)
                }
                if (bundle.containsKey(Cue.l0)) {
                    builder.l = bundle.getFloat(Cue.l0)
                }
                if (bundle.containsKey(Cue.m0)) {
                    builder.m = bundle.getFloat(Cue.m0)
                }
                if (bundle.containsKey(Cue.n0)) {
                    builder.o = bundle.getInt(Cue.n0)
                    builder.n = true
                }
                // This runs after the n0 check, so a missing or false o0 flag clears n even when
                // n0 has set o. Swapping the two blocks would change the result.
                if (!bundle.getBoolean(Cue.o0, false)) {
                    builder.n = false
                }
                if (bundle.containsKey(Cue.p0)) {
                    builder.p = bundle.getInt(Cue.p0)
                }
                if (bundle.containsKey(Cue.q0)) {
                    builder.q = bundle.getFloat(Cue.q0)
                }
                // Fields whose key is absent keep the builder's defaults.
                return builder.a()
            }
            kind === 21 -> {
                // Both the group bundle and the track index array are required; a missing key
                // throws here.
                val trackGroup = TrackGroup.m.g(
                    bundle!!.getBundle(
                        TrackSelectionOverride.c
                    )!!
                ) as TrackGroup
                val tracks = Ints.asList(
                    *bundle.getIntArray(
                        TrackSelectionOverride.d
                    )!!
                )
                return TrackSelectionOverride(trackGroup, tracks)
            }
            else -> {
                val colorInfoStatic = ColorInfo.f
                // Missing integer keys default to -1, and a missing byte array gives null.
                return ColorInfo(bundle!!.getInt(ColorInfo.i, -1), bundle.getInt(ColorInfo.m, -1), bundle.getByteArray(
                    ColorInfo.r
                ), bundle.getInt(ColorInfo.n, -1))
            }
        }
    }

    /**
     * Handles the result of a feature check; the work done depends on [kind].
     *
     * @param enabled - Feature state
     */
    override fun i(enabled: Boolean) {
        when {
            // The three report features are checked only when enabled is true and
            // UserSettingsManager.c() returns true. Each feature gets its own ApiRequestCallback
            // kind: 0, 1 or 2.
            kind === 23 -> {
                val sdk = FacebookSdk.a
                if (enabled) {
                    val instrumentState = InstrumentManager.a
                    if (UserSettingsManager.c()) {
                        val featureManager = FeatureManager.a
                        FeatureManager.a(ApiRequestCallback(0), FeatureManager.Feature.CrashReport)
                        FeatureManager.a(ApiRequestCallback(1), FeatureManager.Feature.ErrorReport)
                        FeatureManager.a(ApiRequestCallback(2), FeatureManager.Feature.AnrReport)
                    }
                }
            }
            kind === 24 -> {
                val sdk = FacebookSdk.a
                if (enabled) {
                    val appEventsState = AppEventsManager.a
                    // This is skipped entirely when CrashShieldHandler.b returns true. Any
                    // throwable inside is passed to CrashShieldHandler.a instead of propagating.
                    if (!CrashShieldHandler.b(AppEventsManager::class.java)) {
                        try {
                            val settingsManager = FetchedAppSettingsManager.a_2
                            val callback = `AppEventsManager$start$1`()
                            // register the callback, then load the app settings
                            FetchedAppSettingsManager.e.add(callback)
                            FetchedAppSettingsManager.d()
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(AppEventsManager::class.java, e)
                        }
                    }
                }
            }
            // Kinds 25, 26 and 27 set n, o and p respectively. They only ever set them to true, so
            // a disabled result never resets an earlier true.
            kind === 25-> {
                if (enabled) {
                    FacebookSdk.n = true
                } else {
                    val sdk = FacebookSdk.a
                }
            }
            kind === 26-> {
                if (enabled) {
                    FacebookSdk.o = true
                } else {
                    val sdk = FacebookSdk.a
                }
            }
            kind === 28-> {
                if (enabled) {
                    val indexer = MetadataIndexer.a
                    if (!CrashShieldHandler.b(MetadataIndexer::class.java)) {
                        try {
                            try {
                                // A failure to submit the task is caught and dropped here. Other
                                // throwables reach the outer handler.
                                FacebookSdk.getExecutor().execute(IndexerTask(8))
                            } catch (e: Exception) {
                                val utility = Utility.a
                                val sdk = FacebookSdk.a
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(MetadataIndexer::class.java, e)
                        }
                    }
                }
            }
            kind === 27-> {
                if (enabled) {
                    FacebookSdk.p = true
                } else {
                    val sdk = FacebookSdk.a
                }
            }
            else -> {
                // Every kind other than 23 to 28 ends here, including 17 from the String
                // constructor. When AutomaticAnalyticsLogger.d() is false, only
                // InAppPurchaseLoggerManager.g() runs. Otherwise e is set to true before d() is
                // called.
                if (enabled) {
                    val purchaseManager = InAppPurchaseManager.a
                    if (!CrashShieldHandler.b(InAppPurchaseManager::class.java)) {
                        try {
                            if (!AutomaticAnalyticsLogger.d()) {
                                InAppPurchaseLoggerManager.g()
                            } else {
                                InAppPurchaseManager.e.set(true)
                                InAppPurchaseManager.d()
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(InAppPurchaseManager::class.java, e)
                        }
                    }
                }
            }
        }
    }
}
