/*
 * Shows one sign's horoscope for a chosen period by keeping the selected sign and period and
 * asking the view model for either stored or freshly fetched data. loadPeriod chooses between
 * database and network by comparing AppPref markers with today's date, the week of month and the
 * month; yearly is always fetched. Results arrive on eight LiveData streams, each observed by a
 * DetailObserver built with this activity and a kind number. Weekly and monthly fetches are also
 * read here by showFetched. The spinner and the four tabs all go through loadPeriod, which runs
 * only after every observer is attached.
 */
package com.valmedor.horoscope.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ActivityHoroscopeDetailBinding
import com.valmedor.horoscope.Constants
import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.request.GetDailyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetMonthHoroscopeRequest
import com.valmedor.horoscope.model.request.GetWeekLyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetYearlyHoroscopeRequest
import com.valmedor.horoscope.model.response.MonthHoroScopeResponse
import com.valmedor.horoscope.model.response.WeeklyHoroscopeResponse
import com.valmedor.horoscope.myapplication.MyApplication
import com.valmedor.horoscope.networkutils.NetworkResult
import com.valmedor.horoscope.preferences.AppPref
import com.valmedor.horoscope.viewmodel.ViewModelView
import com.valmedor.model.enums.HoroscopeActionEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import horoscope.detail.DetailObserver
import java.util.Calendar

/**
 * The horoscope of one sign (MyApplication.count, changeable in the spinner): daily, weekly,
 * monthly or yearly. Each period is read from the horoscope database when it was fetched for the
 * current day, week, month or year (AppPref), otherwise fetched and stored; DetailObserver shows
 * the results (kinds 0-7).
 */
class HoroscopeDetailActivity : BaseActivity() {

    lateinit var binding: ActivityHoroscopeDetailBinding
    lateinit var viewModelView: ViewModelView
    /**
     * Captured once at creation, so week, month and year stay those of the moment the screen
     * opened.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Index 0 to 11 into zodiacNames, the icon array and the spinner, and the sign sent to the
     * view model.
     */
    var selectedZodiac = 0
    lateinit var zodiacNames: Array<String>

