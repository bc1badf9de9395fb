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
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.model.RahuKaalRequest
import com.valmedor.tormedor.model.TodayRequest
import com.valmedor.tormedor.model.getRahuKaalResponse
import java.util.Calendar

/**
 * Shubh muhurat tables of the week: choghadiya, hora, gowri panchangam and rahu kaal, one page
 * each. The four calls go out once; each page observes its table in the SubhMuhuratViewModel
 * (one list of rows per weekday, Monday first: lists 0-6 day periods, 7-13 night periods; for
 * rahu kaal 0-6 the weekdays, 7 yamaganda and 8 gulika). The rahu kaal page shows the North/South
 * switch (updateTabState(true)).
 */
class SubhMuhuratActivity : BaseActivity() {

    /**
     * The tables the pages show, built from the server responses.
     */
    class SubhMuhuratViewModel : ViewModel() {
        val choghadiyaData = MutableLiveData<ArrayList<ArrayList<String>>>()
        val horaData = MutableLiveData<ArrayList<ArrayList<String>>>()
        val gowriPanchangamData = MutableLiveData<ArrayList<ArrayList<String>>>()
        val rahuKaalData = MutableLiveData<ArrayList<ArrayList<String>>>()
    }

    private lateinit var viewModel: SubhMuhuratViewModel
    lateinit var apiViewModel: ApiViewModel
    private lateinit var regionTabs: View
    private var rahuKaalResponse: GetRahuKaalResponse? = null
    private var south = false

    fun getViewModel(): SubhMuhuratViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subh_muhurat)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_shubh_muhurat)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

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
        val request = TodayRequest(today[Calendar.DAY_OF_MONTH], today[Calendar.MONTH] + 1, today[Calendar.YEAR])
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
        val table = ArrayList<ArrayList<String>>()
        for (day in 0 until 7) {
            table.add(arrayListOf(rahu.getOrNull(day)?.toString() ?: ""))
        }
        table.add(arrayListOf(yama.joinToString(", ")))
        table.add(arrayListOf(gulika.joinToString(", ")))
        viewModel.rahuKaalData.value = table
    }

    private fun <T> result(value: NetworkResult<KundaliResponse<T>>?): T? {
        dialog.hide()
        if (value !is NetworkResult.Success) return null
        @Suppress("UNCHECKED_CAST")
        return (value.data as KundaliResponse<T>?)?.returnValue
    }

    private fun observeResponses() {
        apiViewModel.vimshottariSubData.observe(this, Observer {
            val response: GetChoghadiyaResponse = result(it) ?: return@Observer
            val day = response.choghadiya.map { c -> ArrayList(c.DayChoghadiya.map { p -> "${p.Choghadiya} ${p.StartTime} - ${p.EndTime}" }) }
            val night = response.choghadiya.map { c -> ArrayList(c.NightChoghadiya.map { p -> "${p.Choghadiya} ${p.StartTime} - ${p.EndTime}" }) }
            viewModel.choghadiyaData.value = weekTable(day, night)
        })
        apiViewModel.yoginiData.observe(this, Observer {
            val response: GetHoraResponse = result(it) ?: return@Observer
            val day = response.Hora.map { h -> ArrayList(h.DayHora.map { p -> "${p.Hora} ${p.StartTime} - ${p.EndTime}" }) }
            val night = response.Hora.map { h -> ArrayList(h.NightHora.map { p -> "${p.Hora} ${p.StartTime} - ${p.EndTime}" }) }
            viewModel.horaData.value = weekTable(day, night)
        })
        apiViewModel.basicCalrolixData.observe(this, Observer {
            val response: GetGowriPanchangamResponse = result(it) ?: return@Observer
            val day = response.GawriPanjang.map { g -> ArrayList(g.DayGowriPanchangam.map { p -> "${p.GowriPanchangam} ${p.StartTime} - ${p.EndTime}" }) }
            val night = response.GawriPanjang.map { g -> ArrayList(g.NightGowriPanchangam.map { p -> "${p.GowriPanchangam} ${p.StartTime} - ${p.EndTime}" }) }
            viewModel.gowriPanchangamData.value = weekTable(day, night)
        })
        apiViewModel.vratData.observe(this, Observer {
            rahuKaalResponse = result(it) ?: return@Observer
            showRahuKaal(south)
        })
    }

    // Seven day lists then seven night lists; missing weekdays are empty lists
    private fun weekTable(day: List<ArrayList<String>>, night: List<ArrayList<String>>): ArrayList<ArrayList<String>> {
        val table = ArrayList<ArrayList<String>>()
        for (i in 0 until 7) table.add(day.getOrNull(i) ?: ArrayList())
        for (i in 0 until 7) table.add(night.getOrNull(i) ?: ArrayList())
        return table
    }
}
