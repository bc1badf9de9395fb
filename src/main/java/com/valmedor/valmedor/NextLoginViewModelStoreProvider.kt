/*
 * Returns the activity's ViewModelStore each time it is invoked, wrapped as a function object.
 */
package com.valmedor.valmedor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NextLoginViewModelStoreProvider(val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return  activity.viewModelStore
    }
}
