/*
 * Collects a user's birth details (name, gender, marital status, date, time and place of birth,
 * concern) and, for some categories, a partner's. It saves them as a CustomerPreference in the
 * local Room database and hands them back to the launching activity as JSON. onCreate builds the
 * spinners and reads the first stored preference synchronously. It prefills the views from that
 * row, or from the logged-in user when no row is read, and wires the listeners. Date, time and
 * city pickers write into the text fields, and city results (request codes 100 and 150) also set
 * the geo ids. onClick validates in a fixed order and only then calls saveCustomerPrefs, which
 * reads the mutable fields the listeners filled, writes the row and first-message data, sets
 * RESULT_OK and finishes.
 */
package com.valmedor

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.databinding.ActivityEvneVikFromGurujiBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setLegitClickListener
import com.valmedor.util.showTitledMessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.tarot.listeners.TimeSetListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the click listener for every view registered in onCreate except the two main date/time
 * rows, so onClick dispatches on view id.
 */
class UserPersonalInfoAiActivity : BaseActivity(), View.OnClickListener {

    /**
     * DEFAULT_INT doubles as the "unknown" id for gender, marital status, psychic id and geo ids,
     * so any lookup that finds no match yields 0.
     */
    companion object {
        // Default int for missing data in saved preferences
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, so no view may be touched before
     * that call.
     */
    lateinit var binding: ActivityEvneVikFromGurujiBinding

    // Class tag for logging purposes
    private val tag: String = this.javaClass.simpleName

    // ---------------------------------------------------------------------------
    // UI state (mirrors what the user selects/inputs)
    // ---------------------------------------------------------------------------

    var gender: String = ""
    /**
     * Holds the selected marital-status spinner label, not an id; it is empty while the
     * placeholder at position 0 is selected, and saveCustomerPrefs maps the label back to a
     * MaritalStatusType value.
     */
    var maritalStatus: String = ""
    /**
     * Starts empty but onCreate sets it to the female label; like gender it holds the label text
     * that genderToValue later compares against string resources.
     */
    var partnerGender: String = ""

    /**
     * The first row read from the local database in onCreate; it stays null if that read throws,
     * including when the table is empty and index 0 does not exist, which sends onCreate into its
     * fallback branch.
     */
    private var customerPreference: CustomerPreference? = null

    // Numeric / date-time representations saved to DB
    private var dobMillis: Long = 0L
    /**
     * Only overwritten in saveCustomerPrefs when the time field has text, so a blank field saves
     * this initial value.
     */
    private var tobValue: String = "00:00:00"
    /**
     * Partner counterpart of tobValue with the same rule: kept as is when the partner time field
     * is blank.
     */
    private var tobPartnerValue: String = "00:00:00"

    // Basic user info fields
    private var firstName: String = ""
    /**
     * These fields are copied from the views only when Continue is tapped, so they can lag behind
     * what the form shows until then.
     */
    private var lastName: String = ""
    private var mobile: String = ""
    private val email: String = ""
    private var dob: String = ""
    private var tob: String = ""
    private var pob: String = ""

    // Partner details fields
    private var partnerFirstName: String = ""
    /**
     * Partner fields are read from the views only when the partner checkbox is checked, yet
     * saveCustomerPrefs always sends them, so an unchecked form saves whatever they already hold
     * (initially empty).
     */
    private var partnerLastName: String = ""
    private var partnerDob: String = ""
    private var partnerTob: String = ""
    private var partnerPob: String = ""

    // Mobile country code default
    private var mobCode: String = "+91"

    // Coroutine scope for database operations
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    // GeoIds for place-of-birth values
    private var pobGeoId = DEFAULT_INT
    /**
     * Set by the request-code-150 city result or from the stored preference; 0 or 1 fail partner
     * validation in onClick.
     */
    private var pobPartnerGeoId = DEFAULT_INT

    // ---------------------------------------------------------------------------
    // Data sent to activity from launcher
    // ---------------------------------------------------------------------------

    var category: String? = null
    /**
     * Read from the "PDOB" extra; when true, onCreate shows the partner block and checks the
     * partner checkbox just as the love and marriage categories do.
     */
    var isPdob: Boolean = false

    // Data stored after user taps the "Continue" button
    private val firstMessageData = CustomerPreferenceForChatFirstMsg()

    /**
     * Saves the entered details into the local DB and returns them to the caller.
     */
    private fun saveCustomerPrefs() {

        // Helper conversions from human-readable values to metadata constants
        val genderID = genderToValue(gender)
        // Both gender ids come from the label strings; an empty or unmatched label saves
        // DEFAULT_INT.
        val partnerGenderID = genderToValue(partnerGender)

        // Matches against the same resource strings that fill the marital spinner, so a label that
        // is renamed in one place must be renamed in the other or the saved status falls to
        // DEFAULT_INT.
        val maritalStatusID = when (maritalStatus) {
            getString(R.string.single) -> MaritalStatusType.Unmarried.value
            getString(R.string.married) -> MaritalStatusType.Married.value
            getString(R.string.divorced) -> MaritalStatusType.Divorced.value
            getString(R.string.widow) -> MaritalStatusType.Widow.value
            getString(R.string.inRelationShip) -> MaritalStatusType.InRelationship.value
            getString(R.string.complicated) -> MaritalStatusType.Complicated.value
            getString(R.string.separated) -> MaritalStatusType.Separated.value
            else -> DEFAULT_INT
        }

        // A blank partner date saves 0L instead of being parsed.
        val dobPartnermillis = if (partnerDob.isNotBlank()) Utils.parseDateToMillis(partnerDob) else 0L
        // dobMillis keeps its previous value when the text is blank; onClick rejects a blank date
        // first, so on that path it is always parsed.
        if(dob.isNotBlank()){
            dobMillis = Utils.parseDateToMillis(dob)
        }
        // When the "don't know" switch is on, the time saved is midnight whatever the text field
        // shows; otherwise the shown 12-hour text is parsed and re-formatted through Utils.
        if (binding.timeText.text.toString().isNotBlank()) {
            tobValue = if (binding.switchBtn.isChecked) {
                Utils.formatTimeMillisUtc(Utils.parseTimeUtc12("00:00"))
            } else {
                Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(binding.timeText.text.toString()))
            }
        }
        if (binding.partnerTimeText.text.toString().isNotBlank()){
            tobPartnerValue = if (binding.switchBtnPartner.isChecked) {
                Utils.formatTimeMillisUtc(Utils.parseTimeUtc12("00:00"))
            } else {
                Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(binding.partnerTimeText.text.toString()))
            }
        }

