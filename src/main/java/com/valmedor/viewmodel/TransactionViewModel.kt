package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmedor.api.NetworkRepository
import com.valmedor.tracking.SharedPrefUtil

class TransactionViewModel(private val repo: NetworkRepository,
    private val sharedPref: SharedPrefUtil,
) : ViewModel() {

    var page = 1

    val items = ArrayList<Any>()

    /**
     * Wraps the same list instance as items. Edits to items show up here, but observers hear
     * nothing until value is set again.
     */
    val itemsLiveData by lazy {
        MutableLiveData(items)
    }
}
