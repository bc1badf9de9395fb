/*
 * Supplies CreationExtras for view model creation, trying the caller's producer first, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package com.valmedor.zegocloud

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	/**
	 * The lazy owner is resolved only when no producer was passed, since a given producer always
	 * returns a value.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
