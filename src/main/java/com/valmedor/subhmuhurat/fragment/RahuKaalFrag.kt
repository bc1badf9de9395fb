package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.databinding.FragmentRahuKaalBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.RahuKaalAdapter
import com.valmedor.tarot.card.reading.numerology.R

class RahuKaalFrag : Fragment() {
    var binding: FragmentRahuKaalBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var adapter: RahuKaalAdapter? = null
    val items = ArrayList<Any>()
    /**
     * Needs at least 9 non-empty lists, and only the first string of each is shown. Indexes 0-6
     * are weekdays from Monday; 7 and 8 are two extra rows.
     */
    val observer = Observer<ArrayList<ArrayList<String>>> {
        // Cleared in place because the adapter was given this same list.
        items.clear()
        items.add(Pair("Monday",it[0][0]))
        items.add(Pair("Tuesday",it[1][0]))
        items.add(Pair("Wednesday",it[2][0]))
        items.add(Pair("Thursday",it[3][0]))
        items.add(Pair("Friday",it[4][0]))
        items.add(Pair("Saturday",it[5][0]))
        items.add(Pair("Sunday",it[6][0]))
        items.add(Pair("Yamaganda capter",it[7][0]))
        items.add(Pair("Gulikal capter",it[8][0]))
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rahu_kaal, container, false)
        // Throws unless the host is SubhMuhuratActivity.
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)
        adapter = RahuKaalAdapter(items)
        binding?.rahuKaalList?.adapter = adapter
        activityInstance.getViewModel().rahuKaalData.observe(activityInstance,observer)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Passes true, unlike the other fragments here, which pass false.
        activityInstance.updateTabState(true)
    }
}
