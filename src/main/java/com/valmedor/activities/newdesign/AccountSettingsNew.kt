/*
 * Profile settings screen with two tabs: one edits the user's birth and contact details, the other
 * replaces the profile picture. bindViews wires views, spinners and click handlers, then requests
 * the profile through ApiViewModel, and UserLoadRunnable fills the form from the locally stored
 * user row. Saving validates the form in submitProfile and sends it through ApiViewModel, and
 * updateProfileObserver writes the accepted values back into the cached login JSON. A new photo
 * goes from the camera or file picker to the cropper and then to a multipart upload, with photoUri
 * kept across recreation through onSaveInstanceState. The profile-update observer reads the
 * outcome from AppController.pendingCount rather than from the value it receives.
 */
package com.valmedor.activities.newdesign

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import choicelisteners.CameraChoiceListener
import app.listeners.ClickActionHandler
import app.calrolix.vimshottari.DatePickerListener
import app.activityresult.dispatch.ResultObserver
import app.ui.listeners.TimePickerListener
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.MessageListActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.DialogItemMessageBinding
import com.valmedor.dialog.CustomCountryCodePicker
import com.valmedor.model.MobCountryCode
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.DisplayProfileEditorViewModel
import com.valmedor.model.request.PasswordEditorViewModel
import com.valmedor.model.response.User
import com.valmedor.model.response.UserPictureModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showSnackbar
import com.valmedor.util.showTitledMessageDialog
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements View.OnClickListener itself, so every view registered in setClickListeners goes
 * through the single onClick switch on view id.
 */
class AccountSettingsNew : BaseActivity(), View.OnClickListener {
    /**
     * Content URI of the image being processed: first the camera's output target or the picked
     * file, then the crop result. It is saved and restored across recreation so the camera result
     * can still find it.
     */
    var photoUri: Uri? = null
    /**
     * Set only from a successful crop result; the save action on the picture tab uploads it when
     * it exists on disk and shows a snackbar otherwise.
     */
    var photoFile: File? = null
    lateinit var profileImage: ImageView
    lateinit var nameEdit: EditText
    lateinit var emailEdit: EditText
    lateinit var firstLinear: LinearLayout
    lateinit var secondLinear: LinearLayout
    lateinit var thirdLinear: LinearLayout
    /**
     * Read from an intent extra in onCreate; this flag, or being the task root, makes back open
     * MainActivity in a fresh task.
     */
    var showDashboardOnBack = false
    lateinit var calendar: Calendar
    lateinit var dobText: TextView
    lateinit var timeText: TextView
    lateinit var cityAddressText: TextView
    lateinit var firstNameEdit: EditText
    lateinit var lastNameEdit: EditText
    lateinit var currentAddressEdit: EditText
    lateinit var mobileEdit: EditText
    lateinit var maritalSpinner: Spinner
    lateinit var genderSpinner: Spinner
    lateinit var dateLayout: LinearLayout
    lateinit var timeLayout: LinearLayout
    /**
     * Initial date for the date picker, filled from the stored birth date by UserLoadRunnable; the
     * month is zero-based, as Calendar expects.
     */
    var dobYear = 0
    var dobMonth = 0
    var dobDay = 0
    lateinit var pincodeEdit: EditText
    lateinit var birthPlaceText: TextView
    lateinit var nameLabel: TextView
    lateinit var emailLabel: TextView
    lateinit var saveButton: Button
    lateinit var walletAmountLayout: LinearLayout
    lateinit var currentPassEdit: AppCompatEditText
    lateinit var newPassEdit: AppCompatEditText
    lateinit var confirmPassEdit: AppCompatEditText
    lateinit var updateButton: Button
    lateinit var mobileNoLayout: LinearLayout
    lateinit var otherCountryMobileLayout: LinearLayout
    lateinit var mobileCodeLabel: TextView
    lateinit var countryCodeLayout: LinearLayout
    lateinit var countryFlagText: AppCompatTextView
    lateinit var countryText: AppCompatTextView
    lateinit var extensionCodeText: AppCompatTextView
    /**
     * Copied from the optional ENUMVALUE intent extra; it stays 0 when the extra is absent.
     */
    var enumValue = 0
    val tag = AccountSettingsNew::class.java.name
    /**
     * Snapshot of the form taken by submitProfile; updateProfileObserver copies these values into
     * the cached user only after the server answers OK.
     */
    var fullName: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var mobileNumber: String = ""
    var email: String = ""
    var countryCode: String = ""
    /**
     * Label text of the selected gender and marital rows, or empty while the placeholder row is
     * selected; getGenderCode and getMaritalStatusCode turn these labels into numeric codes.
     */
    var genderValue = ""
    var maritalStatusValue = ""
    var timeOfBirth: String = ""
    var address: String = ""
    var pincode: String = ""
    var birthPlace: String = ""
    var cityAddress: String = ""
    /** The user row from the local database (UserLoadRunnable); read by the time picker. */
    var dbUser: User? = null
    lateinit var apiViewModel: ApiViewModel
    lateinit var tabLayout: TabLayout
    val tabTitles = ArrayList<String>()
    /**
     * Set to true in onCreate; while it is true, an empty mobile number or one shorter than 6
     * characters blocks saving.
     */
    var phoneRequired = true
    /**
     * Geo ids returned by SelectCityActivity for the birth place and the current city; both stay 0
     * until a city is picked on this screen.
     */
    var birthPlaceGeoId = 0
    var cityGeoId = 0

