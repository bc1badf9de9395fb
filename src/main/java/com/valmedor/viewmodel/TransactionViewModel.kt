package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmedor.api.NetworkRepository
import com.valmedor.tracking.SharedPrefUtil

class TransactionViewModel(private val repo: NetworkRepository,
    val sharedPref: SharedPrefUtil,
) : ViewModel() {

    var page = 1

    /** The repository the wallet-history fragment requests its pages from. */
    val repository: NetworkRepository
        get() = repo

    /** Page size of one request. */
    val lazyItems = lazy { 10 }

    val items = ArrayList<Any>()

    /**
     * Wraps the same list instance as items. Edits to items show up here, but observers hear
     * nothing until value is set again.
     */
    val itemsLiveData by lazy {
        MutableLiveData(items)
    }

    /** Starts the history again from page 1 with no rows (pull to refresh). */
    fun refresh() {
        page = 1
        items.clear()
    }
}
