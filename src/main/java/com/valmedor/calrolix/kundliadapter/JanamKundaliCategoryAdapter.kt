/*
 * Draws the category tabs of the Janam result screen. Each tab shows an item name, and its look
 * depends on the item's isSelected flag. A tap calls onCategorySelected on the activity with the
 * tab's position. The adapter never changes isSelected itself, so a tab's look changes only when
 * the items are updated and the row is rebound.
 */
package com.valmedor.calrolix.kundliadapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.model.KundaliCategoryItems
import com.valmedor.tarot.card.reading.numerology.R

class JanamKundaliCategoryAdapter(
    val items: ArrayList<KundaliCategoryItems>,
    val context: JanamCalrolixResultActivity,
    val categorySelection: JanamCalrolixResultActivity
) : RecyclerView.Adapter<CategoryTabViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CategoryTabViewHolder, position: Int) {
            val view = holder.categoryNameView
            view.text = items[position].name
            val isSelected = items[position].isSelected

           // Selected tabs get the indicator drawable and text_color. The else branch clears the
           // background, so a recycled row does not keep an earlier selection's indicator.
           if (isSelected){
               val drawable  = ContextCompat.getDrawable(context,R.drawable.tab_indicator_k_1)
               view.background = drawable
               view.setTextColor(ContextCompat.getColor(context, R.color.text_color))
           }else{
               view.background=null
               view.setTextColor(ContextCompat.getColor(context, R.color.tab_text_color_k))

           }
        view.setOnClickListener { categorySelection.onCategorySelected(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        val v = SharedSteps.inflateRow(
            parent,
            "parent",
            R.layout.category_items_kundali,
            parent,
            false
        )
        return CategoryTabViewHolder(v)
    }
}
