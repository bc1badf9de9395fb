/*
 * Runs the audio call screen with one expert, while PsyAudioCallService carries out the call
 * itself. onCreate reads the expert from a JSON extra, wires the controls, starts collecting call
 * events from EventBus, then starts and binds the service with the same extras. Once the binding
 * connects, the service reference drives the speaker icon, and the speaker is switched on after a
 * short delay. Call events show or hide the waiting dialog, update the timer, end the call or
 * leave the screen. Popups pass the user's choice to listener classes, which call back into this
 * activity.
 */
package com.valmedor.activities

import dagger.hilt.android.AndroidEntryPoint
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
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
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.services.PsyAudioCallService
import com.google.gson.Gson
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

/**
 * Besides the call controls, this activity is the click listener for the menu sheet, through
 * onClick.
 */
@AndroidEntryPoint
class PsyAudioCallActivity : Hilt_PsyAudioCallActivity(), View.OnClickListener {

    val viewModel: Lazy<PsyAudioCallViewModel> = viewModels()
    lateinit var binding: ActivityPsyAudioCallBinding
    /**
     * Null until the binding connects, and null again after a disconnect, so every use goes
     * through a safe call and does nothing in between.
     */
    var audioCallService: PsyAudioCallService? = null

    val logTag: String = PsyAudioCallActivity::class.java.simpleName

