/*
 * Sends the preference to the repository and passes each emitted response state to a collector
 * tied to this activity.
 */
package com.valmedor.activities

import com.valmedor.model.request.CustomerPreference

internal suspend fun EvneVikActivity.runReadyToHitApi(preference: CustomerPreference) {
    viewModel.networkRepository.addCustomerPreference(preference)
        .collect(ReadyToHitApiCollector(this, preference))
}
