/*
 * Turns each paged email-list result into screen updates for an EmailReadingActivity, using the
 * constructor's kind to pick how the untyped value is read. With kind 0 the value is read as an
 * EmailOptimizedResponse, its items go into optimizedList, and the response is then saved. Any
 * other kind reads a List<EmailReading> and appends it to emailList. Both paths share the
 * activity's dialog, progress bar, adapter, isLoading and pageNo. When AppController.pendingCount
 * equals the Unauthorized status value, nothing is shown; the token is refreshed instead through
 * the matching TokenStatus/TokenProceed pair.
 */
package com.valmedor.activities

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.EmailOptimizedResponse
import com.valmedor.model.response.EmailReading
import kotlinx.coroutines.runBlocking

class EmailListObserver(private val activity: EmailReadingActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when {
            kind != 0 -> {
                val emailReadings = value as List<EmailReading>?
                val errorCheckValue = AppController.pendingCount
                if (StatusCode.Unauthorized.value != errorCheckValue) {
                    // The loading dialog is closed before the null check, so it goes away whether
                    // or not a page arrived.
                    activity.dialog.dismiss()
                    // A null page either shows the empty state, when nothing has been loaded yet,
                    // or just hides the spinner and keeps the rows already shown; pageNo stays
                    // unchanged.
                    if (emailReadings == null) {
                        if (activity.emailList.size == 0) activity.showNoRecords()
                        else activity.binding.progressBar.visibility = View.GONE
                    } else {
                        activity.binding.progressBar.visibility = View.GONE
                        activity.emailList.addAll(emailReadings)
                        // The refresh is caught so that a failure here is only printed and
                        // isLoading and pageNo below are still updated.
                        try {
                            activity.emailsAdapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.isLoading = false
                        // The page counter moves forward only after a non-null page has been
                        // appended.
                        activity.pageNo++
                    }
                } else {
                    val emailListTokenStatus = EmailListTokenStatus(activity)
                    val emailListTokenProceed = EmailListTokenProceed(activity)
                    emailListTokenStatus.refreshToken(emailListTokenProceed)
                }
            }
            else -> {
                val value1 = value as EmailOptimizedResponse?
                val errorCheckValue1 = AppController.pendingCount
                if (StatusCode.Unauthorized.value != errorCheckValue1) {
                    activity.dialog.dismiss()
                    if (value1 == null) {
                        if (activity.optimizedList.size == 0) activity.showNoRecords()
                        else activity.binding.progressBar.visibility = View.GONE
                    } else {
                        activity.binding.progressBar.visibility = View.GONE
                        activity.optimizedList.addAll(value1.emailReading.items)
                        try {
                            activity.emailsAdapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.isLoading = false
                        activity.pageNo++
                        runBlocking {
                            EmailOptimizedListSaveTask(activity, value1).start()
                        }
                    }
                } else {
                    val emailOptimizedTokenStatus = EmailOptimizedTokenStatus(activity)
                    val emailOptimizedTokenProceed = EmailOptimizedTokenProceed(activity)
                    emailOptimizedTokenStatus.refreshToken(emailOptimizedTokenProceed)
                }
            }
        }
    }
}
