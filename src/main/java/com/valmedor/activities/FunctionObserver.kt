package com.valmedor.activities

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

//This Adapter Class is used to convert a Lambda Function into an observer object
internal class FunctionObserver(private val function: CheckoutAllPaymentsCallback) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality follows the wrapped callback, so a new wrapper around the same callback matches one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate
    }

    /**
     * Kept consistent with equals by hashing the same callback.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
