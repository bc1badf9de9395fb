/*
 * Returns the activity's view-model store each time it is invoked, as a no-argument function.
 */
package com.valmedor.valmedor

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ParentAdActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
