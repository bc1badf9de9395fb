/*
 * Collects the user's own birth and contact details, and optionally a partner's, then saves them
 * as a CustomerPreference row in the local database. onCreate fills the spinners and pre-fills the
 * form from the stored preference for the logged-in user, or from the login profile when there is
 * none. The date and time pickers and the city screen write into the form's text views. onClick
 * reads those views into the fields and validates them in a fixed order. When everything passes
 * and the network is available, saveCustomerPreferences converts the values, starts the database
 * insert in the background and finishes with RESULT_OK.
 */
package com.valmedor.askaquestion.activity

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
import app.privera.UserPersonalInfoClickHandler
import app.privera.UserPersonalInfoRadioListener
import app.tarot.listeners.TimeSetListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivityEvneVikFromGurujiBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Logger
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setLegitClickListener
import com.valmedor.util.showTitledMessageDialog
import java.util.Calendar
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * One onClick handles the continue button, both city fields, the partner checkbox, the partner
 * date and time rows, the menu row and the wallet row, telling them apart by view id.
 */
class UserPersonalInfoActivity : BaseActivity(), View.OnClickListener {
    private val tag: String? = UserPersonalInfoActivity::class.simpleName
    lateinit var binding: ActivityEvneVikFromGurujiBinding
    /**
     * Loaded once in onCreate. The pickers read it for their starting values and the save reads it
     * for fallback geo ids. It stays null when no row exists or the read throws.
     */
    var customerPreference: CustomerPreference?=null
    /**
     * Taken from the launching intent. Only the love and marriage categories show the partner
     * section.
     */
    var category: String? = null
    /**
     * Holds the displayed text of the chosen option, not a numeric id. getGenderValue maps it
     * later by comparing it with the same string resources, so both sides must use identical text.
     */
    var gender: String = ""
    private var maritalStatus: String = ""
    /**
     * Set by the concern spinner. Both fall back to "" and 0 while the placeholder row is
     * selected.
     */
    private var concern: String = ""
    private var concernId: Int = 0
    /**
     * Stays empty, and the mobile-number check compares it with "IN" to choose a rule.
     */
    private val countryCode: String = ""
    /**
     * Sent as the country code on every save, whatever the user entered.
     */
    private val defaultCountryCode: String = "+91"
    private var dateOfBirth: String = ""
    private var timeOfBirthText: String = ""
    /**
     * Runs the database insert off the main thread. Its Job is separate from the activity
     * lifecycle.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Used unchanged by the save when the time field is blank.
     */
    private var birthTime = "00:00:00"
    /**
     * Stays 0 unless the save finds a non-blank date of birth.
     */
    private var dobMillis: Long = 0L
    /**
     * Zero means no city was picked in this session. The save then reuses the stored pobgeoId.
     */
    private var birthCityGeoId: Int = 0
    private var partnerBirthCityGeoId = 0

    var partnerGender: String = ""
    private var partnerFirstName: String = ""
    private var partnerLastName: String = ""
    private var partnerDob: String = ""
    private var partnerTimeText: String = ""
    /**
     * Default partner time, used when the partner time field is blank.
     */
    private var partnerBirthTime = "00:00:00"
    private var partnerBirthPlace: String = ""

    private var firstName: String = ""
    private var lastName: String = ""
    private var mobileNumber: String = ""
    /**
     * Always empty and passed as-is into the saved preference.
     */
    private val additionalInfo: String = ""
    private var birthPlace: String = ""

