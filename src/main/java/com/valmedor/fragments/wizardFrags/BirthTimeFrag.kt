/*
 * Runs the time-of-birth step: the picker is loaded from the stored time string, and a don't-know
 * checkbox disables it. Next saves the time text, its millis and the flag to the activity-scoped
 * view model, logs the answer as a conversation entry, then navigates to the city step. Toggling
 * the checkbox either zeroes the picker or reloads the stored time.
 */
package com.valmedor.fragments.wizardFrags

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valmedor.databinding.FragmentBirthTimeBinding
import com.valmedor.util.Utils
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class BirthTimeFrag : Hilt_BirthTimeFrag() {

    val viewModel: EvneVikNewViewModel by activityViewModels()

    lateinit var binding: FragmentBirthTimeBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBirthTimeBinding.bind(view)
        // Both are set from the stored flag before the checkbox listener is attached at the end of
        // this method, so this initial isChecked does not run onCheckedChanged.
        binding.timePicker.isEnabled = !viewModel.customerPreference.isDntKnowTOB
        binding.cbDontKnowTime.isChecked = viewModel.customerPreference.isDntKnowTOB
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = Utils.parseTimeAutoToMillis(viewModel.customerPreference.tob)
        when {
            // TimePicker.hour and minute exist from API 23; older releases use currentHour and
            // currentMinute.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                binding.timePicker.hour = calendar[Calendar.HOUR_OF_DAY]
            }
            else -> {
                binding.timePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
            }
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> binding.timePicker.minute =
                calendar[Calendar.MINUTE]
            else -> binding.timePicker.currentMinute = calendar[Calendar.MINUTE]
        }
        binding.tvNext.setOnClickListener {
            // An unknown time is saved as "unknown" with the shared calendar's current millis;
            // otherwise the text has no zero padding, so 7:05 becomes "7:5" and is parsed as
            // "7:5:00".
            viewModel.saveTob(
                if (binding.cbDontKnowTime.isChecked) "unknown" else "${binding.timePicker.hour}:${binding.timePicker.minute}",
                if (binding.cbDontKnowTime.isChecked) viewModel.calendar.timeInMillis else Utils.parseTimeAutoToMillis("${binding.timePicker.hour}:${binding.timePicker.minute}:00"),
                binding.cbDontKnowTime.isChecked
            )

            // The logged answer uses "UNKNOWN" in capitals, unlike the saved "unknown".
            viewModel.conversationNew(
                question = viewModel.cityQues,
                answer = if (binding.cbDontKnowTime.isChecked) "UNKNOWN" else "${binding.timePicker.hour}:${binding.timePicker.minute}"
            )
            findNavController().navigate(R.id.action_birthTimeFrag_to_cityFrag2)
        }
        binding.cbDontKnowTime.setOnCheckedChangeListener(this::onCheckedChanged)
    }

    /**
     * Checking clears the picker to 0:00 and locks it; unchecking unlocks it and reloads the
     * stored time, not whatever was shown before checking.
     */
    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        binding.timePicker.isEnabled = !isChecked
        if (isChecked) {
            binding.timePicker.hour = 0
            binding.timePicker.minute = 0
        } else {
            // Restore the stored time of birth on the picker
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = Utils.parseTimeAutoToMillis(viewModel.customerPreference.tob)
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> binding.timePicker.hour =
                    calendar[Calendar.HOUR_OF_DAY]
                else -> binding.timePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
            }
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> binding.timePicker.minute =
                    calendar[Calendar.MINUTE]
                else -> binding.timePicker.currentMinute = calendar[Calendar.MINUTE]
            }
        }
    }
}
