/*
 * Activity shown after an order that collects a name, date of birth and time of birth, sends them
 * as a BirthdayTarotUpdateRequest through GetReadingViewModel's repository, and then moves on to
 * ThankYouScreen. onCreate binds the views, copies the order extras from the launching intent into
 * fields, and routes clicks to onClick. Submit checks the name, then the date, then the time. An
 * empty time opens a bottom sheet whose yes button stores 00:00 and submits, while its no button
 * opens the time picker. Back, skip and a successful update all end in openThankYouScreen, which
 * forwards the saved extras and finishes this screen.
 */
package com.valmedor.valmedor.screens

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.api.ReqResponse
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.ThankYouScreen
import com.valmedor.valmedor.freereadings.GetReadingViewModel
import com.valmedor.valmedor.models.BirthdayTarotUpdateRequest
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.tarotutil.UtilDate
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.util.Calendar

open class BeforeThankYouScreen : ParentAdActivity(), View.OnClickListener  {

    /**
     * Set to this in onCreate and used as the Context for the time picker and the ThankYouScreen
     * intent.
     */
    lateinit var activity : BeforeThankYouScreen

    lateinit var nameField: EditText
    lateinit var scrollView: ScrollView

    lateinit var cancelImage: ImageView
    lateinit var timeView: TextView
    lateinit var dobView: TextView
    lateinit var titleView: TextView
    lateinit var backImage: ImageView
    lateinit var menuImage: ImageView
    lateinit var submitButton: Button
    lateinit var skipButton: Button
    lateinit var progressLayout: RelativeLayout
    lateinit var bottomLayout: RelativeLayout
    lateinit var timeBottomLayout: RelativeLayout

    lateinit var yesButton: Button
    lateinit var noButton: Button
    lateinit var orderIdView: TextView

    /**
     * These order fields are copied from the launching intent in onCreate and passed unchanged to
     * ThankYouScreen; each stays null when its extra is absent.
     */
    var orderId: String? = null
    var orderStatus: String? = null
    var orderThankYouRequest: String? = null
    var toolbarText : String? = null
    var paymentStatus : String? = null
    var reportType : String? = null
    var sku : String? = null

    /**
     * Taken from the BIRTHDAY_TAROT_ID extra, stays 0 when that extra is absent, and is sent as
     * the first field of the update request.
     */
    var birthdayTarotId: Int = 0

    /**
     * Initial day, zero-based month and year for the date picker, filled in the tv_dob branch
     * before the dialog opens.
     */
    var pickerDay = 0
    var pickerMonth = 0
    var pickerYear = 0
    /**
     * Written by the time picker, then overwritten in submitBirthdayTarot by parsing the time
     * text, so the text is what actually gets sent.
     */
    var selectedHour = 0
    var selectedMinute = 0
    /**
     * Millis of the date last chosen in the picker; only used to format dobView.
     */
    var selectedDateMillis: Long = 0
    /**
     * One-based day, month and year parsed from dobView in submitBirthdayTarot; for example,
     * "05-03-1990" gives 5, 3 and 1990.
     */
    var parsedDay: Int = 0
    var parsedMonth: Int = 0
    var parsedYear: Int = 0

