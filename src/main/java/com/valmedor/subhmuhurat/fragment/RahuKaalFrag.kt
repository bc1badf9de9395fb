/*
 * Shows one list of rahu kaal rows from the host activity's view model. onCreateView binds the
 * layout, attaches a RahuKaalAdapter over items and subscribes the observer to rahuKaalData. Each
 * emission replaces the rows in place and notifies the adapter. Unlike the other tabs, it has a
 * single list and passes true to updateTabState on resume.
 */
package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.subhmuhurat.model.RahuKaalModel
import com.valmedor.databinding.FragmentRahuKaalBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.RahuKaalAdapter
import com.valmedor.tarot.card.reading.numerology.R

class RahuKaalFrag : Fragment() {
    var binding: FragmentRahuKaalBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var adapter: RahuKaalAdapter? = null
    val items = ArrayList<RahuKaalModel>()
    /**
     * One row per weekday from Monday: rahu kaal, yamaganda and gulika times.
     */
    val observer = Observer<ArrayList<RahuKaalModel>> {
        // The emitted rows are copied into items rather than kept as a new list, so the adapter's
        // list object never changes. An empty emission leaves the list empty.
        items.clear()
        items.addAll(it)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rahu_kaal, container, false)
        // The cast fails with ClassCastException unless the host is SubhMuhuratActivity. onResume
        // relies on this assignment having run.
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)
        adapter = RahuKaalAdapter(items)
        binding?.rahuKaalList?.adapter = adapter
        // The activity, not the fragment's view, is the lifecycle owner here.
        activityInstance.getViewModel().rahuKaalData.observe(activityInstance,observer)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activityInstance.updateTabState(true)
    }
}
