/*
 * Lists payment gateways with an icon, title, optional card digits and a radio button, and keeps
 * at most one of them marked as the default. The default flag is a string on each
 * GatewayPreferencesData, and binding checks the radio button when that string reads as true.
 * Tapping a row or its button moves the default to that item, redraws the changed rows and then
 * tells the ItemClickListener.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

class PaymentMethodsAdapter(
    private val context: Context,
    private val items: ArrayList<*>,
    private val mListener: ItemClickListener,
) : RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
        return PaymentMethodsViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_payment_methods, parent, false)
        )
    }

    /**
     * Elements are cast to GatewayPreferencesData? on each access. A null element binds with an
     * empty title, an unchecked button and hidden info.
     */
    override fun onBindViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
        // Load icon
        val requestManager = Glide.with(context)
        // The icon URL is the stored icon_prefix_gateway_preference string followed by the item's
        // icon value. ic_debtcard shows while loading and on failure.
        val iconPrefix: String = SharedPrefUtil(context).getString("icon_prefix_gateway_preference")
        requestManager.load(iconPrefix + (items[position] as GatewayPreferencesData?)?.getIcon())
            .placeholder(R.drawable.ic_debtcard).error(R.drawable.ic_debtcard).into(holder.icon)

        // Set title
        val title = (items[position] as GatewayPreferencesData?)?.getText()
        holder.title.text = title

        // toBoolean on a nullable string is true only for "true" in any letter case. So "TRUE"
        // checks the button, while null or "yes" leaves it unchecked.
        val isDefault = (items[position] as GatewayPreferencesData?)?.getDefault().toBoolean()
        holder.radioButton.isChecked = isDefault

        // Set info
        (items[position] as GatewayPreferencesData?)?.getLast4Digit()?.let {
            // Info shows only when the last four digits are present and not blank. Null or
            // whitespace hides it.
            if (it.isNotBlank()) {
                holder.info.text = context.getString(
                    R.string.card_method_info,
                    (items[position] as GatewayPreferencesData?)?.getLast4Digit()
                )
                holder.info.visibility = View.VISIBLE
            } else {
                holder.info.visibility = View.GONE
            }
        } ?: kotlin.run {
            holder.info.visibility = View.GONE
        }

        // Listen to click events
        holder.itemView.setOnClickListener { selectItem(position) }
        holder.radioButton.setOnClickListener { selectItem(position) }

        //hide divider if last item
        val lastIndex = items.size - 1
        // INVISIBLE hides the last row's divider but still reserves its space, unlike GONE.
        if (position == lastIndex) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every item reading true is set to "false" and redrawn before the tapped one is set to
     * "true". Tapping the current default therefore clears and then restores it. The listener is
     * called last, after the flags are already updated.
     */
    private fun selectItem(position: Int) {
        // Unset default
        for (i in 0 until items.size) {
            if ((items[i] as GatewayPreferencesData?)?.getDefault().toBoolean()) {
                (items[i] as GatewayPreferencesData?)?.setDefault("false")
                notifyItemChanged(i)
            }
        }
        // Set the new default and notify
        (items[position] as GatewayPreferencesData?)?.setDefault("true")
        notifyItemChanged(position)
        mListener.onItemSelected(position)
    }

    interface ItemClickListener {
        fun onItemSelected(position: Int)
    }

    // Holder
    class PaymentMethodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.img_payment_method_icon)
        val title: TextView = view.findViewById(R.id.tv_payment_method)
        val info: TextView = view.findViewById(R.id.tv_payment_method_info)
        val divider: View = view.findViewById(R.id.divider)
        val radioButton: RadioButton = view.findViewById(R.id.radio_select_payment_method)
    }

}
