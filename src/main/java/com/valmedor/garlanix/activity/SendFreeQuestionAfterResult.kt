package com.valmedor.garlanix.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Delegates straight to sendFreeQuestionRequest with no extra checks or state.
 */
internal fun GarlaNixActivity.sendFreeQuestionAfterResult() {
    sendFreeQuestionRequest()
}

/**
 * Started by GarlaNixInitRunnable once the submitted details are shown: sends the question from a
 * scope of its own on the IO dispatcher.
 */
fun launchSendFreeQuestionAfterResult(activity: GarlaNixActivity) =
    CoroutineScope(Dispatchers.IO).launch { activity.sendFreeQuestionAfterResult() }
