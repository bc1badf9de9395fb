/*
 * Shows one switch row per EmailPrefModel with its name and isSelected state, and reports each
 * toggle to the listener. Tapping the container flips the switch itself. isSelected is not written
 * back here, so the listener has to update emailPrefList, or the next rebind restores the old
 * state.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valmedor.activities.EmailPreferencesActivity
import com.valmedor.databinding.ItemEmailPreferenceBinding
import com.valmedor.model.response.EmailPrefModel
import com.valmedor.tarot.card.reading.numerology.R

class EmailPrefAdapter(val context: EmailPreferencesActivity, var emailPrefList: ArrayList<EmailPrefModel>, private val onChangedListener:ItemClickListener) : RecyclerView.Adapter<EmailPrefAdapter.ViewHolder>()  {

    override fun getItemCount(): Int {
        return emailPrefList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val item = emailPrefList[position]
            binding.titleSwitch.text=item.name
            binding.switchButton.isChecked=item.isSelected
            binding.switchContainer.setOnClickListener {
                binding.switchButton.isChecked = !binding.switchButton.isChecked
                // The position is the one captured at bind time, so if rows are inserted or
                // removed without a rebind, the listener gets a stale index.
                onChangedListener.onItemClick(position, binding.switchButton.isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_email_preference, parent, false)
        return ViewHolder(view)
    }

    // Told the row position and the switch's new state after each toggle.
    interface ItemClickListener {
        fun onItemClick(position: Int, selected: Boolean)
    }

    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        /**
         * bind returns null for a view that is not a data-binding layout, so the !! makes that
         * case throw here.
         */
        val binding: ItemEmailPreferenceBinding = DataBindingUtil.bind(view)!!
    }
}
