/*
 * Shows an astrologer's open time slots for today and the next six days. onCreate reads the
 * astrologer id and name from the intent, builds seven date keys and calls loadSlots. loadSlots
 * asks the view model for availability from local midnight and observes the result. slotObserver
 * hides the progress indicators, stores the slots and gives prepareAvailability's per-day groups
 * to the list adapter. A swipe calls loadSlots again, which clears the stored slots and observes
 * again.
 */
package com.valmedor.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.valmedor.model.AvailabilityDataModel
import com.valmedor.model.DateScheduleModel
import com.valmedor.model.ScheduleModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.ui.AvailableTimeSlotAdapter
import com.valmedor.util.showToast
import java.util.Date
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
     * Seven date strings, today first, in the same pattern prepareAvailability uses for its keys,
     * so lookups match only while both use one format.
     */
    private var weekDatesFromCurrentDate: ArrayList<String>? = null

    private var psyId = 0
    private var slots = arrayListOf<ScheduleModel>()
    private val bookedSlots = arrayListOf<ScheduleModel>()
    private var psyName = ""
    private lateinit var apiViewModelSchedule: ApiViewModel
    /**
     * Runs on each availability result, and first dismisses the dialog and the swipe indicator so
     * neither stays up after any outcome.
     */
    private val slotObserver = Observer<Any?> {
        dialog.dismiss()
        swipeRefresh?.isRefreshing = false
        // The result is the availability itself or the API envelope holding it; a failed call
        // gives null.
        val availability = when (it) {
            is AvailabilityDataModel -> it
            is ApiResponse<*> -> it.getResult() as? AvailabilityDataModel
            else -> null
        }
        // Only a null result counts as a failure; a non-null value of another type gives null
        // availability and falls to the empty branch, showing No Slots Available.
        if (it == null) {
            showLoadError("Unable to fetch slots", this)
            return@Observer
        }
        val schedule = availability?.data
        if (!schedule.isNullOrEmpty()) {
            // Appends, so loadSlots must clear the list before each reload or the slots would be
            // doubled.
            slots.addAll(schedule)
            timeSlotsList?.adapter = AvailableTimeSlotAdapter(this, prepareAvailability(schedule, weekDatesFromCurrentDate))
        } else {
            timeSlotsList?.adapter = AvailableTimeSlotAdapter(this, arrayListOf())
            showToast("No Slots Available")
        }
    }

    /**
     * Groups the slots by the day they start on, in the order of the seven dates shown (today
     * first); a day without slots is left out.
     */
    private fun prepareAvailability(schedule: List<ScheduleModel>, weekDates: ArrayList<String>?): ArrayList<DateScheduleModel> {
        val format = SimpleDateFormat(DateFormatterEnum.DATE_TIME_FOR_ASTROLOGER_AVAILABILITY.value, Locale.getDefault())
        val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        // Keeps insertion order, so without week dates the days come out in the order their first
        // slot appears in the schedule.
        val byDate = LinkedHashMap<String, ArrayList<Any>>()
        for (slot in schedule) {
            byDate.getOrPut(format.format(Date(slot.from))) { ArrayList() }.add(slot)
        }
        val result = ArrayList<DateScheduleModel>()
        for (date in weekDates ?: ArrayList(byDate.keys)) {
            // Days with no slots, and slots on dates outside the seven shown, are dropped; for
            // example, slots on today and on day three give two entries, today first.
            val daySlots = byDate[date] ?: continue
            // The weekday name comes from the day's first slot, for example Monday.
            val day = dayFormat.format(Date((daySlots[0] as ScheduleModel).from))
            result.add(DateScheduleModel(day, date, daySlots))
        }
        return result
    }

    /** A failed load: the message is shown and the screen stays as it was. */
    private fun showLoadError(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private var slotMap = hashMapOf<String, ArrayList<ScheduleModel>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        this.onCreate(savedInstanceState, R.layout.activity_check_availability_astrologer)
        // A missing psyId extra leaves 0, which is then sent in the availability request.
        psyId = intent.getIntExtra("psyId", 0)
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
        for (i in 0 until 7) {
            val newDate = if(i != 0) date.plusDays(i) else date
            // keeps the current time of day, only the date is replaced
            val calendar = Calendar.getInstance()
            calendar.set(newDate.year, newDate.monthOfYear - 1, newDate.dayOfMonth)
            weekDatesFromCurrentDate?.add("${format.format(calendar.time)}")
        }
        dialog.show()
        loadSlots()
    }

    private fun loadSlots() {
        // start of the current day
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Zeroing hour, minute, second and millisecond gives local midnight, so 14:35:12.300
        // becomes 00:00:00.000 on the same date.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        apiViewModelSchedule.getAstrologerAvailabilityData(psyId, calendar.timeInMillis)
        slots.clear()
        // LiveData accepts the same observer and owner again on each refresh without adding a
        // second delivery.
        apiViewModelSchedule.astrologerAvailabilityResult.observe(this, slotObserver)
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads the slots, and slotObserver turns the spinner off.
        loadSlots()
    }
}
