/*
 * Shows the daily predictions list, taken from the network through ViewModelView or from JSON
 * cached in shared preferences. onCreate sets up the views and calls checkAndLoadPredictions. That
 * method chooses fetchDailyPredictions (network) or checkSavePPData (cache), and both paths end in
 * setupRecyclerView. The fetch result goes to predictionObserver, which fills predictions and
 * ausPredictions. The cache path fills the same two fields before the list is built.
 * PP_START_TIME, read once in onCreate, decides whether the cache is still valid. The companion
 * formatTime turns tick counts into clock times.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityPersonalizedPredBinding
import com.valmedor.horoscope.viewmodel.ViewModelView
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.adapters.DailyPredictionAdapter
import com.valmedor.valmedor.pojo.AuspiTimeModel
import com.valmedor.valmedor.pojo.PersonalizeModel
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PersonalizedPredActivity : ParentAdActivity(), View.OnClickListener {
    var titleText: TextView? = null
    private var backImage: ImageView? = null
    /**
     * Replaced as a whole by the cache or network path, not appended to; setupRecyclerView passes
     * this list to the adapter.
     */
    var predictions: ArrayList<PersonalizeModel> = ArrayList()
    /**
     * Filled and cached alongside predictions; the cache is only used when both lists are present.
     */
    var ausPredictions: ArrayList<AuspiTimeModel> = ArrayList()
    private var retryButton: Button? = null
    /**
     * Expiry of the cached data as epoch milliseconds in a string; blank means nothing cached.
     */
    private var startTime: String? = null
    private lateinit var viewModel: ViewModelView
    lateinit var activity: PersonalizedPredActivity
    private var binding: ActivityPersonalizedPredBinding? = null
    var progressLayout: RelativeLayout? = null
    var networkLayout: RelativeLayout? = null
    private var comeFrom: String? = ""
    private var lastClickTime: Long = 0
    private var whatToAskImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personalized_pred)
        activity = this
        viewModel = ViewModelProvider(
            this
        ).get(ViewModelView()::class.java)
        predictions = ArrayList()
        sharedPrefUtil = SharedPrefUtil(activity)
        ausPredictions = ArrayList()
        sharedPrefUtil.getGenericString("CURRENCY_CODE")
        retryButton = findViewById(R.id.retry_net)
        titleText = findViewById(com.razorpay.R.id.title)
        backImage = findViewById(R.id.iv_back)
        menuImg = findViewById(R.id.menu)
        progressLayout = findViewById(R.id.progress_lay)
        networkLayout = findViewById(R.id.network_lay)
        whatToAskImage = findViewById(R.id.iv_what_to_ask)
        whatToAskImage?.visibility = View.VISIBLE
        backImage?.setOnClickListener(this)
        whatToAskImage?.setOnClickListener(this)
        retryButton?.setOnClickListener(this)
        backImage?.visibility = View.VISIBLE
        menuImg!!.visibility = View.GONE
        CleverTapCustomEvents.getInstance(this).trackOtherService("Daily Prediction")
        titleText?.text = getString(R.string.daily_predictions)
        startTime = sharedPrefUtil.getGenericString("PP_START_TIME")
        SharedPrefUtil.getInstance(activity)
        // Runs runOnWorkerThread only when no IP address is stored yet and the network is up.
        if (SharedPrefUtil.getIpAddress(activity) == null) {
            if (TarotUtils.isNetworkAvailable(activity)) {
                runOnWorkerThread()
            }
        }
        if (intent != null) {
            if (intent.hasExtra("ComeFrom")) comeFrom = intent.getStringExtra("ComeFrom")
        }
        if (intent != null) {
            if (intent.hasExtra("go_sub")) intent.getIntExtra("go_sub", DEFAULT_VALUE)
        }
        checkAndLoadPredictions()
        // Enlarges the icon only on screens exactly 1200 wide and at least 1830 high; for
        // 1200x1920 it becomes 174 high (1920/11) and 109 wide (1200/11), using integer division.
        if (screenWidth == 1200) {
            if (screenHeight >= 1830) {
                whatToAskImage!!.layoutParams.height = (screenHeight / 11)
                whatToAskImage!!.layoutParams.width = (screenWidth / 11)
            }
        }
    }

    /**
     * Online, the order is: an edited profile always refetches; then blank or past expiry
     * refetches (for example, a startTime of "1000" is below the current time); then a missing
     * cache refetches; otherwise the cache is shown. Offline, the cache is shown if both parts
     * exist, else the retry layout and a toast appear.
     */
    fun checkAndLoadPredictions() {
        SharedPrefUtil.getInstance(activity).getGenericString("PRICE_PERSONALIZED")
        if (TarotUtils.isNetworkAvailable(activity)) {
            if (SharedPrefUtil.getInstance(activity).defaultPrefs
                    .getBoolean("IS_PROFILE_EDIT", false)
            ) {
                fetchDailyPredictions()
            } else if (startTime!!.isBlank() || startTime!!
                    .toLong() < System.currentTimeMillis()
            ) {
                fetchDailyPredictions()
            } else if (SharedPrefUtil.getPersonalzData(activity) == null || SharedPrefUtil.getPersonalzAusData(
                    activity
                ) == null
            ) fetchDailyPredictions()
            else checkSavePPData()
        } else {
            if (SharedPrefUtil.getPersonalzData(activity) != null && SharedPrefUtil.getPersonalzAusData(
                    activity
                ) != null
            ) {
                checkSavePPData()
                SharedPrefUtil.getInstance(activity).getGenericLong("free_pp_USER")
                return
            }
            networkLayout!!.visibility = View.VISIBLE
            Toast.makeText(activity, getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT)
                .show()
        }
        SharedPrefUtil.getInstance(activity).getGenericLong("free_pp_USER")
    }

    fun fetchDailyPredictions() {
        val preferences = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        // A missing user id reads as 0 and is still sent.
        val userId = preferences.getInt("user_id", DEFAULT_VALUE)
        viewModel.getPredictionData(userId)
        // Retry can call this again; observing with the same observer and owner is accepted by
        // LiveData and does not add a second delivery.
        viewModel.yearlyLiveData.observe(this, predictionObserver)
    }

    fun checkSavePPData() {
        if (SharedPrefUtil.getPersonalzData(activity) != null && SharedPrefUtil.getPersonalzAusData(
                activity
            ) != null
        ) {
            try {
                val json = SharedPrefUtil.getPersonalzData(activity)
                val ausjson = SharedPrefUtil.getPersonalzAusData(
                    activity
                )
                val resultDatajson = json
                val resultAusDatajson = ausjson
                val gson = Gson()
                // A TypeToken keeps the element type that the generic list would otherwise lose,
                // so Gson builds PersonalizeModel objects rather than maps.
                val typePP =
                    object : TypeToken<ArrayList<PersonalizeModel>>() {}.type
                predictions = gson.fromJson(resultDatajson, typePP)
                val typePPAus =
                    object : TypeToken<ArrayList<AuspiTimeModel>>() {}.type
                ausPredictions = gson.fromJson(resultAusDatajson, typePPAus)
                // The progress layout stays up for 1200 ms before setupRecyclerView hides it and
                // builds the list.
                progressLayout!!.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed({ setupRecyclerView() }, 1200)
            } catch (e: Exception) {
                // A parse failure is printed and no list is built; if only the second parse fails,
                // predictions already holds the new data.
                e.printStackTrace()
            }
        } else {
            fetchDailyPredictions()
        }
    }

    /**
     * The yearly prediction result (a NetworkResult) is handled by ActivityResponseObserver kind 2:
     * it fills predictions and ausPredictions, caches both as JSON with their expiry and shows the
     * list.
     */
    private val predictionObserver = ActivityResponseObserver(this, 2)

    fun setupRecyclerView() {
        progressLayout?.visibility = View.GONE
        if (binding != null) {
            val personalPredRView = binding!!.predictionRecycler
            if (personalPredRView != null) {
                personalPredRView.layoutManager = LinearLayoutManager(activity)
                // Only predictions goes to the adapter; ausPredictions is not shown by this list.
                personalPredRView.adapter = DailyPredictionAdapter(
                    activity,
                    predictions
                )
            }
        }
        if (predictions.size > 0) {
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            onBackPressed()
        } else if (v.id == R.id.iv_what_to_ask) {
            // Taps on the icon within 4000 ms of the last accepted one are ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 4000) return
            lastClickTime = SystemClock.elapsedRealtime()
            val intent_ask =
                Intent(activity, PridictionDescriptionActivity::class.java)
            intent_ask.putExtra("is_coming_from_main_fragment_screen", false)
            // Reorders an existing description screen to the front instead of stacking a new one.
            intent_ask.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent_ask)
        } else if (v.id == R.id.retry_net) {
            // Retry hides the offline layout only when the network is back, then runs the whole
            // cache-or-fetch decision again.
            if (TarotUtils.isNetworkAvailable(activity)) {
                networkLayout!!.visibility = View.GONE
                checkAndLoadPredictions()
            } else networkLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Positions 0 to 6 map to the section labels, ending with auspicious timing; any other
     * position gives an empty string.
     */
    fun getChangeLabel(position: Int): String {
        return when (position) {
            DEFAULT_VALUE -> activity.resources.getString(R.string.Profession_change)
            1 -> activity.resources.getString(R.string.Finance_change)
            2 -> activity.resources.getString(R.string.Relationship_change)
            3 -> activity.resources.getString(R.string.Family_change)
            4 -> activity.resources.getString(R.string.Health_change)
            5 -> activity.resources.getString(R.string.Luck_change)
            6 -> activity.resources.getString(R.string.auspicious_timing)
            else -> ""
        }
    }

    override fun onBackPressed() {
        // Arriving from a screen whose ComeFrom tag starts with "Login" (in any case) opens
        // MainActivity in a new task and closes this one; every other case goes through
        // exitToHome.
        if (comeFrom?.startsWith("Login", ignoreCase = true) == true) {
            val intent =
                Intent(activity, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else exitToHome(activity)
    }

    companion object {
        // Converts .NET ticks to a UTC time-of-day string
        @JvmStatic
        fun formatTime(ticks: Long): String {
            // Integer division by millisecondTicks drops any sub-millisecond ticks; for example,
            // ticks equal to ticksToEpoch plus 36,000,000,000 give 3,600,000 ms and format as
            // "01:00:00 AM".
            val ticksToEpoch = 621355968000000000L
            val millisecondTicks = 10000
            val timeInMillis = (ticks - ticksToEpoch) / millisecondTicks
            val date = Date(timeInMillis)
            // Only the time of day is formatted, in English and UTC, so the date part of the ticks
            // is lost.
            val sdf: DateFormat = SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(date)
        }

        /**
         * Used for the first label position and as the default user id.
         */
        const val DEFAULT_VALUE = 0
    }
}