        // User id comes from the "Dashaspeaks" shared preferences and is 0 when the key is absent.
        val userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)

        // Fall back to the saved geo ids when no city was picked in this session
        var pobGeoIdToSave = pobGeoId
        // Example: no city picked now (pobGeoId 0) and a stored pobgeoId of 4711 saves 4711; with
        // no stored row the result stays 0.
        if (pobGeoIdToSave == 0) {
            pobGeoIdToSave = customerPreference?.pobgeoId ?: 0
        }
        var pobPartnerGeoIdToSave = pobPartnerGeoId
        // Matters mostly when the partner block is unchecked, since partner validation is then
        // skipped and pobPartnerGeoId may still be 0.
        if (pobPartnerGeoIdToSave == 0) {
            pobPartnerGeoIdToSave = customerPreference?.pobpartnergeoId ?: 0
        }

        // Saved as isChkdPartner; onCreate fixes this checkbox's state from the launch category,
        // so it tracks whether partner validation ran.
        val isPartnerChecked = binding.cbPartnerDetails.isChecked
        val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")

        // Fall back to the logged-in user's contact details
        if (mobCode.isEmpty()) {
            mobCode = defaultMobCode
        }
        if (mobile.isEmpty()) {
            // defaultMobile is filled from the user's contact number at the end of onCreate, so a
            // blank mobile field saves that number instead.
            mobile = defaultMobile
        }

        // Concern name and id come from the concern spinner, and the two "don't know" flags come
        // straight from the switches, independent of the time text.
        val customerPref = CustomerPreference(
            loggedInUserId = userId,
            operationType = OperationType.PriveRa.value,
            psychicId = DEFAULT_INT,
            firstName = firstName,
            lastName = lastName,
            ConcernId = concernId,
            dob = dobMillis,
            tob = tobValue,
            pob = pob,
            genderId = genderID,
            maritalStatus = maritalStatusID,
            mobCCode = mobCode,
            mobile = mobile,
            prefrenceEmail = this.email,
            firstNamePartner = partnerFirstName,
            lastNamePartner = partnerLastName,
            aliasCulture = cultureCode,
            dobPartner = dobPartnermillis,
            tobPartner = tobPartnerValue,
            pobPartner = partnerPob,
            pobgeoId = pobGeoIdToSave,
            pobpartnergeoId = pobPartnerGeoIdToSave,
            isChkdPartner = isPartnerChecked,
            genderIdPartner = partnerGenderID,
            ConcernName = concern,
            isDntKnowTOB = binding.switchBtn.isChecked == true,
            isDntKnowTOBP = binding.switchBtnPartner.isChecked == true
        )

        // Save preference into local DB
        AppController.getInstance().logger.writeLog(tag, " saveInLocalDbCustomerPrefs${customerPref}")
        customerPref.loggedInUserId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)

        // The insert runs on Dispatchers.Default and is not awaited, so setResult and finish below
        // run before it completes.
        coroutineScope.launch {
            DatabaseClient.getInstance(this@UserPersonalInfoAiActivity).database.customerPreferenceDao()
                .insertPreference(customerPref)
        }

        // Update data for first message display
        with(firstMessageData) {
            // The first-message copy mixes stored values with display values: gender and marital
            // status stay as labels, dob stays as "yyyy/MM/dd" text and tob as the time field's
            // text rather than the saved UTC value.
            firstName = customerPref.firstName
            lastName = customerPref.lastName
            mobCode = customerPref.mobCCode
            mobileNumber = customerPref.mobile
            gender = this@UserPersonalInfoAiActivity.gender
            maritalStatus = this@UserPersonalInfoAiActivity.maritalStatus
            dob = this@UserPersonalInfoAiActivity.dob
            tob = binding.timeText.text.toString()
            pob = this@UserPersonalInfoAiActivity.pob
            concern = this@UserPersonalInfoAiActivity.concern
            isPartnerDetail = binding.cbPartnerDetails.isChecked

            firstNamePartner = customerPref.firstNamePartner
            lastNamePartner = customerPref.lastNamePartner
            genderPartner = partnerGender
            dobPartner = partnerDob
            tobPartner = binding.partnerTimeText.text.toString()
            pobPartner = partnerPob
            // Uses this session's pobGeoId, not pobGeoIdToSave, so it can differ from the geo id
            // written to the database.
            geoId = pobGeoId
        }

        // Store first-message data using Gson
        tinyDB.putString("user_first_message_data", Gson().toJson(firstMessageData))

        // The caller reads the full CustomerPreference as JSON from
        // "extra_customer_pref_for_chat"; the activity finishes immediately after setting
        // RESULT_OK.
        val returnIntent = Intent().apply {
            putExtra("extra_customer_pref_for_chat", Gson().toJson(customerPref))
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Uses the focused view's window token, or a new unattached View's token when nothing has
     * focus.
     */
    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    // Pads single-digit values with a leading zero
    private fun Int.twoDigits(): String =
        if (this >= 10) this.toString() else String.format("0%s", this)

    /**
     * Maps a gender label to its GenderType value; the spinner placeholder and empty strings give
     * DEFAULT_INT.
     */
    private fun genderToValue(value: String): Int = when (value) {
        getString(R.string.male) -> GenderType.Male.value
        getString(R.string.female) -> GenderType.Female.value
        getString(R.string.other) -> GenderType.Other.value
        else -> DEFAULT_INT
    }

    /**
     * Request code 100 targets the user's birthplace and 150 the partner's; onActivityResult
     * relies on exactly these two codes to decide which text field and geo id to fill.
     */
    private fun openCitySelector(requestCode: Int) {
        val intent = Intent(this@UserPersonalInfoAiActivity, SelectCityActivity::class.java)
        intent.putExtra("Title", getString(R.string.pob))
        intent.putExtra("isNoMatchAllowed", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, requestCode)
    }

    /**
     * targetField 0 is the user and 1 the partner. The picker opens on the stored preference's
     * date when it is above 0, otherwise today, and it does not read the text already in the
     * field.
     */
    private fun showDatePicker(targetField: Int) {
        val calendar = Calendar.getInstance()
        val prefMillis = when(targetField){
            0 -> customerPreference?.dob
            1 -> customerPreference?.dobPartner
            else -> 0L // Default : 0L
        }
        // A null preference or a stored 0 leaves the calendar at now; for example a stored dob of
        // 631152000000 opens on 1 January 1990 in UTC terms, shifted by the device zone.
        if(prefMillis != null){
            if(prefMillis > 0L) calendar.timeInMillis = prefMillis
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerHelper = DatePickerHelper(this)
        // The latest date is the moment the picker opens.
        datePickerHelper.setMaxDate(Date())
        datePickerHelper.showDatePicker(day, month, year, object : DatePickerHelper.Callback {
            override fun onDateSet(mYear: Int, mMonth: Int, mDay: Int) {
                // mMonth is 0-based, hence the +1. Written as the field is read (yyyy/MM/dd), so
                // 5 March 1990 gives "1990/03/05".
                val normalizedDate = "$mYear/${(mMonth + 1).twoDigits()}/${mDay.twoDigits()}"
                when(targetField){
                    0 -> {
                        binding.dobText.setText(normalizedDate)
                    }
                    else -> {
                        binding.partnerDobText.setText(normalizedDate)
                    }
                }
            }
        })
    }

    /**
     * Seeds the dialog from the stored time string when it has a colon and no dash, e.g.
     * "14:30:00" opens at 14:30; otherwise it opens at the current hour and minute.
     */
    private fun showTimePicker(targetField: Int) {
        val calendar = Calendar.getInstance()
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        when(targetField){
            0 -> {
                if (customerPreference?.tob != null){
                    customerPreference?.tob?.let {
                        // The dash check skips values that are not plain clock times; only the
                        // first two colon-separated parts are read, and non-numeric parts would
                        // make toInt throw.
                        if (!it.contains("-") && it.contains(":")){
                            val timeParts = it.split(":")
                            hour = timeParts[0].toInt()
                            minute = timeParts[1].toInt()
                        }
                    }
                }
            }
            else -> {
                // Same parsing as above applied to the stored partner time.
                customerPreference?.let {
                    if (it.tobPartner != null){
                        it.tobPartner?.let {
                            if (!it.contains("-") && it.contains(":")) {
                                val timeParts = it.split(":")
                                hour = timeParts[0].toInt()
                                minute = timeParts[1].toInt()
                            }
                        }
                    }
                }
            }
        }

        // Opens in 24-hour mode with the seeded time; TimeSetListener gets the calendar, the
        // target field and this activity.
        val timePickerDialog = TimePickerDialog(
            this,
            R.style.CalenderTheme,
            TimeSetListener(calendar, targetField, this, 2),
            hour, minute, true /* 24-hour view */
        )
        timePickerDialog.show()
    }

    override
    /**
     * Both branches ignore cancelled results, so the text and geo id keep their previous values
     * when the user backs out of the city picker.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The city name and geo id are checked separately, so a result carrying only one of
            // them updates only that one.
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity = data.getStringExtra("selected_city")
                binding.cityAddressText.setText(selectedCity)
                binding.cityAddressText.error = null
                AppController.getInstance().logger.writeDebugLog(
                    tag,
                    "selectedCity: $selectedCity"
                )
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                // Falls back to 0 when the extra cannot be read as an int, which onClick then
                // rejects as no city.
                pobGeoId = data.getIntExtra("selected_city_geo_id", 0)
                AppController.getInstance().logger.writeDebugLog(tag, "geoId: $pobGeoId")
            }
        }

        // Partner result: same handling as request 100, writing the partner text field and
        // pobPartnerGeoId.
        if (requestCode == 150 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity = data.getStringExtra("selected_city")
                binding.partnerCityAddressText.setText(selectedCity)
                binding.partnerCityAddressText.error = null
                AppController.getInstance().logger.writeDebugLog(
                    tag,
                    "selectedCity: $selectedCity"
                )
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                pobPartnerGeoId = data.getIntExtra("selected_city_geo_id", 0)
                AppController.getInstance().logger.writeDebugLog(tag, "partnerGeoId: $pobPartnerGeoId")
            }
        }
    }

    /**
     * The id checks below are independent ifs, not else-ifs, so hideKeyboard always runs for every
     * click, including after Continue has finished the activity.
     */
    override fun onClick(view: View?) {
        view ?: return
        // Validation order is first name, gender, marital status, date, time, then birthplace; the
        // first failure shows a Snackbar, focuses that field and leaves only the run block.
        if (view.id == R.id.start_chat_text) run {
            firstName = binding.etFirstName.text.toString()
            lastName = binding.etLastName.text.toString()
            mobile = binding.etMobileNo.text.toString()
            dob = binding.dobText.text.toString()
            tob = binding.timeText.text.toString()
            pob = binding.cityAddressText.text.toString()

            // This first-name check does not trim, so a name of spaces passes here, while the
            // later checks strip every character up to a space.
            if (firstName.isNullOrEmpty()) {
                Snackbar.make(binding.etFirstName, getString(R.string.first_name_empty), Snackbar.LENGTH_SHORT)
                    .show()
                binding.etFirstName.requestFocus()
                return@run
            }

            if (gender.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.genderSpinner, getString(R.string.gener_error_msg), Snackbar.LENGTH_SHORT)
                    .show()
                binding.genderSpinner.requestFocus()
                return@run
            }

            if (maritalStatus.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.maritalSpinner, getString(R.string.maritialstatuserror), Snackbar.LENGTH_SHORT)
                    .show()
                binding.maritalSpinner.requestFocus()
                return@run
            }

            if (dob.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.dobText, getString(R.string.dob_error), Snackbar.LENGTH_SHORT).show()
                binding.dobText.requestFocus()
                return@run
            }

            if (tob.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.timeText, getString(R.string.tob_error), Snackbar.LENGTH_SHORT).show()
                binding.timeText.requestFocus()
                return@run
            }

            // A birthplace needs text and a geo id other than 0 or 1, so a typed or prefilled name
            // without a usable geo id is rejected.
            if (pob.trim { it <= ' ' }.isEmpty() || pobGeoId == 0 || pobGeoId == 1) {
                Snackbar.make(binding.cityAddressText, getString(R.string.birthplace_error_msg), Snackbar.LENGTH_SHORT).show()
                binding.cityAddressText.requestFocus()
                return@run
            }

            // Runs before partner validation, so a login profile with no first or display name is
            // rewritten under "login_info" even if a later partner check stops the submit.
            userInfo?.let { loginInfo ->
                val userObj = loginInfo.user
                if (TextUtils.isEmpty(userObj.firstName) && TextUtils.isEmpty(userObj.displayName)) {
                    userObj.firstName = firstName
                    userObj.displayName = firstName
                    userObj.lastName = lastName
                    loginInfo.user = userObj
                    AppPref.putStringPref(this@UserPersonalInfoAiActivity, "login_info", Gson().toJson(loginInfo))
                }
            }

            // Partner fields are captured and checked only when the checkbox is checked, with the
            // same order and rules as the user's fields.
            if (binding.cbPartnerDetails.isChecked) {
                partnerFirstName = binding.etPartnerFirstName.text.toString()
                partnerLastName = binding.etPartnerLastName.text.toString()
                partnerDob = binding.partnerDobText.text.toString()
                partnerTob = binding.partnerTimeText.text.toString()
                partnerPob = binding.partnerCityAddressText.text.toString()

                if (partnerFirstName.isNullOrEmpty()) {
                    Snackbar.make(binding.etPartnerFirstName, getString(R.string.partners_fname_error), Snackbar.LENGTH_SHORT)
                        .show()
                    binding.etPartnerFirstName.requestFocus()
                    return@run
                }

                if (partnerGender.trim { it <= ' ' }.isEmpty()) {
                    Snackbar.make(binding.partnerGenderSpinner, getString(R.string.partners_gender_error), Snackbar.LENGTH_SHORT)
                        .show()
                    binding.partnerGenderSpinner.requestFocus()
                    return@run
                }

                if (partnerDob.trim { it <= ' ' }.isEmpty()) {
                    Snackbar.make(binding.partnerDobText, getString(R.string.partners_dob_error), Snackbar.LENGTH_SHORT)
                        .show()
                    binding.partnerDobText.requestFocus()
                    return@run
                }

                if (partnerTob.trim { it <= ' ' }.isEmpty()) {
                    Snackbar.make(binding.partnerTimeText, getString(R.string.partners_tob_error), Snackbar.LENGTH_SHORT)
                        .show()
                    binding.partnerTimeText.requestFocus()
                    return@run
                }

                // Uses the same geo-id rule as the user's birthplace: 0 and 1 are rejected.
                if (partnerPob.trim { it <= ' ' }.isEmpty() || pobPartnerGeoId == 0 || pobPartnerGeoId == 1) {
                    Snackbar.make(binding.partnerCityAddressText, getString(R.string.partners_tob_place), Snackbar.LENGTH_SHORT)
                        .show()
                    binding.partnerCityAddressText.requestFocus()
                    return@run
                }

                // Saving needs a network connection; a failing tracking call is caught and still
                // lets saveCustomerPrefs run.
                if (isNetworkAvailable(this@UserPersonalInfoAiActivity)) {
                    try {
                        CleverTapTrackingEvent.trackInTakeSubmitClicked(this@UserPersonalInfoAiActivity, "Free Consultation", true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    saveCustomerPrefs()
                } else {
                    showTitledMessageDialog(this@UserPersonalInfoAiActivity,
                        getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                }
            } else {
                // Unchecked path: identical to the checked path except that the tracking flag is
                // false.
                if (isNetworkAvailable(this@UserPersonalInfoAiActivity)) {
                    try {
                        CleverTapTrackingEvent.trackInTakeSubmitClicked(this@UserPersonalInfoAiActivity, "Free Consultation", false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    saveCustomerPrefs()
                } else {
                    showTitledMessageDialog(this@UserPersonalInfoAiActivity,
                        getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                }
            }
        }

        // Opens the picker for the user's birthplace; the matching result arrives in
        // onActivityResult with code 100.
        if (view.id == R.id.city_address_text) {
            openCitySelector(100)
            hideKeyboard()
        }

        // Shows or hides the partner block to match the checkbox; onCreate sets both the checkbox
        // state and its visibility.
        if (view.id == R.id.cb_partner_details) {
            if (binding.cbPartnerDetails.isChecked) {
                binding.llBlockPartnersDetail.visibility = View.VISIBLE
            } else {
                binding.llBlockPartnersDetail.visibility = View.GONE
            }
        }

        // Only the partner date and time rows come through here; the user's rows use
        // setLegitClickListener in onCreate.
        if (view.id == R.id.ll_partner_date) {
            showDatePicker(1)
        }
        hideKeyboard()

        if (view.id == R.id.ll_partner_time) {
            showTimePicker(1)
        }
        hideKeyboard()

        if (view.id == R.id.partner_city_address_text) {
            openCitySelector(150)
        }

        // The ll_manu view acts as the back button.
        if (view.id == R.id.ll_manu) {
            onBackPressed()
        }

        // Stores 3 under "purchase_manual" before opening the wallet screen; a null sharedPrefUtil
        // throws and is caught, and the wallet still opens.
        if (view.id == R.id.ll_wallet_amount) {
            try {
                sharedPrefUtil!!.saveGenericInt(3, "purchase_manual")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(
                Intent(this@UserPersonalInfoAiActivity, WalletActivityNewUI::class.java).putExtra(
                    "from_navigation",
                    FromNavigation.ToAddMoneyInWallet
                ).putExtra(
                    "insu_tit",
                    getString(R.string.insufficient_title_login)
                ).putExtra(
                    "insu_desc",
                    getString(R.string.available_plans_for_activity)
                )
            )
        }
    }

    /**
     * The order matters: layout and launch extras first, then spinners and radio defaults, then
     * the synchronous database read, then prefill, and last the listeners and default contact
     * details.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_in_take_from_guruji)
        category = intent.getStringExtra("category")

        this.isPdob = intent.getBooleanExtra("PDOB", false)

        // Love or marriage categories, or the PDOB flag, show the partner block with the hidden
        // checkbox checked; all other launches hide it unchecked, which later decides whether
        // partner validation runs.
        if (category == resources.getString(R.string.str_love) || category == resources.getString(R.string.str_marriage) || this.isPdob) {
            binding.cbPartnerDetails.visibility = View.GONE
            binding.cbPartnerDetails.isChecked = true
            binding.llBlockPartnersDetail.visibility = View.VISIBLE
            binding.otherDetails.visibility = View.VISIBLE
        } else {
            binding.cbPartnerDetails.isChecked = false
            binding.cbPartnerDetails.visibility = View.GONE
            binding.llBlockPartnersDetail.visibility = View.GONE
            binding.otherDetails.visibility = View.GONE
        }

        // Position 0 is the placeholder, and positions 1 to 3 (male, female, other) are the
        // indexes the prefill code selects by gender id.
        val labelGender = ArrayList<String>()
        labelGender.add(getString(R.string.gender_select))
        labelGender.add(getString(R.string.male))
        labelGender.add(getString(R.string.female))
        labelGender.add(getString(R.string.other))

        val adapterGender = ArrayAdapter(this@UserPersonalInfoAiActivity, R.layout.activity_spineritem, labelGender)
        binding.genderSpinner.setAdapter(adapterGender)
        binding.genderSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Position 0 resets gender to empty so validation fails; any other position stores the
            // label text and restyles the chosen view, with a null view making the cast throw into
            // the empty catch.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    gender = ""
                } else {
                    var selectedGender = ""
                    try {
                        selectedGender = parent.getItemAtPosition(position).toString()
                    } catch (e: Exception) {
                    }
                    gender = selectedGender

                    try {
                        (view as TextView).textSize = 14f
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val typeface = ResourcesCompat.getFont(this@UserPersonalInfoAiActivity, R.font.pop_regular)
                        view.typeface = Typeface.create(typeface, Typeface.NORMAL)
                        view.setSingleLine(true)
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        // Sets the user's default gender to male through both the radio button and the field
        // before any stored value is applied.
        binding.maleRadio.isChecked = true
        gender = this@UserPersonalInfoAiActivity.resources.getString(R.string.male)

        // A new GenderRadioListener is built for each change, with 1 for the user's group here and
        // 0 for the partner's group below.
        binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId -> GenderRadioListener(this@UserPersonalInfoAiActivity, 1).onCheckedChanged(null, group.findViewById(checkedId)) }

        binding.partnerFemaleRadio.isChecked = true
        partnerGender = this@UserPersonalInfoAiActivity.resources.getString(R.string.female)

        binding.partnerGenderRadioGroup.setOnCheckedChangeListener { group, checkedId -> GenderRadioListener(this@UserPersonalInfoAiActivity, 0).onCheckedChanged(null, group.findViewById(checkedId)) }

        // The order here fixes the spinner positions: placeholder 0, then single through separated
        // at 1 to 7, which the prefill uses as indexes.
        val labelMaritialStatus = ArrayList<String>()
        labelMaritialStatus.add(getString(R.string.maritialstatus))
        labelMaritialStatus.add(getString(R.string.single))
        labelMaritialStatus.add(getString(R.string.married))
        labelMaritialStatus.add(getString(R.string.divorced))
        labelMaritialStatus.add(getString(R.string.widow))
        labelMaritialStatus.add(getString(R.string.inRelationShip))
        labelMaritialStatus.add(getString(R.string.complicated))
        labelMaritialStatus.add(getString(R.string.separated))

        val adapterMaritialStatus = ArrayAdapter(this@UserPersonalInfoAiActivity, R.layout.activity_spineritem, labelMaritialStatus)
        binding.maritalSpinner.setAdapter(adapterMaritialStatus)
        binding.maritalSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    maritalStatus = ""
                } else {
                    try {
                        maritalStatus = parent.getItemAtPosition(position).toString()
                        val textView = view as TextView
                        textView.textSize = 14f
                        textView.setTextColor(ContextCompat.getColor(this@UserPersonalInfoAiActivity, R.color.color_black))
                        textView.typeface = Typeface.create(ResourcesCompat.getFont(this@UserPersonalInfoAiActivity, R.font.pop_regular), Typeface.NORMAL)
                        textView.setSingleLine(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        val labelPartialGender = ArrayList<String>()
        labelPartialGender.add(getString(R.string.gender_select))
        labelPartialGender.add(getString(R.string.male))
        labelPartialGender.add(getString(R.string.female))
        labelPartialGender.add(getString(R.string.other))

        val adapterPartialGender = ArrayAdapter(this@UserPersonalInfoAiActivity, R.layout.activity_spineritem, labelPartialGender)
        binding.partnerGenderSpinner.setAdapter(adapterPartialGender)
        // Same behaviour as the user's gender spinner, but styled at 15sp and writing
        // partnerGender.
        binding.partnerGenderSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    partnerGender = ""
                } else {
                    try {
                        try {
                            partnerGender = parent.getItemAtPosition(position).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            (view as TextView).textSize = 15f
                            view.setTextColor(resources.getColor(R.color.color_black))
                            val typeface = ResourcesCompat.getFont(this@UserPersonalInfoAiActivity, R.font.pop_regular)
                            view.typeface = Typeface.create(typeface, Typeface.NORMAL)
                            view.setSingleLine(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        // labelConcern and idsConcern are parallel lists, with index 0 as the placeholder and id
        // 0, so a spinner position indexes both.
        val labelConcern = ArrayList<String>()
        val idsConcern = ArrayList<Int>()

        labelConcern.add(resources.getString(R.string.select_concern))
        idsConcern.add(0)

        // Example: concerns A (id 7) and B (id 9) give labels [placeholder, A, B] and ids [0, 7,
        // 9]; picking B at position 2 sets concernId 9. A missing name adds "" and a missing id
        // adds 0.
        getConcernDataList?.let { concernList ->
            concernList.forEach {
                labelConcern.add(it.name ?: "")
                idsConcern.add(it.id ?: 0)
            }
        }

        val adapterConcern = ArrayAdapter(this@UserPersonalInfoAiActivity, R.layout.activity_spineritem, labelConcern)
        binding.concernSpinner.setAdapter(adapterConcern)
        binding.concernSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The placeholder clears both concern and concernId, which are then saved as an
                // empty name and id 0.
                if (position == 0) {
                    concern = ""
                    concernId = 0
                } else {
                    var selectedConcern = ""
                    try {
                        selectedConcern = parent.getItemAtPosition(position).toString()
                    } catch (e: Exception) {
                    }
                    concern = selectedConcern
                    var selectedConcernId = 0
                    try {
                        selectedConcernId = idsConcern[position]
                    } catch (e: Exception) {
                    }
                    concernId = selectedConcernId

                    try {
                        (view as TextView).textSize = 14f
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val typeface = ResourcesCompat.getFont(this@UserPersonalInfoAiActivity, R.font.pop_regular)
                        view.typeface = Typeface.create(typeface, Typeface.NORMAL)
                        view.setSingleLine(true)
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        val apiViewModel = ViewModelProvider(this@UserPersonalInfoAiActivity).get(ApiViewModel::class.java)
        apiViewModel.context = this@UserPersonalInfoAiActivity

        AppPref.getIntPref(this@UserPersonalInfoAiActivity, "user_id")

        // Blocks the main thread until the IO read finishes; any exception, including an empty
        // result at index 0, surfaces at await and is only logged, leaving customerPreference
        // null.
        runBlocking {
            val preferences = CoroutineScope(Dispatchers.IO).async {
                DatabaseClient.getInstance(applicationContext)
                    .database.customerProfileDao()
                    .getAllPreferences()[0]
            }
            try {
                customerPreference = preferences.await()
            } catch (e: Exception) {
                AppController.getInstance().logger
                    .writeDebugLog(tag, "Exception when trying to get customer prefs from local db: ${e.message}")
            }
        }

        AppController.getInstance().logger.writeDebugLog(tag, "attemptBy: 0")

            // Prefill from the stored row; an empty stored first name falls back to the user's
            // first name, then display name, and a null userInfo throws here.
            customerPreference?.let { pref ->
                var fNameForView = pref.firstName
                if (fNameForView.isNullOrEmpty()) {
                    fNameForView = userInfo!!.user.firstName ?: userInfo!!.user.displayName
                }

                binding.etFirstName.setText(fNameForView)
                binding.etLastName.setText(pref.lastName ?: "")
                binding.etMobileNo.setText(pref.mobile ?: "")

                if (pref.mobCCode != null) {
                    pref.mobCCode!!
                }

                // A stored dob of 0 or null falls back to the account's dob, and a 0 there leaves
                // the field empty; both are formatted in UTC.
                var formattedDob = ""
                pref.dob?.let {
                    if (it != 0L) {
                        formattedDob = Utils.formatDateUtc(it)
                    }
                }

                if (formattedDob.isEmpty()) {
                    val userDob = userInfo!!.user.dob
                    formattedDob = if (userDob != 0L) {
                        Utils.formatDateUtc(userDob)
                    } else ""
                }
                binding.dobText.setText(formattedDob)

                val tobText = pref.tob ?: ""
                // A time is shown only if it is non-empty, has no dash and is not the
                // "00:00:00.000" midnight value; otherwise the row is set to "don't know" only
                // when isDntKnowTOB is true.
                if (tobText.isNotEmpty() && !tobText.contains("-") && !tobText.equals("00:00:00.000", ignoreCase = true)) {
                    // The intake wizard saves H:m ("8:0"), which gets its seconds here.
                    val tobMillis = Utils.parseTimeAutoToMillis(if (tobText.count { it == ':' } == 1) "$tobText:00" else tobText)
                    formattedTob = Utils.formatTime12h(tobMillis)
                    binding.timeText.setText(formattedTob)
                } else {
                    // Mirrors the "don't know" state: shows 00:00, turns the switch on, disables
                    // the time row and greys the text.
                    if(pref.isDntKnowTOB){
                        binding.timeText.setText("00:00")
                        binding.switchBtn.isChecked = true
                        binding.llTime.isEnabled = false
                        binding.timeText.setTextColor(ContextCompat.getColor(this,R.color.colorGreyText))
                    }
                }

                binding.cityAddressText.setText(pref.pob ?: "")
                // Restores the stored geo id, so a returning user passes the birthplace check
                // without picking a city again.
                pobGeoId = pref.pobgeoId

                // Selects i + 1 because position 0 of the concern spinner is the placeholder; an
                // unmatched ConcernId leaves the placeholder.
                for (i in getConcernDataList.indices) {
                    if (getConcernDataList[i].id == pref.ConcernId) {
                        binding.concernSpinner.setSelection(i + 1)
                        break
                    }
                }

                // Gender ids map to spinner positions 1, 2, 3 in label order and also check the
                // matching radio; any other id keeps the defaults.
                when (pref.genderId) {
                    GenderType.Female.value -> {
                        binding.genderSpinner.setSelection(2)
                        binding.femaleRadio.isChecked = true
                    }
                    GenderType.Male.value -> {
                        binding.genderSpinner.setSelection(1)
                        binding.maleRadio.isChecked = true
                    }
                    GenderType.Other.value -> {
                        binding.genderSpinner.setSelection(3)
                        binding.otherRadio.isChecked = true
                    }
                }

                // The stored marital status is used directly as the spinner position, so its
                // values must follow the label order above; 0 keeps the placeholder.
                if (pref.maritalStatus > 0) {
                    binding.maritalSpinner.setSelection(pref.maritalStatus)
                }

                // Partner prefill runs only when the partner block was made visible earlier in
                // onCreate and a partner first name was stored.
                if (binding.llBlockPartnersDetail.visibility == View.VISIBLE) {
                    if (!pref.firstNamePartner.isNullOrEmpty()) {
                        binding.etPartnerFirstName.setText(pref.firstNamePartner)
                        binding.etPartnerLastName.setText(pref.lastNamePartner)

                        when (pref.genderIdPartner) {
                            GenderType.Female.value -> {
                                binding.partnerGenderSpinner.setSelection(2)
                                binding.partnerFemaleRadio.isChecked = true
                            }
                            GenderType.Male.value -> {
                                binding.partnerGenderSpinner.setSelection(1)
                                binding.partnerMaleRadio.isChecked = true
                            }
                            GenderType.Other.value -> {
                                binding.partnerGenderSpinner.setSelection(3)
                                binding.partnerOtherRadio.isChecked = true
                            }
                        }

                        // A null partner dob is formatted as 0L instead of falling back to another
                        // source.
                        val partnerDobFormatted = Utils.formatDateUtc(pref.dobPartner ?: 0L)
                        binding.partnerDobText.setText(partnerDobFormatted)

                        // Unlike the user's time, this check has no dash test, so any value other
                        // than "00:00:00.000" is parsed.
                        if (!pref.tobPartner.equals("00:00:00.000", ignoreCase = true)) {
                            val partnerTobMillis = Utils.parseTimeAutoToMillis(pref.tobPartner)
                            formattedPartnerTob = Utils.formatTime12h(partnerTobMillis)
                            binding.partnerTimeText.setText(formattedPartnerTob)
                        } else {
                            if(pref.isDntKnowTOBP){
                                binding.partnerTimeText.setText("00:00")
                                binding.switchBtnPartner.isChecked = true
                                binding.llPartnerTime.isEnabled = false
                                binding.partnerTimeText.setTextColor(ContextCompat.getColor(this,R.color.colorGreyText))
                            }
                        }

                        pobPartnerGeoId = pref.pobpartnergeoId
                        binding.partnerCityAddressText.setText(pref.pobPartner ?: "")
                    }
                }
            } ?: run {
            // No stored row: names come from the account, with first name preferring firstName
            // over displayName and blanks left untouched.
            AppController.getInstance().logger.writeLog(tag, "Ask Guru Couldn't get data from get customer pres API (SessionDetail/get...)")
            val fName = userInfo?.user?.firstName ?: ""
            val fNameTwo = userInfo?.user?.displayName ?: ""
            val lName = userInfo?.user?.lastName ?: ""
            if (!TextUtils.isEmpty(fName.trim())) {
                binding.etFirstName.setText(userInfo?.user?.firstName)
            } else if (!TextUtils.isEmpty(fNameTwo.trim())) {
                binding.etFirstName.setText(userInfo?.user?.displayName)
            }
            if (!TextUtils.isEmpty(lName.trim())) {
                binding.etLastName.setText(userInfo?.user?.lastName)
            }

            // A null userInfo here throws inside the try and is only printed, leaving the date
            // field empty.
            try {
                val dobMillis = userInfo!!.user.dob
                if (dobMillis != 0L) {
                    binding.dobText.setText(Utils.formatDateUtc(dobMillis))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        binding.startChatText.text = getString(R.string.contnue)
        binding.ourCertifiedAstrologerText.text = getString(R.string.str_enter_details)
        // The user's date and time rows pass 0 to the pickers; the partner rows reach the same
        // pickers with 1 through onClick.
        binding.llDate.setLegitClickListener { showDatePicker(0) }
        binding.llTime.setLegitClickListener { showTimePicker(0) }
        binding.startChatText.setOnClickListener(this)
        binding.cityAddressText.setOnClickListener(this)
        binding.cbPartnerDetails.setOnClickListener(this)
        binding.llPartnerDate.setOnClickListener(this)
        binding.llPartnerTime.setOnClickListener(this)
        binding.partnerCityAddressText.setOnClickListener(this)
        binding.llManu.setOnClickListener(this)
        binding.llWalletAmount.setOnClickListener(this)
        // 0 marks the user's "don't know time" switch and 1 the partner's.
        binding.switchBtn.setOnCheckedChangeListener(SwitchToggleListener(this@UserPersonalInfoAiActivity, 0))
        binding.switchBtnPartner.setOnCheckedChangeListener(SwitchToggleListener(this@UserPersonalInfoAiActivity, 1))
        // Read after prefill and used only by saveCustomerPrefs when the mobile number or country
        // code is empty; a null userInfo throws here.
        defaultMobile = userInfo!!.user.contactMobile ?: ""
        defaultMobCode = userInfo!!.user.mobCode ?: ""

        try {
            // Sets the shared Constants.defaultChatSource for later screens; the tracking call's
            // failures are caught.
            Constants.defaultChatSource = "Ask GuruJi"
            CleverTapTrackingEvent.trackInTakeLoaded(this@UserPersonalInfoAiActivity, "Free Consultation")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared after onCreate but initialised with the instance, before onCreate runs.
     */
    private var defaultMobile: String = ""
    private var defaultMobCode: String = ""
    /**
     * Set only by the concern spinner and saved as ConcernName, with concernId as the matching id
     * from idsConcern.
     */
    var concern: String = ""
    private var concernId: Int = 0
    /**
     * Written by the prefill from the stored time; saveCustomerPrefs reads the time text views
     * rather than these fields.
     */
    var formattedTob: String = ""
    var formattedPartnerTob: String = ""
}
