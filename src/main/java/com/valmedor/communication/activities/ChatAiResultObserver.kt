/*
 * Wraps a ChatAiResultHandler as a LiveData Observer and passes each onChanged value to it.
 * Equality and hash code follow the wrapped handler, so two wrappers of one handler compare equal.
 */
package com.valmedor.communication.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChatAiResultObserver(private val function: ChatAiResultHandler) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
