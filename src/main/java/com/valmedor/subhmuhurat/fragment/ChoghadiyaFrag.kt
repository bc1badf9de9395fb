package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.databinding.FragmentChoghadiyaBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.ChoghadiyaAdapter
import com.valmedor.tarot.card.reading.numerology.R

class ChoghadiyaFrag : Fragment() {
    var binding: FragmentChoghadiyaBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var firstAdapter: ChoghadiyaAdapter? = null
    var secondAdapter: ChoghadiyaAdapter? = null
    val firstItems = ArrayList<Any>()
    val secondItems = ArrayList<Any>()
    /**
     * Needs at least 14 lists: 0-6 fill the day rows and 7-13 the night rows, Monday first; fewer
     * throws IndexOutOfBoundsException.
     */
    val observer = Observer<ArrayList<ArrayList<String>>> {
        // These same list instances were handed to the adapters, so they are cleared and refilled
        // rather than replaced.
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
        val view = inflater.inflate(R.layout.fragment_choghadiya,container,false)
        // The cast throws unless the host is SubhMuhuratActivity.
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)

        firstAdapter = ChoghadiyaAdapter(firstItems,activityInstance)
        binding?.dayRecycler?.adapter = firstAdapter

        secondAdapter = ChoghadiyaAdapter(secondItems,activityInstance)
        binding?.nightRecycler?.adapter = secondAdapter

        // The owner is the activity, so a recreated view re-adds the same observer for the same
        // owner, which LiveData ignores; the observer reads the adapter fields, so new adapters
        // still get notified.
        activityInstance.getViewModel().choghadiyaData.observe(activityInstance,observer)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activityInstance.updateTabState(false)
    }

}
