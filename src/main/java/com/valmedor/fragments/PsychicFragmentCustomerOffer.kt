/*
 * Loads the psychic cards on the main thread, but only while the fragment reports its data as not
 * yet loaded.
 */
package com.valmedor.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PsychicFragment.updateCustomerOfferDataAndLoadPsychicList1() {
    if (!isDataLoaded) {
        withContext(Dispatchers.Main) {
            loadPsychicCards()
        }
    }
}
