/*
 * Wraps a lambda as an Observer that passes each value on to it. Equality and hash come from the
 * wrapped lambda, so two wrappers around the same function are equal.
 */
package com.valmedor.garlanix.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DispatchLambdaObserver(private val function: (Any?) -> Unit)
    : Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}
