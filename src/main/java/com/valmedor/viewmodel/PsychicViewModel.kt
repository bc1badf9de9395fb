package com.valmedor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PsychicViewModel ( private val repository: NetworkRepository,
    logger: Logger,
  private  val sharedPrefUtil: SharedPrefUtil,
    private val customerOfferLoader: CustomerOfferLoader,

) : ViewModel() {
    var recentCustomerPreferenceAge:Long?=null

    init {

        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO at construction; the field stays null until the query returns.
            recentCustomerPreferenceAge= repository.appDatabase.customerProfileDao().getLatestDob()
        }
    }

}
