/*
 * Reacts to AskQuestionActivity's live data, with dispatchCase, fixed at construction, choosing
 * one of three branches. Case 0 handles the result of submitting a question, case 1 the question
 * master data, and any other value a category list. Each branch dismisses the activity's progress
 * dialog, except when case 0 starts a token refresh, and passes the result back to the activity or
 * AppController. Each branch casts the emitted value, so attaching this observer to LiveData of
 * another type throws ClassCastException.
 */
package com.valmedor.activities

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.QuestionMasterViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.showMessageDialog

/** Observer for AskQuestionActivity's live data; [dispatchCase] selects which one it handles. */
class AskQuestionObserver(
    val activity: AskQuestionActivity,
    val dispatchCase: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (dispatchCase) {
            0 -> {
                // The nullable cast lets null through, and null is treated below as a failed
                // submit.
                val difference = it as Long?
            if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                // When the status last stored in AppController.pendingCount is Unauthorized, the
                // token is refreshed and the post retried through the callback; returning early
                // keeps the progress dialog open during the retry.
                PostQuestionTokenRefresher(activity).refreshToken(PostQuestionRetryCallback(activity))
                return
            }

            activity.dialog.dismiss()
            if (difference == null) {
                showMessageDialog(activity, activity.getString(R.string.something_wrong))
                // The failure event records the status name looked up from pendingCount and the
                // stored email preference.
                activity.callTrackEvent(activity.apiViewModel, "AskQuestionActivity", "AskAQuestion-click", "ask_question_button_click", "askquestion_api_response==" + StatusCode.forValue(AppController.pendingCount), "Email:" + AppPref.getStringPref(activity, "EMAIL_PREF"))

            } else {
                var alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.myDialog))
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_ask_submit_success, null)
                val okBtn = view.findViewById<CardView>(R.id.askOkCV)
                okBtn.setOnClickListener(ActivityClickListener(activity, 3))
                alertDialogBuilder.setView(view)
                activity.alertDialog = alertDialogBuilder.create()
                // Because the dialog is not cancelable, only the OK card's listener (case 3)
                // closes it.
                activity.alertDialog!!.setCancelable(false)
                activity.alertDialog!!.show()
                activity.callTrackEvent(activity.apiViewModel, "AskQuestionActivity", "AskAQuestion-click", "ask_question_button_click", "askquestion_api_success")
            }
            }
            1 -> {
                val list = it as QuestionMasterViewModel?
            AppController.getInstance().logger.writeDebugLog(activity.TAG, "inside questionsMasterData oberver")
            activity.dialog.dismiss()
            // A null model only dismisses the dialog and leaves the screen as it was.
            list?.let {
                activity.questionMasterModel = it
                activity.showQuestionMaster(it)
            }
            }

            else -> {
                val list = it as List<*>?
            activity.dialog.dismiss()
            list?.let {
                // The list is stored app-wide in AppController before it is shown.
                AppController.getInstance().expertList = it
                activity.showCategories(it)
            }
            }
        }
    }
}
