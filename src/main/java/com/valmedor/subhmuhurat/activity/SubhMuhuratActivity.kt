/*
 * Builds today's muhurat tables for a four-page tab screen. onCreate sends four requests for
 * today's date, and each reply lands on its own LiveData in ApiViewModel. Each reply passes
 * through result() and is reshaped into rows stored in SubhMuhuratViewModel. The choghadiya, hora
 * and gowri replies become a two-element list of day rows, then night rows. The rahu kaal reply is
 * kept in rahuKaalResponse, so showRahuKaal can rebuild the seven-row table from it without
 * another request whenever North or South is tapped; the south flag is shared by those tap
 * handlers and the reply observer.
 */
package com.valmedor.subhmuhurat.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.activities.BaseActivity
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.subhmuhurat.model.GetChoghadiyaResponse
import com.valmedor.subhmuhurat.model.GetGowriPanchangamResponse
import com.valmedor.subhmuhurat.model.GetHoraResponse
import com.valmedor.subhmuhurat.model.GetRahuKaalResponse
import com.valmedor.subhmuhurat.model.GowriPanchangamModel
import com.valmedor.subhmuhurat.model.HoraModel
import com.valmedor.subhmuhurat.model.Model
import com.valmedor.subhmuhurat.model.RahuKaalModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.model.RahuKaalRequest
import com.valmedor.tormedor.model.TodayRequest
import com.valmedor.tormedor.model.getRahuKaalResponse
import java.util.Calendar

/**
 * Shubh muhurat of today: choghadiya, hora, gowri panchangam (day and night periods of the first
 * day in each response) and rahu kaal (one row per weekday), one page each. The four calls go out
 * once; each page observes its rows in the SubhMuhuratViewModel. The rahu kaal page shows the
 * North/South switch (updateTabState(true)).
 */
class SubhMuhuratActivity : BaseActivity() {

    /**
     * The tables the pages show, built from the server responses.
     */
    class SubhMuhuratViewModel : ViewModel() {
        /**
         * Index 0 holds the day periods and index 1 the night periods; horaData and
         * gowriPanchangamData have the same shape.
         */
        val choghadiyaData = MutableLiveData<ArrayList<ArrayList<Model>>>()
        val horaData = MutableLiveData<ArrayList<ArrayList<HoraModel>>>()
        val gowriPanchangamData = MutableLiveData<ArrayList<ArrayList<GowriPanchangamModel>>>()
        /**
         * One row per weekday name, replaced whole each time the region changes or a new reply
         * arrives.
         */
        val rahuKaalData = MutableLiveData<ArrayList<RahuKaalModel>>()
    }

    private lateinit var viewModel: SubhMuhuratViewModel
    lateinit var apiViewModel: ApiViewModel
    private lateinit var regionTabs: View
    /**
     * Last successful rahu kaal reply; while it is null, region taps only record the choice.
     */
    private var rahuKaalResponse: GetRahuKaalResponse? = null
    /**
     * The region last chosen, read again when the reply arrives, so a tap made during loading
     * still takes effect.
     */
    private var south = false

