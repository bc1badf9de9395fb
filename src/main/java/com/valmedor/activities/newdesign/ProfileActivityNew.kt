/*
 * Lets the user fill in a profile form and saves it through ApiViewModel. onCreate binds the
 * layout, fills the gender and marital-status spinners (their listeners keep the chosen labels in
 * gender and maritalStatus) and routes clicks on the date, time, city, account and submit views to
 * onClick. The city view opens SelectCityActivity with request code 100, and onActivityResult
 * writes the returned city into the form and keeps its geo id. On submit, onClick checks the
 * fields in a fixed order and stops at the first failure with a Snackbar; otherwise it sends one
 * update request, and an OK status records the profile flag, shows a toast and closes the screen.
 */
package com.valmedor.activities.newdesign

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.valmedor.AppController
import com.valmedor.activities.AccountSettings
import com.valmedor.activities.SelectCityActivity
import app.calrolix.vimshottari.DatePickerListener
import app.ui.listeners.TimePickerListener
import com.valmedor.databinding.ActivityProfileNewBinding
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.DisplayProfileEditorViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

import java.util.Calendar
import java.util.Date

class ProfileActivityNew : Activity(),View.OnClickListener {
    /**
     * Label of the chosen marital-status row. It is empty while the hint row at position 0 is
     * selected, and submit validation checks exactly that emptiness.
     */
    var maritalStatus: String =""
    /**
     * Geo id sent with the profile. It stays 0 unless the city picker's reply carries a
     * selected_city_geo_id extra.
     */
    private var geoId = 0
    private val logTag = ProfileActivityNew::class.simpleName
    /**
     * Set in onCreate; every click handler and onActivityResult read the form through it, so none
     * of them may run before setContentView.
     */
    lateinit var binding: ActivityProfileNewBinding
    /**
     * Label of the chosen gender row, kept under the same rule as maritalStatus: empty means the
     * hint row is showing.
     */
    var gender=""


