/*
 * Shows category or question rows in a RecyclerView and reports taps to an
 * OnClickCategoryListener. Each row takes its label from the model. Whether the row has an icon
 * decides two things: whether the icon view is shown and which of the listener's two callbacks a
 * tap fires. The enabled flag given at construction is passed unchanged with every tap, so the
 * listener decides what a disabled list does.
 */
package com.valmedor.garlanix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.CategoryItemBinding
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.tarot.card.reading.numerology.R

class CategoryItemAdapter(
    private val list: ArrayList<GarlaNixCategoryItemModel>,
    context: BaseActivity,
    onClickCategoryListener: OnClickCategoryListener,
    private val enabled: Boolean
) : RecyclerView.Adapter<CategoryItemAdapter.VH>() {

    class VH(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnClickCategoryListener? = null

    init {
        this.listener = onClickCategoryListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, index: Int) {
        val tv = vh.binding.tvCategoryName

        tv.text = list[index].categoryName

        // The presence of an icon decides which callback fires. An icon means a category row (the
        // screen gives only categories icons; its category id picks the questions), and no icon
        // means a question row.
        if(list[index].categoryIcon != null){
            // Visibility is set in both branches because a recycled holder may still carry the
            // icon state of a row bound earlier.
            vh.binding.imgCategoryIcon.visibility = View.VISIBLE
            vh.binding.imgCategoryIcon.setImageDrawable(list[index].categoryIcon)
            vh.itemView.setOnClickListener {
                // Category rows report their categoryId as the listener's pos, not their position
                // in this list.
                listener?.onCategoryClicked(list[index].categoryId, list[index].categoryName, enabled)
            }
        }else{
            vh.binding.imgCategoryIcon.visibility = View.GONE
            vh.itemView.setOnClickListener {
                // Question rows report their position in this list instead. For example, tapping
                // the third question sends 2.
                listener?.onCategoryQuestionClicked(index, list[index].categoryName, enabled)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(CategoryItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
