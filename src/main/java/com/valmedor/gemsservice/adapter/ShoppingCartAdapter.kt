/*
 * Binds cart entries to RecyclerView rows, filling in each row's name, price, certificate, image,
 * weight and product summary, and passes delete taps to the supplied listener. The price is the
 * item base amount plus the certificate base amount, compared with the gross amount. Out-of-stock
 * rows show availability text instead. A design-type list is read once from shared preferences as
 * JSON and supplies a type name by id when the item has none. boldSpan builds the "label - value"
 * lines used for weight and product info.
 */
package com.valmedor.gemsservice.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.databinding.ShoppingCartItemBinding
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.model.response.CdnGemsDesignTypeModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.setLegitClickListener

class ShoppingCartAdapter(
    private val context: Context,
    private val items: ArrayList<CartItemQueryModel>,
    private val clickListener: ShoppingCartClickListener,
    private val hideDelete: Boolean
) : RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder>() {

    /**
     * Evaluated once, on the first row that needs it, and then kept for the adapter's lifetime.
     */
    private val designTypes: CdnGemsDesignTypeModel? by lazy {
        // The stored design-type list, or null when it cannot be read or parsed.
        try {
            com.google.gson.Gson().fromJson(
                com.valmedor.tracking.SharedPrefUtil(context).getString("GEMS_DESIGN_TYPES"),
                CdnGemsDesignTypeModel::class.java
            )
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Currency symbol, looked up once and put in front of every formatted amount.
     */
    private val priceFormat by lazy { Utils.getCurrencySymbol() }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.productName

        with(holder.binding) {
            // Out-of-stock rows get black availability text and no amounts at all.
            tvPrice.text = if (item.isOutOfStock) {
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black))
                StringUtils.toSpanned(
                    context.getString(
                        R.string.availability,
                        context.getString(R.string.out_of_stock)
                    )
                )
            } else {
                tvPrice.setTextColor(Color.parseColor("#EE4E5E"))
                val basePrice1 = item.itemBaseAmt
                val basePrice2 = item.certBaseAmt
                // The certificate amount is added only when the item amount exists. For example,
                // item 100.0 and certificate 20.0 give 120.0, but a null item amount gives 0.0
                // even when the certificate amount is 20.0.
                val baseAmount = basePrice1?.plus(basePrice2 ?: 0.0) ?: 0.0
                val grossAmount = item.grossAmount ?: 0.0
                val formattedBasePrice = priceFormat + StringUtils.formatAmount(context, baseAmount)
                val formattedAdjustedPrice = priceFormat + StringUtils.formatAmount(context, grossAmount)

                // The comparison is on formatted strings, so amounts that differ only below
                // display precision count as equal and show as one price.
                if (formattedBasePrice == formattedAdjustedPrice) {
                    SpannableString(formattedAdjustedPrice)
                } else {
                    // The base price is shown struck through in front of the gross price
                    val builder = "$formattedBasePrice $formattedAdjustedPrice"
                    val spannableString = SpannableString(builder)

                    // Both spans cover only the base part, from index 0 to its length, so the
                    // space and the gross price keep the colour set on the view.
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        formattedBasePrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        ),
                        0,
                        formattedBasePrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString
                }
            }
        }

        Culture.EN_US.value
        val certificate = UtilsKotlin.findCertificate(
            context = context,
            certificateId = item.certificateId ?: 0,
            name = ""
        )
        // Cleared first because row views are recycled; otherwise a row without a certificate
        // would keep the previous row's text.
        holder.binding.tvCertificate.text = ""
        certificate?.let {
            // Only the first language entry's text is used.
            val cert = it.languages[0].text
            holder.binding.tvCertificate.text = StringUtils.toSpanned(
                context.getString(
                    R.string.lab_certificate,
                    cert ?: ""
                )
            )
        }
        val img = item.img ?: ""
        // A missing image becomes an empty URL, which the error drawable covers.
        Glide.with(context).load(img)
            .placeholder(R.drawable.noimagefound)
            .error(R.drawable.noimagefound)
            .into(holder.binding.ivItem)

        // Set in both branches because a recycled view may carry either visibility.
        if (hideDelete) {
            holder.binding.ivDelete.visibility = View.GONE
        } else {
            holder.binding.ivDelete.visibility = View.VISIBLE
        }

        val weight = context.getString(R.string.weight)
        holder.binding.tvWeight.text = boldSpan(
            weight,
            "${item.caret} cts. / ${item.retti} Ratti"
        )

        // The click handler captures this row's model, so the listener receives the item object
        // rather than a position.
        holder.binding.ivDelete.setLegitClickListener {
            clickListener.onDeleteClick(item)
        }

        // The item's own designType wins, and the name matched by typeId is the fallback. Null or
        // blank parts are dropped, so (null, "Gold", "Ring") with no match gives "Gold, Ring".
        val typeName = designTypes?.designTypes?.firstOrNull { it.id == item.typeId }?.name
        val items = arrayOf(item.designType ?: typeName, item.metalName, item.designName)
        val info = items.filterNotNull()
            .filter { it.isNotBlank() }
            .joinToString(", ")

        val productInfo = context.getString(R.string.product_info)
        holder.binding.tvProductInfo.text = boldSpan(productInfo, info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.shopping_cart_item, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created once per holder so binds reuse its view references.
         */
        val binding: ShoppingCartItemBinding = ShoppingCartItemBinding.bind(itemView)
    }

    /**
     * The adapter never removes the item from its list itself, so the listener has to handle that.
     */
    interface ShoppingCartClickListener {
        fun onDeleteClick(cartItem: CartItemQueryModel)
    }

    companion object {

        /**
         * Returns "first - second" with only the first part in bold; start is always 0 because the
         * text begins with first.
         */
        @JvmStatic
        fun boldSpan(first: String, second: String): SpannableString {
            val info = "$first - $second"
            val span = SpannableString(info)
            val start = info.indexOf(first)
            val end = start + first.length
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }
    }
}
