/*
 * Runs the same install-referrer handling with an empty source string, keeping the callback and
 * URI.
 */
package com.valmedor.di

import android.net.Uri

class InstallReferrerFinishedEmptyAction(
    val uri: Uri,
    val tracking: ReferInfoAndTracking,
    val callback: (HashMap<String, String>) -> Unit
) {
    suspend fun execute() {
        ReferInfoAndTracking.handleInstallReferrer(tracking, "", callback, uri)
    }
}
