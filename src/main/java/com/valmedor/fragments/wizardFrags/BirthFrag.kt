/*
 * Sets up the birth date step: the date picker starts from the activity-scoped view model's
 * calendar, first moved to the stored date of birth if one is set, and dates after now are
 * blocked.
 */
package com.valmedor.fragments.wizardFrags

import app.callbacks.DispatchClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valmedor.databinding.FragmentBirthBinding
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class BirthFrag : Hilt_BirthFrag() {

    lateinit var binding: FragmentBirthBinding
    val viewModel: EvneVikNewViewModel by activityViewModels()

    private var calendar: Calendar = Calendar.getInstance()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBirthBinding.bind(view)
        // A dob of 0 counts as not set, leaving the shared calendar as it is.
        if (viewModel.customerPreference.dob != 0L) {
            viewModel.calendar.timeInMillis = viewModel.customerPreference.dob
        }
        // Cloned so the fragment's calendar never aliases the shared one.
        calendar = viewModel.calendar.clone() as Calendar
        val year = calendar.get(Calendar.YEAR)
        val monthOfYear = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        // With a null listener, picker changes are not reported while the user scrolls.
        binding.datePicker.init(year, monthOfYear, dayOfMonth, null)

        binding.datePicker.maxDate = System.currentTimeMillis()
        // Next stores the picked date and moves to the birth time step (dispatcher branch 18).
        binding.tvNext.setOnClickListener(DispatchClickListener(this, 18))
    }
}
