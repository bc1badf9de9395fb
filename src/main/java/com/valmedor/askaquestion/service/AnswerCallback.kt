/*
 * Turns the reply to a question-answer request into the WorkManager result of
 * FetchAnswerOneTimeWorker, through the completer its future is tied to. A reply whose first item
 * is not manual and has answer text gets that text saved under the question index. It also cancels
 * the unique work named "InAppNotif", shows a notification that opens PriveRaActivity, and
 * completes with success carrying the answer. An empty, manual or unreadable reply leads to retry,
 * and a transport failure leads to failure. Each path sets the completer once.
 */
package com.valmedor.askaquestion.service

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.valmedor.AppController
import com.valmedor.askaquestion.activity.PriveRaActivity
import com.valmedor.askaquestion.model.ChatGptApiResponse
import com.valmedor.data.local.roomdb.DatabaseClient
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
 * index is the question id the worker read from its input, and it keys the database row that
 * receives the answer.
 */
internal class AnswerCallback(
    private val worker: FetchAnswerOneTimeWorker, private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>, private val index: Int
) : Callback<ApiResponse<ChatGptApiResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<ChatGptApiResponse>>,
        response: Response<ApiResponse<ChatGptApiResponse>>
    ) {
        val raw = response.raw()
        // Both the raw status code and isSuccessful must agree before the body is read, so only a
        // plain 200 is accepted.
        if (raw.code() == 200 && raw.isSuccessful) {
            response.body()?.let { apiResponse ->
                AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: $response")
                // A missing result or item list counts as zero. The work is then retried.
                val items = apiResponse.getResult()?.items?.size ?: 0
                if (items > 0) {
                    val result = apiResponse.getResult()?.items?.get(0)
                    // A null first item or isManual true takes the else branch, which logs and retries.
                    if (result?.isManual == false) {
                        AppController.getInstance().logger.writeLog(
                            worker.logTag, "answer is: ${result.answer}"
                        )
                        // When the answer text is null, the elvis branch below still reports
                        // success, with "answer" set to an empty string, so that case is not
                        // retried.
                        result.answer?.also { answerText ->
                            WorkManager.getInstance(worker.context).cancelUniqueWork("InAppNotif")
                            // The database write runs in its own IO coroutine that nothing waits
                            // on, so the completer below may be set before the row is updated.
                            CoroutineScope(Dispatchers.IO).launch {
                                DatabaseClient.getInstance(worker.context).database.askQuestionDao()
                                    .updateAnswer(index, answerText)
                            }

                            with(worker.context) {
                                val intent = Intent(this, PriveRaActivity::class.java)
                                // PriveRaActivity opens as a fresh task and clears any existing
                                // task.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                InAppNotificationUtils(this).showNotification(
                                    intent,
                                    getString(R.string.your_answer_is_ready),
                                    getString(R.string.tap_to_see_your_answer),
                                    System.currentTimeMillis().toString()
                                )
                            }
                            // Callers read the text from the output data under the key "answer".
                            val output = workDataOf(
                                "answer" to result.answer
                            )

                            completer.set(ListenableWorker.Result.success(output))
                        } ?: completer.set(ListenableWorker.Result.success(workDataOf("answer" to "")))
                    } else {
                        AppController.getInstance().logger.writeLog(
                            worker.logTag, "onResponse: Astrologer Answer within 48 hrs "
                        )
                        completer.set(ListenableWorker.Result.retry())
                    }
                } else {
                    completer.set(ListenableWorker.Result.retry())
                }
                // The early return keeps the handled cases from falling through to the retry code
                // below.
                return
            }
        }
        // Reached for a non-200 code or a null body. The work is logged and retried.
        AppController.getInstance().logger.writeLog(worker.logTag, "onResponse: response is null")
        AppController.getInstance().logger.writeLog(
            worker.logTag, "onResponse: Astrologer Answer within 24 hrs "
        )
        completer.set(ListenableWorker.Result.retry())
    }

    override fun onFailure(call: Call<ApiResponse<ChatGptApiResponse>>, t: Throwable) {
        AppController.getInstance().logger.writeLog(worker.logTag, "onFailure: ")
        // A network or parsing failure ends the work with failure instead of retry, so WorkManager
        // will not schedule it again.
        completer.set(ListenableWorker.Result.failure())
    }
}
