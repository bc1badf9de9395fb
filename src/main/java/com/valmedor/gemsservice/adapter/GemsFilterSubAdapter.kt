/*
 * Builds the rows of one filter group inside the gems filter bottom sheet, picking a layout for
 * each entry by its runtime type. A FilterPrice entry gets a two-thumb seekbar that works in
 * percentages of its price span, and every other entry gets a single radio button. Both row kinds
 * call the bottom sheet's applyFiltersOnClick when the user picks an option or releases a thumb.
 * The checked radio row is tracked in a companion field that all instances share, and the seekbar
 * writes its new percentages straight back into the FilterPrice object held in the list.
 */
package com.valmedor.gemsservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import com.valmedor.databinding.ItemGemsFilterSubBinding
import com.valmedor.databinding.RangeSeekbarGemsFilterBinding
import com.valmedor.gemsservice.GemsFilterBottomSheet
import com.valmedor.model.FilterOptionModel
import com.valmedor.model.response.FilterOrigin
import com.valmedor.model.response.FilterPrice
import com.valmedor.model.response.FilterShapes
import com.valmedor.model.response.FilterWeightInCaretItems
import com.valmedor.model.response.FilterWeightInRattiItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin
import kotlin.math.roundToInt

class GemsFilterSubAdapter(
    val context: Context,
    val items: ArrayList<*>,
    val listener: GemsFilterBottomSheet
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * -1 means no row is checked; being in the companion object, the value is shared by every
         * adapter instance and outlives any one of them.
         */
        var selectedPosition: Int = -1
    }

    /**
     * Computed once per adapter, on the first price label, and reused by later binds.
     */
    private val currencySymbol: String by lazy { UtilsKotlin.setCurrencySymbol() }

    /**
     * Type 1 is given only to FilterPrice entries and picks the seekbar layout; any other entry
     * type gets 0 and a radio row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is FilterPrice)
            1
        else
            0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_gems_filter_sub, parent, false)
            )
        } else {
            ViewHolder2(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.range_seekbar_gems_filter, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The holder's absolute position is read here and inside the listener, instead of the
            // captured position parameter.
            val selectItem = items[holder.absoluteAdapterPosition]

            with(holder.binding) {
                radioButton.text = getFilterLabel(selectItem)

                // isFilterActive is checked first so an already active filter becomes the shared
                // selection during binding; when several rows report active, the last one bound
                // wins.
                val isFilterActive = UtilsKotlin.isFilterActive(selectItem)
                if (isFilterActive) {
                    selectedPosition = holder.absoluteAdapterPosition
                }
                radioButton.isSelected = isFilterActive
                // The old listener is removed before isChecked is set, so a recycled holder's
                // previous listener cannot fire and reapply filters during binding.
                radioButton.setOnCheckedChangeListener(null)
                // The checked state comes from the shared selectedPosition, while isSelected above
                // reflects only the item's own active flag.
                radioButton.isChecked = holder.absoluteAdapterPosition == selectedPosition
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedPosition = holder.absoluteAdapterPosition
                        listener.applyFiltersOnClick()
                    }
                }
            }
        } else if (holder is ViewHolder2) {
            // The cast holds because onCreateViewHolder makes a ViewHolder2 only for view type 1,
            // which getItemViewType gives only to FilterPrice.
            val data = items[holder.absoluteAdapterPosition] as FilterPrice
            with(holder.binding) {
                rangeText.text = getFilterLabel(data)
                // The seekbar works in percentages of the price span, which the label code turns
                // into prices.
                doubleRangeSeekbar.currentMaxValue = data.currentMaxPercentage
                doubleRangeSeekbar.currentMinValue = data.currentMinPercentage

                doubleRangeSeekbar.setOnRangeSeekBarViewChangeListener(object :
                    OnDoubleValueSeekBarChangeListener {
                    // The three change callbacks are left empty, so dragging a thumb does nothing
                    // until a commit callback fires on release.
                    override fun onCurrentValueChange(view: DoubleValueSeekBarView?, value: Int) {
                    }

                    override fun onMaxCurrentValueChange(view: DoubleValueSeekBarView?, value: Int) {
                    }

                    override fun onMinCurrentValueChange(view: DoubleValueSeekBarView?, value: Int) {

                    }

                    // Releasing the max thumb stores its percentage in the shared FilterPrice,
                    // reapplies the filters and rewrites the label. The label reads "symbol min -
                    // max", with the symbol once, unlike getFilterLabel's "symbol min - symbol
                    // max".
                    override fun onMaxCurrentValueCommit(view: DoubleValueSeekBarView?, value: Int) {
                        data.apply {
                            currentMaxPercentage = value
                            currentMinPercentage = data.currentMinPercentage
                        }

                        listener.applyFiltersOnClick()
                        rangeText.text = "$currencySymbol ${
                            when (data) {
                                is FilterPrice -> {
                                    data.let {
                                        val minPrice = it.minPrice
                                        val maxPrice = it.maxPrice
                                        val totalRange = maxPrice - minPrice

                                        val currentMinValue =
                                            minPrice + (it.currentMinPercentage / 100.0) * totalRange
                                        val currentMaxValue =
                                            minPrice + (it.currentMaxPercentage / 100.0) * totalRange

                                        "${currentMinValue.roundToInt()} - ${
                                            currentMaxValue.roundToInt()
                                        }"
                                    }

                                }

                                else -> ""
                            }
                        }"
                    }

                    // This mirrors the max commit but stores the min percentage. The label is
                    // rebuilt from the FilterPrice, so it shows both thumbs' stored values.
                    override fun onMinCurrentValueCommit(view: DoubleValueSeekBarView?, value: Int) {
                        data.apply {
                            currentMaxPercentage = data.currentMaxPercentage
                            currentMinPercentage = value
                        }

                        listener.applyFiltersOnClick()
                        rangeText.text = "$currencySymbol ${
                            when (data) {
                                is FilterPrice -> {
                                    data.let {
                                        val minPrice = it.minPrice
                                        val maxPrice = it.maxPrice
                                        val totalRange = maxPrice - minPrice

                                        val currentMinValue =
                                            minPrice + (it.currentMinPercentage / 100.0) * totalRange
                                        val currentMaxValue =
                                            minPrice + (it.currentMaxPercentage / 100.0) * totalRange

                                        "${currentMinValue.roundToInt()} - ${
                                            currentMaxValue.roundToInt()
                                        }"
                                    }

                                }

                                else -> ""
                            }
                        }"
                    }
                })
            }
        }
    }

    /**
     * Returns the text shown for any entry type, and an empty string for unknown types. For a
     * price entry, both percentages are mapped onto minPrice..maxPrice: with minPrice 100,
     * maxPrice 500, min 25 and max 75, totalRange is 400, giving 100+0.25*400=200 and
     * 100+0.75*400=400, shown as symbol200 - symbol400.
     */
    fun getFilterLabel(selectItem: Any): String {
        return when (selectItem) {
            is FilterShapes -> {
                selectItem.shape ?: "" // Return the shape if it exists
            }

            is FilterOrigin -> {
                // A null origin shows as an empty label.
                selectItem.origin ?: ""
            }

            is FilterWeightInCaretItems -> {
                selectItem.rangeToShow
            }

            is FilterWeightInRattiItems -> {
                selectItem.rangeToShow
            }

            is FilterOptionModel -> {
                selectItem.text
            }

            is FilterPrice -> {
                with(selectItem) {
                    val startPrice = minPrice
                    val endPrice = maxPrice
                    val totalRange = endPrice - startPrice

                    val currentMinValue =
                        startPrice + (currentMinPercentage / 100.0) * totalRange
                    val currentMaxValue =
                        startPrice + (currentMaxPercentage / 100.0) * totalRange

                    "$currencySymbol${currentMinValue.roundToInt()} - $currencySymbol${
                        currentMaxValue.roundToInt()
                    }"
                }


            }

            else -> ""
        }
    }

    /**
     * Holds the seekbar row; the binding is built by hand when the holder is created.
     */
    class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RangeSeekbarGemsFilterBinding = bind(itemView)

        /**
         * The views are looked up one after another, and id is moved forward before each lookup so
         * the failure path can name the first view that is absent.
         */
        private fun bind(itemView: View): RangeSeekbarGemsFilterBinding {
            var id = R.id.double_range_seekbar
            val doubleRangeSeekbar: DoubleValueSeekBarView? = ViewBindings.findChildViewById(itemView, id)
            if (doubleRangeSeekbar != null) {
                id = R.id.range_text
                val rangeText: TextView? = ViewBindings.findChildViewById(itemView, id)
                if (rangeText != null) {
                    id = R.id.title
                    val title: TextView? = ViewBindings.findChildViewById(itemView, id)
                    if (title != null) {
                        return RangeSeekbarGemsFilterBinding(itemView as ConstraintLayout, doubleRangeSeekbar,

                            rangeText)
                    }
                }
            }
            // id holds the first view that could not be found
            val missingId = itemView.getResources().getResourceName(id)
            // Missing views fail fast when the holder is created rather than later, during
            // binding.
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
    }

    /**
     * Holds the radio-button row used for every entry type except price.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemGemsFilterSubBinding = bind(itemView)

        private fun bind(itemView: View): ItemGemsFilterSubBinding {
            val id = R.id.radio_button // the layout item_gems_filter_sub names its radio button radio_button
            val rdBtn: AppCompatRadioButton? = ViewBindings.findChildViewById(itemView, id)
            if (rdBtn != null) {
                return ItemGemsFilterSubBinding(itemView as ConstraintLayout, rdBtn)
            }

            val missingId = itemView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
    }
}
