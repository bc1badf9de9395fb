package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PsychicViewModel ( val repository: NetworkRepository,
    logger: Logger,
    val sharedPrefUtil: SharedPrefUtil,
    val customerOfferLoader: CustomerOfferLoader,

) : ViewModel() {
    var recentCustomerPreferenceAge:Long?=null

    /**
     * Live list settings (field name and on/off) the expert list reads its tooltip switches from;
     * it stays empty until a loader posts a value.
     */
    val liveConfigData = MutableLiveData<LiveConfigData?>()

    init {

        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO at construction; the field stays null until the query returns.
            recentCustomerPreferenceAge= repository.appDatabase.customerProfileDao().getLatestDob()
        }
    }

}

/** Settings rows of the live list configuration. */
data class LiveConfigData(val dataSource: List<LiveConfigField> = emptyList())

data class LiveConfigField(val field_name: String? = null, val is_active: Any? = null)
