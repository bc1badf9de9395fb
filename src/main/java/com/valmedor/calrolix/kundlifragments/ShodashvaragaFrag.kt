/*
 * Shows a list of sixteen divisional chart titles through ShodashvaragaAdapter, and expects to be
 * hosted by JanamCalrolixResultActivity. onViewCreated binds the views, creates the loading
 * dialog, reads the screen metrics and then calls fetchCalrolixData. That method takes one of
 * three paths: it builds the list at once from data the activity already holds, shows the
 * no-internet panel, or asks the activity for the data and waits on the view model's
 * choghadiyaData through chartObserver. A Success result leads to populateChartAdapter, which
 * refills the shared MyApplication.selectedEntries and hands it to a new adapter; an Error hides
 * the dialog and shows the panel.
 */
package com.valmedor.calrolix.kundlifragments

import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.syradex.dashakundli.databinding.FragmentShodashvaragaBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.ShodashvaragaAdapter
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class ShodashvaragaFrag : Fragment(R.layout.fragment_shodashvaraga), View.OnClickListener {
    /**
     * Reused buffer that getMetrics fills in onViewCreated; its widthPixels and heightPixels feed
     * screenWidth and verticalSpacing.
     */
    private val displayMetrics = DisplayMetrics()
    private lateinit var binding: FragmentShodashvaragaBinding
    private lateinit var retryNet: TextView
    private lateinit var netLayout: LinearLayout
    private lateinit var noRecordImg: ImageView
    private lateinit var noRecordTitle: TextView
    private lateinit var noRecordDes: TextView
    private var screenWidth: Int = 0

    // 2.8% of the screen height
    var verticalSpacing: Int = 0
        private set

    /**
     * Set in onViewCreated from requireActivity(); its rvDetails, fetchDataClass, apiViewModel and
     * request method are all used below.
     */
    lateinit var activityInstance: JanamCalrolixResultActivity
    lateinit var loadingDialog: LoadingDialog

    /**
     * Registered in fetchCalrolixData only when a request is sent. Only Error and Success results
     * act. A Success does not read the response here; it only rebuilds the list, and
     * populateChartAdapter hides the dialog on that path.
     */
    private val chartObserver = Observer<NetworkResult<KundaliResponse<KundaliInfoDetails>>> { response ->
        when (response) {
            is NetworkResult.Error -> {
                loadingDialog.hide()
                showEmptyState(true)
            }

            is NetworkResult.Success -> {
                populateChartAdapter()
            }
        }
    }

    /**
     * Both cases show the same no-internet image; noInternet only picks between the connection
     * texts and the nothing-found texts, and the chart list under the panel is left as it is.
     */
    private fun showEmptyState(noInternet: Boolean) {
        netLayout.visibility = View.VISIBLE
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (noInternet) {
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }
    }

    /**
     * The panel is hidden and the dialog shown first, so a retry starts from a clean screen; the
     * dialog is later hidden here, in populateChartAdapter or in chartObserver, depending on the
     * branch taken.
     */
    private fun fetchCalrolixData() {
        netLayout.visibility = View.GONE
        loadingDialog.show()

        // Calrolix data already held by the activity skips the network. The loading dialog shown
        // above is hidden at the end of populateChartAdapter.
        if (!activityInstance.rvDetails.kundlis.isEmpty()) {
            populateChartAdapter()
            return
        }

        if (!Constants.isInternetAvailable(activityInstance)) {
            loadingDialog.hide()
            showEmptyState(true)
            return
        }

        // The request goes out before observing, and the observer is bound to viewLifecycleOwner,
        // so it stops receiving results once the view is destroyed.
        activityInstance.requestBasicCalrolixInfo()
        activityInstance.apiViewModel.choghadiyaData
            .observe(viewLifecycleOwner, this.chartObserver)
    }

    /**
     * The sixteen titles go into the shared MyApplication.selectedEntries in this fixed order,
     * which is the order the adapter receives as cards; clear() first keeps a repeat call from
     * doubling the list.
     */
    private fun populateChartAdapter() {
        val context = requireContext()
        MyApplication.selectedEntries.apply {
            clear()
            add(context.getString(R.string.str_lagna_chart))
            add(context.getString(R.string.str_hora_chart))
            add(context.getString(R.string.str_drekkana_chart))
            add(context.getString(R.string.str_chaturthamsha_chart))
            add(context.getString(R.string.str_saptamamsha_chart))
            add(context.getString(R.string.str_navamsha_chart))
            add(context.getString(R.string.str_dashamamsha_chart))
            add(context.getString(R.string.str_dwadashamamsha_chart))
            add(context.getString(R.string.str_shodashamsha_chart))
            add(context.getString(R.string.str_vimshamsha_chart))
            add(context.getString(R.string.str_chaturvimshamsha_chart))
            add(context.getString(R.string.str_saptavimshamsha_chart))
            add(context.getString(R.string.str_trimshamsha_chart))
            add(context.getString(R.string.str_khavedamsha_chart))
            add(context.getString(R.string.str_akshvedamsha_chart))
            add(context.getString(R.string.str_shashtiamsha_chart))
        }

        // These shared values are reset on every rebuild, before the adapter is created.
        MyApplication.shortPlanetNames = null
        MyApplication.loadShortPlanetNames(requireContext())
        MyApplication.enabledFlag = false

        // A new adapter replaces any earlier one on each call, so a retry rebuilds the list
        // instead of adding to it.
        binding.rvShodashvaraga.apply {
            adapter = ShodashvaragaAdapter().apply {
                fragment = this@ShodashvaragaFrag
                fetchData = activityInstance.fetchDataClass

                cards = MyApplication.selectedEntries
                query = ""
            }
        }

        // Hides the dialog that fetchCalrolixData showed, on both the cached path and the Success
        // path.
        loadingDialog.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentShodashvaragaBinding.bind(view)

        netLayout = view.findViewById(R.id.net_layout)
        retryNet = view.findViewById(R.id.retry_net)
        noRecordImg = view.findViewById(R.id.no_records_img)
        noRecordTitle = view.findViewById(R.id.no_records_title)
        noRecordDes = view.findViewById(R.id.no_records_description)

        retryNet.setOnClickListener(this)
        // The dialog must exist before fetchCalrolixData, which shows it.
        loadingDialog = LoadingDialog(context)
        // A host other than JanamCalrolixResultActivity throws ClassCastException here.
        activityInstance = requireActivity() as JanamCalrolixResultActivity

        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.apply {
                screenWidth = displayMetrics.widthPixels
                // toInt truncates, so a 2000-pixel-tall screen gives 2000 * 2.8 / 100 = 56, and
                // 1920 gives 53.76, stored as 53.
                verticalSpacing = (heightPixels * 2.8f / 100).toInt()
            }
        }

        // Runs last because it needs binding, the dialog and activityInstance, which are all set
        // above.
        fetchCalrolixData()
    }

    /**
     * Retry while offline shows a toast and the empty state again. Online, fetchCalrolixData hides
     * the panel and loads again.
     */
    override fun onClick(target: View) {
        when (target.id) {
            R.id.retry_net -> {
                when {
                    !Constants.isInternetAvailable(activityInstance) -> {
                        Toast.makeText(
                            activityInstance,
                            getString(R.string.str_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                        showEmptyState(true)
                    }

                    else -> fetchCalrolixData()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The check avoids UninitializedPropertyAccessException on the lateinit dialog if it was
        // never created; hiding it keeps the dialog from staying up after the view is gone.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