    companion object
    {
          // Used as slot 0 for the self picker and listener, as the "no geo id" marker, and as the
          // text "0" when the stored birth time is checked.
          const val zeroConstant:Int=0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data-binding class and the layout resource must describe the same layout, or the
        // binding fields used below will not match.
        binding = DataBindingUtil.setContentView(
            this@UserPersonalInfoActivity,
            R.layout.activity_chat_in_take_from_guruji
        )
        category = intent.getStringExtra("category")

        // Compares against localised strings, so the intent extra must carry the text of the
        // current locale.
        if (category == resources.getString(R.string.str_love) || category == resources.getString(
                R.string.str_marriage
            )
        ) {
            binding.cbPartnerDetails.visibility = View.VISIBLE
            binding.cbPartnerDetails.isChecked = true
            binding.llBlockPartnersDetail.visibility = View.VISIBLE
        }else{
            binding.cbPartnerDetails.isChecked = false
            binding.cbPartnerDetails.visibility = View.GONE
            binding.llBlockPartnersDetail.visibility = View.GONE
        }

        // The order fixes the spinner positions that pre-filling relies on: 0 placeholder, 1 male,
        // 2 female, 3 other.
        val gender = java.util.ArrayList<String>()
        gender.add(getString(R.string.gender_select))
        gender.add(getString(R.string.male))
        gender.add(getString(R.string.female))
        gender.add(getString(R.string.other))
        val dataAdapter = ArrayAdapter(this, R.layout.activity_spineritem, gender)
        binding.genderSpinner.adapter = dataAdapter

        binding.genderSpinner.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            // Position 0 is the placeholder, so it clears the field and the validation on continue
            // then reports a missing gender.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    this@UserPersonalInfoActivity.gender = ""
                } else {
                    var data = ""
                    try {
                        data = parent.getItemAtPosition(position).toString()
                    } catch (e: java.lang.Exception) {
                    }
                    this@UserPersonalInfoActivity.gender = data

                    // The row view can be null. The cast then throws and the catch skips styling,
                    // which leaves the stored value unaffected.
                    try {
                        (view as TextView).textSize = 14F
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val typeFace = ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.setTypeface(Typeface.create(typeFace, Typeface.NORMAL))
                        view.setSingleLine(true)
                    } catch (exception: Exception) {
                        exception.message
                    }
                }
            }


        })

        // Gender starts as male, matching the checked radio button, so the gender check passes
        // even if nothing is touched.
        binding.maleRadio.isChecked = true
        this@UserPersonalInfoActivity.gender = "${resources.getString(R.string.male)}"


        // The self gender group uses slot 0. The partner group below uses slot 1.
        binding.genderRadioGroup.setOnCheckedChangeListener(UserPersonalInfoRadioListener(
            zeroConstant,
            this@UserPersonalInfoActivity
        ))

        // The partner gender defaults to female, mirroring the checked partner radio button.
        binding.partnerFemaleRadio.isChecked = true
        this@UserPersonalInfoActivity.partnerGender = "${resources.getString(R.string.female)}"

        binding.partnerGenderRadioGroup.setOnCheckedChangeListener(UserPersonalInfoRadioListener(
            1,
            this@UserPersonalInfoActivity
        ))


        // Positions 1 and 2 are what the stored marital status is mapped back to during pre-fill.
        val maritalStatus = java.util.ArrayList<String>()
        maritalStatus.add(getString(R.string.maritialstatus))
        maritalStatus.add(getString(R.string.married))
        maritalStatus.add(getString(R.string.unmarried))

        val maritalStatusAdapter = ArrayAdapter(this, R.layout.activity_spineritem, maritalStatus)
        binding.maritalSpinner.adapter = maritalStatusAdapter

        binding.maritalSpinner.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    this@UserPersonalInfoActivity.maritalStatus = ""
                } else {

                    try {
                        var data = parent.getItemAtPosition(position).toString()

                        this@UserPersonalInfoActivity.maritalStatus = data
                        (view as TextView).setTextSize(14.0F)
                        view.setTextColor(
                            ContextCompat.getColor(
                                this@UserPersonalInfoActivity,
                                R.color.color_black
                            )
                        )
                        val typeFace = ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.setTypeface(Typeface.create(typeFace, Typeface.NORMAL))
                        view.setSingleLine(true)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }


        })

        // Partners gender Spinner
        val partnerGenders = java.util.ArrayList<String>()
        partnerGenders.add(getString(R.string.gender_select))
        partnerGenders.add(getString(R.string.male))
        partnerGenders.add(getString(R.string.female))
        partnerGenders.add(getString(R.string.other))
        val partnerGenderAdapter = ArrayAdapter(this, R.layout.activity_spineritem, partnerGenders)
        binding.partnerGenderSpinner.adapter = partnerGenderAdapter

        // Works like the self gender spinner. Value capture and styling sit in separate try
        // blocks, so a styling failure still keeps the chosen value.
        binding.partnerGenderSpinner.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    this@UserPersonalInfoActivity.partnerGender = ""
                } else {

                    try {

                        val data = parent.getItemAtPosition(position).toString()

                        this@UserPersonalInfoActivity.partnerGender = data

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    try {

                        (view as TextView).setTextSize(15.0F)
                        view.setTextColor(
                            resources.getColor(R.color.color_black)
                        )
                        val typeFace = ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.setTypeface(Typeface.create(typeFace, Typeface.NORMAL))
                        view.setSingleLine(true)


                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })

        ////////// concerns spinner //////////////
        val spinnerArray = java.util.ArrayList<String>()
        val spinnerArrayId = java.util.ArrayList<Int>()
        spinnerArray.add(resources.getString(R.string.select_concern))
        spinnerArrayId.add(0)

        // When the concern list is null, only the placeholder row is added.
        getConcernDataList?.forEach { concern ->
            spinnerArray.add(concern.name ?: "")
            spinnerArrayId.add(concern.id ?: 0)
        }

        val spinnerArrayAdapter =
            ArrayAdapter(this, R.layout.activity_spineritem, spinnerArray)
        binding.concernSpinner.adapter = spinnerArrayAdapter

        binding.concernSpinner.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                if (position == 0) {
                    this@UserPersonalInfoActivity.concern = ""
                    this@UserPersonalInfoActivity.concernId = 0
                } else {

                    var data = ""
                    try {
                        data = parent.getItemAtPosition(position).toString()
                    } catch (e: java.lang.Exception) {
                    }
                    this@UserPersonalInfoActivity.concern = data

                    var selectedId = 0
                    try {
                        // For example, with concerns A (id 7) and B (id 9), position 2 reads
                        // spinnerArrayId[2] and gives 9. An out-of-range index leaves 0.
                        selectedId = spinnerArrayId[position]
                    } catch (ex: java.lang.Exception) {
                    }
                    this@UserPersonalInfoActivity.concernId = selectedId

                    try {
                        (view as TextView).setTextSize(14.0F)
                        view.setTextColor(resources.getColor(R.color.color_black))
                        val typeFace = ResourcesCompat.getFont(this@UserPersonalInfoActivity, R.font.pop_regular)
                        view.setTypeface(Typeface.create(typeFace, Typeface.NORMAL))
                        view.setSingleLine(true)
                    } catch (e: java.lang.Exception) {
                        e.message
                    }
                }
            }

        })


        // The view model gets a reference to this activity before any calls are made on it.
        val viewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        viewModel.activity = this@UserPersonalInfoActivity

        // The logged-in user's id is read from shared preferences. It defaults to 0 when the key
        // is absent.
        val loggedInUserId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            .getInt("user_id", 0)

        // Blocks onCreate until the IO read returns, so customerPreference is set before the
        // branch below decides how to pre-fill. A failure is logged and leaves the field null.
        runBlocking{
            try {
                customerPreference = CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(this@UserPersonalInfoActivity.applicationContext)
                        .database.customerPreferenceDao().findByLoggedInUserId(loggedInUserId)
                }.await()
            }catch (ex: Exception) {
                val message = "Exception when trying to get customer prefs from local db: ${ex.message}"
                Logger.writeDebugLog(tag, message)
            }
        }

        Logger.writeDebugLog(tag, "attemptBy: 0")
        // use the local db data if present, else the user's login data
        if (customerPreference != null) {
            // populate using local db data
            var firstName: String? = customerPreference?.firstName ?: ""
            // A stored first name wins. Otherwise the profile first name is used, and if that is
            // empty, the display name.
            if (firstName.isNullOrEmpty()) {
                firstName = userInfo!!.user.firstName.takeUnless { it.isNullOrEmpty() } ?: userInfo!!.user.displayName
            }
            binding.etFirstName.setText(firstName)
            val lastName = customerPreference?.lastName ?: ""
            binding.etLastName.setText(lastName)
            val mobile = customerPreference?.mobile ?: ""
            binding.etMobileNo.setText(mobile)
            var dob = ""
            // A stored dob of 0 means unset. Only then is the profile dob used, and if that is
            // also 0 the field stays empty.
            if (customerPreference != null) {
                if (customerPreference!!.dob != 0L) {
                    dob = customerPreference!!.dob.let { millis -> Utils.formatDateUtc(millis) }
                }
            }
            if (dob.isEmpty()) {
                val userDob = userInfo!!.user.dob
                if (userDob != 0L) {
                    dob = Utils.formatDateUtc(userDob)
                }
            }
            binding.dobText.setText(dob)
            val tob = customerPreference?.tob ?: ""
            // Skips an empty value, one containing "-", and the literal "0". Anything else is
            // parsed and shown in 12-hour form, for example "14:30:00" as a 2:30 PM style string.
            if (!((tob.isEmpty()) || (tob.contains("-")) || (tob.equals(
                    zeroConstant.toString(),
                    ignoreCase = true
                )))
            ) {
                binding.timeText.setText(
                    Utils.formatTime12h(
                        Utils.parseTimeAutoToMillis(
                            tob
                        )
                    )
                )
            }
            binding.cityAddressText.setText(customerPreference?.pob ?: "")

            // Positions are shifted by one for the placeholder. If the stored ConcernId matches
            // the list item at index 1, the spinner selects position 2, which also fires its
            // listener and sets concern and concernId.
            for (i in 0 until getConcernDataList!!.size) {
                var concernId = getConcernDataList!!.get(i).id;
                if (concernId == customerPreference?.ConcernId) {
                    binding.concernSpinner.setSelection(i + 1)
                    break;
                }
            }

            // populate gender for self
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

            // populate marital status for self
            if (customerPreference!!.maritalStatus == MaritalStatusType.Married.value) {
                binding.maritalSpinner.setSelection(1)

            } else if (customerPreference!!.maritalStatus == MaritalStatusType.Unmarried.value) {
                binding.maritalSpinner.setSelection(2)

            }
            // Partner data is only pre-filled when the partner section is shown and a partner
            // first name is stored.
            if (binding.llBlockPartnersDetail.visibility == View.VISIBLE) {
                val partnerFirstName = customerPreference!!.firstNamePartner
                if (!partnerFirstName.isNullOrEmpty()) {
                    binding.etPartnerFirstName.setText(partnerFirstName)
                    val partnerLastName = customerPreference!!.lastNamePartner
                    binding.etPartnerLastName.setText(partnerLastName)
                    // set partner's gender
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
                    // partner's dob
                    dob = customerPreference!!.dobPartner.let { millis -> Utils.formatDateUtc(millis) }
                    binding.partnerDobText.setText(dob)
                    // partner's time of birth
                    binding.partnerTimeText.setText(
                        Utils.formatTime12h(
                            Utils.parseTimeAutoToMillis(
                                customerPreference?.tobPartner
                            )
                        )
                    )
                    // partner's place of birth
                    binding.partnerCityAddressText.setText(customerPreference?.pobPartner)

                }
            }
        }

         else {
            // populate using user's data received on login
            Logger.writeLog(tag, "Ask Guru Couldn't get data from get customer pres API (SessionDetail/get...)")
            // Used when no stored preference exists. The first name falls back to the display
            // name, and blank values leave the fields empty.
            var firstName = userInfo?.user?.firstName ?: ""
            var displayName = userInfo?.user?.displayName ?: ""
            val lastName = userInfo?.user?.lastName ?: ""
            if (!TextUtils.isEmpty(firstName.trim()))
                binding.etFirstName.setText(firstName)
            else if (!TextUtils.isEmpty(displayName.trim()))
                binding.etFirstName.setText(displayName)
            if (!TextUtils.isEmpty(lastName.trim()))
                binding.etLastName.setText(lastName)
            // The not-null assertion on userInfo sits in the try, so a missing profile only skips
            // the date.
            try {
                val userDob = userInfo!!.user.dob
                if (userDob != 0L) {
                    binding.dobText.setText(
                        Utils.formatDateUtc(
                            userDob
                        )
                    )
                }
            } catch (ex:Exception){
                ex.printStackTrace()
            }

        }


        binding.startChatText.setText(getString(R.string.contnue))

        binding.ourCertifiedAstrologerText.setText(getString(R.string.str_about_yourself))

        // The date and time rows use the click handler with slot 0 for the user. The partner rows
        // go through onClick instead.
        binding.llDate.setLegitClickListener(UserPersonalInfoClickHandler(
            zeroConstant,
            this@UserPersonalInfoActivity
        ))
        binding.llTime.setLegitClickListener(UserPersonalInfoClickHandler(
            1,
            this@UserPersonalInfoActivity
        ))

        // Every view registered here is routed by id in onClick.
        binding.startChatText.setOnClickListener(this)
        binding.cityAddressText.setOnClickListener(this)
        binding.cbPartnerDetails.setOnClickListener(this)
        binding.llPartnerDate.setOnClickListener(this)
        binding.llPartnerTime.setOnClickListener(this)
        binding.partnerCityAddressText.setOnClickListener(this)
        binding.llManu.setOnClickListener(this)
        binding.llWalletAmount.setOnClickListener(this)


        // The chat source label is set before tracking. Any exception from either step is caught,
        // so the screen still opens.
        try {
            Constants.defaultChatSource = "Ask GuruJi"
            if (cleverTapTrackingEvent != null) {
                CleverTapTrackingEvent.trackInTakeLoaded(this,"Ask GuruJi");
            }
        } catch (ex:Exception){
            ex.printStackTrace()
        }


    }

    /**
     * Continue runs the validation and save. The other ids open pickers, the city screen or the
     * wallet, or toggle the partner section.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.start_chat_text) {

                // The text views are copied into the fields first, because the validation and
                // saveCustomerPreferences read the fields rather than the views.
                firstName = binding.etFirstName.text.toString()
                lastName = binding.etLastName.text.toString()
                mobileNumber = binding.etMobileNo.text.toString()
                dateOfBirth = binding.dobText.text.toString()
                timeOfBirthText = binding.timeText.text.toString()
                birthPlace = binding.cityAddressText.text.toString()



                // Checks run in a fixed order, and only the first failure is shown, as a Snackbar
                // anchored to that field, with focus moved to it.
                if (firstName.trim().isEmpty()) {
                    val errorMessage = getString(R.string.first_name_empty)
                    Snackbar.make(this.binding.etFirstName, errorMessage, Snackbar.LENGTH_SHORT).show()
                    binding.etFirstName.requestFocus()

                } else if (gender.trim { ch -> ch <= ' ' }.isEmpty()) {
                    val errorMessage = getString(R.string.gener_error_msg)
                    Snackbar.make(this.binding.genderSpinner, errorMessage, Snackbar.LENGTH_SHORT)
                        .show()
                    binding.genderSpinner.requestFocus()

                } else run validation@{
                    // The whole input must match: find() and group()==input reject any extra
                    // characters around a valid match.
                    if (countryCode == "IN") {
                        val mobileNumber = mobileNumber
                        val pattern = Pattern.compile("(0/91)?[6-9][0-9]{9}")
                        val matcher: Matcher = pattern.matcher(mobileNumber)
                        if (!matcher.find() || !(matcher.group() == mobileNumber)) {
                            val errorMessage = getString(R.string.IDS_enter_valid_phone_address)
                            Snackbar.make(this.binding.etMobileNo, errorMessage, Snackbar.LENGTH_SHORT)
                                .show()
                            binding.etMobileNo.requestFocus()
                            return@validation
                        }
                    }

                    // The number needs at least 8 characters, all digits. "98765432" passes, while
                    // "9876543" and "9876-5432" fail. An empty number always fails.
                    if (countryCode != "IN") {
                        val mobileNo = mobileNumber
                        val isValidMobileNo: Boolean
                        isValidMobileNo = if (mobileNo.length < 8) {
                            false
                        } else {
                            val pattern = Pattern.compile("[0-9]+")
                            val matcher: Matcher = pattern.matcher(mobileNo)
                            matcher.matches()
                        }
                        if (!isValidMobileNo) {
                            val errorMessage = getString(R.string.IDS_enter_valid_mobile)
                            Snackbar.make(this.binding.etMobileNo, errorMessage, Snackbar.LENGTH_SHORT)
                                .show()
                            binding.etMobileNo.requestFocus()
                            return@validation
                        }
                    }

                    // The remaining self checks only reject blank text. The date and time strings
                    // are not parsed here.
                    if (maritalStatus.trim { ch -> ch <= ' ' }.isEmpty()) {
                        val errorMessage = getString(R.string.maritialstatuserror)
                        Snackbar.make(this.binding.maritalSpinner, errorMessage, Snackbar.LENGTH_SHORT)
                            .show()
                        binding.maritalSpinner.requestFocus()


                    } else if (dateOfBirth.trim { ch -> ch <= ' ' }.isEmpty()) {
                        val errorMessage = getString(R.string.dob_error)
                        Snackbar.make(this.binding.dobText, errorMessage, Snackbar.LENGTH_SHORT).show()
                        binding.dobText.requestFocus()


                    } else if (timeOfBirthText.trim { ch -> ch <= ' ' }.isEmpty()) {
                        val errorMessage = getString(R.string.tob_error)
                        Snackbar.make(this.binding.timeText, errorMessage, Snackbar.LENGTH_SHORT).show()
                        binding.timeText.requestFocus()


                    } else if (birthPlace.trim { ch -> ch <= ' ' }.isEmpty()) {
                        val errorMessage = getString(R.string.birthplace_error_msg)
                        Snackbar.make(this.binding.cityAddressText, errorMessage, Snackbar.LENGTH_SHORT)
                            .show()
                        binding.cityAddressText.requestFocus()



                    } else {

                        // Save the entered name if the user has none yet
                        userInfo?.let {
                            val user = it.user
                            if (TextUtils.isEmpty(user.firstName) && TextUtils.isEmpty(user.displayName)) {
                                user.firstName = firstName
                                user.displayName = firstName
                                user.lastName = lastName
                                it.user = user
                                AppPref.putStringPref(
                                    this@UserPersonalInfoActivity,
                                    "login_info",
                                    Gson().toJson(it)
                                )
                            }
                        }

                        // Partner fields are read and checked only while the checkbox is ticked.
                        // With it unticked, the save goes ahead on the self fields alone.
                        if (binding.cbPartnerDetails.isChecked) {
                            partnerFirstName = binding.etPartnerFirstName.text.toString()
                            partnerLastName = binding.etPartnerLastName.text.toString()
                            partnerDob = binding.partnerDobText.text.toString()
                            partnerTimeText = binding.partnerTimeText.text.toString()
                            partnerBirthPlace = binding.partnerCityAddressText.text.toString()

                            if (partnerFirstName.trim().isEmpty()) {
                                val errorMessage = getString(R.string.partners_fname_error)
                                Snackbar.make(binding.etPartnerFirstName, errorMessage, Snackbar.LENGTH_SHORT).show()
                                binding.etPartnerFirstName.requestFocus()


                            } else if (partnerGender.trim { ch -> ch <= ' ' }.isEmpty()) {
                                val errorMessage = getString(R.string.partners_gender_error)
                                Snackbar.make(
                                    this.binding.partnerGenderSpinner,
                                    errorMessage,
                                    Snackbar.LENGTH_SHORT
                                )
                                    .show()
                                binding.partnerGenderSpinner.requestFocus()


                            } else if (partnerDob.trim { ch -> ch <= ' ' }.isEmpty()) {
                                val errorMessage = getString(R.string.partners_dob_error)
                                Snackbar.make(this.binding.partnerDobText, errorMessage, Snackbar.LENGTH_SHORT)
                                    .show()
                                binding.partnerDobText.requestFocus()


                            } else if (partnerTimeText.trim { ch -> ch <= ' ' }.isEmpty()) {
                                val errorMessage = getString(R.string.partners_tob_error)
                                Snackbar.make(this.binding.partnerTimeText, errorMessage, Snackbar.LENGTH_SHORT)
                                    .show()
                                binding.partnerTimeText.requestFocus()


                            } else if (partnerBirthPlace.trim { ch -> ch <= ' ' }.isEmpty()) {
                                val errorMessage = getString(R.string.partners_tob_place)
                                Snackbar.make(
                                    this.binding.partnerCityAddressText,
                                    errorMessage,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                binding.partnerCityAddressText.requestFocus()

                            } else {
                                // The save only goes ahead with a network available, although it
                                // writes to the local database. Tracking failures are caught so
                                // they cannot stop the save.
                                if (isNetworkAvailable(this)) {
                                    try {
                                        if (cleverTapTrackingEvent != null) {
                                            CleverTapTrackingEvent.trackInTakeSubmitClicked(
                                                this@UserPersonalInfoActivity,"Ask GuruJi",true
                                            );
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace();
                                    }
                                    saveCustomerPreferences()
                                } else {
                                    val title = getString(R.string.no_internet_title)
                                    val message = getString(R.string.no_internet_desc)
                                    showTitledMessageDialog(this@UserPersonalInfoActivity,
                                        title, message)
                                }

                            }

                        } else {

                            // Same as the partner path, but the tracking flag is false.
                            if (isNetworkAvailable(this)) {
                                try {
                                    if (cleverTapTrackingEvent != null) {
                                        CleverTapTrackingEvent.trackInTakeSubmitClicked(
                                            this@UserPersonalInfoActivity,"Ask GuruJi",false
                                        );
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace();
                                }
                                saveCustomerPreferences()
                            } else {
                                val title = getString(R.string.no_internet_title)
                                val message = getString(R.string.no_internet_desc)
                                showTitledMessageDialog(this@UserPersonalInfoActivity,
                                    title, message)
                            }

                        }

                    }
                }

            }

            // city of birth
            else if (it.id == R.id.city_address_text) {
                val referenceIntent = Intent(this, SelectCityActivity::class.java)
                referenceIntent.putExtra("Title", getString(R.string.pob))
                referenceIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivityForResult(referenceIntent, 100)
                hideKeyboard()
            }

            // details
            else if (it.id == R.id.cb_partner_details) {
                if (binding.cbPartnerDetails.isChecked) {
                    binding.llBlockPartnersDetail.visibility = View.VISIBLE
                } else {
                    binding.llBlockPartnersDetail.visibility = View.GONE
                }

            }

            // date
            else if (it.id == R.id.ll_partner_date) {
                showDatePicker(1)
            }
            // Both hideKeyboard calls run after every click, whichever branch matched.
            hideKeyboard()
            // time
            if (it.id == R.id.ll_partner_time) {
                showTimePicker(1)

            }
            hideKeyboard()

            // partner's place of birth
            if (it.id == R.id.partner_city_address_text) {
                val referenceIntent = Intent(this, SelectCityActivity::class.java)
                referenceIntent.putExtra("Title", getString(R.string.pob))
                referenceIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivityForResult(referenceIntent, 150)
            }


            ////// manu
            if (it.id == R.id.ll_manu) {
                onBackPressed()
            }

            // Stores 3 under "purchase_manual" before opening the wallet. A null sharedPrefUtil
            // throws inside the try and only skips that write.
            if (it.id == R.id.ll_wallet_amount) {


                try {

                    sharedPrefUtil!!.saveGenericInt(3, "purchase_manual");
                } catch (ex: Exception) {
                    ex.printStackTrace();
                }
                startActivity(
                    Intent(this@UserPersonalInfoActivity, WalletActivityNewUI::class.java)
                        .putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet)
                        .putExtra("insu_tit", getString(R.string.insufficient_title_login))
                        .putExtra("insu_desc", getString(R.string.available_plans_for_activity))
                )

            }


        }
    }

    /**
     * Hides the keyboard using the focused view's window token. With no focus, a new detached View
     * is used instead.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = currentFocus
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
    }

    /**
     * Codes 100 and 150 match the two city requests in onClick. Cancelled results are ignored, so
     * earlier values remain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data?.let {
                if (it.hasExtra("selected_city")) {
                    val selectedCity = it.getStringExtra("selected_city")
                    binding.cityAddressText.setText(selectedCity)
                    binding.cityAddressText.error = null
                    Logger.writeDebugLog(tag, "selectedCity: $selectedCity")
                }
                // The geo id is kept for the save. The default of 0 means "not picked", which
                // makes the save fall back to the stored id.
                if (it.hasExtra("selected_city_geo_id")) {
                    birthCityGeoId = it.getIntExtra("selected_city_geo_id", 0)
                    Logger.writeDebugLog(tag, "geoId: $birthCityGeoId")
                }
            }
        }
        if (requestCode == 150 && resultCode == RESULT_OK) {
            data?.let {
                if (it.hasExtra("selected_city")) {
                    val selectedCity = it.getStringExtra("selected_city")
                    binding.partnerCityAddressText.setText(selectedCity)
                    binding.partnerCityAddressText.error = null
                    Logger.writeDebugLog(tag, "selectedCity: $selectedCity")
                }
                if (it.hasExtra("selected_city_geo_id")) {
                    partnerBirthCityGeoId = it.getIntExtra("selected_city_geo_id", zeroConstant)
                    Logger.writeDebugLog(tag, "partnerGeoId: $partnerBirthCityGeoId")
                }
            }
        }
    }

    /**
     * Slot 0 is the user and slot 1 the partner. The dialog opens at the current time unless a
     * stored time applies.
     */
    fun showTimePicker(modeSlot: Int) {
        val calendar = Calendar.getInstance()
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        // A stored time is used only when it contains ":" and no "-". For example "14:30:00"
        // splits into hour 14 and minute 30, and the seconds are ignored.
        when (modeSlot) {
            0 -> {
                if (customerPreference != null) {
                    val timeStr = customerPreference?.tob
                    if (timeStr != null) {
                        if (!timeStr.contains("-")) {
                            if (timeStr.contains(":")) {
                                val tobArray = timeStr.split(":")
                                hour = tobArray[0].toInt()
                                minute = tobArray[1].toInt()
                            }
                        }
                    }
                }

            }
            1 -> {
                if (customerPreference != null) {
                    val timeStr = customerPreference?.tobPartner
                    if (timeStr != null) {
                        if (!timeStr.contains("-")) {
                            if (timeStr.contains(":")) {
                                val tobArray = timeStr.split(":")
                                hour = tobArray[0].toInt()
                                minute = tobArray[1].toInt()
                            }
                        }
                    }
                }
            }
        }

        // The calendar and slot are passed to the listener, which handles the chosen time.
        val timeSetListener = TimeSetListener(calendar, modeSlot, this@UserPersonalInfoActivity, 3)
        // The final true makes the dialog use the 24-hour view.
        TimePickerDialog(
            this@UserPersonalInfoActivity,
            R.style.CalenderTheme,
            timeSetListener,
            hour,
            minute,
            true
        ).show()

    }

    /**
     * Opens on the stored date for the slot (0 self, 1 partner) when it is positive, otherwise on
     * today. Selection is limited by setMaxDate(Date()).
     */
    fun showDatePicker(dateSlot: Int) {
        val calendar = Calendar.getInstance()

        when (dateSlot) {
            0 -> {
                customerPreference?.let { preference ->
                    if (preference.dob > 0) {
                        calendar.timeInMillis = preference.dob
                    }
                }
            }
            1 -> {
                customerPreference?.let { preference ->
                    if (preference.dobPartner > 0) {
                        calendar.timeInMillis = preference.dobPartner
                    }
                }
            }
        }

        // MONTH is 0-based in Calendar and is passed to the helper as-is.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)

        val pickerHelper = DatePickerHelper(this@UserPersonalInfoActivity)
        pickerHelper.setMaxDate(Date())
        pickerHelper.showDatePicker(day, month, year, DatePickerHelper.Callback { pickedYear, pickedMonth, pickedDay ->
            // Written as the stored date is shown and as the save reads it (yyyy/MM/dd): 5 March
            // 2000 gives "2000/03/05". Month is 0-based in the callback, hence + 1.
            val picked = "$pickedYear/${(pickedMonth + 1).toString().padStart(2, '0')}/${pickedDay.toString().padStart(2, '0')}"
            if (dateSlot == 0) {
                binding.dobText.setText(picked)
            } else {
                binding.partnerDobText.setText(picked)
            }
        })
    }

    /**
     * Runs only after validation passes. It reads the fields filled by onClick and the spinner
     * listeners, plus some views directly.
     */
    private fun saveCustomerPreferences() {

        val genOne = getGenderValue(gender)
        val genTwo = getGenderValue(partnerGender)
        // Maps the displayed text back to the enum value. An unmatched text gives 0.
        val mStatus = when (maritalStatus) {
            getString(R.string.married) -> {
                MaritalStatusType.Married.value
            }
            getString(R.string.unmarried) -> {
                MaritalStatusType.Unmarried.value
            }
            else -> 0
        }
        // The date text is converted to millis by Utils.parseDateToMillis. It arrives in the
        // format the date picker writes or pre-fill shows.
        if (dateOfBirth.isNotBlank()) {
            dobMillis = Utils.parseDateToMillis(dateOfBirth)
        }

        // Holds the partner's date of birth as millis despite its name. It stays 0 when no partner
        // date was read.
        var tobPartnerMillis: Long = 0
        if (partnerDob.isNotBlank()) {
            tobPartnerMillis = Utils.parseDateToMillis(partnerDob)
        }
        // Times are read straight from the views and sent through the 12-hour parser and then the
        // formatter. Blank text keeps the "00:00:00" defaults.
        if (binding.timeText.text.toString().isNotBlank()) {
            birthTime = Utils.formatTimeMillisUtc(
                Utils.parseTimeUtc12(binding.timeText.text.toString())
            )
        }
        // This runs whether or not the partner checkbox is ticked, whenever the partner time view
        // has text.
        if (binding.partnerTimeText.text.toString().isNotBlank()) {
            partnerBirthTime = Utils.formatTimeMillisUtc(
                Utils.parseTimeUtc12(
                    binding.partnerTimeText.text.toString()
                )
            )
        }


        val loggedInUserId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            .getInt("user_id", 0)

        // A city picked in this session wins. Otherwise the stored id is used, or 0 when nothing
        // is stored.
        var geoId = birthCityGeoId
        if (geoId == zeroConstant)
            geoId = customerPreference?.pobgeoId ?: 0

        var partnerGeoId = partnerBirthCityGeoId
        if (partnerGeoId == zeroConstant)
            partnerGeoId = customerPreference?.pobpartnergeoId ?: 0

        // Saved so the stored row records whether partner details were entered.
        val hasPartnerDetails = binding.cbPartnerDetails.isChecked

        // A failed read of the culture code is treated as 0.
        val cultureCode = try {
            SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        }
        catch (ex: Exception) {
            ex.message
            0
        }

        // The arguments are positional, so their order must match the CustomerPreference
        // constructor exactly. This local value shadows the field of the same name.
        val customerPreference = CustomerPreference(
            loggedInUserId,
            OperationType.PriveRa.value,
            0,
            firstName,
            lastName,
            genOne,
            dobMillis,
            birthTime,
            birthPlace,
            mStatus,
            defaultCountryCode,
            mobileNumber,
            additionalInfo,
            partnerFirstName,
            partnerLastName,
            genTwo,
            tobPartnerMillis,
            partnerBirthTime,
            partnerBirthPlace,
            geoId,
            partnerGeoId,
            hasPartnerDetails,
            cultureCode,
            concernId,
            concern,
            binding.switchBtn.isChecked,
            binding.switchBtnPartner.isChecked
        )

        Logger.writeLog(
            tag,
            " saveInLocalDbCustomerPrefs$customerPreference"
        )



        // The user id is read again from the same preference key and overwrites the value passed
        // to the constructor.
        customerPreference.loggedInUserId = getSharedPreferences(
            "Dashaspeaks",
            Context.MODE_PRIVATE
        ).getInt("user_id", 0)

        // save in local db
        coroutineScope.launch {
            // The insert is launched but not awaited. The activity finishes right away, and the
            // write completes on the background scope.
            DatabaseClient.getInstance(this@UserPersonalInfoActivity)
                .database.customerPreferenceDao().insertPreference(customerPreference)
        }
        // The empty result intent tells the caller only that the form was completed.
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Compares against the same string resources that fill the spinners. Anything else, including
     * "", maps to 0.
     */
    private fun getGenderValue(genderText: String): Int {
        return when (genderText) {
            getString(R.string.male) -> {
                GenderType.Male.value
            }
            getString(R.string.female) -> {
                GenderType.Female.value
            }
            getString(R.string.other) -> {
                GenderType.Other.value
            }
            else -> 0
        }
    }
}
