/*
 * Collects the birth details of the user, and optionally of a partner, before a session with one
 * expert. Spinners, radio groups, date and time pickers and the city picker write their choices
 * into the activity's fields and views. submitForm reads those fields back into a
 * CustomerPreference. Saved profiles are read from Room, and the last one fills the form unless a
 * preference is already chosen. After the save, handleApiSuccess either adds a busy expert's chat
 * to the wait list or starts the session screen through the block check. A Firebase listener on
 * the expert's "wt" node is attached in onCreate and detached in onDestroy.
 */
package com.valmedor.activities

import android.Manifest
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.RecentProfileAdapter
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivityEvnevikFormBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.enums.QueueReachOut
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showSnackbar
import com.valmedor.viewmodel.EvneVikViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Consultation form filled before a chat or call with an expert: name, gender, birth date, time
 * and place, marital status and optional partner details. Submitting saves the preference on the
 * server (runReadyToHitApi) and then connects to the expert (handleApiSuccess).
 *
 * Extras: psy_model (the expert as Gson JSON), extra_operation_type_for_intake, extra_intake_from
 * (1771 chat, 1772 call, 1773 video), from_navigation_operation, extra_low_offer_price_chat.
 */
@AndroidEntryPoint
class EvneVikActivity : Hilt_EvneVikActivity() {
    /**
     * Set through DataBindingUtil, which also makes the layout the content view.
     */
    lateinit var binding: ActivityEvnevikFormBinding
    val logTag = "EvneVikActivity"

