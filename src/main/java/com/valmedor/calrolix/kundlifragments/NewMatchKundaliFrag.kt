/*
 * Drives a two-person birth-details form. The fragment's own fields hold each side's date, time,
 * coordinates and flags, and the text views hold what the user sees. onCreateView restores both
 * sides from the "Dashakundali" preferences, and onResume may then overwrite one side from the
 * host activity's userDetails. onClick opens the date, time and place pickers, and their results
 * come back through DateSetHandler, TimePickerSetListener and the ActivityResultDispatcher, each
 * given this fragment. The show button checks the text views in a fixed order, then copies the
 * fields into boyDetail and girlDetail and passes both to MatchCalrolixResultActivity.
 */
package com.valmedor.calrolix.kundlifragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.activityresult.dispatch.ActivityResultDispatcher
import app.activityresult.dispatch.DateSetHandler
import app.calrolix.vimshottari.GenderSwitchListener
import app.calrolix.vimshottari.TimePickerSetListener
import com.syradex.dashakundli.databinding.FragmentNewMatchCalrolixBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R
import java.util.Calendar
import java.util.Date

/**
 * Collects name, birth date, birth time and birth place for a boy and a girl, pre-fills them from
 * saved preferences and from the host activity, and opens MatchCalrolixResultActivity once every
 * field passes validation.
 */
class NewMatchKundaliFrag : Fragment(), View.OnClickListener {

    //Views
    lateinit var binding: FragmentNewMatchCalrolixBinding
    /**
     * Set in onCreateView by casting the host, so this fragment can only run inside
     * FreeMatchingKundaliActivity; any other host makes that cast throw. It supplies the loading
     * dialog, the transition animations and the userDetails read in onResume.
     */
    lateinit var activityInstance: FreeMatchingKundaliActivity

    /**
     * Birth date per side with a 1-based month, since showDatePicker subtracts 1 before handing it
     * to the dialog. A day of 0 means no date has been set yet.
     */
    var boyDay = 0
    var boyYear = 0
    var boyMonth = 0
    var girlDay = 0
    var girlYear = 0
    var girlMonth = 0
    var boyHour = 0
    var girlHour = 0
    var boyMinute = 0
    var girlMinute = 0
    /**
     * Coordinates stay null until they are restored or supplied by the host; onClick sends 0.0 for
     * any that are still null.
     */
    var boyLatitude: Double? = null
    var boyCityId = 0
    var boyDobText: String = ""
    var girlLatitude: Double? = null
    var girlCityId = 0
    var boyLongitude: Double? = null
    /**
     * Filled from the model's geoId and written back to geoId in onClick; nothing here computes
     * it.
     */
    var boyUtcOffset = 0
    var girlDobText: String = ""
    var girlLongitude: Double? = null
    var girlUtcOffset = 0
    /**
     * Scratch values for the date dialog, with a 0-based month as DatePickerDialog expects. Every
     * showDatePicker call rewrites them for the side being opened.
     */
    var boyPickerDay = 0
    var boyPickerYear = 0
    var boyPickerMonth = 0
    /**
     * True when the side's switch marks the time as unknown; onClick then sends 00:00 whatever
     * time was picked.
     */
    var boyTimeUnknown = false
    var girlPickerDay = 0
    var girlPickerYear = 0
    var girlPickerMonth = 0
    var girlTimeUnknown = false

    /**
     * Created once with the fragment, so the "today" default in showDatePicker is the date the
     * fragment was created, not the date of the click.
     */
    val calendar = Calendar.getInstance()
    /**
     * Created in onCreateView and reused by every show click; each click overwrites its fields
     * before the intent is built.
     */
    lateinit var boyDetail: CalrolixDetailModel
    lateinit var girlDetail: CalrolixDetailModel

