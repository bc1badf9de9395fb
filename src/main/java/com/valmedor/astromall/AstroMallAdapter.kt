/*
 * Binds paged order-history entries into list rows. Each row shows a transaction id, product
 * image, name, lab certificate, status and formatted purchase date, and a tap opens
 * AstroMallHistoryDetailActivity for that entry. PagingDataAdapter supplies the entries and uses
 * the companion DiffUtil callback to compare old and new lists.
 */
package com.valmedor.astromall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.databinding.AstroMallItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.AstroMallItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import app.compose.ComposeHelpers

class AstroMallAdapter constructor(val context: Context) :
    PagingDataAdapter<AstroMallItems, AstroMallAdapter.VH>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            AstroMallItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item is looked up by absoluteAdapterPosition instead of the position argument. A
        // null item, such as a placeholder, leaves the row's old contents in place.
        getItem(holder.absoluteAdapterPosition)?.also { item ->
            holder.binding.run {
                refId.text = context.getString(
                    R.string.transaction_id,
                    ComposeHelpers.appendLongWithSuffix(item.transactionId, "#")
                )
                // The same drawable shows while the image loads and when loading fails.
                Glide.with(context).load(item.img).placeholder(R.drawable.noimagefound)
                    .error(R.drawable.noimagefound)
                    .into(ivItem)

                name.text = item.productName
                // The certificate string is rendered as HTML, so markup in the resource or name
                // takes effect.
                labCertificate.text = StringUtils.fromHtml(
                    context.getString(
                        R.string.lab_certificate,item.certName
                    )
                )

                // orderStatus is used as an index into the enum's declaration order, not matched
                // against value. For example, 3 gives Shipped, and a number outside 0–5 throws
                // IndexOutOfBoundsException.
                orderStatus.text = context.getString(R.string.astromall_status,
                    OrderStatus.entries[item.orderStatus].name)

                purchaseDate.text = context.getString(
                    R.string.astromall_purchase,
                    Utils.formatDateWithPattern(
                        item.OrderDate,
                        DateFormatterEnum.DATE_TIME_WITH_COMMA.value
                    )
                )

                // The listener is set again on every bind, so a recycled row opens the entry it
                // now shows.
                holder.itemView.setOnClickListener {
                    context.startActivity(AstroMallHistoryDetailActivity.createIntent(context, item))
                }
            }
        }
    }

    class VH(val binding: AstroMallItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object diffCallback : DiffUtil.ItemCallback<AstroMallItems>() {
        override fun areItemsTheSame(
            oldItem: AstroMallItems, newItem: AstroMallItems
        ): Boolean {
            // Two entries count as the same item only when they are equal as whole objects.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AstroMallItems, newItem: AstroMallItems
        ): Boolean {
            // Contents count as unchanged when itemMasterId matches, even if other fields differ.
            return oldItem.itemMasterId == newItem.itemMasterId
        }
    }
}
