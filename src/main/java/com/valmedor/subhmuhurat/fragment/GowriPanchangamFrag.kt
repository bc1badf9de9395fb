/*
 * Shows gowri panchangam periods in a day list and a night list, fed by the host activity's view
 * model. onCreateView inflates and binds the layout, wraps each backing list in a
 * GowriPanchangamAdapter, and subscribes the observer to gowriPanchangamData. Each emission then
 * replaces the contents of both lists and notifies their adapters. The activityInstance set in
 * onCreateView is read again in onResume.
 */
package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.subhmuhurat.model.GowriPanchangamModel
import com.valmedor.databinding.FragmentGowriPanchangamBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.GowriPanchangamAdapter
import com.valmedor.tarot.card.reading.numerology.R

class GowriPanchangamFrag : Fragment() {
    var binding: FragmentGowriPanchangamBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var firstAdapter: GowriPanchangamAdapter? = null
    var secondAdapter: GowriPanchangamAdapter? = null
    /**
     * These lists are val and are only cleared and refilled, so the list objects passed to the
     * adapters stay the same for the fragment's life.
     */
    val firstItems = ArrayList<GowriPanchangamModel>()
    val secondItems = ArrayList<GowriPanchangamModel>()
    /**
     * it[0] fills the day recycler and it[1] the night recycler. The emitted outer list must hold
     * at least two entries, or indexing throws.
     */
    val observer = Observer<ArrayList<ArrayList<GowriPanchangamModel>>> {
        firstItems.clear()
        firstItems.addAll(it[0])
        firstAdapter?.notifyDataSetChanged()

        secondItems.clear()
        secondItems.addAll(it[1])
        secondAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gowri_panchangam, container, false)
        // The cast ties this fragment to SubhMuhuratActivity, whose getViewModel and
        // updateTabState it calls.
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)

        firstAdapter = GowriPanchangamAdapter(firstItems,activityInstance)
        binding?.dayRecycler?.adapter = firstAdapter

        secondAdapter = GowriPanchangamAdapter(secondItems,activityInstance)
        binding?.nightRecycler?.adapter = secondAdapter

        // The observer is registered with the activity as lifecycle owner, not with the fragment's
        // view.
        activityInstance.getViewModel().gowriPanchangamData.observe(activityInstance,observer)

        return binding?.root
    }

    /**
     * Passes false to updateTabState, as the Choghadiya and Shubha Hora tabs do. RahuKaalFrag
     * passes true.
     */
    override fun onResume() {
        super.onResume()
        activityInstance.updateTabState(false)
    }
}
