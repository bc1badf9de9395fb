package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

    fun updateValue(newValue: Int, forceUpdate: Boolean) {
        val currentVal = liveData.value

        // Observers are notified again for an unchanged value only when forceUpdate is true.
        if (currentVal == null || newValue != currentVal || forceUpdate) {
            liveData.value = newValue
        }
    }
}