    /**
     * Pages reach the shared tables through this; it throws if called before onCreate has assigned
     * viewModel.
     */
    fun getViewModel(): SubhMuhuratViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subh_muhurat)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_shubh_muhurat)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Scoped to this activity, so the activity and every page that asks for it from the
        // activity share one instance.
        viewModel = ViewModelProvider(this).get(SubhMuhuratViewModel::class.java)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

        regionTabs = findViewById(R.id.ll_region_tabs)
        findViewById<TextView>(R.id.tv_north).setOnClickListener { showRahuKaal(false) }
        findViewById<TextView>(R.id.tv_south).setOnClickListener { showRahuKaal(true) }

        val viewPager = findViewById<ViewPager2>(R.id.vp_view_pager)
        viewPager.adapter = ViewPageAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tl_tab_view), viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.str_choghadiya)
                1 -> getString(R.string.str_shubha_hora)
                2 -> getString(R.string.str_gowri_panchangam)
                else -> getString(R.string.str_rahu_kaal_panchang)
            }
        }.attach()

        observeResponses()
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the +1: on 15 March the request carries 15, 3 and
        // the year.
        val request = TodayRequest(today[Calendar.DAY_OF_MONTH], today[Calendar.MONTH] + 1, today[Calendar.YEAR])
        // One dialog covers all four calls; result() hides it on the first reply that arrives,
        // whether it succeeded or not.
        dialog.show()
        apiViewModel.getChoghadiyaResponse(this, request)
        apiViewModel.getHoraResponse(this, request)
        apiViewModel.getGowriPanchangamResponse(this, request)
        apiViewModel.getRahuKaalResponse(this, RahuKaalRequest(today.timeInMillis, 0, "", true))
    }

    /**
     * Shows the North/South switch only on the rahu kaal page.
     */
    fun updateTabState(showRegions: Boolean) {
        regionTabs.visibility = if (showRegions) View.VISIBLE else View.GONE
    }

    private fun showRahuKaal(south: Boolean) {
        this.south = south
        val response = rahuKaalResponse ?: return
        val rahu = if (south) response.RahuKaalamSouth else response.RahuKaalamNorth
        val yama = if (south) response.YamgadamKaalamSouth else response.YamgadamKaalamNorth
        val gulika = if (south) response.GulikaiKaalamSouth else response.GulikaiKaalamNorth
        // The array must hold at least seven names, or days[day] throws.
        val days = resources.getStringArray(R.array.rahu_kaal_week_days)
        val table = ArrayList<RahuKaalModel>()
        // Missing entries become empty strings: if the rahu list has five entries, rows 5 and 6
        // get an empty rahu time.
        for (day in 0 until 7) {
            table.add(
                RahuKaalModel(
                    days[day], rahu.getOrNull(day)?.toString() ?: "",
                    yama.getOrNull(day)?.toString() ?: "", gulika.getOrNull(day)?.toString() ?: ""
                )
            )
        }
        viewModel.rahuKaalData.value = table
    }

    /**
     * Unwraps the server envelope: it returns returnValue for a NetworkResult.Success and null for
     * any other result, a null value or a null body. The cast to T is unchecked, so the type the
     * caller declares decides what the value is taken as.
     */
    private fun <T> result(value: NetworkResult<KundaliResponse<T>>?): T? {
        dialog.hide()
        if (value !is NetworkResult.Success) return null
        @Suppress("UNCHECKED_CAST")
        return (value.data as KundaliResponse<T>?)?.returnValue
    }

    private fun observeResponses() {
        // The choghadiya reply arrives here; only the first day of the reply is used, and an empty
        // list leaves the page unchanged.
        apiViewModel.vimshottariSubData.observe(this, Observer {
            val response: GetChoghadiyaResponse = result(it) ?: return@Observer
            val today = response.choghadiya.firstOrNull() ?: return@Observer
            // Day rows keep the server's IsRahuKaal flag, while night rows always pass false.
            viewModel.choghadiyaData.value = arrayListOf(
                ArrayList(today.DayChoghadiya.map { p -> Model(p.isGood, p.StartTime, p.EndTime, p.Choghadiya, p.Vela, p.IsRahuKaal) }),
                ArrayList(today.NightChoghadiya.map { p -> Model(p.isGood, p.StartTime, p.EndTime, p.Choghadiya, p.Vela, false) })
            )
        })
        // Hora reply, turned into the same day-then-night shape from its first day only.
        apiViewModel.yoginiData.observe(this, Observer {
            val response: GetHoraResponse = result(it) ?: return@Observer
            val today = response.Hora.firstOrNull() ?: return@Observer
            viewModel.horaData.value = arrayListOf(
                ArrayList(today.DayHora.map { p -> HoraModel(p.StartTime, p.EndTime, p.Hora) }),
                ArrayList(today.NightHora.map { p -> HoraModel(p.StartTime, p.EndTime, p.Hora) })
            )
        })
        // Gowri panchangam reply, read from the first entry of GawriPanjang.
        apiViewModel.basicCalrolixData.observe(this, Observer {
            val response: GetGowriPanchangamResponse = result(it) ?: return@Observer
            val today = response.GawriPanjang.firstOrNull() ?: return@Observer
            viewModel.gowriPanchangamData.value = arrayListOf(
                ArrayList(today.DayGowriPanchangam.map { p -> GowriPanchangamModel(p.IsGood, p.StartTime, p.EndTime, p.GowriPanchangam) }),
                ArrayList(today.NightGowriPanchangam.map { p -> GowriPanchangamModel(p.IsGood, p.StartTime, p.EndTime, p.GowriPanchangam) })
            )
        })
        // Rahu kaal reply; a failed reply keeps the earlier cached response and leaves the table
        // as it was.
        apiViewModel.vratData.observe(this, Observer {
            rahuKaalResponse = result(it) ?: return@Observer
            showRahuKaal(south)
        })
    }
}
