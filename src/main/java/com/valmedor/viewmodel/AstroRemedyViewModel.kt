package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.model.FilterOptionModel
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.launch

class AstroRemedyViewModel(
    val sharedPrefUtil: SharedPrefUtil
) : ViewModel() {
    val lazyValue = lazy {
        viewModelScope.launch {
        }
    }

    val liveData = MutableLiveData<Int>()

    /** Package options of the VIP puja filter sheet; the checked one is the filter value. */
    val filterPackageList = ArrayList<FilterOptionModel>()

    /** Publishes the first checked option's id (0 = no filter), always notifying observers. */
    fun applyPackageFilter() {
        updateValue(filterPackageList.firstOrNull { it.isChecked }?.optionId ?: 0, true)
    }

    /** Default selection: nothing checked. */
    fun setDefaultPackageFilterList() {
        filterPackageList.forEach { it.isChecked = false }
    }

    fun updateValue(newValue: Int, forceUpdate: Boolean) {
        val currentVal = liveData.value

        // Observers are notified again for an unchanged value only when forceUpdate is true.
        if (currentVal == null || newValue != currentVal || forceUpdate) {
            liveData.value = newValue
        }
    }
}
