/*
 * Holds a message list and two tracking checks that run on demand, and saves customer preferences
 * to the local database under the logged-in user. Each lazy launches its check in viewModelScope
 * only when its value is first read; later reads return the same Job without launching again.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DatabaseReference
import com.valmedor.AppController
import com.valmedor.api.NetworkRepository
import com.valmedor.data.local.roomdb.AppDatabase
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.request.CustomerPreference
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvneVikViewModel(
    val networkRepository: NetworkRepository,
    val sharedPrefUtil: SharedPrefUtil,
    val referInfoAndTracking: ReferInfoAndTracking,
    val database: AppDatabase,
    val reference: DatabaseReference
) : ViewModel() {
    val messages = ArrayList<Any>()

    val firstLazy = lazy {
        viewModelScope.launch {
            referInfoAndTracking.checkAfterInstall {}
        }
    }

    val secondLazy = lazy {
        viewModelScope.launch {
            referInfoAndTracking.checkDataAfterLogin()
        }
    }

    var index = 0

    fun saveCustomerPreference(
        customerPreference: CustomerPreference
    ) {
        // Runs on Dispatchers.IO so that the preference read and the database insert stay off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The user id is read at save time and written into the caller's object before the
            // insert, so the passed instance is changed.
            val userId = AppPref.getIntPref(AppController.getInstance(), "user_id")
            customerPreference.loggedInUserId = userId
            database.getCustomerPreferenceDao().insertPreference(customerPreference)
        }
    }
}
