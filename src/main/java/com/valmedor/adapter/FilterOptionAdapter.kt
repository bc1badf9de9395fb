/*
 * Lists the options of one filter in one of two modes. If sortByText matches the sort_by string,
 * each row shows a radio button and one choice is tracked in the shared selectedPosition.
 * Otherwise each row shows a checkbox that toggles the option's own isChecked flag. Clicks update
 * state and call notifyItemChanged so the affected rows rebind from that state.
 */
package com.valmedor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.FilterBottomSheet
import com.valmedor.databinding.ItemFilterOptionBinding
import com.valmedor.model.FilterOptionModel
import com.valmedor.tarot.card.reading.numerology.R
import java.util.ArrayList

class FilterOptionAdapter(
   val options: ArrayList<FilterOptionModel>?,
   val listenerOption: FilterBottomSheet,
    val context: Context
) : RecyclerView.Adapter<FilterOptionAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null or empty options list yields zero rows.
        return if (options.isNullOrEmpty()) 0 else options.size
    }

    companion object {
        /**
         * Shared by every instance of this adapter, since it lives in the companion object; -1
         * means no radio row is chosen.
         */
        var selectedPosition = -1
    }
    /**
     * A new adapter starts in radio-button mode until a caller assigns different text.
     */
    var sortByText: String = context.getString(R.string.sort_by)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The comparison ignores case, so "SORT BY" also selects radio mode.
        if (sortByText.equals(context.resources.getString(R.string.sort_by), true)){
            holder.binding.checkBox.visibility=View.GONE
            holder.binding.rdBtn.visibility=View.VISIBLE
            val optionName = options?.get(position)?.text
            holder.binding.rdBtn.text = optionName
            // This sets the view's selected state from the model; the radio's checked state is set
            // further down from selectedPosition instead.
            holder.binding.rdBtn.isSelected =
                options?.get(position)?.isChecked == true  // DONT DELETE THIS
        }else{
            holder.binding.rdBtn.visibility=View.GONE
            holder.binding.checkBox.visibility=View.VISIBLE
            val optionName = options?.get(position)?.text
            holder.binding.checkBox.text = optionName
            holder.binding.checkBox.isChecked =
                options?.get(position)?.isChecked == true// DONT DELETE THIS

        }
        // The old listener is removed first so that setting isChecked on a recycled holder does
        // not fire a previous row's callback.
        holder.binding.rdBtn.setOnCheckedChangeListener(null)
        holder.binding.rdBtn.isChecked = position == selectedPosition
        holder.binding.rdBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // For example, with row 2 checked, tapping row 5 stores 5 and rebinds rows 2 and
                // 5. Row 2 then comes back unchecked because 2 no longer equals selectedPosition.
                val previousSelectedPosition = selectedPosition
                selectedPosition = holder.adapterPosition
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedPosition)
                holder.binding.rdBtn.isChecked = true

            }
        }
        holder.binding.checkBox.setOnClickListener {
            // Flips the model flag, then rebinds the row so the checkbox reflects the stored
            // value.
            options!![position].isChecked = !options!![position].isChecked
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_option, parent, false))
    }

    /**
     * Binds to the view inflated from item_filter_option in onCreateViewHolder.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val binding = ItemFilterOptionBinding.bind(itemView)
    }

}
