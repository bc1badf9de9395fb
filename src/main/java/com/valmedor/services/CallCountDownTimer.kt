/*
 * Drives the paid-call countdown in one-second ticks. Each tick pushes the remaining time to the
 * call service's display and message stream, and steers low-balance prompts through flags kept on
 * that service. The remaining whole seconds are stored in elapsedSinceStart, which both the
 * recharge-audio check and the five-minute warning window read. When the countdown runs out,
 * payment flags are cleared and the call is ended as the customer with the insufficient-fund
 * reason.
 */
package com.valmedor.services

import android.os.CountDownTimer
import com.valmedor.AppController
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CallCountDownTimer(millisInFuture: Long, private val callService: PsyAudioCallService) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        val logger = AppController.getInstance().logger
        logger.writeLog("Chat Timer:", "time is finished")
        callService.clearPaymentFlags()
        val logger1 = AppController.getInstance().logger
        logger1.writeLog(callService.logTag, "Chat end insufficient fund")
        callService.endChat(
            UserRoleEnum.CUSTOMER.value,
            true,
            AudioCallEndReason.InsufficientFund.value
        )
    }

    override fun onTick(time: Long) {
        // The value time is the milliseconds left, and integer division truncates it, so 4999 ms
        // left counts as 4 seconds.
        callService.elapsedSinceStart = time / 1000
            // Splits the remaining milliseconds into hours, minutes and seconds by subtracting the
            // larger units; 3725000 ms gives 01:02:05.
            var timeInMinutes = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        time
                    )
                ),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        time
                    )
                )
            )
            var formattedTimer=timeInMinutes
            // A poor microphone counter outranks a poor speaker counter, and either one replaces
            // the clock text entirely.
            if(callService.poorMicCount>0){
                formattedTimer=callService.getString(R.string.poor_network_call)
            }
            else if(callService.poorSpeakerCount>0){
                formattedTimer=callService.getString(R.string.reconnecting_call)
            }
            callService.updateCallTimeView(formattedTimer)
            callService.scope.launch {
                showCallMessage(formattedTimer)
            }
            // A stored threshold of zero or less turns the recharge audio cue off.
            val currentTimeLimit = callService.sharedPrefUtil.getGenericLong("AUDIO_RECHARGE_REQUEST_TIME")
            if(currentTimeLimit>0){
                if (callService.elapsedSinceStart <= currentTimeLimit) {
                    // The flag makes the cue play once while remaining time stays at or under the
                    // threshold; it re-arms only after remaining time rises above it.
                    if(!callService.isPaymentDialogShown){
                        callService.isPaymentDialogShown = true
                        //play audio
                        val zegoEngine = callService.zegoEngine
                        val audioFile = File(callService.filesDir, Constants.lowBalanceAudioFile)

                        // Without the audio file the flag is still set, so the cue is skipped for
                        // this whole window.
                        if (audioFile.exists()) {
                            val mediaPlayer = zegoEngine!!.createMediaPlayer()
                            mediaPlayer.loadResource(
                                audioFile.absolutePath,
                                object : IZegoMediaPlayerLoadResourceCallback {
                                    override fun onLoadResourceCallback(errorCode: Int) {
                                        mediaPlayer.start()
                                    }
                                })

                        }
                    }


                } else{
                    callService.isPaymentDialogShown=false
                }
            }

            // With remaining seconds in 11..300 the warning fires once. Leaving that range, upward
            // or down to 10 seconds or fewer, emits the extension event once and re-arms the
            // warning.
            if(callService.elapsedSinceStart<=300 && callService.elapsedSinceStart>10){
                if(!callService.isPaymentPending){
                    callService.scope.launch {
                        showLowBalanceWarning()
                    }
                    callService.isPaymentPending=true
                }
            }
            else{
                if(callService.isPaymentPending){
                    callService.scope.launch {
                        showExtensionEvent()
                    }
                    callService.isPaymentPending=false
                }
            }





    }
}
