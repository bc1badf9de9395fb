/*
 * Shows a list of country codes. Each row shows the country name with its code, the dial code, and
 * text derived from the code for the flag column. Tapping a row passes that MobCountryCode to the
 * picker's onFavoriteClicked. Both lateinit properties must be set before the RecyclerView asks
 * for the item count or binds rows, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemCountryCodeBinding
import com.valmedor.dialog.CustomCountryCodePicker
import com.valmedor.model.MobCountryCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin
import java.util.ArrayList

class CountryCodePickerAdapter : RecyclerView.Adapter<CountryCodePickerAdapter.ViewHolder>() {

    lateinit var countryCodes: ArrayList<MobCountryCode>
    lateinit var countryCodePicker: CustomCountryCodePicker
    override fun getItemCount() = countryCodes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = countryCodes[position]
        holder.binding.tvCountry.text = "${data.name}(${data.code})"
        holder.binding.tvExtensionCode.text = data.dialCode
        // The flag column is filled by UtilsKotlin.regionalIndicatorsToCode from the country code.
        holder.binding.tvFlagEmoji.text = UtilsKotlin.regionalIndicatorsToCode(data.code)

        holder.itemView.setOnClickListener {
            countryCodePicker.onFavoriteClicked(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country_code, parent, false))
    }

    /**
     * Binds to a view already inflated from item_country_code rather than inflating a new binding.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemCountryCodeBinding = ItemCountryCodeBinding.bind(itemView)
    }
}
