/*
 * Lists filter options as radio buttons, writes each button's checked state back into options and
 * notifies listener after every change. Both options and listener are lateinit, so options must be
 * set before the list is laid out and listener before any button is toggled.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cardelements.FilterOptionListener
import com.valmedor.databinding.ItemFilterOptionBinding
import com.valmedor.model.FilterOptionModel
import com.valmedor.tarot.card.reading.numerology.R

class PujaFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var options: ArrayList<FilterOptionModel>


    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val optionposition=holder.absoluteAdapterPosition
        val option = options[optionposition]
        holder.binding.apply {
            rdBtn.visibility=View.VISIBLE
            checkBox.visibility=View.GONE
            rdBtn.text=option.text
            rdBtn.isChecked=option.isChecked
            // The first option with matching text is updated, so options that share a text also
            // share the stored state.
            rdBtn.setOnCheckedChangeListener { _, isChecked ->
                options.find { it.text==option.text }?.isChecked=isChecked
                listener.onOptionSelect()
            }
        }
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_option,parent,false)
            return ViewHolder(ItemFilterOptionBinding.bind(view))
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder as ViewHolder)
            // Removes the row's handler so that, when the holder is rebound, setting isChecked
            // does not update the previous row's option or call listener.
            holder.binding.rdBtn.setOnCheckedChangeListener(null)
        }

        class ViewHolder(val binding: ItemFilterOptionBinding) :
            RecyclerView.ViewHolder(binding.root)

        lateinit var listener: FilterOptionListener

    }
