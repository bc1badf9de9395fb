/*
 * Returns the view model store of the lazily resolved owner, so the first call triggers that
 * owner's creation.
 */
package com.valmedor.zegocloud

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
