/*
 * Shows planet positions for a JanamCalrolixResultActivity host, read from the host's rvDetails.
 * onViewCreated binds the views, creates the loading dialog and calls loadData. If the host
 * already has kundlis, loadData uses them at once. Otherwise, when online, it asks the host to
 * fetch and observes apiViewModel.choghadiyaData, and each emission calls populatePlanets.
 * populatePlanets fills the list or falls back to the no-data state. Being offline shows the
 * network state, where the retry label reruns loadData.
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
import com.syradex.dashakundli.databinding.FragmentPlanetaryPositionBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.PlanetsAdapter
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class PlanetaryPositionFrag : Fragment(R.layout.fragment_planetary_position),
    View.OnClickListener {
    lateinit var binding: FragmentPlanetaryPositionBinding
    lateinit var activityInstance: JanamCalrolixResultActivity
    lateinit var loadingDialog: LoadingDialog
    /**
     * This panel is shared by both empty states. It is hidden when a load starts and when planets
     * are shown.
     */
    lateinit var netLayout: LinearLayout
    lateinit var retryNet: TextView
    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPlanetaryPositionBinding.bind(view)

        netLayout = view.findViewById(R.id.net_layout)
        retryNet = view.findViewById(R.id.retry_net)
        noRecordImg = view.findViewById(R.id.no_records_img)
        noRecordTitle = view.findViewById(R.id.no_records_title)
        noRecordDes = view.findViewById(R.id.no_records_description)
        // Only a JanamCalrolixResultActivity host works here; any other host makes this cast throw
        // ClassCastException.
        activityInstance = requireActivity() as JanamCalrolixResultActivity

        retryNet.setOnClickListener(this)
        // The dialog must exist before loadData, which shows it right away.
        loadingDialog = LoadingDialog(context)
        loadData()

    }

    fun loadData() {
        netLayout.visibility = View.GONE
        binding.llPlanetaryPosition.visibility = View.GONE
        loadingDialog.show()
        // Whether to fetch depends on kundlis, not planetses. If kundlis has entries but planetses
        // is empty, populatePlanets runs at once and shows the no-data state.
        if (activityInstance.rvDetails.kundlis.isEmpty()) {
            if (Constants.isInternetAvailable(activityInstance)) {
                activityInstance.requestBasicCalrolixInfo()
                // The emitted value is ignored. populatePlanets rereads rvDetails from the host,
                // so the list appears only if the host has filled rvDetails by the time this data
                // emits.
                activityInstance.apiViewModel.choghadiyaData.observe(viewLifecycleOwner, observer)
            } else {
                loadingDialog.hide()
                showEmptyState(true)
            }
        } else populatePlanets()
    }

    /**
     * Kept as a field, so each retry registers this same observer instance.
     */
    val observer = Observer<Any?> { populatePlanets() }

    fun showEmptyState(isNetworkPb: Boolean) {
        netLayout.visibility = View.VISIBLE
        // Both empty states use the same image. Only the title and description texts differ.
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (isNetworkPb) {
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }
        binding.llPlanetaryPosition.visibility = View.GONE
    }

    fun populatePlanets() {
        loadingDialog.hide()
        // Fills MyApplication.longPlanetNames before the adapter takes it.
        MyApplication.loadLongPlanetNames(context)
        // With no planets, the no-data empty state is shown. The adapter takes its signs from the
        // first kundlis entry.
        if (activityInstance.rvDetails.planetses.isNotEmpty()) {
            val planetsAdapter = PlanetsAdapter(
                activityInstance,
                MyApplication.longPlanetNames as ArrayList<String>,
                activityInstance.rvDetails.planetses,
                CalrolixUtils.getZodiacNames(requireActivity(), activityInstance.rvDetails.kundlis[0]) as ArrayList<String>
            )
            binding.rvRowPlanets.setAdapter(planetsAdapter)
            netLayout.visibility = View.GONE
            binding.llPlanetaryPosition.visibility = View.VISIBLE
        } else {
            showEmptyState(false)
        }
    }

    override fun onDestroyView() {
        // The check avoids UninitializedPropertyAccessException if the view is destroyed before
        // the dialog was created. Hiding the dialog keeps it from staying on screen after the view
        // is gone.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.retry_net) {
            // Retry checks the connection first. Offline, it only shows a toast and the network
            // state again, and the loading dialog is never shown.
            if (Constants.isInternetAvailable(activityInstance)) {
                loadData()
            } else {
                Toast.makeText(
                    activityInstance,
                    getString(R.string.str_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                showEmptyState(true)
            }
        }
    }
}
