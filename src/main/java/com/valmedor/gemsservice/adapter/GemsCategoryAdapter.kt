/*
 * Draws gem categories as a row of tab items, labelling each with its language text and styling it
 * from the category's isSelected flag. Tapping a tab clears isSelected on every category, sets it
 * on the tapped one and rebinds the whole list, so afterwards exactly one tab carries the
 * selection drawable and elevation. Selection lives in the list's own objects, so any other holder
 * of the same list sees the change.
 */
package com.valmedor.gemsservice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.CategotyTabItemNewBinding
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.GemsCategories
import com.valmedor.model.response.GemsCategoryProductList
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.setLegitClickListener

class GemsCategoryAdapter(
    private val context: GemsFrag,
    private val list: ArrayList<GemsCategories>,
    private val onClickGemsCategoryListener: OnClickGemsCategoryListener
) : RecyclerView.Adapter<GemsCategoryAdapter.ViewHolder>() {

    /** The shop screen hosting the tabs; the tab click glue reads it under both names. */
    val fragment: GemsFrag get() = context
    val listener: GemsFrag get() = context

    /**
     * Language id used to pick the label when a category has more than one translation; it is only
     * ever assigned here.
     */
    private var selectedLanguageId = Culture.HI_IN.value

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = CategotyTabItemNewBinding.bind(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // With two or more languages, the label is the one whose langId equals selectedLanguageId,
        // or empty if none matches. With one language, it is that entry's text whatever its id,
        // and with none it is empty.
        val categoryText =
            if ((item?.languages?.size ?: 0) > 1) {
                item?.languages?.find { it.langId == selectedLanguageId }?.let {
                    it.text
                } ?: ""
            } else {
                item?.languages?.getOrNull(0)?.text ?: ""
            }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A right margin of 20 pixels separates neighbouring tabs; the params are rebuilt on every
        // bind.
        layoutParams.setMargins(0, 0, 20, 0)
        holder.binding.tvTabText.layoutParams = layoutParams
        holder.binding.apply {
            tvTabText.text = categoryText
            if (list[position]?.isSelected == true) {
                list[position]?.isSelected = true
                tvTabText.setBackgroundResource(R.drawable.category_tab_selection)
                ViewCompat.setElevation(tvTabText, 8f)
            } else {
                list[position]?.isSelected = false
                tvTabText.setBackgroundResource(R.drawable.category_tab_default)
                ViewCompat.setElevation(tvTabText, 0f)
            }
        }
        list[holder.absoluteAdapterPosition]?.let { category ->
            holder.binding.root.setLegitClickListener {
                // Mark only the tapped category as selected
                list.forEach { other -> other?.isSelected = false }
                category.isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.categoty_tab_item_new,
                parent,
                false
            )
        )

    interface OnClickGemsCategoryListener {
        fun onCategoryClick(product: GemsCategoryProductList)
    }
}
