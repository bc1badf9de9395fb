/*
 * Adapts an owner-producing function into a function object; each call runs the producer again,
 * with no caching.
 */
package com.valmedor.zegocloud

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
