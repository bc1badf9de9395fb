/*
 * Runs one step of deep-link handling for SplashActivityKtNew, with redirectFlag choosing the
 * path. When the flag is set, the URI goes to trackingAndRedirection, whose callback runs the
 * force-update check. Otherwise the link is saved, its parameters are copied into redirectParams,
 * and checkAppForceUpdate is called directly. On that second path, redirectParams is filled before
 * the check runs.
 */
package com.valmedor.activities

import android.net.Uri
import com.valmedor.util.Constants
import kotlin.jvm.internal.Ref

class SplashDeepLinkAction(private val redirectFlag: Ref.BooleanRef, private val splashActivity: SplashActivityKtNew, private val pendingUri: Uri, private val sessionId: String?, private val action: String?, private val catId: String?, private val expertIdRef: Ref.ObjectRef<String?>, private val discountType: String?, private val discount: String?, private val coupon: String?, private val channelId: String?, private val productId: String?, private val vendorId: String?, private val extraParam: String?, private val extraParam2: String?, private val expertSlug: String?) : () -> Unit {
    override fun invoke() {
        val uri = pendingUri
        // The flag and the expert id come in Ref holders, so their values are read when invoke
        // runs, not when the action is built.
        if (redirectFlag.element) {
            // Once install tracking is done the splash goes on to the force-update check, as in
            // storeRedirectParamsAndCheckUpdate.
            splashActivity.splashViewModel.trackingAndRedirection(
                    { _: Any? -> splashActivity.checkAppForceUpdate() },
                    uri
            )
        } else {
            splashActivity.splashViewModel.referInfoAndTracking.saveInCaseOfAppLink(uri)
            // On this path sid, ChannelId and ExpertId are put every time, with "0" when null. The
            // other keys are put only when their value is non-null.
            val sid = sessionId ?: "0"
            val expId = expertIdRef.element ?: "0"
            val channelIdString = channelId ?: "0"
            splashActivity.redirectParams.put("sid", sid)
            action?.let { splashActivity.redirectParams.put("action", it) }
            catId?.let { splashActivity.redirectParams.put("catid", it) }
            // expertid holds the raw value and is put only when non-null, while ExpertId below
            // falls back to "0". With a null expert id, only ExpertId="0" is present.
            expertIdRef.element?.let { splashActivity.redirectParams.put("expertid", it) }
            discountType?.let { splashActivity.redirectParams.put("dtype", it) }
            discount?.let { splashActivity.redirectParams.put("discount", it) }
            // One coupon value fills both cmp and couponcode.
            coupon?.let {
                splashActivity.redirectParams.put("cmp", it)
                splashActivity.redirectParams.put("couponcode", it)
            }
            productId?.let { splashActivity.redirectParams.put("pid", it) }
            vendorId?.let { splashActivity.redirectParams.put("vid", it) }
            // The two extra parameters go under the Constants keys for category and group ids.
            extraParam?.let { splashActivity.redirectParams.put(Constants.categoryIdKey, it) }
            extraParam2?.let { splashActivity.redirectParams.put(Constants.groupIdKey, it) }
            expertSlug?.let { splashActivity.redirectParams.put("expertslug", it) }
            splashActivity.redirectParams.put("ChannelId", channelIdString)
            splashActivity.redirectParams.put("ExpertId", expId)
            // The force-update check runs after every redirect parameter has been put.
            splashActivity.checkAppForceUpdate()
        }
    }
}
