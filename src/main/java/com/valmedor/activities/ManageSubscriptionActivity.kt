/*
 * Shows the user's current subscriptions in a list and lets them cancel one, with a footer whose
 * privacy policy, terms of use and EULA phrases are styled as links. The list comes from a
 * LiveData on ManageSubscriptionViewModel: a successful result fills the adapter and stores the
 * Razorpay customer id, and an error or an empty list swaps in the no-records layout. A row tap
 * goes through handleSubscriptionAction, which either cancels a Razorpay token at once or asks for
 * confirmation before a cancel call. Each cancel call collects a flow of ReqResponse values in
 * lifecycleScope, showing the shared loading dialog on LOADING and dismissing it on ERROR or
 * SUCCESS.
 */
package com.valmedor.activities

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.adapter.ManageSubscriptionAdapter
import com.valmedor.api.ReqResponse
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.ActivityManageSubscriptionBinding
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.SubscriptionListModel
import com.valmedor.model.response.SubscriptionViewModel
import com.valmedor.util.Constants
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.PrivacyPolicySpan
import com.valmedor.util.ManageTermsOfUseSpan
import com.valmedor.util.ManageEulaSpan
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showToast
import com.valmedor.viewmodel.ManageSubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects logger before onCreate runs; the view model comes from the Activity's
 * ViewModelStore, so it outlives configuration changes.
 */
