/*
 * Defines a one-off background job that finishes asynchronously through a future rather than by
 * returning from a blocking call. The future comes from a resolver created with this worker, and
 * the logTag and context fields let collaborators log and reach app resources.
 */
package com.valmedor.evreNor.service

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import O1.CallbackDispatcher

class FetchAnswerOneTimeWorker(val context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    val logTag = "FetchAnswerOneTimeWorker"

    override fun startWork(): ListenableFuture<Result> {
        // The returned future stays pending until the resolver's completer is set.
        return CallbackToFutureAdapter.getFuture(CallbackDispatcher(this, 17) as CallbackToFutureAdapter.Resolver<Result>)
    }
}
