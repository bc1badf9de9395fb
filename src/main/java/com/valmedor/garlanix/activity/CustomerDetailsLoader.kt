/*
 * Reads the first stored customer preference row on the IO dispatcher and assigns it to the
 * activity's customerPreference. If the read fails, it logs the error instead.
 */
package com.valmedor.garlanix.activity

import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun GarlaNixActivity.loadCustomerDetails() {
    val scope = CoroutineScope(Dispatchers.IO)
    val deferredCustomerPreference = scope.async {
        DatabaseClient
            .getInstance(applicationContext)
            .database
            .customerProfileDao()
            .getAllPreferences()[0]
    }
    try {
        // If the preference table is empty, [0] throws inside async and await rethrows it here, so
        // customerPreference keeps its previous value.
        customerPreference = deferredCustomerPreference.await()
    } catch (e: Exception) {
        AppController.getInstance().logger.writeDebugLog(logTag, "Exception when trying to get " +
                "customer prefs from local db: " + e.message)
    }
}
