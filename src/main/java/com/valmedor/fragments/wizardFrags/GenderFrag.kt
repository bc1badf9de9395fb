/*
 * Sets up the gender and marital-status radio groups for a wizard step. It works on the
 * activity-scoped view model's customerPreference. It first replaces any None values with Male and
 * Unmarried, then checks the radio buttons that match the stored values. It attaches the change
 * listeners only after that, so the initial checks do not write back. After that, every user
 * toggle is written straight into customerPreference, and both fields hold a real choice while the
 * screen is shown.
 */
package com.valmedor.fragments.wizardFrags

import app.callbacks.DispatchClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valmedor.databinding.FragmentGenderBinding
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.viewmodel.EvneVikNewViewModel

class GenderFrag : Hilt_GenderFrag() {
    /**
     * Shared with the host activity, so values written here stay visible to the other fragments of
     * the same activity.
     */
    val viewModel: EvneVikNewViewModel by activityViewModels()
    lateinit var binding: FragmentGenderBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGenderBinding.bind(view)


        // The None placeholder is replaced before rendering so that the stored value agrees with
        // the button checked below; for example, a fresh preference holding None becomes Male.
        if (viewModel.customerPreference.genderId == GenderType.None.value)
            viewModel.customerPreference.genderId = GenderType.Male.value

        if (viewModel.customerPreference.maritalStatus == MaritalStatusType.None.value)
            viewModel.customerPreference.maritalStatus = MaritalStatusType.Unmarried.value

        binding.apply {
            // Any result other than Female, Male or Other falls back to the male button, which
            // matches the default applied above.
            when (GenderType.forValue(viewModel.customerPreference.genderId)) {
                GenderType.Female -> femaleRb.isChecked = true
                GenderType.Male -> maleRb.isChecked = true
                GenderType.Other -> otherRb.isChecked = true
                else -> maleRb.isChecked = true
            }

            when (MaritalStatusType.forValue(viewModel.customerPreference.maritalStatus)) {
                MaritalStatusType.Married -> marriedRb.isChecked = true
                MaritalStatusType.Unmarried -> unmarriedRb.isChecked = true
                else -> unmarriedRb.isChecked = true
            }


            // Next saves the choices and moves to the birth date step (dispatcher branch 20).
            tvNext.setOnClickListener(DispatchClickListener(this@GenderFrag, 20))
            // A checked id outside the three gender buttons leaves genderId unchanged.
            rgGender.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.male_rb -> viewModel.customerPreference.genderId = GenderType.Male.value
                    R.id.female_rb -> viewModel.customerPreference.genderId = GenderType.Female.value
                    R.id.other_rb -> viewModel.customerPreference.genderId = GenderType.Other.value
                }
            }
            // Works the same way as the gender group, so the stored marital status always follows
            // the last button the user tapped.
            rgMarital.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.married_rb -> viewModel.customerPreference.maritalStatus = MaritalStatusType.Married.value
                    R.id.unmarried_rb -> viewModel.customerPreference.maritalStatus = MaritalStatusType.Unmarried.value
                }
            }
        }
    }


}
