/*
 * Adapts a lambda into a LiveData Observer, passing each observed value straight to it.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer

class ObserverCallbackAdapter<T : Any?>(private val function: (Any?) -> Unit) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        function(value)
    }
}
