/*
 * Shows a side-by-side summary of two people's birth details from a match result. onCreateView
 * inflates the layout, casts the host to MatchCalrolixResultActivity and caches its matchData.
 * onStart then fills names, dates, times, places, signs and nakshatras, and binds a list. onStart
 * relies on the lateinit fields that onCreateView sets, so it must run after that. The cast throws
 * if the fragment is hosted by any other activity.
 */
package com.valmedor.calrolix.kundlifragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syradex.dashakundli.databinding.FragmentDetailBinding
import com.valmedor.activities.UiHelpers
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.CalrolixAdapter
import com.valmedor.calrolix.model.KM
import com.valmedor.tarot.card.reading.numerology.R

class BasicDetail : Fragment() {

    private lateinit var binding: FragmentDetailBinding
    private lateinit var activityInstance: MatchCalrolixResultActivity
    private lateinit var km:KM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        activityInstance = requireActivity() as MatchCalrolixResultActivity
        // matchData is read once here, so later changes to the activity's matchData are not seen
        // by this fragment.
        km = activityInstance.matchData
        return binding.root
    }

    companion object {
        /**
         * Turns a 24-hour hour and minute into 12-hour text: 13,5 gives padZero(1) and padZero(5)
         * with PM, and 12,30 gives 12 with PM. 0,0 returns "00:00" with no AM or PM, 0,15 shows
         * hour 12 with AM, and 1 to 11 keep their hour with AM. Negative hours also fall into the
         * AM branch.
         */
        private fun formatTime(hours: Int, mins: Int): String {
            return when {
                hours > 12 -> "${Constants.padZero(hours - 12)}:${Constants.padZero(mins)} PM"
                hours == 12 -> "12:${Constants.padZero(mins)} PM"
                hours == 0 && mins == 0 -> "00:00" // Special case for 12:00 am
                hours == 0 && mins > 0 -> "12:${Constants.padZero(mins)} AM"
                else -> "${Constants.padZero(hours)}:${Constants.padZero(mins)} AM"
            }
        }
    }



    override fun onStart() {
        super.onStart()


        binding.tvBoyName.text = km.bName
        binding.tvGirlName.text = km.gName
        // Each date is built as day, month and year joined by dashes, with every part passed
        // through padZero.
        binding.tvBoyDob.text = UiHelpers.concatFive(Constants.padZero(activityInstance.boyDetail.day), "-",
            Constants.padZero(activityInstance.boyDetail.month),"-",Constants.padZero(activityInstance.boyDetail.year))
        binding.tvGirlDob.text = UiHelpers.concatFive(Constants.padZero(activityInstance.girlDetail.day), "-",
            Constants.padZero(activityInstance.girlDetail.month),"-",Constants.padZero(activityInstance.girlDetail.year))

        binding.tvGirlTime.text = formatTime(activityInstance.girlDetail.hour,activityInstance.girlDetail.minute)

        binding.tvBoyTime.text = formatTime(activityInstance.boyDetail.hour,activityInstance.boyDetail.minute)
        // Gender labels come from fixed string resources rather than the stored details.
        binding.tvBoyGender.text = activityInstance.getString(R.string.str_male)
        binding.tvGirlGender.text = activityInstance.getString(R.string.str_female)
        binding.tvBoyPlace.text = activityInstance.boyDetail.bPlace
        binding.tvGirlPlace.text = activityInstance.girlDetail.bPlace

        binding.tvBoySign.text = km.mSignB
        binding.tvGirlSign.text = km.mSignG

        binding.tvBoyNakshatra.text = km.nakshtraB
        binding.tvGirlNakshatra.text = km.nakshtraG


        // A new adapter over topCalrolixList is built on every onStart, so the list is rebound each
        // time the fragment starts.
        val adapter = CalrolixAdapter(activityInstance.topCalrolixList)
        binding.rvDetail.adapter = adapter

        // The detail container is made visible only after every field has been filled.
        binding.llDetail.visibility = View.VISIBLE
    }
}
