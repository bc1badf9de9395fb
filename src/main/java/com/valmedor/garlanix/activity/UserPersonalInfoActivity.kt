/*
 * Collects the user's birth details, marital status and consultation concern, plus a partner's
 * details for some categories, and returns them to the calling screen as a JSON summary. onCreate
 * builds the spinners and radio groups, then blocks briefly to read the stored customer preference
 * from the Room database and uses it, or the logged-in user when there is none, to prefill the
 * form. Date, time and city pickers write back into the form fields; city results arrive through
 * onActivityResult under request codes 100 for the user and 150 for the partner. On the continue
 * tap, onClick copies field text into the activity's fields and checks each required value in a
 * fixed order. saveCustomerPrefs then maps the display strings to numeric ids, inserts the
 * preference in the background, and finishes with the summary as the result.
 */
package com.valmedor.garlanix.activity

import android.app.TimePickerDialog
import android.content.Context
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The activity is also the click listener for most form views, and onClick tells them apart by
 * view id.
 */
class UserPersonalInfoActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityEvneVikFromGurujiBinding

    private val logTag = UserPersonalInfoActivity::class.java.simpleName

    /**
     * Read from the launching intent in onCreate, and compared there against localized strings to
     * decide whether the partner section is shown.
     */
    private var category: String? = null
    /**
     * Gender and marital status hold localized display text, not ids, with an empty string meaning
     * nothing is chosen; onClick rejects blank values, and saveCustomerPrefs maps the text to
     * numbers by comparing it against the same string resources.
     */
    private var gender: String = ""
    private var maritalStatus: String = ""
    private var partnerGender: String = ""
    private var concern: String = ""
    /**
     * Zero means no concern, which is what the concern spinner's prompt row maps to.
     */
    private var concernId: Int = 0
    /**
     * Sent as stored time text, and only replaced in saveCustomerPrefs when the matching time
     * field is not blank, so a blank field keeps this default.
     */
    private var tob: String = "00:00:00"
    private var partnerTob: String = "00:00:00"
    private var dob: String = ""
    private var partnerDob: String = ""
    /**
     * Raw text of the time field, used only by the required-field check in onClick.
     */
    private var tobText: String = ""
    private var partnerTobText: String = ""
    private var pob: String = ""
    private var partnerPob: String = ""
    /**
     * Zero means no city was picked in this session; saveCustomerPrefs then falls back to the geo
     * id in the stored preference, and to zero after that.
     */
    private var geoId: Int = 0
    private var partnerGeoId: Int = 0
    /**
     * Stays 0 when the date field is blank at save time.
     */
    private var dobMillis: Long = 0L

    /**
     * Loaded once in onCreate and null when the database read throws or finds no row; this null
     * switches the prefill to the logged-in user, and the non-null value also seeds the date and
     * time pickers.
     */
    private var customerPreference: CustomerPreference? = null

    private var firstName: String = ""
    private var lastName: String = ""
    /**
     * Starts at "+91" and is replaced by the stored preference's code when that code is not null;
     * if it ends up empty, saveCustomerPrefs uses defaultMobCode instead.
     */
    private var mobCode: String = "+91"
    private var mobile: String = ""
    /**
     * A val that is never reassigned, so every saved preference carries this same value as
     * prefrenceEmail.
     */
    private val email: String = ""

    private var partnerFirstName: String = ""
    private var partnerLastName: String = ""

    /**
     * Twelve-hour display text derived from the stored times during prefill and written into the
     * time fields.
     */
    var formattedTob: String = ""
    var formattedPartnerTob: String = ""

    // Fallbacks taken from the logged-in user when the form leaves them empty
    private var defaultMobile: String = ""
    private var defaultMobCode: String = ""

    /**
     * Runs the preference insert on the Default dispatcher; the launched insert is not tied to the
     * activity, so it carries on after finish().
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Filled in saveCustomerPrefs with display-form values, then serialized to JSON for both
     * tinyDB and the result intent.
     */
    private val firstMsgPreference: CustomerPreferenceForChatFirstMsg =
        CustomerPreferenceForChatFirstMsg()

    companion object {
        // Used as the prompt-row spinner index, as the "no concern" id and as the default for
        // missing ints.
        val zeroConstant = 0
    }

    /**
     * The partner section's visibility must be set before the prefill, because the partner prefill
     * only runs while llPartnerdetails is visible; the radio defaults are likewise set before the
     * stored preference overrides them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_in_take_from_guruji)

        // The love and marriage categories show the partner section already checked; any other
        // value, null included, hides and unchecks it, so onClick skips partner validation and
        // isChkdPartner is saved as false.
        category = intent.getStringExtra("category")
        if (category == resources.getString(R.string.str_love) || category == resources.getString(
                R.string.str_marriage
            )
        ) {
            binding.cbPartnerdetails.visibility = View.VISIBLE
            binding.cbPartnerdetails.isChecked = true
            binding.llPartnerdetails.visibility = View.VISIBLE
        } else {
            binding.cbPartnerdetails.isChecked = false
            binding.cbPartnerdetails.visibility = View.GONE
            binding.llPartnerdetails.visibility = View.GONE
        }


        // Row 0 is a prompt that the listener maps to an empty gender, so rows 1 to 3 (male,
        // female, other) line up with the setSelection indices used in the prefill.
        val genderList: ArrayList<String?> = ArrayList()
        genderList.add(getString(R.string.gender_select))
        genderList.add(getString(R.string.male))
        genderList.add(getString(R.string.female))
        genderList.add(getString(R.string.other))
        val genderAdapter = ArrayAdapter(this, R.layout.activity_spineritem, genderList)
        binding.spinnerGender.adapter = genderAdapter

        // This listener and the radio group further down both write the same gender field, so
        // whichever event fires last decides the value that gets validated and saved.
        binding.spinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == zeroConstant) gender = ""
                else {
                    var selected = ""
                    try {
                        // Takes the row's display string; if the lookup throws, gender becomes
                        // empty and onClick will ask for it.
                        selected = adapterView.getItemAtPosition(position).toString()
                    } catch (_: Exception) {
                    }
                    gender = selected
                    try {
                        (view as TextView).apply {
                            textSize = 14f
                            setTextColor(this@UserPersonalInfoActivity.resources.getColor(R.color.color_black))
                            val type = ResourcesCompat.getFont(
                                this@UserPersonalInfoActivity,
                                R.font.pop_regular
                            )
                            typeface = Typeface.create(type, Typeface.NORMAL)
                            isSingleLine = true
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Default is male for the radio group, set before the stored gender, if any, is applied.
        binding.rbMale.isChecked = true
        gender = resources.getString(R.string.male)
        binding.radGender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbMale.id -> gender = resources.getString(R.string.male)
                binding.rbFemale.id -> gender = resources.getString(R.string.female)
                binding.rbOther.id -> gender = resources.getString(R.string.other)
            }
        }
        // The partner defaults to female until the prefill or the user changes it.
        binding.rbPartnerfemale.isChecked = true
        partnerGender = resources.getString(R.string.female)
        binding.radGenderpartner.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbPartnermale.id -> partnerGender = resources.getString(R.string.male)
                binding.rbPartnerfemale.id -> partnerGender = resources.getString(R.string.female)
                binding.rbPartnerother.id -> partnerGender = resources.getString(R.string.other)
            }
        }

        // Row 1 is married and row 2 unmarried, which matches the indices the prefill passes to
        // setSelection for each MaritalStatusType.
        val maritialStatusList: ArrayList<String?> = ArrayList()
        maritialStatusList.add(getString(R.string.maritialstatus))
        maritialStatusList.add(getString(R.string.married))
        maritialStatusList.add(getString(R.string.unmarried))
        val maritalStatusAdapter =
            ArrayAdapter(this, R.layout.activity_spineritem, maritialStatusList)
        binding.spinnerMaritialStatus.adapter = maritalStatusAdapter

        binding.spinnerMaritialStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The prompt row clears the status, so submit stops with the marital-status
                // message until a real row is chosen.
                if (position == zeroConstant) maritalStatus = ""
                else {
                    try {
                        maritalStatus = adapterView.getItemAtPosition(position).toString()
                        (view as TextView).apply {
                            textSize = 14f
                            setTextColor(
                                ContextCompat.getColor(
                                    this@UserPersonalInfoActivity,
                                    R.color.color_black
                                )
                            )
                            val type = ResourcesCompat.getFont(
                                this@UserPersonalInfoActivity,
                                R.font.pop_regular
                            )
                            typeface = Typeface.create(type, Typeface.NORMAL)
                            isSingleLine = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Same row order as the user's gender list, so the partner prefill can use the same
        // indices 1 to 3.
        val genderPartnerList: ArrayList<String?> = ArrayList()
        genderPartnerList.add(getString(R.string.gender_select))
        genderPartnerList.add(getString(R.string.male))
        genderPartnerList.add(getString(R.string.female))
        genderPartnerList.add(getString(R.string.other))
        val genderPartnerAdapter = ArrayAdapter(this, R.layout.activity_spineritem, genderPartnerList)
        binding.spinnerPartnerGender.adapter = genderPartnerAdapter
        binding.spinnerPartnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                if (position == zeroConstant) partnerGender = ""
                else {
                    try {
                        // If this throws, partnerGender keeps whatever it held before, and the
                        // styling below still runs.
                        partnerGender = adapterView.getItemAtPosition(position).toString()
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                    }
                    try {
                        (view as TextView).textSize = 15f
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val type = ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.apply { typeface = Typeface.create(type, Typeface.NORMAL) }
                        view.isSingleLine = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // concernMap runs parallel to concernList, with the same index giving the id; both start
        // with a prompt entry. For example, concerns (7, Career) and (9, Health) give the lists
        // [prompt, Career, Health] and [0, 7, 9], so picking row 2 sets concernId to 9.
        val concernMap: ArrayList<Int?> = ArrayList()
        val concernList: ArrayList<String?> = ArrayList()
        concernList.add(resources.getString(R.string.select_concern))
        concernMap.add(zeroConstant)
        if (getConcernDataList != null) {
            for (i in getConcernDataList) {
                // A null name becomes an empty string and a null id becomes 0, so both lists gain
                // one entry per concern and stay aligned.
                concernList.add(i.name ?: "")
                concernMap.add(i.id ?: zeroConstant)
            }
        }
        val concernAdapter = ArrayAdapter(this, R.layout.activity_spineritem, concernList)
        binding.spinnerAskaquestionConcern.adapter = concernAdapter
        binding.spinnerAskaquestionConcern.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                if (position == zeroConstant) {
                    concern = ""
                    concernId = zeroConstant
                } else {
                    var selected = ""
                    try {
                        selected = adapterView.getItemAtPosition(position).toString()
                    } catch (_: Exception) {
                    }
                    concern = selected

                    var selectedId = zeroConstant
                    try {
                        // A null entry or an out-of-range position leaves concernId at zero while
                        // concern still holds the chosen text.
                        selectedId = concernMap[position]!!
                    } catch (_: Exception) {
                    }
                    concernId = selectedId
                    try {
                        (view as TextView).apply {
                            textSize = 14f
                            setTextColor(this@UserPersonalInfoActivity.resources.getColor(R.color.color_black))
                            val type = ResourcesCompat.getFont(
                                this@UserPersonalInfoActivity,
                                R.font.pop_regular
                            )
                            typeface = Typeface.create(type, Typeface.NORMAL)
                            isSingleLine = true
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        val viewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        viewModel.activity = this
        AppPref.getIntPref(this, "user_id")
        // runBlocking holds onCreate until the IO read finishes, so the prefill below sees the
        // result. Indexing [0] on an empty list throws, and the exception is only logged, which
        // leaves customerPreference null and sends control to the userInfo branch.
        runBlocking {
            try {
                val customerPreferenceDeferred: Deferred<CustomerPreference?> = CoroutineScope(Dispatchers.IO).async {
                        DatabaseClient.getInstance(applicationContext).database.customerProfileDao().getAllPreferences()[0]
                    }
                customerPreference = customerPreferenceDeferred.await()
            } catch (e: Exception) {
                val log = "Exception when trying to get customer prefs from local db: ${e.message}"
                AppController.getInstance().logger.writeDebugLog(logTag, log)
            }
        }
        AppController.getInstance().logger.writeDebugLog(logTag, "attemptBy: $zeroConstant")
        if (customerPreference != null) {
            // An empty stored first name falls back to the user's firstName and then to
            // displayName.
            var fName: String? = if (customerPreference?.firstName != null) customerPreference?.firstName ?: "" else ""
            if (fName.isNullOrEmpty()) {
                fName = this.userInfo!!.user.firstName
                if (fName == null) fName = this.userInfo!!.user.displayName
            }

            binding.etFName.setText(fName)
            val lName = if (customerPreference?.lastName != null) customerPreference?.lastName ?: "" else ""
            binding.etLName.setText(lName)

            val mobile = if (customerPreference?.mobile != null) customerPreference?.mobile ?: "" else ""
            binding.etMobile.setText(mobile)
            // Only a null stored code keeps the current default; an empty stored code makes
            // mobCode empty, and saveCustomerPrefs later swaps that for defaultMobCode.
            mobCode = if (customerPreference?.mobCCode != null) customerPreference?.mobCCode ?: "" else mobCode

            // A stored dob of 0 counts as unset; the user's own dob is tried next, and if that is
            // also 0 the field stays empty.
            var dob = ""
            if (customerPreference != null) {
                if (customerPreference?.dob == 0L) dob = ""
                else {
                    dob = Utils.formatDateUtc(customerPreference?.dob ?: 0L)
                }
            }
            if (dob.isEmpty()) {
                val dobTime = userInfo!!.user.dob
                dob = if (dobTime != 0L) Utils.formatDateUtc(dobTime) else ""
            }
            binding.etDob.setText(dob)

            var tob = if (customerPreference?.tob != null) customerPreference?.tob ?: "" else ""
            // A stored time is shown only when it is non-empty, has no '-' and is not
            // "00:00:00.000"; a value such as 14:30:00 is parsed to millis and shown in 12-hour
            // form. Otherwise the "don't know" state is restored when isDntKnowTOB is set.
            if (tob.isNotEmpty() && !tob.contains("-") && !tob.equals("00:00:00.000", true)) {
                val millis = Utils.parseTimeAutoToMillis(tob)
                val formatted = Utils.formatTime12h(millis)
                formattedTob = formatted
                binding.etTob.setText(formattedTob)
            } else {
                if (customerPreference?.isDntKnowTOB == true) {
                    binding.etTob.setText("00:00")
                    binding.cbTob.isChecked = true
                    binding.llTime.isEnabled = false
                    binding.etTob.setTextColor(ContextCompat.getColor(this, R.color.colorGreyText))
                }
            }

            // Only the city text is restored; geoId stays 0, so a save without a new pick uses the
            // stored pobgeoId.
            var pob = if (customerPreference?.pob != null) customerPreference?.pob ?: "" else ""
            binding.tvCityaddress.text = pob

            // The spinner position is the list index plus one, because row 0 is the prompt.
            for (i in 0 until getConcernDataList.size) {
                val concernId = getConcernDataList[i].id
                if (concernId == customerPreference?.ConcernId) {
                    binding.spinnerAskaquestionConcern.setSelection(i + 1)
                    break
                }
            }
            // indexOfFirst returns -1 when no concern matches, so the +1 selects row 0, the
            // prompt, and concern stays empty.
            binding.spinnerAskaquestionConcern.setSelection(getConcernDataList.indexOfFirst { it.id == customerPreference?.ConcernId } + 1)

            // Stored gender ids map to spinner rows 1 to 3 and the matching radio button; any
            // other id leaves the defaults as they are.
            when(customerPreference!!.genderId) {
                GenderType.Male.value -> {
                    binding.spinnerGender.setSelection(1)
                    binding.rbMale.isChecked = true
                }
                GenderType.Female.value -> {
                    binding.spinnerGender.setSelection(2)
                    binding.rbFemale.isChecked = true
                }
                GenderType.Other.value -> {
                    binding.spinnerGender.setSelection(3)
                    binding.rbOther.isChecked = true
                }
            }
            when (customerPreference!!.maritalStatus) {
                MaritalStatusType.Unmarried.value -> {
                    binding.spinnerMaritialStatus.setSelection(2)
                }
                MaritalStatusType.Married.value -> {
                    binding.spinnerMaritialStatus.setSelection(1)
                }
            }
            // The partner prefill runs only when the section is visible, which depends on the
            // category, and only when a partner first name is stored.
            if (binding.llPartnerdetails.visibility == View.VISIBLE) {
                val pfName = customerPreference!!.firstNamePartner
                if (pfName != null && pfName.isNotEmpty()) {
                    binding.etFnameP.setText(pfName)
                    binding.etLnameP.setText(customerPreference!!.lastNamePartner)
                    when (customerPreference!!.genderIdPartner) {
                        GenderType.Male.value -> {
                            binding.spinnerPartnerGender.setSelection(1)
                            binding.rbPartnermale.isChecked = true
                        }
                        GenderType.Female.value -> {
                            binding.spinnerPartnerGender.setSelection(2)
                            binding.rbPartnerfemale.isChecked = true
                        }
                        GenderType.Other.value -> {
                            binding.spinnerPartnerGender.setSelection(3)
                            binding.rbPartnerother.isChecked = true
                        }
                    }

                    val dobPartnerTime = customerPreference!!.dobPartner
                    val dobPartner = Utils.formatDateUtc(dobPartnerTime)
                    binding.etDobP.setText(dobPartner)

                    val tobPartner = customerPreference?.tobPartner
                    // "00:00:00.000" is treated as no partner time and shown only through the
                    // "don't know" checkbox state.
                    if (!tobPartner.equals("00:00:00.000", true)) {
                        val tobText = Utils.formatTime12h(Utils.parseTimeAutoToMillis(tobPartner))
                        formattedPartnerTob = tobText
                        binding.etTobP.setText(formattedPartnerTob)
                    } else {
                        if (customerPreference?.isDntKnowTOBP == true) {
                            binding.etTobP.setText("00:00")
                            binding.cbTobP.isChecked = true
                            binding.llPartnerTime.isEnabled = false
                            binding.etTobP.setTextColor(ContextCompat.getColor(this, R.color.colorGreyText))
                        }
                    }
                    binding.tvPartnerCityaddress.text = customerPreference?.pobPartner
                }
            }
        } else {
            // Without a stored preference, the names come from userInfo, with firstName preferred
            // over displayName, and dob is filled only when it is non-zero; the time and city are
            // left for the user.
            val msg = "Ask Guru Couldn't get data from get customer pres API (SessionDetail/get...)"
            AppController.getInstance().logger.writeLog(logTag, msg)

            val firstName: String = userInfo?.user?.firstName ?: ""
            val userName: String = userInfo?.user?.displayName ?: ""
            val lastName: String = userInfo?.user?.lastName ?: ""

            if (!TextUtils.isEmpty(firstName.trim())) {
                binding.etFName.setText(firstName)
            } else if (!TextUtils.isEmpty(userName.trim())) {
                binding.etFName.setText(userName)
            }
            if (!TextUtils.isEmpty(lastName.trim())) binding.etLName.setText(lastName)
            try {
                val dob = userInfo!!.user.dob
                if (dob != 0L) {
                    binding.etDob.setText(Utils.formatDateUtc(dob))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tvStartChat.text = getString(R.string.contnue)
        binding.tvEnddChat.text = getString(R.string.str_about_yourself)

        // pickerType 0 targets the user's fields and 1 the partner's; the partner rows go through
        // onClick instead.
        binding.llDate.setLegitClickListener { showDatePicker(0) }
        binding.llTime.setLegitClickListener { showTimePicker(0) }
        binding.tvStartChat.setOnClickListener(this)
        binding.tvCityaddress.setOnClickListener(this)
        binding.cbPartnerdetails.setOnClickListener(this)
        binding.llPartnerDate.setOnClickListener(this)
        binding.llPartnerTime.setOnClickListener(this)
        binding.tvPartnerCityaddress.setOnClickListener(this)
        binding.llManu.setOnClickListener(this)
        binding.llWalletAmount.setOnClickListener(this)

        // Checking the box puts the "00:00" placeholder in the field and disables the picker row;
        // unchecking clears the field, so submit requires a new time. saveCustomerPrefs reads the
        // checkbox, not this text, to store the "don't know" flag.
        binding.cbTob.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etTob.setText("00:00")
                binding.llTime.isEnabled = false
                binding.etTob.setTextColor(ContextCompat.getColor(this, R.color.colorGreyText))
            } else {
                binding.etTob.setText("")
                binding.llTime.isEnabled = true
                binding.etTob.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            }
        }
        binding.cbTobP.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etTobP.setText("00:00")
                binding.llPartnerTime.isEnabled = false
                binding.etTobP.setTextColor(ContextCompat.getColor(this, R.color.colorGreyText))
            } else {
                binding.etTobP.setText("")
                binding.llPartnerTime.isEnabled = true
                binding.etTobP.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            }
        }

        // These fallbacks are used by saveCustomerPrefs when the typed mobile number or the loaded
        // code is empty.
        defaultMobile = this.userInfo!!.user.contactMobile ?: ""
        defaultMobCode = this.userInfo!!.user.mobCode ?: ""
        // A tracking failure is caught so that it cannot stop the screen from loading.
        try {
            Constants.defaultChatSource = "Ask GuruJi"
            CleverTapTrackingEvent.trackInTakeLoaded(this, "Free Consultation")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request 100 is the user's birthplace and 150 the partner's. Each result sets the city text,
     * clears any error and stores the geo id; a result other than RESULT_OK leaves the earlier
     * values in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity = data.getStringExtra("selected_city")
                binding.tvCityaddress.text = selectedCity
                binding.tvCityaddress.error = null
                AppController.getInstance().logger.writeLog(logTag, "selectedCity: $selectedCity")
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                // Reads 0 when the extra has another type, which saveCustomerPrefs treats as no
                // pick.
                geoId = data.getIntExtra("selected_city_geo_id", 0)
                AppController.getInstance().logger.writeLog(logTag, "geoId: $geoId")
            }
        } else if (requestCode == 150 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity = data.getStringExtra("selected_city")
                binding.tvPartnerCityaddress.text = selectedCity
                binding.tvPartnerCityaddress.error = null
                AppController.getInstance().logger.writeLog(logTag, "selectedCity: $selectedCity")
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                partnerGeoId = data.getIntExtra("selected_city_geo_id", 0)
                AppController.getInstance().logger.writeLog(logTag, "partnerGeoId: $partnerGeoId")
            }
        }
    }

    /**
     * The id checks below are separate if statements rather than an else chain, and hideKeyboard
     * sits between them, so it runs on every tap that gets that far, whatever the id.
     */
    override fun onClick(view: View?) {
        if (view == null) return

        // Field text is copied into the activity's fields first, because saveCustomerPrefs reads
        // those fields. Checks run in the order name, gender, marital status, dob, time,
        // birthplace, and stop at the first failure with a Snackbar and focus on that view.
        if (view.id == R.id.tv_start_chat) {
            firstName = binding.etFName.text.toString()
            lastName = binding.etLName.text.toString()
            mobile = binding.etMobile.text.toString()
            dob = binding.etDob.text.toString()
            tobText = binding.etTob.text.toString()
            pob = binding.tvCityaddress.text.toString()

            if (firstName.trim().isEmpty()) {
                Snackbar.make(binding.etFName, getString(R.string.first_name_empty), Snackbar.LENGTH_SHORT).show()
                binding.etFName.requestFocus()
            } else if (gender.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.spinnerGender, getString(R.string.gener_error_msg), Snackbar.LENGTH_SHORT).show()
                binding.spinnerGender.requestFocus()
            } else if (maritalStatus.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.spinnerMaritialStatus, getString(R.string.maritialstatuserror), Snackbar.LENGTH_SHORT).show()
                binding.spinnerMaritialStatus.requestFocus()
            } else if (dob.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.etDob, getString(R.string.dob_error), Snackbar.LENGTH_SHORT).show()
                binding.etDob.requestFocus()
            } else if (tobText.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.etTob, getString(R.string.tob_error), Snackbar.LENGTH_SHORT).show()
                binding.etTob.requestFocus()
            } else if (pob.trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(binding.tvCityaddress, getString(R.string.birthplace_error_msg), Snackbar.LENGTH_SHORT).show()
                binding.tvCityaddress.requestFocus()
            } else {
                // If the account has neither a first name nor a display name, the typed name is
                // written into userInfo and the object is saved as JSON under login_info.
                if (userInfo != null) {
                    val user = userInfo!!.user
                    if (TextUtils.isEmpty(user.firstName) && TextUtils.isEmpty(user.displayName)) {
                        user.firstName = firstName
                        user.displayName = firstName
                        user.lastName = lastName
                        userInfo!!.user = user
                        AppPref.putStringPref(this, "login_info", Gson().toJson(userInfo))
                    }
                }
                // The partner fields are read and checked only while the checkbox is ticked; in
                // either path, saving needs a network connection, and when offline a dialog is
                // shown and nothing is stored.
                if (binding.cbPartnerdetails.isChecked) {
                    partnerFirstName = binding.etFnameP.text.toString()
                    partnerLastName = binding.etLnameP.text.toString()
                    partnerDob = binding.etDobP.text.toString()
                    partnerTobText = binding.etTobP.text.toString()
                    partnerPob = binding.tvPartnerCityaddress.text.toString()

                    if (partnerFirstName.trim().isEmpty()) {
                        Snackbar.make(binding.etFnameP, getString(R.string.partners_fname_error), Snackbar.LENGTH_SHORT).show()
                        binding.etFnameP.requestFocus()
                    } else if (partnerGender.trim { it <= ' ' }.isEmpty()) {
                        Snackbar.make(binding.spinnerPartnerGender, getString(R.string.partners_gender_error), Snackbar.LENGTH_SHORT).show()
                        binding.spinnerPartnerGender.requestFocus()
                    } else if (partnerDob.trim { it <= ' ' }.isEmpty()) {
                        Snackbar.make(binding.etDobP, getString(R.string.partners_dob_error), Snackbar.LENGTH_SHORT).show()
                        binding.etDobP.requestFocus()
                    } else if (partnerTobText.trim { it <= ' ' }.isEmpty()) {
                        Snackbar.make(binding.etTobP, getString(R.string.partners_tob_error), Snackbar.LENGTH_SHORT).show()
                        binding.etTobP.requestFocus()
                    } else if (partnerPob.trim { it <= ' ' }.isEmpty()) {
                        Snackbar.make(binding.tvPartnerCityaddress, getString(R.string.partners_tob_place), Snackbar.LENGTH_SHORT).show()
                        binding.tvPartnerCityaddress.requestFocus()
                    } else if (isNetworkAvailable(this)) {
                        try {
                            CleverTapTrackingEvent.trackInTakeSubmitClicked(this, "Free Consultation", true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        saveCustomerPrefs()
                    } else {
                        showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(
                                R.string.no_internet_desc))
                    }
                } else {
                    if(isNetworkAvailable(this)) {
                        try {
                            CleverTapTrackingEvent.trackInTakeSubmitClicked(this, "Free Consultation", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        saveCustomerPrefs()
                    } else showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
                }
            }
        }

        if (view.id == R.id.tv_cityaddress) {
            val intent = Intent(this, SelectCityActivity::class.java)
            intent.putExtra("Title", getString(R.string.pob))
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // Request code 100 is how onActivityResult routes the chosen city to the user's field.
            startActivityForResult(intent, 100)
            hideKeyboard()
        }

        // Besides visibility, the checked state decides whether partner validation runs and what
        // is saved as isChkdPartner.
        if (view.id == R.id.cb_partnerdetails) {
            if (binding.cbPartnerdetails.isChecked) {
                binding.llPartnerdetails.visibility = View.VISIBLE
            } else {
                binding.llPartnerdetails.visibility = View.GONE
            }
        }

        if (view.id == R.id.ll_partner_date) {
            showDatePicker(1)
        }
        hideKeyboard()

        if (view.id == R.id.ll_partner_time) {
            showTimePicker(1)
        }
        hideKeyboard()

        if (view.id == R.id.tv_partner_cityaddress) {
            val intent = Intent(this, SelectCityActivity::class.java)
            intent.putExtra("Title", getString(R.string.pob))
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // Request code 150 routes the result to the partner's city field.
            startActivityForResult(intent, 150)
        }
        if (view.id == R.id.ll_manu) {
            onBackPressed()
        }
        if (view.id == R.id.ll_wallet_amount) {
            try {
                // Stores the value 3 under purchase_manual before the wallet opens; a failure is
                // caught and the wallet still opens.
                sharedPrefUtil!!.saveGenericInt(3, "purchase_manual")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            startActivity(
                Intent(this, WalletActivityNewUI::class.java)
                    .putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet)
                    .putExtra("insu_tit", getString(R.string.insufficient_title_login))
                    .putExtra("insu_desc", getString(R.string.available_plans_for_activity))
            )
        }
    }

    /**
     * Works only from the activity's fields that onClick has just filled and from the checkboxes,
     * so it must run after that validation.
     */
    private fun saveCustomerPrefs() {
        val genderId = genderToValue(gender)
        val partnerGenderId = genderToValue(partnerGender)

        // The display text is mapped back by comparing it against the same resources that filled
        // the spinner; anything else, including empty, becomes 0.
        val maritalValue = when (maritalStatus) {
            getString(R.string.married) -> MaritalStatusType.Married.value
            getString(R.string.unmarried) -> MaritalStatusType.Unmarried.value
            else -> 0
        }

        // The partner fields are only read from the form when the partner checkbox is ticked, so
        // otherwise they are still empty and dobPartnerMillis stays 0.
        var dobPartnerMillis: Long = 0L
        if (partnerDob.isNotBlank()) {
            dobPartnerMillis = Utils.parseDateToMillis(partnerDob)
        }

        if (dob.isNotBlank()) {
            dobMillis = Utils.parseDateToMillis(dob)
        }

        // The time is replaced only when the field is not blank. With "don't know" ticked, the
        // fixed "00:00" is parsed and formatted instead of the field text; otherwise the 12-hour
        // field text is parsed with parseTimeUtc12 and formatted as UTC time text.
        if (!binding.etTob.text.toString().isBlank())
            tob = if (binding.cbTob.isChecked) Utils.formatTimeMillisUtc(
                Utils.parseTimeUtc12("00:00")
            )
            else Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(binding.etTob.text.toString()))
        // The partner time field may still hold prefilled text while the partner section is
        // unchecked, in which case partnerTob is set all the same.
        if (!binding.etTobP.text.toString().isBlank()) partnerTob =
            if (binding.cbTobP.isChecked) Utils.formatTimeMillisUtc(
                Utils.parseTimeUtc12("00:00")
            ) else Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(binding.etTobP.text.toString()))
        // Read from the Dashaspeaks preferences, with 0 when the key is missing; the same key is
        // read again below and assigned after construction.
        val userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", zeroConstant)
        // The geo id comes from a pick in this session first, then from the stored preference,
        // then 0. For example, with geoId 0 and a stored pobgeoId of 1234, the result is 1234.
        val pobGeoId = if (geoId != zeroConstant) geoId else if (customerPreference?.pobgeoId != null) customerPreference?.pobgeoId ?: zeroConstant else zeroConstant
        val pobPartnerGeoId = if (partnerGeoId != zeroConstant) partnerGeoId else if (customerPreference?.pobpartnergeoId != null) customerPreference?.pobpartnergeoId ?: zeroConstant else zeroConstant
        val saveRelation = binding.cbPartnerdetails.isChecked
        val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        // mobile holds the typed field text, so a cleared field falls back to the account's
        // contact number.
        if (mobCode.isEmpty()) mobCode = defaultMobCode
        if (mobile.isEmpty()) mobile = defaultMobile
        val customerPrefData = CustomerPreference(
            loggedInUserId = userId,
            operationType = OperationType.PriveRa.value,
            psychicId = 0,
            firstName = firstName,
            lastName = lastName,
            genderId = genderId,
            dob = dobMillis,
            tob = tob,
            pob = pob,
            pobgeoId = pobGeoId,
            maritalStatus = maritalValue,
            mobCCode = mobCode,
            mobile = mobile,
            prefrenceEmail = email,
            firstNamePartner = partnerFirstName,
            lastNamePartner = partnerLastName,
            genderIdPartner = partnerGenderId,
            dobPartner = dobPartnerMillis,
            tobPartner = partnerTob,
            pobPartner = partnerPob,
            pobpartnergeoId = pobPartnerGeoId,
            aliasCulture = cultureCode,
            isChkdPartner = saveRelation,
            isDntKnowTOB = binding.cbTob.isChecked,
            isDntKnowTOBP = binding.cbTobP.isChecked,
            ConcernName = concern,
            ConcernId = concernId
        )
        AppController.getInstance().logger.writeLog(logTag, " saveInLocalDbCustomerPrefs$customerPrefData")
        val loggedInUserid = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt(
            "user_id", 0
        )
        customerPrefData.loggedInUserId = loggedInUserid
        // The insert is launched and not awaited; finish() runs straight after, so the returned
        // result does not depend on whether the insert succeeds.
        coroutineScope.launch {
            DatabaseClient.getInstance(this@UserPersonalInfoActivity).database.customerPreferenceDao().insertPreference(customerPrefData)
        }

        // Unlike customerPrefData's ids and millis, this summary keeps the display forms: gender
        // and status text, the date as typed and the time field text.
        firstMsgPreference.firstName = customerPrefData.firstName
        firstMsgPreference.lastName = customerPrefData.lastName
        firstMsgPreference.mobCode = customerPrefData.mobCCode
        firstMsgPreference.mobileNumber = customerPrefData.mobile
        firstMsgPreference.gender = gender
        firstMsgPreference.maritalStatus = maritalStatus
        firstMsgPreference.dob = dob
        firstMsgPreference.tob = binding.etTob.text.toString()
        firstMsgPreference.pob = pob
        firstMsgPreference.concern = concern
        firstMsgPreference.isPartnerDetail = binding.cbPartnerdetails.isChecked
        firstMsgPreference.firstNamePartner = customerPrefData.firstNamePartner
        firstMsgPreference.lastNamePartner = customerPrefData.lastNamePartner
        firstMsgPreference.genderPartner = partnerGender
        firstMsgPreference.dobPartner = partnerDob
        firstMsgPreference.tobPartner = binding.etTobP.text.toString()
        firstMsgPreference.pobPartner = partnerPob
        firstMsgPreference.geoId = geoId
        // The same JSON is stored under user_first_message_data and returned under
        // extra_customer_pref_for_chat.
        tinyDB.putString(
            "user_first_message_data",
            Gson().toJson(firstMsgPreference)
        )
        val data = Intent()
        data.putExtra("extra_customer_pref_for_chat", Gson().toJson(firstMsgPreference))
        // RESULT_OK with the summary is set before finish(), so the caller receives it when this
        // screen closes.
        setResult(RESULT_OK, data)
        finish()
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View is used, and its null window token is what
        // gets passed to hideSoftInputFromWindow.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    private fun genderToValue(gender: String): Int {
        // The comparison uses the same localized strings that the spinners and radio buttons
        // write, so any other text, including an empty string, maps to 0.
        return when (gender) {
            getString(R.string.male) -> GenderType.Male.value
            getString(R.string.female) -> GenderType.Female.value
            getString(R.string.other) -> GenderType.Other.value
            else -> 0
        }
    }

    // Zero-pads single-digit numbers to two characters
    private fun padTwoDigits(number: Int): String {
        // 5 becomes "05" and 12 stays "12".
        return if (number >= 10) number.toString() else String.format("0%s", number)
    }

    /**
     * The starting date is the stored preference's date when it is positive, otherwise today, and
     * not a date picked earlier in this session; today is also the latest date allowed.
     */
    fun showDatePicker(pickerType: Int) {
        val calendar = Calendar.getInstance()

        when (pickerType) {
            0 -> customerPreference?.let { pref -> if(pref.dob > 0) calendar.timeInMillis = pref.dob }
            1 -> customerPreference?.let { pref -> if(pref.dobPartner > 0) calendar.timeInMillis = pref.dobPartner }
        }

        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val picker = DatePickerHelper(
            this,
        )

        picker.setMaxDate(Date())
        picker.showDatePicker(currentDay, currentMonth, currentYear, object : DatePickerHelper.Callback{
            override fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // Written as the stored date is shown and as the save reads it (yyyy/MM/dd): 5 March
                // 1990 gives "1990/03/05". monthOfYear is 0-based, hence the + 1.
                val formattedDate = "${year}/${padTwoDigits(monthOfYear + 1)}/${padTwoDigits(dayOfMonth)}"
                if (pickerType == 0) {
                    binding.etDob.setText(formattedDate)
                } else {
                    binding.etDobP.setText(formattedDate)
                }
            }
        })
    }

    fun showTimePicker(pickerType: Int) {
        val calendar = Calendar.getInstance()
        // Defaults to the current time when there is no stored time in a usable form.
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)

        when (pickerType) {
            0 -> {
                customerPreference?.let { pref ->
                    val tob = pref.tob
                    // A stored value such as 14:30:00 is split on ':' to give hour 14 and minute
                    // 30; values containing '-' or no ':' keep the current time.
                    if (tob != null && !tob.contains("-") && tob.contains(":")) {
                        val timeParts = tob.split(":")
                        hour = timeParts[0].toInt()
                        minute = timeParts[1].toInt()
                    }
                }
            }
            1 -> {
                customerPreference?.let { pref ->
                    val tobPartner = pref.tobPartner
                    if (tobPartner != null && !tobPartner.contains("-") && tobPartner.contains(":")) {
                        val timeParts = tobPartner.split(":")
                        hour = timeParts[0].toInt()
                        minute = timeParts[1].toInt()
                    }
                }
            }
        }

        // The calendar keeps today's date and only the hour and minute change; the result is
        // written in 12-hour form, which saveCustomerPrefs reads back with parseTimeUtc12.
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, selectedMinute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, selectedMinute)
            val formattedTime = Utils.formatTime12h(calendar.timeInMillis)
            if (pickerType == 0) {
                binding.etTob.setText(formattedTime)
            } else {
                binding.etTobP.setText(formattedTime)
            }
        }

        // The dialog runs in 24-hour mode, while the field shows the 12-hour text produced by the
        // listener.
        TimePickerDialog(this, R.style.CalenderTheme, listener, hour, minute, true).show()
    }
}
