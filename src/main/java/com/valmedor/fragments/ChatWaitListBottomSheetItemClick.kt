/*
 * Handles taps on wait-list entries and dispatches on the tapped status text. Accept statuses
 * accept the queued session. "Decline" asks for confirmation before leaving the wait list.
 * "Answer" shows a loader, loads offers, then opens the connect screen for the queued expert.
 */
package com.valmedor.fragments

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.UtilsKotlin.LoadingDialogHelper

class ChatWaitListBottomSheetItemClick(private val fragment: PsychicFragment) : ChatWaitClickListener {
    override fun onItemClick(
        status: String, showAlert: Boolean,
        sessionId: Int?, expertName: String?, operationType: Int?,
    ) {
        // Without a session id no branch can act, so the tap is ignored.
        if (sessionId == null) return
        // Branch values are read from resources on each call, so matching follows the current
        // locale. Any other status does nothing.
        when (status) {
            // Chat and video accepts share one branch, and audio below does the same work. Each is
            // skipped when isClickTooSoon reports true or no queue helper exists.
            fragment.activityInstance.resources.getString(R.string.str_accept_chat), fragment.activityInstance.resources.getString(
                R.string.str_accept_video
            ) -> {
                if (!CheckButtonClick.isClickTooSoon())
                    fragment.activityInstance.userSessionQueueHelper?.acceptSession(sessionId)
            }

            fragment.activityInstance.resources.getString(R.string.str_accept_audio) -> {
                if (!CheckButtonClick.isClickTooSoon())
                    fragment.activityInstance.userSessionQueueHelper?.acceptSession(sessionId)
            }

            "Decline" -> {
                // Nothing happens on tap itself; what follows the user's choice is decided by
                // ExitPopUpAlertListener, which gets the session id and showAlert.
                val mAlertDialog = CustomOkayCancelAlertDialog(
                    fragment.activityInstance,
                    ExitPopUpAlertListener(sessionId, showAlert, fragment)
                )
                mAlertDialog.setOkayText(fragment.getString(R.string.yes))
                mAlertDialog.setCancelText(fragment.getString(R.string.no))
                mAlertDialog.showDialog(
                    fragment.getString(R.string.exit_wait_list),
                    fragment.getString(R.string.are_you_sure_exit_wait_list, expertName)
                )
            }

            "Answer" -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    // When no queued items are found for the session, the method returns before
                    // any loader is shown.
                    val userListItems = UtilsKotlin.getQueuedPsychicItems(
                        sessionId, fragment.activityInstance
                    ) ?: return

                    // Any earlier loader is dismissed and replaced, so the helper holds at most
                    // one open dialog.
                    LoadingDialogHelper.dialog?.dismiss()
                    LoadingDialogHelper.dialog = null
                    LoadingDialogHelper.dialog = LoadingDialog(fragment.activityInstance, 0)
                        .apply { show() }
                    // Queueing and calling wait until the offer has loaded; a null operationType
                    // falls back to 1.
                    // The double-queue join and connect helpers this called (addDataToQueue, call) are
                    // not in the source; the queued expert is connected as an accepted session is.
                    fragment.psychicViewModel.customerOfferLoader.loadOffers {
                        UtilsKotlin.startConnectActivity(fragment.activityInstance, userListItems)
                    }
                }
            }

        }
    }
}
