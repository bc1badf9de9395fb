/*
 * Shows the signed-in user's puja bookings in a list and handles the actions on each row. onCreate
 * stores the host MainActivity. onViewCreated then sets up ApiViewModel, the culture code and
 * PujaHistoryAdapter, and starts the first fetch, or shows a placeholder when no user is signed in
 * or there is no network. Because onActivityCreated runs after onViewCreated, it can check whether
 * apiViewModel was set up before it attaches pujaHistoryObserver. Every fetch, whether from the
 * first load, a swipe or a form returning, ends in that observer. The observer replaces the rows
 * of the list it shares with the adapter.
 */
package com.valmedor.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.activities.WebInformation
import com.valmedor.adapter.PujaHistoryAdapter
import com.valmedor.databinding.FragmentPujaHistoryBinding
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.response.PujaHistoryList
import com.valmedor.model.response.PujaHistoryResponseModel
import com.valmedor.puja.PujaFormActivity
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable

class PujaHistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView and used by every other view update.
     */
    private lateinit var binding: FragmentPujaHistoryBinding
    /**
     * Set in onCreate by casting the host, so any other host activity throws ClassCastException;
     * PujaHistoryObserverProceed also reads this field.
     */
    lateinit var activityInstance: MainActivity
    /**
     * Only initialized in onViewCreated when a user is signed in; onActivityCreated checks
     * isInitialized before it observes.
     */
    private lateinit var apiViewModel: ApiViewModel
    private var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var pujaHistoryAdapter: PujaHistoryAdapter
    /**
     * Last non-null response; its cdnImgUrl is prefixed to row image paths in onPujaDetailsClick.
     */
    private var responseModel: PujaHistoryResponseModel? = null
    /**
     * Sent with each history request; chosen in onViewCreated.
     */
    private var cultureCode = 0
    private val simpleName = PujaHistoryFragment::class.simpleName
    /**
     * The adapter holds this same list instance, so updates must change it in place (clear/addAll)
     * and not reassign it once the adapter exists.
     */
    var items = ArrayList<PujaHistoryList>()
    /**
     * Both spinners are stopped before the response is examined, so a failed request never leaves
     * the progress dialog or the pull-to-refresh spinner running.
     */
    private val pujaHistoryObserver = Observer<PujaHistoryResponseModel?> { response ->
        activityInstance.dialog.hideProgress()
        binding.pujaSwipeRefresh.isRefreshing = false
        if (response == null) {
            // A failed request may mean the access token has expired
            PujaHistoryObserverTokenStatus(activityInstance)
                .checkTokenAndProceed(PujaHistoryObserverProceed(this@PujaHistoryFragment))
            return@Observer
        }
        responseModel = response
        // Returned rows replace the shared list's rows (the list is loaded again after a refresh
        // or a sent form).
        response.pujaHistoryList.let { dataList ->
            items.clear()
            items.addAll(dataList)
            pujaHistoryAdapter.notifyDataSetChanged()
        }
        // An empty result hides the list and shows the "no puja" placeholder with its booking
        // button.
        if (items.size > 0) {
            binding.historyRecycler.visibility = View.VISIBLE
            binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
        } else {
            binding.historyRecycler.visibility = View.GONE
            showNoPujaState()
        }
    }

    /**
     * The blocking progress dialog is skipped for a pull-to-refresh, which already shows its own
     * spinner. The result arrives through pujaHistoryObserver, not as a return value.
     */
    fun fetchPujaHistory() {
        if (!binding.pujaSwipeRefresh.isRefreshing) {
            activityInstance.dialog.showProgress()
        }
        apiViewModel.getPujaHistoryResponse(cultureCode)
    }

    /**
     * Used both for a signed-out user and for an empty history; the button sends the user to puja
     * booking through MainActivity.
     */
    fun showNoPujaState() {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_puja_not_found)
        binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.str_no_puja_found)
        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_puja_desc)
        binding.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
        binding.noRecordsLayout.favAddPsy.text = getString(R.string.str_book_pooja)
        binding.noRecordsLayout.favAddPsy.setOnClickListener {
            activityInstance.redirectToPuja()
        }
    }

    fun onPujaItemClicked(item: PujaHistoryList) {
        // VIP bookings also pass the item master id and set the VIP flag; other kinds pass only
        // the schedule id.
        if (item.pujaType == PujaTypeEnum.VIP.value) {
            startActivity(
                Intent(context, PujaDetailActivity::class.java)
                    .putExtra("pujaItemId", item.scheduleId)
                    .putExtra("pujaMasterId", item.itemMasterId)
                    .putExtra("isFromVipPuja", true)
            )
        } else {
            startActivity(
                Intent(activityInstance, PujaDetailActivity::class.java)
                    .putExtra("pujaItemId", item.scheduleId)
                    .putExtra("isFromVipPuja", false)
            )
        }
    }


    /**
     * "Add puja details" on a row: opens the sankalp form for that booking (its cart, name,
     * picture, price and kind); the list is loaded again when the form closes.
     */
    fun onPujaDetailsClick(position: Int, item: PujaHistoryList) {
        // Missing fields fall back to 0, "", false or 0.0. The image is cdnImgUrl joined to
        // defaultImg with no separator, so "img/" and "p1.png" give "img/p1.png".
        val sankalap = PujaDetailForSankalap(
            item.cartId ?: 0, item.title ?: "", "", "${responseModel?.cdnImgUrl}${item.defaultImg}",
            shippingRequired = item.isShipping ?: false, orderId = item.orderId ?: "",
            amount = item.orderAmount ?: 0.0, scheduledTime = item.scheduleDateTimestamp
        )
        // Request code 1; when the form returns, onActivityResult reloads the history.
        startActivityForResult(
            Intent(activityInstance, PujaFormActivity::class.java)
                .putExtra(Constants.PUJA_DETAIL_FOR_SANKALAP, Gson().toJson(sankalap))
                .putExtra("isFromPujaHistory", true)
                .putExtra("isFromVipPuja", item.pujaType == PujaTypeEnum.VIP.value), 1
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fetchPujaHistory()
    }

    /**
     * "Need help" on a row: opens the support page in WebInformation with the signed-in user's
     * details, app version, device and culture in the query (the email Base64-encoded).
     */
    fun onNeedHelpClick(position: Int, item: PujaHistoryList) {
        val query = StringBuilder()
        val userInfo = activityInstance.userInfo
        if (userInfo != null) {
            val email = userInfo.user.email.orEmpty()
            if (email.isNotEmpty()) {
                // The email is Base64-encoded without line breaks and then URL-encoded, because
                // Base64 output can contain '+', '/' and '='.
                query.append("em=").append(java.net.URLEncoder.encode(Base64.encodeToString(email.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "UTF-8"))
            }
            // The '&' is added only if the email came first: with no email the query starts
            // "uid=42", with an email "em=…&uid=42".
            query.append(if (query.isNotEmpty()) "&uid=" else "uid=").append(userInfo.user.userId)
            // First and last names are joined with no space between them.
            val name = userInfo.user.firstName.orEmpty() + userInfo.user.lastName.orEmpty()
            if (name.isNotEmpty()) query.append("&nme=").append(java.net.URLEncoder.encode(name, "UTF-8"))
            query.append("&app_version=13.42")
        } else {
            // Without a signed-in user the query has no identity fields and starts with the app
            // version.
            query.append("app_version=13.42")
        }
        // URLEncoder turns the space between brand and model into '+'.
        query.append("&device_type=").append(java.net.URLEncoder.encode(Build.BRAND + " " + Build.MODEL, "UTF-8"))
            .append("&os_version=").append(Build.VERSION.RELEASE)
            .append("&cul=").append(sharedPrefUtil?.getInt("CULTURE_CODE"))
        startActivity(
            Intent(activityInstance, WebInformation::class.java)
                .putExtra("url", "https://www.app-support.example/mobile/feedback?$query")
                .putExtra("title", getString(R.string.support))
        )
    }

    /** "Visit" on a row: takes the user to the chat tab of the main screen. */
    fun onPujaVisitChatClick(position: Int, item: PujaHistoryList) {
        // Selecting the chat item in the bottom navigation switches MainActivity to the chat tab.
        activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is only set up when a user is signed in
        if (activityInstance.isNetworkAvailable() && this::apiViewModel.isInitialized) {
            (apiViewModel.pujaHistoryLiveData as LiveData<PujaHistoryResponseModel?>).observe(this, pujaHistoryObserver)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = getActivity() as MainActivity
        sharedPrefUtil = SharedPrefUtil(activityInstance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_puja_history, container, false)
        binding = FragmentPujaHistoryBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A signed-out user gets only the placeholder: no view model, no adapter and no fetch.
        if (activityInstance.userInfo == null) {
            showNoPujaState()
            return
        }
        // A fresh list is created before the adapter is built around it.
        items = ArrayList()
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = activityInstance
        activityInstance.userInfo?.let {
            apiViewModel.userId = it.user.userId
        }
        // The stored culture code is used, or 0 if none is stored. While
        // Constants.isPujaDetailLoaded is false, it is replaced by EN_US.
        cultureCode = sharedPrefUtil?.getGenericInt("CULTURE_CODE") ?: 0
        if (!Constants.isPujaDetailLoaded) cultureCode = Culture.EN_US.value
        binding.pujaSwipeRefresh.setOnRefreshListener { fetchPujaHistory() }
        pujaHistoryAdapter = PujaHistoryAdapter(activityInstance, items, this)
        val linearLayoutManager = LinearLayoutManager(activityInstance)
        binding.historyRecycler.layoutManager = linearLayoutManager
        binding.historyRecycler.adapter = pujaHistoryAdapter
        if (activityInstance.isNetworkAvailable()) {
            fetchPujaHistory()
        } else {
            // Offline, the no-internet placeholder is shown and the swipe layout is hidden, so the
            // list cannot be pulled to retry.
            binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
            binding.pujaSwipeRefresh.visibility = View.GONE
        }
    }
}
