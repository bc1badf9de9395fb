/*
 * Wraps a lambda as a LiveData Observer that forwards each onChanged value to it, taking equality
 * and hash from the wrapped lambda.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> { return function }
    override fun onChanged(value: Any?) { function.invoke(value) }
    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }
    override fun hashCode(): Int { return function.hashCode() }
}
