/*
 * Loads two customer-profile values from the local database on the IO dispatcher at creation and
 * keeps them in plain fields.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlyDbInteractionViewModel(val repository: NetworkRepository) : ViewModel() {
    var customerPreferenceCount:Int=0
    var recentCustomerPreferenceAge:Long?=null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            repository.appDatabase.customerProfileDao().getPreferenceCount().also {
                customerPreferenceCount=it
            }

        }

        // Runs apart from the count query, so either field may fill first; this one stays null
        // until its query returns.
        viewModelScope.launch(Dispatchers.IO) {
            recentCustomerPreferenceAge= repository.appDatabase.customerProfileDao().getLatestDob()
        }
    }

}
