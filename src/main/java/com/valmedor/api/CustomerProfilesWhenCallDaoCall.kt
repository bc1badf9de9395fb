/*
 * Invoking this loads all preferences with mobile through the profile DAO.
 */
package com.valmedor.api

import com.valmedor.data.local.roomdb.dao.CustomerProfileDao

internal class CustomerProfilesWhenCallDaoCall(private val impl: CustomerProfileDao) {
    suspend operator fun invoke() =
        impl.getAllPreferencesWithMobile()
}
