/*
 * Suspend lambda that decides whether an opened uri carries attribution parameters. It first
 * decodes the uri's "referrer" query parameter on Dispatchers.IO, then reads utm_source and gclid
 * from both the uri and the decoded referrer. For an app link with any of those four present, it
 * merges both query maps and, once the parameter window has expired, stores and sends them.
 * Otherwise it falls back to fetchInstallReferrer. The label records progress: 0 on start, 1 after
 * decoding and 2 after the fallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReferInfoAndTracking_saveInCaseOfAppLink_1(
    private val `$uri`: Uri, private val `$isAppLink`: Boolean,
    val tracking: ReferInfoAndTracking,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The state machine step: 0 start, 1 waiting for the decoded referrer, 2 waiting for
     * fetchInstallReferrer.
     */
    var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it =
            ReferInfoAndTracking_saveInCaseOfAppLink_1(
                `$uri`, `$isAppLink`, tracking, completion as Continuation<Any?>
            )
        return it
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ReferInfoAndTracking_saveInCaseOfAppLink_1).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val deeplinkUriReferrer: Uri?
        when (label) {
            0 -> {
                result.getOrThrow()
                // A missing referrer parameter reaches the decoder as null, and the decoded uri is
                // then null.
                val deeplinkUriReferrer1 =
                    ReferInfoAndTracking_saveInCaseOfAppLink_1_deeplinkUriReferrer_1(
                        tracking, `$uri`.getQueryParameter("referrer"), null
                    )
                // The label is set before starting the decode, so a resume with the decoded uri
                // enters branch 1.
                label = 1
                // Decodes the referrer on the IO dispatcher; this coroutine resumes with the decoded uri.
                val outcome = (suspend {
                    withContext(Dispatchers.IO, deeplinkUriReferrer1 as suspend CoroutineScope.() -> Uri?)
                }).startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                deeplinkUriReferrer = outcome as Uri?
            }
            1 -> {
                // Resumed with the decoded uri. A decode failure is rethrown here and fails the
                // coroutine.
                deeplinkUriReferrer = result.getOrThrow() as Uri?
            }
            2 -> {
                // Resumed after the fallback fetch. Its result is ignored apart from failures.
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Missing parameters become empty strings, so the checks below never see null.
        val utm_source_str: String = `$uri`.getQueryParameter("utm_source") ?: ""
        val gclid_str: String = `$uri`.getQueryParameter("gclid") ?: ""
        val referrer_utm_source: String = deeplinkUriReferrer?.getQueryParameter("utm_source") ?: ""
        val referrer_gclid: String = deeplinkUriReferrer?.getQueryParameter("gclid") ?: ""

        // The uri's own values must be non-blank, but the referrer's values only non-empty.
        // Example: utm_source=%20 on the uri alone does not count, while the same value in the
        // decoded referrer does. Non-app links always take the fallback.
        if (`$isAppLink` && (utm_source_str.isNotBlank()
                    || gclid_str.isNotBlank()
                    || referrer_utm_source.isNotEmpty()
                    || referrer_gclid.isNotEmpty())
        ) {
            val deeplink_uri: Uri = `$uri`
            val deeplinkParams: HashMap<String, String> = HashMap()
            // Referrer params go in after the uri's, so a shared key keeps the referrer value.
            // Example: uri utm_source=a and referrer utm_source=b gives b.
            deeplinkParams.putAll(tracking.uriToQueryMap(deeplink_uri))
            if (deeplinkUriReferrer != null) {
                deeplinkParams.putAll(
                    tracking.uriToQueryMap(deeplinkUriReferrer)
                )
            }
            tracking.applyDefaultUtm(deeplinkParams)
            // Expiry is read before loadReferrerInfo runs, so the decision uses the state from
            // before that call.
            val isExpired: Boolean = tracking.isParamWindowExpired()
            tracking.loadReferrerInfo()
            // If the window has not expired, the merged params are dropped and nothing is saved or
            // sent.
            if (isExpired) {
                tracking.sharedPrefs.run {
                    // Both flags are cleared before the new params are saved, applied and sent, in
                    // that order.
                    saveGenericBoolean("IS_INSTALL_TRACKING_URL_HIT", false)
                    saveGenericBoolean("IS_UTM_UPDATED", false)
                    tracking.saveReferInfo(deeplinkParams)
                    tracking.applyStoredParams(true)
                    tracking.sendEncryptedData()
                }
            }
        } else {
            `$uri`.toString()
            // The label is set before the call, so resuming after a suspended fetch enters branch
            // 2 and finishes.
            label = 2
            // An empty callback is passed, so whatever the fetch delivers is not used here.
            if (tracking.fetchInstallReferrer(
                    { },
                    `$uri`,
                    this
                ) === COROUTINE_SUSPENDED
            ) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
