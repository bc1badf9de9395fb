/*
 * Holds the suspended state of ReferInfoAndTracking.readIpFile: the tracking instance and a
 * HashMap in L$0 and L$1, the label of the suspension point and the last resume value. readIpFile
 * receives this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valmedor.di

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ReferInfoAndTracking.readIpFile].
 */
internal class ReferInfoAndTracking_readIpFile_1(
    private val `$tracking`: ReferInfoAndTracking,
    `$completion`: ContinuationImpl?
) : ContinuationImpl(`$completion`) {
    var `L$0`: ReferInfoAndTracking? = null
    var `L$1`: HashMap<*, *>? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`result` = `$result`.value
        // Sets the sign bit while keeping the low bits of label. It then re-enters readIpFile with
        // a null first argument, because the state that call needs is kept in this object's
        // fields.
        label = label or Int.MIN_VALUE
        return `$tracking`.readIpFile(null, this)
    }
}
