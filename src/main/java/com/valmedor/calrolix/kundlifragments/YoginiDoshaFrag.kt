/*
 * Shows a birth chart's yogini dasha periods as an expandable list, with each period as a group
 * and its sub-periods as children. When the view is created, loadData either reuses rows already
 * held in the shared GetCalrolixResult instance or, when online, asks the activity's view model
 * for them and observes the response. The observer turns the response into rows with
 * toYoginiTable, stores them in the shared instance and calls bindExpandableList. Missing data or
 * no network leads to showEmptyState, whose retry button calls loadData again.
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
import com.syradex.dashakundli.databinding.FragmentYoginiDoshaBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.DashaExapandableAdpater
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.GetCalrolixResult
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.YD
import com.valmedor.calrolix.model.VimshottariRowdata
import com.valmedor.calrolix.model.yoginidoshamodel.YoginiInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import java.text.SimpleDateFormat
import java.util.Locale
import com.valmedor.tarot.card.reading.numerology.R

class YoginiDoshaFrag : Fragment(R.layout.fragment_yogini_dosha), View.OnClickListener {
    lateinit var binding: FragmentYoginiDoshaBinding
    lateinit var activityInstance: JanamCalrolixResultActivity

     private lateinit var loadingDialog: LoadingDialog
    private val headingItems=ArrayList<Any>()
    private lateinit var retryNet:TextView
    private lateinit var netLayout:LinearLayout
    private  val childItems=ArrayList<Any>()
    private lateinit var noRecordImg: ImageView
    private lateinit var noRecordTitle: TextView
    private lateinit var noRecordDes: TextView
    private lateinit var dashaAdapter: DashaExapandableAdpater
    /**
     * Read from the singleton when the fragment is built; the fragment fills this object in place,
     * so later reads of the same instance see the rows.
     */
    private val dashaData: YD = GetCalrolixResult.getInstance().yoginiDasha

    // Copies the fetched yogini dasha into the shared result and shows it
    private val resultObserver = Observer<NetworkResult<KundaliResponse<YoginiInfoDetails>>> { networkResult ->
        val response = (networkResult as? NetworkResult.Success)?.data as KundaliResponse<*>?
        val result = (response?.returnValue as YoginiInfoDetails?)?.let { toYoginiTable(it) }
        // Both lists must be non-empty to be shown; otherwise the empty state says nothing was
        // found, not that the network failed.
        if (result == null || result.tableHeading.isEmpty() || result.childData.isEmpty()) {
            loadingDialog.hide()
            showEmptyState(false)
        } else {
            // Cleared and refilled rather than replaced, because dashaData is a val pointing at
            // the shared object.
            dashaData.tableHeading.clear()
            dashaData.tableHeading.addAll(result.tableHeading)
            dashaData.childData.clear()
            dashaData.childData.addAll(result.childData)
            bindExpandableList()
        }
    }

    /**
     * Builds the table rows from the periods: each row is a period's end date and its yogini,
     * counted on from the first one (start) in the fixed order of R.array.yogini_names; the
     * sub-period rows count on from their period's yogini.
     */
    private fun toYoginiTable(details: YoginiInfoDetails): YD {
        val names = resources.getStringArray(R.array.yogini_names)
        // The ENGLISH locale keeps the digits ASCII whatever the device locale is.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val table = YD()
        // A null start counts from the first name. With eight names and start 6, period 0 is index
        // 6, period 3 is (6+3)%8 = 1, and sub-period 2 of that period is (1+2)%8 = 3.
        val first = details.start ?: 0
        details.endTimes.forEachIndexed { i, end ->
            val yogini = (first + i) % names.size
            table.tableHeading.add(VimshottariRowdata(format.format(Constants.ticksToDate(end)), names[yogini]))
            val subRows = ArrayList<VimshottariRowdata>()
            // A period with no matching sub-period list still gets an empty child list, which
            // keeps childData index-aligned with tableHeading for the adapter.
            details.subPeriodEndTimes.getOrNull(i)?.forEachIndexed { j, subEnd ->
                subRows.add(VimshottariRowdata(format.format(Constants.ticksToDate(subEnd)), names[(yogini + j) % names.size]))
            }
            table.childData.add(subRows)
        }
        return table
    }

    fun showEmptyState(networkProblem: Boolean) {
        netLayout.visibility=View.VISIBLE
        // Both cases use the same image; only the texts differ.
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (networkProblem) {
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }
        // Hides the list and its heading so only the message is visible.
        binding.yoginiDashaExpendlist.visibility = View.GONE
        binding.tvYoginiDosha.visibility = View.GONE
    }

    fun loadData() {
        netLayout.visibility= View.GONE
        loadingDialog.show()
        // Fetches only when nothing is cached; cached rows are bound straight away without a
        // request.
        if (dashaData.childData.isEmpty() && dashaData.tableHeading.isEmpty()) {
            if (Constants.isInternetAvailable(activityInstance)) {
                // Seconds are always sent as 0, and the activity's timezoneOffset goes in the
                // GeoId field.
                val getDataReq =GetDataRequest(
                    Day = activityInstance.birthDay,
                    Month = activityInstance.birthMonth,
                    Year = activityInstance.birthYear,
                    GeoId = activityInstance.timezoneOffset,
                    Hour = activityInstance.birthHour,
                    Minute = activityInstance.birthMinute,
                    Second = 0)
                // Starts the request before observing; the result arrives through
                // savedCalrolixData, which resultObserver reads.
                activityInstance.apiViewModel.getYoginiDoshaResult(activityInstance,getDataReq)
                // Bound to this view's lifecycle, so the observer is removed with the view. Re-adding
                // the same observer with the same owner is ignored by LiveData.
                activityInstance.apiViewModel.savedCalrolixData.observe(viewLifecycleOwner,resultObserver)
            } else {
                loadingDialog.hide()
                showEmptyState(true)
            }
        } else {
            bindExpandableList()
        }
    }

    fun bindExpandableList(){
        // Hides the dialog first, so it closes even when the lists are empty and nothing is bound.
        loadingDialog.hide()
        if (dashaData.tableHeading.isNotEmpty()&&dashaData.childData.isNotEmpty()){
            // Builds a new adapter on each call, wrapping the shared lists directly.
            val eadapter= DashaExapandableAdpater(context,dashaData.tableHeading,dashaData.childData )
            dashaAdapter=eadapter
            binding.yoginiDashaExpendlist.setAdapter(dashaAdapter)
            binding.yoginiDashaExpendlist.visibility= View.VISIBLE
            binding.tvYoginiDosha.visibility= View.VISIBLE
            // Expands every group so all sub-periods show without taps.
            for (i in 0 until dashaAdapter.groups.size) {
                binding.yoginiDashaExpendlist.expandGroup(i)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id==R.id.retry_net){
            // Rechecks connectivity before calling loadData, so an offline tap only shows a toast
            // and keeps the no-internet state.
            if (Constants.isInternetAvailable(activityInstance)){
                loadData()
            }else{
                Toast.makeText(activityInstance,getString(R.string.str_internet_connection),Toast.LENGTH_SHORT).show()
                showEmptyState(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentYoginiDoshaBinding.bind(view)
        netLayout=view.findViewById(R.id.net_layout)
        retryNet=view.findViewById(R.id.retry_net)
        noRecordImg=view.findViewById(R.id.no_records_img)
        noRecordTitle=view.findViewById(R.id.no_records_title)
        noRecordDes=view.findViewById(R.id.no_records_description)
        // The host must be JanamCalrolixResultActivity, or the cast throws; loadData reads the
        // birth details and the view model from it.
        activityInstance=(requireActivity()) as JanamCalrolixResultActivity
        loadingDialog=LoadingDialog(context)
        retryNet.setOnClickListener(this)
        // Runs last because loadData and showEmptyState use every view and the dialog assigned
        // above.
        loadData()
    }

    override fun onDestroyView() {
        // The isInitialized check avoids an exception if the view is torn down before the dialog
        // was assigned; hiding it stops the dialog outliving the view.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
