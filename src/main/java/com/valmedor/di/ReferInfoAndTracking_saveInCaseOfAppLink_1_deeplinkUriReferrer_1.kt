/*
 * Suspend lambda that turns the raw referrer query parameter into a Uri. It runs the parameter
 * through ReferInfoAndTracking.buildHowItWorksUrl, URL-decodes the result as UTF-8 and parses it.
 * A null referrer gives a null Uri. It runs as the withContext block from the app-link handler and
 * completes in one step without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import android.net.Uri
import java.net.URLDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReferInfoAndTracking_saveInCaseOfAppLink_1_deeplinkUriReferrer_1(
    val tracking: ReferInfoAndTracking,
    private val `$referrer`: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Uri?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it =
            ReferInfoAndTracking_saveInCaseOfAppLink_1_deeplinkUriReferrer_1(
                tracking, `$referrer`, completion as Continuation<Any?>
            )
        return it
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Uri?>): Any? {
        return (create(p1, p2) as ReferInfoAndTracking_saveInCaseOfAppLink_1_deeplinkUriReferrer_1).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        var deeplinkUriReferrer: Uri? = null
        val referrerString: String? = `$referrer`
        // Only null skips decoding; an empty string still goes through buildHowItWorksUrl and the
        // decoder.
        if (referrerString != null) {
            // "+" becomes a space and %XX escapes are decoded, so "a%3Db+c" gives "a=b c". A
            // malformed escape throws IllegalArgumentException, which fails this block and reaches
            // the caller through withContext.
            val secondDecodedStr: String = URLDecoder.decode(
                ReferInfoAndTracking.buildHowItWorksUrl(referrerString),
                "UTF-8"
            )
            // Uri.parse does not validate its input, so any decoded text gives a Uri whose query
            // may simply be empty.
            deeplinkUriReferrer = Uri.parse(secondDecodedStr)
        }
        return deeplinkUriReferrer
    }
}
