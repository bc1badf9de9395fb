/*
 * Lets callers invoke the profile DAO directly to load all preferences.
 */
package com.valmedor.api

import com.valmedor.data.local.roomdb.dao.CustomerProfileDao

internal class CustomerProfilesDaoCall(private val impl: CustomerProfileDao) {
    suspend operator fun invoke() =
        impl.getAllPreferences()
}