    /**
     * Created on first use; handleApiSuccess hands it to UtilsKotlin.checkBlockedUsers.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /** Built from the members BaseActivity gets injected. */
    val viewModel: EvneVikViewModel by lazy {
        // The factory runs only when this activity's ViewModelStore has no EvneVikViewModel yet;
        // the !! throws at that moment if networkRepository is null.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EvneVikViewModel(
                    networkRepository!!,
                    sharedPrefUtil,
                    referInfoAndTracking,
                    DatabaseClient.getInstance(this@EvneVikActivity).database,
                    FirebaseDatabase.getInstance().reference
                ) as T
        })[EvneVikViewModel::class.java]
    }

    /**
     * Null when psy_model is absent: then no queue listener is attached, psychicId is sent as 0,
     * and handleApiSuccess stops after saving the id.
     */
    var expertItems: Items? = null
    /**
     * Defaults to chat when the extra is missing.
     */
    var operationType = OperationType.CHAT.value
    var intakeFrom = 0
    var fromNavigation = 0
    var isLowOfferPriceChat = false

    /**
     * These hold the label text picked in the views; genderToValue and the marital mapping in
     * submitForm compare them with the localized strings, so an unmatched text becomes 0.
     */
    var gender = ""
    var partnerGender = ""
    var maritalStatus = ""
    /**
     * Time of birth as shown, "hh:mm aa"; blank means none, which submitForm sends as "00:00:00".
     */
    var tobText = ""
    var partnerTobText = ""
    var pob = ""
    var partnerPob = ""
    /**
     * Geo id of the picked birth city, 0 until a city comes back from SelectCityActivity.
     */
    var geoId = 0
    var partnerGeoId = 0

    /** Queue wait reported by ExpertQueueTimeListener. */
    var pendingRequestId = 0
    /**
     * Non-null only while attached; removeQueueListener clears it so detaching happens at most
     * once.
     */
    var queueListener: ValueEventListener? = null

    /**
     * The chosen saved profile; submitForm copies its mobile and email fields, which are null when
     * none was chosen.
     */
    var customerPreference: CustomerPreference? = null
    val recentProfiles = ArrayList<CustomerPreference>()
    /**
     * The adapter is built on first access in onCreate; RecentProfileSelectionHandler gets this
     * activity so a tapped profile can fill the form.
     */
    val recentProfileAdapterLazy: Lazy<RecentProfileAdapter> = lazy {
        RecentProfileAdapter(recentProfiles, RecentProfileSelectionHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evnevik_form)

        // Gson builds the expert from the JSON text; an absent extra leaves expertItems null.
        expertItems = intent.getStringExtra("psy_model")?.let { Gson().fromJson(it, Items::class.java) }
        operationType = intent.getIntExtra("extra_operation_type_for_intake", OperationType.CHAT.value)
        intakeFrom = intent.getIntExtra("extra_intake_from", 0)
        fromNavigation = intent.getIntExtra("from_navigation_operation", 0)
        isLowOfferPriceChat = intent.getBooleanExtra("extra_low_offer_price_chat", false)

        setupGenderSpinner()
        setupMaritalSpinner()
        // Flag 1 is used for the user's gender group and 0 for the partner's.
        binding.radioGroupGender.setOnCheckedChangeListener(GenderGroupListener(1, this))
        binding.radioGroupPartnerGender.setOnCheckedChangeListener(GenderGroupListener(0, this))

        binding.rvRecentKundali.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecentKundali.adapter = recentProfileAdapterLazy.value

        // Index 0 fills the user's fields and 1 the partner's, in both the date and the time
        // pickers.
        binding.llDate.setOnClickListener { showDatePicker(0) }
        binding.llPartnerDate.setOnClickListener { showDatePicker(1) }
        binding.llTime.setOnClickListener { showTimePicker(0) }
        binding.llPartnerTime.setOnClickListener { showTimePicker(1) }
        // The request code tells onActivityResult which of the two city fields the answer fills.
        binding.tvCityaddress.setOnClickListener { openCitySelection(REQUEST_CITY) }
        binding.tvPartnerCityaddress.setOnClickListener { openCitySelection(REQUEST_PARTNER_CITY) }
        binding.cbPartnerdetails.setOnCheckedChangeListener { _, isChecked ->
            binding.llBlockPartnersdetail.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.tvStartChat.setOnClickListener { submitForm() }

        // The expert's current queue wait is read once; the listener removes itself.
        expertItems?.let {
            // addValueEventListener reports the current value of users/<eid>/wt and every later
            // change until it is removed.
            val listener = ExpertQueueTimeListener(this)
            queueListener = listener
            AppController.getInstance().usersReference.child(it.eid.toString())
                .child("wt").addValueEventListener(listener)
        }

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { runCustomerProfilesTask() }
    }

    /** Male, Female, Other after the placeholder; RecentProfileSelectionHandler resets to 0. */
    fun setupGenderSpinner() {
        // Position 0 is the placeholder, and positions 1 to 3 match the values genderPosition
        // returns.
        val genderList = arrayListOf(
            getString(R.string.gender_select), getString(R.string.male),
            getString(R.string.female), getString(R.string.other)
        )
        binding.spGender.adapter = ArrayAdapter(this, R.layout.activity_spineritem, genderList)
        binding.spGender.onItemSelectedListener = GenderItemSelectedListener(this)
    }

    private fun setupMaritalSpinner() {
        // Positions 0 placeholder, 1 married and 2 unmarried; populateFromCustomerPref selects by
        // these positions.
        val maritalList = arrayListOf(
            getString(R.string.maritialstatus), getString(R.string.married), getString(R.string.unmarried)
        )
        binding.spMarital.adapter = ArrayAdapter(this, R.layout.activity_spineritem, maritalList)
        binding.spMarital.onItemSelectedListener = MaritalItemSelectedListener(this)
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new View stands in so the call still has a view to take a window
        // token from.
        val view = currentFocus ?: View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** fieldIndex 0 is the user's date of birth, 1 the partner's. */
    private fun showDatePicker(fieldIndex: Int) {
        hideKeyboard()
        val calendar = Calendar.getInstance()
        val picker = DatePickerHelper(this)
        // Today is the latest date that can be picked, so no birth date lies in the future.
        picker.setMaxDate(calendar.time)
        // DatePickerHelper takes day, month and year in that order; the month is the zero-based
        // Calendar value.
        picker.showDatePicker(
            calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.YEAR), DatePickerCallback(fieldIndex, this)
        )
    }

    /** The time is shown as "hh:mm aa", the form Utils.parseTimeUtc12 reads back. */
    private fun showTimePicker(fieldIndex: Int) {
        hideKeyboard()
        val calendar = Calendar.getInstance()
        // Opens at the current time in 12-hour mode (the last argument, false, turns off 24-hour
        // mode).
        TimePickerDialog(this, { _, hour, minute ->
            val time = Calendar.getInstance()
            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            // 14:05 becomes "02:05 PM"; Locale.ENGLISH fixes the AM/PM markers and the digits
            // whatever the device locale is.
            val text = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(time.time)
            if (fieldIndex == 0) {
                tobText = text
                binding.tvTime.text = text
            } else {
                partnerTobText = text
                binding.tvPartnerTime.text = text
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    private fun openCitySelection(requestCode: Int) {
        hideKeyboard()
        val intent = Intent(this, SelectCityActivity::class.java)
        intent.putExtra("Title", getString(R.string.pob))
        // If a SelectCityActivity is already in the task, it is brought to the front instead of
        // starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no data, leaves both city fields as they were.
        if (resultCode != RESULT_OK || data == null) return
        // A missing city becomes an empty name and geo id 0.
        val city = data.getStringExtra("selected_city") ?: ""
        val cityGeoId = data.getIntExtra("selected_city_geo_id", 0)
        if (requestCode == REQUEST_CITY) {
            pob = city
            geoId = cityGeoId
            binding.tvCityaddress.text = city
        } else if (requestCode == REQUEST_PARTNER_CITY) {
            partnerPob = city
            partnerGeoId = cityGeoId
            binding.tvPartnerCityaddress.text = city
        }
    }

    /** The free first chat of the AI offer asks for the notification permission first. */
    fun launchWithPermissions() {
        // The notification permission is asked for at run time only from API 33 on; on older
        // versions, or when it is already granted, nothing happens. The answer comes back with
        // request code 102.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_PERMISSIONS)
        }
    }

    /** Loads the saved profiles into the recent-profile row and fills the form with the latest. */
    fun loadCustomerProfilesOnMain(activity: EvneVikActivity) {
        activity.lifecycleScope.launch {
            // The DAO runs on the IO dispatcher, and the views are updated back on the main
            // thread.
            val profiles = withContext(Dispatchers.IO) {
                DatabaseClient.getInstance(activity).database.customerProfileDao().getAllPreferences()
            }
            activity.recentProfiles.clear()
            activity.recentProfiles.addAll(profiles)
            val visibility = if (profiles.isEmpty()) View.GONE else View.VISIBLE
            activity.binding.tvRecentKundali.visibility = visibility
            activity.binding.rvRecentKundali.visibility = visibility
            // The form is auto-filled only when no profile was chosen yet, so a later reload does
            // not overwrite the user's pick; otherwise only the row is refreshed.
            if (activity.customerPreference == null && profiles.isNotEmpty()) {
                RecentProfileSelectionHandler(activity).invoke(profiles.last())
            } else {
                activity.recentProfileAdapterLazy.value.notifyDataSetChanged()
            }
        }
    }

    /** Fills the form from customerPreference. */
    fun populateFromCustomerPref() {
        // Nothing happens without a chosen profile.
        val pref = customerPreference ?: return
        binding.etFirstName.setText(pref.firstName ?: "")
        binding.etLastName.setText(pref.lastName ?: "")
        // A Female id gives position 2 in the spinner; an unknown id selects the placeholder.
        binding.spGender.setSelection(genderPosition(pref.genderId))
        when (pref.maritalStatus) {
            MaritalStatusType.Married.value -> binding.spMarital.setSelection(1)
            MaritalStatusType.Unmarried.value -> binding.spMarital.setSelection(2)
            else -> binding.spMarital.setSelection(0)
        }
        // A dob of 0 counts as unset and leaves the shown date as it was; parseDate also returns 0
        // for text it cannot read.
        if (pref.dob != 0L) binding.tvDob.text = formatDate(pref.dob)
        // "14:05:00" is shown as "02:05 PM"; a null or blank time clears the field.
        tobText = formatTime(pref.tob)
        binding.tvTime.text = tobText
        binding.switchBtn.isChecked = pref.isDntKnowTOB
        pob = pref.pob ?: ""
        geoId = pref.pobgeoId
        binding.tvCityaddress.text = pob
        // isChkdPartner may be null; only true opens and fills the partner block, and false leaves
        // whatever is already there.
        if (pref.isChkdPartner == true) {
            binding.cbPartnerdetails.isChecked = true
            binding.llBlockPartnersdetail.visibility = View.VISIBLE
            binding.etPartnerFirstName.setText(pref.firstNamePartner ?: "")
            binding.etPartnerLastName.setText(pref.lastNamePartner ?: "")
            // A gender id outside the three types leaves the partner radio group unchanged.
            when (pref.genderIdPartner) {
                GenderType.Male.value -> binding.partnerMaleRb.isChecked = true
                GenderType.Female.value -> binding.partnerFemaleRb.isChecked = true
                GenderType.Other.value -> binding.partnerOtherRb.isChecked = true
            }
            if (pref.dobPartner != 0L) binding.tvPartnerDob.text = formatDate(pref.dobPartner)
            partnerTobText = formatTime(pref.tobPartner)
            binding.tvPartnerTime.text = partnerTobText
            binding.switchBtnP.isChecked = pref.isDntKnowTOBP
            partnerPob = pref.pobPartner ?: ""
            partnerGeoId = pref.pobpartnergeoId
            binding.tvPartnerCityaddress.text = partnerPob
        }
    }

    private fun genderPosition(genderId: Int): Int = when (genderId) {
        GenderType.Male.value -> 1
        GenderType.Female.value -> 2
        GenderType.Other.value -> 3
        else -> 0
    }

    /**
     * Maps the label text back to a GenderType value; the placeholder or an empty string gives 0.
     */
    private fun genderToValue(text: String): Int = when (text) {
        getString(R.string.male) -> GenderType.Male.value
        getString(R.string.female) -> GenderType.Female.value
        getString(R.string.other) -> GenderType.Other.value
        else -> 0
    }

    /** Validates the form, builds the preference and sends it. */
    private fun submitForm() {
        hideKeyboard()
        val firstName = binding.etFirstName.text?.toString()?.trim() ?: ""
        val dob = binding.tvDob.text?.toString()?.trim() ?: ""
        // The first failing check decides the message: with a name but no gender, only the gender
        // error shows. Time, place and marital status are optional.
        val message = when {
            firstName.isEmpty() -> getString(R.string.first_name_empty)
            gender.isEmpty() -> getString(R.string.error_select_gender)
            dob.isEmpty() -> getString(R.string.str_please_enter_dob)
            else -> null
        }
        if (message != null) {
            showSnackbar(binding.contentLayout, message)
            return
        }
        val withPartner = binding.cbPartnerdetails.isChecked
        // The "don't know" switch or an empty time sends "00:00:00"; otherwise the shown 12-hour
        // text goes through Utils.parseTimeUtc12 and Utils.formatTimeMillisUtc.
        val tob = if (binding.switchBtn.isChecked || tobText.isBlank()) "00:00:00"
        else Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(tobText))
        val partnerTob = if (binding.switchBtnP.isChecked || partnerTobText.isBlank()) "00:00:00"
        else Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(partnerTobText))
        val partnerDob = binding.tvPartnerDob.text?.toString()?.trim() ?: ""
        // With the partner box unchecked, every partner field is sent empty or 0, whatever the
        // hidden partner views still hold. The user's pob is read from the shown text, not from
        // the pob field.
        val preference = CustomerPreference(
            loggedInUserId = AppPref.getIntPref(this, "user_id"),
            operationType = operationType,
            psychicId = expertItems?.eid ?: 0,
            firstName = firstName,
            lastName = binding.etLastName.text?.toString()?.trim(),
            genderId = genderToValue(gender),
            dob = parseDate(dob),
            tob = tob,
            pob = binding.tvCityaddress.text?.toString() ?: "",
            maritalStatus = when (maritalStatus) {
                // The placeholder or any other text gives marital status 0.
                getString(R.string.married) -> MaritalStatusType.Married.value
                getString(R.string.unmarried) -> MaritalStatusType.Unmarried.value
                else -> 0
            },
            mobCCode = customerPreference?.mobCCode,
            mobile = customerPreference?.mobile,
            prefrenceEmail = customerPreference?.prefrenceEmail,
            firstNamePartner = if (withPartner) binding.etPartnerFirstName.text?.toString()?.trim() else "",
            lastNamePartner = if (withPartner) binding.etPartnerLastName.text?.toString()?.trim() else "",
            genderIdPartner = if (withPartner) genderToValue(partnerGender) else 0,
            dobPartner = if (withPartner && partnerDob.isNotEmpty()) parseDate(partnerDob) else 0L,
            tobPartner = if (withPartner) partnerTob else "",
            pobPartner = if (withPartner) binding.tvPartnerCityaddress.text?.toString() ?: "" else "",
            pobgeoId = geoId,
            pobpartnergeoId = if (withPartner) partnerGeoId else 0,
            isChkdPartner = withPartner,
            ConcernId = null,
            ConcernName = "",
            isDntKnowTOB = binding.switchBtn.isChecked,
            isDntKnowTOBP = binding.switchBtnP.isChecked
        )
        // The save runs in lifecycleScope, so leaving the screen cancels it.
        lifecycleScope.launch { runReadyToHitApi(preference) }
    }

    /**
     * The preference is saved: its id is kept (and pushed under cfg/pfid), then the session
     * screen of the operation is started through the block check, which opens it once the
     * user is found not blocked and not already in a session.
     */
    fun handleApiSuccess(prefId: Int) {
        // The id is stored first; pushPreferredResponseId takes only the context, so the store
        // must already have happened when it runs.
        AppPref.putIntPref(this, prefId, "last_customer_pref_response_id")
        UtilsKotlin.pushPreferredResponseId(this)
        AppController.getInstance().logger.writeLog(logTag, "Preference saved: $prefId, intake from $intakeFrom")
        // Without an expert, the activity stays open after the save.
        val expert = expertItems ?: return
        // A busy expert's chat joins the expert's wait list, as the intake wizard's last step
        // (CheckBlockedUsersListener) does; the chat tab's wait-list sheet then lists it.
        if (operationType == OperationType.CHAT.value && expert.ost == PsyOnlineStatus.Busy.value) {
            // The wait list of the psychic fragment's activity is used when there is one, else
            // this activity's own helper; if both are null, nothing is queued but the screen still
            // closes.
            val queue = AppController.getInstance().psychicFragment?.activityInstance?.userSessionQueueHelper ?: userSessionQueueHelper
            UtilsKotlin.clearRoomsForUser(userInfo?.user?.userId.toString())
            queue?.addToQueue(expert.eid, operationType, userInfo, expert, expert.ost, QueueReachOut.NONE.value)
            finish()
            return
        }
        // Any operation other than chat or video call opens the audio call screen.
        val target: Class<*> = when (operationType) {
            OperationType.CHAT.value -> ChatActivity::class.java
            OperationType.VIDEOCALL.value -> PsyVideoCallActivity::class.java
            else -> PsyAudioCallActivity::class.java
        }
        // Only the audio path uses the from_navigation_operation extra, and only when it is
        // non-zero; 0 falls back to UtilsKotlin.getFromNavigationValue.
        val fromNavigationValue = when (operationType) {
            OperationType.CHAT.value -> FromNavigation.FromBlockCheckChat.value.toInt()
            OperationType.VIDEOCALL.value -> FromNavigation.FromBlockVideoCallCheck.value.toInt()
            else -> if (fromNavigation != 0) fromNavigation else UtilsKotlin.getFromNavigationValue(operationType, true)
        }
        val sessionIntent = Intent(this, target).putExtra("psy_model", Gson().toJson(expert))
        // checkBlockedUsers receives the prepared intent and the loading dialog, and starts the
        // session screen itself.
        UtilsKotlin.checkBlockedUsers(expert, sessionIntent, fromNavigationValue, operationType, loadingDialog)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so no wait-time update reaches this activity after it
        // is destroyed.
        removeQueueListener(this)
        super.onDestroy()
    }

    private fun parseDate(text: String): Long {
        // "5/03/1990" parses to midnight UTC of 5 March 1990 in milliseconds; text that cannot be
        // parsed gives 0.
        val format = SimpleDateFormat("d/MM/yyyy", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(text)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    private fun formatDate(millis: Long): String {
        val format = SimpleDateFormat("d/MM/yyyy", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Uses the same pattern and UTC zone as parseDate, so a stored dob comes back as the same
        // day text.
        return format.format(millis)
    }

    /** "HH:mm:ss" from the server back to the shown "hh:mm aa"; anything else is shown as is. */
    private fun formatTime(tob: String?): String {
        if (tob.isNullOrBlank()) return ""
        return try {
            // The server's 24-hour "HH:mm:ss" is read first; text that does not match is shown
            // unchanged by the catch.
            val parser = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(parser.parse(tob)!!)
        } catch (e: Exception) {
            tob
        }
    }

    companion object {
        const val REQUEST_CITY = 100
        const val REQUEST_PARTNER_CITY = 101
        const val REQUEST_PERMISSIONS = 102

        /** Detaches the queue-time listener, if still attached. */
        fun removeQueueListener(activity: EvneVikActivity) {
            // Returns if the listener was already removed; clearing the field first makes a second
            // call do nothing.
            val listener = activity.queueListener ?: return
            activity.queueListener = null
            // The listener is attached only when an expert exists, so with expertItems null there
            // is nothing to detach from.
            activity.expertItems?.let {
                AppController.getInstance().usersReference.child(it.eid.toString())
                    .child("wt").removeEventListener(listener)
            }
        }

        /** Pads to two digits in the activity's locale. */
        fun formatTwoDigits(number: Int, activity: EvneVikActivity): String {
            // Uses the first configured locale: 7 becomes "07", written with that locale's digits.
            return String.format(activity.resources.configuration.locales[0], "%02d", number)
        }
    }
}
