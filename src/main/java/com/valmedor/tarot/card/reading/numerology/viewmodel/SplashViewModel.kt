/*
 * On creation, checks how many whole days have passed since a server time was last stored. If at
 * least one has, it fetches the current UTC time on a background thread and stores the returned
 * timestamp as the new reference. Because the value under timeUpdateKey is both read and written
 * here, each launch's check depends on the previous successful fetch. runIfUpdateNeeded optionally
 * calls an app-update endpoint and always ends by invoking its callback: on success, on a reported
 * failure, or when the call throws.
 */
package com.valmedor.tarot.card.reading.numerology.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import data.TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.ReferInfoAndTracking

class SplashViewModel(
    private val repository: TransactionRepository,
    private val sharedPrefUtil: SharedPrefUtil,
    private val referInfoAndTracking: ReferInfoAndTracking
) : ViewModel() {
    private val tag: String? = SplashViewModel::class.simpleName
    /**
     * The same preference key serves both as the elapsed-time reference and as the place where the
     * fetched server timestamp is stored.
     */
    private val timeUpdateKey: String = "utcTimeUpdateKey"

    init {
        Log.e(tag, "$tag init: called")

        // Update is needed if last update time is at least 1 day ago
        val pastDateInMillis: Long = sharedPrefUtil.getLong(timeUpdateKey)
        val currentDateTime: Long = System.currentTimeMillis()

        Log.e(tag, "calculateDaysDifferenceForTrackingParams: pastDateInMillis = $pastDateInMillis")
        Log.e(tag, "calculateDaysDifferenceForTrackingParams: currentDateTime = $currentDateTime")

        // Calculate the difference in milliseconds
        val differenceInMillis = currentDateTime - pastDateInMillis

        // Calculate the difference in days
        val differenceInDays = Math.toIntExact(differenceInMillis / (1000 * 60 * 60 * 24))

        // The day count uses integer division. 1.5 days elapsed gives 1 and triggers a fetch,
        // while 23 hours gives 0 and skips it. A stored time later than now gives a negative count
        // and also skips the fetch.
        if (differenceInDays > 0) {
            // Update timestamp from server
            GlobalScope.launch(Dispatchers.IO) {
                val result = runCatching { repository.getUtcTime() }
                if (result.isSuccess) {
                    val nonNullResponseValue = result.getOrNull()

                    // A false status, a thrown exception or a null timestamp leaves the stored
                    // time unchanged, so the next creation of this ViewModel tries again.
                    if (nonNullResponseValue?.status == true) {
                        val updateTime = nonNullResponseValue.result?.mTimestamp
                        updateTime?.let {
                            sharedPrefUtil.putLong(timeUpdateKey, it.toLong())
                        }
                    } else {
                        Log.e(
                            tag,
                            "getUtcTime: ${nonNullResponseValue?.error}"
                        )
                    }
                } else {
                    Log.e(
                        tag,
                        "getUtcTime failed: ${result.exceptionOrNull()?.message}"
                    )
                }
            }
        }
    }

    /**
     * With needsUpdate true the callback runs on an IO thread after the request. Otherwise it runs
     * at once on the caller's thread, so a callback that touches UI has to switch threads itself.
     * Only the response's status is examined, and it decides nothing but which log line is
     * written.
     */
    fun runIfUpdateNeeded(needsUpdate: Boolean, onComplete: () -> Unit) {
        if (needsUpdate) {
            viewModelScope.launch(Dispatchers.IO) {
                val result = runCatching { repository.getAppUpdate() }
                if (result.isSuccess) {
                    val nonNullResponseValue = result.getOrNull()

                    if (nonNullResponseValue?.status == true) {
                        onComplete.invoke()
                    } else {
                        Log.e(
                            tag,
                            "app_update: ${nonNullResponseValue?.error}"
                        )
                        onComplete.invoke()
                    }
                } else {
                    Log.e(
                        tag,
                        "app_update failed: ${result.exceptionOrNull()?.message}"
                    )
                    onComplete.invoke()
                }
            }
        } else {
            onComplete.invoke()
        }
    }
}
