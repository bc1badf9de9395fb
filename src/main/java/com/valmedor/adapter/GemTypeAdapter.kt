/*
 * Binds gem design types from a nullable CdnGemsDesignTypeModel into rows with a name, an image
 * and a selection state. The item count falls to zero when the model or its designTypes list is
 * null. That is what keeps the non-null assertions in onBindViewHolder from being reached with
 * missing data. Clicks hand the chosen DesignType to onGemDesignSelection. Holders are built by
 * looking up each child view by id and failing with the first id that is missing.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.valmedor.databinding.RvGemTypeBinding
import com.valmedor.model.response.CdnGemsDesignTypeModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.setGroupSelected
import com.valmedor.util.setLegitClickListener

/**
 * The [GemTypeAdapter] class is responsible for binding product gemType list with main category to the RecyclerView.
 */
class GemTypeAdapter(
    private val designTypes: CdnGemsDesignTypeModel?,
    private val onGemDesignSelection: (CdnGemsDesignTypeModel.DesignType) -> Unit
) :
    RecyclerView.Adapter<GemTypeAdapter.GemTypeViewHolder>() {

    class GemTypeViewHolder(val binding: RvGemTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * For example, a null model or a null designTypes list gives 0 rows, and a list of 4 gives
         * 4.
         */
        return designTypes?.designTypes?.size ?: 0
    }

    override fun onBindViewHolder(holder: GemTypeViewHolder, position: Int) {

        designTypes!!.also { design ->

            val item = design.designTypes!![position]

            with(holder.binding) {
                tvGemType.text = item.name

                // The image URL is the model's imgBaseUrl joined directly to the item's imgUrl,
                // with no separator added, so the base must already end as required.
                Glide.with(ivGemTypeImage).load("${design.imgBaseUrl}${item.imgUrl}")
                    .error(R.drawable.ic_diamond_only)
                    .placeholder(R.drawable.ic_diamond_only).into(ivGemTypeImage)

                root.setLegitClickListener {
                    onGemDesignSelection(item)
                }

                // this.item is the binding's view of that name, shadowed by the local item; it
                // receives the local item's isSelected flag.
                this.item.setGroupSelected(item.isSelected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_gem_type, parent, false)
        val layout = view as LinearLayout
        // missingId tracks the lookup in progress. For example, if the image is found but
        // tv_gem_type is not, the exception names tv_gem_type.
        var missingId = R.id.iv_gem_type_image
        val ivGemTypeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_gem_type_image)
        if (ivGemTypeImage != null) {
            missingId = R.id.tv_gem_type
            val tvGemType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gem_type)
            if (tvGemType != null) {
                // The root LinearLayout is passed twice, once as the binding root and once as the
                // view it also exposes.
                val binding = RvGemTypeBinding(layout, layout, ivGemTypeImage, tvGemType)
                return GemTypeViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
