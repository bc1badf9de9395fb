/*
 * Fills the gem product grid: while the product list is empty it shows ten shimmer placeholders,
 * and once items exist each row shows the name, price, image and an out-of-stock overlay. Prices
 * are formatted with StringUtils and prefixed by a currency symbol derived from the host
 * activity's currencyId. A struck-through old price appears only when it differs from the net
 * price. Images come from imgBaseUrl joined to each item's imgUrl, so imgBaseUrl must be set
 * before binding, and a tap forwards the item to the category listener.
 */
package com.valmedor.gemsservice.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.GemsItemBinding
import com.valmedor.model.response.GemsCategoryProductList
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

class GemsCategoryProductAdapter(
    private val context: BaseActivity,
    private val list: ArrayList<GemsCategoryProductList>,
    onClickGemsCategoryListener: GemsCategoryAdapter.OnClickGemsCategoryListener,
    var imgBaseUrl: String = ""
) : RecyclerView.Adapter<GemsCategoryProductAdapter.ViewHolder>() {

    val listener: GemsCategoryAdapter.OnClickGemsCategoryListener =
        onClickGemsCategoryListener // Reference to the listener

    /**
     * Computed once on first use: currencyId 1 gives "₹", any other positive id gives "$", and
     * zero or a negative id falls back to "₹". Later changes to currencyId are not picked up.
     */
    private val currencySymbol: String by lazy {
        context.currencyId.takeIf { it > 0 }
            ?.let { if (it == 1) "₹" else "$" }
            ?: "₹"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = GemsItemBinding.bind(view)
    }

    /**
     * Reports ten rows for an empty list so the shimmer placeholders fill the screen;
     * onBindViewHolder checks the same emptiness to choose between placeholder and content.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 10 else list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (list.isEmpty()) {
            holder.binding.shimmerEffect.visibility = View.VISIBLE
            holder.binding.clContainer.visibility = View.GONE
        } else {
            holder.binding.shimmerEffect.visibility = View.GONE
            holder.binding.clContainer.visibility = View.VISIBLE
            val item = list[position]
            holder.binding.apply {
                tvName.text = item?.itemName
                // Missing amounts count as 0.0, so a product with no net amount shows a zero
                // price.
                val originalPrice: Double = item?.baseAmt ?: 0.0
                val discountedPrice: Double =
                    item?.netAmt ?: 0.0

                val priceOld: String =
                    currencySymbol + StringUtils.formatAmount(context, originalPrice)
                val priceDisc: String =
                    currencySymbol + StringUtils.formatAmount(context, discountedPrice)

                val spannableString: SpannableString

                // Compares the formatted strings, so two amounts that format identically are
                // treated as equal and shown only once.
                if (priceOld == priceDisc) {
                    // Same price → just show it normally (no strikethrough/color)
                    val concat: String = priceDisc
                    spannableString = SpannableString(concat)
                } else {
                    // Discounted → show old price struck, followed by the new price
                    val concat: String = "$priceOld $priceDisc"
                    // Both spans cover indices 0 until priceOld.length, i.e. only the old price.
                    // With a five-character old price, the space at index 5 and the new price
                    // after it stay plain.
                    spannableString = SpannableString(concat)

                    // Strike-through old price
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        priceOld.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Color old price foreground color
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        ),
                        0,
                        priceOld.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply final price text
                tvPrice.text = spannableString
                // Load image
                val imageUrl: String = imgBaseUrl + item?.imgUrl
                // Glide shows noimagefound while the image loads and also if the request fails.
                Glide.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.noimagefound)
                    .error(R.drawable.noimagefound)
                    .into(ivGem)
                val isOutOfStock =
                    item?.isOutOfStock ?: false
                // Show/Hide Out of Stock Overlay
                viewOutOfStock.visibility = if (isOutOfStock) View.VISIBLE else View.GONE
                root.setOnClickListener{
                    listener.onCategoryClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.gems_item, parent, false)
        return ViewHolder(view)
    }
}
