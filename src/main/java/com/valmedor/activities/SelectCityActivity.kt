/*
 * Lets the user search for a city by typing, and lists the matches in a RecyclerView. Each text
 * change stores the query in lastQuery and calls searchCity. searchCity only asks
 * apiViewModel.getCity once the query has three or more characters and the network is up, and
 * otherwise switches views locally. cityObserver handles the answer: an Unauthorized status starts
 * a token refresh, a null list may show an error dialog, and a non-null list replaces cities and
 * gets a new adapter. The retry button re-runs lastQuery, and the intent supplies the title and
 * the isNoMatchAllowed flag.
 */
package com.valmedor.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.SearchCityResponse
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.SearchCityAdapter
import com.valmedor.util.Logger
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.Utils
import com.valmedor.util.forJavaOnTextChange
import com.valmedor.util.showMessageDialog

open class SelectCityActivity : BaseActivity(), View.OnClickListener, SearchCityAdapter.OnCitySelectedListener {

    lateinit var recyclerView: RecyclerView
    var cities: ArrayList<SearchCityResponse>? = null
    lateinit var activity: SelectCityActivity
    lateinit var progressBar: ProgressBar
    lateinit var noResultText: TextView
    lateinit var netLayout: RelativeLayout
    lateinit var retryButton: Button

    var lastQuery: String? = null

    /**
     * Hides the progress bar first, whatever the outcome, and then branches on the status code
     * before it looks at the list.
     */
    val cityObserver: Observer<Any?> =
        object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                @Suppress("UNCHECKED_CAST")
                val searchCityResponse = value as List<SearchCityResponse>?
                progressBar.visibility = View.GONE
                // Unauthorized is checked before null. The refresh callbacks are empty, so this
                // observer does not re-run the search afterwards.
                if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                    val accessTokenStatus = AccessTokenStatus(activity)
                    accessTokenStatus.refreshToken(object :
                        AccessTokenStatus.Proceed {
                        override fun onCall() {}

                        override fun expired() {}
                    })
                } else if (searchCityResponse == null) {
                    Logger.writeDebugLog("SelectCityActivity", "searchCityResponse blank")

                    // Only NOT_FOUND shows AppController.errorMessage; other codes for a null
                    // result show nothing.
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        StatusCode.NOT_FOUND -> showMessageDialog(
                            activity,
                            AppController.errorMessage
                        )
                        else -> {}
                    }
                } else {
                    // Replaces the earlier results rather than adding to them. An empty response
                    // leaves size 0 and shows the no-result text.
                    if (cities == null) cities = ArrayList<SearchCityResponse>()
                    if (!cities!!.isEmpty()) cities!!.clear()
                    cities!!.addAll(searchCityResponse)
                    if (cities!!.size == 0) {
                        recyclerView.visibility = View.GONE
                        noResultText.visibility = View.VISIBLE
                    } else {
                        noResultText.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        // A new adapter is built for each non-empty result.
                        val adapter = SearchCityAdapter(cities!!, this@SelectCityActivity)
                        recyclerView.adapter = adapter
                    }
                }
            }
        }

    var searchResults: ArrayList<SearchCityResponse> = ArrayList<SearchCityResponse>()
    lateinit var locationInput: AutoCompleteTextView

    lateinit var apiViewModel: ApiViewModel

    /**
     * Read from the intent, defaulting to true, and passed on to getCity with every search.
     */
    var isNoMatchAllowed: Boolean = true

    fun searchCity(q: String) {
        // Short queries make no request. For example, "Ne" hides both the list and the no-result
        // text, while "New" searches.
        if (q.length >= 3) {
            if (Utils.isNetworkConnected(activity)) {
                recyclerView.visibility = View.VISIBLE
                netLayout.visibility = View.GONE
                progressBar.visibility = View.VISIBLE

                apiViewModel.getCity(q, isNoMatchAllowed)

                // Attached on each search; LiveData ignores the same observer added again with the
                // same owner.
                apiViewModel.cityList.observe(this, cityObserver)
            } else {
                recyclerView.visibility = View.GONE
                netLayout.visibility = View.VISIBLE
            }
        } else {
            noResultText.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if (v.id == (R.id.retry_net)) {
            // Retries the last typed query. lastQuery is set only by the text-change callback, so
            // this expects something to have been typed first.
            searchCity(lastQuery!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, R.layout.main_content)

        activity = this
        //initialize recyclerView
        recyclerView = findViewById(R.id.rv)
        // A vertical layout whose orientation is also used for the divider decoration.
        val verticalLayoutManager: LinearLayoutManager = NpaLinearLayoutManager(
            LinearLayoutManager.VERTICAL
        )
        recyclerView.layoutManager = verticalLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()

        val decoration = DividerItemDecoration(
            recyclerView.context, verticalLayoutManager.orientation
        )

        recyclerView.addItemDecoration(decoration)

        cities = ArrayList()

        progressBar = findViewById(R.id.progressBar)
        noResultText = findViewById(R.id.tv_no_result_found)
        netLayout = findViewById(R.id.net_layout)

        retryButton = findViewById<Button>(R.id.retry_net)

        locationInput = findViewById<View>(R.id.fetch_loc) as AutoCompleteTextView

        locationInput.requestFocus()
        // The keyboard is forced open only when the field actually took focus.
        if (locationInput.requestFocus()) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this


        val intent = intent
        val title = intent.getStringExtra("Title")
        isNoMatchAllowed = intent.getBooleanExtra("isNoMatchAllowed", true)
        menuImg.visibility = View.GONE
        setTitle(title)

        retryButton.setOnClickListener(this)

        // Each text change saves the query and searches with it, which also makes it the retry
        // target.
        forJavaOnTextChange(lifecycleScope, locationInput) { text ->
            lastQuery = text.toString()
            searchCity(lastQuery!!)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button goes back; the result of the superclass handler is still
            // returned.
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Every read returns 0.
         */
        val defaultValue: Int
            get() = 0
    }
}
