/*
 * Suspend lambda used by saveParamsFromReferrer to turn a referrer string into a Uri. It runs the
 * string through ReferInfoAndTracking.buildHowItWorksUrl, URL-decodes the result as UTF-8 and
 * parses it. A null referrer returns null, and the whole job finishes in one step without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import android.net.Uri
import java.net.URLDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReferInfoAndTracking_saveParamsFromReferrer_deeplinkUriReferrer_1(
    val tracking: ReferInfoAndTracking,
    private val `$referrer`: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Uri?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it =
            ReferInfoAndTracking_saveParamsFromReferrer_deeplinkUriReferrer_1(
                tracking, `$referrer`, completion as Continuation<Any?>
            )
        return it
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Uri?>): Any? {
        return (create(
            p1,
            p2
        ) as ReferInfoAndTracking_saveParamsFromReferrer_deeplinkUriReferrer_1).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        var deeplinkUriReferrer: Uri? = null
        val referrerString: String? = `$referrer`
        // An empty string is not null, so it is still built, decoded and parsed.
        if (referrerString != null) {
            // Decoding turns "+" into a space and %XX into characters, so "x%26y+z" gives "x&y z".
            // A malformed escape throws IllegalArgumentException and fails the block.
            val secondDecodedStr: String = URLDecoder.decode(ReferInfoAndTracking.buildHowItWorksUrl(referrerString), "UTF-8")
            deeplinkUriReferrer = Uri.parse(secondDecodedStr)
        }
        return deeplinkUriReferrer
    }
}