    /**
     * Handles the reply to a profile update. On Unauthorized it refreshes the token and then
     * resubmits, or logs out if the token has expired. On any other status it first hides the
     * loading dialog and then shows a message; an OK reply also persists the new values.
     */
    val updateProfileObserver = object : Observer<Int?> {
        override fun onChanged(integer: Int?) {
            if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                AccessTokenStatus(this@AccountSettingsNew).refreshToken(object :
                    AccessTokenStatus.Proceed {
                    override fun onCall() {
                        // The resubmission reads the form again and runs every validation step
                        // again before sending.
                        submitProfile()
                    }

                    override fun expired() {
                        MainActivity.logOut(userInfo!!.user.userId, this@AccountSettingsNew)
                    }
                })
            } else {
                // This is the activity's loading dialog; the success dialog further down is a
                // separate local.
                dialog.dismiss()
                if (AppController.pendingCount == StatusCode.BAD_REQUEST.value ||
                    AppController.pendingCount == StatusCode.CONFLICT.value
                ) {
                    showMessageDialog(this@AccountSettingsNew, getString(R.string.same_name_update_warning))
                } else if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                    showMessageDialog(this@AccountSettingsNew, getString(R.string.poor_network))
                } else if (AppController.pendingCount == StatusCode.FORBIDDEN.value) {
                    showMessageDialog(this@AccountSettingsNew, getString(R.string.you_cant_update_primary_info))
                } else if (AppController.pendingCount == StatusCode.OK.value) {
                    // Mirrors the submitted values into the cached login user, so the rest of the
                    // app sees them without fetching again. dob is parsed again from the shown
                    // text, which gives the same millis that were sent.
                    val user = userInfo!!.user
                    user.displayName = fullName
                    user.firstName = firstName
                    user.lastName = lastName
                    user.email = email
                    user.contactMobile = mobileNumber
                    user.tob = timeOfBirth
                    user.dob = Utils.parseDateToMillis(dobText.getText().toString())
                    user.currentAddress = address
                    user.pinCode = pincode
                    user.pob = birthPlace
                    user.currentPlace = cityAddress
                    user.mobCode = countryCode
                    user.pobGeoId = birthPlaceGeoId
                    user.cpgeoid = cityGeoId
                    user.maritalStatus = getMaritalStatusCode(maritalStatusValue)
                    user.gender = getGenderCode(genderValue)
                    userInfo!!.user = user

                    // The whole userInfo is serialized back into the login_info preference,
                    // replacing the stored copy.
                    val json = Gson().toJson(userInfo)
                    AppPref.putStringPref(mContext, "USER_NAME_PREF", fullName)
                    AppPref.putStringPref(this@AccountSettingsNew, "login_info", json)
                    // Marks the profile as filled in and edited; commit writes the flag
                    // synchronously.
                    SharedPrefUtil.getInstance(this@AccountSettingsNew)
                    SharedPrefUtil.setProfileIn(this@AccountSettingsNew, true)
                    val mSharedPreferences = SharedPrefUtil.getInstance(this@AccountSettingsNew).defaultEditor
                    mSharedPreferences.putBoolean("IS_PROFILE_EDIT", true)
                    mSharedPreferences.commit()

                    val message = getString(R.string.profile_update_success)
                    // The success dialog cannot be cancelled and hides its cancel button, so its
                    // OK button, handled by ClickActionHandler, is the only way to close it.
                    val builder =
                        AlertDialog.Builder(mContext)
                    val inflate = LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_item_message, null)
                    builder.setView(inflate)
                    val binding = DataBindingUtil.bind<DialogItemMessageBinding>(inflate)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    binding!!.messageTv.setText(message)
                    binding.cancel.setVisibility(View.GONE)
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                    val fragmentIdW = ClickActionHandler(22, this@AccountSettingsNew, dialog)
                    binding.ok.setOnClickListener(fragmentIdW)
                }
            }
        }
    }

    /**
     * Registered on userProfileResult by fetchAuthToken.
     */
    val tokenObserver = ResultObserver(this, 26)

    /**
     * Attached to passwordResult by submitPasswordChange.
     */
    val passwordObserver = PasswordUpdateObserver(this)

    /**
     * When nothing has focus, a new, unattached View is used so the call still has an argument;
     * that view has no window token.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = getCurrentFocus() ?: View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Before Android M permissions are granted at install time, so only M and later check CAMERA
     * at run time. When the permission is missing it is requested, and onRequestPermissionsResult
     * calls this method again once it is granted.
     */
    fun openCamera() {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            || (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // resolveActivity returns null when no app can take pictures, and in that case nothing
            // happens.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                // This local shadows the photoFile field, which keeps its old value here; the
                // field is set only after cropping.
                var photoFile: File? = null
                try {
                    // Builds a prefix of the form JPEG_<yyyyMMdd_HHmmss>_, and createTempFile adds
                    // a unique suffix. Locale.ENGLISH keeps the digits ASCII whatever the device
                    // locale is.
                    val timeStamp = SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.ENGLISH
                    ).format(Date())
                    val imageFileName = "JPEG_" + timeStamp + "_"
                    // getExternalFilesDir is app-specific storage. The FileProvider authority
                    // below must match the provider declared in the manifest for getUriForFile to
                    // succeed.
                    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    photoFile = File.createTempFile(
                        imageFileName,
                        ".jpg",
                        storageDir
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

                // After an IOException photoFile stays null, so the camera is not launched and the
                // user sees no message.
                if (photoFile != null) {
                    // Get the content URI for the image file
                    photoUri = FileProvider.getUriForFile(
                        this,
                        "com.valmedor.android.fileprovider", photoFile
                    )
                    // Add the URI so the camera can store the image
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // Launch the camera activity
                    startActivityForResult(cameraIntent, 1)
                }
            }
        } else {
            // onRequestPermissionsResult matches on this same REQUEST_CODE.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE
            )
        }
    }

    fun showDatePicker() {
        // calendar is reset to now on every call and also caps the picker, so no date after today
        // can be chosen. With an empty date field the picker opens on today; otherwise it opens on
        // dobYear, dobMonth and dobDay.
        calendar = Calendar.getInstance()
        if (dobText.text.toString().isEmpty()) {
            dobYear = calendar[Calendar.YEAR]
            dobMonth = calendar[Calendar.MONTH]
            dobDay = calendar[Calendar.DAY_OF_MONTH]
        }
        val selectedDate = DatePickerListener(this, 3)
        val dialog =
            DatePickerDialog(this, R.style.SpinnerDatePickerDialog, selectedDate, dobYear, dobMonth, dobDay)
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis())
        dialog.show()
    }

    /**
     * Maps the selected label back to a GenderType code by comparing it, ignoring case, with the
     * same localized strings the spinner shows. The placeholder or empty text matches nothing and
     * yields 0; the male label, for example, yields GenderType.Male.value.
     */
    fun getGenderCode(radiostatus: String): Int {
        var type = 0
        if (radiostatus.equals(getString(R.string.male), ignoreCase = true)) {
            type = GenderType.Male.value
        } else if (radiostatus.equals(getString(R.string.female), ignoreCase = true)) {
            type = GenderType.Female.value
        } else if (radiostatus.equals(getString(R.string.other), ignoreCase = true)) {
            type = GenderType.Other.value
        }
        return type
    }

    /**
     * Does the same label-to-code lookup for marital status; anything that matches no label,
     * including the placeholder and empty text, yields 0.
     */
    fun getMaritalStatusCode(maritalStatusText: String): Int {
        return if (maritalStatusText.equals(getString(R.string.single), ignoreCase = true)) {
            MaritalStatusType.Unmarried.value
        } else if (maritalStatusText.equals(getString(R.string.married), ignoreCase = true)) {
            MaritalStatusType.Married.value
        } else if (maritalStatusText.equals(getString(R.string.divorced), ignoreCase = true)) {
            MaritalStatusType.Divorced.value
        } else if (maritalStatusText.equals(getString(R.string.widow), ignoreCase = true)) {
            MaritalStatusType.Widow.value
        } else if (maritalStatusText.equals(getString(R.string.inRelationShip), ignoreCase = true)) {
            MaritalStatusType.InRelationship.value
        } else if (maritalStatusText.equals(getString(R.string.complicated), ignoreCase = true)) {
            MaritalStatusType.Complicated.value
        } else if (maritalStatusText.equals(getString(R.string.separated), ignoreCase = true)) {
            MaritalStatusType.Separated.value
        } else {
            0
        }
    }

    /**
     * When offline it shows a no-internet dialog and stops. Otherwise it shows the loading dialog
     * and requests the user profile, whose result goes to tokenObserver. LiveData ignores a second
     * registration of the same observer for the same owner, so repeated calls do not stack
     * observers.
     */
    fun fetchAuthToken() {
        if (!isNetworkAvailable(this)) {
            showTitledMessageDialog(
                this,
                getString(R.string.no_internet_title),
                getString(R.string.no_internet_desc)
            )
        } else {
            // The loading dialog is created here on first use and is reused later by the save and
            // password flows.
            if (dialog == null) {
                dialog = LoadingDialog(this)
            }
            dialog.setMessage(getString(R.string.authenticating))
            dialog.show()
            try {
                apiViewModel.getUserProfile()
                apiViewModel.userProfileResult.observe(this, tokenObserver)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Opens a 12-hour time picker on the current time, or on the stored birth time when dbUser
     * holds one in hour:minute form. For example, a stored 14:30:00 splits into hour 14 and minute
     * 30, while a value containing '-' is ignored. The picker is seeded from the stored value, not
     * from the text on screen.
     */
    fun showTimePicker() {
        val tobCalendar = Calendar.getInstance()
        var hour = tobCalendar[Calendar.HOUR_OF_DAY]
        var minute = tobCalendar[Calendar.MINUTE]
        if (dbUser != null && dbUser!!.tob != null) {
            val tobStr = dbUser!!.tob!!
            if (!tobStr.contains("-") && tobStr.contains(":")) {
                val tobStrSplit = tobStr.split(":")
                hour = tobStrSplit[0].toInt()
                minute = tobStrSplit[1].toInt()
            }
        }
        val timePickerDialog =
            TimePickerDialog(this, R.style.CalenderTheme, TimePickerListener(this, tobCalendar), hour, minute, false)
        timePickerDialog.show()
    }

    /**
     * Looks up every view and then, in this order, builds both spinners, shows the profile
     * picture, registers the click handlers and starts the profile request. The click handlers
     * need the views found above. One try block covers this setup, so an exception stops the
     * remaining steps and is only logged.
     */
    fun bindViews() {
        menuImg.setVisibility(View.GONE)
        setTitle(getString(R.string.settingsnew))
        profileImage = findViewById<ImageView>(R.id.profileImg)
        firstLinear = findViewById<LinearLayout>(R.id.first_linear)
        secondLinear = findViewById<LinearLayout>(R.id.second_linear)
        nameEdit = findViewById<EditText>(R.id.name_edit)
        dobText = findViewById<TextView>(R.id.tv_dob)
        timeText = findViewById<TextView>(R.id.tv_time)
        cityAddressText = findViewById<TextView>(R.id.tv_cityaddress)
        emailEdit = findViewById<EditText>(R.id.et_emailid)
        firstNameEdit = findViewById<EditText>(R.id.et_first_name)
        lastNameEdit = findViewById<EditText>(R.id.et_last_name)
        currentAddressEdit = findViewById<EditText>(R.id.et_current_address)
        mobileEdit = findViewById<EditText>(R.id.et_mobile_no)
        maritalSpinner = findViewById<Spinner>(R.id.sp_marital)
        genderSpinner = findViewById<Spinner>(R.id.sp_gender)
        dateLayout = findViewById<LinearLayout>(R.id.ll_date)
        timeLayout = findViewById<LinearLayout>(R.id.ll_time)
        pincodeEdit = findViewById<EditText>(R.id.et_pincode)
        birthPlaceText = findViewById<TextView>(R.id.tv_birth_place)
        nameLabel = findViewById<TextView>(R.id.tv_user_name)
        emailLabel = findViewById<TextView>(R.id.tv_user_email)
        saveButton = findViewById<Button>(R.id.save)

        currentPassEdit = findViewById<AppCompatEditText>(R.id.current_pass)
        newPassEdit = findViewById<AppCompatEditText>(R.id.new_pass_edit)
        confirmPassEdit = findViewById<AppCompatEditText>(R.id.confirm_pass_edit)
        secondLinear = findViewById<LinearLayout>(R.id.second_linear)
        updateButton = findViewById<Button>(R.id.btn_update)
        thirdLinear = findViewById<LinearLayout>(R.id.third_linear)
        walletAmountLayout = findViewById<LinearLayout>(R.id.ll_wallet_amount)
        mobileCodeLabel = findViewById<TextView>(R.id.tv_lbl_mob_code)
        countryCodeLayout = findViewById<LinearLayout>(R.id.lyt_country_code)
        countryFlagText = findViewById<AppCompatTextView>(R.id.tv_country_flag)
        countryText = findViewById<AppCompatTextView>(R.id.tv_country)
        extensionCodeText = findViewById<AppCompatTextView>(R.id.tv_extension_code)

        // The notification and wallet entries are shown only for a logged-in user, that is, when
        // userInfo is set.
        notificationRl.setVisibility(if (userInfo == null) View.GONE else View.VISIBLE)
        walletAmountLayout.setVisibility(if (userInfo == null) View.GONE else View.VISIBLE)
        mobileNoLayout = findViewById<LinearLayout>(R.id.ll_mobileno)
        otherCountryMobileLayout = findViewById<LinearLayout>(R.id.ll_mobileno_other_country)
        try {
            // ViewModelProvider returns the same ApiViewModel instance that onCreate already
            // fetched for this activity, so this only sets context and userId on it again.
            apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
            apiViewModel.context = this
            if (userInfo != null) {
                apiViewModel.userId = userInfo!!.user.userId
            }

            setupGenderSpinner()
            setupMaritalSpinner()
            loadProfileImage()
            setClickListeners()
            fetchAuthToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Focus is cleared before the picker opens. Request code 100 opens the search with the city
     * title; any other code, 150 in practice, uses the birth-place title. onActivityResult uses
     * the same code to decide which field receives the result.
     */
    fun openCitySelector(which: Int) {
        if (getCurrentFocus() != null) {
            getCurrentFocus()!!.clearFocus()
        }
        if (which == 100) {
            val intent = Intent(this, SelectCityActivity::class.java)
            intent.putExtra("Title", getString(R.string.search_city))
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivityForResult(intent, which)
        } else {
            val intent = Intent(this, SelectCityActivity::class.java)
            intent.putExtra("Title", getResources().getString(R.string.pob))
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivityForResult(intent, which)
        }
    }

    /**
     * Looks up Constants.defaultCountryCode among the loaded countryCodes by country code and
     * shows its dial code; if no entry matches, the dial code is empty. countryCodes must already
     * be loaded, which onCreate does just before calling this.
     */
    fun loadCountryCode() {
        var countryCodeText = ""
        val countryName = Constants.defaultCountryCode
        for (i in 0..<countryCodes.size) {
            if (countryCodes.get(i).code == countryName) {
                countryCodeText = countryCodes.get(i).dialCode ?: ""
                break
            }
        }
        countryCode = countryCodeText
        setCountryCode(Constants.defaultCountryCode, countryCodeText)
    }

    fun setClickListeners() {
        dateLayout.setOnClickListener(this)
        timeLayout.setOnClickListener(this)
        cityAddressText.setOnClickListener(this)
        birthPlaceText.setOnClickListener(this)
        notificationRl.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        updateButton.setOnClickListener(this)
        walletAmountLayout.setOnClickListener(this)
        dobText.setOnClickListener(this)
        timeText.setOnClickListener(this)
        countryCodeLayout.setOnClickListener(this)
    }

    /**
     * Shows the flag, the country and the dial code, and caps the mobile field at 10 characters
     * for +91 and at 16 for any other code. setFilters replaces the earlier filters, so choosing
     * another country also changes the limit.
     */
    fun setCountryCode(countryName: String, countryCode: String) {
        countryFlagText.setText(UtilsKotlin.regionalIndicatorsToCode(countryName))
        countryText.setText(countryName)
        extensionCodeText.setText(countryCode)
        if (countryCode == "+91") {
            mobileEdit.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
        } else {
            mobileEdit.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(16)))
        }
    }

    /**
     * Also puts the display name into nameEdit. Glide loads a non-empty picture URL and shows the
     * placeholder meanwhile; without a URL the placeholder is set directly. A null userInfo throws
     * inside the try and is only logged, and the image is then left unset.
     */
    fun loadProfileImage() {
        try {
            nameEdit.setText(userInfo!!.user.displayName)
            val url = userInfo!!.user.picture
            Logger.writeDebugLog("picture", url + " ")
            if (url != null && url.isNotEmpty()) {
                Glide.with(getApplicationContext()).load(url).placeholder(R.mipmap.photo_placeholder).dontAnimate()
                    .into(profileImage)
            } else {
                profileImage.setImageResource(R.mipmap.photo_placeholder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the trimmed fields in order: current password present, new password present, new
     * different from current, confirmation present, confirmation equal to new. It stops at the
     * first failure with a message and focuses the field concerned. Only when all pass does it
     * show the loading dialog and send the change, and passwordObserver handles the reply.
     */
    fun submitPasswordChange() {
        val currentPass = currentPassEdit.getText().toString().trim()
        val newPass = newPassEdit.getText().toString().trim()
        val confirmPass = confirmPassEdit.getText().toString().trim()
        if (TextUtils.isEmpty(currentPass)) {
            showMessageDialog(this, getString(R.string.old_pass_warning))
            currentPassEdit.requestFocus()
        } else if (TextUtils.isEmpty(newPass)) {
            showMessageDialog(this, getString(R.string.new_pass_warning))
            newPassEdit.requestFocus()
        } else if (currentPass == newPass) {
            showMessageDialog(this, getString(R.string.pass_same_error))
            newPassEdit.requestFocus()
        } else if (TextUtils.isEmpty(confirmPass)) {
            showMessageDialog(this, getString(R.string.c_password))
            confirmPassEdit.requestFocus()
        } else if (confirmPass != newPass) {
            showMessageDialog(this, getString(R.string.cpass_not_match))
            confirmPassEdit.requestFocus()
        } else {
            try {
                dialog.setMessage(getString(R.string.please_wait))
                dialog.show()
                // The third slot receives newPass, which equals confirmPass once validation has
                // passed.
                apiViewModel.updatePassword(
                    PasswordEditorViewModel(
                        currentPass,
                        newPass,
                        newPass
                    )
                )
                if (apiViewModel.passwordResult.hasObservers()) {
                    apiViewModel.passwordResult
                }
                apiViewModel.passwordResult.observe(this, passwordObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies every form field into the activity's fields before validating, so those fields hold
     * the latest attempt even when validation fails; updateProfileObserver reads them after an OK
     * reply. The checks run in a fixed order and only the first failing one is reported.
     */
    fun submitProfile() {
        firstName = firstNameEdit.getText().toString()
        lastName = lastNameEdit.getText().toString()
        // The two names are joined with no separator, so Ana and Ray give AnaRay.
        fullName = firstName + lastName
        email = emailEdit.getText().toString()
        mobileNumber = mobileEdit.getText().toString()
        // countryCode is taken from the label only when the label shows something; otherwise the
        // value set by loadCountryCode or by the picker is kept.
        if (!mobileCodeLabel.getText().toString().trim { it <= ' ' }.isEmpty()) {
            countryCode = mobileCodeLabel.getText().toString()
        }
        timeOfBirth = timeText.getText().toString()
        Logger.writeDebugLog(tag, "time: $timeOfBirth")
        // The shown 12-hour text is turned into UTC millis and then into the time string sent to
        // the API; this conversion runs before the empty-time check further down.
        val tobMillis = Utils.parseTimeUtc12(timeOfBirth)
        Logger.writeDebugLog(tag, "tobMillis: $tobMillis")
        val tobForApi = Utils.formatTimeMillisUtc(tobMillis)
        Logger.writeDebugLog(tag, "tobForApi: $tobForApi")
        val dobStr = dobText.getText().toString()
        val dob = Utils.parseDateToMillis(dobStr)
        // The birth-date millis are stored under DOB at once, before validation and before the
        // server accepts them.
        AppPref.putLongPref(mActivity, "DOB", dob)
        address = currentAddressEdit.getText().toString()
        pincode = pincodeEdit.getText().toString()
        birthPlace = birthPlaceText.getText().toString()
        cityAddress = cityAddressText.getText().toString()
        // This trim drops every character up to and including the space, so a first name of only
        // spaces counts as empty.
        if (TextUtils.isEmpty(firstName.trim { it <= ' ' })) {
            showMessageDialog(this, getString(R.string.first_name_empty))
        } else if (phoneRequired && TextUtils.isEmpty(
                mobileEdit.getText().toString().trim { it <= ' ' })
        ) {
            showMessageDialog(this, getString(R.string.IDS_enter_phone_address))
        } else {
            // For +91 the number must match the whole pattern: an optional literal 0/91 prefix,
            // then a digit from 6 to 9, then nine more digits. find together with the check that
            // the matched group equals the input amounts to a whole-string match: 9876543210
            // passes, while 5876543210 fails on its first digit.
            if (countryCode == "+91") {
                val mob_input = mobileEdit.getText().toString().trim { it <= ' ' }
                val mob_pattern = Pattern.compile("(0/91)?[6-9][0-9]{9}")
                val mob_matcher = mob_pattern.matcher(mob_input)
                if (!(mob_matcher.find() && mob_matcher.group() == mob_input)) {
                    showMessageDialog(this, getString(R.string.IDS_enter_valid_phone_num))
                    return
                }
            }
            // For every country code, when a phone is required, fewer than 6 characters after
            // trimming is rejected.
            if (phoneRequired && mobileEdit.getText().toString()
                    .trim { it <= ' ' }.length < 6
            ) {
                showMessageDialog(this, getString(R.string.IDS_enter_valid_phone_num))
            } else if (TextUtils.isEmpty(genderValue)) {
                showMessageDialog(this, getString(R.string.slct_gender))
            } else if (!TextUtils.isEmpty(email.trim { it <= ' ' }) && !StringUtils.isValidEmail(
                    email.trim { it <= ' ' }
                )
            ) {
                showMessageDialog(this, getString(R.string.IDS_enter_valid_email_address))
            } else if (TextUtils.isEmpty(maritalStatusValue)) {
                showMessageDialog(this, getString(R.string.maritialstatus))
            } else if (TextUtils.isEmpty(dobStr)) {
                showMessageDialog(this, getString(R.string.dateofbirth))
            } else if (TextUtils.isEmpty(timeOfBirth)) {
                showMessageDialog(this, getString(R.string.timeofbirth))
            } else if (TextUtils.isEmpty(birthPlace)) {
                showMessageDialog(this, getString(R.string.placeofbirth))
            } else {
                // All checks have passed. The spinner labels are converted to codes, one slot is
                // sent as an empty string, and the reply arrives in updateProfileObserver.
                dialog.setMessage(getString(R.string.please_wait))
                dialog.show()
                try {
                    apiViewModel.updateUserProfileData(
                        DisplayProfileEditorViewModel(
                            email,
                            fullName,
                            firstName,
                            lastName,
                            dob,
                            tobForApi,
                            birthPlace,
                            address,
                            cityAddress,
                            mobileNumber,
                            getMaritalStatusCode(maritalStatusValue),
                            getGenderCode(genderValue),
                            "",
                            pincode,
                            countryCode,
                            birthPlaceGeoId,
                            cityGeoId
                        )
                    )
                    // The cast lets the Int? observer attach to a LiveData typed for Any.
                    // Observing again with the same object is ignored, so repeated saves keep a
                    // single observer.
                    apiViewModel.profileDataUpdateResult.observe(this, updateProfileObserver as Observer<Any>)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the gender spinner with a placeholder at position 0, followed by male, female and
     * other; UserLoadRunnable selects rows by these positions. Picking a real row stores its label
     * in genderValue and restyles the shown row, while picking the placeholder clears genderValue.
     */
    fun setupGenderSpinner() {
        val genderList: ArrayList<String?> = ArrayList<String?>()
        genderList.add(getString(R.string.gender_select))
        genderList.add(getString(R.string.male))
        genderList.add(getString(R.string.female))
        genderList.add(getString(R.string.other))

        val genderAdapter = ArrayAdapter<String?>(this, R.layout.activity_spineritem, genderList)
        genderSpinner.setAdapter(genderAdapter)
        genderSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // On the placeholder row genderValue becomes empty, so submitProfile reports that
                // no gender is chosen.
                if (position == 0) {
                    val test = this@AccountSettingsNew.tag
                    this@AccountSettingsNew.getString(R.string.gender_select)
                    genderValue = ""
                } else {
                    genderValue = parent.getItemAtPosition(position).toString()
                    // view is null until the spinner has laid out a row; the value above is
                    // kept either way.
                    if (view != null) try {
                        (view as TextView).setTextSize(14f)
                        view.setTextColor(
                            this@AccountSettingsNew.getResources()
                                .getColor(R.color.color_black)
                        )
                        val myCustomFont =
                            ResourcesCompat.getFont(this@AccountSettingsNew, R.font.pop_regular)
                        view.setTypeface(
                            Typeface.create(myCustomFont, Typeface.BOLD)
                        )
                        view.setSingleLine(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
    }

    /**
     * Builds the marital spinner the same way, with the placeholder at 0 and seven statuses after
     * it. UserLoadRunnable selects the row whose index equals the stored status code, so this
     * order must match the MaritalStatusType codes.
     */
    fun setupMaritalSpinner() {
        val maritalList = ArrayList<String?>()
        maritalList.add(this.getString(R.string.maritialstatus))
        maritalList.add(this.getString(R.string.single))
        maritalList.add(this.getString(R.string.married))
        maritalList.add(this.getString(R.string.divorced))
        maritalList.add(this.getString(R.string.widow))
        maritalList.add(this.getString(R.string.inRelationShip))
        maritalList.add(this.getString(R.string.complicated))
        maritalList.add(this.getString(R.string.separated))

        val maritalAdapter =
            ArrayAdapter<String?>(this, R.layout.activity_spineritem, maritalList)
        maritalSpinner.setAdapter(maritalAdapter)

        maritalSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    val test = this@AccountSettingsNew.tag
                    this@AccountSettingsNew.getString(R.string.maritialstatus)
                    this@AccountSettingsNew.maritalStatusValue = ""
                } else {
                    this@AccountSettingsNew.maritalStatusValue = parent.getItemAtPosition(position).toString()
                    // Gives the shown row the same 14sp black bold single-line style as the gender
                    // spinner.
                    if (view != null) try {
                        (view as TextView).setTextSize(14f)
                        view.setTextColor(
                            this@AccountSettingsNew.getResources()
                                .getColor(R.color.color_black)
                        )
                        val myCustomFont =
                            ResourcesCompat.getFont(this@AccountSettingsNew, R.font.pop_regular)
                        view.setTypeface(
                            Typeface.create(myCustomFont, Typeface.BOLD)
                        )
                        view.setSingleLine(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
    }

    /**
     * Keeps photoUri while the camera app is in front, in case this activity is recreated
     * meanwhile; onCreate restores it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photoUri", photoUri)
    }

    /**
     * Routes results by request code: 1 comes from the camera, 26 from the file picker, then the
     * cropper's own code, and 100 or 150 from SelectCityActivity. Camera and picked images both go
     * to the cropper, and only the crop result sets photoFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val test = this.tag
        Logger.writeDebugLog(
            test, "onActivityResult with request code=====" + requestCode
        )
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Logger.writeDebugLog("cameraUri", photoUri!!.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The camera writes the image to the photoUri passed as EXTRA_OUTPUT, so the
                // stored URI is handed to the cropper rather than anything from the result intent.
                CropImage.ActivityBuilder(photoUri).start(this)
            } else if (requestCode == 26) {
                // A picked file arrives as the intent's data URI; without one the result is
                // ignored.
                if (data!!.getData() == null) {
                    return
                }
                photoUri = data.getData()
                Logger.writeDebugLog("photoURI", photoUri.toString())
                CropImage.ActivityBuilder(photoUri).start(this)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    val result = CropImage.getActivityResult(data)
                    photoUri = result.uri
                    profileImage.setImageURI(photoUri)
                    if (photoUri != null) {
                        // File(URI) accepts only file: URIs; any other scheme throws, the
                        // exception is logged, and photoFile keeps its previous value.
                        photoFile = File(URI(photoUri.toString()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                try {
                    val result = CropImage.getActivityResult(data)
                    result.error.printStackTrace()
                    Logger.writeDebugLog(test, "CropError: " + result.error.message)
                    Toast.makeText(
                        this,
                        getString(R.string.there_is_something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }

        // Current-city pick: the text and the geo id are read separately, and a missing geo id
        // extra leaves the previous id in place; setError(null) clears any error shown on the
        // field.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity = data.getStringExtra("selected_city")
                cityAddressText.setText(selectedCity)
                cityAddressText.setError(null)
                Logger.writeDebugLog(test, "selectedCity: $selectedCity")
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                cityGeoId = data.getIntExtra("selected_city_geo_id", 0)
                Logger.writeDebugLog(test, "geoId: $cityGeoId")
            }
        }
        // Birth-place pick, handled like the city result but written to birthPlaceText and
        // birthPlaceGeoId.
        if (requestCode == 150 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                val selectedCity = data.getStringExtra("selected_city")
                birthPlaceText.setText(selectedCity)
                birthPlaceText.setError(null)
                Logger.writeDebugLog(test, "selectedCity: $selectedCity")
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                birthPlaceGeoId = data.getIntExtra("selected_city_geo_id", 0)
                Logger.writeDebugLog(test, "geoId: $birthPlaceGeoId")
            }
        }
    }

    /**
     * When this screen is the task root, or the caller asked for it, back opens MainActivity in a
     * new, cleared task and finishes every activity of this affinity; otherwise back works as
     * usual.
     */
    override fun onBackPressed() {
        if (isTaskRoot() || showDashboardOnBack) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Handles every registered click by view id. Save acts on whichever section is visible, and
     * changeImage responds only while the picture section is shown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.second_txt -> {
                setViewsVisibility(View.GONE, firstLinear)
                setViewsVisibility(View.VISIBLE, secondLinear)
                setViewsVisibility(View.GONE, thirdLinear)
                val gradient =
                    ContextCompat.getColor(this, R.color.colorHighlight)
                throw NullPointerException()
            }

            R.id.first_txt -> {
                setViewsVisibility(View.VISIBLE, firstLinear)
                setViewsVisibility(View.GONE, secondLinear)
                setViewsVisibility(View.GONE, thirdLinear)
                val gradient =
                    ContextCompat.getColor(this, R.color.colorHighlight)
                throw NullPointerException()
            }

            // Offers camera or file as single-choice items with camera preselected;
            // CameraChoiceListener acts on the choice when OK is pressed.
            R.id.changeImage -> if (secondLinear.getVisibility() == View.VISIBLE) {
                try {
                    val builder = AlertDialog.Builder(this)
                    builder.setSingleChoiceItems(
                        arrayOf(
                            getString(R.string.camera),
                            getString(R.string.pick_file)
                        ), 0, null
                    )
                    val positiveBuilder = builder
                        .setPositiveButton(android.R.string.ok, CameraChoiceListener(this, 5))
                    positiveBuilder.setNegativeButton(getString(android.R.string.cancel), null)
                    positiveBuilder.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Save needs a network. The profile section then goes through submitProfile, and the
            // picture section uploads photoFile.
            R.id.save -> {
                if (!isNetworkAvailable(this)) {
                    showTitledMessageDialog(
                        this,
                        getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                    return
                }

                if (firstLinear.getVisibility() == View.VISIBLE) {
                    submitProfile()
                } else if (secondLinear.getVisibility() == View.VISIBLE) {
                    try {
                        if (photoFile != null && photoFile!!.exists()) {
                            Logger.writeDebugLog(
                                "fileExist",
                                "true: " + photoFile!!.getAbsolutePath()
                            )
                            // The cropped file is sent as a multipart part named image, carrying
                            // its file name, through ApiViewModel.updateImage.
                            val requestFile = RequestBody.create(
                                MediaType.parse("multipart/form-data"), photoFile!!
                            )
                            val body = MultipartBody.Part
                                .createFormData("image", photoFile!!.getName(), requestFile)
                            dialog.setMessage(getString(R.string.please_wait))
                            dialog.show()
                            apiViewModel.updateImage(body)
                            // The reply observer is attached only while imageUpdateResult has
                            // none, so the first one registered also handles later uploads.
                            if (!apiViewModel.imageUpdateResult.hasObservers()) apiViewModel.imageUpdateResult.observe(this, object : Observer<Any?> {
                                override fun onChanged(value: Any?) {
                                    val userPictureModel = value as UserPictureModel?
                                    dialog.dismiss()
                                    // A null reply only hides the dialog and shows no message.
                                    if (userPictureModel != null) {
                                        when (StatusCode.forValue(userPictureModel.statusCode)) {
                                            // On Created, the new picture URL is saved into the
                                            // cached login JSON, the drawer is flagged for
                                            // refresh, and the URL is pushed to the CleverTap
                                            // profile as Photo; CleverTap errors are only logged.
                                            StatusCode.CREATED -> {
                                                userInfo!!.user.picture =
                                                    userPictureModel.result.picture
                                                val json = Gson().toJson(userInfo)
                                                AppPref.putStringPref(
                                                    this@AccountSettingsNew,
                                                    "login_info",
                                                    json
                                                )
                                                AppPref.putBooleanPref(
                                                    this@AccountSettingsNew,
                                                    "update_drawer_menu",
                                                    true
                                                )
                                                var profilePhoto: String?
                                                profilePhoto = userPictureModel.result.picture

                                                if (profilePhoto != null) {
                                                    try {
                                                        val profileMap =
                                                            HashMap<String, Any>()
                                                        profileMap.put("Photo", profilePhoto)
                                                        val cleverTapAPI =
                                                            CleverTapAPI.getDefaultInstance(this@AccountSettingsNew)
                                                        cleverTapAPI?.pushProfile(profileMap)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                                showMessageDialog(
                                                    this@AccountSettingsNew,
                                                    this@AccountSettingsNew.getString(R.string.picture_update_success)
                                                )
                                            }

                                            StatusCode.NO_INTERNET -> showMessageDialog(
                                                this@AccountSettingsNew,
                                                this@AccountSettingsNew.getString(R.string.poor_network)
                                            )

                                            // Statuses not handled here show the generic error
                                            // message with AppController.pendingCount as the code,
                                            // not the reply's own statusCode.
                                            StatusCode.InternalServerError -> showMessageDialog(
                                                this@AccountSettingsNew,
                                                this@AccountSettingsNew.getString(R.string.internal_server_error)
                                            )

                                            else -> showMessageDialog(
                                                this@AccountSettingsNew,
                                                this@AccountSettingsNew.getString(
                                                    R.string.error_code_status,
                                                    AppController.pendingCount.toString()
                                                )
                                            )
                                        }
                                    }
                                }
                            })
                        } else {
                            Logger.writeDebugLog("fileExist", "false")
                            showSnackbar(secondLinear, getString(R.string.please_select_picture))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The password update also needs a network before its fields are validated.
            R.id.btn_update -> {
                if (!isNetworkAvailable(this)) {
                    showTitledMessageDialog(
                        this,
                        getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                } else {
                    submitPasswordChange()
                }
            }

            // The date and time rows and their text views open the same pickers, and the keyboard
            // is hidden so it does not stay over the dialog.
            R.id.ll_date -> {
                showDatePicker()
                hideKeyboard()
            }

            R.id.ll_time -> {
                showTimePicker()
                hideKeyboard()
            }

            R.id.tv_dob -> {
                showDatePicker()
                hideKeyboard()
            }

            R.id.tv_time -> {
                showTimePicker()
                hideKeyboard()
            }

            // Stores 3 under purchase_manual, ignoring any failure, then opens the wallet screen
            // to add money, passing the insufficient-balance title and text.
            R.id.ll_wallet_amount -> {
                try {
                    SharedPrefUtil(this).saveGenericInt(3, "purchase_manual")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                startActivity(
                    Intent(
                        this,
                        WalletActivityNewUI::class.java
                    ).putExtra(
                        "from_navigation", FromNavigation.ToAddMoneyInWallet
                    ).putExtra(
                        "insu_tit", getString(R.string.insufficient_title_login)
                    ).putExtra(
                        "insu_desc", getString(R.string.available_plans_for_activity)
                    )
                )
            }

            R.id.notification_rl -> {
                startActivity(Intent(this, MessageListActivity::class.java))
            }

            // Request codes 150 and 100 tell onActivityResult which field receives the chosen
            // city.
            R.id.tv_birth_place -> openCitySelector(150)
            R.id.tv_cityaddress -> openCitySelector(100)
            // The chosen country updates both the countryCode used on save and the display,
            // including the mobile length limit.
            R.id.lyt_country_code -> CustomCountryCodePicker(
                this@AccountSettingsNew,
                countryCodes,
                object : CustomCountryCodePicker.AlertDialogListener {
                    override fun onCountryCodeSelected(countryName: String, countryCode: String) {
                        this@AccountSettingsNew.countryCode = countryCode
                        this@AccountSettingsNew.setCountryCode(countryName, countryCode)
                    }
                }).showMessage()
        }
    }

    /**
     * Builds the tabs and links tab selection to section visibility, then sets up the ViewModel,
     * reads the intent extras, binds the views and loads the country codes. loadCountryCode must
     * come after the list is loaded. The setup after the tabs shares one try block, so a failure
     * part way leaves the later steps undone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_account_setting_new)
        savedInstanceState?.getParcelable<Uri>("photoUri")?.let { photoUri = it }

        tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabTitles.add(getString(R.string.update_profile_new))
        tabTitles.add(getString(R.string.profile_image))


        tabLayout.removeAllTabs()
        for (tabTitle in tabTitles) {
            val tab = tabLayout.newTab()
            tab.setText(tabTitle)
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Each tab position shows exactly one section and hides the other two.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position == 0) {
                    setViewsVisibility(View.VISIBLE, firstLinear)
                    setViewsVisibility(View.GONE, secondLinear)
                    setViewsVisibility(View.GONE, thirdLinear)
                } else if (position == 1) {
                    setViewsVisibility(View.GONE, firstLinear)
                    setViewsVisibility(View.VISIBLE, secondLinear)
                    setViewsVisibility(View.GONE, thirdLinear)
                } else if (position == 2) {
                    setViewsVisibility(View.GONE, firstLinear)
                    setViewsVisibility(View.GONE, secondLinear)
                    setViewsVisibility(View.VISIBLE, thirdLinear)
                }
            }
        })
        // Starts on the profile tab.
        tabLayout.selectTab(tabLayout.getTabAt(0), true)

        try {
            apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
            apiViewModel.context = this
            if (userInfo != null) {
                apiViewModel.userId = userInfo!!.user.userId
            }
            showDashboardOnBack = getIntent().getBooleanExtra("extra_show_dashboard_on_back", false)
            if (getIntent() != null && getIntent().hasExtra("ENUMVALUE")) {
                enumValue = getIntent().getIntExtra("ENUMVALUE", 0)
            }
            bindViews()
            mobileNoLayout.setVisibility(View.VISIBLE)
            otherCountryMobileLayout.setVisibility(View.GONE)
            phoneRequired = true
            // The country codes are kept in the companion, so every instance shares the most
            // recently loaded list.
            countryCodes = Utils.loadCountryCodes(this) as ArrayList<MobCountryCode>
            loadCountryCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only the camera request. When the permission is granted openCamera runs again; when
     * it is denied a dialog appears whose OK opens this app's system settings page, where the
     * permission can be turned on.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE -> {
                if (permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.CAMERA) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera()
                    } else {
                        val dialog = CustomOkayCancelAlertDialog(
                            this,
                            object : CustomOkayCancelAlertDialog.AlertDialogListener {
                                override fun okay() {
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    // The package name is written out here, and it must be the
                                    // installed app's package for the right settings page to open.
                                    val uri = Uri.fromParts(
                                        "package",
                                        "com.valmedor.tarot.card.reading.numerology",
                                        null
                                    )
                                    intent.setData(uri)
                                    startActivity(intent)
                                }

                                override fun cancel() {
                                }
                            })
                        dialog.setOkayText(getString(R.string.ok))
                        dialog.setCancelText(getString(R.string.no))
                        dialog.showDialog(
                            "",
                            "Please go setting and allow permission for camera."
                        )
                    }
                }
            }
        }
    }

    /**
     * State held here is static, so countryCodes outlives each activity instance.
     */
    companion object {
        var countryCodes = ArrayList<MobCountryCode>()

        /**
         * Applies one visibility to every view passed in, skipping nulls.
         */
        fun setViewsVisibility(visibility: Int, vararg views: View?) {
            for (view in views) {
                view?.setVisibility(visibility)
            }
        }
    }
}
