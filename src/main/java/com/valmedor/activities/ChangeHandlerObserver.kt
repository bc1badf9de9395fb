/*
 * Wraps a ChangeHandler as a LiveData Observer that passes each changed value to it; equality and
 * hash follow the wrapped handler, so two wrappers of one handler compare equal.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeHandlerObserver(private val handler: ChangeHandler) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.handler == other.functionDelegate
    }

    override fun hashCode(): Int = handler.hashCode()

    override val functionDelegate: Function<*>
        get() = handler

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}
