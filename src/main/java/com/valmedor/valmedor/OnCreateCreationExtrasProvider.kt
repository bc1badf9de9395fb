/*
 * Returns the ParentAdActivity's default CreationExtras each time it is invoked, as a function.
 */
package com.valmedor.valmedor

import androidx.lifecycle.viewmodel.CreationExtras

class OnCreateCreationExtrasProvider(private val activity: ParentAdActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return  activity.defaultViewModelCreationExtras
    }
}
