package com.valmedor.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.AppController
import com.valmedor.adapter.FilterMainAdapter
import com.valmedor.adapter.FilterOptionAdapter
import com.valmedor.databinding.FilterBottomSheetLayoutBinding
import com.valmedor.model.FilterMainModel
import com.valmedor.model.FilterOptionModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.FilterInterface
import com.valmedor.util.FilterUtils

/**
 * The sort and filter sheet of the expert lists (MainActivity's toolbar filter). The left list
 * holds the groups of FilterUtils (sort by, language; FilterMainAdapter), the right list the
 * options of the selected group (FilterOptionAdapter: radio buttons for sort by, check boxes
 * otherwise). The choices live in AppController.expertGroupsMap, which the list
 * ([filterInterface], PsychicFragment) reads when apply or reset calls setFilterEnabled.
 */
open class FilterBottomSheet(private val filterInterface: FilterInterface? = null) : BottomSheetDialogFragment() {

    lateinit var binding: FilterBottomSheetLayoutBinding
    private lateinit var groups: LinkedHashMap<String, ArrayList<FilterOptionModel>>
    private val mainAdapter = FilterMainAdapter()
    private var optionAdapter: FilterOptionAdapter? = null

    /** The filter group (sort, language) whose options are shown. */
    var selectedGroupPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.filter_bottom_sheet_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FilterBottomSheetLayoutBinding.bind(view)
        val app = AppController.getInstance()
        // The groups are built once and keep the last choices for the next opening.
        groups = app.expertGroupsMap ?: FilterUtils(requireContext()).filterMap.also { app.expertGroupsMap = it }
        mainAdapter.bottomSheet = this
        mainAdapter.filterItems = ArrayList(groups.keys.mapIndexed { index, key ->
            FilterMainModel().apply {
                text = key
                isSelected = index == selectedGroupPosition
            }
        })
        binding.filterList.layoutManager = LinearLayoutManager(requireContext())
        binding.filterList.adapter = mainAdapter
        binding.optionList.layoutManager = LinearLayoutManager(requireContext())
        showOptions()

        binding.selectAllText.setOnClickListener { setAllChecked(true) }
        binding.clearText.setOnClickListener { setAllChecked(false) }
        binding.applyText.setOnClickListener {
            keepSortChoice()
            filterInterface?.setFilterEnabled(true)
            dismiss()
        }
        // Reset unchecks every option of every group and shows the unfiltered list.
        binding.resetText.setOnClickListener {
            for (options in groups.values) options.forEach { it.isChecked = false }
            FilterOptionAdapter.selectedPosition = -1
            filterInterface?.setFilterEnabled(false)
            dismiss()
        }
        binding.crossImage.setOnClickListener { dismiss() }
    }

    /** A tap on an unselected group row: that group becomes the one shown. */
    open fun notifyDataWithPosition(position: Int, holder: RecyclerView.ViewHolder) {
        keepSortChoice()
        selectedGroupPosition = position
        mainAdapter.filterItems.forEachIndexed { index, item -> item.isSelected = index == position }
        mainAdapter.notifyDataSetChanged()
        showOptions()
    }

    /**
     * An option row was checked (CheckedChangeDispatcher): in the sort group it becomes the only
     * checked option.
     */
    open fun onOptionSelected(position: Int, optionId: Int, isChecked: Boolean) {
        if (isChecked && isSortGroup()) {
            groups[groupKey()]?.forEachIndexed { index, option -> option.isChecked = index == position }
        }
    }

    private fun groupKey(): String = groups.keys.elementAt(selectedGroupPosition)

    private fun isSortGroup(): Boolean = groupKey().equals(getString(R.string.sort_by), true)

    private fun showOptions() {
        val key = groupKey()
        val options = groups[key]
        // The radio buttons read the shared selectedPosition; it starts from the sort option kept.
        FilterOptionAdapter.selectedPosition = if (isSortGroup()) options?.indexOfFirst { it.isChecked } ?: -1 else -1
        optionAdapter = FilterOptionAdapter(options, this, requireContext()).apply { sortByText = key }
        binding.optionList.adapter = optionAdapter
        binding.selectClearLayout.visibility = if (isSortGroup()) View.GONE else View.VISIBLE
    }

    /** The sort group's radio choice (FilterOptionAdapter.selectedPosition) goes into its options. */
    private fun keepSortChoice() {
        if (!isSortGroup()) return
        groups[groupKey()]?.forEachIndexed { index, option -> option.isChecked = index == FilterOptionAdapter.selectedPosition }
    }

    private fun setAllChecked(checked: Boolean) {
        if (isSortGroup()) return
        groups[groupKey()]?.forEach { it.isChecked = checked }
        optionAdapter?.notifyDataSetChanged()
    }
}
