package com.valmedor.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.joda.time.LocalDate

class CheckAvailabilityAstrologerActivity  : BaseActivity(), SwipeRefreshLayout.OnRefreshListener{

    private var timeSlotsList: RecyclerView? = null
    private var performanceDate: TextView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var availabilityContainer: LinearLayout? = null

    /**
     * Seven date strings, today first, built once in onCreate and passed to prepareAvailability on
     * every successful load.
     */
    private var weekDatesFromCurrentDate: ArrayList<String>? = null

    private var psyId = 0
    private var slots = arrayListOf<Availability>()
    private val bookedSlots = arrayListOf<Availability>()
    private var psyName = ""
    private lateinit var apiViewModelSchedule: ApiViewModel
    /**
     * loadSlots registers this again on each refresh; LiveData ignores a repeat of the same
     * observer and owner, so no duplicates pile up.
     */
    private val slotObserver = Observer<ApiResource<List<Availability>>> {
        when (it.status) {
            ApiStatus.SUCCESS -> {
                if(!it.data.isNullOrEmpty()) {
                    timeSlotsList?.adapter = SlotsAdapter(
                        slotMap = prepareAvailability(it.data, weekDatesFromCurrentDate),
                        reschedule = false,
                        initialIndex = 0,
                        userSelected = fun(_: MyAvailability, _: Boolean) {},
                        clickListener = fun(_: Availability) {}
                    )
                } else {
                    // Replacing the adapter with an empty one keeps slots from an earlier load
                    // from staying on screen.
                    timeSlotsList?.adapter = SlotsAdapter(
                        arrayListOf(),
                        reschedule = false,
                        clickListener = fun(_: Availability) {},
                        userSelected = fun(_: MyAvailability, _: Boolean) {},
                        initialIndex = 0
                    )
                    showToast("No Slots Available")
                }
                hideAvailabilityContainer(availabilityContainer)
            }
            ApiStatus.FAILURE -> showError1("Unable to fetch slots", this)
            ApiStatus.LOADING -> showLoading()
        }
    }

    private var slotMap = hashMapOf<String, ArrayList<MyAvailability>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        this.onCreate(savedInstanceState, R.layout.activity_check_availability_astrologer)
        // Falls back to 0 when the extra is missing, and the request is then sent with id 0.
        psyId = intent.getIntExtra("psyId", 0)
        // A missing extra becomes the text "null", which is then shown as the title.
        psyName = intent.getStringExtra("psyName").toString()
        menuImg.visibility = View.GONE
        title = psyName
        apiViewModelSchedule = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModelSchedule.context = this
        timeSlotsList = findViewById(R.id.rv_time_slots)
        performanceDate = findViewById(R.id.tv_performance_date)
        swipeRefresh = findViewById(R.id.swipe_refresh)
        availabilityContainer = findViewById(R.id.ll_availability_container)

        swipeRefresh?.setOnRefreshListener(this)

        val format = SimpleDateFormat(DateFormatterEnum.DATE_TIME_FOR_ASTROLOGER_AVAILABILITY.value, Locale.getDefault())
        weekDatesFromCurrentDate = arrayListOf()
        val date = LocalDate()
        // Opened on a Monday, the list runs from that Monday to the following Sunday.
        for (i in 0 until 7) {
            val newDate = if(i != 0) date.plusDays(i) else date
            // keeps the current time of day, only the date is replaced
            val calendar = Calendar.getInstance()
            // Joda months run 1 to 12 and Calendar months 0 to 11, hence the minus one.
            calendar.set(newDate.year, newDate.monthOfYear - 1, newDate.dayOfMonth)
            weekDatesFromCurrentDate?.add("${format.format(calendar.time)}")
        }
        dialog.showProgress()
        loadSlots()
    }

    private fun loadSlots() {
        // start of the current day
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Requests from midnight today in the device time zone, so earlier slots of today are
        // included.
        apiViewModelSchedule.getAstrologerAvailability(psyId, calendar.timeInMillis)
        slots.clear()
        apiViewModelSchedule.astrologerAvailability.observe(this, slotObserver)
    }

    /**
     * The seven dates are not rebuilt here, so after midnight they still start from the day
     * onCreate ran.
     */
    override fun onRefresh() {
        loadSlots()
    }
}
