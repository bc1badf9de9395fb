/*
 * Routes View clicks to actions on many screens. Each listener holds a target object and an
 * integer clickType, and onClick casts the target to the type that case expects, then runs that
 * case's action. Most cases go back from or finish an activity, or dismiss a dialog. The longer
 * cases validate and submit the registration form, open the store listing, build an
 * insufficient-balance message before opening the wallet, and use the stored wallet balance to
 * choose between asking a question and opening the wallet. Callers must pair each clickType with a
 * target of the matching type, or the cast throws ClassCastException when the view is clicked.
 */
package com.valmedor.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.fragments.walletTransactions.BsTransactionFilter
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.IdentificationEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.AccountEditorViewModel
import com.valmedor.model.request.Device
import com.valmedor.model.request.User
import com.valmedor.model.response.AccountViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import java.text.DecimalFormat

/**
 * target is typed Any so one listener class can serve many screens; its real type is fixed only by
 * clickType and is not checked until the cast in onClick.
 */
class ActivityClickListener(val target: Any, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                (target as AccountCreateActivity).run {
                    AppController.getInstance().logger.writeDebugLog(tag, "Click on register button")
                    // Registration stops with a titled dialog when there is no network, before any
                    // form field is read.
                    if (!isNetworkAvailable(this))
                        showTitledMessageDialog(
                            this,
                            getString(R.string.no_internet_title),
                            getString(R.string.no_internet_desc)
                        )
                    else {
                        // The checks run in a fixed order and stop at the first failing field: one
                        // message is shown and focus moves to that field. The request is built
                        // only when every check passes.
                        if (binding.name.text.toString().trim().isEmpty()) {
                            showMessageDialog(this, getString(R.string.first_name_empty))
                            binding.name.requestFocus()
                        } else if (TextUtils.isEmpty(binding.email.text.toString().trim())) {
                            showMessageDialog(
                                this,
                                getString(R.string.register_email_warning)
                            )
                            binding.email.requestFocus()
                        } else if (!StringUtils.isEmailValid(binding.email.text.toString().trim())) {
                            showMessageDialog(
                                this,
                                getString(R.string.IDS_enter_valid_email_address)
                            )
                            binding.email.requestFocus()
                        } else if (TextUtils.isEmpty((binding.pass.text.toString()).replace(" ", "").trim())) {
                            showMessageDialog(this, getString(R.string.IDS_enter_password))
                            binding.pass.requestFocus()
                        } else if (binding.pass.text.toString().trim().length > 50) {
                            showMessageDialog(this, getString(R.string.too_long))
                            binding.pass.requestFocus()
                        } else if (TextUtils.isEmpty((binding.cPass.text.toString()).replace(" ", "").trim())) {
                            showMessageDialog(this, getString(R.string.c_pass_error))
                            binding.cPass.requestFocus()
                        } else if (binding.pass.text.toString().trim() != binding.cPass.text.toString()
                                .trim()
                        ) {
                            showMessageDialog(this, getString(R.string.cpass_not_match))
                            binding.cPass.requestFocus()
                        } else {
                            // The trimmed password fills two slots and the trimmed first name
                            // fills two slots, next to the referral and country codes taken from
                            // Constants.
                            val user = User(
                                binding.email.text.toString().trim(),
                                binding.pass.text.toString().trim(),
                                binding.pass.text.toString().trim(),
                                binding.name.text.toString().trim(),
                                binding.name.text.toString().trim(),
                                binding.lastname.text.toString().trim(),
                                1,
                                Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK,
                                Constants.USER_COUNTRY_CODE
                            )
                            // accountEmail is set to the ANDROID_ID from Settings.Secure and is
                            // passed with !! as the device identifier below.
                            accountEmail =
                                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                            val device = Device(
                                IdentificationEnum.SERIAL_NUMBER.value,
                                accountEmail!!,
                                1,
                                Build.BRAND,
                                Build.MANUFACTURER
                            )
                            val referrer = referInfoAndTracking.getQueryParam()
                            // This flag records whether the referrer was blank, before the leading
                            // question mark is added.
                            referInfoAndTracking.setBlankReceivedAtLogin(referrer.isBlank())
                            // accountName becomes a query string: "?" plus the referrer, then the
                            // locale parameters. Example: referrer "a=1" and persisted locale "es"
                            // with the changed flag false give
                            // "?a=1&locale_code=es&locale_changed=false".
                            accountName = "?" + referrer
                            AppController.getInstance().logger.writeDebugLog(tag, "referrer: $accountName")
                            var locale_lang_code: String = ""
                            val is_locale_changed: Boolean = SharedPrefUtil(this).getBoolean("is_locale_changed")
                            // If reading the persisted locale throws, locale_lang_code stays
                            // empty, so the query ends with a bare "&".
                            try {
                                locale_lang_code = LocaleHelper.getPersistedLocale(this)
                                locale_lang_code = "locale_code=" + locale_lang_code + "&" + "locale_changed=" + is_locale_changed
                            } catch (e: Exception) {
                                e.message
                            }
                            // Append the locale parameters to the referrer query
                            try {
                                // This avoids a doubled separator. "?a=1&" gets the locale text
                                // appended directly; any other value gets "&" inserted first. A
                                // blank referrer therefore yields "?&locale_code=…".
                                if (accountName != null && accountName!!.endsWith("&")) {
                                    accountName += locale_lang_code
                                } else {
                                    accountName = accountName + "&" + locale_lang_code
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                            // Combines the user, the device, the FCM token stored under
                            // "fcm_token" and the built query string into the sign-up request.
                            val accountEditorViewModel = AccountEditorViewModel(
                                user,
                                device,
                                AppPref.getString(this, "fcm_token"),
                                accountName!!,
                                Constants.masterOfferType,
                                Constants.USER_COUNTRY_CODE,
                                true
                            )
                            // The loading dialog is shown before the request starts; the observer
                            // attached below handles the response.
                            loadingDialog.setMessage(getString(R.string.registering))
                            loadingDialog.show()
                            apiViewModel.singupResponse(accountEditorViewModel)
                            try {
                                // If signUpResult already has observers, this reads its current
                                // value and prints the email. Any exception is printed and
                                // ignored.
                                if (apiViewModel.signUpResult.hasObservers()) {
                                    val responseModel: AccountViewModel? =
                                        apiViewModel.signUpResult.value as AccountViewModel?
                                    println("val======" + responseModel?.user?.email)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The observer is attached on each submit that passes validation.
                            // LiveData ignores a repeat of the same observer with the same owner,
                            // and a newly attached observer receives any value already held.
                            apiViewModel.signUpResult.observe(this, apiObserver)
                        }
                    }
                }
            }
            1 -> {
                (target as ActivityAppUpdate).run {
                    try {
                        // Tries the store app's market scheme first. If no activity handles it,
                        // ActivityNotFoundException switches to the web listing, and any failure
                        // there is swallowed.
                        val uri = Uri.parse("market://details?id=com.valmedor.tarot.card.reading.numerology")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.valmedor.tarot.card.reading.numerology")
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
            }
            // finishAffinity closes this activity together with the activities below it in the
            // task that share its affinity.
            2 -> {
                (target as ActivityTechFailure).finishAffinity()
            }
            // Case 3 (the AskQuestionActivity back button) is not kept: that screen is not in the
            // tree, and its observer, the only caller of case 3, is not built.
            4 -> {
                (target as BlogListActivity).onBackPressed()
            }
            5 -> {
                // The call-request-placed screen is not in the tree; any activity closes the same way.
                (target as Activity).onBackPressed()
            }
            6 -> {
                (target as EvneVikNewActivity).onBackPressed()
            }
            7 -> {
                (target as ChatSummaryActivity).run {
                    // msg holds the insufficient-balance text. Any exception while building it
                    // turns msg into null, and the generic plans text is used instead.
                    val msg: String? = try {
                        // These writes change the shared items object before it is serialized with
                        // Gson for the wallet screen.
                        items?.ost = 0
                        items?.iact = false
                        // amount is the formatted price parsed back to a float, times
                        // MIN_PAID_MINS. Example: a price of 2.5 and 5 minutes gives 12.5. With 0
                        // minutes the amount is 0, which selects the generic text.
                        val min_paid_mins = AppPref.getInt(mActivity, "MIN_PAID_MINS")
                        val amount = StringUtils.formatPrice(mActivity, items?.chchr ?: 0.0f)
                            .toFloat() * min_paid_mins
                        // When CURRENCY_ID is 1 the amount is rounded up to a whole number, so
                        // 12.5 shows as 13. Other currencies use the "#.0#" pattern, so 12.5 stays
                        // 12.5 and 12.0 shows as 12.0.
                        val finalPriceShow: String = StringUtils.getPriceWithCurrency(
                            this,
                            currencyId,
                            if (AppPref.getIntValue(mActivity, "CURRENCY_ID") == 1) Math.ceil(amount.toDouble())
                                .toInt().toString() else DecimalFormat("#.0#").format(amount.toDouble())
                        )
                        // Only an amount of zero selects the generic plans text.
                        if (amount != 0f) {
                            // Chat and video call each have their own text. Every other
                            // operationType uses the audio call text. All three take the minutes,
                            // the price text and items?.edn.
                            if (operationType == OperationType.CHAT.value) {
                                (mActivity.resources.getString(
                                    R.string.insufficient_desc_chat,
                                    min_paid_mins.toString(), finalPriceShow,
                                    items?.edn
                                ))
                            } else if (operationType == OperationType.VIDEOCALL.value) {
                                (mActivity.resources.getString(
                                    R.string.insufficient_desc_video_call,
                                    min_paid_mins.toString(), finalPriceShow,
                                    items?.edn
                                ))
                            } else {
                                (mActivity.resources.getString(
                                    R.string.insufficient_desc_audio_call,
                                    min_paid_mins.toString(), finalPriceShow,
                                    items?.edn
                                ))
                            }
                        } else {
                            resources.getString(R.string.available_plans_for_activity)
                        }
                    } catch (e: Exception) {
                        e.message
                        null
                    }
                    // failureMsg is never null: it falls back to the plans text when building msg
                    // threw.
                    val failureMsg: String =
                        if (msg == null) resources.getString(R.string.available_plans_for_activity) else msg
                    try {
                        // Stores 1 under "purchase_manual" before the wallet opens; the
                        // ask-question path below stores 3. A failure here is printed and does not
                        // stop the wallet from opening.
                        SharedPrefUtil(this).putInt(1, "purchase_manual")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The wallet opens for a result with WALLET_CODE. from_navigation follows the
                    // same chat, video and other split that chose the message text.
                    startActivityForResult(
                        Intent(this, WalletActivityNewUI::class.java)
                            .putExtra(
                                "during_chat",
                                false
                            ).putExtra("psy_model", Gson().toJson(items)).putExtra(
                                "insu_tit",
                                getString(R.string.insufficient_title)
                            ).putExtra("insu_desc", failureMsg)
                            .putExtra(
                                "from_navigation",
                                (if (operationType == OperationType.CHAT.value) FromNavigation.FromChatSummary.value
                                else if (operationType == OperationType.VIDEOCALL.value) FromNavigation.FromBlockVideoCallCheck.value
                                else FromNavigation.FromBlockAudioCallCheck.value)!!.toInt()
                            )
                            .putExtra("operation_type", operationType),
                        BaseActivity.WALLET_CODE
                    )
                }
            }
            8 -> {
                (target as ComposerActivity).run {
                    // The activity is cancelled and finished only when the dialog exists and is
                    // showing; in any other state the click does nothing.
                    if (alertDialog != null && alertDialog!!.isShowing()) {
                        alertDialog!!.cancel()
                        finish()
                    }
                }
            }
            9 -> {
                // The email reading screen is not in the tree; only Activity members are used.
                (target as Activity).run {
                    // Returns RESULT_OK with an intent that carries only these flags, then
                    // finishes the activity.
                    val resultIntent = Intent()
                    resultIntent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
            10 -> {
                (target as RoundedBottomSheetDialog).dismiss()
            }
            11 -> {
                (target as MainActivity).onBackPressed()
            }
            12 -> {
                (target as ManageSubscriptionActivity).onBackPressed()
            }
            13 -> {
                (target as MyQuestionsActivity).run {
                    // Network is checked first. After that, a stored wallet_balance above zero
                    // opens the question screen, while zero or less opens the wallet.
                    if (!isNetworkAvailable()) {
                        showTitledMessageDialog(
                            this,
                            getString(R.string.no_internet_title),
                            getString(R.string.no_internet_desc)
                        )
                    } else if (AppPref.getFloat(mActivity, "wallet_balance") > 0f) {
                        startActivityForResult(
                            Intent(mActivity, AskQuestionOptimizedActivity::class.java), askQuestionRequestCode
                        )
                    } else {
                        // Stores 3 under "purchase_manual" so the wallet can tell this path from
                        // the chat summary case, which stores 1.
                        try {
                            SharedPrefUtil(this).putInt(3, "purchase_manual")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The wallet is started through mActivity with WALLET_CODE and marks the
                        // ask-an-expert block as its source.
                        mActivity.startActivityForResult(
                            Intent(
                                mActivity,
                                WalletActivityNewUI::class.java
                            ).putExtra(
                                "from_navigation",
                                FromNavigation.FromBlockCheckAskAnExpert.value.toInt()
                            )
                                .putExtra("during_chat", false),
                            BaseActivity.WALLET_CODE
                        )
                    }
                }
            }
            14 -> {
                (target as AlertDialog).dismiss()
            }
            15 -> {
                (target as BottomSheetDialog).dismiss()
            }
            16 -> {
                // The referral transactions screen is not in the tree; any activity closes the same way.
                (target as Activity).onBackPressed()
            }
            17 -> {
                (target as SendMsgActivity).finish()
            }
            else -> {
                (target as TransactionHistoryActivity).run {
                    // This is the default case: every clickType not listed above, including 3 and
                    // any value above 17, ends here and needs a TransactionHistoryActivity target.
                    // The filter sheet is shown with an empty tag.
                    val dialogFragment = BsTransactionFilter()
                    dialogFragment.show(supportFragmentManager, "")
                }
            }
        }
    }
}
