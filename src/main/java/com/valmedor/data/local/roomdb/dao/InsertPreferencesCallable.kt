package com.valmedor.data.local.roomdb.dao

import com.valmedor.model.request.CustomerPreference
import java.util.concurrent.Callable

internal class InsertPreferencesCallable(
    val `dao`: CustomerProfileDao_Impl,
    val preferences: List<CustomerPreference>,
) : Callable<Unit> {
    /**
     * setTransactionSuccessful runs only after insert returns. endTransaction is in finally, so it
     * runs even when either throws.
     */
    override fun call() {
        `dao`.database.beginTransaction()
        try {
            `dao`.insertionAdapter.insert(preferences)
            `dao`.database.setTransactionSuccessful()
            return Unit
        } finally {
            `dao`.database.endTransaction()
        }
    }
}
