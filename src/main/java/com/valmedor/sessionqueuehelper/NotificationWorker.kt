package com.valmedor.sessionqueuehelper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import channels.NotificationHelper
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest
import com.clevertap.android.sdk.bitmap.HttpBitmapLoader
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.PsyAudioCallActivity
import com.valmedor.activities.PsyVideoCallActivity
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.model.VoipDataNotificationModelFromExpert
import com.valmedor.model.enums.OperationType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin
import app.platform.AndroidApiHelper
import app.session.AndroidHelpers
import voip.VoipChannelSetup

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    val context = context
    val workerParams = workerParams

    fun createColoredText(
        symbolColor: Int,
        cancelSymbol: String) : SpannableString{

        val colored = SpannableString(cancelSymbol)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            colored.setSpan(
                ForegroundColorSpan(
                    AndroidApiHelper.getColorFromRes(
                        symbolColor,
                        context
                    )
                ), 0, colored.length, 0
            )
        }
        return colored
    }

    override fun doWork(): Result {
        val `data` = workerParams.inputData
        val voipData = `data`.getString("voipData")
        val sid = `data`.getString("sid")

        // Any sid other than "27", or an empty payload, ends the work as a success, so WorkManager
        // never retries it and no notification is shown.
        if (voipData.isNullOrEmpty() || sid != "27") {
            return Result.success();
        }
        val type = object : TypeToken<VoipDataNotificationModelFromExpert>() {}.type
        // The parsed model is treated as nullable, so every read below falls back to "User" for
        // the name and 0 for the eid.
        val response: VoipDataNotificationModelFromExpert? =
            Gson().fromJson(voipData, type);
        var messageBody = context.getString(
            R.string.str_request_incoming_from_expert,
            response?.getNameCaller() ?: "User"
        )
        val typeId = response?.getExtra()?.eid ?: 0
        // A result of 0 keeps the generic request text and leaves callType empty. Any other value
        // that is neither chat nor video is shown as audio.
        val specialization = UtilsKotlin.getOperationType(typeId, context)
        var callType = ""
        if (specialization != 0) {
            if (specialization == OperationType.CHAT.value) {
                messageBody = context.getString(
                    R.string.str_request_chat_from_expert,
                    response?.getNameCaller() ?: "User"
                )
                callType = context.getString(R.string.incomimg_chat)
            } else if (specialization == OperationType.VIDEOCALL.value) {
                messageBody = context.getString(
                    R.string.str_request_video_from_expert,
                    response?.getNameCaller() ?: "User"
                )
                callType = context.getString(R.string.incomimg_video)
            } else {
                messageBody = context.getString(
                    R.string.str_request_audio_from_expert,
                    response?.getNameCaller() ?: "User"
                )
                callType = context.getString(R.string.incomimg_audio)
            }
        }

        // With no avatar the request gets an empty URL. The download blocks, which is allowed
        // because doWork runs off the main thread.
        val builder: BitmapDownloadRequest = BitmapDownloadRequest(response?.getAvatar() ?: "")
        val bm = HttpBitmapLoader.getHttpBitmap(
            HttpBitmapLoader.HttpBitmapOperation.DOWNLOAD_INAPP_BITMAP,
            builder
        )
        // In the foreground the accept action goes through the receiver; otherwise it opens the session screen directly.
        var intent: Intent
        val inForeground = UtilsKotlin.isAppInForeground(context)
        // This check must give the same answer as the ones at 126 and 153. A receiver intent has
        // to be wrapped by getBroadcast and an activity intent by getActivity.
        if (inForeground) {
            if (specialization == OperationType.CHAT.value) {
                intent = Intent(context, HeadsUpNotificationActionReceiver::class.java)
            } else if (specialization == OperationType.VIDEOCALL.value) {
                intent = Intent(context, HeadsUpNotificationActionReceiver::class.java)
            } else {
                intent = Intent(context, HeadsUpNotificationActionReceiver::class.java)
            }
        } else {
            if (specialization == OperationType.CHAT.value) {
                intent = Intent(context, ChatActivity::class.java)
            } else if (specialization == OperationType.VIDEOCALL.value) {
                intent = Intent(context, PsyVideoCallActivity::class.java)
            } else {
                intent = Intent(context, PsyAudioCallActivity::class.java)
            }
        }
        intent.setAction("RECEIVE_CALL")
        intent.putExtra("response", "receive")
        intent.putExtra("voipdata", voipData)
        intent.putExtra("sid", sid)
        if (inForeground){
            val eid = response?.getExtra()?.eid ?: 0
            intent.putExtra("eid", eid);
        }else{
            // The activity is opened directly, without the receiver, so it gets the queued item as
            // JSON and the from_notification flag instead of a bare eid.
            val item = UtilsKotlin.getQueuedPsychicItems(response?.getExtra()?.eid ?: 0,context);
            intent.putExtra("psy_model", Gson().toJson(item));
            intent.putExtra("from_notification", true);
        }

        val cancelBroadcastIntent = Intent(context, HeadsUpNotificationActionReceiver::class.java)
        cancelBroadcastIntent.putExtra("eid", response?.getExtra()?.eid ?: 0);
        cancelBroadcastIntent.putExtra("response", "cancel")
        cancelBroadcastIntent.putExtra("voipdata", voipData)
        cancelBroadcastIntent.putExtra("sid", sid)
        cancelBroadcastIntent.setAction("CANCEL_CALL")

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
        // CLEAR_TASK replaces any task already open for it.
        val intent1 = Intent(context, LockScreenNotificationActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("data", voipData)
        intent1.putExtra("response", "full_screen")
        intent1.putExtra("data", voipData)
        intent1.putExtra("sid", sid)
        intent1.setAction("FULL_SCREEN")

        var pending = AppController.pendingCount

        // The Long time is truncated to an Int request code. FLAG_IMMUTABLE means the extras are
        // fixed when the PendingIntent is created.
        val cancelPendingIntent = PendingIntent.getBroadcast(context, System.currentTimeMillis().toInt(), cancelBroadcastIntent,PendingIntent.FLAG_IMMUTABLE)
        val pacceptPendingIntent = if (inForeground){
            PendingIntent.getBroadcast(context, System.currentTimeMillis().toInt(), intent,PendingIntent.FLAG_IMMUTABLE)
        }else {
            PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent,PendingIntent.FLAG_IMMUTABLE)
        }
        val fullscreenPendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent1,PendingIntent.FLAG_IMMUTABLE)

        // Below API 26 nothing is posted, yet the work still reports success.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            VoipChannelSetup.prepare()
            val channel =
                AndroidHelpers.createIncomingCallChannel()
            NotificationHelper.makeLockscreenVisible(channel)
            // The sound must be set before createNotificationChannel. Once a channel exists, its
            // sound can no longer be changed by the app.
            channel.setSound(
                Uri.parse("android.resource://" + context.packageName + "/"
                            + R.raw.notification_tune
                ), AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )
            notificationManager.createNotificationChannel(channel)

            // This id must be the id of the channel created above, because on API 26+ a
            // notification naming a channel that doesn't exist is not shown.
            val builder1 = NotificationCompat.Builder(
                    context,
                    "com.valmedor.tarot.card.reading.numerology.voip"
                )
                    .setContentTitle(messageBody)
                    .setGroup("Call_STATUS")
                    .setContentText(callType)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(bm.bitmap)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setVibrate(null)
                    .setAutoCancel(true)
                    .setFullScreenIntent(fullscreenPendingIntent, true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

            var coloredText = createColoredText(R.color.red, "Decline");
            var acceptText = createColoredText(R.color.green, "Accept");

            builder1.addAction(NotificationCompat.Action(R.drawable.baseline_call_end_24,
                coloredText,
                    cancelPendingIntent))

            builder1.addAction(NotificationCompat.Action(R.drawable.ic_call,
                acceptText,
                pacceptPendingIntent))

            // Ringing timeout when the payload carries none
            val duration = response?.duration ?: 55000L
            val manager = NotificationManagerCompat.from(applicationContext)
            // The fixed id 1 means each new request replaces the previous call notification.
            // setTimeoutAfter removes it after duration ms, for example 55000 ms = 55 s.
            manager.notify(1,builder1.setTimeoutAfter(duration).build())
        }
        return Result.success();
    }
}
