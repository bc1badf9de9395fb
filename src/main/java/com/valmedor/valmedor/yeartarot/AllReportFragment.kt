/*
 * Shows the current user's cached tarot reports as a list, or an empty-state container when there
 * are none. onCreateView inflates the shared report layout and reads the serialized list from a
 * file keyed by the cache name plus the stored user id. It then hands that list to showReports,
 * which switches visibility and attaches a ReportListAdapter. MyReportsActivity writes this cache
 * before it builds the pager that creates this fragment. The add button brings MainActivity back
 * to the top.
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

class AllReportFragment : Fragment, View.OnClickListener {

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

            // The user id in the key gives each user a separate cache file. If the read or the
            // cast throws, the catch skips showReports, so both views keep the visibility set in
            // the layout.
            reports = TarotUtils.readSerializedObject(requireContext(), SharedPrefUtil.getInstance(hostActivity).allTarotReportsCacheName + AppPref.getIntPref(hostActivity, "user_id")) as ArrayList<GetTarotReportsResult>;
            showReports(reports)

        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
        binding!!.addReportButton.setOnClickListener(this)
        return mView;
    }

    override fun onClick(v: View?) {
        if (v == binding!!.addReportButton){
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it, this screen included, are finished. The action number 34 is
            // passed under NOTIFICATION_ACTION.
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
     * An empty list shows reportContainer and hides reportList. Otherwise the reverse happens, and
     * a new adapter replaces any earlier one.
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
