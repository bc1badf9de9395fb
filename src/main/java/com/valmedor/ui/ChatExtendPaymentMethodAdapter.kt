/*
 * Lists payment gateways in a RecyclerView, each row showing a gateway icon and name. Items arrive
 * as an untyped list and are cast to GatewayPreferencesData only when bound, so an element of any
 * other type fails at that cast. Row clicks are passed on with the position.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.communication.dialog.PaymentGatewayListener
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import app.click.AdapterClickListener

class ChatExtendPaymentMethodAdapter(
    private val context: Context,
    val paymentMethodList: ArrayList<*>,
    val mListener: PaymentGatewayListener
) : RecyclerView.Adapter<ChatExtendPaymentMethodAdapter.VH>() {

    /**
     * Read once when the adapter is built, and each icon URL is this prefix followed by the item's
     * icon value.
     */
    val iconPrefix: String = SharedPrefUtil(context).getGenericString("icon_prefix_gateway_preference")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.low_balance_list_item_payment_methods, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // ic_debtcard shows while the icon loads and stays if loading fails.
        Glide.with(context).load(iconPrefix + (paymentMethodList[position] as GatewayPreferencesData).getIcon())
            .placeholder(R.drawable.ic_debtcard).error(R.drawable.ic_debtcard).into(holder.icon)
        holder.name.text = (paymentMethodList[position] as GatewayPreferencesData).getText()
        // Clicks go to AdapterClickListener with the position, code 4 and this adapter.
        holder.itemView.setOnClickListener(AdapterClickListener(position, 4, this))
    }

    class VH(item: View) : RecyclerView.ViewHolder(item) {
        val icon: AppCompatImageView = item.findViewById(R.id.img_payment_method_icon)
        val name: TextView = item.findViewById(R.id.tv_payment_method)

    }
}
