/*
 * Fills a RecyclerView with ad-free plan rows, one per AdFreePriceItemModel. onCreateViewHolder
 * inflates the data-binding layout and stores the binding on the holder, and onBindViewHolder then
 * writes price, duration and description into it. Each price is prefixed with a currency code read
 * from SharedPrefUtil. A recommended badge shows when the price contains the stored three-month
 * price. Tapping a row passes its price string to the activity's selectPlan.
 */
package com.valmedor.tarot.card.reading.numerology.adfree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.LayoutAdFreePriceItemBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adfree.AdfreeActivity
import com.valmedor.tracking.SharedPrefUtil

class AdFreeSelectPlanAdapter(
    val context: AdfreeActivity,
    featureArrayList: ArrayList<AdFreePriceItemModel>?,
    val iSelectAdFreePlan: AdfreeActivity,
    val mActivity: AdfreeActivity
) : RecyclerView.Adapter<AdFreeSelectPlanAdapter.ViewHolder>() {
    private var items: ArrayList<AdFreePriceItemModel>? = featureArrayList

    override fun getItemCount(): Int {
        // A null list from the constructor is swapped for an empty one here, so the count is 0 and
        // later reads see a non-null list.
        if (items == null) {
            items = ArrayList()
        }
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = items
        if (itemList != null) {
            // Indexes by the holder's absoluteAdapterPosition rather than the position parameter.
            val model = itemList[holder.absoluteAdapterPosition]
            if (model != null) {
                val binding = holder.binding
                binding.tvPrice.text =
                    SharedPrefUtil.getInstance(context).getGenericString("CURRENCY_CODE").toString() + " " + model.strPrice
                binding.tvRecommended.text = model.priceDuration
                binding.tvDescription.text = model.priceDesc
                // This is a case-sensitive substring test. With strPrice "9.99" and a stored value
                // of "9.99", isRecommended is true. A null strPrice gives null, which the check
                // below treats as not recommended.
                val isRecommended = model.strPrice?.contains(SharedPrefUtil.getInstance(context).getGenericString("PRICE_AD_FREE_THREE_MONTH"),false)
                if(isRecommended==true) {
                    binding.tvDuration.visibility = View.VISIBLE
                    binding.tvDuration.text = context.getString(R.string.recomended)
                }else binding.tvDuration.visibility = View.GONE
                binding.rootLayout.setOnClickListener {
                    // A null price is sent as an empty string.
                    iSelectAdFreePlan.selectPlan(model.strPrice ?: "")
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding:LayoutAdFreePriceItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_ad_free_price_item,
            viewGroup,
            false
        )
        val viewHolder: ViewHolder = ViewHolder(binding.root)
        // binding is lateinit, so it must be assigned here before onBindViewHolder reads it.
        viewHolder.binding = binding
        return viewHolder
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: LayoutAdFreePriceItemBinding
    }

    /**
     * The row id is just the index, so a row's id changes if rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
