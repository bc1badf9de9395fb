/*
 * Collects birth details for the user, and optionally a partner, before a chat with the expert
 * passed in the launch intent. It then moves on to creating the profile on the server, updating
 * it, or checking the wallet balance, which ends in a payment dialog. onCreate first makes sure a
 * stored profile exists, asking the server when none is cached. openInTakeForm then wires every
 * listener and pre-fills the fields from stored data. Pickers, spinners and the city screen write
 * into the activity's fields, and submit validates them, merges them field by field with stored
 * data and saves the result in shared preferences.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi

import adapters.CustomSpinnerAdapter
import analytics.AnalyticsHelper
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import callbacks.ApiCallback
import callbacks.CheckProfileCallback
import com.google.gson.Gson
import com.valmedor.tarot.card.reading.numerology.astrotalk.SelectCityActivity
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.Item
import com.valmedor.tarot.card.reading.numerology.enums.GenderType
import com.valmedor.tarot.card.reading.numerology.models.getUserWalletBalance.Rv
import com.valmedor.tarot.card.reading.numerology.pojo.GetUserRVModel
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity
import com.valmedor.tarot.card.reading.numerology.util.AppUtils
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import databinding.ActivityConnectChatIntakeFormBinding
import datepicker.DatePickerHelper
import dateutils.AgeUtils
import dialogs.ChatPaymentDialog
import fragments.TimePickerFragment
import listeners.ConnectChatApiCallback
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements both callback interfaces so the parent's network helpers can report back here.
 * onAPISuccess, getSuccessData and getFailData are the entry points for those replies, and each
 * one either reopens the form or continues to the wallet check.
 */
class ConnectEvneVikFormActivity : ParentAdActivity(), ConnectChatApiCallback, CheckProfileCallback {

    /**
     * Inflated in onCreate and always read through ?. afterwards, so any view access just does
     * nothing when the binding or view is null.
     */
    var binding: ActivityConnectChatIntakeFormBinding? = null

    /**
     * Date chosen in the picker or loaded from the stored profile, with a 1-based month (March is
     * 3). Submit checks and the model builders read these fields, not the date text. The values 0,
     * 0, 0 mean no date yet.
     */
    var selectedDateSelf = 0
    var selectedMonthSelf = 0
    var selectedYearSelf = 0
    var selectedDatePartner = 0
    var selectedMonthPartner = 0
    var selectedYearPartner = 0
    private var context: Context? = null
    private var expertItem: Item? = null

    /**
     * Elapsed-realtime stamp of the last call to multipleClicked. It is rewritten on every call,
     * including calls that get rejected.
     */
    private var mLastClickTime: Long = 0

    // 1 = own birth place is being picked, 2 = partner's birth place
    private var pobData = 0
    /**
     * Coordinates and geo id of the user's birth city, written only by checkLocationResult when
     * pobData is 1. A geo id of 0 means no city was picked in this session, and then the stored
     * profile's geo id is used.
     */
    private var mLatSelf = 0.0
    private var mLongSelf = 0.0
    private var mGeoIdSelf = 0
    /**
     * Partner counterparts of the self location fields, written only when pobData is 2. A geo id
     * of 0 falls back to stored partner data.
     */
    private var mLatPartner = 0.0
    private var mLongPartner = 0.0
    private var mGeoIdPartner = 0

    /**
     * Date the picker opens on, with a 0-based month as Calendar uses. Recomputed on each tap from
     * the selected date, or from 1 January 2000 when none is chosen.
     */
    private var mDaySelf = 0
    private var mMonthSelf = 0
    private var mYearSelf = 0

    /**
     * Hour and minute last picked in the time picker. They are reset to 0 each time the picker
     * opens, so 0 also counts as nothing picked when the models fall back to stored values.
     */
    private var mHourSelf = 0
    private var mMinitsSelf = 0

    private var mDayPartner = 0
    private var mMonthPartner = 0
    private var mYearPartner = 0

    private var mHourPartner = 0
    private var mMinitsPartner = 0

    /**
     * City name and country text returned by the city screen. The name is also written into the
     * birth place view, and that view's text is what validation and the models read.
     */
    private var completeBirthLocationSelf: String? = null
    private var birthCountrySelf: String? = ""
    private var completeBirthLocationPartner: String? = null
    private var birthCountryPartner: String? = ""

    /**
     * Filled by assignArrayValue before any adapter is built from them. Every array starts with
     * the same string resource, and index 0 is treated as nothing chosen.
     */
    private lateinit var genderArray: Array<String>
    private lateinit var maritalStsArray: Array<String>
    private lateinit var relationShipArray: Array<String>
    private lateinit var concernArray: Array<String>

    /**
     * Spinner positions, stored directly as the gender, marital status and concern codes in the
     * models. A value of 0 means unset; it triggers a validation toast or a fallback to stored
     * values.
     */
    private var genderValueSelf: Int = 0
    private var genderValuePartner: Int = 0
    private var maritalValue: Int = 0
    private var maritalValuePartner: Int = 0
    private var concernValue: Int = 0
    /**
     * Text form of each choice: gender comes from GenderType.forCode, and the others come from
     * indexing their array with the spinner position.
     */
    private var strGenderTypeSelf: String? = null
    private var maritalStatusSelf: String? = null
    private var maritalStatusPartner: String? = null
    private var strGenderTypePartner: String? = null
    /**
     * Localized concern text. setUserProfileIntakeDetails empties it when concernValue is 0, and
     * an empty value skips the English lookup.
     */
    private var selectedUserConcern: String = ""

    /**
     * initObjects must run before openInTakeForm, because the spinner adapters it builds are
     * needed by setSelection in the pre-fill step. When no profile is cached, openInTakeForm is
     * not called here, so no form listener is attached until a server callback calls it. When
     * offline, only a snackbar is shown.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityConnectChatIntakeFormBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        context = this
        initObjects()

        // The expert arrives as a Serializable extra. Without it expertItem stays null, and submit
        // still validates but goes no further, because every hand-off uses expertItem?.let.
        if (intent.hasExtra("expertItem")) {
            expertItem = intent.getSerializableExtra("expertItem") as Item?
            Log.d(ParentAdActivity.TAG, "onCreate: expertItem = ${Gson().toJson(expertItem)}")
        }
        binding?.toolbar?.tvTitle?.text = context?.getString(2131953206)

        if (sharedPrefUtil!!.getUserProfile(context) == null) {
            if (AppUtils.isNetworkAvailable(this@ConnectEvneVikFormActivity)) {
                callCheckProfile(context, this)
            } else {
                AppUtils.showSnackbar(
                    findViewById<View>(android.R.id.content),
                    getString(2131952841)
                )
            }
        } else {
            openInTakeForm()
        }
    }

    /**
     * Order matters here: the lateinit arrays must be assigned before the adapters are built from
     * them.
     */
    private fun initObjects() {
        assignArrayValue()
        setUpGenderDropDown()
        setUpMaritalAndRelationshipStatusDropDown()
    }

