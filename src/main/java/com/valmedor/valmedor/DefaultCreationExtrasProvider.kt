/*
 * Returns the activity's default view-model creation extras each time it is invoked, as a
 * no-argument function.
 */
package com.valmedor.valmedor

import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(private val activity: ParentAdActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
