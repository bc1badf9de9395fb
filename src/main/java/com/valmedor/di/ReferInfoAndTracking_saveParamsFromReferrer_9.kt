/*
 * Suspend lambda that calls the captured callback once with a newly created empty HashMap, so the
 * receiver is told that no params were found.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReferInfoAndTracking_saveParamsFromReferrer_9(
    completion: Continuation<Any?>?, private val `$callback`: Function1<Any?, Unit>
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it = ReferInfoAndTracking_saveParamsFromReferrer_9(
            completion as Continuation<Any?>, `$callback`
        )
        return it
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ReferInfoAndTracking_saveParamsFromReferrer_9).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A new map is made on every run, so changes the callback makes to it are not shared with
        // any other call.
        val params = HashMap<String, String>()
        `$callback`.invoke(params)
        return Unit
    }
}
