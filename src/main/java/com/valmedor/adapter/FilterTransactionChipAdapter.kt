/*
 * Shows a list of month filters as radio-button chips, one per FilterMonthInfo. Each bind copies
 * the month name and isSelected flag into the button and routes clicks to onItemSelected. The
 * adapter never changes isSelected itself, so the checked state only moves when the caller updates
 * the list and rebinds.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ChipItemSelectorBinding
import com.valmedor.model.FilterMonthInfo
import com.valmedor.tarot.card.reading.numerology.R

internal class FilterTransactionChipAdapter(
    private val monthFilterList: List<FilterMonthInfo>,
    val onItemSelected: (FilterMonthInfo) -> Unit
) :
    RecyclerView.Adapter<FilterTransactionChipAdapter.ViewHolder>() {

    internal class ViewHolder(val binding: ChipItemSelectorBinding) :
        RecyclerView.ViewHolder(binding.firstRadioButton)

    override fun getItemCount(): Int {
        return monthFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads by the holder's absolute adapter position rather than the position argument, so
        // the index must stay within monthFilterList.
        val monthFilter = monthFilterList[holder.absoluteAdapterPosition]
        holder.binding.secondRadioButton.text = monthFilter.monthName
        holder.binding.secondRadioButton.setOnClickListener {
            onItemSelected(monthFilter)
        }
        // Checked state is applied after the listener is set; this does not fire the click
        // listener, so binding never calls onItemSelected.
        holder.binding.secondRadioButton.isChecked = monthFilter.isSelected
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.chip_item_selector, viewGroup, false)
            ?: throw NullPointerException("rootView")
        // The radio button is the layout's root view.
        val button = view as RadioButton
        // The same inflated RadioButton is passed for both binding arguments, so the root and the
        // chip are one view.
        val binder = ChipItemSelectorBinding(button, button)
        return ViewHolder(binder)
    }
}
