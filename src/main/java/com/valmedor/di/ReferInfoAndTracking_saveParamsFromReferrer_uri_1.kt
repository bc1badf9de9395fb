/*
 * Suspend lambda that URL-decodes the captured string as UTF-8 and parses it into a Uri in a
 * single step. There is no buildHowItWorksUrl pass, and the input cannot be null, so it returns a
 * non-null Uri unless decoding throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import android.net.Uri
import java.net.URLDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReferInfoAndTracking_saveParamsFromReferrer_uri_1(
    private val `$encoded`: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Uri?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it =
            ReferInfoAndTracking_saveParamsFromReferrer_uri_1(
                `$encoded`, completion as Continuation<Any?>
            )
        return it
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Uri?>): Any? {
        return (create(p1, p2) as ReferInfoAndTracking_saveParamsFromReferrer_uri_1).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Example: "p%3D1+2" decodes to "p=1 2". A stray "%" without two hex digits throws
        // IllegalArgumentException, which fails this coroutine.
        val secondDecodedStr: String = URLDecoder.decode(`$encoded`, "UTF-8")
        return Uri.parse(secondDecodedStr)
    }
}
