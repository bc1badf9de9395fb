package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.databinding.FragmentShubhaHoraBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.HoraAdapter
import com.valmedor.tarot.card.reading.numerology.R

class ShubhaHoraFrag : Fragment() {
    var binding: FragmentShubhaHoraBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var firstAdapter: HoraAdapter? = null
    var secondAdapter: HoraAdapter? = null
    val firstItems = ArrayList<Any>()
    val secondItems = ArrayList<Any>()
    /**
     * Expects 14 or more lists: 0-6 are day rows and 7-13 are night rows, each Monday through
     * Sunday; a shorter list throws IndexOutOfBoundsException.
     */
    val observer = Observer<ArrayList<ArrayList<String>>> {
        // Both HoraAdapter instances were given these same lists, so they are refilled rather than
        // replaced.
        firstItems.clear()
        firstItems.add(Pair("Monday",it[0]))
        firstItems.add(Pair("Tuesday",it[1]))
        firstItems.add(Pair("Wednesday",it[2]))
        firstItems.add(Pair("Thursday",it[3]))
        firstItems.add(Pair("Friday",it[4]))
        firstItems.add(Pair("Saturday",it[5]))
        firstItems.add(Pair("Sunday",it[6]))
        firstAdapter?.notifyDataSetChanged()


        secondItems.clear()
        secondItems.add(Pair("Monday",it[7]))
        secondItems.add(Pair("Tuesday",it[8]))
        secondItems.add(Pair("Wednesday",it[9]))
        secondItems.add(Pair("Thursday",it[10]))
        secondItems.add(Pair("Friday",it[11]))
        secondItems.add(Pair("Saturday",it[12]))
        secondItems.add(Pair("Sunday",it[13]))
        secondAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shubha_hora,container,false)
        // The cast throws outside SubhMuhuratActivity.
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)

        firstAdapter = HoraAdapter(firstItems,activityInstance)
        binding?.dayList?.adapter = firstAdapter

        secondAdapter = HoraAdapter(secondItems,activityInstance)
        binding?.nightList?.adapter = secondAdapter

        // The activity is the lifecycle owner; a second observe with this same observer and owner
        // is ignored, and the observer always notifies the current adapter fields.
        activityInstance.getViewModel().horaData.observe(activityInstance,observer)


        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activityInstance.updateTabState(false)
    }

}
