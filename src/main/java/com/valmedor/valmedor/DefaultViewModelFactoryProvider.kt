/*
 * Returns the activity's default view-model factory each time it is invoked, wrapped as a
 * no-argument function object.
 */
package com.valmedor.valmedor

import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ParentAdActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
