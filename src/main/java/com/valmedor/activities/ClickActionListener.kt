/*
 * Runs one shared click handler whose behaviour is picked by an integer action type, and casts the
 * untyped context and target to whichever dialog or activity that type expects. Type 0 checks an
 * email and starts a forgot-password request, and the activity's own observer receives the result.
 * Types 1, 3 and 4 dismiss an AlertDialog and then act on an activity. Type 2 ends the app, and
 * every other value handles a wallet bottom sheet. The pairing of actionType with the context and
 * target classes is the only contract, and a mismatch throws a ClassCastException on click.
 */
package com.valmedor.activities

import android.app.Dialog
import android.content.Context
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.request.RequestEditorViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog

/**
 * context and target are cast only when a click arrives, so a wrong pairing is not caught at
 * construction. target is typed as KeyEvent.Callback, which views, dialogs and activities all
 * implement.
 */
class ClickActionListener(private val context: Any, private val target: KeyEvent.Callback, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val activityForgotPassword = context as ActivityForgotPassword
                if (isNetworkAvailable(activityForgotPassword)) {
                    val emailEditText = target as EditText
                    // Blank input is reported before the format check, so an empty field gets the
                    // enter-email message rather than the invalid-address one.
                    if (com.valmedor.util.SharedSteps.isBlank(emailEditText)) {
                        val errorMsg = activityForgotPassword.getString(R.string.IDS_enter_email)
                        showMessageDialog(activityForgotPassword, errorMsg)
                    } else if (StringUtils.isValidEmail(emailEditText.text.toString())) {
                        // The activity's shared progress dialog is shown before the request goes
                        // out.
                        activityForgotPassword.dialog.setMessage(activityForgotPassword.getString(R.string.please_wait))
                        activityForgotPassword.dialog.show()
                        // In this path the request always carries the customer role.
                        val forgotPassRequest = RequestEditorViewModel(
                            emailEditText.text.toString(),
                            UserRoleEnum.CUSTOMER.value
                        )
                        activityForgotPassword.apiViewModel.forgotPass(forgotPassRequest)
                        try {
                            // This only logs the current value when an observer is already
                            // attached. Exceptions here are printed and do not stop the observer
                            // registration below.
                            if (activityForgotPassword.apiViewModel.passwordResult.hasActiveObservers()) {
                                println("val======forgot${activityForgotPassword.apiViewModel.passwordResult.value}")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Using the activity as lifecycle owner ties delivery of the result to the
                        // activity's lifecycle.
                        activityForgotPassword.apiViewModel.passwordResult.observe(activityForgotPassword, activityForgotPassword.responseObserver)
                    } else {
                        val invalidEmailMsg = activityForgotPassword.getString(R.string.IDS_enter_valid_email_address)
                        showMessageDialog(activityForgotPassword, invalidEmailMsg)
                    }
                } else {
                    // Without a network no validation runs, and only a titled no-internet dialog
                    // appears.
                    val noInternetTitle = activityForgotPassword.getString(R.string.no_internet_title)
                    val noInternetDesc = activityForgotPassword.getString(R.string.no_internet_desc)
                    showTitledMessageDialog(activityForgotPassword, noInternetTitle, noInternetDesc)
                }
            }
            1 -> {
                (context as AlertDialog).dismiss()
                // Type 1 marks the payment as failed. The activity finishes with a result only
                // when it was opened from the FromAskAQuestion navigation, and otherwise it stays
                // open.
                val activity = target as CheckoutStripeActivityNew
                activity.isPaymentFailed = true
                if (activity.fromNavigation == FromNavigation.FromAskAQuestion.value) {
                    activity.finishWithResult()
                }
            }
            2 -> {
                val mainActivity = context as MainActivity
                (target as Dialog).dismiss()
                // The reading-click flag is stored as false before the process ends, so the next
                // launch reads it as false.
                SharedPrefUtil.getInstance(mainActivity.thisActivity).saveGenericBoolean("IS_USER_CLICK_READING", false)
                // finishAffinity closes the activities in this task, and killProcess then ends the
                // app's own process, so nothing after it runs.
                mainActivity.finishAffinity()
                Process.killProcess(Process.myPid())
            }
            3 -> {
                (context as AlertDialog).dismiss()
                // Types 3 and 4 differ only in the call activity used to reach the input-method
                // service. toggleSoftInput shows the keyboard if it is hidden and hides it if it
                // is shown.
                val inputMethodManager = (target as PsyAudioCallActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
            4 -> {
                (context as AlertDialog).dismiss()
                val inputMethodManager = (target as PsyVideoCallActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
            else -> {
                // Any action type not listed above lands here, so the context must be a
                // WalletActivityNewUI.
                val walletActivity = context as WalletActivityNewUI
                // The event is sent with 0.0, 0.0 and 0 for its first three arguments, plus the
                // stored count from on_back_recharge_offer_shown_count.
                walletActivity.cleverTapTrackingEvent.trackBackButtonRechargeOffer(
                    0.0,0.0,
                    0, walletActivity.prefUtil.getGenericInt("on_back_recharge_offer_shown_count")
                )
                (target as BottomSheetDialog).dismiss()
                // The bottom sheet is dismissed before back navigation runs.
                walletActivity.handleBackNavigation()


            }
        }
    }
}