    private lateinit var viewModel: GetReadingViewModel

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {

        when (v?.id) {

            // Closes the time-of-birth sheet without submitting.
            R.id.iv_cancel -> {
                bottomLayout.visibility = View.GONE
            }

            R.id.back_button -> {
                openThankYouScreen()
            }

            // Leaves for ThankYouScreen without sending the update.
            R.id.btn_skip -> {
                openThankYouScreen()
            }

            R.id.btn_submit -> {

                TarotUtils.hideKeyboard(this)

                // Name is validated here
                if (TextUtils.isEmpty(nameField.text.toString())) {
                    showSnackbar(scrollView, getString(R.string.str_please_enter_name))
                    return
                }

                // Catches names made only of whitespace, which pass the isEmpty check above.
                if (nameField.text.toString().trim().isNotEmpty().not()) {
                    showSnackbar(
                        scrollView, getString(R.string.str_please_enter_valid_name)
                    )
                    return
                }

                // Date Of Birth is validated here
                if (TextUtils.isEmpty(dobView.text.toString())) {
                    showSnackbar(scrollView, getString(R.string.str_please_choose_dob))

                    return
                }

                // Time Of Birth is validated here
                if (TextUtils.isEmpty(timeView.text.toString())) {

                    // An empty time does not stop the flow with an error. It slides up the sheet,
                    // and submission waits for the yes or no button.
                    bottomLayout.visibility = View.VISIBLE

                    var animation: Animation = AnimationUtils.loadAnimation(this, R.anim.card_slide_up)
                    timeBottomLayout.startAnimation(animation)

                    return
                }

                // Reached only when the name, date and time fields all have text.
                submitBirthdayTarot()

            }

            R.id.tv_tob -> {
                showTimePicker()
            }

            // Stores 00:00 and disables the time field so it can't be tapped, then submits at
            // once; submitBirthdayTarot parses this to hour 0 and minute 0.
            R.id.tob_btn_yes -> {
                timeView.text = "00:00"
                timeView.isEnabled = false
                bottomLayout.visibility = View.GONE

                submitBirthdayTarot()

            }

            // Re-enables the time field and opens the picker; the user must press submit again
            // after choosing a time.
            R.id.tob_btn_no -> {

                timeView.isEnabled = true
                showTimePicker()
                bottomLayout.visibility = View.GONE

            }

            R.id.tv_dob -> {

                // Prefills the picker from the dd-MM-yyyy text. For example, "05-03-1990" gives
                // day 5, month 2 (zero-based for Calendar) and year 1990.
                val dobString = dobView.text.toString()
                if (!TextUtils.isEmpty(dobString)) {
                    val birthDayArr =
                        dobString.split("-".toRegex()).toTypedArray()
                    if (birthDayArr.size > 0) {
                        pickerDay = birthDayArr[0].toInt()
                        pickerMonth = birthDayArr[1].toInt() - 1
                        pickerYear = birthDayArr[2].toInt()
                    }
                } else {
                    // With no date chosen yet, the picker opens at today.
                    val calendar = Calendar.getInstance()
                    pickerDay = calendar[Calendar.DAY_OF_MONTH]
                    pickerMonth = calendar[Calendar.MONTH]
                    pickerYear = calendar[Calendar.YEAR]
                }

                // The earliest selectable date is 1 January 1900; the time-of-day fields of minCal
                // keep the current time.
                val minCal = Calendar.getInstance()
                minCal[Calendar.YEAR] = 1900
                minCal[Calendar.MONTH] = 0
                minCal[Calendar.DAY_OF_MONTH] = 1

                val datePickerDialog = DatePickerDialog(
                    this,
                    AlertDialog.THEME_HOLO_LIGHT,
                    { view, year, month, dayOfMonth ->
                        val calendar = Calendar.getInstance()

                        calendar[Calendar.YEAR] = year
                        calendar[Calendar.MONTH] = month
                        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                        // The chosen date is written back as dd-MM-yyyy, the same pattern that the
                        // tv_dob branch and submitBirthdayTarot split on "-".
                        selectedDateMillis = calendar.timeInMillis
                        dobView.text = UtilDate.formatDate(
                            selectedDateMillis,
                            "dd-MM-yyyy"
                        )
                        dobView.error = null
                    },
                    pickerYear,
                    pickerMonth,
                    pickerDay
                )

                datePickerDialog.datePicker.minDate = minCal.timeInMillis

                val maxCal = Calendar.getInstance()

                // The latest selectable date is one year from today; the month and day keep
                // today's values.
                maxCal[Calendar.YEAR] = maxCal[Calendar.YEAR] + 1
                maxCal[Calendar.MONTH] = maxCal[Calendar.MONTH]
                maxCal[Calendar.DAY_OF_MONTH] = maxCal[Calendar.DAY_OF_MONTH]

                datePickerDialog.datePicker.maxDate = (maxCal.timeInMillis)

                // Shows spinners instead of the calendar grid.
                datePickerDialog.datePicker.calendarViewShown = false
                datePickerDialog.datePicker.spinnersShown = true

                datePickerDialog.show()

            }

        }
    }

