/*
 * Routes each LiveData emission to one of three screens, chosen by the type given at construction,
 * and writes the result into that screen's fields, adapters and message list. For type 0, a
 * NetworkResult of hora data refills the fragment's day and night lists and shows or hides their
 * container. For type 1, a ChatGptApiResponse is replayed as a fixed sequence of chat messages for
 * each item. Any other type handles a ReqResponse for a payment intent: it stores the intent id
 * and client secret on the activity, saves tracking logs, and either opens the Stripe payment or
 * reports an error. The observer keeps no state of its own, so every change lands on the owner.
 */
package app.observer

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.util.SharedSteps
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.askaquestion.activity.PriveRaSessionHistoryActivity
import com.valmedor.askaquestion.model.CategoryItem
import com.valmedor.askaquestion.model.CategoryItemModel
import com.valmedor.askaquestion.model.CategoryItemQuestion
import com.valmedor.askaquestion.model.ChatGptApiResponse
import com.valmedor.askaquestion.model.ChatNow
import com.valmedor.askaquestion.model.Items
import com.valmedor.askaquestion.model.Message
import com.valmedor.askaquestion.model.PaymentNow
import com.valmedor.askaquestion.model.UserDetail
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.subhmuhurat.fragment.ShubhaHoraFrag
import com.valmedor.subhmuhurat.model.DayHora
import com.valmedor.subhmuhurat.model.GetHoraResponse
import com.valmedor.subhmuhurat.model.HoraModel
import com.valmedor.subhmuhurat.model.NightHora
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.askquestion.NewChatActivity
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay.CreateBuyPlanIntentForReportResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants

/**
 * A single observer serves three screens. type selects the branch and how owner is cast: 0 expects
 * ShubhaHoraFrag, 1 expects PriveRaSessionHistoryActivity, and any other value expects
 * NewChatActivity. A mismatched owner throws ClassCastException on the first emission.
 */
