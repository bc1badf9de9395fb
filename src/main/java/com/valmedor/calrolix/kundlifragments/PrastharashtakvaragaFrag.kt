/*
 * Shows prastharashtakvarga tables in an expandable list for a JanamCalrolixResultActivity host,
 * using the host's prDetails. onViewCreated binds the views and the dialog, then calls loadData.
 * loadData uses data the host already holds or, when online, calls requestCalrolixData and
 * observes apiViewModel.rahuKaalData, and each emission calls populateAdapter. populateAdapter
 * builds the adapter with nine localized row labels and expands every group. No data or no
 * connection leads to showEmptyState, whose retry label reruns loadData.
 */
package com.valmedor.calrolix.kundlifragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syradex.dashakundli.databinding.FragmentPrastharashtakvaragaBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.PrastharasVargaExapanAdptr
import com.valmedor.tarot.card.reading.numerology.R

class PrastharashtakvaragaFrag : Fragment(R.layout.fragment_prastharashtakvaraga), View.OnClickListener {
    lateinit var binding: FragmentPrastharashtakvaragaBinding
    /**
     * Assigned only in populateAdapter when data exists. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prastharasVargaExapanAdptr: PrastharasVargaExapanAdptr
    lateinit var activityInstance: JanamCalrolixResultActivity
    lateinit var loadingDialog: LoadingDialog
    lateinit var netLayout: LinearLayout
    lateinit var retryNet: TextView
    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPrastharashtakvaragaBinding.bind(view)
        netLayout=view.findViewById(R.id.net_layout)
        retryNet=view.findViewById(R.id.retry_net)
        noRecordImg=view.findViewById(R.id.no_records_img)
        noRecordTitle=view.findViewById(R.id.no_records_title)
        noRecordDes=view.findViewById(R.id.no_records_description)

        // Only a JanamCalrolixResultActivity host works here; any other host makes this cast throw
        // ClassCastException.
        activityInstance = requireActivity() as JanamCalrolixResultActivity
        // The dialog must be created before loadData, which shows it right away.
        loadingDialog = LoadingDialog(context)
        retryNet.setOnClickListener(this)
        loadData()

    }

    fun loadData() {
        // Only the empty panel is hidden here. No code in this fragment changes the expandable
        // list's own visibility.
        netLayout.visibility = View.GONE
        loadingDialog.show()
        // A non-empty list on the host means no request is made and the cached data is shown
        // directly.
        if (activityInstance.prDetails.prastharashtakvargases.isEmpty()) {
            if (Constants.isInternetAvailable(activityInstance)) {
                activityInstance.requestCalrolixData()
                // The fragment's view is the lifecycle owner here, so this registration lasts
                // only as long as this fragment's view.
                activityInstance.apiViewModel.rahuKaalData.observe(viewLifecycleOwner, observer)
            } else {
                loadingDialog.hide()
                showEmptyState(true)
            }
        } else populateAdapter()
    }

    /**
     * The emitted value is unused. populateAdapter rereads prDetails, so an emission that arrives
     * before the host has stored any entries ends in the no-data state.
     */
    val observer = Observer<Any?> { populateAdapter() }

    fun showEmptyState(isNetworkPb: Boolean) {
        netLayout.visibility = View.VISIBLE
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (isNetworkPb) {
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }
    }

    fun populateAdapter() {
        loadingDialog.hide()
        // With an empty list, the dialog is hidden, no adapter is set and the empty state is shown.
        if (activityInstance.prDetails.prastharashtakvargases.isEmpty()) {
            showEmptyState(false)
        } else {
            netLayout.visibility = View.GONE
            // A new adapter is built on every call, so each emission replaces the list's adapter
            // and resets which groups are expanded.
            prastharasVargaExapanAdptr = PrastharasVargaExapanAdptr().apply {
                context = activityInstance
                prastharasVargas = activityInstance.prDetails.prastharashtakvargases
                // The labels come from the host's string resources in a fixed order: the seven
                // planets, then Ascendant, then Total, nine entries in all.
                planetNames = arrayListOf<String>().apply {
                    add(activityInstance.getString(R.string.str_sun))
                    add(activityInstance.getString(R.string.str_moon))
                    add(activityInstance.getString(R.string.str_mars))
                    add(activityInstance.getString(R.string.str_mercury))
                    add(activityInstance.getString(R.string.str_jupiter))
                    add(activityInstance.getString(R.string.str_venus))
                    add(activityInstance.getString(R.string.str_saturn))
                    add(activityInstance.getString(R.string.str_ascendant))
                    add(activityInstance.getString(R.string.str_total))
                }
            }
            binding.prastharashtakExpendlist.setAdapter(prastharasVargaExapanAdptr)
            // Groups are expanded only after the adapter is set, one for each prastharasVargas
            // entry. For example, 8 entries expand groups 0 through 7.
            for (i in 0 until prastharasVargaExapanAdptr.prastharasVargas.size) binding.prastharashtakExpendlist.expandGroup(
                i
            )
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.retry_net) {
            // Retry checks the connection before calling loadData. Offline, it shows a toast and
            // the network state without showing the loading dialog.
            if (Constants.isInternetAvailable(activityInstance)) {
                loadData()
            } else {
                Toast.makeText(
                    activityInstance, getString(R.string.str_internet_connection), Toast.LENGTH_SHORT
                ).show()
                showEmptyState(true)
            }
        }
    }

    override fun onDestroyView() {
        // The check avoids UninitializedPropertyAccessException when the view is destroyed before
        // onViewCreated created the dialog. Hiding the dialog keeps it from outliving the view.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
