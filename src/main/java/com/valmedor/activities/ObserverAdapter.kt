/*
 * Wraps an ObserverCallback as a LiveData Observer whose equality and hash follow the wrapped
 * callback, so two adapters around the same callback compare equal.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T>(private val function: ObserverCallback) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
