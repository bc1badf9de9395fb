/*
 * Forwards the given source, callback and URI to the tracker's shared install-referrer handler.
 */
package com.valmedor.di

import android.net.Uri

class InstallReferrerFinishedAction(
    val tracking: ReferInfoAndTracking,
    val source: String,
    val callback: (HashMap<String, String>) -> Unit,
    val uri: Uri
) {
    suspend fun execute() {
        ReferInfoAndTracking.handleInstallReferrer(tracking, source, callback, uri)
    }
}
