/*
 * Suspend lambda launched when the referrer service reports a non-OK code. It calls
 * tracking.handleInstallReferrer with an empty referrer string plus the original callback and uri.
 * The label field lets the same object run the first step and later resume after that call
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.valmedor.di

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Hands an empty install referrer on to [ReferInfoAndTracking] when the referrer service could not be set up.
 */
internal class ReferInfoAndTracking_getReferrerInformation_2_onInstallReferrerSetupFinished_3
(
    private val `$uri`: Uri,
    val tracking: ReferInfoAndTracking,
    completion: Continuation<Any?>?,
    private val `$callback`: Function1<Any?, Unit>
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // 0 means not yet run and 1 means handleInstallReferrer has been called. Any other value on
    // entry is treated as an illegal resume.
    var label = 0

    // Builds a fresh instance bound to the given completion, so each launch has its own label and
    // state.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it =
            ReferInfoAndTracking_getReferrerInformation_2_onInstallReferrerSetupFinished_3(
                `$uri`, tracking, completion as Continuation<Any?>, `$callback`
            )
        return it
    }

    // Entry point used by launch: it creates a bound copy and runs its first step with a
    // successful Unit input.
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ReferInfoAndTracking_getReferrerInformation_2_onInstallReferrerSetupFinished_3).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label: Int
        label = this.label
        return if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } else {
                // Resumed after handleInstallReferrer suspended. A failure from that call is
                // rethrown here and fails the coroutine.
                result.getOrThrow()
                Unit
            }
        } else {
            result.getOrThrow()
            // The label is set before the call, so a later resume of this continuation lands in
            // the label 1 branch.
            this.label = 1
            // Passing this as the continuation makes handleInstallReferrer resume this object. If
            // it finishes without suspending, the lambda completes at once with Unit.
            if (tracking.handleInstallReferrer("", `$callback`, `$uri`, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            Unit
        }
    }
}
