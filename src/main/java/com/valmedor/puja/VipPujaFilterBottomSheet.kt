/*
 * Bottom sheet where the user ticks VIP puja categories and applies them through the
 * activity-scoped AstroRemedyViewModel. The layout is inflated in onCreateView and bound in
 * onViewCreated, and the stock filter layout is cut down to one option list fed by the view
 * model's package filter list. Apply, reset and close each dismiss the sheet, but only apply and
 * reset call applyPackageFilter.
 */
package com.valmedor.puja

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cardelements.FilterOptionListener
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.adapter.PujaFilterAdapter
import com.valmedor.databinding.FilterBottomSheetLayoutBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.viewmodel.AstroRemedyViewModel

class VipPujaFilterBottomSheet : BottomSheetDialogFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.filter_bottom_sheet_layout, container, false)


    lateinit var binding: FilterBottomSheetLayoutBinding
    lateinit var filterOptionAdapter: PujaFilterAdapter

    /**
     * activityViewModels shares this instance with the host activity, so the option list and its
     * checked states outlive the sheet.
     */
    val viewModel: AstroRemedyViewModel by activityViewModels()

    // The VIP categories of the stored PUJA_CATEGORY config, kept on the view model that applies them.
    @Suppress("UNCHECKED_CAST")
    private val filterOptions by lazy { viewModel.filterPackageList.apply { if (isEmpty()) addAll(app.functions.DispatchingFunction0(this@VipPujaFilterBottomSheet, 5).invoke() as ArrayList<com.valmedor.model.FilterOptionModel>) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding= FilterBottomSheetLayoutBinding.bind(view)
        binding.apply {
            sideContentLayout.setPadding(0, 0, 0, 0)
            filterText.text = "Filter"
            // Only optionList stays visible; the side filter list, second divider and select/clear
            // row are hidden.
            filterList.visibility = View.GONE
            secondDivider.visibility = View.GONE
            selectClearLayout.visibility = View.GONE

            filterOptionAdapter = PujaFilterAdapter()
            filterOptionAdapter.options = filterOptions
            filterOptionAdapter.listener = object : FilterOptionListener {
                // The adapter has already stored the row's checked state in its option.
                override fun onOptionSelect() {}
            }
            optionList.adapter = filterOptionAdapter

            applyText.setOnClickListener {
                viewModel.applyPackageFilter()
                dismiss()
            }

            resetText.setOnClickListener {
                // The adapter was handed the view model's list object itself, so after the
                // defaults are restored its rows are redrawn before the filter is applied.
                viewModel.setDefaultPackageFilterList()
                filterOptionAdapter.notifyDataSetChanged()
                viewModel.applyPackageFilter()
                dismiss()
            }

            crossImage.setOnClickListener {
                dismiss()
            }
        }
    }
}
