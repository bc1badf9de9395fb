/*
 * Wraps a lambda as a LiveData observer; equality and hash follow the lambda, so two wrappers
 * around the same callback count as the same observer.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PsyAudioCallActivitySamObserver(private val callback: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
