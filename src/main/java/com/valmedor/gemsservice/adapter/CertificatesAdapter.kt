/*
 * Shows each certificate as a single text row built from the language text and net price that
 * UtilsKotlin.pickLanguageAndPrice picks for the adapter's culture and region ids. A positive net
 * amount is appended as " + " followed by the currency symbol and the amount formatted by
 * StringUtils; otherwise only the language text is shown. Selected rows get a tinted background,
 * and a tap hands the bound certificate to the click listener.
 */
package com.valmedor.gemsservice.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemCertificateBinding
import com.valmedor.model.response.Certificates
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin

class CertificatesAdapter(
    val context: Context,
    private val list: ArrayList<Certificates>,
    val onCertificatesClickListener: CertificatesClickListener,
    val currencySymbol: String,
    val cultureId: Int,
    val regionId: Int,
) : RecyclerView.Adapter<CertificatesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCertificateBinding.bind(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[holder.absoluteAdapterPosition]
        item?.let {
            holder.apply {
                binding.nameTv.setBackgroundColor(Color.parseColor(if (item.isSelected) "#FDF5F6" else "#FFFFFF"))
                val currItem = list[absoluteAdapterPosition]
                val pair = currItem?.let { selected ->
                    UtilsKotlin.pickLanguageAndPrice(
                        media = selected,
                        cultureId = cultureId,
                        countryId = regionId
                    )
                }
                // The net amount is kept only if it converts to a Double above 0.0, so a null,
                // zero or negative amount leaves rawPriceStr null. For a text "Ruby" and an amount
                // of 250, the result is "Ruby + " followed by the symbol and StringUtils'
                // formatting of 250.0.
                var rawPriceStr = pair?.second?.netAmt.takeIf { netAmt ->
                    netAmt?.toDouble()?.let { double ->
                        return@takeIf double > 0.0
                    } ?: return@takeIf false
                }?.let { netAmt ->
                    val rawPrice = currencySymbol + StringUtils.formatAmount(
                        context,
                        netAmt.toDouble()
                    )
                    return@let "${pair?.first?.text} + $rawPrice"
                }
                // Falls back to the language text alone when no positive price was found; both
                // parts can be null, which leaves the row's text empty.
                if (rawPriceStr.isNullOrEmpty()) {
                    rawPriceStr = pair?.first?.text
                }
                binding.nameTv.text = rawPriceStr
                binding.root.setOnClickListener {
                    onCertificatesClickListener.onCertificateClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_certificate,
                parent,
                false
            )
        )

    interface CertificatesClickListener {
        fun onCertificateClick(
            item: Certificates,
        )
    }
}
