/*
 * Shows a marital-status step made of two selectable text views. A click stores the chosen
 * MaritalStatusType in the activity-scoped view model and then calls updateSelection, which
 * redraws both views from that stored value. Next asks the view model to advance the wizard, and
 * it is enabled only when a status is set.
 */
package com.valmedor.fragments.wizardFrags

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valmedor.databinding.FragmentMaritalBinding
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.viewmodel.EvneVikNewViewModel

class MaritalFrag : Hilt_MaritalFrag() {
    val viewModel: EvneVikNewViewModel by activityViewModels()

    lateinit var binding: FragmentMaritalBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentMaritalBinding.bind(view)

        // This pre-selection is overwritten by the updateSelection call at the end, which takes
        // the state from the view model.
        binding.tvMarried.isSelected = true

        binding.tvMarried.setOnClickListener {
            viewModel.maritalStatus = MaritalStatusType.Married
            updateSelection()
        }
        binding.tvUnmarried.setOnClickListener {
            viewModel.maritalStatus = MaritalStatusType.Unmarried
            updateSelection()
        }
        binding.tvNext.setOnClickListener {
            viewModel.moveToNextPage()
        }

        // Runs once at creation so the view shows a status that is already stored, such as
        // Unmarried from an earlier visit.
        updateSelection()
    }

    /**
     * Any value other than Married or Unmarried clears both views and disables Next, so the user
     * must pick a status before moving on.
     */
    fun updateSelection(){
        when (viewModel.maritalStatus) {
            MaritalStatusType.Married -> {
                binding.tvMarried.isSelected = true
                binding.tvUnmarried.isSelected = false
                binding.tvNext.isEnabled = true
            }
            MaritalStatusType.Unmarried -> {
                binding.tvMarried.isSelected = false
                binding.tvUnmarried.isSelected = true
                binding.tvNext.isEnabled = true
            }
            else -> {
                binding.tvMarried.isSelected = false
                binding.tvUnmarried.isSelected = false
                binding.tvNext.isEnabled = false
            }
        }
    }
}
