/*
 * Calls the owner function on each invoke and casts the result to ViewModelStoreOwner.
 */
package com.valmedor.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val owner: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke() = owner() as ViewModelStoreOwner
}
