/*
 * Collects a name and a birth date at sign-up, sends them to the profile update API and then moves
 * on to MainActivity. Clicking the birth date row opens a date picker capped at the current
 * moment. Submit checks both fields and the network before calling updateProfile. updateProfile
 * shows the progress dialog, posts the profile through ApiViewModel and observes
 * signUpProfileResult. The observer takes the status from AppController.pendingCount: it refreshes
 * the token and retries on Unauthorized, and on OK stores the updated user as JSON under
 * login_info.
 */
package com.valmedor

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivitySignUpBinding
import com.valmedor.model.ProfileEditorViewModel
import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import app.calrolix.vimshottari.DatePickerListener
import java.util.Calendar

class SignUpActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivitySignUpBinding
    /**
     * This is lateinit and is assigned only when the date row is clicked, so updateProfile and the
     * success branch throw if they read it first.
     */
    lateinit var myCalendar: Calendar
    lateinit var apiViewModel: ApiViewModel
    val tag = SignUpActivity::class.simpleName
    var year = 0
    var month = 0
    var day = 0
    var fullName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_sign_up, null, false)
        setContentView(binding.root)

        binding.dobLayout.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)
        binding.skipText.setOnClickListener(this)

        try {
            // If creation fails, the exception is only printed and apiViewModel stays unassigned.
            apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
            apiViewModel.activity = this
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        val DEFAULT_VALUE: Int = 0
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.ll_dob -> {
                    myCalendar = Calendar.getInstance()
                    year = myCalendar.get(Calendar.YEAR)
                    month = myCalendar.get(Calendar.MONTH)
                    day = myCalendar.get(Calendar.DAY_OF_MONTH)
                    val datePicker = DatePickerDialog(
                        this,
                        R.style.SpinnerDatePickerDialog,
                        DatePickerListener(this, 1),
                        year,
                        month,
                        day
                    )
                    // Dates after the moment myCalendar was taken cannot be picked.
                    datePicker.datePicker.maxDate = myCalendar.timeInMillis
                    datePicker.show()
                }
                R.id.tv_submit -> {
                    // The name is checked before the birth date, so only the message for the first
                    // empty field is shown.
                    if (binding.nameInput.text.toString().trim().isEmpty()) {
                        binding.validationErrorText.visibility = View.VISIBLE
                        binding.validationErrorText.text = getString(R.string.str_please_enter_your_name)
                    } else {
                        if (binding.dobText.text.toString().trim().isEmpty()) {
                            binding.validationErrorText.visibility = View.VISIBLE
                            binding.validationErrorText.text = getString(R.string.str_please_enter_dob)
                        } else {
                            binding.validationErrorText.visibility = View.GONE
                            if (isNetworkAvailable(mActivity)) {

                                updateProfile()

                            } else {
                                showMessageDialog(
                                    this,
                                    getString(R.string.poor_network)
                                )
                            }
                        }
                    }
                }

                // Skip saves nothing, and CLEAR_TOP closes any activities above an existing
                // MainActivity in the task.
                R.id.tv_skip -> {
                    startActivity(
                        Intent(this, MainActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    )
                    finish()
                }
            }
        }
    }


    fun updateProfile() {

        try {
            dialog.show()

            fullName = binding.nameInput.text.toString()
            val dob = myCalendar.timeInMillis
            // The second argument is passed empty, and userInfo must be non-null or the !! throws
            // into the catch below.
            val model = ProfileEditorViewModel(
                fullName,
                "",
                dob,
                userInfo!!.user.contactMobile.toString(),
                userInfo!!.user.mobCode ?: ""
            )
            apiViewModel.updateUserProfileDataWhenSignUp(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The observer is registered again on every call, retries after a token refresh included,
        // with this activity as the lifecycle owner.
        apiViewModel.signUpProfileResult.observe(this, updateProfileObserverWhenSignUp)
    }


    /**
     * The emitted value is not used. The outcome is read from AppController.pendingCount.
     */
    val updateProfileObserverWhenSignUp = Observer<Any?> { signUpStatus ->
        dialog.dismiss()
        Logger.writeLog(
            tag,
            "updateProfileObserverWhenSignUp Status code: " + AppController.pendingCount
        )

        when {
            // A successful refresh calls updateProfile again, while an expired token logs the user
            // out.
            AppController.pendingCount == StatusCode.Unauthorized.value -> {
                AccessTokenStatus(this).refreshToken(object : AccessTokenStatus.Proceed {
                    override fun onCall() {
                        updateProfile()
                    }

                    override fun expired() {
                        MainActivity.logOut(
                            userInfo!!.user.userId,
                            this@SignUpActivity
                        )
                    }
                })
            }

            else -> {
                // Every status other than Unauthorized reaches MainActivity, but only OK with a
                // user present rewrites the saved login data.
                if (AppController.pendingCount == StatusCode.OK.value && userInfo != null) {
                    var firstName = ""
                    var lastName = ""
                    // Only the first two words count: "A B C" gives first name A and last name B,
                    // and a single word leaves the last name empty.
                    val fullName = fullName.split(" ")
                    if (fullName.size > 1) {
                        for (name in fullName.indices) {
                            if (name == 0) {
                                firstName = fullName[0]
                            } else {
                                lastName = fullName[1]
                            }
                        }
                    } else {
                        firstName = fullName.get(0)
                    }
                    userInfo!!.user.firstName = firstName
                    userInfo!!.user.lastName = lastName
                    // The parts are joined without a separator, so A and B give AB.
                    userInfo!!.user.displayName = firstName + lastName
                    userInfo!!.user.dob = myCalendar.timeInMillis
                    val userData = Gson().toJson(userInfo)
                    // Overwrites the stored login_info with the updated user serialized by Gson.
                    AppPref.putStringPref(this, "login_info", userData)
                }

                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
    }

}
