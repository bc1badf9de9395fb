/*
 * Collects a person's name, gender, birth date, birth time and birth place on a form, checks them
 * and passes them to the host activity as a CalrolixDetailModel. onCreateView binds the layout,
 * routes every tappable view to onClick and the switch to checkChangeListener, then refills the
 * form from JSON saved in shared preferences through showUserDetails. The date, time and city
 * pickers write into the fragment's fields and also update the matching label. On submit, onClick
 * checks only the labels' text, but it copies the fields, not the labels, into userDetails. So
 * each picker has to keep its field and its label in step.
 */
package com.valmedor.calrolix.kundlifragments

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.valmedor.tarot.card.reading.numerology.R.id
import com.syradex.dashakundli.databinding.FragmentNewJanamCalrolixBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.calrolixInterface.ShowKundaliData
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable

import java.util.Calendar
import java.util.Date

class NewJanamCalrolixFrag : Fragment(), View.OnClickListener {
    lateinit var binding: FragmentNewJanamCalrolixBinding
    lateinit var activityInstance: FreeJanamKundaliActivity

    /**
     * True while the time is not known; it is set by the switch listener and by showUserDetails,
     * and on submit it forces the sent hour and minute to 0.
     */
    private var timeUnknown = false
    var dobDay = 0
    var dobMonth = 0
    var dobYear = 0
    var tobHour = 0
    var tobMinute = 0
    // 1 = female, 2 = male, 3 = other
    private var gender = 2
    /**
     * Both stay null until a city is picked or saved details are loaded; on submit, null is sent
     * as 0.0.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Scratch values that only feed the DatePickerDialog's starting position; pickerMonth is
     * zero-based like Calendar.MONTH.
     */
    private var pickerYear = 0
    private var pickerMonth = 0
    private var selectedDay = 0
    var timezone = 0
    /**
     * Created along with the fragment, so an empty date picker opens on the day the fragment was
     * made, not the day it is opened.
     */
    private val calendar = Calendar.getInstance()

    /**
     * One instance per created view; each submit overwrites all its fields and hands the same
     * object on again.
     */
    private lateinit var userDetails: CalrolixDetailModel