     fun hideKeyboard() {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a newly created View supplies the window token passed to
        // hideSoftInputFromWindow, so the method can be called from any click.
        var view = currentFocus
        if (view == null) {
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val logTag = logTag
        // Only a RESULT_OK reply to request code 100 is read. Each extra is checked on its own, so
        // a reply with a city name but no geo id leaves the previous geoId unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity: String? = data.getStringExtra("selected_city")
                // The chosen city fills the birth-place field and clears any error shown on it, so
                // a later empty-city check passes.
                binding.tvCityaddress.setText(selectedCity)
                binding.tvCityaddress.error=null
                AppController.getInstance().logger.writeLog(logTag, "selectedCity: $selectedCity")
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                geoId = data.getIntExtra("selected_city_geo_id", 0)
                AppController.getInstance().logger.writeLog(logTag, "geoId: $geoId")
            }
        }
    }
     /**
      * Picks the action by testing the view id against each known id in turn. hideKeyboard runs
      * twice on every click, whichever view was tapped.
      */
     override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.ll_date) {
                // Use the current date as the default date in the date picker.
                val calendar: Calendar = Calendar.getInstance()
                val year: Int = calendar.get(Calendar.YEAR)
                val month: Int = calendar.get(Calendar.MONTH)
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    this, R.style.CalenderTheme,
                    DatePickerListener(this, 5),
                    year, month, day
                )
                // A maxDate of the current moment keeps future dates out of the birth-date picker.
                datePickerDialog.datePicker.maxDate = Date().time
                datePickerDialog.show()
            }
            hideKeyboard()
            if (view.id == R.id.ll_time) {
                val mcurrentTime = Calendar.getInstance()
                val timePickerListener = TimePickerListener(mcurrentTime, this@ProfileActivityNew)
                // The dialog opens on the current hour and minute in 24-hour mode, set by the
                // final true.
                val timePickerDialog = TimePickerDialog(
                    this@ProfileActivityNew,
                    R.style.CalenderTheme,
                    timePickerListener,
                    mcurrentTime[Calendar.HOUR_OF_DAY],
                    mcurrentTime[Calendar.MINUTE],
                    true
                )
                timePickerDialog.show()
            }
            hideKeyboard()

            if (view.id == R.id.tv_start_chat) {
                // The checks run in this order, and only the first failing one shows a Snackbar
                // anchored to its field. trim { it <= ' ' } strips every leading or trailing
                // character up to and including the space, so an email of two spaces becomes empty
                // and stops here.
                if (TextUtils.isEmpty(binding.etEmailid.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.etEmailid, getString(R.string.IDS_enter_email),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (!StringUtils.isValidEmail(
                        binding.etEmailid.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.etEmailid, getString(
                            R.string.IDS_enter_valid_email_address
                        ),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (binding.etFirstName.text.toString()
                        .trim().length < 2
                ) {
                    // Names need at least two characters after trim(). "A" or " A " gives length 1
                    // and lands here, while "Al" passes.
                    Snackbar.make(
                        binding.etFirstName, getString(R.string.IDs_enter_fname),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (binding.etLastName.text.toString()
                        .trim().length < 2
                ) {
                    Snackbar.make(
                        binding.etLastName, getString(R.string.IDs_enter_lname),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        binding.tvDob.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.tvDob,
                        getString(R.string.dateofbirth),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        binding.tvTime.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.tvTime,
                        getString(R.string.timeofbirth),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        binding.tvCityaddress.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.tvCityaddress, getString(R.string.IDs_entercity),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        binding.etCurrentAddress.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.etCurrentAddress,
                        getString(R.string.IDs_currentaddress),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        binding.etCurrentPlace.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.etCurrentPlace,
                        getString(R.string.IDs_currentplace),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        binding.etMobileNo.text.toString().trim { it <= ' ' })) {
                    Snackbar.make(
                        binding.etMobileNo, getString(R.string.IDS_enter_phone_address),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (!Patterns.PHONE.matcher(
                        binding.etMobileNo.text.toString()
                            .trim { it <= ' ' }).matches()
                ) {
                    // Patterns.PHONE must match the whole trimmed number, so a non-empty entry
                    // containing letters, such as "12ab", lands here.
                    Snackbar.make(
                        binding.etMobileNo, getString(
                            R.string.IDS_enter_valid_phone_address
                        ),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        maritalStatus.trim { it <= ' ' }
                    )
                ) {
                    // maritalStatus and gender are empty only while their spinner shows the hint
                    // row, so these last two checks require a real choice.
                    Snackbar.make(
                        binding.spMarital,
                        getString(R.string.maritialstatus),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.isEmpty(
                        gender.trim { it <= ' ' })
                ) {
                    Snackbar.make(
                        binding.spGender,
                        getString(R.string.gender_select),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    // Every field below was checked as non-empty above, but the values are copied
                    // untrimmed, so spaces that validation ignored are sent exactly as typed.
                    val proceedToChatCallDataNew =
                        ProceedToChatCallDataNew()
                    proceedToChatCallDataNew.firstName = binding.etFirstName.text.toString()
                    proceedToChatCallDataNew.lastName = binding.etLastName.text.toString()
                    proceedToChatCallDataNew.gender = gender
                    proceedToChatCallDataNew.mobileNumber = binding.etMobileNo.text.toString()
                    proceedToChatCallDataNew.emailId = binding.etEmailid.text.toString()
                    proceedToChatCallDataNew.maritalStatus = maritalStatus
                    proceedToChatCallDataNew.dob = binding.tvDob.text.toString()
                    proceedToChatCallDataNew.time = binding.tvTime.text.toString()
                    proceedToChatCallDataNew.cityAddress = binding.tvCityaddress.text.toString()
                    proceedToChatCallDataNew.currentAddress = binding.etCurrentAddress.text.toString()
                    proceedToChatCallDataNew.currentPlace = binding.etCurrentPlace.text.toString()

                    // Handed on to the profile save My profile (AccountSettingsNew) uses; codes follow the lists' order.
                    val d = proceedToChatCallDataNew
                    // A new ApiViewModel and a forever observer are created for each valid submit.
                    // The observer closes the screen only when the result equals
                    // StatusCode.OK.value; any other value leaves the form open with a Snackbar on
                    // the tapped view.
                    val apiViewModel = ApiViewModel()
                    apiViewModel.activity = this
                    apiViewModel.profileDataUpdateResult.observeForever {
                        if (it == StatusCode.OK.value) {
                            SharedPrefUtil.setProfileIn(this, true)
                            Toast.makeText(this, R.string.profile_update_success, Toast.LENGTH_SHORT).show()
                            finish()
                        } else Snackbar.make(view, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
                    }
                    // The display name joins first and last name with no separator, so "Ana" and
                    // "Ruiz" give "AnaRuiz". The !! assertions hold because each property was just
                    // set from toString(). Codes are looked up by spinner position: marital
                    // position 2 yields MaritalStatusType.Married.value, and gender position 3
                    // yields GenderType.Other.value. A spinner row added without a matching array
                    // entry would throw ArrayIndexOutOfBoundsException.
                    apiViewModel.updateUserProfileData(DisplayProfileEditorViewModel(d.emailId!!, d.firstName + d.lastName,
                        d.firstName!!, d.lastName!!, Utils.parseDateToMillis(d.dob), Utils.formatTimeMillisUtc(Utils.parseTimeUtc12(d.time)),
                        d.cityAddress!!, d.currentAddress!!, d.currentPlace!!, d.mobileNumber!!,
                        intArrayOf(0, MaritalStatusType.Unmarried.value, MaritalStatusType.Married.value, MaritalStatusType.Widow.value,
                            MaritalStatusType.Divorced.value)[binding.spMarital.selectedItemPosition],
                        intArrayOf(0, GenderType.Male.value, GenderType.Female.value, GenderType.Other.value)[binding.spGender.selectedItemPosition],
                        "", "", "", geoId, 0))
                }
            }
            if (view.id == R.id.tv_cityaddress) {
                val citySearchIntent = Intent(this, SelectCityActivity::class.java)
                // The picker titles itself with the "Title" extra (the field's name).
                citySearchIntent.putExtra("Title", getString(R.string.pob))
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing SelectCityActivity instance
                // forward instead of starting another one on the stack.
                citySearchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // Request code 100 is the code onActivityResult matches when it reads the returned
                // city and geo id.
                startActivityForResult(citySearchIntent, 100)
            }


            // Uses the same request code 100 as the city picker. onActivityResult tells the two
            // replies apart only by the RESULT_OK code and the extras they carry.
            if (view.id == R.id.tv_account_activity){
                val accountsetting= Intent(this, AccountSettings::class.java)
                accountsetting.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivityForResult(accountsetting, 100)
            }
        }
    }
     companion object {
        /**
         * Position of the hint row in both spinners. Selecting that row clears the stored label.
         */
        private const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_profile_new) as ActivityProfileNewBinding
        //For Gender
        val genderList = ArrayList<String>()
        // Row order must match the gender code array in onClick: hint, male, female, other map to
        // 0, Male, Female, Other.
        genderList.add(getString(R.string.gender_select))
        genderList.add(getString(R.string.male))
        genderList.add(getString(R.string.female))
        genderList.add(getString(R.string.other))
        val genderAdapter: ArrayAdapter<String>
        if (binding.spGender != null) {
            genderAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, genderList)
            binding.spGender.adapter = genderAdapter
            binding.spGender.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>,
                                            view: View?, pos: Int, id: Long) {
                    if (pos == DEFAULT_INDEX) {
                        val dropdownHint = resources
                            .getString(R.string.gender_select)
                        gender = ""
                    } else {
                        // Stores the visible label, which feeds only the emptiness check and
                        // ProceedToChatCallDataNew. The code sent to the server comes from the
                        // selected position instead.
                        gender = parent.getItemAtPosition(pos).toString()
                        // The view comes from simple_spinner_item, whose root is a TextView; before the
                        // spinner has laid out a row it is null, and only the value is kept.
                        val tv = view as? TextView ?: return
                        // Restyles the selected row's view to 15sp black pop_regular text on a
                        // single line. The hint row keeps its default look because this branch
                        // skips position 0.
                        tv.textSize = 15f
                        tv.setTextColor(resources.getColor(R.color.color_black))
                        val typeface: Typeface = Typeface.create(
                            ResourcesCompat.getFont(this@ProfileActivityNew, R.font.pop_regular),
                            Typeface.NORMAL)
                        tv.typeface=typeface
                        tv.setSingleLine(true)
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
        //For MaritalStatus
        val maritialList = ArrayList<String>()
        // Row order (hint, single, married, widowed, divorced or separated) lines up with the 0,
        // Unmarried, Married, Widow and Divorced codes indexed in onClick.
        maritialList.add(getString(R.string.maritialstatus))
        maritialList.add(getString(R.string.single))
        maritialList.add(getString(R.string.married))
        maritialList.add(getString(R.string.widowed))
        maritialList.add(getString(R.string.divorcedorseparated))

        val maritailAdapter: ArrayAdapter<String>
        if (binding.spMarital != null) {
            maritailAdapter = ArrayAdapter(this@ProfileActivityNew,
                android.R.layout.simple_spinner_item,maritialList)
            binding.spMarital.adapter = maritailAdapter
            binding.spMarital.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>,
                                            view: View?, pos: Int, id: Long) {
                    if (pos == DEFAULT_INDEX) {
                        val dropdownHint = resources
                            .getString(R.string.maritialstatus)
                        maritalStatus = ""
                    } else {
                        maritalStatus = parent.getItemAtPosition(pos).toString()
                        // When the row view is null, only the label is kept and the styling below
                        // is skipped.
                        val tv = view as? TextView ?: return
                        tv.textSize = 15f
                        tv.setTextColor(resources.getColor(R.color.color_black))
                        val typeface = Typeface.create(
                            ResourcesCompat.getFont(this@ProfileActivityNew, R.font.pop_regular),Typeface.NORMAL)
                       tv.typeface=typeface

                        tv.setSingleLine(true)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
        // Clicks on all five views go to onClick. ll_time and tv_start_chat are looked up by id on
        // the root view instead of through binding fields.
        binding.llDate.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.ll_time).setOnClickListener(this)
        binding.root.findViewById<View>(R.id.tv_start_chat).setOnClickListener(this)
        binding.tvCityaddress.setOnClickListener(this)
        binding.tvAccountActivity.setOnClickListener(this)
    }

}
