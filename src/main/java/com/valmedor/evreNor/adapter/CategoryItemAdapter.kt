/*
 * Shows a list of category rows, each with a name and an optional icon, and reports taps through
 * OnClickCategoryListener. Rows that have an icon call onCategoryClick, and rows without one call
 * onCategorySelected. Both callbacks receive the row position, the category name and the
 * isResponse flag given at construction. The context parameter is accepted but not kept as a
 * property.
 */
package com.valmedor.evreNor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.CategoryItemBinding
import com.valmedor.evreNor.model.EvreNorCategoryItemModel
import com.valmedor.tarot.card.reading.numerology.R

class CategoryItemAdapter(
    private val list: ArrayList<EvreNorCategoryItemModel>, context: BaseActivity, private val onClickCategoryListener: OnClickCategoryListener, private val isResponse: Boolean
) : RecyclerView.Adapter<CategoryItemAdapter.VH>() {

    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.tvCategoryName.text = list[position].categoryName

        val categoryIcon = list[position].categoryIcon

        // Both branches set the icon visibility and a click listener, so a recycled row never
        // keeps the icon or the callback of the item it showed before.
        if(categoryIcon != null){
            holder.binding.imgCategoryIcon.visibility =  View.VISIBLE
            val selectedCategoryIcon = list[position].categoryIcon
            holder.binding.imgCategoryIcon.setImageDrawable(selectedCategoryIcon)
            holder.itemView.setOnClickListener {
                // The position and isResponse are captured when the row is bound. For example,
                // tapping row 2 with isResponse true calls onCategoryClick(2, name, true).
                onClickCategoryListener.onCategoryClick(position, list[position].categoryName, isResponse)
            }
        }
        else{
            holder.binding.imgCategoryIcon.visibility =  View.GONE
            holder.itemView.setOnClickListener {
                onClickCategoryListener.onCategorySelected(position, list[position].categoryName, isResponse)
            }
        }

    }

    class VH(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = CategoryItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false))
        return VH(binding)
    }

}
