/*
 * Holds the suspended state of ReferInfoAndTracking.saveParamsFromReferrer across its suspension
 * points. L$0 keeps the tracking instance, L$1 a Function1 and L$2 a further value, along with the
 * label and the last resume value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valmedor.di

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ReferInfoAndTracking.saveParamsFromReferrer].
 */
internal class ReferInfoAndTracking_saveParamsFromReferrer_1(
    private val `$tracking`: ReferInfoAndTracking,
    `$completion`: ContinuationImpl?
) : ContinuationImpl(`$completion`) {
    var `L$0`: ReferInfoAndTracking? = null
    var `L$1`: Function1<*, *>? = null
    var `L$2`: Any? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`result` = `$result`.value
        label = label or Int.MIN_VALUE
        // All three arguments are null because, on re-entry, the values needed come from this
        // object's fields. The sign bit set just above leaves the low bits of label unchanged.
        return `$tracking`.saveParamsFromReferrer(null, null as Any?, null, this)
    }
}
