/*
 * Returns the activity's default view model CreationExtras each time it is invoked, as a function
 * object.
 */
package com.valmedor.valmedor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NextLoginCreationExtrasProvider(val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return  activity.defaultViewModelCreationExtras
    }
}
