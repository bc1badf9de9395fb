/*
 * Lists payment gateways in a RecyclerView, each row inflated from chat_payment_method_item and
 * showing a gateway icon and name. Items arrive as an untyped list and are cast to
 * GatewayPreferencesData when bound, so an element of any other type fails at that cast.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import app.click.AdapterClickListener

class ChatPaymentMethodAdapter(
    private val context: Context,
    val paymentMethodList: ArrayList<*>,
    val mListener: ItemClickListener
) : RecyclerView.Adapter<ChatPaymentMethodAdapter.VH>() {


    /**
     * Callback type for mListener, taking the chosen gateway entry.
     */
    interface ItemClickListener {
        fun onItemClick(paymentMethod: GatewayPreferencesData)
    }

    /**
     * Read once at construction, and each icon URL is this prefix followed by the item's icon
     * value.
     */
    val iconPrefix: String = SharedPrefUtil(context).getGenericString("icon_prefix_gateway_preference")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_payment_method_item, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // ic_debtcard is shown while the icon loads and stays if the load fails.
        Glide.with(context).load(iconPrefix+(paymentMethodList[position] as GatewayPreferencesData).getIcon())
            .placeholder(R.drawable.ic_debtcard).error(R.drawable.ic_debtcard).into(holder.icon)
        holder.name.text= (paymentMethodList[position] as GatewayPreferencesData).getText()
      // Passes the row position, code 6 and this adapter to AdapterClickListener.
      holder.itemView.setOnClickListener(AdapterClickListener(position, 6, this));
    }

    class VH(item: View) : RecyclerView.ViewHolder(item) {
        val icon: ShapeableImageView = item.findViewById(R.id.iv_payment_method)
        val name: TextView = item.findViewById(R.id.tv_payment_method)

    }
}
