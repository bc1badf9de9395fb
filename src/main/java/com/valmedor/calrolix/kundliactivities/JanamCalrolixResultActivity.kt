/*
 * Shows a computed birth chart as ten category tabs over a fragment container. onCreate reads the
 * birth details from the launch intent, saves them as JSON in SharedPreferences, copies them into
 * plain fields, fills the application-wide category list and shows the basic-details fragment.
 * Tapping a tab calls onCategorySelected, which swaps in the fragment at the same index, so the
 * category list and fragmentList must stay in the same order. The two request builders read the
 * fields that onCreate fills, so they only make sense after it has run. Going back empties the
 * shared result singleton and clears the share flag.
 */
package com.valmedor.calrolix.kundliactivities

import com.valmedor.tormedor.model.getPrastharaAndAshtakvargaResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syradex.dashakundli.databinding.ActivityJanamCalrolixResultBinding
import com.google.gson.Gson
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.custom.AppController
import com.valmedor.calrolix.kundliadapter.JanamKundaliCategoryAdapter
import com.valmedor.calrolix.kundlifragments.AshtakvaragaFrag
import com.valmedor.calrolix.kundlifragments.BasicJanamCalrolixFrag
import com.valmedor.calrolix.kundlifragments.FiveFoldFriendshipFrag
import com.valmedor.calrolix.kundlifragments.PanchangJanamCalrolixFrag
import com.valmedor.calrolix.kundlifragments.PlanetaryPositionFrag
import com.valmedor.calrolix.kundlifragments.PrastharashtakvaragaFrag
import com.valmedor.calrolix.kundlifragments.PredictionFrag
import com.valmedor.calrolix.kundlifragments.ShodashvaragaFrag
import com.valmedor.calrolix.kundlifragments.VimshottariDoshaFrag
import com.valmedor.calrolix.kundlifragments.YoginiDoshaFrag
import com.valmedor.calrolix.model.FetchDataClass
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.GetCalrolixResult
import com.valmedor.calrolix.model.KundaliCategoryItems
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

class JanamCalrolixResultActivity : Hilt_JanamCalrolixResultActivity(), View.OnClickListener {

    lateinit var userDetails: CalrolixDetailModel
    lateinit var calrolixUtil: CalrolixUtils
    private var saveRecord: Boolean = false
    lateinit var binding: ActivityJanamCalrolixResultBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var apiViewModelMain: com.valmedor.rest.viewModel.ApiViewModel
    var dataLoaded = false
    var calrolixTimeStandard: Int = 0

    lateinit var layoutManager: LinearLayoutManager
    lateinit var janamKundaliCategoryAdapter: JanamKundaliCategoryAdapter

    var birthYear: Int = 0
    var birthMonth = 0
    var birthDay: Int = 0
    var birthHour = 0
    var birthMinute = 0
    var longitude = 0.0
    var latitude = 0.0
    var timezoneOffset = 0
    var name = ""
    var birthPlace = ""
    val fetchDataClass = FetchDataClass()
    /**
     * Both values are read once, when the activity object is built. rvDetails.transactionId is
     * what the share link uses.
     */
    val rvDetails = fetchDataClass.calrolixInfoResult.basicResult
    val prDetails = fetchDataClass.calrolixInfoResult.prastharashtakData
    /**
     * Index i here must show the category added at index i in onCreate. Both lists run Basic,
     * Panchang, Planetary, Prediction, Prastharashtakvarga, Shodashvarga, Five-fold, Ashtakvarga,
     * Vimshottari and Yogini. Reordering only one of them makes a tab open the wrong fragment.
     */
    val fragmentList = arrayListOf<Fragment>(
        BasicJanamCalrolixFrag(),
        PanchangJanamCalrolixFrag(),
        PlanetaryPositionFrag(),
        PredictionFrag(),
        PrastharashtakvaragaFrag(),
        ShodashvaragaFrag(),
        FiveFoldFriendshipFrag(),
        AshtakvaragaFrag(),
        VimshottariDoshaFrag(),
        YoginiDoshaFrag()
    )
    val pageSize = 10
    val initialPage = 1

    fun requestCalrolixData() {
        // This request carries only the birth date, time and geoId, with seconds fixed at 0.
        // Latitude and longitude are not sent.
        val request = GetDataRequest(
            Day = birthDay,
            Month = birthMonth,
            Year = birthYear,
            GeoId = timezoneOffset,
            Hour = birthHour,
            Minute = birthMinute,
            Second = 0
        )
        apiViewModel.getPrastharaAndAshtakvargaResult(this, request)
    }

