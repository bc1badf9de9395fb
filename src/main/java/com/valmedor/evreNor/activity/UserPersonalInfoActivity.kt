/*
 * Collects the user's birth details, and optionally a partner's, before a chat starts, then stores
 * them and closes with RESULT_OK. onCreate builds the gender, marital status and concern spinners.
 * It then reads the first stored preference row from the local database on an IO coroutine,
 * blocking until the read ends, and prefills the form from that row or, failing that, from
 * userInfo. Date, time and city pickers write into the form's text fields, and city results also
 * set the geo id fields. onClick copies and validates the fields in a fixed order and, with a
 * network connection, calls saveCustomerPrefs, which turns the form into a CustomerPreference row,
 * saves it in the background and keeps a JSON copy for the first chat message.
 */
package com.valmedor.evreNor.activity

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.evrenor.tasks.TimeSwitchListener
import app.evrenor.tasks.UserPersonalInfoClickHandler
import app.evrenor.tasks.UserPersonalInfoGenderListener
import app.tarot.listeners.TimeSetListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivityEvneVikFromGurujiBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setLegitClickListener
import com.valmedor.util.showTitledMessageDialog
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Acts as its own click listener for the submit button, the city fields, the partner checkbox, the
 * partner date and time rows, the menu row and the wallet row; the user's own date and time rows
 * use separate handlers. Form values live in the String fields below and are copied from the views
 * in onClick before saveCustomerPrefs reads them.
 */
class UserPersonalInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Intent extra; when it equals the love or marriage string resource, onCreate shows the
     * partner section and checks its box.
     */
    private var category: String? = null
    /**
     * Id of the chosen concern, taken from concernIdList by spinner position; it is 0 while the
     * placeholder is selected.
     */
    var concernId: Int = NO_VALUE
    /**
     * Set from the city picker result for request code 100; while it stays NO_VALUE,
     * saveCustomerPrefs falls back to the stored pobgeoId.
     */
    private var geoId: Int = NO_VALUE
    /**
     * Set from the city picker result for request code 150; while it stays NO_VALUE,
     * saveCustomerPrefs falls back to the stored pobpartnergeoId.
     */
    private var partnerGeoId: Int = NO_VALUE
    /**
     * Time of birth as sent in the preference row; saveCustomerPrefs overwrites it only when the
     * time field has text, so an empty field sends this default.
     */
    private var tob: String = "00:00:00"
    private var partnerTob: String = "00:00:00"
    /**
     * Partner values are copied from the views in onClick only when the partner checkbox is
     * checked; otherwise they keep their earlier values (initially empty), and those values are
     * still written into the saved row.
     */
    var partnerFirstName = ""
    var partnerLastName = ""
    var partnerDob = ""
    var partnerTobText = ""
    var partnerPob = ""
    /**
     * The user's own values, copied from the form in onClick just before validation.
     */
    private var firstName = ""
    private var lastName = ""
    private var mobile = ""
    private val nickname = ""
    private var dob = ""
    private var tobText = ""
    private var pob = ""
    /**
     * Dial code sent with the mobile number; it is replaced by defaultMobCode only when no mobile
     * number was typed.
     */
    private var mobCode = "+91"
    /**
     * First stored preference row, read once in onCreate; null when the read fails or nothing is
     * stored. It seeds the form, the picker start values and the geo id fallbacks.
     */
    private var customerPreference: CustomerPreference? = null
    /**
     * Background scope on the default dispatcher with its own Job; the database insert launched
     * here is not tied to the activity lifecycle, so it can keep running after finish().
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * Twelve-hour display texts of the stored times, set during prefill in onCreate.
     */
    var formattedTob = ""
    var formattedPartnerTob = ""
    /**
     * Filled in saveCustomerPrefs with the display form of each value and stored as JSON under
     * user_first_message_data.
     */
    private val firstMessageData = CustomerPreferenceForChatFirstMsg()
    /**
     * Contact mobile number and dial code from userInfo, read at the end of onCreate and used when
     * the mobile field is left empty.
     */
    private var defaultMobile = ""
    private var defaultMobCode = ""
    private val tag = this.javaClass.simpleName
    /**
     * Display strings of the current selections, matching the string resources, and empty while a
     * spinner shows its placeholder; saveCustomerPrefs maps them to numeric ids.
     */
    var gender = ""
    var maritalStatus = ""
    var partnerGender = ""
    var concern = ""
    lateinit var binding: ActivityEvneVikFromGurujiBinding
    /**
     * The user's date of birth in millis; it keeps its previous value (0 at first) when the date
     * text is blank at save time.
     */
    var dobMillis = 0L


    /** Method to hide keyboard  */
    fun hideKeyboard() {
        // Uses the focused view's window token, or a new unattached View when nothing has focus,
        // so the non-null assertion holds in both branches.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view =
            (if (currentFocus == null) View(this) else currentFocus)!!
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Compares against the localised male, female and other strings, so only values taken from
     * those resources match; an empty string or any other text gives 0. Used for both the user's
     * and the partner's gender.
     */
    fun genderToValue(gender: String): Int {
        return when (gender) {
            getString(R.string.male) -> GenderType.Male.value
            getString(R.string.female) -> GenderType.Female.value
            getString(R.string.other) -> GenderType.Other.value
            else -> 0
        }
    }

    /** Method to save / update customer details  */
    fun saveCustomerPrefs() {
        val genderId = genderToValue(gender)
        val partnerGenderId = genderToValue(partnerGender)
        // The married and unmarried strings map to their enum values; the placeholder's empty
        // string and any other text map to 0.
        val maritialStatusId = when (maritalStatus) {
            getString(R.string.married) -> MaritalStatusType.Married.value
            getString(R.string.unmarried) -> MaritalStatusType.Unmarried.value
            else -> 0
        }
        // The partner date is parsed only when present; otherwise 0 is sent.
        val dobPartnerInMillis = if(partnerDob.isNotBlank()) Utils.parseDateToMillis(partnerDob) else 0L

        if (dob.isNotBlank()) {
            dobMillis = Utils.parseDateToMillis(dob)
        }

        // With the don't-know switch on, the time is fixed to midnight by parsing "00:00";
        // otherwise the shown 12-hour text is parsed and reformatted by the Utils helpers. An
        // empty field leaves tob unchanged.
        if (binding.timeText.text.toString().isNotBlank()) {
            tob = if (binding.switchBtn.isChecked)
                Utils.formatTimeMillisUtc(Utils.parseTimeUtc12("00:00"))
            else Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(binding.timeText.text.toString()))
        }
        // Same conversion for the partner, driven by the partner switch and the partner time
        // field.
        if (binding.partnerTimeText.text.toString().isNotBlank()) {
            partnerTob = if (binding.switchBtnPartner.isChecked) Utils.formatTimeMillisUtc(Utils.parseTimeUtc12("00:00")) else Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(binding.partnerTimeText.text.toString()))
        }


        // User id from private shared preferences, 0 when absent; the same key is read again below
        // for loggedInUserId.
        val userId: Int =
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
        // Example: when no city was picked in this session, geoId is still 0 (NO_VALUE), so the
        // stored pobgeoId is used; with no stored row either, 0 is sent.
        var pobGeoId = geoId
        if (pobGeoId == NO_VALUE) pobGeoId = customerPreference?.pobgeoId ?: NO_VALUE
        var pobPartnerGeoId = partnerGeoId
        if (pobPartnerGeoId == NO_VALUE) pobPartnerGeoId =
            customerPreference?.pobpartnergeoId ?: NO_VALUE
        val isPartnerDetails = binding.cbPartnerDetails.isChecked
        // Culture code from SharedPrefUtil, sent as aliasCulture.
        val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        // Order matters: the dial code check must read mobile before the next line fills it from
        // defaultMobile. Example: an empty field with a stored code takes both the code and the
        // number from userInfo, while a typed number keeps the current mobCode.
        if (mobile.isEmpty() && defaultMobCode.isNotEmpty()) mobCode = defaultMobCode
        if (mobile.isEmpty()) mobile = defaultMobile
        // The dob and dobPartner arguments are millis, while tob and tobPartner are the formatted
        // time strings computed above; both switch states are sent as the don't-know flags.
        val customerPrefs = CustomerPreference(
            userId,
            operationType = OperationType.PriveRa.value,
            psychicId = 0,
            firstName = firstName,
            lastName = lastName,
            genderId = genderId,
            dob = dobMillis,
            tob = tob,
            pob = pob,
            maritalStatus = maritialStatusId,
            mobCCode = mobCode,
            mobile = mobile,
            prefrenceEmail = nickname,
            firstNamePartner = partnerFirstName,
            lastNamePartner = partnerLastName,
            genderIdPartner = partnerGenderId,
            dobPartner = dobPartnerInMillis,
            tobPartner = partnerTob,
            pobPartner = partnerPob,
            pobgeoId = pobGeoId,
            pobpartnergeoId = pobPartnerGeoId,
            isChkdPartner = isPartnerDetails,
            aliasCulture = cultureCode,
            ConcernId = concernId,
            ConcernName = concern,
            isDntKnowTOB = binding.switchBtn.isChecked,
            isDntKnowTOBP = binding.switchBtnPartner.isChecked
        )
        AppController.instance.logger.writeLog(tag, " saveInLocalDbCustomerPrefs" + customerPrefs)
        // loggedInUserId is set after construction, from the same preference value as userId.
        customerPrefs.loggedInUserId =
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)


        // The insert runs on the background scope; nothing in this method waits for it or checks
        // its outcome before finish() below.
        scope.launch {
            val customerPreferencesDao =
                DatabaseClient.getInstance(this@UserPersonalInfoActivity).database.customerPreferenceDao()
            customerPreferencesDao.insertPreference(customerPrefs)
        }

        // The first-message copy keeps human-readable texts: the date strings as typed, the times
        // exactly as shown in the time fields rather than the converted tob, and geoId as set by
        // the picker, without the stored fallback.
        firstMessageData.firstName = customerPrefs.firstName
        firstMessageData.lastName = customerPrefs.lastName
        firstMessageData.mobCode = customerPrefs.mobCCode
        firstMessageData.mobileNumber = customerPrefs.mobile
        firstMessageData.gender = gender
        firstMessageData.maritalStatus = maritalStatus
        firstMessageData.dob = dob
        firstMessageData.tob = binding.timeText.text.toString()
        firstMessageData.pob = pob

        firstMessageData.concern = concern
        firstMessageData.isPartnerDetail = binding.cbPartnerDetails.isChecked
        firstMessageData.firstNamePartner = customerPrefs.firstNamePartner
        firstMessageData.lastNamePartner = customerPrefs.lastNamePartner
        firstMessageData.genderPartner = partnerGender
        firstMessageData.dobPartner = partnerDob
        firstMessageData.tobPartner = binding.partnerTimeText.text.toString()
        firstMessageData.pobPartner = partnerPob
        firstMessageData.geoId = geoId
        // Gson serialises the whole object, including any fields not set here, and the JSON string
        // is stored through tinyDB under user_first_message_data.
        val json = Gson().toJson(firstMessageData)
        tinyDB.putString("user_first_message_data", json)


        // An empty result Intent; the caller only receives RESULT_OK.
        setResult(RESULT_OK, Intent())
        finish()
    }


    /**
     * The from argument selects the target: 0 fills dobText and any other value fills
     * partnerDobText, while only 0 and 1 seed the start date. The picker opens at the stored date
     * of birth (the user's or the partner's) when it is positive, and at today otherwise; no date
     * after now can be chosen.
     */
    fun showDatePicker(from: Int) {

        val calendar = Calendar.getInstance()
        when (from) {
            0 -> {
                if (customerPreference != null && customerPreference!!.dob > 0) {
                    calendar.timeInMillis = customerPreference!!.dob
                }
            }

            1 -> {
                if (customerPreference != null && customerPreference!!.dobPartner > 0) {
                    calendar.timeInMillis = customerPreference!!.dobPartner
                }
            }
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

        val datePickerHelper = DatePickerHelper(this)
        datePickerHelper.setMaxDate(Date())
        datePickerHelper.showDatePicker(
            dayOfMonth, month, year,
            object : DatePickerHelper.Callback {
                // The callback's order is year, month, day (DatePickerHelper.Callback).
                override fun onDateSet(year: Int, month: Int, day: Int) {
                    // Builds year/MM/DD from the 0-based month. Example: month 0 and day 5 give
                    // "<year>/01/05"; month 10 and day 12 give "<year>/11/12".
                    val date = "$year/" + (formatTwoDigits(this@UserPersonalInfoActivity, month + 1)) + "/" + formatTwoDigits(
                        this@UserPersonalInfoActivity,
                        day
                    )
                    if (from == 0) {
                        binding.dobText.setText(date)
                    } else {
                        binding.partnerDobText.setText(date)
                    }
                }
            })
    }

    /**
     * Starts at the current hour and minute, or at the stored time of birth when that time
     * contains a colon and no dash. Example: "14:30:00" splits into hour 14 and minute 30. The
     * dialog uses the 24-hour format, and TimeSetListener receives the calendar, from and this
     * activity.
     */
    fun showTimePicker(from: Int) {
        val cal = Calendar.getInstance()
        var hour = cal[Calendar.HOUR_OF_DAY]
        var minute = cal[Calendar.MINUTE]

        when (from) {
            0 -> {
                val timeOfBirth = customerPreference?.tob
                if (timeOfBirth != null && !timeOfBirth.contains("-") && timeOfBirth.contains(":")) {
                    val timeArray = timeOfBirth.split(":")
                    hour = timeArray[0].toInt()
                    minute = timeArray[1].toInt()
                }
            }

            1 -> {
                val timeOfBirth = customerPreference?.tobPartner
                if (timeOfBirth != null && !timeOfBirth.contains("-") && timeOfBirth.contains(":")) {
                    val timeArray = timeOfBirth.split(":")
                    hour = timeArray[0].toInt()
                    minute = timeArray[1].toInt()
                }
            }
        }
        val timePickerDialog = TimePickerDialog(
            this,
            R.style.CalenderTheme,
            TimeSetListener(cal, from, this, 1),
            hour,
            minute,
            true
        )
        timePickerDialog.show()
    }



    /** for city address from list */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val logger = AppController.instance.logger
        val tag = tag
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("selected_city")) {
                    val selectedCity = data.getStringExtra("selected_city")
                    binding.cityAddressText.setText(selectedCity)
                    binding.cityAddressText.error = null
                    logger.writeLog(
                        tag,
                        "selectedCity: $selectedCity"
                    )
                }
                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    geoId = data.getIntExtra("selected_city_geo_id", 0)
                    logger.writeLog(
                        tag,
                        "geoId: $geoId"
                    )
                }
            }
        }

        if (requestCode == 150) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("selected_city")) {
                    val selectedCity = data.getStringExtra("selected_city")
                    binding.partnerCityAddressText.setText(selectedCity)
                    binding.partnerCityAddressText.error = null
                    logger.writeLog(
                        tag,
                        "selectedCity: $selectedCity"
                    )
                }
                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    partnerGeoId = data.getIntExtra("selected_city_geo_id", 0)
                    logger.writeLog(
                        tag,
                        "partnerGeoId: $partnerGeoId"
                    )
                }
            }
        }
    }

    /**
     * Each view id is tested in a separate if rather than an else chain, and hideKeyboard runs
     * twice on every click, whatever the view.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.start_chat_text) {
                // The form is copied into fields first, because validation and saveCustomerPrefs
                // both read the fields, not the views.
                firstName = binding.etFirstName.text.toString()
                lastName = binding.etLastName.text.toString()
                mobile = binding.etMobileNo.text.toString()

                 dob = binding.dobText.text.toString()
                 tobText = binding.timeText.text.toString()
                 pob = binding.cityAddressText.text.toString()


                // Checks run in this order and stop at the first failure, which shows a short
                // Snackbar anchored to that field and focuses it: first name, gender, marital
                // status, date, time, place. Input made only of spaces fails too, since the trims
                // drop them.
                if (firstName.trim().isEmpty()) {
                    val text = getString(R.string.first_name_empty)
                    val snackbar = Snackbar.make(binding.etFirstName, text, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    binding.etFirstName.requestFocus()
                } else if (gender.trim { it <= ' ' }.isEmpty()) {
                    val text = getString(R.string.gener_error_msg)
                    val snackbar = Snackbar.make(binding.genderSpinner, text, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    binding.genderSpinner.requestFocus()
                } else if (maritalStatus.trim { it <= ' ' }.isEmpty()) {
                    val text = getString(R.string.maritialstatuserror)
                    val snackbar = Snackbar.make(binding.maritalSpinner, text, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    binding.maritalSpinner.requestFocus()
                } else if (dob.trim { it <= ' ' }.isEmpty()) {
                    val text = getString(R.string.dob_error)
                    val snackbar = Snackbar.make(binding.dobText, text, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    binding.dobText.requestFocus()
                } else if (tobText.trim { it <= ' ' }.isEmpty()) {
                    val text = getString(R.string.tob_error)
                    val snackbar = Snackbar.make(binding.timeText, text, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    binding.timeText.requestFocus()
                } else if (pob.trim { it <= ' ' }.isEmpty()) {
                    val text = getString(R.string.birthplace_error_msg)
                    val snackbar = Snackbar.make(binding.cityAddressText, text, Snackbar.LENGTH_SHORT)
                    snackbar.show()
                    binding.cityAddressText.requestFocus()
                } else {
                    // Only when the signed-in user has neither a first name nor a display name are
                    // the typed names written into userInfo, and the whole object is then saved as
                    // JSON under login_info.
                    if (userInfo != null) {
                        val signUpUser = userInfo!!.user
                        if (TextUtils.isEmpty(signUpUser.firstName) && TextUtils.isEmpty(signUpUser.displayName)) {
                            signUpUser.firstName = firstName
                            signUpUser.displayName = firstName
                            signUpUser.lastName= lastName
                            userInfo!!.user = signUpUser
                            AppPref.putStringPref(
                                this,
                                "login_info",
                                Gson().toJson(userInfo)
                            )
                        }
                    }

                    // Partner values are read and validated only when the checkbox is checked, in
                    // the order first name, gender, date, time, place; the partner's last name is
                    // optional, as are the user's own last name and mobile number.
                    if (binding.cbPartnerDetails.isChecked) {

                        partnerFirstName = binding.etPartnerFirstName.text.toString()
                        partnerLastName = binding.etPartnerLastName.text.toString()
                        partnerDob = binding.partnerDobText.text.toString()
                        partnerTobText = binding.partnerTimeText.text.toString()
                        partnerPob = binding.partnerCityAddressText.text.toString()

                        if (partnerFirstName.trim().isEmpty()) {
                            val text = getString(R.string.partners_fname_error)
                            val snackbar =
                                Snackbar.make(
                                    binding.etPartnerFirstName,
                                    text,
                                    Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                            binding.etPartnerFirstName.requestFocus()
                        } else if (partnerGender.trim { it <= ' ' }.isEmpty()) {
                            val text = getString(R.string.partners_gender_error)
                            val snackbar =
                                Snackbar.make(
                                    binding.partnerGenderSpinner,
                                    text,
                                    Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                            binding.partnerGenderSpinner.requestFocus()
                        } else if (partnerDob.trim { it <= ' ' }.isEmpty()) {
                            val text = getString(R.string.partners_dob_error)
                            val snackbar = Snackbar.make(binding.partnerDobText, text, Snackbar.LENGTH_SHORT)
                            snackbar.show()
                            binding.partnerDobText.requestFocus()
                        } else if (partnerTobText.trim { it <= ' ' }.isEmpty()) {
                            val text = getString(R.string.partners_tob_error)
                            val snackbar =
                                Snackbar.make(binding.partnerTimeText, text, Snackbar.LENGTH_SHORT)
                            snackbar.show()
                            binding.partnerTimeText.requestFocus()
                        } else if (partnerPob.trim { it <= ' ' }.isEmpty()) {
                            val text = getString(R.string.partners_tob_place)
                            val snackbar =
                                Snackbar.make(
                                    binding.partnerCityAddressText,
                                    text,
                                    Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                            binding.partnerCityAddressText.requestFocus()
                        } else {
                            // Saving proceeds only with a network connection; otherwise a titled
                            // dialog is shown and nothing is stored.
                            if (isNetworkAvailable(this)) {
                                // The true flag marks a submit with partner details; any exception
                                // from the tracking call is printed and does not stop the save.
                                try {
                                    if (cleverTapTrackingEvent != null) {
                                        CleverTapTrackingEvent.trackInTakeSubmitClicked(this, "Ask GuruJi", true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                saveCustomerPrefs()
                            } else {
                                val title = getString(R.string.no_internet_title)
                                val msg = getString(R.string.no_internet_desc)
                                showTitledMessageDialog(this, title, msg)
                            }
                        }
                    } else {
                        // Same path without partner details, flagged false for the tracking call.
                        if (isNetworkAvailable(this)) {
                            try {
                                if (cleverTapTrackingEvent != null) {
                                    CleverTapTrackingEvent.trackInTakeSubmitClicked(this, "Ask GuruJi", false)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            saveCustomerPrefs()
                        } else {
                            val title = getString(R.string.no_internet_title)
                            val msg = getString(R.string.no_internet_desc)
                            showTitledMessageDialog(this, title, msg)
                        }
                    }
                }
            }

            // Opens the city list for the user's birthplace; the result returns to
            // onActivityResult with request code 100. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
            // existing instance of the city screen forward instead of creating another.
            if (view.id == R.id.city_address_text) {
                val intent = Intent(this, SelectCityActivity::class.java)
                intent.putExtra("Title", getString(R.string.pob))
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivityForResult(intent, 100)
                hideKeyboard()

            }

            // Partner block visibility follows the checkbox after each click; values left in the
            // hidden partner fields are not read by onClick while it is unchecked.
            if (view.id == R.id.cb_partner_details) {
                if (binding.cbPartnerDetails.isChecked) {
                    binding.llBlockPartnersDetail.visibility = View.VISIBLE
                } else {
                    binding.llBlockPartnersDetail.visibility = View.GONE
                }
            }

            // Partner date and time pickers are opened with from set to 1, so their results go to
            // the partner fields.
            if (view.id == R.id.ll_partner_date) {
                showDatePicker(1)
            }
            hideKeyboard()
            if (view.id == R.id.ll_partner_time) {
                showTimePicker(1)
            }
            hideKeyboard()
            // Opens the city list for the partner's birthplace; the result returns with request
            // code 150.
            if (view.id == R.id.partner_city_address_text) {
                val intent = Intent(this, SelectCityActivity::class.java)
                intent.putExtra("Title", getString(R.string.pob))
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivityForResult(intent, 150)
            }

            if (view.id == R.id.ll_manu){
                onBackPressed()
            }

            // Stores the integer under purchase_manual, printing and ignoring any failure, then
            // opens the wallet screen with the add-money navigation value and two message texts as
            // extras.
            if (view.id == R.id.ll_wallet_amount){
                try {
                    sharedPrefUtil!!.saveGenericInt(3, "purchase_manual")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                startActivity(
                    Intent(this, WalletActivityNewUI::class.java).putExtra("from_navigation",
                        FromNavigation.ToAddMoneyInWallet)
                        .putExtra("insu_tit",getString(R.string.insufficient_title_login))
                        .putExtra("insu_desc",getString(R.string.available_plans_for_activity))
                )
            }
        }
    }

    companion object {

        /**
         * Marks an unset geo id; it equals 0, which is the same value the concern placeholder and
         * genderToValue's default use.
         */
        private const val NO_VALUE = 0

        /**
         * Pads a value to two digits: 7 gives "07", and 12 stays "12".
         */
        private fun formatTwoDigits(mContext: UserPersonalInfoActivity, value: Int): String {
            return if (value >= 10) value.toString() else String.format("0%s", value)
        }
    }

    /**
     * Order matters here. The spinners get their listeners before the stored values are selected,
     * and the stored row is loaded before the prefill. The switch and click listeners are attached
     * only after the prefill, so setting switchBtn during prefill does not trigger
     * TimeSwitchListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_in_take_from_guruji)
        category = intent.getStringExtra("category")


        // The love and marriage categories show the partner section and check its box; other
        // categories hide both, and the partner prefill below runs only while the section is
        // visible.
        if (category == resources.getString(R.string.str_love) || category == resources.getString(
                R.string.str_marriage
            )
        ) {
            binding.cbPartnerDetails.visibility = View.VISIBLE
            binding.cbPartnerDetails.isChecked = true
            binding.llBlockPartnersDetail.visibility = View.VISIBLE
        } else {
            binding.cbPartnerDetails.isChecked = false
            binding.cbPartnerDetails.visibility = View.GONE
            binding.llBlockPartnersDetail.visibility = View.GONE
        }


        // Position 0 is a placeholder, and positions 1 to 3 are male, female and other; the
        // prefill below relies on these positions when it selects by index.
        val genderlist = ArrayList<String>()
        genderlist.add(getString(R.string.gender_select))
        genderlist.add(getString(R.string.male))
        genderlist.add(getString(R.string.female))
        genderlist.add(getString(R.string.other))
        val dataAdapter =
            ArrayAdapter(this, R.layout.activity_spineritem, genderlist)
        binding.genderSpinner.adapter = dataAdapter
        binding.genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The placeholder clears gender, so validation fails; a real choice stores its
                // text and restyles the selected view, and any cast or styling failure is
                // swallowed.
                if (position == 0) {
                    gender =""
                } else {
                    try {
                        gender = adapterView.getItemAtPosition(position).toString()
                    } catch (localException: Exception) {
                        gender =""
                    }
                    try {
                        (view as TextView).textSize = 14f
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val font =
                            ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.typeface = Typeface.create(font, Typeface.NORMAL)
                        view.isSingleLine = true
                    } catch (localException: Exception) {
                        localException.message
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
        // The gender radios start at male for the user and female for the partner, and set the
        // fields directly because the group listeners are attached afterwards. Later changes go
        // through UserPersonalInfoGenderListener, with 0 for the user and 1 for the partner.
        binding.maleRadio.isChecked = true
        gender = resources.getString(R.string.male)
        binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId -> UserPersonalInfoGenderListener(this,0).onCheckedChanged(null, group.findViewById(checkedId)) }

        binding.partnerFemaleRadio.isChecked = true
        partnerGender = resources.getString(R.string.female)
        binding.partnerGenderRadioGroup.setOnCheckedChangeListener { group, checkedId -> UserPersonalInfoGenderListener(this,1).onCheckedChanged(null, group.findViewById(checkedId)) }

        // This local list has the same name as the field, so the listener reaches the field
        // through this@UserPersonalInfoActivity. Positions: 0 placeholder, 1 married, 2 unmarried.
        val maritalStatus = ArrayList<String>()
        maritalStatus.add(getString(R.string.maritialstatus))
        maritalStatus.add(getString(R.string.married))
        maritalStatus.add(getString(R.string.unmarried))
        val maritalStatusAdapter =
            ArrayAdapter(this, R.layout.activity_spineritem, maritalStatus)
        binding.maritalSpinner.adapter = maritalStatusAdapter
        binding.maritalSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) {
                    this@UserPersonalInfoActivity.maritalStatus = ""
                } else {
                    try {
                        val txt = adapterView.getItemAtPosition(position).toString()
                        this@UserPersonalInfoActivity.maritalStatus = txt
                        view as TextView
                        view.setTextSize(14f)
                        view.setTextColor(
                            ContextCompat.getColor(
                                this@UserPersonalInfoActivity,
                                R.color.color_black
                            )
                        )
                        val font =
                            ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.setTypeface(Typeface.create(font, Typeface.NORMAL))
                        view.setSingleLine()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        val partnergenderlist = ArrayList<String>()
        partnergenderlist.add(getString(R.string.gender_select))
        partnergenderlist.add(getString(R.string.male))
        partnergenderlist.add(getString(R.string.female))
        partnergenderlist.add(getString(R.string.other))
        val partnerGenderAdapter =
            ArrayAdapter(this, R.layout.activity_spineritem, partnergenderlist)
        binding.partnerGenderSpinner.adapter = partnerGenderAdapter
        // Same positions as the user's gender list; the selected view text is styled at size 15
        // instead of 14.
        binding.partnerGenderSpinner.onItemSelectedListener =object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) {
                    partnerGender = ""
                } else {
                    try {
                        partnerGender = adapterView.getItemAtPosition(position).toString()
                    } catch (localException: Exception) {
                        localException.printStackTrace()
                    }
                    try {
                        (view as TextView).textSize = 15f
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val font =
                            ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.typeface = Typeface.create(font, Typeface.NORMAL)
                        view.isSingleLine = true
                    } catch (localException: Exception) {
                        localException.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        // concernList and concernIdList stay parallel: index 0 is the placeholder with id 0, and
        // concern i from getConcernDataList sits at i + 1. Null names become empty text and null
        // ids become 0.
        val concernList = ArrayList<String>()
        val concernIdList = ArrayList<Int>()
        concernList.add(resources.getString(R.string.select_concern))
        concernIdList.add(0)
        if (getConcernDataList != null) {
            for (results in getConcernDataList) {
                val name = results.name ?: ""
                concernList.add(name)
                val id: Int = results.id ?: 0
                concernIdList.add(id)
            }
        }
        val concernAdapter = ArrayAdapter(this, R.layout.activity_spineritem, concernList)
        binding.concernSpinner.adapter = concernAdapter

        binding.concernSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 0) {
                        concern = ""
                        concernId = 0
                    } else {
                        try {
                            concern = adapterView.getItemAtPosition(position).toString()
                        } catch (localException: Exception) {
                          concern = ""
                        }
                        try {
                            // Reads the id by spinner position from the parallel list; an index
                            // out of range falls back to 0.
                            concernId = concernIdList[position]
                        } catch (e: Exception) {
                            concernId = 0
                        }

                        try {
                            (view as TextView).textSize = 14f
                            view.setTextColor(resources.getColor(R.color.color_black))
                            val font = ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                            view.typeface = Typeface.create(font, Typeface.NORMAL)
                            view.isSingleLine = true
                        } catch (localException: Exception) {
                            localException.message
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        val viewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        viewModel.activity = this
        AppPref.getIntPref(this, "user_id")

        // runBlocking makes onCreate wait for the IO read before the prefill. Taking index 0 of an
        // empty result throws, which is caught and logged, leaving customerPreference null so that
        // the else branch prefills from userInfo.
        runBlocking {
            try {
                val result = CoroutineScope(Dispatchers.IO).async {
                    val customerProfileDao = DatabaseClient.getInstance(applicationContext)
                        .database.customerProfileDao()
                    return@async customerProfileDao.getAllPreferences()[0]
                }

                customerPreference = result.await()
            } catch (e: Exception) {
                AppController.instance.logger.writeDebugLog(
                    tag,
                    "Exception when trying to get customer prefs from local db: ${e.message}"
                )
            }

        }

        AppController.instance.logger.writeDebugLog(
            tag,
            "attemptBy: ${0}"
        )

        // With a stored row, each field prefers the stored value, and the first name and date fall
        // back to userInfo. userInfo must be non-null when the stored first name is empty, or the
        // !! throws.
        if (customerPreference != null) {
            var firstName = customerPreference!!.firstName ?: ""
            if (firstName.isEmpty())firstName = userInfo!!.user.firstName ?: userInfo!!.user.displayName ?: ""
            binding.etFirstName.setText(firstName)
            val lastName = customerPreference!!.lastName ?: ""
            binding.etLastName.setText(lastName)

            val mobile = customerPreference!!.mobile ?: ""
            binding.etMobileNo.setText(mobile)


            // The date is shown only for a nonzero millis value. Example: a stored dob of 0 falls
            // back to userInfo's dob, and if that is also 0 the field stays empty.
            var dob = if(customerPreference!!.dob != 0L)Utils.formatDateUtc(customerPreference!!.dob!!) else ""
            if (dob.isEmpty()) dob = if(userInfo?.user?.dob != 0L)Utils.formatDateUtc(userInfo!!.user.dob!!) else ""
            binding.dobText.setText(dob)

            val tob = customerPreference!!.tob ?: ""
            // A time is shown only if it is non-empty, has no dash and is not exactly
            // 00:00:00.000; it is then converted to 12-hour text. Otherwise, when the don't-know
            // flag is stored, the field shows 00:00, the switch is turned on, and the time row is
            // disabled and greyed.
            if (tob.isNotEmpty() && !tob.contains("-") && !"00:00:00.000".equals(tob, ignoreCase = true)) {
                formattedTob = Utils.formatTime12h(Utils.parseTimeAutoToMillis(tob))

                binding.timeText.setText(formattedTob)
            } else {
                if (customerPreference!!.isDntKnowTOB) {
                    binding.timeText.setText("00:00")
                    binding.switchBtn.setChecked(true)
                    binding.llTime.isEnabled = false
                    binding.timeText.setTextColor(
                        ContextCompat.getColor(this, R.color.colorGreyText)
                    )
                }
            }
            val pob = customerPreference!!.pob ?: ""
            binding.cityAddressText.setText(pob)
            // This loop and the statement after it both select the concern by id, and the second
            // selection is the one that remains. indexOf returns -1 for an unknown id, which is
            // coerced to 0, the placeholder. Example: with ids [0, 7, 9] and a stored id of 9,
            // position 2 is selected.
            for (index in getConcernDataList.indices) {
                if (getConcernDataList[index].id == customerPreference!!.ConcernId) {
                    binding.concernSpinner.setSelection(index + 1)
                    break
                }
            }
            binding.concernSpinner.setSelection(concernIdList.indexOf(customerPreference!!.ConcernId ?: 0).coerceAtLeast(0))

            // Gender ids map to spinner positions 1 male, 2 female and 3 other and check the
            // matching radio; any other id keeps the defaults set earlier.
            if (customerPreference!!.genderId == GenderType.Female.value) {
                binding.genderSpinner.setSelection(2)
                binding.femaleRadio.isChecked = true
            } else if (customerPreference!!.genderId == GenderType.Male.value) {
                binding.genderSpinner.setSelection(1)
                binding.maleRadio.isChecked = true
            } else if (customerPreference!!.genderId == GenderType.Other.value) {
                binding.genderSpinner.setSelection(3)
                binding.otherRadio.isChecked = true
            }

            // Married selects position 1 and unmarried selects position 2; any other value leaves
            // the placeholder.
            if (customerPreference!!.maritalStatus == MaritalStatusType.Married.value) {
                binding.maritalSpinner.setSelection(1)
            } else if (customerPreference!!.maritalStatus == MaritalStatusType.Unmarried.value) {
                binding.maritalSpinner.setSelection(2)
            }

            // The partner prefill runs only while the partner section is visible and a stored
            // partner first name exists. The partner time uses the same don't-know handling as the
            // user's, keyed on the exact 00:00:00.000 string.
            if (binding.llBlockPartnersDetail.visibility == View.VISIBLE){
                if (!customerPreference!!.firstNamePartner.isNullOrEmpty()) {

                    binding.etPartnerFirstName.setText(customerPreference!!.firstNamePartner)
                    binding.etPartnerLastName.setText(customerPreference!!.lastNamePartner)

                    if (customerPreference!!.genderIdPartner == GenderType.Female.value) {
                        binding.partnerGenderSpinner.setSelection(2)
                        binding.partnerFemaleRadio.isChecked = true
                    } else if (customerPreference!!.genderIdPartner == GenderType.Male.value) {
                        binding.partnerGenderSpinner.setSelection(1)
                        binding.partnerMaleRadio.isChecked = true
                    } else if (customerPreference!!.genderIdPartner == GenderType.Other.value) {
                        binding.partnerGenderSpinner.setSelection(3)
                        binding.partnerOtherRadio.isChecked = true
                    }
                    binding.partnerDobText.setText(Utils.formatDateUtc(customerPreference!!.dobPartner!!))

                    if (!"00:00:00.000".equals(customerPreference!!.tobPartner, ignoreCase = true)) {
                        formattedPartnerTob = Utils.formatTime12h(Utils.parseTimeAutoToMillis(customerPreference!!.tobPartner))
                        binding.partnerTimeText.setText(formattedPartnerTob)
                    } else {
                        if (customerPreference!!.isDntKnowTOBP) {
                            binding.partnerTimeText.setText("00:00")
                            binding.switchBtnPartner.setChecked(true)
                            binding.llPartnerTime.isEnabled = false
                            binding.partnerTimeText.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorGreyText
                                )
                            )
                        }
                    }

                    binding.partnerCityAddressText.setText(customerPreference!!.pobPartner)
                }
            }
        } else {
            // With no stored row, the first name falls back to the display name, and the last name
            // and date come from userInfo; a failed date conversion is printed and ignored.
            AppController.instance.logger.writeLog(tag, "Ask Guru Couldn't get data from get customer pres API (SessionDetail/get...)")


            val firstName = userInfo?.user?.firstName ?: ""
            val displayName = userInfo?.user?.displayName ?: ""
            val lastName = userInfo?.user?.lastName ?: ""
            if (!TextUtils.isEmpty(firstName.trim())) {
                binding.etFirstName.setText(firstName)
            } else if (!TextUtils.isEmpty(displayName.trim())) {
                binding.etFirstName.setText(displayName)
            }

            if (!TextUtils.isEmpty(lastName.trim())) {
                binding.etLastName.setText(lastName)
            }

            try {
                if (userInfo?.user?.dob != 0L)
                    binding.dobText.setText(Utils.formatDateUtc(userInfo!!.user.dob!!))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        binding.startChatText.text = getString(R.string.contnue)
        binding.ourCertifiedAstrologerText.text = getString(R.string.str_about_yourself)

        // The user's own date and time rows use UserPersonalInfoClickHandler with 0 and 1 through
        // setLegitClickListener; every other clickable view routes to onClick.
        binding.llDate.setLegitClickListener(UserPersonalInfoClickHandler(this, 0))
        binding.llTime.setLegitClickListener(UserPersonalInfoClickHandler(this,1))

        binding.startChatText.setOnClickListener(this)
        binding.cityAddressText.setOnClickListener(this)
        binding.cbPartnerDetails.setOnClickListener(this)
        binding.llPartnerDate.setOnClickListener(this)
        binding.llPartnerTime.setOnClickListener(this)
        binding.partnerCityAddressText.setOnClickListener(this)
        binding.llManu.setOnClickListener(this)
        binding.llWalletAmount.setOnClickListener(this)

        // The don't-know-time switches are handled by TimeSwitchListener, with 0 for the user and
        // 1 for the partner.
        binding.switchBtn.setOnCheckedChangeListener(TimeSwitchListener(this,0))
        binding.switchBtnPartner.setOnCheckedChangeListener(TimeSwitchListener(this,1))

        // Read last, after the userInfo fallbacks above; the !! requires userInfo to be non-null.
        defaultMobile = userInfo!!.user.contactMobile ?: ""
        defaultMobCode = userInfo!!.user.mobCode ?: ""

        // Sets the default chat source in Constants and records that the screen loaded; any
        // failure is printed and the screen stays usable.
        try {
            //CleverTap - Ask GuruJi - InTake Loaded
            Constants.defaultChatSource = "Ask GuruJi"

            CleverTapTrackingEvent.trackInTakeLoaded(this,"Ask GuruJi")


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
