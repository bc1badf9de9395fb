/*
 * Acts on the result of a user block check for the wizard's chosen expert, on behalf of
 * LanguageFrag. A blocked user is logged out, and a check that forbids continuing closes the
 * activity. When the user may continue, a positive charge amount is first written onto the expert
 * model for the matching operation. For a chat, the AI expert's chat then opens directly, or the
 * user joins the session queue, which also updates the wait time, tracks the event and sets shared
 * Constants before the task's activities finish. Other operations start the given intent with the
 * expert model as JSON.
 */
package com.valmedor.fragments.wizardFrags

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.QueueReachOut
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showTitledMessageDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds the fragment it reports back to, the operation type value compared against OperationType,
 * the intent to launch and the expert id used for the queue and wait time calls.
 */
class CheckBlockedUsersListener (val languageFrag: LanguageFrag, val operationType: Int,
                                         val intent: Intent, val expertId: Int):UserBlockCheckingOptimized.UserBlockCheckListener {
    /**
     * Dismisses the loader, then logs out the account stored under user_id using the fragment's
     * context.
     */
    override fun onUserBlocked() {
        languageFrag.loadingDialog.dismiss()
        MainActivity.logOut(
            AppPref.getIntPref(languageFrag.context,
                "user_id"), languageFrag.requireContext())
    }

    override fun onStatusChecked(statusCode: Int, amount: Float, canContinue: Boolean) {

        // Every outcome first goes to handleStatusCode, which only records busy, unavailable and
        // no-internet codes.
        languageFrag.handleStatusCode(statusCode)
        if (canContinue) {
            AppController.getInstance().logger.writeLog("PDS:", " Inside Can Continue")
            // takeIf yields null when amount is not positive, so the ?.let below is skipped and
            // the model's charges stay as they were; for example CHAT with amount 12.5 sets chchr
            // to 12.5.
            operationType.takeIf {
               amount>0f
            }.apply {
                this?.let {
                    if (it == OperationType.CHAT.value) languageFrag.evneVikViewModel.psyModelItems.chchr =
                        (amount)
                    if (it == OperationType.CALL.value) languageFrag.evneVikViewModel.psyModelItems.clchr =
                        (amount)
                    if (it == OperationType.AUDIOCALL.value) languageFrag.evneVikViewModel.psyModelItems.aclchr =
                        (amount)
                    if (it == OperationType.VIDEOCALL.value) languageFrag.evneVikViewModel.psyModelItems.vclchr =
                        (amount)
                }
            }
            // Success is tracked and the loader dismissed before any branch below, whatever the
            // operation.
            CleverTapTrackingEvent.trackCITSubmit(languageFrag.requireActivity(), "Success")
            languageFrag.loadingDialog.dismiss()
            AppController.getInstance().logger.writeLog("PDS:", " loader dismissed going for chat connect")

            if (operationType == OperationType.CHAT.value) {

                val isHasQueueCapacity = UtilsKotlin.hasQueueCapacity(languageFrag.requireActivity())

                if (isHasQueueCapacity) {
                    // AI experts start the chat directly without joining the queue
                    if (languageFrag.evneVikViewModel.psyModelItems.isAiEnabled) {
                        languageFrag.startActivity(intent)
                        // finishAffinity closes this task's activities after the launch, and the
                        // return skips the queue steps below.
                        languageFrag.activity?.finishAffinity()
                        return
                    }

                    // Rooms for the current user id are cleared before the queue entry is added
                    // with reach-out NONE and the check's status code.
                    UtilsKotlin.clearRoomsForUser(languageFrag.accountViewModel?.user?.userId.toString())
                    languageFrag.userSessionQueueHelper.addToQueue(
                        expertId, operationType,
                        languageFrag.accountViewModel,
                        languageFrag.evneVikViewModel.psyModelItems,
                        statusCode,
                        QueueReachOut.NONE.value
                    )
                    // The rate for the wait time falls back from chrt to crt to 0.0; e.g. chrt
                    // null and crt 20.0 gives 20.0.
                    val charges: Double = languageFrag.evneVikViewModel.psyModelItems.chrt
                        ?: languageFrag.evneVikViewModel.psyModelItems.crt
                        ?: 0.0

                    val waitTime = languageFrag.userSessionQueueHelper.calculateWaitTime(charges.toFloat())

                    AppController.getInstance().logger.writeLog("callUpdateWaitTimeApi", "charges : $charges" +
                            " \n  Wallet Balance : ${AppPref.getFloatPref(languageFrag.context,
                                "wallet_balance")}")

                    // The update is launched in the view model scope and collected without looking
                    // at results, so this method goes on without waiting for it.
                    languageFrag.evneVikViewModel.viewModelScope.launch {
                        languageFrag.evneVikViewModel.networkRepository.updateWaitTime(expertId, waitTime).collect()
                    }

                    CleverTapTrackingEvent(languageFrag.requireContext()).trackExpertEvent(
                        languageFrag.requireContext(), "Join WaitList", languageFrag.evneVikViewModel.psyModelItems, 0L,
                        "Chat"
                    )
                    // The chosen expert, cashback flag and chat operation are stored in global
                    // Constants before the task's activities are finished.
                    Constants.selectedItems = languageFrag.evneVikViewModel.psyModelItems
                    Constants.isCashbackEnabled = true
                    Constants.selectedItemCount = OperationType.CHAT.value

                    languageFrag.activity?.finishAffinity()
                } else {
                    // With no queue capacity, the expert's queue entry is removed and a limit
                    // message is shown; the loader was already dismissed above.
                    languageFrag.userSessionQueueHelper.removeFromQueue(expertId)
                    showTitledMessageDialog(languageFrag.requireContext(),
                        languageFrag.resources.getString(R.string.maximum_queue_limit_reached),
                        languageFrag.resources.getString(R.string.maximum_queue_limit_reached_description))
                }
            } else {

                // For non-chat operations the psy_model extra is overwritten with the current
                // model, including any charge set above.
                intent.putExtra("psy_model", Gson().toJson(languageFrag.evneVikViewModel.psyModelItems))
                languageFrag.startActivity(intent)
            }
        }else{
           // When the user may not continue, the loader is closed and the hosting activity
           // finished.
           languageFrag.loadingDialog.dismiss()
            languageFrag.requireActivity().finish()

        }
    }

}
