/*
 * Groups three unrelated actions behind one no-argument function, chosen by value, and casts the
 * four constructor arguments to different types in each case. Case 0 moves a running WorkManager
 * job into the foreground. It first checks the job's WorkSpec, then moves its WorkerWrapper inside
 * the Processor and starts the foreground service, and finally sends the notification details to
 * SystemForegroundService. Case 1 copies a FirebaseChatMessage into a ChatMessage, passes it to
 * ChatAiActivity and re-arms that activity's timeout. Any other value calls a three-argument
 * function with the current values of three StateFlows.
 */
package app.background

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.model.FirebaseChatMessage
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * Each argument must be of the type its case casts it to, or invoke throws ClassCastException.
 */
class MultiActionFunction0(
    private val launchWhenStarted: Any,
    private val prevUIState: Any,
    private val currentUIState: Any,
    private val isConnectingToInternet: Any,
    private val value: Int,
) : (() -> Any?) {

    override fun invoke(): Any? {
        when (value) {
            0 -> {
                val workForegroundUpdater = launchWhenStarted as WorkForegroundUpdater
                val componentActivity = prevUIState as UUID
                val fragmentContainerLayout = currentUIState as ForegroundInfo
                val fragmentActivity = isConnectingToInternet as Context

                val str: String = componentActivity.toString()
                // The UUID string is the lookup key. A missing WorkSpec, or one whose b reports
                // finished, makes the call fail with IllegalStateException, because foreground
                // requests must finish before the worker returns its Result.
                val workSpec: WorkSpec? = (workForegroundUpdater.c as WorkSpecDao_Impl).j(str)
                if (workSpec == null || workSpec.b.isFinished()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor: Processor = workForegroundUpdater.b
                // Holding processor.k makes removing the wrapper from g and putting it into f a
                // single step for any code that locks the same object.
                synchronized(processor.k) {
                    Logger.a()
                    val workerWrapper = processor.g.remove(str) as WorkerWrapper?
                    if (workerWrapper != null) {
                        // The wake lock is created and acquired only while processor.a is null, so
                        // repeated promotions reuse one lock instead of acquiring another.
                        if (processor.a == null) {
                            val wakeLock = WakeLocks.b(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f[str] = workerWrapper
                        val processorContext = processor.b
                        val startForegroundIntent = WorkSpecKt.a(workerWrapper.a)
                        // The intent from SystemForegroundDispatcher.a is started with
                        // startForegroundService. On newer Android versions, this requires the
                        // service to call startForeground soon after it starts.
                        val intent = SystemForegroundDispatcher.a(processorContext, startForegroundIntent, fragmentContainerLayout)
                        ContextCompat.startForegroundService(processor.b, intent)
                    }
                }

                // If the id was not in g, nothing above is moved or started and only this notify
                // intent is sent. It carries the ForegroundInfo's a, b and c under the
                // notification id, service type and notification keys, plus the WorkSpec id and
                // generation.
                val id: WorkGenerationalId = WorkSpecKt.a(workSpec)
                val intent2 = Intent(fragmentActivity, SystemForegroundService::class.java)
                intent2.setAction("ACTION_NOTIFY")
                intent2.putExtra("KEY_NOTIFICATION_ID", fragmentContainerLayout.a)
                intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", fragmentContainerLayout.b)
                intent2.putExtra("KEY_NOTIFICATION", fragmentContainerLayout.c)
                intent2.putExtra("KEY_WORKSPEC_ID", id.a_2)
                intent2.putExtra("KEY_GENERATION", id.b)
                fragmentActivity.startService(intent2)
                return null
            }
            1 -> {
                val chatMessage = prevUIState as ChatMessage
                // A null id leaves the message's existing messageID in place.
                val condition1 = launchWhenStarted as String?
                if (condition1 != null) {
                    chatMessage.messageID = condition1
                }
                chatMessage.userId = (currentUIState as ChatAiActivity).expertId.toString()

                val chatMessage1 = isConnectingToInternet as FirebaseChatMessage

                // With a server ts, the timestamp is ts plus the view model offset, so ts 5000 and
                // offset 300 give 5300. Without one, it is the device clock plus
                // Constants.serverTimeDiff plus the offset. timeOffset must hold a non-null
                // Number, or the cast throws.
                if (chatMessage1.ts != null) {
                    chatMessage.timestamp =
                        ((currentUIState as ChatAiActivity).aiChatViewModel.timeOffset.value as Number).toLong() + chatMessage1.ts!!.toLong()
                } else {
                    chatMessage.timestamp =
                        System.currentTimeMillis() + Constants.serverTimeDiff + ((currentUIState as ChatAiActivity).aiChatViewModel.timeOffset.value as Number).toLong()
                }

                // message, filename, fileUrl, rtid and clickableLink are copied unconditionally.
                // The offer model from s is set only when it is present.
                chatMessage.message = chatMessage1.m
                chatMessage.filename = chatMessage1.n
                chatMessage.fileUrl = chatMessage1.u

                // The content type name is set only when t is present, and a t of 11 also flags
                // the message as a payment.
                if (chatMessage1.t != null) {
                    chatMessage.type =
                        Utils.getContentTypeName(chatMessage1.t!!.toLong())

                    if (chatMessage1.t == 11L) {
                        chatMessage.isPaymentMessage = true
                    }
                }
                chatMessage.rtid = chatMessage1.r

                chatMessage1.s?.let {
                    chatMessage.chatOnlinePoojaOfferModel = it
                }
                chatMessage.clickableLink = chatMessage1.lnk

                (currentUIState as ChatAiActivity).handleIncomingMessage(chatMessage, false)

                // Payment messages (type 11) do not restart the timeout
                if (chatMessage1.t == null || chatMessage1.t != 11L) {
                    // Removing the pending timeoutRunnable before posting it again leaves at most
                    // one run queued, due 500 ms after this message.
                    currentUIState.mainHandler.removeCallbacks(currentUIState.timeoutRunnable)
                    currentUIState.mainHandler.postDelayed(
                        currentUIState.timeoutRunnable, 500L
                    )
                }
                // This case returns Unit, unlike case 0's null, so callers get a non-null result
                // here.
                return Unit
            }
            else -> {
                val param1 = launchWhenStarted as Function3<Any?, Any?, Any?, Any?>
                val uiState = prevUIState as StateFlow<*>
                val uiState1 = currentUIState as StateFlow<*>
                val uiState2 = isConnectingToInternet as StateFlow<*>
                // The three StateFlow values are read once, at call time. The result is a
                // snapshot, and later emissions do not run param1 again.
                return param1.invoke(uiState.value, uiState1.value, uiState2.value)
            }
        }
    }
}
