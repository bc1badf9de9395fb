/*
 * Hands the splash response handler a new, empty parameter map whenever execute runs.
 */
package com.valmedor.di

import com.valmedor.activities.SplashResponseHandler

class CheckAfterInstallDoneOrNotCallback(val callback: SplashResponseHandler) {
    suspend fun execute() {
        var params = HashMap<String, String>()
        callback.invoke(params)
    }
}
