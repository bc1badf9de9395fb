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
    /**
     * The filter chips: this month and the two before it ("yyyy-MM-dd" from the month's first day
     * to the next month's first day), then the custom range (entry 3, filled by the date pickers).
     */
    val months by lazy {
        val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val names = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.getDefault())
        val list = mutableListOf<FilterMonthInfo>()
        for (back in 0..2) {
            val start = java.util.Calendar.getInstance().apply {
                set(java.util.Calendar.DAY_OF_MONTH, 1)
                add(java.util.Calendar.MONTH, -back)
            }
            val end = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.MONTH, 1) }
            list.add(FilterMonthInfo(names.format(start.time), format.format(start.time), format.format(end.time)))
        }
        list.add(FilterMonthInfo(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.choose_date), null, null))
        list
    }

    fun selectDefaultMonth() {
        // When no month is flagged this is null, which clears both the field and the LiveData.
        val filterMonthInfo = months.firstOrNull { filterMonthInfo -> filterMonthInfo.isSelected ==true }
        this.selectedMonth = filterMonthInfo
        selectedMonthLiveData.value = filterMonthInfo
    }
}
