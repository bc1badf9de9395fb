/*
 * Keeps the transaction date filter: a lazily built list of range chips, selection flags on those
 * chips, and the chosen chip published through LiveData. activity must be assigned before months
 * is first read, because the chip labels come from its string resources. selectMonth only moves
 * the flags, and selectDefaultMonth then copies the first flagged chip into selectedMonth and
 * selectedMonthLiveData.
 */
package com.valmedor.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmedor.model.FilterMonthInfo
import com.valmedor.tarot.card.reading.numerology.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TransactionActivityViewModel : ViewModel() {

    lateinit var activity: FragmentActivity
    var selectedMonth: FilterMonthInfo? = null
    val selectedMonthLiveData = MutableLiveData<FilterMonthInfo?>(null)

    fun selectMonth(selectedMonth: FilterMonthInfo?) {
        // Passing null clears every chip's flag, since no chip equals null.
        months.forEach {
            it.isSelected = it == selectedMonth
        }
    }
    /**
     * The filter chips: the last 30, 90 and 180 days, each ending tomorrow ("yyyy-MM-dd"), then the
     * custom range (entry 3, filled by the date pickers).
     */
    val months by lazy {
        val result = arrayListOf<FilterMonthInfo>()
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        // All steps move one calendar cumulatively: the first start is one month and one day
        // before tomorrow, then two and three more months back, so the chips start one, three and
        // six months before today.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val endDate = simpleDateFormat.format(calendar.time)
        calendar.add(Calendar.MONTH, -1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        result.add(FilterMonthInfo(activity.getString(R.string.last_30_days), simpleDateFormat.format(calendar.time), endDate))
        calendar.add(Calendar.MONTH, -2)
        result.add(FilterMonthInfo(activity.getString(R.string.last_90_days), simpleDateFormat.format(calendar.time), endDate))
        calendar.add(Calendar.MONTH, -3)
        result.add(FilterMonthInfo(activity.getString(R.string.last_180_days), simpleDateFormat.format(calendar.time), endDate))
        result.add(FilterMonthInfo(activity.getString(R.string.choose_date), null, null))
        result
    }

    fun selectDefaultMonth() {
        val filterMonthInfo = months.firstOrNull { filterMonthInfo -> filterMonthInfo.isSelected ==true }
        this.selectedMonth = filterMonthInfo
        selectedMonthLiveData.value = filterMonthInfo
    }
}
