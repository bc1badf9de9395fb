/*
 * Wraps a callback as a LiveData Observer that forwards each value, with equality and hash code
 * taken from the wrapped callback.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EvneVikObserver(private val callback: EvneVikCallback) : Observer<Any?>, FunctionAdapter {
    
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
    
    /**
     * Any Observer that is also a FunctionAdapter with the same delegate counts as equal, even if
     * it belongs to another class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.callback == other.functionDelegate
    }
    
    override fun hashCode(): Int {
        return callback.hashCode()
    }
    
    override val functionDelegate: Function<*>
        get() = callback
}
