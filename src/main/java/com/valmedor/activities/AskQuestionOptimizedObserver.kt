/*
 * Reacts to AskQuestionOptimizedActivity's live data, with dispatchCase choosing the branch. Case
 * 0 handles the result of submitting a question, case 1 the questions of a category, and any other
 * value a sub-category list. Each branch dismisses the progress dialog, except when case 0 hands
 * off to a token refresh, and the results update the activity's selected question id,
 * AppController's expert list or the views. The emitted value is cast per branch, so the observer
 * must be attached to LiveData of the matching type.
 */
package com.valmedor.activities

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.showMessageDialog

/** Observer for AskQuestionOptimizedActivity's live data; [dispatchCase] selects which one it handles. */
class AskQuestionOptimizedObserver(
    val activity: AskQuestionOptimizedActivity,
    val dispatchCase: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (dispatchCase) {
            0 -> {
                // Null passes the nullable cast and is treated as a failed submit.
                val difference = it as Long?
            if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                // An Unauthorized status in pendingCount starts a token refresh whose callback
                // retries adding the question; the early return keeps the progress dialog showing.
                AddQuestionTokenRefresher(activity).refreshToken(AddQuestionRetryCallback(activity))
                return
            }

            activity.dialog.dismiss()
            if (difference == null) {
                showMessageDialog(activity, activity.getString(R.string.something_wrong))
                // The event records the status name taken from pendingCount together with the
                // stored email preference.
                activity.callTrackEvent(activity.apiViewModel, "AskQuestionOptimizedActivity", "AskAQuestion-click", "ask_question_button_click", "askquestion_api_response==" + StatusCode.forValue(AppController.pendingCount), "Email:" + AppPref.getStringPref(activity, "EMAIL_PREF"))

            } else {
                var alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.myDialog))
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_ask_submit_success, null)
                val okBtn = view.findViewById<CardView>(R.id.askOkCV)
                // The OK card closes the non-cancelable success dialog through
                // AskQuestionClickListener case 2.
                okBtn.setOnClickListener(AskQuestionClickListener(activity, 2))
                alertDialogBuilder.setView(view)
                activity.alertDialog = alertDialogBuilder.create()
                activity.alertDialog!!.setCancelable(false)
                activity.alertDialog!!.show()
                activity.callTrackEvent(activity.apiViewModel, "AskQuestionOptimizedActivity", "AskAQuestion-click", "ask_question_button_click", "askquestion_api_success")
            }
            }
            1 -> {
                val list = it as List<*>?
            AppController.getInstance().logger.writeDebugLog(activity.TAG, "inside questionsByCatIdData oberver")
            activity.dialog.dismiss()
            // An empty or null list only dismisses the dialog, so selectedQid keeps its earlier
            // value.
            list?.takeIf { it.isNotEmpty() }?.let {
                // The first question is selected by default, and the cast throws if the list holds
                // another type.
                activity.selectedQid = (it[0] as QuestionsByCatIdResponse).qid
                AppController.getInstance().logger.writeLog(activity.TAG, "selectedQid: " + activity.selectedQid)
                activity.showQuestionsByCat(it)
            }
            }

            else -> {
                val list = it as List<*>?
            activity.dialog.dismiss()
            list?.let {
                // The sub-category list replaces AppController's expert list before it is shown.
                AppController.getInstance().expertList = it
                activity.showSubCategories(it)
            }
            }
        }
    }
}
