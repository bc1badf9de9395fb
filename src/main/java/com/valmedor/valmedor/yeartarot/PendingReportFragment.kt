/*
 * Lists only the cached reports whose isReportSent flag is false, or shows the empty-state
 * container when every report has been sent. onCreateView reads the per-user serialized cache
 * written by MyReportsActivity and copies unsent reports into ftrsRep. It then passes them to
 * showReports to toggle the views and set a ReportListAdapter. The add button restarts
 * MainActivity with the same action extra as the other tabs.
 */
package com.valmedor.valmedor.yeartarot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.FragmentAllReportBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref

class PendingReportFragment : Fragment, View.OnClickListener {

    constructor()

    var hostActivity: FragmentActivity? = null;

    lateinit  var binding: FragmentAllReportBinding;

    var reports = ArrayList<GetTarotReportsResult>();
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        var mView = inflater.inflate(R.layout.fragment_all_report, container, false)
        binding = FragmentAllReportBinding.bind(mView);
        hostActivity = activity;

        reports = ArrayList();
        try {
            if (!reports.isEmpty()) //Clear initial array
            {
                reports.clear();
            }

            // If this read or cast throws, showReports is never called and both views keep the
            // visibility set in the layout.
            reports = TarotUtils.readSerializedObject(requireContext(), SharedPrefUtil.getInstance(hostActivity).allTarotReportsCacheName+ AppPref.getIntPref(hostActivity, "user_id")) as ArrayList<GetTarotReportsResult>;
            val ftrsRep =  ArrayList<GetTarotReportsResult>()

            // This is the complement of the Available tab's filter. A cache of [sent, pending,
            // sent] leaves one report here.
            for(i in reports.indices){
                val report =  reports[i]
                if (!report.isReportSent) {
                    // Report is not available then add it to the array
                    ftrsRep.add(report)
                }
            }

            showReports(ftrsRep)

        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
        binding!!.addReportButton.setOnClickListener(this)
        return mView;
    }

    override fun onClick(v: View?) {
        if (v == binding!!.addReportButton){
            startActivity(
                Intent(
                    activity,
                    MainActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("NOTIFICATION_ACTION", 34)
            )
        }
    }

    /**
     * The check is written as non-empty first but gives the same result as the other tabs: the
     * list for one or more reports, and the container for zero.
     */
    fun showReports(reportData:ArrayList<GetTarotReportsResult>){
        if (!reportData.isEmpty()) {
            binding.reportList.visibility = View.VISIBLE
            binding.reportContainer.visibility = View.GONE

            val adapter = ReportListAdapter(hostActivity, reportData!!)
            binding.reportList.adapter = adapter;
        } else {
            binding.reportContainer.visibility = View.VISIBLE
            binding.reportList.visibility = View.GONE

        }
    }

}
