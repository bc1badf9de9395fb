/*
 * Shows the kundali match result for two people whose birth details arrive as intent extras.
 * onCreate stores both details as JSON in shared preferences, binds the views, registers
 * resultObserver on the view model's gowriData and then sends the request. resultObserver copies
 * the returned match into matchData and attaches the tab adapter; any failure switches to a shared
 * error layout that hides the tabs, pager and bottom buttons. The retry button and tab selection
 * restore the visibility that the error state took away.
 */
package com.valmedor.calrolix.kundliactivities

import com.syradex.dashakundli.databinding.ActivityMatchCalrolixResultBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.valmedor.activities.MainActivity
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.custom.AppController
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.model.FetchDataClass
import com.valmedor.calrolix.model.KM
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.calrolix.model.TopCalrolixModel
import com.valmedor.calrolix.model.matchCalrolixResult.FemaleBirthDetails
import com.valmedor.calrolix.model.matchCalrolixResult.MaleBirthDetails
import com.valmedor.calrolix.model.matchCalrolixResult.MatchCalrolixResultRequest
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.tarot.card.reading.numerology.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

/**
 * The activity registers itself as both the tab listener and the click listener in onCreate, so
 * onTabSelected and onClick receive every event those views raise.
 */
class MatchCalrolixResultActivity : Hilt_MatchCalrolixResultActivity(), TabLayout.OnTabSelectedListener,
    android.view.View.OnClickListener {

    companion object {
        const val TAB_RESULT_INDEX = 0
    }

    /**
     * Assigned only from the "boyDetails" and "girlDetails" extras in onCreate.
     */
    lateinit var boyDetail: CalrolixDetailModel
    lateinit var girlDetail: CalrolixDetailModel
    lateinit var apiViewModel: ApiViewModel
    lateinit var binding: ActivityMatchCalrolixResultBinding
    /**
     * Read from the "SaveRecord" extra (default false) and passed unchanged into every match
     * request.
     */
    var saveRecord = false
    lateinit var calrolixUtil: CalrolixUtils
    private lateinit var noRecordImg: ImageView
    private lateinit var noRecordTitle: TextView
    private lateinit var noRecordDes: TextView
    private lateinit var retryNet: TextView
    private lateinit var netLayout: LinearLayout
    lateinit var apiViewModelDasha: com.valmedor.rest.viewModel.ApiViewModel

    private lateinit var loadingDialog: LoadingDialog

    var pendingSave = false

    /**
     * Obtained once when the activity is constructed; resultObserver writes into it and
     * buildTopCalrolixList reads from it.
     */
    val matchData: KM = FetchDataClass().getCalrolixInfoResult().calrolixMeta
    /**
     * buildTopCalrolixList picks icons by index: 0 for mangal dosha, 1 for match points and 3 for
     * vedha dosha.
     */
    val doshaIcons = arrayOf(
        R.drawable.ic_mangal_dosha,
        2131232141,
        R.drawable.ic_kal_sarp_dosh,
        R.drawable.ic_vedha,
    )
    /**
     * Filled by buildTopCalrolixList on its first call and returned as is afterwards.
     */
    val topCalrolixList = ArrayList<TopCalrolixModel>()

    /**
     * Requests the calrolix match result, or shows the offline state when there is no connection.
     */
    fun requestMatchCalrolix() {
        // The offline branch never reaches the view model, so no observer emission follows and the
        // error layout must be shown here.
        if (Constants.isInternetAvailable(this)) {
            loadingDialog.show()
            // Birth time is sent as decimal hours rounded to three places, e.g. 14:20 gives 14 +
            // 20/60 = 14.333…, formatted "14.333" and parsed to 14.333f. Locale.US keeps the dot
            // separator so toFloat can parse it. Without userInfo the token is empty and the user
            // id is 0. The response arrives later through gowriData and resultObserver.
            apiViewModel.getMatchResultResponse(
                this,
                MatchCalrolixResultRequest(
                    MaleBirthDetails(
                        boyDetail.name,
                        boyDetail.day,
                        boyDetail.month,
                        boyDetail.year,
                        String.format(Locale.US, "%.3f", boyDetail.hour.toDouble() + (boyDetail.minute.toDouble() / 60)).toFloat(),
                        boyDetail.geoId
                    ),
                    FemaleBirthDetails(
                        girlDetail.name,
                        girlDetail.day,
                        girlDetail.month,
                        girlDetail.year,
                        String.format(Locale.US, "%.3f", girlDetail.hour.toDouble() + (girlDetail.minute.toDouble() / 60)).toFloat(),
                        girlDetail.geoId
                    ),
                    userInfo.let { if (it == null) "" else it.token.accessToken },
                    boyDetail.name,
                    1,
                    saveRecord,
                    userInfo.let { if (it == null) 0 else it.user.userId }
                )
            )
        } else {
            showErrorState(true)
        }
    }

    /**
     * Builds the summary cards (mangal dosha, match points, vedha dosha) once and reuses them afterwards.
     */
    fun buildTopCalrolixList(): ArrayList<TopCalrolixModel> {
        // Because the list is only built while empty, its cards reflect matchData at the first
        // call; later changes to matchData do not refresh it.
        val list = topCalrolixList
        if (list.isEmpty()) {
            val mangalTitle = getString(R.string.str_mangle_dosh)
            // Equal male and female values give "No", e.g. 0 and 0; differing values such as 1 and
            // 0 give "Yes".
            val mangalValue = if (matchData.mangalDosh_B == matchData.mangalDosh_G) {
                getString(R.string.str_no)
            } else {
                getString(R.string.str_yes)
            }
            list.add(TopCalrolixModel(doshaIcons[0], mangalTitle, mangalValue))

            val pointsTitle = getString(R.string.str_kundali_match_points)
            var totalPoints = 0f
            // Adds up the points of every milan entry; a null MatchedPoints throws at the !!
            // below. For 24.5, (100 × 24.5).toInt() is 2450 and 2450 % 100 is 50, so the label is
            // "24.5/36". For 24.0 it is 2400, giving "24/36".
            for (detail in matchData.kundaliMilanDetails) {
                totalPoints += detail.MatchedPoints!!
            }
            // whole scores are shown without a fraction
            val points = if ((100 * totalPoints).toInt() % 100 == 0) "${totalPoints.toInt()}/36" else "$totalPoints/36"
            list.add(TopCalrolixModel(doshaIcons[1], pointsTitle, points))

            val vedhaTitle = getString(R.string.str_vedha_dosha)
            // isVedaDoshPresent is nullable, and null is shown as "No" just like false.
            val vedhaValue = if (matchData.isVedaDoshPresent == true) {
                getString(R.string.str_yes)
            } else {
                getString(R.string.str_no)
            }
            list.add(TopCalrolixModel(doshaIcons[3], vedhaTitle, vedhaValue))
        }
        return list
    }

    /**
     * The loader is hidden on every emission, and any result that carries no match data switches
     * to the error state.
     */
    val resultObserver = Observer<Any?> { result ->
        loadingDialog.hide()
        if (result == null) {
            showErrorState(false)
        }
        // The match result fills the shared match data the summary, guna and detail tabs read.
        @Suppress("UNCHECKED_CAST")
        val match = ((result as? com.valmedor.calrolix.rest.networkutils.NetworkResult.Success<*>)?.data
            as? com.valmedor.calrolix.model.KundaliResponse<com.valmedor.calrolix.model.matchCalrolixResult.ReturnValue>)?.returnValue
        // match is null for any emission that is not a Success carrying a non-null returnValue,
        // and those emissions reach the else branch.
        if (match != null) {
            matchData.bName = match.MaleMatchDetails?.Name ?: ""
            matchData.nakshtraB = match.MaleMatchDetails?.Nakshtra ?: ""
            matchData.mSignB = match.MaleMatchDetails?.MoonSign ?: ""
            matchData.gName = match.FemaleMatchDetails?.Name ?: ""
            matchData.nakshtraG = match.FemaleMatchDetails?.Nakshtra ?: ""
            matchData.mSignG = match.FemaleMatchDetails?.MoonSign ?: ""
            // If MangalDosh is missing, both sides become 0, which buildTopCalrolixList reports as
            // "No".
            matchData.mangalDosh_B = match.MangalDosh?.Male ?: 0
            matchData.mangalDosh_G = match.MangalDosh?.Female ?: 0
            matchData.isVedaDoshPresent = match.IsVedaDoshPresent
            matchData.transactionId = match.TransactionId ?: 0
            // Clearing first makes a second result, such as one after a retry, replace the milan
            // entries instead of appending to them.
            matchData.kundaliMilanDetails.clear()
            matchData.kundaliMilanDetails.addAll(match.CalrolixMilanDetails)
            // The result, detail and guna tabs read the stored match data.
            binding.vpViewCalrolix.adapter = com.valmedor.calrolix.kundliadapter.MatchCalrolixAdapter(supportFragmentManager, lifecycle)
            // The mediator ties the tab strip to the pager and is attached again each time a
            // result arrives.
            com.google.android.material.tabs.TabLayoutMediator(binding.tlTabView, binding.vpViewCalrolix, O1.CallbackDispatcher(this, 11)).attach()
        } else {
            showErrorState(false)
        }
    }


    /**
     * Hides the loader itself, so callers need not. Both cases use the same image; only the title
     * and description change.
     */
    fun showErrorState(isNoInternet: Boolean) {
        loadingDialog.hide()
        netLayout.visibility = View.VISIBLE
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (isNoInternet) {
            noRecordTitle.text = getString(R.string.no_internet_title)
            noRecordDes.text = getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = getString(R.string.nothing_found_here)
            noRecordDes.text = getString(R.string.no_data_found)
        }
        binding.tlTabView.visibility = View.GONE
        binding.vpViewCalrolix.visibility = View.GONE
        binding.llBottomBtn.visibility = View.GONE
    }

    /**
     * Clears the activities above an existing MainActivity and tells it, through the extras, which
     * expert feature to open.
     */
    fun openExpertFeature(featureType: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("from_navigation", FromNavigation.FromMyChatCallNoRecords.value)
        intent.putExtra("from_navigation_extra_expert_feature_type", featureType)
        intent.putExtra("extra_show_blog_webview_on_back", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Only the result tab hides the bottom buttons; detail and guna show them. Any other position
     * leaves the title and buttons unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            when (tab.position) {
                TAB_RESULT_INDEX -> {
                    calrolixUtil.titleText.text = resources.getString(R.string.str_calrolix_result)
                    binding.llBottomBtn.visibility = View.GONE
                }

                1 -> {
                    calrolixUtil.titleText.text = resources.getString(R.string.str_calrolix_detail)
                    binding.llBottomBtn.visibility = View.VISIBLE
                }

                2 -> {
                    calrolixUtil.titleText.text = resources.getString(R.string.str_calrolix_guna)
                    binding.llBottomBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * The superclass back handling runs first; the flag reset, slide transition and finish follow
     * it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppController.active = false
        overridePendingTransition(R.anim.slide_from_leftt, R.anim.slide_to_rightt)
        finish()
    }

    /**
     * The checks are separate ifs rather than a chain, so each view id is tested against every
     * branch.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            onBackPressed()
        }

        if (binding.llTalkWithAstroFloatingType.id == v.id) {
            openExpertFeature(ExpertFeatureType.CALL.value)
        }

        if (binding.llChatWithAstroFloatingType.id == v.id) {
            openExpertFeature(ExpertFeatureType.CHAT.value)
        }

        // A successful retry shows the tabs and pager again but not llBottomBtn, which returns
        // when onTabSelected selects the detail or guna tab.
        if (v.id == R.id.retry_net) {
            if (Constants.isInternetAvailable(this)) {
                netLayout.visibility = View.GONE
                binding.tlTabView.visibility = View.VISIBLE
                binding.vpViewCalrolix.visibility = View.VISIBLE
                requestMatchCalrolix()
            } else {
                Toast.makeText(this, getString(R.string.str_internet_connection), Toast.LENGTH_SHORT).show()
                showErrorState(true)
            }
        }
    }

    val resultLimit = 10
    val initialTab = 1
    /**
     * The order matters: extras, loader and error views must be ready before requestMatchCalrolix
     * on the last line, and the observer is registered just before it so the response is
     * delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMatchCalrolixResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        calrolixUtil = CalrolixUtils(binding.root)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Without extras, saveRecord stays false.
        val bundle = intent.extras
        if (bundle != null) {
            saveRecord = bundle.getBoolean("SaveRecord", false)
            // Callers must pass both details. A missing extra fails the non-null cast, and with no
            // extras at all these fields stay unset, so requestMatchCalrolix at the end of onCreate
            // throws.
            boyDetail = bundle.getSerializable("boyDetails") as CalrolixDetailModel
            girlDetail = bundle.getSerializable("girlDetails") as CalrolixDetailModel

            // Both details are written under separate keys in the "Dashakundali" file; apply saves
            // them asynchronously. A serialization exception is printed and the screen carries on.
            val gson = Gson()
            try {
                val boyJson = gson.toJson(boyDetail)
                val girlJson = gson.toJson(girlDetail)
                val pref = getSharedPreferences("Dashakundali", Context.MODE_PRIVATE)
                pref.edit().putString("boy_details", boyJson).apply()
                val pref1 = getSharedPreferences("Dashakundali", Context.MODE_PRIVATE)
                pref1.edit().putString("girl_details", girlJson).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This must exist before requestMatchCalrolix runs, because both the request path and
        // showErrorState call into it.
        loadingDialog = LoadingDialog(this)

        binding.tlTabView.addOnTabSelectedListener(this)
        calrolixUtil.backImage.setOnClickListener(this)
        // These views must be bound before the first request, since the offline path in
        // requestMatchCalrolix writes to them.
        retryNet = findViewById(R.id.retry_net)
        netLayout = findViewById(R.id.net_layout)
        noRecordImg = findViewById(R.id.no_records_img)
        noRecordTitle = findViewById(R.id.no_records_title)
        noRecordDes = findViewById(R.id.no_records_description)
        retryNet.setOnClickListener(this)

        calrolixUtil.shareLayout.visibility = View.VISIBLE
        calrolixUtil.titleText.text = getString(R.string.str_calrolix_result)
        calrolixUtil.infoImage.visibility = View.GONE

        binding.llChatWithAstroFloatingType.setOnClickListener(this)
        binding.llTalkWithAstroFloatingType.setOnClickListener(this)

        // Two different ApiViewModel classes are obtained here, but only this one's gowriData is
        // observed.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModelDasha = ViewModelProvider(this).get(com.valmedor.rest.viewModel.ApiViewModel::class.java)
        // The second view model gets this activity as its context before anything else in onCreate
        // uses it.
        apiViewModelDasha.context = this
        apiViewModel.gowriData.observe(this, resultObserver)
        requestMatchCalrolix()
    }
}
