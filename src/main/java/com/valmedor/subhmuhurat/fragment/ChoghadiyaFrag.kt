/*
 * Shows choghadiya periods in two lists, one for day and one for night, filled from the host
 * activity's view model. onCreateView builds an adapter over each backing list and subscribes the
 * observer to choghadiyaData. Each emission then refills both lists and redraws them. The activity
 * reference set in onCreateView is read again by onResume, which the fragment lifecycle calls
 * afterwards.
 */
package com.valmedor.subhmuhurat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valmedor.subhmuhurat.model.Model
import com.valmedor.databinding.FragmentChoghadiyaBinding
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.subhmuhurat.adapter.ChoghadiyaAdapter
import com.valmedor.tarot.card.reading.numerology.R

class ChoghadiyaFrag : Fragment() {
    var binding: FragmentChoghadiyaBinding? = null
    lateinit var activityInstance: SubhMuhuratActivity

    var firstAdapter: ChoghadiyaAdapter? = null
    var secondAdapter: ChoghadiyaAdapter? = null
    /**
     * These lists are val and are only cleared and refilled, so the objects handed to the adapters
     * in onCreateView stay the same.
     */
    val firstItems = ArrayList<Model>()
    val secondItems = ArrayList<Model>()
    /**
     * List 0 holds today's day periods and list 1 the night periods.
     */
    val observer = Observer<ArrayList<ArrayList<Model>>> {
        // Needs at least two inner lists, or indexing throws IndexOutOfBoundsException. Clearing
        // first makes each emission replace the rows rather than append to them.
        firstItems.clear()
        firstItems.addAll(it[0])
        firstAdapter?.notifyDataSetChanged()

        secondItems.clear()
        secondItems.addAll(it[1])
        secondAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_choghadiya,container,false)
        // Throws ClassCastException if any other activity hosts this fragment.
        activityInstance = getActivity() as SubhMuhuratActivity
        binding = DataBindingUtil.bind(view)

        firstAdapter = ChoghadiyaAdapter(firstItems,activityInstance)
        binding?.dayRecycler?.adapter = firstAdapter

        secondAdapter = ChoghadiyaAdapter(secondItems,activityInstance)
        binding?.nightRecycler?.adapter = secondAdapter

        // The activity, not the fragment's view, is the lifecycle owner, so updates follow the
        // activity's lifecycle.
        activityInstance.getViewModel().choghadiyaData.observe(activityInstance,observer)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activityInstance.updateTabState(false)
    }

}