    /**
     * Wires all listeners and pre-fills the form from the stored profile. It can run from onCreate
     * and again from onAPISuccess. Each setter here assigns a single listener, so a later run
     * replaces the earlier listeners rather than adding new ones.
     */
    private fun openInTakeForm() {
        scrollToUp()

        // Focus goes to the first empty name field: the user's name first, then the partner's.
        // setPreFilledIntakeData applies the same rule again after filling the names.
        val selfName = binding?.etSelfName?.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(selfName)) {
            val partnerName = binding?.etPartnerName?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(partnerName)) {
                binding?.etPartnerName?.requestFocus()
            }
        } else {
            binding?.etSelfName?.requestFocus()
        }

        // Whether or not partner data is stored, the skip switch starts on and its row is hidden.
        // Submit therefore takes the self-only path unless the switch is turned off elsewhere, as
        // clearDobView does. The stored case also hides the partner panel.
        if (sharedPrefUtil?.getPartnerIntakeData(context) == null) {
            binding?.switchSkipPartner?.isChecked = true
            binding?.llPartnerSwitch?.visibility = View.GONE
        } else {
            binding?.switchSkipPartner?.isChecked = true
            binding?.llPartnerSwitch?.visibility = View.GONE
            binding?.llPartnerDetails?.visibility = View.GONE
        }

        // The partner panel follows the switch: on hides it, off shows it. This listener is
        // attached before setPreFilledIntakeData runs, so switch changes made there also update
        // the panel.
        binding?.switchSkipPartner?.setOnCheckedChangeListener { _, _ ->
            if (binding?.switchSkipPartner?.isChecked == true) {
                binding?.llPartnerDetails?.visibility = View.GONE
            } else {
                binding?.llPartnerDetails?.visibility = View.VISIBLE
            }
        }

        // Pre-fill runs after the skip-switch listener is attached but before the time-unknown
        // listeners are. That is why setPreFilledIntakeData restyles the time field by hand.
        if (sharedPrefUtil?.getUserProfile(context) != null) {
            setPreFilledIntakeData()
            Log.d(
                ParentAdActivity.TAG,
                "openInTakeForm PrefilledData : " + binding?.etSelfName?.text
            )
        }

        // Shows the cursor on touch. Returning false lets the edit text handle the touch normally.
        // setPreFilledIntakeData hides both cursors when both names are already filled.
        binding?.etSelfName?.setOnTouchListener { _, _ ->
            binding?.etSelfName?.isCursorVisible = true
            false
        }
        binding?.etPartnerName?.setOnTouchListener { _, _ ->
            binding?.etPartnerName?.isCursorVisible = true
            false
        }

        // Clears the form before leaving. The click guard drops a tap that comes within 200 ms of
        // the previous guarded call.
        binding?.toolbar?.btnBack?.setOnClickListener {
            if (multipleClicked()) return@setOnClickListener
            clearDobView()
            onBackPressedDispatcher.onBackPressed()
        }

        // When on, the text becomes 00:00 and the field is disabled; submit reads that as hour 0,
        // minute 0. When off, the text is emptied and only the hint remains, so submit demands a
        // picked time.
        binding?.switchSelfTimeUnknown?.setOnCheckedChangeListener { _, _ ->
            if (binding?.switchSelfTimeUnknown?.isChecked == true) {
                binding?.tvSelfBirthTime?.text = "00:00"
                binding?.tvSelfBirthTime?.isEnabled = false
                binding?.tvSelfBirthTime?.isClickable = false
                binding?.tvSelfBirthTime?.setTextColor(
                    ContextCompat.getColor(
                        this@ConnectEvneVikFormActivity,
                        2131099764
                    )
                )
                binding?.tvSelfBirthTime?.background =
                    ContextCompat.getDrawable(
                        this@ConnectEvneVikFormActivity,
                        2131230946
                    )
            } else {
                binding?.tvSelfBirthTime?.isEnabled = true
                binding?.tvSelfBirthTime?.isClickable = true
                binding?.tvSelfBirthTime?.setTextColor(
                    ContextCompat.getColor(
                        this@ConnectEvneVikFormActivity,
                        2131099726
                    )
                )
                binding?.tvSelfBirthTime?.text = ""
                binding?.tvSelfBirthTime?.setHintTextColor(
                    ContextCompat.getColor(
                        this@ConnectEvneVikFormActivity,
                        2131099850
                    )
                )
                binding?.tvSelfBirthTime?.hint = "00:00"
                binding?.tvSelfBirthTime?.background =
                    ContextCompat.getDrawable(
                        this@ConnectEvneVikFormActivity,
                        2131231184
                    )

            }
        }

        // Same behaviour for the partner time field. Its emptiness is checked on submit only in
        // the path where the skip switch is off.
        binding?.switchPartnerTimeUnknown?.setOnCheckedChangeListener { _, _ ->
            if (binding?.switchPartnerTimeUnknown?.isChecked == true) {
                binding?.tvPartnerBirthTime?.text = "00:00"
                binding?.tvPartnerBirthTime?.isEnabled = false
                binding?.tvPartnerBirthTime?.isClickable = false
                binding?.tvPartnerBirthTime?.setTextColor(
                    ContextCompat.getColor(
                        this@ConnectEvneVikFormActivity,
                        2131099764
                    )
                )
                binding?.tvPartnerBirthTime?.background =
                    ContextCompat.getDrawable(
                        this@ConnectEvneVikFormActivity,
                        2131230946
                    )
            } else {
                binding?.tvPartnerBirthTime?.isEnabled = true
                binding?.tvPartnerBirthTime?.isClickable = true
                binding?.tvPartnerBirthTime?.setTextColor(
                    ContextCompat.getColor(
                        this@ConnectEvneVikFormActivity,
                        2131099726
                    )
                )
                binding?.tvPartnerBirthTime?.text = ""
                binding?.tvPartnerBirthTime?.setHintTextColor(
                    ContextCompat.getColor(
                        this@ConnectEvneVikFormActivity,
                        2131099850
                    )
                )
                binding?.tvPartnerBirthTime?.hint = "00:00"
                binding?.tvPartnerBirthTime?.background =
                    ContextCompat.getDrawable(
                        this@ConnectEvneVikFormActivity,
                        2131231184
                    )
            }
        }

        // Self and partner use different pickers. The self one is a fragment that supplies its own
        // time string; the partner one is a platform TimePickerDialog whose text is built here.
        binding?.tvSelfBirthTime?.setOnClickListener {
            if (multipleClicked()) return@setOnClickListener
            selectTimeSelf()
        }

        binding?.tvPartnerBirthTime?.setOnClickListener {
            if (multipleClicked()) return@setOnClickListener
            selectTimePartner()

        }

        // pobData is set after startActivityForResult returns. That is enough, because the result
        // arrives later in onActivityResult, where pobData selects whose fields to fill. It is set
        // even when locationScreen drops a rapid second tap.
        binding?.tvSelfBirthPlace?.setOnClickListener {
            locationScreen()
            pobData = 1

        }

        binding?.tvPartnerBirthPlace?.setOnClickListener {
            locationScreen()
            pobData = 2

        }

        // The keyboard is hidden before the click guard runs, so even a dropped tap hides it.
        binding?.tvSelfDob?.setOnClickListener {
            AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
            if (multipleClicked()) return@setOnClickListener
            val calendar = Calendar.getInstance()
            // Opens on the previous choice by turning the 1-based month back into Calendar's
            // 0-based month. For example, 15-08-1990 opens at year 1990, month index 7, day 15.
            // With no choice yet, it opens on 1 January 2000.
            if (selectedDateSelf > 0) {
                calendar[selectedYearSelf, selectedMonthSelf - 1] = selectedDateSelf
            } else {
                calendar[2000, 0] = 1
            }
            mYearSelf = calendar[Calendar.YEAR]
            mMonthSelf = calendar[Calendar.MONTH]
            mDaySelf = calendar[Calendar.DAY_OF_MONTH]

            val datePickerHelper = DatePickerHelper(this@ConnectEvneVikFormActivity)

            // Dates after the current moment cannot be picked. The listener stores month + 1 and
            // shows day-month-year, so 5 March 1990 becomes 05-03-1990 with selectedMonthSelf set
            // to 3.
            datePickerHelper.datePickerDialog.datePicker.maxDate = Date().time
            datePickerHelper.onDateSelected = { year, month, day ->
                selectedDateSelf = day
                selectedMonthSelf = month + 1
                selectedYearSelf = year
                binding?.tvSelfDob?.text =
                    String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)
            }
            // init is given a null listener, so a picked date is reported only through
            // onDateSelected on the helper.
            datePickerHelper.datePickerDialog.datePicker.init(mYearSelf, mMonthSelf, mDaySelf, null)
            datePickerHelper.datePickerDialog.show()
        }

        binding?.tvPartnerDob?.setOnClickListener {
            AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
            if (multipleClicked()) return@setOnClickListener
            val calendar = Calendar.getInstance()
            if (selectedDatePartner > 0) {
                calendar[selectedYearPartner, selectedMonthPartner - 1] = selectedDatePartner
            } else {
                calendar[2000, 0] = 1
            }
            mYearPartner = calendar[Calendar.YEAR]
            mMonthPartner = calendar[Calendar.MONTH]
            mDayPartner = calendar[Calendar.DAY_OF_MONTH]

            val datePickerHelper = DatePickerHelper(this@ConnectEvneVikFormActivity)

            datePickerHelper.datePickerDialog.datePicker.maxDate = Date().time
            datePickerHelper.onDateSelected = { year, month, day ->
                selectedDatePartner = day
                selectedMonthPartner = month + 1
                selectedYearPartner = year
                binding?.tvPartnerDob?.text =
                    String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)
            }
            datePickerHelper.datePickerDialog.datePicker.init(mYearPartner, mMonthPartner, mDayPartner, null)
            datePickerHelper.datePickerDialog.show()
        }

        // The position itself is the gender code. strGenderTypeSelf changes only for positions
        // above 0. Moving back to the first entry keeps the old text, while genderValueSelf
        // becomes 0 and submit rejects it.
        binding?.spinnerSelfGender?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
                genderValueSelf = position
                if (position > 0) {
                    strGenderTypeSelf = GenderType.forCode(genderValueSelf).message
                    logE(ParentAdActivity.TAG, "strGenderTypeSelf--->", strGenderTypeSelf)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // maritalStatusSelf takes the array text even at position 0. The submit check looks at
        // maritalValue, not at this text.
        binding?.spinnerSelfMarital?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
                maritalValue = position
                maritalStatusSelf = maritalStsArray[position]
                logE(ParentAdActivity.TAG, "maritalStatusSelf--->", maritalStatusSelf)

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Concern is not checked on submit. With position 0, setUserProfileIntakeDetails empties
        // selectedUserConcern and stores an empty English concern.
        binding?.spinnerConcern?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
                concernValue = position
                selectedUserConcern = concernArray[position]
                logE(ParentAdActivity.TAG, "selectedUserConcern--->", selectedUserConcern)

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Same rule as the self gender spinner. Position 0 leaves strGenderTypePartner as it was
        // and makes the partner check fail when the partner path runs.
        binding?.spinnerPartnerGender?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
                genderValuePartner = position
                if (position > 0) {
                    strGenderTypePartner = GenderType.forCode(genderValuePartner).message
                    logE(ParentAdActivity.TAG, "strGenderTypePartner--->", strGenderTypePartner)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // The relation spinner's position is stored as the partner model's maritalStatus code.
        binding?.spinnerPartnerRelation?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)
                maritalValuePartner = position
                maritalStatusPartner = relationShipArray[position]
                logE(ParentAdActivity.TAG, "maritalStatusPartner--->", maritalStatusPartner)

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Submit follows one of two paths, chosen by the skip switch. When the switch is off, self
        // and then partner fields are checked in order; the first failure shows a toast and ends
        // the click. When it is on, only the self fields are checked. Both paths hand off only
        // when expertItem is set.
        binding?.rlSubmit?.setOnClickListener {
            if (multipleClicked()) return@setOnClickListener

            if (binding?.switchSkipPartner?.isChecked == false) {
                // Own details plus partner details
                val getSelfDetails = binding?.etSelfName?.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(getSelfDetails)) {
                    Toast.makeText(context, getString(2131953009), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (genderValueSelf < 1) {
                    Toast.makeText(context, getString(2131953633), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (maritalValue == 0) {
                    Toast.makeText(context, getString(2131953634), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Fails only when day, month and year are all below 1, so any picked or pre-filled
                // date passes.
                if (selectedDateSelf < 1 && selectedMonthSelf < 1 && selectedYearSelf < 1) {
                    Toast.makeText(context, getString(2131953632), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // When the time is marked unknown, the text is already 00:00 and needs no check.
                // Otherwise, empty text means no time was picked.
                if (binding?.switchSelfTimeUnknown?.isChecked == false) {
                    if (TextUtils.isEmpty(binding?.tvSelfBirthTime?.text.toString())) {
                        Toast.makeText(context, getString(2131953636), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                if (TextUtils.isEmpty(binding?.tvSelfBirthPlace?.text.toString())) {
                    Toast.makeText(context, getString(2131953635), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Partner checks mirror the self checks in the same order: name, gender, relation,
                // date, time, then place. Each failure shows its own toast.
                if (binding?.switchSkipPartner?.isChecked == false) {
                    val getPartnerDetails = binding?.etPartnerName?.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(getPartnerDetails)) {
                        Toast.makeText(context, getString(2131953009), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                if (binding?.switchSkipPartner?.isChecked == false && genderValuePartner < 1) {
                    Toast.makeText(context, getString(2131953633), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding?.switchSkipPartner?.isChecked == false && maritalValuePartner == 0) {
                    Toast.makeText(context, getString(2131953643), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding?.switchSkipPartner?.isChecked == false && selectedDatePartner < 1
                    && selectedMonthPartner < 1 && selectedYearPartner < 1
                ) {
                    Toast.makeText(context, getString(2131953632), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding?.switchSkipPartner?.isChecked == false) {
                    if (binding?.switchPartnerTimeUnknown?.isChecked == false) {
                        if (TextUtils.isEmpty(binding?.tvPartnerBirthTime?.text.toString())) {
                            Toast.makeText(context, getString(2131953636), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                }
                if (binding?.switchSkipPartner?.isChecked == false) {
                    if (TextUtils.isEmpty(binding?.tvPartnerBirthPlace?.text.toString())) {
                        Toast.makeText(context, getString(2131953635), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                // The partner model takes the displayed texts as they are, and countryId is also
                // filled from the birth place text. second is always 0.
                val partnerModel = GetUserRVModel()
                partnerModel.second = 0
                partnerModel.name = binding?.etPartnerName?.text.toString()
                partnerModel.birthDate = binding?.tvPartnerDob?.text.toString()
                partnerModel.birthTime = binding?.tvPartnerBirthTime?.text.toString()
                partnerModel.birthPlace = binding?.tvPartnerBirthPlace?.text.toString()
                partnerModel.countryId = binding?.tvPartnerBirthPlace?.text.toString()

                // Stored partner data fills each numeric field the form left at 0. A nonzero form
                // value wins; otherwise the stored one is used; with neither, the model keeps its
                // default.
                val partnerObj = sharedPrefUtil?.getPartnerIntakeData(context)

                if (selectedDatePartner != 0) {
                    partnerModel.day = selectedDatePartner
                } else if (partnerObj != null) {
                    partnerModel.day = partnerObj.day
                }
                if (selectedMonthPartner != 0) {
                    partnerModel.month = selectedMonthPartner
                } else if (partnerObj != null) {
                    partnerModel.month = partnerObj.month
                }
                if (selectedYearPartner != 0) {
                    partnerModel.year = selectedYearPartner
                } else if (partnerObj != null) {
                    partnerModel.year = partnerObj.year
                }
                // Age is computed from the merged day, month and year, so a date left from stored
                // data still yields an age.
                partnerModel.age =
                    AgeUtils.getPerfectAgeInYears(partnerModel.year, partnerModel.month, partnerModel.day)
                Log.d(ParentAdActivity.TAG, "openInTakeForm: getPerfectAgeInYears  " + partnerModel.age)

                // Hour and minute are chosen by the pattern of the shown text. The unknown switch
                // or exactly 00:00 gives 0:00. A text starting with 00: takes the minute from the
                // picker, and one ending in :00 takes the hour from the picker. Any other text
                // takes both from the picker, using stored values for whichever is 0. For example,
                // a fresh pick of 9:30 gives hour 9 and minute 30.
                if (binding?.switchPartnerTimeUnknown?.isChecked == true) {
                    partnerModel.hour = 0
                    partnerModel.minute = 0
                } else if (binding?.tvPartnerBirthTime?.text.toString()
                        .equals("00:00", ignoreCase = true)
                ) {
                    partnerModel.hour = 0
                    partnerModel.minute = 0
                } else if (binding?.tvPartnerBirthTime?.text.toString()
                        .startsWith("00:")
                ) {
                    partnerModel.hour = 0
                    partnerModel.minute = mMinitsPartner
                } else if (binding?.tvPartnerBirthTime?.text.toString()
                        .endsWith(":00")
                ) {
                    partnerModel.hour = mHourPartner
                    partnerModel.minute = 0
                } else {
                    if (mHourPartner != 0) {
                        partnerModel.hour = mHourPartner
                    } else if (partnerObj != null) {
                        partnerModel.hour = partnerObj.hour
                    }
                    if (mMinitsPartner != 0) {
                        partnerModel.minute = mMinitsPartner
                    } else if (partnerObj != null) {
                        partnerModel.minute = partnerObj.minute
                    }
                }

                // Geo id, gender and relation follow the same rule as the date fields: a nonzero
                // form value, else the stored partner value.
                if (mGeoIdPartner != 0) {
                    partnerModel.birthGeoId = mGeoIdPartner
                } else if (partnerObj != null) {
                    partnerModel.birthGeoId = partnerObj.birthGeoId
                }

                if (genderValuePartner != 0) {
                    partnerModel.gender = genderValuePartner
                } else if (partnerObj != null) {
                    partnerModel.gender = partnerObj.gender
                }

                if (maritalValuePartner != 0) {
                    partnerModel.maritalStatus = maritalValuePartner
                } else if (partnerObj != null) {
                    partnerModel.maritalStatus = partnerObj.maritalStatus
                }

                // Partner details are stored only the first time
                if (partnerObj == null && sharedPrefUtil != null) {
                    // Writes the merged partner model as JSON under the partner key in the
                    // tarot_login preferences. apply saves in the background and does not report
                    // failure.
                    val editor: SharedPreferences.Editor =
                        context!!.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit()
                    editor.putString("GET_PERSON_2_INTAKE_DATA", Gson().toJson(partnerModel))
                    editor.apply()
                }
                // true reaches the user model as showPartnerDetails. The partner model itself is
                // not passed on.
                expertItem?.let { setUserProfileIntakeDetails(it, true) }
                return@setOnClickListener
            }

            // Self-only path: the else-if chain shows at most one toast, in the order name,
            // gender, marital status, date. The time and place checks run only when all four pass.
            val getSelfDetails = binding?.etSelfName?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(getSelfDetails)) {
                Toast.makeText(
                    context,
                    getString(2131953009),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (genderValueSelf < 1) {
                Toast.makeText(
                    context,
                    getString(2131953633),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (maritalValue == 0) {
                Toast.makeText(
                    context,
                    getString(2131953634),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (selectedDateSelf < 1 && selectedMonthSelf < 1 && selectedYearSelf < 1) {
                Toast.makeText(
                    context,
                    getString(2131953632),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (binding?.switchSelfTimeUnknown?.isChecked == false) {
                    if (TextUtils.isEmpty(binding?.tvSelfBirthTime?.text.toString())) {
                        Toast.makeText(context, getString(2131953636), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                if (TextUtils.isEmpty(binding?.tvSelfBirthPlace?.text.toString())) {
                    Toast.makeText(context, getString(2131953635), Toast.LENGTH_SHORT).show()
                } else {
                    expertItem?.let { setUserProfileIntakeDetails(it, false) }
                }
            }
        }

    }

    /**
     * Returns true when this call comes less than 200 ms after the previous call. The stamp is
     * updated every time, so a steady burst keeps being rejected. For example, calls at 1000, 1150
     * and 1300 ms return false, true, true, since each gap is 150 ms.
     */
    fun multipleClicked(): Boolean {
        val l1 = SystemClock.elapsedRealtime() - mLastClickTime
        mLastClickTime = SystemClock.elapsedRealtime()
        return l1 < 200L
    }

    /**
     * Any exception from scrolling is printed and swallowed, so openInTakeForm always goes on.
     */
    private fun scrollToUp() {
        try {
            binding?.scrollView?.fullScroll(View.FOCUS_UP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onActivityResult handles any OK result without checking this request code, and pobData
     * decides whose place it is. With REORDER_TO_FRONT, a city screen already in the task is
     * brought forward instead of a new one being stacked.
     */
    private fun locationScreen() {
        if (multipleClicked()) return
        val intent = Intent(context, SelectCityActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, 100)
        overridePendingTransition(2130772023, 2130772026)
    }

    /**
     * Does nothing while the activity is finishing or destroyed, and checks this again right
     * before show. Any exception is printed and swallowed.
     */
    private fun selectTimeSelf() {
        try {
            if (isFinishing || isDestroyed) return

            AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)

            // Zeroed before the picker opens. If the user cancels, both values stay 0 while the
            // text still shows the earlier time, so the model builder then falls back to stored
            // hour and minute.
            mHourSelf = 0
            mMinitsSelf = 0
            val timePicker = TimePickerFragment { hourOfDay, minute, time ->
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cal.set(Calendar.MINUTE, minute)

                mHourSelf = hourOfDay
                mMinitsSelf = minute

                // The shown text is the string the fragment supplies, not one built here. The 00:
                // and :00 tests at submit depend on that string's format.
                binding?.tvSelfBirthTime?.text = time
            }

            if (!isFinishing && !isDestroyed) timePicker.show(
                this@ConnectEvneVikFormActivity.supportFragmentManager,
                "TIME_PICKER"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no finishing check and no try-catch, unlike the self picker. The dialog opens at 0:00
     * because the fields are zeroed just before being passed as the start time. false requests the
     * 12-hour view.
     */
    private fun selectTimePartner() {
        AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)

        mHourPartner = 0
        mMinitsPartner = 0
        val timePickerDialog = TimePickerDialog(
            this@ConnectEvneVikFormActivity,
            2132017470,
            { _, hourOfDay, minute ->
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cal.set(Calendar.MINUTE, minute)

                mHourPartner = hourOfDay
                mMinitsPartner = minute

                cal.timeInMillis
                // The text is the two formatted parts joined by a colon, which is what the 00: and
                // :00 tests at submit read.
                binding?.tvPartnerBirthTime?.text =
                    AppUtils.formatTwoDigits(mHourPartner) + ":" + AppUtils.formatTwoDigits(mMinitsPartner)
            },
            mHourPartner,
            mMinitsPartner,
            false
        )
        timePickerDialog.show()
    }

    /**
     * Empties both sections and re-enables both time fields. Turning the skip switch off also
     * shows the partner panel through its listener. Turning the time-unknown switches off fires
     * their listeners, which clear and restyle the fields the same way as here.
     */
    private fun clearDobView() {
        binding?.etSelfName?.text?.clear()
        binding?.tvSelfBirthTime?.text = "00:00"
        binding?.tvSelfDob?.text = ""
        binding?.tvSelfBirthPlace?.text = ""
        genderValueSelf = 0
        maritalValue = 0
        concernValue = 0
        binding?.switchSelfTimeUnknown?.isChecked = false
        binding?.tvSelfBirthTime?.isEnabled = true
        binding?.tvSelfBirthTime?.isClickable = true
        binding?.tvSelfBirthTime?.setTextColor(ContextCompat.getColor(this@ConnectEvneVikFormActivity, 2131099726))
        binding?.tvSelfBirthTime?.background = ContextCompat.getDrawable(this@ConnectEvneVikFormActivity, 2131231184)
        binding?.tvSelfBirthTime?.text = ""
        binding?.tvSelfBirthTime?.setHintTextColor(ContextCompat.getColor(this@ConnectEvneVikFormActivity, 2131099850))
        binding?.tvSelfBirthTime?.hint = "00:00"
        binding?.llPartnerDetails?.visibility = View.VISIBLE


        binding?.switchSkipPartner?.isChecked = false

        binding?.etPartnerName?.text?.clear()
        binding?.tvPartnerBirthTime?.text = "00:00"
        binding?.tvPartnerDob?.text = ""
        binding?.tvPartnerBirthPlace?.text = ""
        genderValuePartner = 0
        maritalValuePartner = 0


        binding?.switchPartnerTimeUnknown?.isChecked = false
        binding?.tvPartnerBirthTime?.isEnabled = true
        binding?.tvPartnerBirthTime?.isClickable = true
        binding?.tvPartnerBirthTime?.setTextColor(ContextCompat.getColor(this@ConnectEvneVikFormActivity, 2131099726))
        binding?.tvPartnerBirthTime?.background = ContextCompat.getDrawable(this@ConnectEvneVikFormActivity, 2131231184)
        binding?.tvPartnerBirthTime?.text = ""
        binding?.tvPartnerBirthTime?.setHintTextColor(ContextCompat.getColor(this@ConnectEvneVikFormActivity, 2131099850))
        binding?.tvPartnerBirthTime?.hint = "00:00"


    }

    /**
     * Hides the keyboard and clears focus from both name fields before looking at the result. Only
     * RESULT_OK is passed on, so a cancelled city screen changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppUtils.hideKeyboard(this@ConnectEvneVikFormActivity)

        if (binding?.etSelfName != null && binding?.etPartnerName != null) {
            binding?.etSelfName?.clearFocus()
            binding?.etPartnerName?.clearFocus()
        }

        if (resultCode == Activity.RESULT_OK) {
            checkLocationResult(data)
        }
    }

    /**
     * pobData 1 fills the self fields and 2 fills the partner fields; any other value ignores the
     * result. Each extra is read only if present, so a missing latitude or geo id keeps the
     * previous value. The place text is set from selected_city and any error on it is cleared.
     */
    private fun checkLocationResult(data: Intent?) {
        if (pobData == 1) {
            if (data != null && data.hasExtra("selected_city")) {

                completeBirthLocationSelf = data.getStringExtra("selected_city")
                if (data.hasExtra("selected_city_latitude")) mLatSelf =
                    data.getDoubleExtra("selected_city_latitude", 0.0)
                if (data.hasExtra("selected_city_longitude")) mLongSelf =
                    data.getDoubleExtra("selected_city_longitude", 0.0)
                if (data.hasExtra("selected_city_geo_id")) mGeoIdSelf =
                    data.getIntExtra("selected_city_geo_id", 0)
                if (data.hasExtra("selected_country")) birthCountrySelf =
                    data.getStringExtra("selected_country")

                binding?.tvSelfBirthPlace?.setText(completeBirthLocationSelf)
                binding?.tvSelfBirthPlace?.error = null
            }
        } else if (pobData == 2) {
            if (data != null && data.hasExtra("selected_city")) {
                completeBirthLocationPartner =
                    data.getStringExtra("selected_city")
                if (data.hasExtra("selected_city_latitude")) mLatPartner =
                    data.getDoubleExtra("selected_city_latitude", 0.0)
                if (data.hasExtra("selected_city_longitude")) mLongPartner =
                    data.getDoubleExtra("selected_city_longitude", 0.0)
                if (data.hasExtra("selected_city_geo_id")) mGeoIdPartner =
                    data.getIntExtra("selected_city_geo_id", 0)
                if (data.hasExtra("selected_country")) birthCountryPartner =
                    data.getStringExtra("selected_country")

                binding?.tvPartnerBirthPlace?.setText(completeBirthLocationPartner)
                binding?.tvPartnerBirthPlace?.error = null
            }
        }
    }

    /**
     * Needs context to be set, which onCreate does before initObjects; the !! calls would throw
     * otherwise. Array order defines the stored codes: position n in a spinner is stored as code
     * n.
     */
    private fun assignArrayValue() {
        genderArray = arrayOf(
            context!!.getString(2131953685),
            context!!.getString(2131952687),
            context!!.getString(2131952430),
            context!!.getString(2131952921))

        maritalStsArray = arrayOf(
            context!!.getString(2131953685),
            context!!.getString(2131953243),
            context!!.getString(2131952700),
            context!!.getString(2131952281),
            context!!.getString(2131954084),
            context!!.getString(2131952558),
            context!!.getString(2131952212),
            context!!.getString(2131953215))

        // The order of this array gives the partner maritalStatus codes.
        relationShipArray = arrayOf(
            context!!.getString(2131953685),
            context!!.getString(2131953116),
            context!!.getString(2131952509),
            context!!.getString(2131953109),
            context!!.getString(2131953111),
            context!!.getString(2131953107),
            context!!.getString(2131953114),
            context!!.getString(2131953115),
            context!!.getString(2131953108),
            context!!.getString(2131953110),
            context!!.getString(2131953113),
            context!!.getString(2131953112))

        // Entries from index 1 onward use the same 17 string resources that key the map in
        // setUserProfileIntakeDetails. Index 0 is not a key there and is filtered out by the
        // concernValue check.
        concernArray = arrayOf(
            context!!.getString(2131953685),
            context!!.getString(2131952080),
            context!!.getString(2131952699),
            context!!.getString(2131952651),
            context!!.getString(2131954060),
            context!!.getString(2131952297),
            context!!.getString(2131952610),
            context!!.getString(2131952143),
            context!!.getString(2131952033),
            context!!.getString(2131952480),
            context!!.getString(2131952190),
            context!!.getString(2131952701),
            context!!.getString(2131952015),
            context!!.getString(2131952820),
            context!!.getString(2131953958),
            context!!.getString(2131953120),
            context!!.getString(2131952534),
            context!!.getString(2131952924))
    }

    /**
     * A single adapter instance serves both gender spinners, so both show the same list and their
     * positions map to the same GenderType codes.
     */
    private fun setUpGenderDropDown() {
        val arrayAdapter = CustomSpinnerAdapter(this, ArrayList(listOf(*genderArray)))
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinnerSelfGender?.adapter = arrayAdapter
        binding?.spinnerPartnerGender?.adapter = arrayAdapter

    }

    /**
     * Each of these spinners gets its own adapter built from its own array, whose index its
     * listener stores.
     */
    private fun setUpMaritalAndRelationshipStatusDropDown() {
        val maritalStatusAdapter = CustomSpinnerAdapter(this, ArrayList(listOf(*maritalStsArray)))
        maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val concernAdapter = CustomSpinnerAdapter(this, ArrayList(listOf(*concernArray)))
        concernAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


        val relationAdapter = CustomSpinnerAdapter(this, ArrayList(listOf(*relationShipArray)))
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding?.spinnerConcern?.adapter = concernAdapter
        binding?.spinnerSelfMarital?.adapter = maritalStatusAdapter
        binding?.spinnerPartnerRelation?.adapter = relationAdapter
    }

    /**
     * Builds the user model from the form, falling back to the stored profile field by field, and
     * saves it. It then picks the next step: create the profile on the server if none was created,
     * update it if the stored gender is 0, otherwise check the wallet balance.
     */
    private fun setUserProfileIntakeDetails(item: Item, showPartnerDetails: Boolean) {
        if(concernValue == 0)
        {
            selectedUserConcern = ""
        }
        val prefUtil = SharedPrefUtil.getInstance(context)
        val ctx = context
        // English name of the selected (localized) concern, sent to the API
        var concernEnglish: String? = ""
        // Without a context, the English concern is stored as null. With a context and no concern,
        // it stays empty.
        if (ctx != null) {
            if (selectedUserConcern != "") {
                // The keys are the localized texts built from the same resources as concernArray,
                // so lookup works in any language. getValue requires the text to be a key, and
                // every concernArray entry past index 0 is one.
                val concernMap = HashMap<String, String>()
                concernMap[ctx.resources.getString(2131952080)] = "Career and Business"
                concernMap[ctx.resources.getString(2131952699)] = "Marriage"
                concernMap[ctx.resources.getString(2131952651)] = "Love and Relationship"
                concernMap[ctx.resources.getString(2131954060)] = "Wealth and Property"
                concernMap[ctx.resources.getString(2131952297)] = "Education"
                concernMap[ctx.resources.getString(2131952610)] = "Legal Matters"
                concernMap[ctx.resources.getString(2131952143)] = "Child Name Consultation"
                concernMap[ctx.resources.getString(2131952033)] = "Business Name Consultation"
                concernMap[ctx.resources.getString(2131952480)] = "Gem Stone Consultation"
                concernMap[ctx.resources.getString(2131952190)] = "Commodity trading consultation"
                concernMap[ctx.resources.getString(2131952701)] = "Match making"
                concernMap[ctx.resources.getString(2131952015)] = "Birth Time Rectification"
                concernMap[ctx.resources.getString(2131952820)] = "Name Correction Consultation"
                concernMap[ctx.resources.getString(2131953958)] = "Travel Abroad Consultation"
                concernMap[ctx.resources.getString(2131953120)] = "Remedy Consultation"
                concernMap[ctx.resources.getString(2131952534)] = "Health Consultation"
                concernMap[ctx.resources.getString(2131952924)] = "Others"
                concernEnglish = concernMap.getValue(selectedUserConcern)
            }
        } else {
            concernEnglish = null
        }
        // Both forms are stored: the English text for the API, and the localized text under a key
        // containing a space.
        prefUtil.putString("User_Concern_For_API_English", concernEnglish)

        SharedPrefUtil.getInstance(context).putString("User Concern", selectedUserConcern)


        val userModel = GetUserRVModel()

        userModel.name = binding?.etSelfName?.text.toString()
        userModel.birthDate = binding?.tvSelfDob?.text.toString()
        userModel.birthTime = binding?.tvSelfBirthTime?.text.toString()
        userModel.birthPlace = binding?.tvSelfBirthPlace?.text.toString()
        userModel.countryId = binding?.tvSelfBirthPlace?.text.toString()
        userModel.showPartnerDetails = showPartnerDetails
        // Analytics receives the self name, the localized concern, a day-and-month text from the
        // selected date, the expert's name, the expert's id converted to Int, and fixed 0 and
        // empty values for the last three arguments.
        val typeOfExpert = if (item.isAIAgent) "AI" else "External"
        val strMonth = AppUtils.getMonthName(selectedMonthSelf)
        val strBirthDate = AppUtils.formatDayMonth(selectedDateSelf, strMonth)
        AnalyticsHelper.getInstance(this).logEvneVikEvent(
            userModel.name,
            selectedUserConcern,
            strBirthDate,
            item.displayName,
            item.id.toInt(),
            typeOfExpert,
            0,
            "",
            ""
        )

        /*complete user intake data*/
        val userObj = sharedPrefUtil?.getUserProfile(context)

        // userObj was read before saveUserProfile runs below, so the branch choice at the end uses
        // the profile as it was before this submit.
        if (selectedDateSelf != 0) {
            userModel.day = selectedDateSelf
        } else if (userObj != null) {
            userModel.day = sharedPrefUtil?.getUserProfile(context)?.day!!
        }
        if (selectedMonthSelf != 0) {
            userModel.month = selectedMonthSelf
        } else if (userObj != null) {
            userModel.month = sharedPrefUtil?.getUserProfile(context)?.month!!
        }
        if (selectedYearSelf != 0) {
            userModel.year = selectedYearSelf
        } else if (userObj != null) {
            userModel.year = sharedPrefUtil?.getUserProfile(context)?.year!!
        }
        userModel.age =
            AgeUtils.getPerfectAgeInYears(userModel.year, userModel.month, userModel.day)

        // Uses the same text patterns as the partner model, but here the 00: and :00 cases also
        // fall back to the stored minute or hour when the picker value is 0. For example, text
        // 00:45 with no new pick keeps the stored minute.
        if (binding?.switchSelfTimeUnknown?.isChecked == true) {
            userModel.hour = 0
            userModel.minute = 0
        } else if (binding?.tvSelfBirthTime?.text.toString()
                .equals("00:00", ignoreCase = true)
        ) {
            userModel.hour = 0
            userModel.minute = 0
        } else if (binding?.tvSelfBirthTime?.text.toString()
                .startsWith("00:")
        ) {
            userModel.hour = 0
            userModel.minute = if (mMinitsSelf != 0 || userObj == null) mMinitsSelf else userObj.minute
        } else if (binding?.tvSelfBirthTime?.text.toString()
                .endsWith(":00")
        ) {
            userModel.hour = if (mHourSelf != 0 || userObj == null) mHourSelf else userObj.hour
            userModel.minute = 0
        } else {
            if (mHourSelf != 0) {
                userModel.hour = mHourSelf
            } else if (userObj != null) {
                userModel.hour = sharedPrefUtil?.getUserProfile(context)?.hour!!
            }
            if (mMinitsSelf != 0) {
                userModel.minute = mMinitsSelf
            } else if (userObj != null) {
                userModel.minute = sharedPrefUtil?.getUserProfile(context)?.minute!!
            }
        }

        // Geo id, gender and marital status follow the same rule: a nonzero form value wins, else
        // the stored one is used.
        if (mGeoIdSelf != 0) {
            userModel.birthGeoId = mGeoIdSelf
        } else if (userObj != null) {
            userModel.birthGeoId = sharedPrefUtil?.getUserProfile(context)?.birthGeoId!!
        }

        if (genderValueSelf != 0) {
            userModel.gender = genderValueSelf
        } else if (userObj != null) {
            userModel.gender = sharedPrefUtil?.getUserProfile(context)?.gender!!
        }

        if (maritalValue != 0) {
            userModel.maritalStatus = maritalValue
        } else if (userObj != null) {
            userModel.maritalStatus = sharedPrefUtil?.getUserProfile(context)?.maritalStatus!!
        }
        userModel.second = 0

        // Saved before any network call, so the local profile is updated even when the device is
        // offline and only the snackbar follows.
        sharedPrefUtil?.saveUserProfile(context, userModel)

        // Creation path: with a network, a progress dialog is shown and the create call reports
        // back through this activity's callbacks.
        if (sharedPrefUtil?.isProfileCreated(context) == false) {
            val currentContext = context
            if (currentContext != null && AppUtils.isNetworkAvailable(currentContext)) {
                AppUtils.showProgressDialog(
                    this@ConnectEvneVikFormActivity,
                    getString(2131953023)
                )
                createUserProfileIntakeData(context, this, userModel)
            } else {
                AppUtils.showSnackbar(
                    findViewById<View>(android.R.id.content),
                    getString(2131952841)
                )
            }
        } else if (userObj != null && userObj.gender == 0) {
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.showProgressDialog(this@ConnectEvneVikFormActivity,
                    getString(2131953023))

                if (userObj.email != null) {
                    userModel.email = userObj.email
                }
                updateUserProfileIntakeData(context, this, userModel)


            } else {
                AppUtils.showSnackbar(
                    findViewById<View>(android.R.id.content),
                    getString(2131952841)
                )
            }
        } else {
            // The profile already exists and has a gender, so this goes straight to the wallet
            // check, showing the progress dialog first.
            val currentContext = context
            if (currentContext != null) {
                AppUtils.showProgressDialog(
                    currentContext,
                    currentContext.getString(2131953023)
                )
            }
            checkUserWalletBalance()
        }
    }

    /**
     * Closes the progress dialog and runs openInTakeForm, which re-attaches the listeners and
     * pre-fills from the stored profile.
     */
    override fun onAPISuccess() {
        AppUtils.dismissProgressDialog()
        openInTakeForm()
    }

    /**
     * A successful profile reply moves on to the wallet check. The returned model is not read
     * here.
     */
    override fun getSuccessData(getUserRVModel: GetUserRVModel) {
        checkUserWalletBalance()
    }

    /**
     * Only closes the progress dialog. The form stays as filled, and the message is not shown.
     */
    override fun getFailData(msg: String) {
        AppUtils.dismissProgressDialog()
    }

    /**
     * On success, stores the balance, plus a display string made of the currency symbol directly
     * followed by the formatted balance. It then opens the payment dialog for the expert.
     */
    private fun checkUserWalletBalance() {
        callCheckUserWalletBalanceAPI(
            context,
            object : ApiCallback() {
                override fun onAPISuccess(mResponse: Rv) {
                    SharedPrefUtil.instance.setWalletBalance(mResponse.balance)
                    SharedPrefUtil.instance.saveString(
                        "wallet_balance_with_currency",
                        String.format(
                            Locale.ENGLISH,
                            "%s%s",
                            mResponse.currencySymbol,
                            AppUtils.formatBalance(mResponse.balance)
                        )
                    )

                    // Submit reaches this point only through expertItem?.let, so on that path the
                    // expert is set when the !! runs.
                    ChatPaymentDialog(this@ConnectEvneVikFormActivity, expertItem!!)
                }

                fun onAPIFail() {

                    AppUtils.dismissProgressDialog()
                }
            })
    }

    /**
     * Copies the stored profile into the self fields and stored partner data into the partner
     * fields, then applies the focus rule. Its only caller first checks that a profile is stored,
     * which the userObj!! below relies on.
     */
    private fun setPreFilledIntakeData() {


        val userObj = sharedPrefUtil?.getUserProfile(context)

        if (!TextUtils.isEmpty(userObj?.name) && userObj != null && !userObj.name.isNullOrBlank()) {
            binding?.etSelfName?.setText(userObj.name)

            SharedPrefUtil.getInstance(context)
                .setNameFilled(context, true)
        }

        // A stored time of 0:0 is shown as 00:00. Any other value, null included, is shown as
        // stored.
        if (userObj?.birthTime.equals("0:0")) {
            binding?.tvSelfBirthTime?.text = "00:00"
        } else {
            binding?.tvSelfBirthTime?.text = userObj?.birthTime
        }


        // A zero date in either stored form leaves the text as it is and shows a day-month-year
        // style hint instead.
        if (!userObj?.birthDate.equals("0-0-0") && !userObj?.birthDate.equals("00-00-00")) {
            binding?.tvSelfDob?.text = userObj?.birthDate
        } else {
            binding?.tvSelfDob?.hint = "00-00-0000"
        }

        binding?.tvSelfBirthPlace?.text = userObj?.birthPlace

        // Gender and marital status are copied only when nonzero, so a stored 0 keeps the current
        // values. setSelection then moves the spinners to those codes.
        if(userObj != null && userObj.gender != 0)
        {
            genderValueSelf = userObj.gender

        }

        if(userObj != null && userObj.maritalStatus != 0)
        {
            maritalValue = userObj.maritalStatus
        }


        binding?.spinnerSelfGender?.setSelection(genderValueSelf)
        binding?.spinnerSelfMarital?.setSelection(maritalValue)


        // When called from openInTakeForm, the time-unknown listener is not attached yet. The
        // field is therefore re-enabled and restyled here by hand.
        binding?.switchSelfTimeUnknown?.isChecked = false
        binding?.tvSelfBirthTime?.isEnabled = true
        binding?.tvSelfBirthTime?.isClickable = true
        binding?.tvSelfBirthTime?.setTextColor(
            ContextCompat.getColor(
                this@ConnectEvneVikFormActivity,
                2131099726
            )
        )
        binding?.tvSelfBirthTime?.background =
            ContextCompat.getDrawable(this@ConnectEvneVikFormActivity, 2131231184)


        // The stored date becomes the selected date, so the date picker opens on it and the submit
        // date check passes.
        selectedDateSelf = userObj!!.day
        selectedMonthSelf = userObj.month
        selectedYearSelf = userObj.year


        // Partner fields are filled from stored data even though the panel stays hidden and the
        // skip switch is on. Each value is fetched from the preferences again, and the !! calls
        // rely on that data still being present.
        if (sharedPrefUtil?.getPartnerIntakeData(context) != null) {
            binding?.llPartnerDetails?.visibility = View.GONE
            binding?.switchSkipPartner?.isChecked = true
            binding?.etPartnerName?.setText(sharedPrefUtil?.getPartnerIntakeData(context)?.name)
            binding?.tvPartnerBirthTime?.text = sharedPrefUtil?.getPartnerIntakeData(context)?.birthTime
            binding?.tvPartnerDob?.text = sharedPrefUtil?.getPartnerIntakeData(context)?.birthDate
            binding?.tvPartnerBirthPlace?.text = sharedPrefUtil?.getPartnerIntakeData(context)?.birthPlace

            genderValuePartner = sharedPrefUtil?.getPartnerIntakeData(context)?.gender!!
            maritalValuePartner = sharedPrefUtil?.getPartnerIntakeData(context)?.maritalStatus!!
            binding?.spinnerPartnerGender?.setSelection(genderValuePartner)
            binding?.spinnerPartnerRelation?.setSelection(maritalValuePartner)

            binding?.switchPartnerTimeUnknown?.isChecked = false
            binding?.tvPartnerBirthTime?.isEnabled = true
            binding?.tvPartnerBirthTime?.isClickable = true
            binding?.tvPartnerBirthTime?.setTextColor(
                ContextCompat.getColor(
                    this@ConnectEvneVikFormActivity,
                    2131099726
                )
            )
            binding?.tvPartnerBirthTime?.background =
                ContextCompat.getDrawable(
                    this@ConnectEvneVikFormActivity,
                    2131231184
                )


            // The stored partner date becomes the selected partner date, so the partner picker
            // opens on it.
            selectedDatePartner = sharedPrefUtil?.getPartnerIntakeData(context)?.day!!
            selectedMonthPartner = sharedPrefUtil?.getPartnerIntakeData(context)?.month!!
            selectedYearPartner = sharedPrefUtil?.getPartnerIntakeData(context)?.year!!
        } else {
            // With no stored partner, the panel is hidden and the switch turned on, as in the
            // stored case.
            binding?.llPartnerDetails?.visibility = View.GONE
            binding?.switchSkipPartner?.isChecked = true

        }

        // Focus rule: an empty self name gets focus. A filled self name with an empty partner name
        // focuses the partner field. When both are filled, both cursors are hidden until the next
        // touch.
        val selfName = binding?.etSelfName?.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(selfName)) {
            val partnerName = binding?.etPartnerName?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(partnerName)) {
                binding?.etPartnerName?.requestFocus()
                return
            }
            binding?.etSelfName?.isCursorVisible = false
            binding?.etPartnerName?.isCursorVisible = false
            return
        }
        binding?.etSelfName?.requestFocus()


    }


}
