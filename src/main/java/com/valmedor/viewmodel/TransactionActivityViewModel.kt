package com.valmedor.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmedor.model.FilterMonthInfo

class TransactionActivityViewModel : ViewModel() {

    lateinit var activity: FragmentActivity
    var selectedMonth: FilterMonthInfo? = null
    val selectedMonthLiveData = MutableLiveData<FilterMonthInfo?>(null)

    /**
     * Flags only the entries equal to the argument, and null clears every flag. This neither sets
     * selectedMonth nor notifies observers; selectDefaultMonth does that.
     */
    fun selectMonth(selectedMonth: FilterMonthInfo?) {
        months.forEach {
            it.isSelected = it == selectedMonth
        }
    }
    val months by lazy {
        mutableListOf<FilterMonthInfo>(

        )
    }

    fun selectDefaultMonth() {
        // When no month is flagged this is null, which clears both the field and the LiveData.
        val filterMonthInfo = months.firstOrNull { filterMonthInfo -> filterMonthInfo.isSelected ==true }
        this.selectedMonth = filterMonthInfo
        selectedMonthLiveData.value = filterMonthInfo
    }
}
