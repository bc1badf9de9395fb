/*
 * Bottom sheet that lets the user pick a transaction filter from chips bound to the shared view
 * model's months list, or set a custom range with two date pickers. Picked dates pass through
 * onDateSetCallback, which checks their order, writes them as yyyy-MM-dd strings into the entry at
 * index 3 and reselects that entry. The end date is stored one day after the date shown, and
 * onViewCreated subtracts that day again when it restores an earlier custom range. Apply calls
 * selectDefaultMonth and closes the sheet, while Reset reselects the entry at index 0.
 */
package com.valmedor.fragments.walletTransactions

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.lambdas.DispatchLambda
import com.valmedor.adapter.FilterTransactionChipAdapter
import com.valmedor.databinding.BsTransactionFilterBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Utils
import com.valmedor.viewmodel.TransactionActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class BsTransactionFilter : Hilt_BsTransactionFilter() {
    val viewModel: TransactionActivityViewModel by activityViewModels() // <- shared
    lateinit var binding: BsTransactionFilterBinding
    internal lateinit var adapter: FilterTransactionChipAdapter

    override fun getTheme(): Int = R.style.RoundedTopBottomSheetStyle


    /**
     * Both pickers open on today's date with future days blocked. The helper takes day, month and
     * year in that order, with month zero-based as Calendar.MONTH returns it.
     */
    private fun showDatePicker(isStartDate: Boolean) {
        val today = Calendar.getInstance()
        var year = today.get(Calendar.YEAR)
        var month = today.get(Calendar.MONTH)
        var day = today.get(Calendar.DATE)

        DatePickerHelper(
            context = requireContext(),
        ).apply {
            setMaxDate(Date()) // disables future dates
        }.showDatePicker(
            day,
            month,
            year,
            object : DatePickerHelper.Callback {
                override fun onDateSet(year: Int, month: Int, day: Int) {
                    onDateSetCallback(day, month, year, isStartDate)
                }
            }
        )
    }


    /**
     * The month arrives zero-based, so it is shifted by one before formatting. A start is accepted
     * only if it precedes the stored end, and an end only if it follows the stored start. If the
     * other bound is still unset, the check is skipped.
     */
    private fun onDateSetCallback(day: Int, month: Int, year: Int, isStartDate: Boolean) {

        val selectedDateString =
            "$year-${padTwoDigits(month + 1)}-${padTwoDigits(day)}"

        val selectedMillis = Utils.parseDashDateToMillis(selectedDateString)

        if (isStartDate) {
            if (viewModel.months[3].endTimestamp != null) {
                // The stored end is one day past the shown end, so a start equal to the shown end
                // still passes this check.
                if (Utils.parseDashDateToMillis(viewModel.months[3].endTimestamp!!) > selectedMillis) {
                    binding.tvDateStart.setText(selectedDateString)
                    viewModel.months[3].startTimestamp = selectedDateString
                } else {
                    Toast.makeText(context, "End date should be greater than start date.", Toast.LENGTH_SHORT).show()
                }
            } else {
                binding.tvDateStart.setText(selectedDateString)
                viewModel.months[3].startTimestamp = selectedDateString
            }

        } else {

            if (viewModel.months[3].startTimestamp != null) {
                // The comparison is strict, so an end date equal to the start is rejected.
                if (Utils.parseDashDateToMillis(viewModel.months[3].startTimestamp!!) < selectedMillis) {

                    // The stored end is the day after the picked one; for example, the last day of
                    // a month rolls to day 01 of the next month. The text field still shows the
                    // picked date.
                    val displayEndDate =
                        adjacentDate(year, month + 1, day, next = true)

                    binding.tvDateEnd.setText(selectedDateString)
                    viewModel.months[3].endTimestamp = displayEndDate
                } else {
                    Toast.makeText(context, "End date should be greater than start date.", Toast.LENGTH_SHORT).show()
                }
            } else {
                val displayEndDate =
                    adjacentDate(year, month + 1, day, next = true)

                binding.tvDateEnd.setText(selectedDateString)
                viewModel.months[3].endTimestamp = displayEndDate
            }
        }

        binding.btnApply.isEnabled = viewModel.months[3].startTimestamp != null && viewModel.months[3].endTimestamp != null

        // This runs even after a toast rejects the date, so the custom entry is selected and the
        // chips are redrawn either way.
        viewModel.selectMonth(viewModel.months[3])
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun adjacentDate(
            year: Int,
            month: Int,   // calendar month (1-12)
            day: Int,
            next: Boolean
        ): String {
            val calendar = Calendar.getInstance()
            // Calendar is lenient by default, and add rolls over month and year boundaries. Only
            // the date fields are read back, so the current time of day has no effect.
            calendar.set(year, month - 1, day)

            if (next) {
                calendar.add(Calendar.DATE, 1)
            } else {
                calendar.add(Calendar.DATE, -1)
            }

            val newYear = calendar.get(Calendar.YEAR)
            val newMonth = calendar.get(Calendar.MONTH) + 1
            val newDay = calendar.get(Calendar.DATE)

            return "$newYear-${padTwoDigits(newMonth)}-${padTwoDigits(newDay)}"
        }

        @JvmStatic
        fun padTwoDigits(value: Int): String {
            // 7 becomes "07", and 10 and above are unchanged.
            return if (value < 10) "0$value" else value.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BsTransactionFilterBinding.bind(view)
        viewModel.activity = requireActivity()

        val flexLayoutManager = FlexboxLayoutManager(context)

        binding.rvFilter.layoutManager = flexLayoutManager
        adapter = FilterTransactionChipAdapter(viewModel.months) { DispatchLambda(this, 5).invoke(it) }
        binding.rvFilter.adapter = adapter

        binding.tvDateStart.setOnClickListener {
            showDatePicker(true)
        }

        binding.tvDateEnd.setOnClickListener {
            showDatePicker(false)
        }

        binding.tvReset.setOnClickListener {
            viewModel.selectMonth(viewModel.months[0])
            adapter.notifyDataSetChanged() // update chips immediately
        }

        binding.btnApply.setOnClickListener {
            // The flagged month becomes the filter; the transaction lists reload for it.
            viewModel.selectDefaultMonth()
            dismiss()
        }

        // Reapplies the selection from before the sheet opened so the chips reflect it. For the
        // custom-date entry, the stored end is split on "-" into year, month and day and moved
        // back one day to undo the offset added on selection. For any other entry, the date fields
        // are hidden.
        val prevState = viewModel.selectedMonthLiveData.value
        viewModel.selectMonth(prevState)
        adapter.notifyDataSetChanged()

        if (prevState?.monthName == requireContext().getString(R.string.choose_date)) {
            binding.tvDateStart.setText(prevState!!.startTimestamp)

            val prevDate = prevState!!.endTimestamp?.split("-")
            val endStringDate = prevDate?.let {
                adjacentDate(
                    it[0].toInt(),
                    it[1].toInt(),
                    it[2].toInt(),
                    next = false
                )
            }
            binding.tvDateEnd.setText(endStringDate)
            binding.tvDateRange.visibility = View.VISIBLE
            binding.llDate.visibility = View.VISIBLE
            binding.llDate1.visibility = View.VISIBLE
        } else {
            binding.tvDateRange.visibility = View.GONE
            binding.llDate.visibility = View.GONE
            binding.llDate1.visibility = View.GONE
        }
    }
}
