/*
 * Lists vrat categories in a horizontal strip and loads the chosen category's dates for the
 * current year through ApiViewModel. The response comes back on its deleteData LiveData, and the
 * observer groups the dates by month for VratAndUpwaasAdapter. onCategoryClick moves the selection
 * and sends a new request. onGetMoreDetailsClick turns a date string into day, month and year
 * extras. Each request also writes its endpoint into the shared Utils.cachedDefault.
 */
package com.valmedor.vratandupwaas.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.activities.BaseActivity
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.databinding.ActivityVratAndUpwaasBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.util.Utils
import com.valmedor.vratandupwaas.VratAndUpwaasAdapter
import com.valmedor.vratandupwaas.VratAndUpwaasCategoryAdapter
import com.valmedor.vratandupwaas.model.TithiForOtherDates
import com.valmedor.vratandupwaas.model.VratAndUpwaasRequest
import com.valmedor.vratandupwaas.model.VratAndUpwaasResponse
import com.valmedor.vratandupwaas.model.VratUpwaasCategoryModel
import java.util.Calendar

/**
 * The fasts and festivals calendar: a strip of vrat categories and, for the selected one, its
 * dates in the current year grouped by month. "More details" on a date opens that day's
 * panchang (TormeDorActivity).
 */
class VratAndUpwaasActivity : BaseActivity() {

    val tag: String = VratAndUpwaasActivity::class.java.simpleName

    lateinit var binding: ActivityVratAndUpwaasBinding
    lateinit var layoutManager: LinearLayoutManager
    lateinit var apiViewModel: ApiViewModel

    /**
     * Positions in this list are what selectedCategoryPosition and onCategorySelected index into,
     * and each item's selected flag mirrors that position.
     */
    val categoryList = ArrayList<VratUpwaasCategoryModel>()
    /**
     * Minus one means nothing is selected. onCreate sets it to 0 before the first request, so
     * tapping the first category again does not reload.
     */
    var selectedCategoryPosition = -1

    // Day chosen through "more details"
    var day = 0
    var month = 0
    var year = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVratAndUpwaasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }

        // Only one category is added. It starts selected, and its last argument is the endpoint
        // the request goes to.
        categoryList.add(
            VratUpwaasCategoryModel(getString(R.string.str_satyanarayan_vrat), true, "Vrat/GetSatyanarayanDatesInYear")
        )
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRecyclerView.layoutManager = layoutManager
        binding.categoryRecyclerView.adapter = VratAndUpwaasCategoryAdapter(this, categoryList, this)
        binding.rvVratUpwaas.layoutManager = LinearLayoutManager(this)

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.deleteData.observe(this, Observer { result ->
            dialog.hide()
            // Every result hides the loading dialog, but only Success replaces the list, so an
            // error keeps the dates already shown.
            if (result is NetworkResult.Success) {
                @Suppress("UNCHECKED_CAST")
                val response = (result.data as KundaliResponse<VratAndUpwaasResponse>?)?.returnValue
                showDates(response?.getTithiForOtherDates() ?: arrayListOf())
            }
        })

        selectedCategoryPosition = 0
        onCategorySelected(0)
    }

    fun onCategoryClick(category: VratUpwaasCategoryModel, endpoint: String) {
        // Matching is by category text, so duplicates resolve to the first one. An unknown
        // category, or the one already selected, returns without a request.
        val position = categoryList.indexOfFirst { it.category == category.category }
        if (position < 0 || position == selectedCategoryPosition) return
        // Every flag is rewritten so only the clicked item stays selected, then the whole strip
        // redraws.
        categoryList.forEachIndexed { index, item -> item.selected = index == position }
        binding.categoryRecyclerView.adapter?.notifyDataSetChanged()
        selectedCategoryPosition = position
        onCategorySelected(position)
    }

    fun onCategorySelected(position: Int) {
        val endpoint = categoryList[position].endpoint
        // VratAndUpwaasSubAdapter words the dates after the category last asked for
        Utils.cachedDefault = endpoint
        dialog.show()
        val request = VratAndUpwaasRequest(year = Calendar.getInstance()[Calendar.YEAR])
        apiViewModel.getVratAndUpwaasResponse(this, endpoint, request)
    }

    fun onGetMoreDetailsClick(tithi: TithiForOtherDates) {
        // Dates come either as month/day/year or as day-month-year
        val date = tithi.dateString ?: return
        // A string with neither separator gives one part and returns at the size check. For
        // example, 7/15/… yields month 7 and day 15, while 15-07-… yields day 15 and month 7.
        val parts = if (date.contains("/")) date.split("/") else date.split("-")
        if (parts.size < 3) return
        if (date.contains("/")) {
            day = parts[1].trim().toIntOrNull() ?: return
            month = parts[0].trim().toIntOrNull() ?: return
        } else {
            day = parts[0].trim().toIntOrNull() ?: return
            month = parts[1].trim().toIntOrNull() ?: return
        }
        // take(4) keeps only the first four characters, so any text after the year, such as a time
        // part, is dropped.
        year = parts[2].trim().take(4).toIntOrNull() ?: return
        val intent = Intent(this, TormeDorActivity::class.java)
        intent.putExtra("day", day)
        intent.putExtra("month", month)
        intent.putExtra("year", year)
        startActivity(intent)
    }

    // Groups the dates by month, in the order the server sends them
    private fun showDates(dates: ArrayList<TithiForOtherDates>) {
        // LinkedHashMap keeps months in order of first appearance. For example, dates in months 3,
        // 3 and 5 give two groups, 3 then 5.
        val byMonth = java.util.LinkedHashMap<String, ArrayList<TithiForOtherDates>>()
        val months = java.text.DateFormatSymbols.getInstance().months
        for (tithi in dates) {
            val date = tithi.dateString ?: ""
            val parts = if (date.contains("/")) date.split("/") else date.split("-")
            val monthIndex = (if (date.contains("/")) parts.getOrNull(0) else parts.getOrNull(1))?.trim()?.toIntOrNull()
            // A missing, non-numeric or out-of-range month puts the date into a single group with
            // a blank key, and so does a null dateString. Month 7 maps to months[6] of the default
            // locale.
            val key = if (monthIndex != null && monthIndex in 1..12) months[monthIndex - 1] else ""
            byMonth.getOrPut(key) { ArrayList() }.add(tithi)
        }
        binding.rvVratUpwaas.adapter = VratAndUpwaasAdapter(this, byMonth, this)
    }
}
