/*
 * Runs the three-tab yearly report screen: All, Available and Pending. When the network is up, it
 * collects the repository's report flow on the IO dispatcher and observes it as LiveData tied to
 * this activity. On success it copies the reports into reports and serializes them to the per-user
 * cache file. Only after that does it attach the pager and tab titles, because each tab fragment
 * reads that file in onCreateView. A non-loading failure shows a snackbar, and when offline only a
 * toast appears and the pager gets no adapter.
 */
package com.valmedor.valmedor.yeartarot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callbacks.DispatchClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityMyReportsBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel
import com.valmedor.api.ReqResponse
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class MyReportsActivity : BaseActivity() {
    companion object {
        const val INITIAL_TAB: Int = 0;
    }
    lateinit var binding: ActivityMyReportsBinding;
    var self: MyReportsActivity? = null;
    var viewModel: GetReportViewModel? = null;

    var reports = ArrayList<GetTarotReportsResult>();


    /**
     * When this activity is the only one in its task, it starts MainActivity in a new cleared task
     * and finishes this task's affinity, so back leads to the main screen rather than leaving the
     * app.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent: Intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finishAffinity();
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_reports) as ActivityMyReportsBinding;
        self = this;
        viewModel = ViewModelProvider(this).get(GetReportViewModel::class.java);
        reports = ArrayList();

        isBackShow(true);

        if (intent != null && intent.hasExtra("ComeFrom")) {
            var comeFrom: String = intent.getStringExtra("ComeFrom")!!;
        }

        menuImg.visibility = View.GONE;
        help.visibility = View.VISIBLE;

        setTitle(getString(R.string.yearly_report_data));

        help.setOnClickListener(DispatchClickListener(this, 28))


        // The offline branch sets no pager adapter, so the tabs stay empty until the screen is
        // reopened.
        if (TarotUtils.isNetworkAvailable(self!!)) {
            val repo = viewModel!!.repository
            repo.getTarotReports()
                .flowOn(Dispatchers.IO)
                .asLiveData()
                .observe(this) {
                    // A success without a list, or an error, shows the error snackbar.
                    if (it is ReqResponse.SUCCESS && it.response != null) {
                        var reportData = it.response!!;
                        // Clearing first keeps a later SUCCESS emission from appending a second
                        // copy of every report.
                        if (!reports.isEmpty()) //Clear initial array
                        {
                            reports.clear();
                        }

                        for (x in reportData.indices) {
                            // Add the retrieved report to the array
                            reports.add(reportData[x])
                        }


                        val appCtx: Context = applicationContext
                        // This key must equal the one the three fragments read: cache name
                        // followed by the integer user id.
                        val allReportCache =  SharedPrefUtil.getInstance(appCtx).allTarotReportsCacheName+ AppPref.getIntPref(applicationContext, "user_id")
                        // The write happens before the pager adapter is set below, so fragments
                        // created by the pager read the freshly fetched list.
                        TarotUtils.writeSerializedObject(this@MyReportsActivity,
                            reports, allReportCache);

                        val viewPagerAdapter =
                            ViewPagerAdapter(this)
                        binding.viewPager.adapter = viewPagerAdapter

                        // Title positions 0, 1 and 2 match the fragment order in
                        // ViewPagerAdapter.createFragment.
                        TabLayoutMediator(
                            binding.tabs,
                            binding.viewPager,
                            { tab, position ->
                                when (position) {
                                    0 -> tab.setText(getString(R.string.all).uppercase())
                                    1 -> tab.setText(getString(R.string.report_available).uppercase())
                                    2 -> tab.setText(getString(R.string.report_pending).uppercase())
                                }
                            }).attach()

                        // Remove the default margins around each tab
                        for(x in 0 until binding.tabs.tabCount){
                            val tab = binding.tabs.getTabAt(x)
                            val p: ViewGroup.MarginLayoutParams = tab?.view?.getLayoutParams() as ViewGroup.MarginLayoutParams
                            p.setMargins(0, 0, 0, 0)
                            tab?.view?.requestLayout()
                        }

                        // With three pages, a limit of 3 lets ViewPager2 create and keep all of
                        // them. Each fragment then reads the cache when the pager first lays out,
                        // not on its first swipe.
                        binding.viewPager.offscreenPageLimit = 3

                    } else if (it !is ReqResponse.LOADING) {
                         // The snackbar is anchored to the tab strip, which exists even when no
                         // adapter has been set.
                         TarotUtils.showSnackbar(binding.tabs, getString(R.string.something_went_wrong))
                    }
                }
        } else {
            Toast.makeText(self, getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Maps pager positions to fragments: 0 is All, 1 is Available and 2 is Pending. Any other
     * position falls back to All, though getItemCount limits the pager to 0 through 2.
     */
    class ViewPagerAdapter : FragmentStateAdapter {
        constructor(fa:FragmentActivity):super(fa){
        }

        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            when (position) {
                0 -> fragment = AllReportFragment()
                1 -> fragment = AvailableReportFragment()
                2 -> fragment = PendingReportFragment()
                else -> fragment = AllReportFragment()
            }
            return fragment
        }

        override fun getItemCount(): Int = 3
    }
}
