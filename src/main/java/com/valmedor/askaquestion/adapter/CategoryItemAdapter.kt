/*
 * Shows a list of category rows, each with a name and an optional icon. Each row gets a
 * CategoryClickListener that carries this adapter and the row position. The third argument is 0
 * for rows with an icon and 1 for rows without one.
 */
package com.valmedor.askaquestion.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.activities.BaseActivity
import com.valmedor.askaquestion.model.CategoryItemModel
import com.valmedor.databinding.CategoryItemBinding
import com.valmedor.tarot.card.reading.numerology.R
import askquestion.listeners.CategoryClickListener

class CategoryItemAdapter(
    val items: ArrayList<CategoryItemModel>,
    context: BaseActivity,
    onClickCategoryListener: OnClickCategoryListener,
    val selectable: Boolean,
) : RecyclerView.Adapter<CategoryItemAdapter.VH>() {
    class VH(val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Taken from the click listener, not from the context argument. Construction throws
     * ClassCastException unless that listener is a BaseActivity.
     */
    val activity: BaseActivity

    init {
        activity = onClickCategoryListener as BaseActivity
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both branches set the icon visibility and the click listener, so a recycled row keeps
     * nothing from the item it showed before.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh = holder
        vh.binding.tvCategoryName.text = items[position].categoryName

        if (items[position].categoryIcon != null) {
            vh.binding.imgCategoryIcon.visibility = View.VISIBLE
            vh.binding.imgCategoryIcon.setImageDrawable(items[position].categoryIcon)
            vh.itemView.setOnClickListener(
                CategoryClickListener(
                    this,
                    position,
                    0
                )
            )
        } else {
            // A null icon hides the image view with GONE, so it takes no space and the name fills
            // the row.
            vh.binding.imgCategoryIcon.visibility = View.GONE
            vh.itemView.setOnClickListener(
                CategoryClickListener(
                    this,
                    position,
                    1
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = CategoryItemBinding.bind(
            SharedSteps.inflateRow(parent, "parent", R.layout.category_item, parent, false)
        )
        return VH(binding)
    }
}