    /**
     * Opens a time picker at the current time with is24HourView set to false. The callback still
     * receives hourOfDay in the range 0–23, so the text written to timeView is hour:minute on a
     * 24-hour scale.
     */
    fun showTimePicker() {
        val current = Calendar.getInstance()

        val picker = TimePickerDialog(
            activity,
            { view, hourOfDay, minute ->

                selectedHour = hourOfDay
                selectedMinute = minute

                timeView.text = "${TarotUtils.padNumber(
                    hourOfDay
                )}:${TarotUtils.padNumber(minute)}"

                timeView.error = null
            },
            current[Calendar.HOUR_OF_DAY],
            current[Calendar.MINUTE],
            false
        )
        picker.show()

    }

    /**
     * Builds the request from the current view text rather than from the picker fields. The date
     * is split on "-" as day-month-year and the time on ":" as hour:minute, so "05-03-1990" and
     * "14:30" give year 1990, month 3 (one-based here), day 5, hour 14 and minute 30.
     */
    fun submitBirthdayTarot() {

        val time = timeView.text.toString()

        val name = nameField.text.toString()
        val dob = dobView.text.toString()
        if (!TextUtils.isEmpty(dob)) {
            val dateOfBirthArr = dob
                .split("-".toRegex()).toTypedArray()
            if (dateOfBirthArr.size > 0) {
                parsedYear = dateOfBirthArr[2].toInt()
                parsedMonth = dateOfBirthArr[1].toInt()
                parsedDay = dateOfBirthArr[0].toInt()
            }
        }

        if (!TextUtils.isEmpty(time)) {
            val timeOfBirthArr = time.split(":".toRegex())
                .toTypedArray()
            if (timeOfBirthArr.size > 0) {
                selectedHour = timeOfBirthArr[0].toInt()
                selectedMinute = timeOfBirthArr[1].toInt()
            }
        }

        // Stays visible until the flow emits SUCCESS or ERROR; LOADING leaves it as it is.
        progressLayout.visibility = View.VISIBLE

        val request = BirthdayTarotUpdateRequest(birthdayTarotId, name, parsedYear, parsedMonth, parsedDay, selectedHour, selectedMinute, 0)

        // The flow runs on Dispatchers.IO and is observed as LiveData bound to this activity's
        // lifecycle, so results are handled on the main thread. Each call to this method adds a
        // new observation.
        viewModel.repository.updateBirthdayTarot(request)
            .flowOn(Dispatchers.IO)
            .asLiveData()
            .observe(this) { response ->
                when (response) {
                    is ReqResponse.LOADING -> {}
                    is ReqResponse.SUCCESS<*> -> {
                        progressLayout.visibility = View.GONE
                        // Only a successful update moves on, and it finishes this screen.
                        openThankYouScreen()
                    }
                    is ReqResponse.ERROR -> {
                        // On error the progress is hidden and the user stays here, so submit can
                        // be pressed again.
                        progressLayout.visibility = View.GONE
                    }
                }
            }

    }

    /**
     * Forwards the order extras read in onCreate, along with thankyou_screen_from as the int 4 and
     * order_payment_status as the string "4". It then finishes this activity, so back navigation
     * from ThankYouScreen does not return here.
     */
    fun openThankYouScreen() {

        val intent = Intent(activity, ThankYouScreen::class.java)

        intent.putExtra("order_id", orderId)
        intent.putExtra("thankyou_screen_from", 4)
        intent.putExtra("order_thankyou_request", orderThankYouRequest)
        intent.putExtra("order_toolbar_text", toolbarText)
        intent.putExtra("payment_status", paymentStatus)
        intent.putExtra("order_status", orderStatus)
        intent.putExtra("order_payment_status", 4.toString())

        intent.putExtra("sku", sku)
        intent.putExtra("report_type", reportType)

        startActivity(intent)
        finish()

    }



    @Override
    final override fun onBackPressed() {
        openThankYouScreen()
    }

    @Override
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_before_thank_you_screen)
        activity = this

        SharedPrefUtil(this)

        scrollView = findViewById<View>(R.id.svMain) as ScrollView
        progressLayout = findViewById<View>(R.id.progress_lay) as RelativeLayout

        nameField = findViewById<View>(R.id.et_name) as EditText

        timeView = findViewById<View>(R.id.tv_tob) as TextView
        // Any change to the time text clears an error shown on the field.
        timeView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timeView.error = null
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        dobView = findViewById<View>(R.id.tv_dob) as TextView
        // Any change to the date text clears an error shown on the field.
        dobView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dobView.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        orderIdView = findViewById<View>(R.id.tv_order_id) as TextView
        titleView = findViewById<View>(com.razorpay.R.id.title) as TextView
        backImage = findViewById<View>(R.id.iv_back) as ImageView
        menuImage = findViewById<View>(R.id.menu) as ImageView
        submitButton = findViewById<View>(R.id.btn_submit) as Button
        skipButton = findViewById<View>(R.id.btn_skip) as Button

        bottomLayout = findViewById<View>(R.id.bottom_lay) as RelativeLayout
        timeBottomLayout = findViewById<View>(R.id.tob_bottom_lay) as RelativeLayout

        yesButton = findViewById<View>(R.id.tob_btn_yes) as Button
        noButton = findViewById<View>(R.id.tob_btn_no) as Button
        cancelImage = findViewById<View>(R.id.iv_cancel) as ImageView

        val switchDontKnowTime = findViewById<View>(R.id.switch_dont_know_time) as SwitchCompat

        // The toolbar's back icon is hidden and the menu icon is removed.
        backImage.setVisibility(View.INVISIBLE)
        menuImage.setVisibility(View.GONE)



        // Each extra is read only when present, so the matching field otherwise keeps its default
        // of null or 0.
        if (intent != null && intent.hasExtra("order_id")) orderId =
            intent.getStringExtra("order_id")

        if (intent != null && intent.hasExtra("BIRTHDAY_TAROT_ID")) birthdayTarotId =
            intent.getIntExtra("BIRTHDAY_TAROT_ID",0)

        if (intent != null && intent.hasExtra("order_status")) orderStatus =
            intent.getStringExtra("order_status")

        if (intent != null && intent.hasExtra("order_thankyou_request")) orderThankYouRequest =
            intent.getStringExtra("order_thankyou_request")
        if (intent != null && intent.hasExtra("order_toolbar_text")) toolbarText =
            intent.getStringExtra("order_toolbar_text")
        if (intent != null && intent.hasExtra("payment_status")) paymentStatus =
            intent.getStringExtra("payment_status")

        if (intent != null && intent.hasExtra("order_payment_status"))
            intent.getStringExtra("order_payment_status")

        if (intent != null && intent.hasExtra("report_type")) reportType =
            intent.getStringExtra("report_type")
        if (intent != null && intent.hasExtra("sku")) sku =
            intent.getStringExtra("sku")

        // Every listed view sends its clicks to onClick, which branches on the view id.
        dobView.setOnClickListener(this)
        timeView.setOnClickListener(this)
        backImage.setOnClickListener(this)
        skipButton.setOnClickListener(this)
        submitButton.setOnClickListener(this)
        yesButton.setOnClickListener(this)
        noButton.setOnClickListener(this)
        cancelImage.setOnClickListener(this)

        // view model
        viewModel = ViewModelProvider(this).get(GetReadingViewModel::class.java)


        titleView.setText(getString(R.string.str_birthday_tarot));
        // Shows the order id label followed by orderId; a missing id is appended as the text
        // "null".
        orderIdView.setText(StringBuilder().append(getString(R.string.str_order_id)).append(" ").append(orderId).toString());

    }

}
