/*
 * Collects a SavedStateHandle and a ViewModelLifecycle for one ViewModel component and then
 * creates that component, tied to the singleton and activity-retained components given at
 * construction. Callers set both values through the chained setters and call build last.
 */
package com.valmedor

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder`(
    val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
    val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * checkBuilderRequirement throws an IllegalStateException when either value is null, so build
     * fails unless both setters received non-null values. After the checks, only the two parent
     * components are passed to the new component.
     */
    override fun build(): ViewModelComponent {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        return `DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Accepts null and returns this for chaining; a null value is rejected only when build runs.
     */
    public override fun savedStateHandle(savedStateHandle: SavedStateHandle?): ViewModelComponentBuilder {
        this.savedStateHandle = savedStateHandle
        return this
    }

    public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }
}
