/*
 * Shows shubha hora periods in a day list and a night list, taken from horaData in the host
 * activity's view model. onCreateView binds the layout, attaches a HoraAdapter over each backing
 * list and subscribes the observer. Each emission clears and refills both lists in place, then
 * notifies their adapters to redraw. onResume reads the activityInstance set in onCreateView,
 * which the fragment lifecycle runs first.
 */
package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.subhmuhurat.model.HoraModel
import com.valmedor.databinding.FragmentShubhaHoraBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.HoraAdapter
import com.valmedor.tarot.card.reading.numerology.R

class ShubhaHoraFrag : Fragment() {
    var binding: FragmentShubhaHoraBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var firstAdapter: HoraAdapter? = null
    var secondAdapter: HoraAdapter? = null
    val firstItems = ArrayList<HoraModel>()
    val secondItems = ArrayList<HoraModel>()
    /**
     * List 0 holds today's day periods and list 1 the night periods.
     */
    val observer = Observer<ArrayList<ArrayList<HoraModel>>> {
        // With fewer than two inner lists, it[1] throws IndexOutOfBoundsException after the day
        // list has already been refilled.
        firstItems.clear()
        firstItems.addAll(it[0])
        firstAdapter?.notifyDataSetChanged()


        secondItems.clear()
        secondItems.addAll(it[1])
        secondAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shubha_hora,container,false)
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)

        // Both adapters get the activity along with their own list.
        firstAdapter = HoraAdapter(firstItems,activityInstance)
        binding?.dayList?.adapter = firstAdapter

        secondAdapter = HoraAdapter(secondItems,activityInstance)
        binding?.nightList?.adapter = secondAdapter

        // LiveData delivers any value it already holds to this observer once the activity is at
        // least started. The lists therefore fill without waiting for a new emission.
        activityInstance.getViewModel().horaData.observe(activityInstance,observer)


        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Passes false here. Only RahuKaalFrag passes true.
        activityInstance.updateTabState(false)
    }

}
