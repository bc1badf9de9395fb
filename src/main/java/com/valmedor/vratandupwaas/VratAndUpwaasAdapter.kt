/*
 * Shows one row per key of a LinkedHashMap of grouped tithi dates, in insertion order, each with
 * the key as heading and a nested list of that key's dates drawn by VratAndUpwaasSubAdapter, which
 * gets the same activity as context and listener.
 */
package com.valmedor.vratandupwaas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.VratAndUpwaasItemBinding
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import com.valmedor.vratandupwaas.model.TithiForOtherDates

class VratAndUpwaasAdapter(private val context: VratAndUpwaasActivity, private val list: java.util.LinkedHashMap<String, ArrayList<TithiForOtherDates>>, private val listener: VratAndUpwaasActivity) :
    RecyclerView.Adapter<VratAndUpwaasAdapter.VH>() {

    override fun getItemCount(): Int {
        return list.keys.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // elementAt walks the key set from its start, so binding position n takes n steps.
        val key = list.keys.elementAt(position)
        holder.binding.tvMonth.text = key

        // A new sub-adapter is built on each bind; a null entry leaves the nested list without
        // one.
        holder.binding.rvSubVratUpwaas.adapter = list[key]?.let { vratAndUpwaasSubAdapter ->
            VratAndUpwaasSubAdapter(
                context = context,
                tithiForOtherDates = vratAndUpwaasSubAdapter,
                listener = listener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = VratAndUpwaasItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    class VH(val binding: VratAndUpwaasItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
