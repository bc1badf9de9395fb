/*
 * Declares suspending, coroutine-callable operations for a bulk insert, two list reads, a row
 * count and a nullable latest dob value over CustomerPreference rows.
 */
package com.valmedor.data.local.roomdb.dao

import com.valmedor.model.request.CustomerPreference

/**
 * Saved customer profiles, read and written as CustomerPreference rows.
 */
interface CustomerProfileDao {
    suspend fun insertPreferences(preferences: List<CustomerPreference>)

    suspend fun getAllPreferences(): List<CustomerPreference>

    suspend fun getAllPreferencesWithMobile(): List<CustomerPreference>

    suspend fun getPreferenceCount(): Int

    suspend fun getLatestDob(): Long?
}
