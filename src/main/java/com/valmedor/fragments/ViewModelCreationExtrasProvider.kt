/*
 * Casts the lazy value to ViewModelStoreOwner and returns its default creation extras if it
 * provides a default factory, else CreationExtras.Empty. A value that is not an owner makes the
 * cast throw.
 */
package com.valmedor.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val lazy: Lazy<Any?>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = (lazy.value as ViewModelStoreOwner)
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