    var placeOfBirth = ""

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires. A cancelled pick leaves the place, coordinates and
     * geo id as they were.
     */
    private val cityPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                placeOfBirth = data!!.getStringExtra(SelectCityActivity.PICKER_RESULT_CITY_NAME)!!
                // Missing extras fall back to 0.0 for the coordinates and to 0 for the geo id
                // below.
                longitude = data.getDoubleExtra(SelectCityActivity.PICKER_RESULT_LONGITUDE, 0.0)
                latitude = data.getDoubleExtra(SelectCityActivity.PICKER_RESULT_LATITUDE, 0.0)
                // The place's geo id is kept in timezone and sent as the kundli's geoId.
                timezone = data.getIntExtra("selected_city_geo_id", 0)
                // The picker's label already names the state and country, for example
                // "Varanasi,  Uttar Pradesh, IN".
                binding.tvPob.text = placeOfBirth
            }
        }


    /**
     * Fills both the labels and the backing fields from a saved model, so a submit without further
     * edits sends the same values back. Gender 1 highlights female, 2 male, and any other value
     * highlights other.
     */
    fun showUserDetails(model: CalrolixDetailModel) {
        binding.etName.setText(model.name)
        if (model.gender == 1) {
            binding.llMale.background =  AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
            binding.llFemale.background = AppCompatResources.getDrawable(activityInstance,R.drawable.selected_radio_btn)
            binding.llOther.background =  AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
        } else if (model.gender == 2) {
            binding.llMale.background = AppCompatResources.getDrawable(activityInstance,R.drawable.selected_radio_btn)
            binding.llFemale.background =
                AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
            binding.llOther.background =
                AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
        } else {
            binding.llMale.background =
                AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
            binding.llFemale.background =
                AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
            binding.llOther.background = AppCompatResources.getDrawable(activityInstance,R.drawable.selected_radio_btn)
        }
        val dob = Constants.formatDate(model.day, model.month, model.year)

        binding.tvDob.text = dob

        // Midnight (0:00) counts as an unknown time: the time label is greyed out and the switch
        // is checked, which also runs checkChangeListener.
        if (model.hour == 0 && model.minute == 0) {
            binding.tvTob.isEnabled = false
            binding.tvTob.setTextColor(ContextCompat.getColor(activityInstance, R.color.disable_text_color))
            timeUnknown = true
            binding.switchBtn.isChecked = true
        } else {
            timeUnknown = false
            binding.tvTob.isEnabled = true
            // The label turns black only for a nonzero hour; for example 0:30 keeps its current
            // colour.
            if (model.hour != 0) {
                binding.tvTob.setTextColor(ContextCompat.getColor(activityInstance, R.color.black))
            }
            binding.switchBtn.isChecked = false
        }
        // The formatted time is written even when the time is unknown, so the time label is not
        // empty and passes the submit check.
        val tob = Constants.formatTime(model.hour, model.minute)

        binding.tvTob.text = tob
        binding.tvPob.text = model.bPlace
        dobDay = model.day
        dobMonth = model.month
        dobYear = model.year
        tobMinute = model.minute
        tobHour = model.hour
        latitude = model.lat
        longitude = model.lon
        timezone = model.geoId
        gender = model.gender
    }

    /**
     * timeUnknown follows the box's checked state, also when showUserDetails checks it.
     */
    private val checkChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->

            timeUnknown = isChecked
            if (timeUnknown) {
                binding.tvTob.isEnabled = false
                binding.tvTob.setTextColor(ContextCompat.getColor(activityInstance, R.color.disable_text_color))

            } else {
                binding.tvTob.isEnabled = true
                // The label is rewritten and turned black only when both parts are nonzero, so for
                // example 10:00 keeps its current text and colour.
                if (tobHour != 0 && tobMinute != 0) {
                    binding.tvTob.text =
                        Constants.formatTime(tobHour, tobMinute)
                    binding.tvTob.setTextColor(ContextCompat.getColor(activityInstance, R.color.black))
                }
            }
        }

    /**
     * Stores the picked 24-hour values and refreshes the label; it does not clear the switch, so a
     * time picked while unknown is still sent as 0:00.
     */
    private val timePickerListener =
        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            binding.tvTob.isEnabled = true
            tobHour = hour
            tobMinute = minute
            binding.tvTob.text =
                Constants.formatTime(tobHour, tobMinute)
        }

    private val datePickerListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            dobYear = year
            // DatePickerDialog reports months from 0, so March comes in as 2 and is stored as 3;
            // the tv_dob branch subtracts 1 again when reopening.
            dobMonth = month + 1
            dobDay = dayOfMonth

            binding.tvDob.text = Constants.formatDate(dayOfMonth, month + 1, year)
        }

    /**
     * Handles the submit button, the three gender options and the three picker labels; the ids not
     * listed do nothing.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.btn_show_calrolix -> {

                // Without a network connection, no checks run and only the no-internet dialog is
                // shown.
                if (activityInstance.isNetworkAvailable()) {
                    // The checks run in order and stop at the first failure, showing a snackbar
                    // anchored to the field at fault; name, date, time and place are each
                    // required.
                    if (binding.etName.text.toString().equals("", ignoreCase = true)) {
                        MyApplication.showSnackbar(
                            this.binding.etName,
                            requireContext().getString(R.string.str_name)
                        )
                        return
                    } else if (!Constants.isNotBlank(binding.etName.text.toString())) {
                        MyApplication.showSnackbar(
                            this.binding.etName,
                            requireContext().getString(R.string.str_name)
                        )
                        return
                    } else if (binding.etName.text.toString().length < 2) {
                        MyApplication.showSnackbar(
                            this.binding.etName,
                            requireContext().getString(R.string.str_name)
                        )
                        return
                    } else if (binding.tvDob.text.toString().equals("", ignoreCase = true)) {
                        MyApplication.showSnackbar(
                            this.binding.tvDob,
                            requireContext().getString(R.string.str_dob)
                        )
                        return
                    } else if (binding.tvTob.text.toString().equals("", ignoreCase = true)) {
                        MyApplication.showSnackbar(
                            this.binding.tvTob,
                            requireContext().getString(R.string.str_tob)
                        )
                        return
                    } else if (binding.tvPob.text.toString().equals("", ignoreCase = true)) {
                        MyApplication.showSnackbar(
                            this.binding.tvPob,
                            requireContext().getString(R.string.str_pob)
                        )
                        return
                    } else {
                        // Clearing the fields here also means that if the switch is unchecked
                        // again later, checkChangeListener finds hour and minute at 0 and leaves
                        // the label unchanged.
                        if (timeUnknown) {
                            tobHour = 0
                            tobMinute = 0
                        }

                        // The name and place come from the labels; the date, time, coordinates,
                        // geo id and gender come from the fields.
                        userDetails.name = binding.etName.text.toString()
                        userDetails.bPlace = binding.tvPob.text.toString()
                        userDetails.day = dobDay
                        userDetails.month = dobMonth
                        userDetails.year = dobYear
                        userDetails.hour = tobHour
                        userDetails.minute = tobMinute
                        userDetails.lat = latitude ?: 0.0
                        userDetails.lon = longitude ?: 0.0
                        userDetails.geoId = timezone
                        // The host activity must implement ShowKundaliData; the cast throws a
                        // ClassCastException otherwise.
                        userDetails.gender = gender

                        (activity as ShowKundaliData).startResultActivity(true, userDetails)
                    }
                } else {
                    // The dialog is shown with an empty title and the no-internet text as its
                    // message.
                    val commonMessageAlertDialog = CustomMessageAlertDialog(activityInstance)
                    commonMessageAlertDialog.showMessageDialog(
                        "",
                       activityInstance.getString(R.string.no_internet_desc)
                    )
                }
            }
            // Each gender option sets the code from the comment on gender and highlights only
            // itself, matching the drawables used by showUserDetails.
            R.id.ll_female -> {
                gender = 1
                binding.llMale.background = AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
                binding.llFemale.background = AppCompatResources.getDrawable(activityInstance,R.drawable.selected_radio_btn)
                binding.llOther.background =AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
            }
            R.id.ll_male -> {
                gender = 2
                binding.llMale.background =AppCompatResources.getDrawable(activityInstance,R.drawable.selected_radio_btn)
                binding.llFemale.background = AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
                binding.llOther.background =  AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
            }
            R.id.ll_other -> {
                gender = 3
                binding.llMale.background = AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
                binding.llFemale.background =AppCompatResources.getDrawable(activityInstance,R.drawable.unselected_radio_btn)
                binding.llOther.background =  AppCompatResources.getDrawable(activityInstance,R.drawable.selected_radio_btn)
            }
            R.id.tv_dob -> {
                // A day of 0 means no date has been chosen or loaded yet, so the picker opens on
                // the stored calendar's date.
                if (dobDay == 0) {
                    pickerYear = calendar[Calendar.YEAR]
                    pickerMonth = calendar[Calendar.MONTH]
                    selectedDay = calendar[Calendar.DAY_OF_MONTH]
                } else {
                    pickerYear = dobYear
                    pickerMonth = dobMonth - 1
                    selectedDay = dobDay
                }

                val datePickerDialog = DatePickerDialog(
                    activityInstance, R.style.SpinnerDatePickerDialog,
                    datePickerListener,
                    pickerYear,
                    pickerMonth,
                    selectedDay
                )
                // Dates after the current moment cannot be picked, so a birth date is never in the
                // future.
                datePickerDialog.datePicker.maxDate = Date().time

                datePickerDialog.show()
            }
            R.id.tv_tob -> {
                // The time picker always opens at the current time, not at a time already stored;
                // false selects the 12-hour display.
                val mcurrentTime = Calendar.getInstance()
                val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
                val minute = mcurrentTime[Calendar.MINUTE]
                val timePickerDialog = TimePickerDialog(
                    activityInstance, R.style.CalenderTheme, timePickerListener,
                    hour, minute, false
                )

                timePickerDialog.show()
            }
            R.id.tv_pob -> {
                // The city result comes back through cityPickerLauncher; REORDER_TO_FRONT brings
                // an existing SelectCityActivity forward instead of stacking a new one.
                val intent = Intent(activity, SelectCityActivity::class.java)
                intent.putExtra("Title", getString(R.string.str_pob))
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                cityPickerLauncher.launch(intent)
                // Replaces the default transition with a slide in from the right.
                activityInstance.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.fragment_new_janam_calrolix, container, false)
        // Throws NullPointerException naming the first required view that is missing.
        val binding = FragmentNewJanamCalrolixBinding.bind(view)
        this.binding = binding
        // Assumes the host is FreeJanamKundaliActivity; it is used for drawables, colours, dialogs
        // and preferences throughout, and the cast throws otherwise.
        activityInstance = activity as FreeJanamKundaliActivity
        // The loading dialog is shown and hidden within this same call, around the synchronous
        // preference read.
        activityInstance.loadingDialog.show()
        val model = ViewModelProvider(this).get(ApiViewModel::class.java)
        userDetails = CalrolixDetailModel()

        // Listeners are attached before the saved details are loaded, so checking the switch in
        // showUserDetails already runs checkChangeListener.
        with(binding) {
            this.btnShowCalrolix.setOnClickListener(this@NewJanamCalrolixFrag)
            llMale.setOnClickListener(this@NewJanamCalrolixFrag)
            llFemale.setOnClickListener(this@NewJanamCalrolixFrag)
            llOther.setOnClickListener(this@NewJanamCalrolixFrag)
            tvDob.setOnClickListener(this@NewJanamCalrolixFrag)
            tvTob.setOnClickListener(this@NewJanamCalrolixFrag)
            tvPob.setOnClickListener(this@NewJanamCalrolixFrag)
            switchBtn.setOnCheckedChangeListener(checkChangeListener)
        }

        val gson = Gson()
        // Mode 0 is MODE_PRIVATE; the saved details are read as a JSON string under the
        // "user_details" key.
        val prefs = activityInstance.getSharedPreferences("Dashakundali", 0)
        val userData = prefs.getString("user_details", "")
        // A missing or empty entry leaves the form blank, with gender at its default of 2.
        if (userData != null && userData.isNotEmpty()) {
            try {
                val userDataModel: CalrolixDetailModel = gson.fromJson(userData, CalrolixDetailModel::class.java)
                showUserDetails(userDataModel)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        activityInstance.loadingDialog.hide()

        return this.binding.root
    }
}