internal class ResultObserver(val owner: Any?, val type: Int) : Observer<Any?> {
    /**
     * The emitted value is cast to a nullable type in each branch, so a null emission passes the
     * cast and matches none of the result subtypes checked below. Only the owner cast, which runs
     * first, can still throw.
     */
    override fun onChanged(value: Any?) {
        val target = this.owner
        when (this.type) {
            0 -> {
                // A null result, or one that is neither Success nor Error, leaves the fragment
                // untouched.
                val result = value as NetworkResult<*>?
                val frag = target as ShubhaHoraFrag
                if (result is NetworkResult.Success<*>) {
                    val binding = frag.binding
                    if (binding != null) {
                        // The container is made visible before the lists are filled, so it shows
                        // even when the response holds no hora entries.
                        binding.horaContainer?.visibility = View.VISIBLE
                    }
                    val firstItems: ArrayList<HoraModel> = frag.firstItems
                    // Clearing before refilling makes each Success replace the previous rows
                    // instead of appending. If the response has no hora data, the list stays
                    // empty.
                    firstItems.clear()
                    val dayHoraList: List<DayHora>? =
                        (result.data as KundaliResponse<GetHoraResponse>?)?.returnValue?.hora?.firstOrNull()?.dayHora
                    if (dayHoraList != null) {
                        for (day in dayHoraList) {
                            firstItems.add(
                                HoraModel(
                                    day.startTime,
                                    day.endTime,
                                    day.hora
                                )
                            )
                        }
                    }
                    // If the day adapter throws, the exception is only printed and the night list
                    // is still rebuilt below.
                    try {
                        frag.horaDayAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The night list follows the same clear-then-refill steps as the day list,
                    // from the same first hora element.
                    val secondItems: ArrayList<HoraModel> = frag.secondItems
                    secondItems.clear()
                    val nightHoraList: List<NightHora>? =
                        (result.data as KundaliResponse<GetHoraResponse>?)?.returnValue?.hora?.firstOrNull()?.nightHora
                    if (nightHoraList != null) {
                        for (dayHora in nightHoraList) {
                            secondItems.add(
                                HoraModel(
                                    dayHora.startTime,
                                    dayHora.endTime,
                                    dayHora.hora
                                )
                            )
                        }
                    }
                    try {
                        frag.horaNightAdapter.notifyDataSetChanged()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else if (result is NetworkResult.Error<*>) {
                    val binding2 = frag.binding
                    if (binding2 != null) {
                        // On Error only the container is hidden. The day and night lists keep
                        // whatever an earlier Success put in them.
                        binding2.horaContainer?.visibility = View.GONE
                    }
                }
            }
            1 -> {
                // A null response passes this cast and falls through to the empty-state call at
                // the end of the branch.
                val res = value as ChatGptApiResponse?
                val activity = target as PriveRaSessionHistoryActivity
                // The dialog is dismissed on every emission, before any check on the response,
                // including empty or null ones.
                activity.dialog.dismiss()
                if (res?.items != null && res.items?.isNotEmpty() == true) {
                    // Items are replayed in ascending id order, for example ids 7, 3, 5 become 3,
                    // 5, 7. The sorted copy is also kept on the activity as categoryList.
                    val sortedApiResponse: List<Items> = res.items!!.sortedBy { it.id }
                    activity.categoryList = sortedApiResponse
                    sortedApiResponse.forEach { singleItem ->
                        if (!singleItem.answer.isNullOrEmpty()) {
                            // Each answered item produces, in order: this prompt offering the
                            // category list, the category name, an optional question-list prompt,
                            // the user's question, a payment summary, then one message per answer
                            // line. The second argument alternates between 0 and 1 across these
                            // calls. Every message takes answerStamp as a Long, or 0 when it is
                            // null.
                            activity.addMessage(
                                Message(activity.getString(R.string.str_msg_two)),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(true, false, activity.categoryItemList),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                false,
                                singleItem.answerStamp?.toLong() ?: 0
                            )
                            activity.addMessage(
                                Message(activity.findCategoryName(singleItem)),
                                1,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                false,
                                singleItem.answerStamp?.toLong() ?: 0
                            )
                            // The question-list prompt is skipped when the category name contains
                            // "other" in any letter case, so "Others" or "OTHER" both skip it.
                            if (!activity.findCategoryName(singleItem)
                                    .contains("other", ignoreCase = true)
                            ) {
                                // A null categoryId becomes 0 before the comparison. Every
                                // question of every element whose id matches is collected, so two
                                // elements sharing an id contribute all their questions.
                                val categoryId = singleItem.categoryId ?: 0
                                val filteredData: ArrayList<CategoryItemModel> = arrayListOf()
                                for (element in activity.categoryQuestions) {
                                    if (categoryId == element.id) {
                                        for (question in element.questions) {
                                            filteredData.add(
                                                CategoryItemModel(
                                                    categoryId,
                                                    null,
                                                    question
                                                )
                                            )
                                        }
                                    }
                                }
                                activity.addMessage(
                                    Message(activity.getString(R.string.str_msg_three)),
                                    0,
                                    UserDetail(false, false, false),
                                    ChatNow(),
                                    CategoryItem(false, false, arrayListOf()),
                                    CategoryItemQuestion(true, false, filteredData),
                                    PaymentNow(false, false, "", false, false),
                                    false,
                                    singleItem.answerStamp?.toLong() ?: 0
                                )
                            }

                            activity.addMessage(
                                Message(singleItem.question ?: ""),
                                1,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                false,
                                singleItem.answerStamp?.toLong() ?: 0
                            )

                            // The payment summary is one comma-joined string of the success text,
                            // the debit text, the transaction id, the support email and the
                            // question.
                            val paidSuccessMsg =
                                activity.getString(R.string.payment_success_from_wallet_content)
                            // currencyId 1 selects the INR symbol and any other value selects USD.
                            // For example, currencyId 1 and chargeAmount 99 pass the INR symbol, a
                            // space and 99 as the format argument.
                            val startCurrencySymbol = if (activity.currencyId == 1) {
                                activity.getString(R.string.inr_currency_symbol)

                            } else {
                                activity.getString(R.string.usd_currency_symbol)
                            }
                            val walletDebitMsg = activity.getString(
                                R.string.wallet_debited_content,
                                startCurrencySymbol + " " + singleItem.chargeAmount
                            )
                            val transactionId = singleItem.transactionId
                            val supportEmailId = Constants.supportEmail
                            val userQuestion = singleItem.question
                            // String templates print a null transactionId or question as the text
                            // "null".
                            val finalPaymentInfo =
                                "$paidSuccessMsg,$walletDebitMsg,Transaction ID- $transactionId,Support Email- $supportEmailId,Question - $userQuestion"

                            // This summary is the only message in the replay that passes true as
                            // the eighth argument.
                            activity.addMessage(
                                Message(finalPaymentInfo),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(false, false, arrayListOf()),
                                CategoryItemQuestion(false, false, arrayListOf()),
                                PaymentNow(false, false, "", false, false),
                                true,
                                singleItem.answerStamp?.toLong() ?: 0
                            )

                            // Answers made only of whitespace add no lines. Any answer reaching
                            // this point is already non-empty because of the check at the top of
                            // the loop.
                            if (singleItem.answer?.isNotEmpty() == true && singleItem.answer.toString()
                                    .trim().isNotEmpty()
                            ) {
                                // Each line of the answer becomes its own message. Lines for which
                                // SharedSteps.trimmedLength returns zero or less are not added.
                                singleItem.answer!!.split("\n").forEach {
                                    if (SharedSteps.trimmedLength(it) > 0) {
                                        activity.addMessage(
                                            Message(it),
                                            0,
                                            UserDetail(false, false, false),
                                            ChatNow(),
                                            CategoryItem(false, false, arrayListOf()),
                                            CategoryItemQuestion(false, false, arrayListOf()),
                                            PaymentNow(false, false, "", false, false),
                                            false,
                                            singleItem.answerStamp?.toLong() ?: 0
                                        )
                                    }
                                }
                            }

                        } else {
                            activity.showEmptyState(false)
                            return
                        }
                    }
                } else {
                    activity.showEmptyState(false)
                }
            }
            else -> {
                // This branch handles every type other than 0 and 1. The unassigned cast below
                // still smart-casts target to NewChatActivity for the rest of the branch.
                val it = value as ReqResponse<*>?
                target as NewChatActivity
                // A SUCCESS with a null response shows the error snackbar instead of opening
                // payment.
                if (it is ReqResponse.SUCCESS<*>) {
                    val quickPayResponse = it.response as CreateBuyPlanIntentForReportResult?
                    quickPayResponse.toString()
                    try {
                        if (quickPayResponse != null) {
                            // The intent id is stored in referralCode and the client secret in
                            // returnUrl. Whether returnUrl is null then decides between opening
                            // payment and showing the failure toast.
                            target.referralCode = quickPayResponse.intentId
                            target.returnUrl = quickPayResponse.clientSecret
                            val apiResponseCurrency = quickPayResponse.chargedCurrency.toString()
                            if (target.returnUrl != null) {
                                // trimIndent drops the first empty line and the last
                                // whitespace-only line, so the log receives a newline followed by
                                // the marker. The debug builder and then the log builder are saved
                                // before payment opens.
                                AppController.logBuilder.append(
                                    """
                                     
                                     stripePayOpen
                                     """.trimIndent()
                                )
                                SharedPrefUtil.getInstance(target.context).saveOrderTracking(
                                    target.context,
                                    AppController.debugBuilder,
                                )
                                SharedPrefUtil.getInstance(target.context).saveOrderTracking(
                                    target.context,
                                    AppController.logBuilder,
                                )
                                target.openStripePayment()
                            } else {
                                // When no client secret is returned, a failure marker is logged
                                // and saved in the same order before the progress dialog is hidden
                                // and a toast is shown.
                                AppController.logBuilder.append(
                                    """
                                     
                                     Exception for CreateBuyPlanIntent API RV
                                     """.trimIndent()
                                )
                                SharedPrefUtil.getInstance(target.context).saveOrderTracking(
                                    target.context,
                                    AppController.debugBuilder,
                                )
                                SharedPrefUtil.getInstance(target.context).saveOrderTracking(
                                    target.context,
                                    AppController.logBuilder,
                                )
                                TarotUtils.hideProgressDialog()
                                Toast.makeText(
                                    target,
                                    StringBuilder().append("")
                                        .append(target.getString(R.string.something_wrong_please_try_again))
                                        .toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            TarotUtils.hideProgressDialog()
                            TarotUtils.showSnackbar(
                                target.findViewById(android.R.id.content),
                                target.getString(R.string.error)
                            )
                        }
                    } catch (e3: Exception) {
                        // Any exception thrown while handling a SUCCESS is printed and passed to
                        // TarotUtils.validateInputs with the activity's log tag and the exception
                        // message.
                        e3.printStackTrace()
                        TarotUtils.validateInputs(
                            "" + target.logTag,
                            "createPayIntentResult Exception " + e3.message,
                        )
                    }
                } else if (it is ReqResponse.ERROR<*>) {
                    // The ERROR path logs a failure marker, saves both builders, hides the
                    // progress dialog, then shows the generic error toast.
                    AppController.logBuilder.append("\nGet Failure code for CreateBuyPlanIntent API")
                    SharedPrefUtil.getInstance(target.context).saveOrderTracking(
                        target.context,
                        AppController.debugBuilder,
                    )
                    SharedPrefUtil.getInstance(target.context).saveOrderTracking(
                        target.context,
                        AppController.logBuilder,
                    )
                    TarotUtils.hideProgressDialog()
                    Toast.makeText(
                        target,
                        target.getString(R.string.error),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (it is ReqResponse.LOADING<*>) {
                    // LOADING shows the progress dialog that the SUCCESS and ERROR paths hide
                    // again.
                    TarotUtils.showProgressDialog(
                        target.context,
                        target.getString(R.string.please_wait)
                    )
                }
            }
        }
    }

}
