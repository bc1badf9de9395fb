package com.valmedor.activities

import dagger.hilt.android.AndroidEntryPoint
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.ActivityPsyAudioCallBinding
import com.valmedor.databinding.DialogPsychicBlockBinding
import com.valmedor.services.PsyAudioCallService
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin
import com.valmedor.viewmodel.PsyAudioCallViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PsyAudioCallActivity : Hilt_PsyAudioCallActivity(), View.OnClickListener {

    private val viewModel: PsyAudioCallViewModel by viewModels()
    private lateinit var binding: ActivityPsyAudioCallBinding
    /**
     * Every use goes through ?., so service calls are skipped while this is null.
     */
    private var audioCallService: PsyAudioCallService? = null

    private var astrologerName: String? = null
    private var loadingDialog: ProgressDialog? = null

    /**
     * The call screen's menu sheet (video, voice, report, exit); ActivityUiRunnable fills and
     * shows it. Made on first use.
     */
    val bottomSheetBinding: BottomSheetDialog by lazy { BottomSheetDialog(this) }

    private fun subscribeToEvent() {
        // Collection is tied to lifecycleScope and stops when the activity is destroyed. Calling
        // this twice handles each event twice.
        lifecycleScope.launch {
            // filterIsInstance checks only that the event is a Pair, because generic types are
            // erased at runtime. Each branch's cast assumes the sender's payload type and throws
            // if it differs. collectLatest cancels an unfinished handler when a newer event
            // arrives.
            EventBus.events.filterIsInstance<Pair<CALL_EVENTS, Any?>>().collectLatest { event ->
                currentCoroutineContext().ensureActive()
                event.let { (callEvent, message) ->
                    when (callEvent) {
                        CALL_EVENTS.HANG_UP -> {
                            navigateToMainActivity()
                        }


                        CALL_EVENTS.TIMER -> {
                            (message as Pair<Long, Int>).let { (min, sec) ->

                                val duration = UtilsKotlin.getAudioCallEndMessage(
                                    min,
                                    astrologerName ?: "Astrologer", true, sec, context = this@PsyAudioCallActivity
                                )

                                // A failure to show the dialog is only printed, so the event
                                // collection keeps running.
                                try {
                                    // A null loadingDialog compares as null, not false, so nothing
                                    // is shown. An already showing dialog is left unchanged.
                                    if (!isFinishing && loadingDialog?.isShowing == false) {
                                        loadingDialog?.apply {
                                            setMessage(duration)
                                            setCancelable(false)
                                            show()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        CALL_EVENTS.END_CALL -> {
                            (message as String).let { it ->
                                binding.y.text = it
                            }
                        }

                        CALL_EVENTS.SHOW_CHAT_DIALOG -> {
                            updateControlIcons()
                        }

                        CALL_EVENTS.SPEAKER_MIC_UPDATE -> {
                            dismissConnectingDialog()
                        }

                        CALL_EVENTS.LIVE_CHAT_ALREADY_EXIST -> {
                            (message as Triple<Long, Int, Boolean>).let {
                                // This runs in its own lifecycleScope coroutine, so a later event
                                // does not cancel it. It keeps collecting until the activity scope
                                // ends, and every emission of liveChatFlow acts again.
                                lifecycleScope.launch {
                                    // Ends the chat once the user is confirmed as allotted, otherwise reports the lost connection
                                    viewModel.repository.liveChatFlow.collect { isAllotedUser ->
                                        if (isAllotedUser) {
                                            audioCallService?.endChat(
                                                channellId = it.second,
                                                secondsUsedForAudioCall = it.third,
                                                dealedPrice = it.first
                                            )
                                        } else {
                                            showNoInternetDialog(context = this@PsyAudioCallActivity)
                                        }

                                    }
                                }
                            }
                        }

                        // A null payload reaches the dialog as the text "null".
                        CALL_EVENTS.LOADING -> {
                            (message).let { it ->
                                CustomOkayCancelAlertDialog(
                                    this@PsyAudioCallActivity,
                                    CustomAlertListener(this@PsyAudioCallActivity),
                                ).apply {
                                    setOkayText(getString(R.string.end_call))
                                    setCancelText(getString(R.string.contnue))
                                    this.hideCancelButton = false
                                }
                                    .showDialog("", message.toString())
                            }
                        }

                        CALL_EVENTS.SOMETHING_WENT_WRONG -> {

                            (message as Pair<Long, String>).let { (channelId, type) ->

                                if (loadingDialog?.isShowing == true)
                                    // The loading dialog is closed before finishEveryThing runs.
                                    loadingDialog?.dismiss()
                                finishEveryThing(
                                    channelId = channelId,
                                    type = type
                                )


                            }


                        }

                        CALL_EVENTS.NO_INTERNET_END_CALL_POP_UP -> {

                            (message as Boolean).let { remain_minute ->
                                updateWaitingOverlay(remain_minute)
                            }


                        }

                        // This event is received but ignored here.
                        CALL_EVENTS.SHOW_EXTENSION -> {
                        }
                    }

                }
            }
        }
    }

    /**
     * Clicks from the menu sheet. Report closes the sheet and opens the report dialog (reason
     * input); its button goes to DialogSubmitClickListener with type 1 (this screen).
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_report -> {
                bottomSheetBinding.dismiss()
                val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_psychic_block, null)
                val dialogBinding = DialogPsychicBlockBinding.bind(dialogView)
                val dialog = AlertDialog.Builder(this).setView(dialogView).create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                dialogBinding.astroNameText.text = astrologerName ?: ""
                dialogBinding.closeImage.setOnClickListener { dialog.dismiss() }
                dialogBinding.blockButton.setOnClickListener(
                    DialogSubmitClickListener(dialogBinding, this, dialog, 1)
                )
            }
        }
    }

    private fun turnOnSpeaker() {
        lifecycleScope.launch {
            // Waits 500 ms first. The speaker is toggled only when it is off, so repeated calls
            // never switch it back off.
            delay(500)
            audioCallService?.let {
                if (it.isSpeakerOn.not()) {
                    it.toggleSpeaker()
                }
            }
        }
    }


}
