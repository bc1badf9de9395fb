/*
 * Lists metal choices as name rows whose background is tinted when the entry's isSelected flag is
 * set. Tapping a row passes its metal to the onItemClicked callback. Null entries are counted in
 * the list but left unbound.
 */
package com.valmedor.gemsservice.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemCertificateBinding
import com.valmedor.model.response.CdnGemsMetalTypeModel
import com.valmedor.tarot.card.reading.numerology.R
import java.util.ArrayList

class MetalTypeAdapter(
    context: Context,
    val metals: ArrayList<CdnGemsMetalTypeModel.Metal?>,
    val onItemClicked: (CdnGemsMetalTypeModel.Metal) -> Unit
) :
    RecyclerView.Adapter<MetalTypeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCertificateBinding.bind(view)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_certificate, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = metals[holder.absoluteAdapterPosition]
        if (data != null) {
            holder.binding.apply {

                // The background color is chosen from isSelected on each bind.
                nameTv.setBackgroundColor(Color.parseColor(if (data.isSelected) "#FDF5F6" else "#FFFFFF"))
                nameTv.text = data.name

                root.setOnClickListener {
                    // The adapter never changes isSelected itself, so the highlight moves only
                    // after the flag is updated elsewhere and the row is bound again.
                    onItemClicked(data)

                }
            }
        }


    }

    override fun getItemCount(): Int {
        return metals.size
    }
}
