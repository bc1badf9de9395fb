package com.valmedor.gemsservice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.databinding.FilterBottomSheetLayoutBinding
import com.valmedor.gemsservice.adapter.GemsFilterMainAdapter
import com.valmedor.gemsservice.adapter.GemsFilterSubAdapter
import com.valmedor.model.response.GemsFilterParentModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin

/**
 * The filter sheet of the gem shop. The left list holds the filter groups (GemsFilterMainAdapter),
 * the right list the options of the selected group (GemsFilterSubAdapter). Choosing an option
 * marks it in the shared parent models and hands the change to filterCallback at once.
 */
class GemsFilterBottomSheet(
    val baseContext: Context,
    val parents: ArrayList<GemsFilterParentModel>,
    val filterCallback: FilterCallback
) : BottomSheetDialogFragment() {

    /** The host (GemsFrag) reloads its products with the options now selected in parents. */
    interface FilterCallback {
        fun onFilterApplied()
    }

    lateinit var binding: FilterBottomSheetLayoutBinding
    val subItemList = ArrayList<Any?>()
    var subAdapter: GemsFilterSubAdapter? = null
    private var mainAdapter: GemsFilterMainAdapter? = null

    val selectedParent: GemsFilterParentModel?
        get() = parents.firstOrNull { it.isSelected }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.filter_bottom_sheet_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FilterBottomSheetLayoutBinding.bind(view)
        // The first group is shown when none was chosen before.
        if (parents.isNotEmpty() && parents.none { it.isSelected }) parents[0].isSelected = true
        loadSubItems()

        binding.apply {
            filterText.text = getString(R.string.gems_filter)
            selectClearLayout.visibility = View.GONE
            mainAdapter = GemsFilterMainAdapter(baseContext, parents, this@GemsFilterBottomSheet)
            filterList.layoutManager = LinearLayoutManager(baseContext)
            filterList.adapter = mainAdapter
            // The main adapter only flips isSelected and redraws; the options follow the new group.
            mainAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    loadSubItems()
                    subAdapter?.notifyDataSetChanged()
                }
            })
            subAdapter = GemsFilterSubAdapter(baseContext, subItemList, this@GemsFilterBottomSheet)
            optionList.layoutManager = LinearLayoutManager(baseContext)
            optionList.adapter = subAdapter

            applyText.setOnClickListener {
                filterCallback.onFilterApplied()
                dismiss()
            }
            // Reset clears every option of every group and reloads the unfiltered list.
            resetText.setOnClickListener {
                for (parent in parents) {
                    for (item in parent.subList) {
                        if (item != null) UtilsKotlin.setFilterSelected(item, false)
                    }
                }
                GemsFilterSubAdapter.selectedPosition = -1
                subAdapter?.notifyDataSetChanged()
                filterCallback.onFilterApplied()
                dismiss()
            }
            crossImage.setOnClickListener { dismiss() }
        }
    }

    private fun loadSubItems() {
        subItemList.clear()
        selectedParent?.subList?.let { subItemList.addAll(it) }
        // The shared selection starts from the active option of the group shown.
        GemsFilterSubAdapter.selectedPosition = subItemList.indexOfFirst { it != null && UtilsKotlin.isFilterActive(it) }
    }

    /**
     * Called by GemsFilterSubAdapter when an option is checked or a price range committed: the
     * checked option becomes the only selected one of its group and the host applies it.
     */
    fun applyFiltersOnClick() {
        val position = GemsFilterSubAdapter.selectedPosition
        subItemList.forEachIndexed { index, item ->
            if (item != null && item !is com.valmedor.model.response.FilterPrice) {
                UtilsKotlin.setFilterSelected(item, index == position)
            }
        }
        filterCallback.onFilterApplied()
    }

    companion object {
        const val TAG = "GemsFilterBottomSheet"
    }
}