    /**
     * Last period loaded; showFetched checks it before showing a weekly or monthly result, and the
     * spinner reloads it for a new sign.
     */
    private var period = PERIOD_DAILY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext belongs to BaseActivity; showZodiacImage reads it.
        mContext = this
        binding = ActivityHoroscopeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }

        val app = MyApplication.getInstance()
        // Twelve names, one per sign; a missing key gives an empty name instead of null.
        zodiacNames = Array(12) { app.rashiNameKeys[MyApplication.signKeys[it]] ?: "" }
        // Clamped so that an out-of-range stored value cannot index past the twelve-entry arrays.
        selectedZodiac = MyApplication.count.coerceIn(0, 11)

        viewModelView = ViewModelProvider(this).get(ViewModelView::class.java)
        // The database must be open before any load below reads from it.
        viewModelView.initDatabase(this)
        // Kinds 0 to 7 follow the order daily, weekly, monthly, yearly, with two streams for each
        // period.
        viewModelView.dailyLiveData.observe(this, DetailObserver(this, 0))
        viewModelView.LiveDataZodiac.observe(this, DetailObserver(this, 1))
        viewModelView.weeklyLiveData.observe(this, DetailObserver(this, 2))
        viewModelView.LiveDataWeekly.observe(this, DetailObserver(this, 3))
        viewModelView.monthlyLiveData.observe(this, DetailObserver(this, 4))
        viewModelView.databaseMonthlyLiveData.observe(this, DetailObserver(this, 5))
        viewModelView.yearlyHoroscopeLiveData.observe(this, DetailObserver(this, 6))
        viewModelView.LiveDataYearly.observe(this, DetailObserver(this, 7))
        // Weekly and monthly network results are stored by DetailObserver; the selected sign is
        // shown from them here
        viewModelView.weeklyLiveData.observe(this, Observer { showFetched(it) })
        viewModelView.monthlyLiveData.observe(this, Observer { showFetched(it) })

        binding.spZodiac.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, zodiacNames)
        // Set before the listener is attached; the spinner still reports the initial selection
        // once it lays out, and the guard below handles that report.
        binding.spZodiac.setSelection(selectedZodiac)
        binding.spZodiac.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skips a repeated report of the current sign while text is shown; with empty
                // text, after nothing loaded or a failure, it reloads.
                if (position == selectedZodiac && binding.tvHoroscope.text.isNotEmpty()) return
                selectedZodiac = position
                // Written back so that the chosen sign is kept app-wide.
                MyApplication.count = position
                showZodiacImage()
                loadPeriod(period)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.tvTabDaily.setOnClickListener { loadPeriod(PERIOD_DAILY) }
        binding.tvTabWeekly.setOnClickListener { loadPeriod(PERIOD_WEEKLY) }
        binding.tvTabMonthly.setOnClickListener { loadPeriod(PERIOD_MONTHLY) }
        binding.tvTabYearly.setOnClickListener { loadPeriod(PERIOD_YEARLY) }

        showZodiacImage()
        // Any action other than monthly or yearly, weekly included, opens the daily period.
        val action = intent.getIntExtra(com.valmedor.util.Constants.horoscopeActionKey, HoroscopeActionEnum.DAILY.value)
        loadPeriod(
            when (action) {
                HoroscopeActionEnum.MONTHLY.value -> PERIOD_MONTHLY
                HoroscopeActionEnum.YEARLY.value -> PERIOD_YEARLY
                else -> PERIOD_DAILY
            }
        )
    }

    /**
     * 2 for Hindi (culture code 2), otherwise 1 (English).
     */
    fun getLanguageCode(): Int = if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") == 2) 2 else 1

    private fun showZodiacImage() {
        // The same drawable is used for both the small icon and the large image.
        val icon = ContextCompat.getDrawable(mContext, MyApplication.getInstance().zodiacIcons[selectedZodiac])
        binding.ivZodiacIcon.setImageDrawable(icon)
        binding.ivZodiacImage.setImageDrawable(icon)
    }

    fun loadPeriod(period: Int) {
        // Stored first so that results arriving later are matched against this period by
        // showFetched.
        this.period = period
        binding.tvNoData.visibility = View.GONE
        // The header always shows today's date, whatever the period.
        binding.tvDate.text = Constants.getTodayDate("E, dd LLLL yyyy", this)
        val pref = AppPref()
        when (period) {
            PERIOD_DAILY -> {
                // The database is read only when the stored todayDate equals today's date in the
                // same pattern; any other value, or none, fetches today's horoscopes.
                if (pref.getPreference(this, "todayDate") == Constants.getTodayDate("d MMMM yyyy", this)) {
                    viewModelView.getDailyHoroscopeDataFromDatabase(selectedZodiac, getLanguageCode())
                } else {
                    // The progress dialog is shown only for the daily fetch; refreshHoroscopeView
                    // and the failure path hide it.
                    dialog.show()
                    viewModelView.getDailyHoroScopeData(GetDailyHoroscopeRequest(Constants.getTodayDate("yyyy-MM-dd", this)))
                }
            }
            PERIOD_WEEKLY -> {
                // Only the week-of-month number of the captured calendar is compared with the
                // stored marker.
                if (pref.getPreference(this, "currentWeek") == calendar[Calendar.WEEK_OF_MONTH].toString()) {
                    viewModelView.getWeeklyHoroscopeDataFromDatabase(selectedZodiac)
                } else {
                    viewModelView.getWeeklyHoroScopeData(GetWeekLyHoroscopeRequest(Constants.getTodayDate("yyyy-MM-dd", this)))
                }
            }
            PERIOD_MONTHLY -> {
                // Calendar.MONTH is 0-based, so one is added: index 2 is compared as "3".
                if (pref.getPreference(this, "current_month") == (calendar[Calendar.MONTH] + 1).toString()) {
                    viewModelView.getmonthHoroscopeDataFromDatabase(selectedZodiac, getLanguageCode())
                } else {
                    // The same 1-based month number is sent with the year.
                    viewModelView.getMonthlyHoroScopeData(GetMonthHoroscopeRequest(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1))
                }
            }
            else -> viewModelView.getYearlyHoroScopeData(
                GetYearlyHoroscopeRequest(selectedZodiac, calendar[Calendar.YEAR], getLanguageCode())
            )
        }
    }

    /**
     * Fetched weekly and monthly lists hold every sign; only the entry for selectedZodiac, and for
     * monthly also the current language, is shown. The method returns unchanged when no entry
     * matches or the period has moved on.
     */
    private fun showFetched(value: Any?) {
        if (value !is NetworkResult.Success<*>) return
        // A returnValue that is not a list ends the method.
        val list = (value.response as HoroScopeResponse<*>?)?.returnValue as? List<*> ?: return
        if (period == PERIOD_WEEKLY) {
            val weekly = list.filterIsInstance<WeeklyHoroscopeResponse>().firstOrNull { it.zodiac == selectedZodiac } ?: return
            // The %s in the title template is replaced with the sign name by plain string
            // substitution.
            binding.tvTitle.text = getString(R.string.weekly_horoscope_title).replace("%s", zodiacNames[selectedZodiac])
            showHoroscope(weekly.description)
            // The lucky details block is hidden for weekly and monthly results.
            binding.llLuckyDetails.visibility = View.GONE
            refreshHoroscopeView()
        } else if (period == PERIOD_MONTHLY) {
            val monthly = list.filterIsInstance<MonthHoroScopeResponse>()
                .firstOrNull { it.zodiacSign == selectedZodiac && it.languageCode == getLanguageCode() } ?: return
            binding.tvTitle.text = getString(R.string.monthly_horoscope_title).replace("%s", zodiacNames[selectedZodiac])
            showHoroscope(monthly.content)
            binding.llLuckyDetails.visibility = View.GONE
            refreshHoroscopeView()
        }
    }

    fun showHoroscope(content: String?) {
        binding.tvHoroscope.text = content ?: ""
    }

    fun refreshHoroscopeView() {
        dialog.hide()
        // Hides the progress dialog, then shows the no-data text when nothing was put in
        // tvHoroscope.
        binding.tvNoData.visibility = if (binding.tvHoroscope.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun showYearlyHoroscope(content: String?) {
        // The yearly title is the sign name alone.
        binding.tvTitle.text = zodiacNames[selectedZodiac]
        showHoroscope(content)
        binding.llLuckyDetails.visibility = View.GONE
        refreshHoroscopeView()
    }

    fun onDailyHoroscopeFailed() {
        dialog.hide()
        // Clears earlier text, so the spinner guard reloads when the same sign is picked again.
        showHoroscope("")
        binding.llLuckyDetails.visibility = View.GONE
        binding.tvNoData.visibility = View.VISIBLE
    }

    fun onYearlyHoroscopeFailed() {
        // A yearly failure is handled exactly like a daily one.
        onDailyHoroscopeFailed()
    }

    /**
     * Period ids kept in period and passed to loadPeriod.
     */
    companion object {
        const val PERIOD_DAILY = 0
        const val PERIOD_WEEKLY = 1
        const val PERIOD_MONTHLY = 2
        const val PERIOD_YEARLY = 3
    }
}
