/*
 * Suspend lambda that calls the captured callback once with the captured params map. It passes the
 * same map object it was built with, so changes the creator makes to that map before the coroutine
 * runs are what the callback sees.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReferInfoAndTracking_saveParamsFromReferrer_8(
    private val `$callback`: Function1<Any?, Unit>,
    private val `$params`: HashMap<String, String>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each launch gets its own instance, carrying the same callback and map references.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it = ReferInfoAndTracking_saveParamsFromReferrer_8(
            `$callback`, `$params`, completion as Continuation<Any?>
        )
        return it
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ReferInfoAndTracking_saveParamsFromReferrer_8).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // An exception thrown by the callback fails this coroutine rather than returning to the
        // code that launched it.
        `$callback`.invoke(`$params`)
        return Unit
    }
}
