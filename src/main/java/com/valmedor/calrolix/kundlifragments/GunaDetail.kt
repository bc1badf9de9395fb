/*
 * Shows a match's detail rows in a fragment that must be hosted by MatchCalrolixResultActivity.
 * onCreateView binds the layout and takes the host's matchData into km. onStart then fills two
 * RecyclerViews: one from km.kundaliMilanDetails through GunaAdapter, and one from the host's
 * buildTopCalrolixList. onItemClick keeps at most one row's description open by remembering the
 * last tapped row view in rootView.
 */
package com.valmedor.calrolix.kundlifragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syradex.dashakundli.databinding.FragmentGunaBinding
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.GunaAdapter
import com.valmedor.calrolix.kundliadapter.CalrolixAdapter
import com.valmedor.calrolix.model.KM
import com.valmedor.tarot.card.reading.numerology.R

class GunaDetail : Fragment() {
    lateinit var binding: FragmentGunaBinding
    lateinit var activityInstance: MatchCalrolixResultActivity
    /**
     * Assigned only in onCreateView, so onStart depends on onCreateView having run first, as the
     * fragment lifecycle guarantees.
     */
    lateinit var km: KM
    /**
     * The row view from the previous onItemClick call. It stays unset until the first tap, which
     * is why every use first checks isInitialized.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_guna, container, false)
        binding = FragmentGunaBinding.bind(view)
        // Only a MatchCalrolixResultActivity host works here; any other host makes this cast throw
        // ClassCastException.
        activityInstance = requireActivity() as MatchCalrolixResultActivity
        km = activityInstance.matchData
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both adapters are rebuilt on each onStart, so returning to this screen binds fresh
        // adapters to both lists.
        val adapter = GunaAdapter(this, this, km.kundaliMilanDetails)
        binding.rvGuna.setAdapter(adapter)
        val calrolixAdapter = CalrolixAdapter(activityInstance.buildTopCalrolixList())
        binding.rvTopDosh.setAdapter(calrolixAdapter)
        binding.llGuna.visibility = View.VISIBLE
    }

    /**
     * Arrow tap on a guna row: the row's description opens (arrow up) and the one open before
     * closes; a second tap on the open row closes it.
     */
    fun onItemClick(view: View, position: Int) {
        // This is true only when the tapped row is the remembered one and its description is
        // showing. In that case only the close block below runs. On any other tap, the old row is
        // closed and the new one is opened.
        val open = ::rootView.isInitialized && rootView === view &&
            view.findViewById<TextView>(R.id.tv_description).visibility == View.VISIBLE
        if (::rootView.isInitialized) {
            rootView.findViewById<TextView>(R.id.tv_description).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.img_arrow).setImageResource(R.drawable.ic_icon_arrow_down)
        }
        if (!open) {
            view.findViewById<TextView>(R.id.tv_description).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.img_arrow).setImageResource(R.drawable.ic_icon_arrow_up)
        }
        rootView = view
    }
}
