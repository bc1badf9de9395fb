package com.valmedor.askaquestion.service

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

internal class FetchAnswerOneTimeWorker(
    val context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {
    val logTag = FetchAnswerOneTimeWorker::class.java.simpleName

    override fun startWork(): ListenableFuture<Result> {
        // The future stays pending until AnswerCallback sets the completer. The returned completer
        // only labels the future for debugging.
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            val index = inputData.getInt("index", 0)
            val userId = inputData.getString("userId")
            val payAstroQuestionConfirmation = PayAstroQuestionConfirmation(userId, index)
            val tarotAPIService = TarotAPIService(context)
            val apiService = tarotAPIService.getAPIService()
            val call = apiService.payAstroQuestionConfirmation(payAstroQuestionConfirmation)
            call.enqueue(AnswerCallback(this, completer, index))

            completer
        }
    }
}