@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity() {
    private val viewModel: ManageSubscriptionViewModel by viewModels()

    /**
     * Built lazily on first use, which is the adapter assignment in onCreate; every row callback
     * is funnelled into handleSubscriptionAction.
     */
    private val subscriptionAdapter: ManageSubscriptionAdapter by lazy {
        // Every cancel view of a row passes CANCEL_SUBSCRIPTION_INTENTION_FLAG; any other flag is a
        // saved Razorpay token.
        ManageSubscriptionAdapter { sub, flag ->
            handleSubscriptionAction(sub, flag != Constants.CANCEL_SUBSCRIPTION_INTENTION_FLAG)
        }
    }
    /**
     * One dialog instance is shared by all three cancel flows, so a LOADING from one flow and an
     * ERROR or SUCCESS from another show and dismiss the same dialog.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Assigned in onCreate before any observer or click handler can read it.
     */
    lateinit var binding: ActivityManageSubscriptionBinding
    private val logTag = ManageSubscriptionActivity::class.java.simpleName

    @Inject
    lateinit var logger: Logger

    /**
     * Stays empty until a successful list response arrives and is reset to empty when that
     * response has no Razorpay customer id; cancelRazorpayToken and cancelSubscription send
     * whatever it holds at call time.
     */
    var customerId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated here, before any toolbar or list view is touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_subscription)
        binding.toolbar.titleText.text = getString(R.string.manage_auto_recharge)
        binding.toolbar.leftIcon.visibility = View.GONE
        binding.toolbar.actionText.visibility = View.VISIBLE

        // The toolbar's action text is the only way out offered on this screen besides back
        // navigation.
        binding.toolbar.actionText.setOnClickListener { finish() }
        binding.rvCurrentSubs.layoutManager = LinearLayoutManager(this@ManageSubscriptionActivity)
        binding.rvCurrentSubs.adapter = subscriptionAdapter
        // Observing with the Activity as owner delivers updates only while it is at least started
        // and removes the observer on destroy.
        viewModel.subscriptions.observe(this@ManageSubscriptionActivity, {
            when (it) {
                is ReqResponse.SUCCESS<*> -> {
                    // A null response is treated like an empty list, so it also ends in the
                    // no-records layout.
                    val result = it.response as SubscriptionListModel?
                    val currentSubscriptions = result?.subscriptionViewModel ?: arrayListOf()
                    // An empty list shows the no-records layout with the no-active-subscription
                    // texts. Any earlier error state is cleared.
                    if (currentSubscriptions.isEmpty()) updateSubscriptionStatus(StatusCode.NOT_FOUND.value)
                    else binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
                    binding.rvCurrentSubs.visibility = View.VISIBLE
                    // Taken from each successful response so a later token cancel uses the id of
                    // the list the user is looking at.
                    customerId = result?.razorPayCustomerId ?: ""
                    subscriptionAdapter.setData(currentSubscriptions)
                }
                is ReqResponse.ERROR ->
                    updateSubscriptionStatus(it.statusCode)
                else -> {}
            }
        })

        // Underline, colour and make clickable the privacy policy, terms of use and EULA parts
        var privacyText: String = getString(R.string.subscription_privacy_string)
        val spannable = SpannableString(privacyText)

        // indexOf gives -1 when the phrase is missing, so the end index is then meaningless and
        // the guard below skips the spans. Only the first occurrence is styled; for "Read our
        // Privacy Policy" the phrase starts at 9, has length 14, and the spans cover 9 up to 23
        // exclusive.
        var startIndexOfLink = privacyText.indexOf(resources.getString(R.string.privacy_policy))
        var lengthOfLink = resources.getString(R.string.privacy_policy).length
        var endIndexOfLink = startIndexOfLink + lengthOfLink
        if (startIndexOfLink >= 0) {
            spannable.setSpan(
                UnderlineSpan(),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INTERMEDIATE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // This span object is built with the Activity as its context and covers the same range
            // as the underline and colour.
            spannable.setSpan(
                PrivacyPolicySpan(
                    this
                ),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The same three variables are reused for the terms-of-use phrase, searched in the whole
        // original text.
        startIndexOfLink = privacyText.indexOf(resources.getString(R.string.termsofuse))
        lengthOfLink = resources.getString(R.string.termsofuse).length
        endIndexOfLink = startIndexOfLink + lengthOfLink
        if (startIndexOfLink >= 0) {
            spannable.setSpan(
                UnderlineSpan(),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INTERMEDIATE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ManageTermsOfUseSpan(
                    this
                ),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The EULA phrase gets the same treatment, searched independently of the two earlier
        // matches.
        startIndexOfLink = privacyText.indexOf(resources.getString(R.string.eula))
        lengthOfLink = resources.getString(R.string.eula).length
        endIndexOfLink = startIndexOfLink + lengthOfLink
        if (startIndexOfLink >= 0) {
            spannable.setSpan(
                UnderlineSpan(),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ManageEulaSpan(
                    this
                ),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvSubPrivacy.text = spannable
        // LinkMovementMethod passes taps inside the TextView to any ClickableSpan under the touch
        // point; without it, click spans in the text would not respond.
        binding.tvSubPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * isRazorpaySubscription is true for every flag other than CANCEL_SUBSCRIPTION_INTENTION_FLAG.
     */
    private fun handleSubscriptionAction(
        sub: SubscriptionViewModel,
        isRazorpaySubscription: Boolean
    ) {
        logger.writeDebugLog(logTag, sub.toString())
        if (isRazorpaySubscription)
            // A token cancel starts with no confirmation dialog; the coroutine is cancelled with
            // the Activity's lifecycle, which also stops collecting the flow.
            lifecycleScope.launch {
                cancelRazorpayToken(sub.subscription)
            }
        else {
            // The cancel call is made only when the dialog's action receives true, so a false or
            // null result leaves the subscription untouched.
            showMessageDialog(
                this@ManageSubscriptionActivity,
                getString(R.string.cancel_subscription_q),
                StringUtils.toSpanned(getString(R.string.cancel_subscription_content)),
                getString(R.string.cancel),
                getString(R.string.yes),
                action = {
                    if (it == true) lifecycleScope.launch {
                        cancelDoDoSubscription(sub.subscription)
                    }
                },
            )
        }
    }

    /**
     * Collects the view model flow until it completes, reacting to each state in turn; it does not
     * pass customerId, unlike the two other cancel methods.
     */
    suspend fun cancelDoDoSubscription(subscription: String) {
        viewModel
            .cancelDoDoSubscription(subscription)
            .collect { response ->
                when (response) {
                    is ReqResponse.ERROR -> {
                        loadingDialog.dismiss()
                        // Only NO_INTERNET gets its own title and text; every other error code
                        // shows the generic try-later message.
                        if (response.statusCode == StatusCode.NO_INTERNET.value)
                            showMessageDialog(
                                this@ManageSubscriptionActivity,
                                getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc),
                                action = { }
                            )
                        else
                            showMessageDialog(
                                this@ManageSubscriptionActivity,
                                message = getString(R.string.some_wrong_try_later),
                                action = { }
                            )
                    }
                    ReqResponse.LOADING -> loadingDialog.show()
                    is ReqResponse.SUCCESS<*> -> {
                        loadingDialog.dismiss()
                        // Compares an Any? with true, so a null, false or non-Boolean payload
                        // falls through to the toast.
                        if (response.response == true) {
                            // The confirmation dialog is shown with its cancel button hidden and
                            // OK as the only button.
                            val customDialog = CustomOkayCancelAlertDialog(
                                this@ManageSubscriptionActivity,
                                object : CustomOkayCancelAlertDialog.AlertDialogListener {
                                    override fun okay() {
                                        // Pressing OK requests the current subscriptions again, so
                                        // the cancelled entry can drop out of the list.
                                        viewModel.loadCurrentSubscriptions()
                                    }

                                    override fun cancel() {}
                                },
                            ).apply {
                                hideCancelButton = true
                                setOkayText(getString(android.R.string.ok))
                            }
                            customDialog.showDialog(
                                getString(R.string.subscription_canceled_title),
                                getString(R.string.subscription_cancellation_request_received)
                            )
                        } else showToast(getString(R.string.something_wrong))
                    }
                }
            }
    }

    /**
     * Sends the stored customerId along with the row's subscription value; on success only a toast
     * naming that value is shown and the list is not reloaded.
     */
    private suspend fun cancelRazorpayToken(subscription: String) {
        viewModel
            .cancelRazorpayToken(customerId, subscription)
            .collect { response ->
                when (response) {
                    is ReqResponse.ERROR -> {
                        loadingDialog.dismiss()
                        if (response.statusCode == StatusCode.NO_INTERNET.value)
                            showMessageDialog(
                                this@ManageSubscriptionActivity,
                                getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc),
                                action = { }
                            )
                        else
                            showMessageDialog(
                                this@ManageSubscriptionActivity,
                                message = getString(R.string.some_wrong_try_later),
                                action = { }
                            )
                    }
                    ReqResponse.LOADING -> loadingDialog.show()
                    is ReqResponse.SUCCESS<*> -> {
                        loadingDialog.dismiss()
                        // The same strict true check as in cancelDoDoSubscription decides between
                        // the success and failure toasts.
                        if (response.response == true)
                            showToast("Token:$subscription cancelled successfully"
                            )
                        else
                            showToast(getString(R.string.something_wrong)
                            )
                    }
                }
            }
    }

    /**
     * Follows the same state handling and success dialog as cancelDoDoSubscription, but calls
     * cancelSubscription on the view model with customerId as well.
     */
    suspend fun cancelSubscription(subscription: String) {
        viewModel
            .cancelSubscription(customerId, subscription)
            .collect { response ->
                when (response) {
                    is ReqResponse.ERROR -> {
                        loadingDialog.dismiss()
                        if (response.statusCode == StatusCode.NO_INTERNET.value)
                            showMessageDialog(
                                this@ManageSubscriptionActivity,
                                getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc),
                                action = { }
                            )
                        else
                            showMessageDialog(
                                this@ManageSubscriptionActivity,
                                message = getString(R.string.some_wrong_try_later),
                                action = { }
                            )
                    }
                    ReqResponse.LOADING -> loadingDialog.show()
                    is ReqResponse.SUCCESS<*> -> {
                        loadingDialog.dismiss()
                        // Only a payload equal to true opens the OK-only confirmation; anything
                        // else shows the generic failure toast.
                        if (response.response == true) {
                            val customDialog = CustomOkayCancelAlertDialog(
                                this@ManageSubscriptionActivity,
                                object : CustomOkayCancelAlertDialog.AlertDialogListener {
                                    override fun okay() {
                                        viewModel.loadCurrentSubscriptions()
                                    }

                                    override fun cancel() {}
                                },
                            ).apply {
                                hideCancelButton = true
                                setOkayText(getString(android.R.string.ok))
                            }
                            customDialog.showDialog(
                                getString(R.string.subscription_canceled_title),
                                getString(R.string.subscription_cancellation_request_received)
                            )
                        } else showToast(getString(R.string.something_wrong))
                    }
                }
            }
    }

    /**
     * Hides the list and shows the no-records layout with the reload image for every status code
     * given.
     */
    private fun updateSubscriptionStatus(statusCode: Int) {
        binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.rvCurrentSubs.visibility = View.GONE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_calendar_reload)
        // RESET_CONTENT selects the subscriptions-disabled texts; NOT_FOUND, sent for an empty
        // list, and every error code get the no-active-subscription texts.
        if (statusCode == StatusCode.RESET_CONTENT.value) {
            binding.noRecordsLayout.noRecordsTitle.text = resources.getString(R.string.subscriptions_r_disabled)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.for_more_info_reach_out_at)
        } else {
            binding.noRecordsLayout.noRecordsTitle.text = resources.getString(R.string.no_fav_title)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_active_subscription)
        }
    }
}
