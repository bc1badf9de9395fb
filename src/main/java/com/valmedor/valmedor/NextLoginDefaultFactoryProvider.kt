/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, wrapped as a
 * () -> Factory function.
 */
package com.valmedor.valmedor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NextLoginDefaultFactoryProvider(val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return  activity.defaultViewModelProviderFactory
    }
}
