/*
 * Turns the reply to the answer request started by FetchAnswerOneTimeWorker into that worker's
 * result through its completer. The worker passes itself, its completer and the question id, and
 * the callback reads the worker's context and log tag. A 200 response whose first item has
 * isManual false and a non-null answer starts a background database update, shows a notification
 * that opens GarlaNixActivity, and completes with success carrying the answer. A null answer
 * completes with success and an empty string, a transport failure with failure, and every other
 * outcome with retry. Each path sets the completer once.
 */
package com.valmedor.garlanix.service

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.dao.GarlaNixDao
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.garlanix.model.GarlaNixChatGptApiResponse
import com.valmedor.garlanix.model.Items
import com.valmedor.inappnotifs.InAppNotificationUtils
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * date receives the question id from the worker and is used as the key for the answer update in
 * the database.
 */
class AnswerResponseCallback constructor(
    private val answerRetrieverSubscriptionUpdate: FetchAnswerOneTimeWorker,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    private val date: Int
) : Callback<ApiResponse<GarlaNixChatGptApiResponse>> {
    override fun onResponse(
        call: Call<ApiResponse<GarlaNixChatGptApiResponse>>,
        response: Response<ApiResponse<GarlaNixChatGptApiResponse>>
    ) {


        // Only an HTTP 200 with a non-null body is handled. Anything else is logged and retried.
        if (
            response.raw().code() == 200 &&
            response.raw().isSuccessful &&
            response.body() != null
        ) {
            AppController.getInstance().getLogger().writeLog(
                answerRetrieverSubscriptionUpdate.logTag,
                "onResponse: $response"
            )
            val feedResponse: ApiResponse<GarlaNixChatGptApiResponse>? =
                response.body()
            val  list: ArrayList<Items>? = feedResponse?.getResult()?.items
            // A missing list counts as size 0, so an absent list and an empty list both end in the
            // retry at the outer else.
            val listSize: Int =
                if (list?.size != null) list.size else 0
            if (listSize > 0) {
                // Only the first item is read, and any further items are ignored.
                val data: Items? = feedResponse?.getResult()?.items?.get(0)

                if (data != null) {
                    // This branch is taken only when isManual is exactly false. A null or true
                    // value logs and retries.
                    if (data.isManual== false) {
                        AppController.getInstance().getLogger()
                            .writeLog(
                                answerRetrieverSubscriptionUpdate.logTag,
                                "answer is: ${data.answer}"
                            )
                        val answer: String? = data.answer
                        if (answer != null) {
                            // The database write runs on a new IO coroutine that nobody waits for,
                            // so the completer can be set and the notification shown before the
                            // row is updated.
                            CoroutineScope(Dispatchers.IO).launch {
                                val garlaNixDao: GarlaNixDao =
                                    DatabaseClient.getInstance(answerRetrieverSubscriptionUpdate.appContext).database
                                        .garlaNixDao()

                                // Stores the answer against the question id held in date, together
                                // with the flag value 1.
                                garlaNixDao.updateAnswer(date, data.answer, 1)
                            }
                        } else {
                            // A non-manual item without an answer counts as finished rather than
                            // pending, so the work succeeds with an empty answer, shows no
                            // notification and is not retried.
                            completer.set(
                                ListenableWorker.Result.success(
                                    Data.Builder()
                                        .putString("answer", "")
                                        .build()
                                )
                            )
                            return
                        }
                    } else {
                        AppController.getInstance().getLogger().writeLog(
                            answerRetrieverSubscriptionUpdate.logTag,
                            "onResponse: Astrologer Answer within 48 hrs "
                        )
                        // A manual item, or one whose isManual is null, means the answer is not
                        // ready yet, so WorkManager is asked to run the work again later.
                        completer.set(ListenableWorker.Result.retry())
                        return
                    }

                    // Create an explicit intent for an Activity in your app
                    val intent =
                        Intent(answerRetrieverSubscriptionUpdate.appContext, GarlaNixActivity::class.java)


                    val contentTitle = answerRetrieverSubscriptionUpdate.appContext.getString(R.string.your_answer_is_ready)
                    val contentText = answerRetrieverSubscriptionUpdate.appContext.getString(R.string.tap_to_see_your_answer)
                    // The id comes from the current time in milliseconds, so notifications shown
                    // in different milliseconds get different ids.
                    val notificationId = System.currentTimeMillis().toString()
                    val inAppNotificationUtils: InAppNotificationUtils = InAppNotificationUtils(answerRetrieverSubscriptionUpdate.appContext)

                    // NEW_TASK is needed to start an activity from a non-activity context, and
                    // CLEAR_TASK makes GarlaNixActivity the root of a fresh task when it opens.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    inAppNotificationUtils.showNotification(
                        intent,contentTitle, contentText, notificationId
                    )
                    // The answer is published as output data under the key answer, for anything
                    // that observes this work's result.
                    completer.set(
                        ListenableWorker.Result.success(
                            Data.Builder()
                                .putString("answer", data.answer)
                                .build()
                        )
                    )
                } else {
                    // A null first item is logged and retried.
                    AppController.getInstance().getLogger().writeLog(
                        answerRetrieverSubscriptionUpdate.logTag,
                        "onResponse: Astrologer Answer within 48 hrs "
                    )
                    completer.set(ListenableWorker.Result.retry())
                }
            } else {
                completer.set(ListenableWorker.Result.retry())
            }
        } else {
            // Reached for any non-200 code or an empty body, both of which lead to a retry.
            AppController.getInstance().getLogger().writeLog(
                answerRetrieverSubscriptionUpdate.logTag,
                "onResponse: response is null"
            )
            AppController.getInstance().getLogger().writeLog(
                answerRetrieverSubscriptionUpdate.logTag,
                "onResponse: Astrologer Answer within 24 hrs "
            )
            completer.set(ListenableWorker.Result.retry())
            return
        }
    }

    /**
     * Called when the request could not be made or its response could not be read.
     */
    override fun onFailure(
        call: Call<ApiResponse<GarlaNixChatGptApiResponse>>,
        t: Throwable
    ) {
        AppController.getInstance().getLogger().writeLog(
            answerRetrieverSubscriptionUpdate.logTag,
            "onFailure: "
        )

        // Unlike HTTP errors, a transport failure ends the work with failure, so WorkManager will
        // not rerun it.
        completer.set(ListenableWorker.Result.failure())
    }

}
