/*
 * Shows planets next to their zodiac signs, reading both lists from the hosting TormeDorActivity.
 * populatePlanetsList builds the list on each resume and again whenever the activity calls
 * onDataReady. On resume the fragment also stores itself in the activity's planetaryFragment, so
 * the activity can reach it for that call. The position layout is made visible only once both
 * lists hold data.
 */
package com.valmedor.tormedor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valmedor.databinding.FragmentTodayPlanetaryPositionBinding
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.kundliadapter.PlanetsAdapter
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.tormedor.activity.TormeDorDataCallBack

class TodayPlanetaryPositionFrag : Fragment(), TormeDorDataCallBack {
    /**
     * Set in onCreateView, so populatePlanetsList cannot run before the view exists without
     * throwing UninitializedPropertyAccessException.
     */
    lateinit var activityInstance: TormeDorActivity
    var binding: FragmentTodayPlanetaryPositionBinding? = null

    override fun onDataReady() {
        populatePlanetsList()
    }

    fun populatePlanetsList() {
        // If either list is empty nothing changes: the previous adapter and layout visibility stay
        // as they were.
        if (activityInstance.signNames.isNotEmpty() && activityInstance.planets.isNotEmpty()) {

            // Reloaded each time the list is built, before longPlanetNames is read below.
            MyApplication.loadLongPlanetNames(
                context
            )

            // Zodiac names come from CalrolixUtils using only the first entry of signNames.
            val planetsAdapter = PlanetsAdapter(
                activityInstance,
                MyApplication.longPlanetNames as ArrayList<String>,
                activityInstance.planets,
                CalrolixUtils.getZodiacNames(
                    requireActivity(), activityInstance.signNames[0]
                ) as ArrayList<String>
            )
            binding?.planetRows?.adapter = planetsAdapter
            binding?.positionLayout?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_today_planetary_position, container, false)
        // This fragment only works inside TormeDorActivity. Any other host throws
        // ClassCastException.
        activityInstance = requireActivity() as TormeDorActivity
        // Binds data binding to the inflated view, so the root returned below is that same view.
        binding = DataBindingUtil.bind(view)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Registering lets the activity call onDataReady on this instance later. Populating right
        // away covers data that arrived while the fragment was not registered.
        activityInstance.planetaryFragment = this
        populatePlanetsList()
    }
}
