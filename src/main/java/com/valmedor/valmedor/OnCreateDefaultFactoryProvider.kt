/*
 * Returns the ParentAdActivity's default ViewModelProvider.Factory each time it is invoked, as a
 * function object.
 */
package com.valmedor.valmedor

import androidx.lifecycle.ViewModelProvider

class OnCreateDefaultFactoryProvider(private val activity: ParentAdActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return  activity.defaultViewModelProviderFactory
    }
}