    fun requestBasicCalrolixInfo() {
        // The record is saved only when the launch extra "SaveRecord" was true, and doNotSave is
        // always its inverse. The gender field gets calrolixTimeStandard, which onCreate copies
        // from userDetails.gender. userId falls back to 0 when there is no user info.
        val request = GetBasicCalrolixInfoRequest(
            id = 0,
            name = name,
            year = birthYear,
            month = birthMonth,
            day = birthDay,
            hour = birthHour,
            minute = birthMinute,
            second = 0,
            geoId = timezoneOffset,
            longitude = longitude,
            latitude = latitude,
            loveLifeReportRequied = false,
            starPredictionReportRequied = false,
            vedicChartsReportRequied = false,
            isMahaKundali = false,
            language = sharedPrefUtil.getGenericInt("CULTURE_CODE"),
            userId = userInfo?.user?.userId ?: 0,
            doNotSave = !saveRecord,
            saveRecord = saveRecord,
            city = birthPlace,
            gender = calrolixTimeStandard
        )
        apiViewModel.getBasicCalrolixResultData(this, request)
    }

    fun openMainActivity(expertFeatureType: Int) {
        val intent = Intent(this, MainActivity::class.java)
        // MainActivity reads these extras to decide what to open. The expert feature type is
        // passed through unchanged, either CHAT or CALL from the floating buttons.
        intent.putExtra("from_navigation", FromNavigation.FromMyChatCallNoRecords.value)
        intent.putExtra("from_navigation_extra_expert_feature_type", expertFeatureType)
        intent.putExtra("extra_show_blog_webview_on_back", false)
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it,
        // this one included, are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * The result holder is a process-wide singleton, so its lists are emptied here. Otherwise the
     * next calrolix opened would start with this one's rows.
     */
    override fun onBackPressed() {
        // The transition override and finish() come after the superclass handling, so the slide
        // animation still applies when this screen closes.
        super.onBackPressed()
        GetCalrolixResult.getInstance().basicResult.kundlis.clear()
        GetCalrolixResult.getInstance().getPanchang().setDataSet(true)
        GetCalrolixResult.getInstance().getPrastharashtakData().prastharashtakvargases.clear()
        GetCalrolixResult.getInstance().getPrastharashtakData().ashtakvarga.clear()
        GetCalrolixResult.getInstance().getYoginiDasha().tableHeading.clear()
        GetCalrolixResult.getInstance().getYoginiDasha().childData.clear()
        GetCalrolixResult.getInstance().getVimshottariDasha().childData.clear()
        GetCalrolixResult.getInstance().getVimshottariDasha().table_heading.clear()
        // The share button checks this flag, so sharing stays off until a new calrolix loads.
        AppController.initialized = false
        overridePendingTransition(R.anim.slide_from_leftt, R.anim.slide_to_rightt)
        finish()
    }

    override fun onClick(v: View) {
        // These checks are separate ifs, not else-ifs. A view has one id, so only one branch runs
        // per click.
        if (v.id == R.id.iv_back) {
            onBackPressed()

        }
        if (v.id == R.id.ll_share) {
            // Sharing needs a loaded calrolix and a network connection. If either is missing, the
            // no-internet message is shown.
            if (AppController.initialized && Constants.isInternetAvailable(this)) {
                // When the server returned no transaction id, the saved record id is used instead.
                // For example, a transactionId of 0 and a userDetails.id of 42 give a link ending
                // in /42. userDetails must have been set from the intent, or this line throws.
                val ID_SHARE_FREE_JANAM = rvDetails.transactionId.takeIf { it != 0 } ?: userDetails.id
                Intent().apply {
                    action = Intent.ACTION_SEND
                    // The string resource holds an "@url" placeholder, and the link is put in its
                    // place.
                    putExtra(
                        Intent.EXTRA_TEXT, (getString(R.string.ID_SHARE_FREE_JANAMK).replace(
                            "@url", "https://calrolix-share.example/astrology/kundali-transaction/$ID_SHARE_FREE_JANAM"
                        ))
                    )
                    putExtra(Intent.EXTRA_SUBJECT, "Kundali")
                    type = "text/plain"
                    // Passing null as the chooser title leaves the title to the system.
                    startActivity(Intent.createChooser(this, null))
                }
            } else {
                CustomMessageAlertDialog(this).showMessageDialog(
                    "",
                    (getString(R.string.no_internet_desc))
                )
            }

        }
        if (v.id == R.id.ll_chat_with_astro_floating_type) {
            openMainActivity(ExpertFeatureType.CHAT.value)
        }
        if (v.id == R.id.ll_talk_with_astro_floating_type) {
            openMainActivity(ExpertFeatureType.CALL.value)
        }

    }

    /**
     * A tab of the category strip was tapped: that tab is marked selected and the fragment at the
     * same position in fragmentList replaces the one shown.
     */
    fun onCategorySelected(position: Int) {
        @Suppress("UNCHECKED_CAST")
        val entries = MyApplication.historyEntries as ArrayList<KundaliCategoryItems>
        // Every flag is rewritten, so exactly one tab is selected when position is in 0..9. A
        // position outside that range selects none and then fails at entries[position] below.
        entries.forEachIndexed { i, item -> item.isSelected = i == position }
        // The whole list is refreshed because both the old and the new selected row change how
        // they look.
        janamKundaliCategoryAdapter.notifyDataSetChanged()
        // Scrolling keeps the tapped tab visible in the horizontal strip.
        layoutManager.scrollToPosition(position)
        // The header title follows the selected category's label.
        calrolixUtil.titleText.text = entries[position].name
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container_k, fragmentList[position], null)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityJanamCalrolixResultBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The keyboard stays hidden, since this screen has no text input of its own.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Without extras, every field keeps its default of zero or an empty string, and
        // userDetails stays unset. The share fallback then fails when it reads userDetails.
        intent.extras?.let { bundle ->
            saveRecord = bundle.getBoolean("SaveRecord", false)
            // The launcher must supply a CalrolixDetailModel under "userDetails". If the key is
            // missing, this cast throws.
            userDetails = bundle.getSerializable("userDetails") as CalrolixDetailModel

            // Convert userDetails to a JSON string
            val gson = Gson()
            // A serialization failure is only logged. The fields below are still filled from
            // userDetails.
            try {
                val userDetailsJson = gson.toJson(userDetails)

                // Store the JSON string in SharedPreferences
                val sharedPreferences =
                    getSharedPreferences("Dashakundali", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putString("user_details", userDetailsJson)
                // apply() writes in the background. A reader in the same process sees the new
                // value at once through the same SharedPreferences object.
                editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            name = userDetails.name
            birthPlace = userDetails.bPlace
            birthYear = userDetails.year
            birthMonth = userDetails.month
            birthDay = userDetails.day
            birthHour = userDetails.hour
            birthMinute = userDetails.minute
            longitude = userDetails.lon
            latitude = userDetails.lat
            timezoneOffset = userDetails.geoId
            // The model's gender value is kept in calrolixTimeStandard and sent back as gender in
            // requestBasicCalrolixInfo.
            calrolixTimeStandard = userDetails.gender
        }

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModelMain = ViewModelProvider(this).get(com.valmedor.rest.viewModel.ApiViewModel::class.java)
        // The second view model needs an activity context, which it is given before anything uses
        // it.
        apiViewModelMain.context = this

        calrolixUtil = CalrolixUtils(binding.root)
        calrolixUtil.shareLayout.visibility = View.VISIBLE
        calrolixUtil.titleText.text = getString(R.string.str_basic_details)
        calrolixUtil.infoImage.visibility = View.GONE
        // The tab strip's layout manager is set in the layout. This cast assumes it is a
        // LinearLayoutManager, and scrollToPosition relies on that.
        layoutManager = binding.tlTabView.layoutManager as LinearLayoutManager

        // Prepare the category list
        @Suppress("UNCHECKED_CAST")
        val historyEntries = MyApplication.historyEntries as ArrayList<KundaliCategoryItems>
        // The list is shared across the whole application, so entries from an earlier screen are
        // removed before the ten categories are added.
        historyEntries.clear()
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_basic)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_panchang)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_planetary)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_prediction)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_prastharashtakvarga)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_shodashvarga)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_fivefold)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_ashtakvaraga)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_vimshottari)))
        historyEntries.add(KundaliCategoryItems(resources.getString(R.string.str_yogini_dosha)))


        calrolixUtil.backImage.setOnClickListener(this)
        calrolixUtil.shareLayout.setOnClickListener(this)
        binding.llTalkWithAstroFloatingType.setOnClickListener(this)
        binding.llChatWithAstroFloatingType.setOnClickListener(this)

        supportFragmentManager.beginTransaction().apply {
            // The basic-details fragment is shown at start without going through
            // onCategorySelected. The title and the selected tab are therefore set by hand to
            // match it.
            replace(R.id.frame_container_k, BasicJanamCalrolixFrag(), null)
            commit()
        }

        // Only the first tab is marked here. The others keep their default flag until
        // onCategorySelected rewrites them all.
        historyEntries[0].isSelected = true
        binding.llBottomBtn.visibility = View.GONE
        val sharedPrefUtil = SharedPrefUtil(this)
        janamKundaliCategoryAdapter =
            JanamKundaliCategoryAdapter(historyEntries, this, this)
        binding.tlTabView.adapter = janamKundaliCategoryAdapter
        var countryCode = sharedPrefUtil.getString("COUNTRY_CODE")
        // The call button is shown only for the country code "IN". A missing code also hides it,
        // while the chat button stays visible either way.
        if (countryCode != "IN") {
            binding.llTalkWithAstroFloatingType.visibility = View.GONE
        }
    }
}
