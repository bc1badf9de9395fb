/*
 * Resets the stored Facebook-user flag to false, then passes the source, callback and URI on to
 * the tracker's referrer-parameter saving.
 */
package com.valmedor.di

import android.net.Uri

class CheckSourceAndSaveParamsAction(
    private val tracking: ReferInfoAndTracking,
    private val source: String,
    private val callback: (HashMap<String, String>) -> Unit,
    private val uri: Uri
) {
    suspend fun execute() {
        tracking.sharedPrefs.putBoolean("IS_USER_FROM_FACEBOOK", false)
        tracking.saveParamsFromReferrer(source, callback, uri)
    }
}
