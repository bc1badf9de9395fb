/*
 * Lists only the cached reports whose isReportSent flag is true, or shows the empty-state
 * container when none qualify. onCreateView reads the same per-user serialized cache that
 * MyReportsActivity writes and filters it in place. It then calls showReports, which toggles the
 * list and the container and sets a ReportListAdapter. The add button restarts MainActivity in the
 * same way as the other report tabs.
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

class AvailableReportFragment : Fragment, View.OnClickListener {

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

            // The key must match the one MyReportsActivity writes, or this tab finds no cache and
            // the catch below leaves the layout untouched.
            reports = TarotUtils.readSerializedObject(requireContext(), SharedPrefUtil.getInstance(hostActivity).allTarotReportsCacheName+ AppPref.getIntPref(hostActivity, "user_id")) as ArrayList<GetTarotReportsResult>;
            val list: ArrayList<GetTarotReportsResult?> = ArrayList()
            var prim = 0;
            // The filter keeps cache order. For example, a cache of [sent, pending, sent] yields a
            // two-item list, and prim ends at 2.
            for (x in reports.indices) {
                val getTarotReportsResult: GetTarotReportsResult = reports.get(x)
                if (getTarotReportsResult.isReportSent) {
                    prim++;
                    list.add(getTarotReportsResult)
                }
            }
            prim.toString()
            // Every element added came from a non-null loop variable, so the cast only drops the
            // nullable element type the list was declared with.
            showReports(list as ArrayList<GetTarotReportsResult>)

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
     * An empty filtered list, for example when no report has been sent yet, shows reportContainer
     * in place of the list.
     */
    fun showReports(reportData:ArrayList<GetTarotReportsResult>){
        if (reportData.isEmpty()) {
            binding.reportContainer.visibility = View.VISIBLE
            binding.reportList.visibility = View.GONE
        } else {
            binding.reportList.visibility = View.VISIBLE
            binding.reportContainer.visibility = View.GONE

            val adapter = ReportListAdapter(hostActivity, reportData!!)
            binding.reportList.adapter = adapter;
        }
    }
}
