/*
 * Shows the ashtakvarga table for the chart held by its host, JanamCalrolixResultActivity.
 * onViewCreated builds the binding by hand, finds the empty-state views, creates the loading
 * dialog and casts the host, all before calling loadData, which needs each of them. loadData draws
 * at once from prDetails.ashtakvarga when it is filled. Otherwise it asks the activity to fetch
 * and observes apiViewModel.rahuKaalData, and every emission redraws the table from prDetails.
 * When offline, the empty-state layout replaces the table, and its retry button runs loadData
 * again.
 */
package com.valmedor.calrolix.kundlifragments

import androidx.lifecycle.Observer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.valmedor.tarot.card.reading.numerology.R as DashaR
import com.syradex.dashakundli.databinding.FragmentAshtakvaragaBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.AshtakvaragaAdapter
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class AshtakvaragaFrag : Fragment(R.layout.fragment_ashtakvaraga), View.OnClickListener {
    /**
     * These lateinit fields are all assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAshtakvaragaBinding
    lateinit var activityInstance: JanamCalrolixResultActivity
    lateinit var loadingDialog: LoadingDialog
    lateinit var retryNet: TextView
    lateinit var netLayout: LinearLayout
    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView

    fun showEmptyState(isNetIssue: Boolean) {
        netLayout.visibility = View.VISIBLE
        // Both cases use the same image; only the title and description differ.
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (isNetIssue) {
            // context?. yields null once the fragment is detached, which leaves the TextView
            // empty.
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }
        binding.llAsthakvaraga.visibility = View.GONE
    }

    fun loadData() {
        netLayout.visibility = View.GONE
        loadingDialog.show()
        // An empty list is the only condition that triggers a fetch; a filled one is shown without
        // any network check.
        if (activityInstance.prDetails.ashtakvarga.isEmpty()) {
            if (Constants.isInternetAvailable(activityInstance)) {
                activityInstance.requestCalrolixData()
                // The observer is tied to the fragment's view lifecycle rather than the
                // activity's.
                activityInstance.apiViewModel.rahuKaalData.observe(viewLifecycleOwner, ashtakvargaObserver)
            } else {
                loadingDialog.hide()
                showEmptyState(true)
            }
        } else
            showAshtakvargaList()
    }

    /**
     * The observer ignores the emitted value. As a property initializer it is created with the
     * fragment, so it already exists when onViewCreated calls loadData, even though it is declared
     * after it.
     */
    private val ashtakvargaObserver = Observer<Any?> { showAshtakvargaList() }

    fun showAshtakvargaList() {
        loadingDialog.hide()
        val context = requireContext()
        // The shared pendingEntries list is cleared and refilled on every call, so it always holds
        // exactly eight labels: seven planets, then the total.
        @Suppress("UNCHECKED_CAST")
        val ashtakvaragaPlanests = MyApplication.pendingEntries as ArrayList<String>
        ashtakvaragaPlanests.clear()
        ashtakvaragaPlanests.add(context.getString(R.string.str_sun))
        ashtakvaragaPlanests.add(context.getString(R.string.str_moon))
        ashtakvaragaPlanests.add(context.getString(R.string.str_mars))
        ashtakvaragaPlanests.add(context.getString(R.string.str_mercury))
        ashtakvaragaPlanests.add(context.getString(R.string.str_jupiter))
        ashtakvaragaPlanests.add(context.getString(R.string.str_venus))
        ashtakvaragaPlanests.add(context.getString(R.string.str_saturn))
        ashtakvaragaPlanests.add(context.getString(R.string.str_total))
        val adapter = AshtakvaragaAdapter(activityInstance.prDetails.ashtakvarga, ashtakvaragaPlanests)
        binding.rvAshtakvaraga.adapter = adapter
        binding.llAsthakvaraga.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v.id == R.id.retry_net) {
            // Checking here lets an offline tap show a toast as well as the empty state; loadData
            // alone would only show the empty state.
            if (Constants.isInternetAvailable(activityInstance))
                loadData()
            else {
                Toast.makeText(
                    activityInstance, getString(R.string.str_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                showEmptyState(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId holds the id being looked up, so the exception below names the first view not
        // found, checking ll_asthakvaraga before rv_ashtakvaraga.
        var missingId: Int = DashaR.id.ll_asthakvaraga
        val llAshtakvaraga: LinearLayout? = ViewBindings.findChildViewById(view, missingId)
        if (llAshtakvaraga != null) {
            missingId = DashaR.id.rv_ashtakvaraga
            val rvAshtakvaraga: RecyclerView? = ViewBindings.findChildViewById(view, missingId)
            if (rvAshtakvaraga != null) {
                // The root view must be a RelativeLayout, or this cast throws ClassCastException.
                binding = FragmentAshtakvaragaBinding(
                    view as RelativeLayout, llAshtakvaraga, rvAshtakvaraga);netLayout = view.findViewById(R.id.net_layout);retryNet = view.findViewById(R.id.retry_net);noRecordImg = view.findViewById(R.id.no_records_img)
                noRecordTitle = view.findViewById(R.id.no_records_title);noRecordDes = view.findViewById(R.id.no_records_description)
                loadingDialog = LoadingDialog(requireContext());retryNet.setOnClickListener(this)

                // The fragment only works inside JanamCalrolixResultActivity; any other host throws
                // ClassCastException here.
                activityInstance = requireActivity() as JanamCalrolixResultActivity
                loadData()
                // Returning here skips the exception, which is reached only when a required view
                // is missing.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
