/*
 * Returns the ViewModelStore of the lazy value, which is initialized on the first invoke and cast
 * to ViewModelStoreOwner.
 */
package com.valmedor.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazy: Lazy<Any?>
) : () -> ViewModelStore {

    override fun invoke() = (lazy.value as ViewModelStoreOwner).viewModelStore
}
