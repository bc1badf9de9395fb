package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valmedor.activities.EmailPrefChangedListener
import com.valmedor.activities.EmailPreferencesActivity
import com.valmedor.databinding.ItemEmailPreferenceBinding
import com.valmedor.model.response.EmailPrefModel
import com.valmedor.tarot.card.reading.numerology.R

class EmailPrefAdapter(private val context: EmailPreferencesActivity, private var emailPrefList: ArrayList<EmailPrefModel>, private val onChangedListener:EmailPrefChangedListener) : RecyclerView.Adapter<EmailPrefAdapter.ViewHolder>()  {

    override fun getItemCount(): Int {
        return emailPrefList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val item = emailPrefList[position]
            binding.titleView.text=item.name
            binding.switchCompat.isChecked=item.isSelected
            // Toggles the switch and reports the new state. This adapter never writes
            // item.isSelected, so a rebind shows whatever value the model holds.
            binding.container.setOnClickListener {
                binding.switchCompat.isChecked = !binding.switchCompat.isChecked
                onChangedListener.onChanged(item, binding.switchCompat.isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_email_preference, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        /**
         * item_email_preference must be a data-binding layout, or bind returns null and this
         * throws.
         */
        val binding: ItemEmailPreferenceBinding = DataBindingUtil.bind(view)!!
    }
}
