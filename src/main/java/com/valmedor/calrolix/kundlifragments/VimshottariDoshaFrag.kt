/*
 * Shows the Vimshottari dasha table as an expandable list inside JanamCalrolixResultActivity, and
 * reads its rows from the shared GetCalrolixResult instance. onViewCreated binds the views, fills
 * the shared MyApplication.favouriteEntries with nine planet names, attaches two
 * VimshottariDoshaObserver instances to the view model's panchangData and cityData, and then calls
 * fetchDoshaData. That method takes one of three paths: it binds the table from data already held,
 * shows the no-internet panel, or sends a request built from the activity's birth details.
 * bindDoshaTable fills the adapter and expands every group, while showEmptyState swaps the table
 * for the panel.
 */
package com.valmedor.calrolix.kundlifragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import app.calrolix.vimshottari.VimshottariDoshaObserver

import com.syradex.dashakundli.databinding.FragmentVimshottariDoshaBinding
import com.valmedor.AppController
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.VimshottariDoshaExapandableAdapter
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.GetCalrolixResult
import com.valmedor.calrolix.model.VD
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class VimshottariDoshaFrag : Fragment(R.layout.fragment_vimshottari_dosha), View.OnClickListener {
    /**
     * Read once, when the fragment is constructed, from the GetCalrolixResult singleton, so every
     * instance shares the same table; fetchDoshaData and bindDoshaTable both check its childData
     * and table_heading.
     */
    val doshaData = GetCalrolixResult.getInstance().vimshottariDasha
    /**
     * Both observers get this fragment, one with 0 and one with 1; onViewCreated attaches each to
     * a different LiveData.
     */
    private val doshaObserver = VimshottariDoshaObserver(this, 0)

    private val responseObserver = VimshottariDoshaObserver(this, 1)

    val rowsCache = ArrayList<Any>()
    val logEntries = ArrayList<Any>()
    val logTag = "VimshottariDoshaFrag"
    val minimumTimestamp = 62135596800000L

    /**
     * bindDoshaTable shows this as the title above the list, so it stays empty unless it is set
     * before the table is bound.
     */
    var headingText: String = ""
    var statusCode: Int = 0
    var lastRefreshTime: Long = 0L
    var requestCount = 0
    var rowHeight = 0
    var expandedCount = 0

    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView
    lateinit var retryNet: TextView
    lateinit var netLayout: LinearLayout
    lateinit var binding: FragmentVimshottariDoshaBinding

    val pendingRows = ArrayList<Any>()
    val errorRows = ArrayList<Any>()

    lateinit var activityInstance: JanamCalrolixResultActivity
    lateinit var loadingDialog: LoadingDialog
    lateinit var vimshottariDoshaExapandableAdapter: VimshottariDoshaExapandableAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVimshottariDoshaBinding.bind(view)
        netLayout = view.findViewById(R.id.net_layout)
        retryNet = view.findViewById(R.id.retry_net)
        noRecordImg = view.findViewById(R.id.no_records_img)
        noRecordTitle = view.findViewById(R.id.no_records_title)
        noRecordDes = view.findViewById(R.id.no_records_description)

        activityInstance = requireActivity() as JanamCalrolixResultActivity
        retryNet.setOnClickListener(this)
        loadingDialog = LoadingDialog(context)

        // Nine planet names in this fixed order replace whatever the shared list held; clear()
        // keeps a repeat view creation from doubling it.
        with(requireContext()) {
            MyApplication.favouriteEntries.apply {
                clear()
                add(getString(R.string.str_ketu))
                add(getString(R.string.str_venus))
                add(getString(R.string.str_sun))
                add(getString(R.string.str_moon))
                add(getString(R.string.str_mars))
                add(getString(R.string.rahu))
                add(getString(R.string.str_jupiter))
                add(getString(R.string.str_saturn))
                add(getString(R.string.str_mercury))
            }
        }

        // Both observers are attached before fetchDoshaData, so results from its request are seen,
        // and they are bound to viewLifecycleOwner, so they stop with the view.
        activityInstance.apiViewModel.panchangData.observe(
            viewLifecycleOwner,
            this.doshaObserver
        )

        activityInstance.apiViewModel.cityData.observe(
            viewLifecycleOwner,
            this.responseObserver
        )
        fetchDoshaData()
    }

    /**
     * Hides the dialog first, so it goes away even when the early return below leaves the screen
     * unchanged; the table is built only when both the headings and the children have entries.
     */
    fun bindDoshaTable() {
        loadingDialog.hide()
        if (doshaData.childData.isEmpty() || doshaData.table_heading.isEmpty()) {
            return
        }

        vimshottariDoshaExapandableAdapter = VimshottariDoshaExapandableAdapter().apply {
            context = this@VimshottariDoshaFrag.context
            groups = doshaData.table_heading
            children = doshaData.childData
        }

        binding.vimshottariDoshaExpendlist.setAdapter(vimshottariDoshaExapandableAdapter)

        binding.tvVimshottari.visibility = View.VISIBLE
        binding.vimshottariDoshaExpendlist.visibility = View.VISIBLE
        binding.tvVimshottari.text = headingText

        // Every group is opened at once; for example, with 3 headings expandGroup runs for
        // positions 0, 1 and 2.
        for (groupPosition in 0 until vimshottariDoshaExapandableAdapter.groups.size) {
            binding.vimshottariDoshaExpendlist.expandGroup(groupPosition)
        }
    }

    private fun fetchDoshaData() {
        netLayout.visibility = View.GONE
        loadingDialog.show()
        // The cached path is taken when either list has entries, so a request is sent only when
        // both lists are empty.
        if (!(doshaData.childData.isEmpty() && doshaData.table_heading.isEmpty())) {
            bindDoshaTable()
            return
        }

        if (!Constants.isInternetAvailable(activityInstance)) {
            loadingDialog.hide()
            showEmptyState(true)
            return
        }

        // The request uses the activity's birth date and time, passes its timezoneOffset as GeoId,
        // and fixes the seconds at 0.
        activityInstance.apiViewModel.getVimshottariDoshaResult(
            context = activityInstance,
            request = GetDataRequest(
                Day = activityInstance.birthDay,
                Month = activityInstance.birthMonth,
                Year = activityInstance.birthYear,
                GeoId = activityInstance.timezoneOffset,
                Hour = activityInstance.birthHour,
                Minute = activityInstance.birthMinute,
                Second = 0
            )
        )

        // The message is the rowsCache list's toString, for example "[]" while the list holds
        // nothing.
        AppController.getInstance().logger.writeLog(
            logTag,
            arrayOf(rowsCache).joinToString()
        )
    }

    /**
     * Retry checks the connection first: offline, it shows a toast and the panel again; online,
     * fetchDoshaData hides the panel and loads again.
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

                    else -> fetchDoshaData()
                }
            }
        }
    }

    /**
     * Both cases show the same image and noInternet only picks the texts; the heading and the list
     * are also hidden, so the panel is the only content left on screen.
     */
    fun showEmptyState(noInternet: Boolean) {
        netLayout.visibility = View.VISIBLE
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (noInternet) {
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }

        binding.tvVimshottari.visibility = View.GONE
        binding.vimshottariDoshaExpendlist.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The check avoids UninitializedPropertyAccessException if the dialog was never created;
        // hiding it keeps the dialog from staying up after the view is destroyed.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
