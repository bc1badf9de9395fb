/*
 * Returns the ParentAdActivity's ViewModelStore each time it is invoked, as a function.
 */
package com.valmedor.valmedor

import androidx.lifecycle.ViewModelStore

class OnCreateViewModelStoreProvider(private val activity: ParentAdActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return  activity.viewModelStore
    }
}