    /** The expert of this call, from the "psy_model" extra (JSON). */
    var psychicSummary: PsychicSummaryViewModel? = null
    val psyModel: PsychicSummaryViewModel?
        get() = psychicSummary
    /**
     * Falls back to 0 when no expert could be read from the intent.
     */
    val psychicId: Int
        get() = psychicSummary?.psychicId ?: 0
    /** Room key passed to the summary screen; the audio call has none of its own here. */
    val emptyText: String = ""
    lateinit var walletViewModel: WalletViewModel
    var planViewModel: PlanViewModel? = null
    /**
     * Set from bindService's result and checked in onDestroy, so unbindService is only called for
     * a binding that was requested successfully.
     */
    private var isServiceBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The safe cast yields null for any binder that is not a LocalBinder, leaving the
            // service reference null while the flag still reads bound.
            audioCallService = (service as? PsyAudioCallService.LocalBinder)?.getService()
            isServiceBound = true
            // The icon is refreshed first so it matches the service's current speaker state before
            // the delayed switch-on runs.
            updateControlIcons()
            turnOnSpeaker()
        }

        // The bound flag is left set, so onDestroy still unbinds after the service goes away
        // unexpectedly.
        override fun onServiceDisconnected(name: ComponentName?) {
            audioCallService = null
        }
    }

    private var astrologerName: String? = null
    /**
     * Created in onCreate; the waiting, end-of-call and timeout messages all share this one
     * dialog.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * The call screen's menu sheet (video, voice, report, exit); ActivityUiRunnable fills and
     * shows it. Made on first use.
     */
    val bottomSheetBinding: BottomSheetDialog by lazy { BottomSheetDialog(this) }

    /**
     * Collection runs in lifecycleScope, so it stops when the activity is destroyed. collectLatest
     * cancels the handling of an event that is still running when a newer one arrives.
     */
    private fun subscribeToEvent() {
        lifecycleScope.launch {
            // Type arguments are erased, so any Pair passes this filter, and each branch casts the
            // second value to the shape it expects.
            EventBus.events.filterIsInstance<Pair<CALL_EVENTS, Any?>>().collectLatest { event ->
                currentCoroutineContext().ensureActive()
                event.let { (callEvent, message) ->
                    when (callEvent) {
                        CALL_EVENTS.HANG_UP -> {
                            navigateToMainActivity()
                        }


                        // The payload is minutes and seconds. They are turned into an end-of-call
                        // message naming the expert, or "Astrologer" when the name is unknown.
                        CALL_EVENTS.SHOW_CHAT_DIALOG -> {
                            (message as Pair<Long, Int>).let { (min, sec) ->

                                val duration = UtilsKotlin.getAudioCallEndMessage(
                                    min,
                                    astrologerName ?: "Astrologer", true, sec, context = this@PsyAudioCallActivity
                                )

                                // show can throw if the window is no longer valid, so the failure
                                // is only logged.
                                try {
                                    // The comparison with false also skips the dialog when it is
                                    // null, and an already visible dialog is not shown again.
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

                        // The timer view is looked up by id on each tick; if the layout has no
                        // such view, nothing is set.
                        CALL_EVENTS.TIMER -> {
                            (message as String).let { it ->
                                binding.root.findViewById<android.widget.TextView>(R.id.tv_timer_co_host)?.text = it
                            }
                        }

                        CALL_EVENTS.SPEAKER_MIC_UPDATE -> {
                            updateControlIcons()
                        }

                        CALL_EVENTS.SOMETHING_WENT_WRONG -> {
                            dismissConnectingDialog()
                        }

                        // The payload's second value is the end reason, widened to Long for
                        // endChat; the third chooses between the popup and an immediate end.
                        CALL_EVENTS.NO_INTERNET_END_CALL_POP_UP -> {
                            (message as Triple<Long, Int, Boolean>).let {
                                // With the popup flag the user is told the connection was lost;
                                // otherwise the call is ended with the reported reason.
                                if (it.third) {
                                    showNoInternetDialog()
                                } else {
                                    audioCallService?.endChat(
                                        UserRoleEnum.CUSTOMER.value, false, it.second.toLong()
                                    )
                                }
                            }
                        }

                        // The payload text becomes the message body under an empty title. Okay
                        // reads "end call" and cancel reads "continue", and both are handled by
                        // ShowMessageLiveChatExistAlertListener.
                        CALL_EVENTS.LIVE_CHAT_ALREADY_EXIST -> {
                            (message).let { it ->
                                CustomOkayCancelAlertDialog(
                                    this@PsyAudioCallActivity,
                                    ShowMessageLiveChatExistAlertListener(this@PsyAudioCallActivity),
                                ).apply {
                                    setOkayText(getString(R.string.end_call))
                                    setCancelText(getString(R.string.contnue))
                                    this.hideCancelButton = false
                                }
                                    .showDialog("", message.toString())
                            }
                        }

                        // The payload carries a channel id and a type string; only the type is
                        // passed on.
                        CALL_EVENTS.END_CALL -> {

                            (message as Pair<Long, String?>).let { (channelId, type) ->

                                if (loadingDialog?.isShowing == true)
                                    loadingDialog?.dismiss()
                                // The service's own end reason is used when there is a service,
                                // and Hangup otherwise.
                                finishEveryThing(
                                    audioCallService?.endReason ?: AudioCallEndReason.Hangup.value,
                                    type
                                )


                            }


                        }

                        // true shows the waiting dialog and false hides it.
                        CALL_EVENTS.LOADING -> {

                            (message as Boolean).let { remain_minute ->
                                updateWaitingOverlay(remain_minute)
                            }


                        }

                        // This event is received but causes no change on this screen.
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
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.ll_report -> {
                bottomSheetBinding.dismiss()
                // Inflated with no parent, so the dialog's view takes the layout's root as it is.
                val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_psychic_block, null)
                val dialogBinding = DialogPsychicBlockBinding.bind(dialogView)
                val dialog = AlertDialog.Builder(this).setView(dialogView).create()
                // The transparent window background lets the layout's own background and shape
                // show.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                dialogBinding.astroNameText.text = astrologerName ?: ""
                dialogBinding.closeImage.setOnClickListener { dialog.dismiss() }
                // The listener gets the dialog so it can close it after submitting the report.
                dialogBinding.blockButton.setOnClickListener(
                    DialogSubmitClickListener(dialogBinding, this, dialog, 1)
                )
            }
        }
    }

    /**
     * Waits 500 ms after connecting, then toggles only when the speaker is off, so it never
     * switches an already-on speaker off. The launch is cancelled if the activity is destroyed
     * during the delay.
     */
    private fun turnOnSpeaker() {
        lifecycleScope.launch {
            delay(500)
            audioCallService?.let {
                if (it.isSpeakerOn.not()) {
                    it.toggleSpeaker()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsyAudioCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no "psy_model" extra, the expert stays null, the name stays empty and psychicId
        // reads 0.
        intent.getStringExtra("psy_model")?.let {
            // The expert card (Items, as the intake and profile screens send it) or a summary.
            val items = Gson().fromJson(it, com.valmedor.model.response.Items::class.java)
            // JSON with a positive eid is read as an expert card and converted into a summary for
            // an audio call. Any other JSON is parsed directly as a summary.
            psychicSummary = if (items != null && items.eid > 0) com.valmedor.util.buildPsychicSummary(this, items, com.valmedor.model.enums.OperationType.AUDIOCALL.value)
            else Gson().fromJson(it, PsychicSummaryViewModel::class.java)
        }
        astrologerName = psychicSummary?.displayName
        binding.tvExpertName.text = astrologerName ?: ""
        loadingDialog = ProgressDialog(this)
        // Each control gets its own integer code, which PsyAudioClickListener uses to tell the
        // taps apart.
        binding.ivSpeaker.setOnClickListener(PsyAudioClickListener(this, 2))
        binding.ivEndCall.setOnClickListener(PsyAudioClickListener(this, 4))
        binding.ivBack.setOnClickListener(PsyAudioClickListener(this, 1))
        binding.ivBackPayment.setOnClickListener(PsyAudioClickListener(this, 0))
        // The audio button is looked up by id and only wired when the layout has one.
        binding.root.findViewById<View>(R.id.iv_audio)?.setOnClickListener(PsyAudioClickListener(this, 3))
        subscribeToEvent()
        // The service gets the same extras (expert, rate, balance) and runs the call.
        val serviceIntent = Intent(this, PsyAudioCallService::class.java).putExtras(intent)
        // The service is started as well as bound, so it keeps running after this activity
        // unbinds.
        startService(serviceIntent)
        // bindService returns false when the binding cannot be made; the flag then stays false.
        isServiceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Only the binding is released here; the started service is not stopped.
     */
    override fun onDestroy() {
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
        super.onDestroy()
    }

    /** Back ends the call through the exit confirmation. */
    override fun onBackPressed() {
        showExitPopUp()
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity, so
     * MainActivity is left without the call screen behind it.
     */
    fun navigateToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    /** The speaker button shows full strength while the speaker is on. */
    private fun updateControlIcons() {
        // Without a service reference, the speaker is shown as off at half strength.
        val speakerOn = audioCallService?.isSpeakerOn ?: false
        binding.ivSpeaker.alpha = if (speakerOn) 1f else 0.5f
    }

    private fun dismissConnectingDialog() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    /** Shows the waiting dialog while the service is busy, hides it otherwise. */
    private fun updateWaitingOverlay(show: Boolean) {
        // Repeated show events neither re-show a visible dialog nor show one on a finishing
        // activity.
        if (show) {
            if (!isFinishing && loadingDialog?.isShowing == false) {
                loadingDialog?.setMessage(getString(R.string.please_wait))
                loadingDialog?.show()
            }
        } else {
            dismissConnectingDialog()
        }
    }

    /**
     * The popup has only a confirm button, which reaches onNoInternetPopUpOkay through
     * NoInternetPopUpAlertListener.
     */
    private fun showNoInternetDialog() {
        CustomOkayCancelAlertDialog(this, NoInternetPopUpAlertListener(this)).apply {
            hideCancelButton = true
        }.showDialog(getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
    }

    /** The no-internet popup was confirmed: the call is ended as a customer hangup. */
    fun onNoInternetPopUpOkay() {
        // When there is no service reference, the safe call yields null and the screen goes
        // straight to MainActivity.
        audioCallService?.endChat(UserRoleEnum.CUSTOMER.value, false, AudioCallEndReason.Hangup.value)
            ?: navigateToMainActivity()
    }

    /**
     * A yes or no confirmation whose choice goes to ShowExitPopUpAlertListener; this is also where
     * onBackPressed leads.
     */
    fun showExitPopUp() {
        CustomOkayCancelAlertDialog(this, ShowExitPopUpAlertListener(this)).apply {
            setOkayText(getString(R.string.yes))
            setCancelText(getString(R.string.no))
        }.showDialog("", getString(R.string.sure_to_exit))
    }
}
