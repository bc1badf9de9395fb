package com.valmedor.data.local.roomdb.dao

import com.valmedor.model.request.CustomerPreference
import java.util.concurrent.Callable

internal class InsertPreferencesCallable(
    val `dao`: CustomerProfileDao_Impl,
    val preferences: List<CustomerPreference>,
) : Callable<Unit> {
    /**
     * p runs only after f returns. j is in finally, so it runs even when f or p throws.
     */
    override fun call() {
        `dao`.database.c()
        try {
            `dao`.insertionAdapter.f(preferences)
            `dao`.database.p()
            return Unit
        } finally {
            `dao`.database.j()
        }
    }
}
