package com.valmedor.tormedor.activity

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.activities.BaseActivity
import com.valmedor.calrolix.model.calrolixResultBasicModel.Planet
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.fragment.TodayPlanetaryPositionFrag
import com.valmedor.tormedor.model.TodayRequest
import com.valmedor.tormedor.model.TormeDorResponse
import com.valmedor.tormedor.model.getTormeDorResponse
import java.util.Calendar
import java.util.Locale
import tormedor.TormeDorObserver

/**
 * Today's panchang: three pages (panchang, sunrise and moon charts, planet positions) over the
 * panchang of the day passed as the "day", "month" and "year" extras (today when absent). The
 * panchang arrives first (TormeDorObserver kind 0), which then asks for the chart of sunrise
 * (kind 1); each page redraws through TormeDorDataCallBack.
 *
 * Times in the panchang are decimal hours of the local day (6.5 = 06:30:00); values of 24 and
 * more fall on the next day.
 */
class TormeDorActivity : BaseActivity() {

    val tag: String = TormeDorActivity::class.java.simpleName

    lateinit var viewModel: ApiViewModel
    lateinit var viewPager: ViewPager2

    var tormeDorResponse: TormeDorResponse? = null

    var day = 0
    var month = 0
    var year = 0
    // GeoId of the place the panchang is for (0: the server's default place)
    var place = 0

    // Filled from the chart of sunrise: planets and the chart strings (lagna first)
    val planetList = ArrayList<Planet?>()
    val calrolixList = ArrayList<String>()

    // Pages register here when resumed
    var dataCallBack: TormeDorDataCallBack? = null
    var planetaryFragment: TodayPlanetaryPositionFrag? = null

    val planets: ArrayList<Planet?>
        get() = planetList

    val signNames: ArrayList<String>
        get() = calrolixList

    val chartList: ArrayList<String>
        get() = calrolixList

    val panchangList: List<TormeDorResponse>
        get() = listOfNotNull(tormeDorResponse)

    /**
     * The page on screen: the planet page when it is selected, otherwise the page that registered
     * last as dataCallBack.
     */
    val currentFragment: Fragment?
        get() = if (::viewPager.isInitialized && viewPager.currentItem == 2 && planetaryFragment != null)
            planetaryFragment
        else dataCallBack as? Fragment

    fun currentResponse(): TormeDorResponse? = tormeDorResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tormedor)

        val today = Calendar.getInstance()
        day = intent.getIntExtra("day", today[Calendar.DAY_OF_MONTH])
        month = intent.getIntExtra("month", today[Calendar.MONTH] + 1)
        year = intent.getIntExtra("year", today[Calendar.YEAR])

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        viewPager = findViewById(R.id.vp_view_pager)
        viewPager.adapter = ViewPageAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tl_tab_view), viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.str_panchang)
                1 -> tab.text = getString(R.string.str_sun_rise)
                2 -> tab.text = getString(R.string.str_planetary_position)
            }
        }.attach()

        viewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        viewModel.vimshottariData.observe(this, TormeDorObserver(this, 0))
        viewModel.choghadiyaData.observe(this, TormeDorObserver(this, 1))
        loadPanchang()
    }

    fun loadPanchang() {
        showProgress()
        viewModel.getTormeDorResponse(this, TodayRequest(day, month, year, place))
    }

    fun showProgress() {
        dialog.show()
    }

    fun hideProgress() {
        dialog.hide()
    }

    /**
     * Decimal hours as "H:m:s" (local true) or "HH:mm:ss" (local false), wrapped into one day.
     */
    fun formatTime(hours: Double, local: Boolean): String {
        var totalSeconds = Math.round(hours * 3600).toInt() % (24 * 3600)
        if (totalSeconds < 0) totalSeconds += 24 * 3600
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        return if (local) "$h:$m:$s" else String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
    }

    fun convertToTime(hours: Double, local: Boolean): String = formatTime(hours, local)

    /**
     * A muhurat time as "hh:mm AM", with the day after gregorianDate (epoch milliseconds) added
     * when the time passes midnight.
     */
    fun formatMuhuratTime(hours: Double, gregorianDate: Long): String {
        val time = formatTime(convertToTime(hours, false))
        if (hours < 24 || gregorianDate <= 0L) return time
        val next = Calendar.getInstance()
        next.timeInMillis = gregorianDate
        next.add(Calendar.DAY_OF_MONTH, (hours / 24).toInt())
        return String.format(Locale.US, "%s, %d %s", time, next[Calendar.DAY_OF_MONTH],
            next.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()))
    }

    companion object {
        /**
         * "HH:mm:ss" (or "H:m:s") as "hh:mm AM"; anything else is returned unchanged.
         */
        @JvmStatic
        fun formatTime(time: String): String {
            val parts = time.split(":")
            if (parts.size < 2) return time
            val h = parts[0].toIntOrNull() ?: return time
            val m = parts[1].toIntOrNull() ?: return time
            val hour12 = if (h % 12 == 0) 12 else h % 12
            return String.format(Locale.US, "%02d:%02d %s", hour12, m, if (h < 12) "AM" else "PM")
        }

        @JvmStatic
        fun convertToLocalTime(context: Context, hours: Double): String {
            return (context as TormeDorActivity).convertToTime(hours, false)
        }
    }
}
