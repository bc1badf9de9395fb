/*
 * Handles the response to a paid question for EvreNorActivity. A non-null response updates the
 * activity's ids and payment flags and stores the wallet balance and preference id in preferences.
 * It then adds a payment-success chat message, schedules an EvreNorTask and caches the question in
 * Room on an IO coroutine. Finally it registers for the answer to arrive. The coupon discount is
 * applied twice with the same formula: once for the debit shown in the message and once for the
 * amount stored in the cache. A null response only calls showIssueMessage.
 */
package com.valmedor.evreNor.activity

import androidx.lifecycle.Observer
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity
import com.valmedor.evreNor.model.CategoryItem
import com.valmedor.evreNor.model.CategoryItemQuestion
import com.valmedor.evreNor.model.ChatNow
import com.valmedor.evreNor.model.Message
import com.valmedor.evreNor.model.EvreNorGetQuestionDetailResponse
import com.valmedor.evreNor.model.PaymentNow
import com.valmedor.evreNor.model.QuestionDetail
import com.valmedor.evreNor.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.evrenor.tasks.EvreNorTask

class QuestionDetailObserver(private val activity: EvreNorActivity) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        // Only a null response or a EvreNorGetQuestionDetailResponse passes this cast;
        // any other type throws ClassCastException. A null response goes to showIssueMessage.
        response as EvreNorGetQuestionDetailResponse?
        if (response != null)
        {
            // The balance is stored only when both transaction and balance are present.
            response.transaction?.balance?.toFloat()?.let {
                AppPref.putFloatPref(activity, "wallet_balance", it)
            }
            activity.questionId = response.questionId
            activity.chatSessionId = response.sessionId
            // A null session id is stored as -1.
            Constants.selectedPlanIndex = response.sessionId ?: -1
            activity.lastPrefResponseId = response.prefId
            AppPref.putIntPref(activity, response.prefId ?: 0, "last_customer_pref_response_id")
            // A missing isManual counts as false.
            activity.paymentPending = response.isManual ?: false
            // The coupon discount is a percentage of the plan amount. For example, an amount of
            // 200.0 with a discount of 10 gives 20.0 off, so planAmount is 180.0.
            val planAmount = if (activity.couponApplied) {
                val amount = activity.planViewModel?.amount
                val discount = if (amount != null) ((amount * (activity.couponDetails?.discount
                    ?: 0.0)) / 100) else null
                // The discount!! here is never null, because minus runs only when amount is
                // non-null, and then discount was computed.
                activity.planViewModel?.amount?.minus(discount!!)
            } else {
                activity.planViewModel?.amount
            }

            // Falls back to userQuestion when currentQuestion is empty.
            val question = activity.currentQuestion.ifEmpty { activity.userQuestion }

            // The parts are joined with commas, and the debited amount is rounded up with ceil.
            // For example, 180.4 is shown as 181.0.
            val paymentSuccess = activity.getString(R.string.payment_success_from_wallet_content) + "," +
                activity.getString(R.string.wallet_debited_content, activity.currencySymbol + " " + kotlin.math.ceil(
                    planAmount ?: 0.0
                )) + "," +
                activity.getString(R.string.transaction_id_bold) + " - " + response.transaction?.transactionId + "," +
                activity.getString(R.string.support_email) + " - " + Constants.supportEmail + "," +
                activity.getString(R.string.str_question) + " - " + question
            activity.addChatMessage(
                Message(56, paymentSuccess, null, false), 0,
                UserDetail(false, false, false), ChatNow(),
                CategoryItem(false, false, ArrayList()),
                CategoryItemQuestion(false, false, ArrayList()),
                PaymentNow(false, false, "", false, false), true,
                EvreNorActivity.currentTimeMillis(),
                QuestionDetail(false, false)
            )

            // This is reset before the cache entry is built, so the entry's answerAvailable is
            // false.
            activity.sessionEnded = false
            // The task runs on the activity's main handler after a one-second delay.
            activity.mainHandler.postDelayed(EvreNorTask(activity, 6), 1000)
            activity.pendingStep++
            val transactionId = response.transaction?.transactionId
            activity.pendingTimestamp = EvreNorActivity.currentTimeMillis()
            // This repeats the discount from planAmount without rounding; ceil is applied later in
            // the entity.
            var amount = activity.planViewModel?.amount
            if (activity.couponApplied) {
                amount = if (amount != null) amount - (((amount * (activity.couponDetails?.discount
                    ?: 0.0)) / 100)) else null
            }

            // No entry is built while chatSessionId is null. Missing ids fall back to 0, and a
            // missing category falls back to "".
            val cachedQuestion: AskQuestionEntity? =
                activity.chatSessionId?.let { sessionId ->
                    AskQuestionEntity(
                        sessionId = sessionId,
                        qid = activity.questionId ?: 0,
                        categoryId = activity.categoryId ?: 0,
                        category = activity.selectedCategory ?: "",
                        categoryQuestion = activity.currentQuestion,
                        answer = "",
                        time = activity.pendingTimestamp ?: 0,
                        answerAvailable = activity.sessionEnded,
                        manual = activity.paymentPending,
                        transactionId = "$transactionId",
                        amountCharged = kotlin.math.ceil(amount ?: 0.0),
                        questionDetail = activity.userQuestion,
                        planOfferIndex = activity.selectedOfferIndex,
                    )
                }

            //Inserting cache data in db
            CoroutineScope(Dispatchers.IO).launch {
                // The Room insert runs on Dispatchers.IO, off the main thread. The entity is built
                // before the launch, so later changes to the activity fields do not affect it.
                insertDataInAskQuestionTable(activity,cachedQuestion)
            }

            // Uses the question id just copied from the response, or 0 if it is absent.
            activity.configFilesUpdateHelper?.listenForPriveRaAnswerAvailable(
                activity.userId,
                activity.questionId ?: 0
            )
        }
        else
        {
            activity.showIssueMessage()
        }
    }
}

/** Caches the paid question for the replay (EvreNorObserver 3); a null entry (no session yet) is skipped. */
fun insertDataInAskQuestionTable(activity: EvreNorActivity, askQuestionEntity: AskQuestionEntity?) {
    // The DAO insert runs on whatever thread calls this function; the observer calls it from an IO
    // coroutine.
    if (askQuestionEntity != null) DatabaseClient.getInstance(activity).database.askQuestionDao().insert(askQuestionEntity)
}