    /**
     * Receives every place-of-birth result from cityLauncher; the second argument is passed as it
     * stands.
     */
    private val cityResultDispatcher = ActivityResultDispatcher(this, 8)

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires to come before the fragment is created.
     */
    val cityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> cityResultDispatcher.onActivityResult(result) }

    /**
     * Opens the city list for one side; the callers pass 100 for the boy and 150 for the girl.
     */
    fun openCitySelector(counter: Int) {
        val selectCity = Intent(activity, SelectCityActivity::class.java)
        selectCity.putExtra("Title", getString(R.string.str_pob))
        selectCity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // Stored on CalrolixUtils rather than in the intent, so a later call overwrites the value
        // before an earlier result is handled.
        CalrolixUtils.counter = counter
        cityLauncher.launch(selectCity, null)
        activityInstance.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Always opens at the current clock time, not at the time already shown, and in 12-hour mode
     * because the last argument is false. The id given to TimePickerSetListener tells which side
     * the picked time belongs to.
     */
    fun showTimePicker(id: Int) {
        val calendar = Calendar.getInstance()
        val calendarCallback = TimePickerSetListener(id,this)

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)

        val timePicker = TimePickerDialog(
            activityInstance, R.style.CalenderTheme,
            calendarCallback, hour, min, false
        )
        timePicker.show()

    }

    /**
     * Any id other than tv_boy_tob writes to the girl's view. Clearing error removes a message
     * left on the view by an earlier check.
     */
    fun setTimeOfBirthText(id: Int, mTOB: String) {
        if (id == R.id.tv_boy_tob) {
            binding.tvBoyTob.text = mTOB
            binding.tvBoyTob.error = null
        } else {
            binding.tvGirlTob.text = mTOB
            binding.tvGirlTob.error = null
        }
    }

    /**
     * Fills both sides of the form and their backing fields from saved models, then hides the
     * loading dialog that onCreateView showed. Place ids are not restored here, so boyCityId and
     * girlCityId keep their current values.
     */
    fun bindSavedDetails(boyDetails: CalrolixDetailModel, girlDetails: CalrolixDetailModel) {
        //Boy
        with(binding) {
            etBoyName.setText(boyDetails.name)
            tvBoyDob.text = Constants.formatDate(boyDetails.day, boyDetails.month, boyDetails.year)
            // A time counts as known when the hour or the minute is nonzero, so a saved 00:00
            // shows as unknown with the switch on. For 00:30 the time is known, but the text
            // colour is left as it was because the hour is 0.
            if (boyDetails.hour != 0 || boyDetails.minute != 0){
                boyTimeUnknown = false
                tvBoyTob.isEnabled = true
                if (boyDetails.hour != 0) {
                    tvBoyTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.black))
                }
                switchBtnBoy.isChecked = false
            } else {
                tvBoyTob.isEnabled = false
                tvBoyTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.disable_text_color))
                boyTimeUnknown = true
                switchBtnBoy.isChecked = true
            }

            tvBoyTob.text = Constants.formatTime(boyDetails.hour, boyDetails.minute)
            tvBoyPob.text = boyDetails.bPlace
            boyDay = boyDetails.day
            boyMonth = boyDetails.month
            boyYear = boyDetails.year
            boyMinute = boyDetails.minute
            boyHour = boyDetails.hour
            boyLatitude = boyDetails.lat
            boyLongitude = boyDetails.lon
            boyUtcOffset = boyDetails.geoId

            //Girl
            etGirlName.setText(girlDetails.name)
            tvGirlDob.text = Constants.formatDate(girlDetails.day, girlDetails.month, girlDetails.year)

            // Same rule as the boy's side: 00:00 means unknown, and the text turns black only when
            // the hour is nonzero.
            if (girlDetails.hour != 0 || girlDetails.minute != 0){
                girlTimeUnknown = false
                tvGirlTob.isEnabled = true
                if (girlDetails.hour != 0) {
                    tvGirlTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.black))
                }
                switchBtnGirl.isChecked = false
            }else{
                tvGirlTob.isEnabled = false
                tvGirlTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.disable_text_color))
                girlTimeUnknown = true
                switchBtnGirl.isChecked = true
            }
            tvGirlTob.text = Constants.formatTime(girlDetails.hour, girlDetails.minute)
            tvGirlPob.text = girlDetails.bPlace

            girlDay = girlDetails.day
            girlMonth = girlDetails.month
            girlYear = girlDetails.year
            girlMinute = girlDetails.minute
            girlHour = girlDetails.hour
            girlLatitude = girlDetails.lat
            girlLongitude = girlDetails.lon
            girlUtcOffset = girlDetails.geoId
        }
        // Reached only after every binding above succeeds; if one throws, the catch in
        // onCreateView hides the dialog instead.
        activityInstance.loadingDialog.hide()
    }

    /**
     * Prepares the dialog's start date for the side named by id, then shows the dialog. A side
     * with a stored date opens on that date; a side with day 0 opens on the date held in calendar.
     */
    fun showDatePicker(id: Int) {

        if (id == R.id.tv_boy_dob) {
            if (boyDay != 0) {
                boyPickerYear = boyYear
                // Converts to the dialog's 0-based month: a stored month of 5 becomes 4.
                boyPickerMonth = boyMonth - 1
                boyPickerDay = boyDay
            } else {
                boyPickerYear = calendar.get(Calendar.YEAR)
                boyPickerMonth = calendar.get(Calendar.MONTH)
                boyPickerDay = calendar.get(Calendar.DAY_OF_MONTH)
            }
        }
        if (id == R.id.tv_girl_dob) {
            if (girlDay != 0) {
                girlPickerYear = girlYear
                girlPickerMonth = girlMonth - 1
                girlPickerDay = girlDay
            } else {
                girlPickerYear = calendar.get(Calendar.YEAR)
                girlPickerMonth = calendar.get(Calendar.MONTH)
                girlPickerDay = calendar.get(Calendar.DAY_OF_MONTH)
            }
        }

        // The id lets DateSetHandler tell the two sides apart. Any id other than tv_boy_dob reads
        // the girl's picker values below.
        val datePickerListener = DateSetHandler(id,this)
        val year = if (id == R.id.tv_boy_dob) boyPickerYear else girlPickerYear
        val month = if (id == R.id.tv_boy_dob) boyPickerMonth else girlPickerMonth
        val day = if (id == R.id.tv_boy_dob) boyPickerDay else girlPickerDay

        val datePicker =
            DatePickerDialog(activityInstance, R.style.SpinnerDatePickerDialog, datePickerListener, year, month, day)
        // Caps the dialog at the current moment, so a future date cannot be picked.
        datePicker.datePicker.maxDate = Date().time
        datePicker.show()
    }

    /**
     * Handles every click registered in onCreateView. The show button validates and launches, the
     * date, time and place views open pickers, and the two refresh icons clear one side each.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.btn_show_calrolix -> {
                // The checks run in a fixed order and stop at the first failure, which shows a
                // snackbar on the failing view. The order is the boy's name, date and time, then
                // the girl's name, date and time, and only then both places. Every check reads the
                // text views, not the backing fields.
                if (binding.etBoyName.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.etBoyName,
                        requireContext().getString(R.string.str_name)
                    )
                } else if (!Constants.isNotBlank(binding.etBoyName.text.toString())) {
                    MyApplication.showSnackbar(
                        binding.etBoyName,
                        requireContext().getString(R.string.str_name)
                    )
                } else if (binding.etBoyName.text.toString().length < 2) {
                    MyApplication.showSnackbar(
                        binding.etBoyName,
                        requireContext().getString(R.string.str_name)
                    )
                } else if (binding.tvBoyDob.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.tvBoyDob,
                        requireContext().getString(R.string.str_dob)
                    )
                } else if (binding.tvBoyTob.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.tvBoyTob,
                        requireContext().getString(R.string.str_tob)
                    )
                } else if (binding.etGirlName.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.etGirlName,
                        requireContext().getString(R.string.str_name)
                    )
                } else if (!Constants.isNotBlank(binding.etGirlName.text.toString())) {
                    MyApplication.showSnackbar(
                        binding.etGirlName,
                        requireContext().getString(R.string.str_name)
                    )
                } else if (binding.etGirlName.text.toString().length < 2) {
                    MyApplication.showSnackbar(
                        binding.etGirlName,
                        requireContext().getString(R.string.str_name)
                    )
                } else if (binding.tvGirlDob.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.tvGirlDob,
                        requireContext().getString(R.string.str_dob)
                    )
                } else if (binding.tvGirlTob.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.tvGirlTob,
                        requireContext().getString(R.string.str_tob)
                    )
                } else if (binding.tvBoyPob.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.tvBoyPob,
                        requireContext().getString(R.string.str_pob)
                    )
                } else if (binding.tvGirlPob.text.toString().equals("")) {
                    MyApplication.showSnackbar(
                        binding.tvGirlPob,
                        requireContext().getString(R.string.str_pob)

                    )
                }
                else{
                    // With the switch on, the time is forced to 00:00, which bindSavedDetails and
                    // onResume later read back as unknown.
                    if (boyTimeUnknown){
                        boyHour = 0
                        boyMinute = 0
                    }
                    if (girlTimeUnknown){
                        girlHour = 0
                        girlMinute = 0
                    }
                    // Only onResume sets the city id; a side restored from preferences keeps
                    // whatever value is there, 0 by default.
                    boyDetail.id = boyCityId
                    boyDetail.name = binding.etBoyName.text.toString()
                    boyDetail.bPlace = binding.tvBoyPob.text.toString()
                    boyDetail.day = boyDay
                    boyDetail.month = boyMonth
                    boyDetail.year = boyYear
                    boyDetail.hour = boyHour
                    boyDetail.minute = boyMinute
                    boyDetail.lat = boyLatitude ?: 0.0
                    boyDetail.lon = boyLongitude ?: 0.0
                    boyDetail.geoId = boyUtcOffset
                    // Gender 2 marks the boy and 1 marks the girl, matching onResume, which puts a
                    // userDetails with gender 2 on the boy's side.
                    boyDetail.gender = 2

                    girlDetail.id = girlCityId
                    girlDetail.name = binding.etGirlName.text.toString()
                    girlDetail.bPlace = binding.tvGirlPob.text.toString()
                    girlDetail.day = girlDay
                    girlDetail.month = girlMonth
                    girlDetail.year = girlYear
                    girlDetail.hour = girlHour
                    girlDetail.minute = girlMinute
                    girlDetail.lat = girlLatitude ?: 0.0
                    girlDetail.lon = girlLongitude ?: 0.0
                    girlDetail.geoId = girlUtcOffset
                    girlDetail.gender = 1

                    val intent = Intent(activityInstance, MatchCalrolixResultActivity::class.java)
                    // The result screen receives both models under their keys along with a true
                    // SaveRecord flag.
                    intent.putExtra("SaveRecord", true)
                    intent.putExtra("boyDetails", boyDetail)
                    intent.putExtra("girlDetails", girlDetail)
                    startActivity(intent)
                    activityInstance.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }

            R.id.tv_boy_dob -> {
                showDatePicker(v.id)
            }

            R.id.tv_boy_tob -> {
                showTimePicker(v.id)
            }

            R.id.tv_girl_dob -> {
                showDatePicker(v.id)
            }

            R.id.tv_girl_tob -> {
                showTimePicker(v.id)
            }

            // Clears only what is shown for the boy; the date, time and coordinate fields keep
            // their values. The empty date text then stops validation at the date check until a
            // new date is picked. The date dialog still opens on the old date because boyDay is
            // nonzero.
            R.id.img_refresh -> {
                binding.etBoyName.setText("")
                binding.tvBoyPob.text = ""
                binding.tvBoyTob.text = ""
                binding.tvBoyDob.text = ""
                boyDobText = ""
                // Unchecking the switch can fire the GenderSwitchListener set in onCreateView if
                // the switch was on.
                binding.switchBtnBoy.isChecked = false
            }

            // Same partial reset for the girl's side: shown text is cleared and the backing fields
            // stay.
            R.id.img_refresh_1 -> {
                binding.etGirlName.setText("")
                binding.tvGirlPob.text = ""
                binding.tvGirlTob.text = ""
                binding.tvGirlDob.text = ""
                girlDobText = ""
                binding.switchBtnGirl.isChecked = false
            }

            // Each side passes its own value to openCitySelector, 100 here and 150 for the girl.
            R.id.tv_boy_pob -> {
                openCitySelector(100)
            }
            R.id.tv_girl_pob -> {
                openCitySelector(150)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNewMatchCalrolixBinding.inflate(inflater, container, false)
        activityInstance = requireActivity() as FreeMatchingKundaliActivity
        // Shown before restoring; every branch below hides it again, either directly or through
        // bindSavedDetails.
        activityInstance.loadingDialog.show()

        boyDetail = CalrolixDetailModel()
        girlDetail = CalrolixDetailModel()

        binding.tvBoyDob.setOnClickListener(this)
        binding.tvBoyTob.setOnClickListener(this)
        binding.tvGirlDob.setOnClickListener(this)
        binding.tvGirlTob.setOnClickListener(this)
        binding.imgRefresh.setOnClickListener(this)
        binding.imgRefresh1.setOnClickListener(this)
        binding.tvBoyPob.setOnClickListener(this)
        binding.tvGirlPob.setOnClickListener(this)
        binding.btnShowCalrolix.setOnClickListener(this)

        // 0 is passed for the boy's switch and 1 for the girl's.
        binding.switchBtnBoy.setOnCheckedChangeListener(GenderSwitchListener(0,this))
        binding.switchBtnGirl.setOnCheckedChangeListener(GenderSwitchListener(1,this))

        val gson = Gson()
        val prefs: SharedPreferences = activityInstance.getSharedPreferences(
            "Dashakundali",
            Context.MODE_PRIVATE
        )
        // Both keys default to an empty string, and restoring runs only when both hold text; one
        // side is never restored alone.
        val boyDetails = prefs.getString("boy_details", "")
        val girlDetails = prefs.getString("girl_details", "")

        if (!boyDetails.isNullOrEmpty() && !girlDetails.isNullOrEmpty()) {
            try {
                val boyModel =
                    gson.fromJson(boyDetails, CalrolixDetailModel::class.java)
                val girlModel = gson.fromJson(
                    girlDetails,
                    CalrolixDetailModel::class.java
                )
                // Gson returns null for a JSON null, so the !! turns that case into an exception
                // that the catch below handles.
                bindSavedDetails(boyModel!!, girlModel!!)
            } catch (e: Exception) {
                // Malformed JSON or a null model is reported to Crashlytics. The form is left as
                // far as binding got, and the dialog is hidden.
                FirebaseCrashlytics.getInstance().recordException(e)
                activityInstance.loadingDialog.hide()
            }
        }else{
            activityInstance.loadingDialog.hide()
        }

        return binding.root
    }
    /**
     * Runs after onCreateView and again on every resume. The host's userDetails fill one side of
     * the form once and are then cleared, so a later resume keeps the user's edits. Nothing changes
     * when userDetails has an empty name.
     */
    override fun onResume() {
        super.onResume()
        with(binding){
            // Without braces, the gender if below is the only statement this if guards.
            if (activityInstance.userDetails.name.isNotEmpty())
                // Gender 2 fills the boy's side; any other value, including the model's default,
                // fills the girl's side.
                if (activityInstance.userDetails.gender == 2) {
                    etBoyName.setText(activityInstance.userDetails.name)
                    tvBoyDob.text = Constants.formatDate(activityInstance.userDetails.day, activityInstance.userDetails.month, activityInstance.userDetails.year)

                    if (activityInstance.userDetails.hour != 0 || activityInstance.userDetails.minute != 0){
                        boyTimeUnknown = false
                        tvBoyTob.isEnabled = true
                        if (activityInstance.userDetails.hour != 0) {
                            tvBoyTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.black))
                        }
                        switchBtnBoy.isChecked = false
                    } else {
                        tvBoyTob.isEnabled = false
                        tvBoyTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.disable_text_color))
                        boyTimeUnknown = true
                        switchBtnBoy.isChecked = true
                    }

                    tvBoyTob.text = Constants.formatTime(activityInstance.userDetails.hour, activityInstance.userDetails.minute)
                    tvBoyPob.text = activityInstance.userDetails.bPlace
                    boyDay = activityInstance.userDetails.day
                    boyMonth = activityInstance.userDetails.month
                    boyYear = activityInstance.userDetails.year
                    boyHour = activityInstance.userDetails.hour
                    boyMinute = activityInstance.userDetails.minute
                    boyLatitude = activityInstance.userDetails.lat
                    boyLongitude = activityInstance.userDetails.lon
                    boyUtcOffset = activityInstance.userDetails.geoId
                    // Unlike bindSavedDetails, this path also sets the city id that onClick sends
                    // as the model id.
                    boyCityId = activityInstance.userDetails.id
                } else {
                    etGirlName.setText(activityInstance.userDetails.name)
                    tvGirlDob.text = Constants.formatDate(activityInstance.userDetails.day, activityInstance.userDetails.month, activityInstance.userDetails.year)

                    if (activityInstance.userDetails.hour != 0 || activityInstance.userDetails.minute != 0){
                        girlTimeUnknown = false
                        tvGirlTob.isEnabled = true
                        if (activityInstance.userDetails.hour != 0) {
                            tvGirlTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.black))
                        }
                        switchBtnGirl.isChecked = false
                    }else{
                        tvGirlTob.isEnabled = false
                        tvGirlTob.setTextColor(ContextCompat.getColor(activityInstance,R.color.disable_text_color))
                        girlTimeUnknown = true
                        switchBtnGirl.isChecked = true
                    }
                    tvGirlTob.text = Constants.formatTime(activityInstance.userDetails.hour, activityInstance.userDetails.minute)
                    tvGirlPob.text = activityInstance.userDetails.bPlace

                    girlDay = activityInstance.userDetails.day
                    girlMonth = activityInstance.userDetails.month
                    girlYear = activityInstance.userDetails.year
                    girlHour = activityInstance.userDetails.hour
                    girlMinute = activityInstance.userDetails.minute
                    girlLatitude = activityInstance.userDetails.lat
                    girlLongitude = activityInstance.userDetails.lon
                    girlUtcOffset = activityInstance.userDetails.geoId
                    // Same city id handling for the girl's side.
                    girlCityId = activityInstance.userDetails.id
                }

        }
        // Runs whether or not the if above matched.
        activityInstance.userDetails = CalrolixDetailModel()
    }

}
