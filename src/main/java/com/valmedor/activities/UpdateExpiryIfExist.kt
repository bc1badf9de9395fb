/*
 * Refreshes the detail screen's package deals once a second until the adapter is gone.
 */
package com.valmedor.activities

import kotlinx.coroutines.delay

suspend fun updateExpiryIfExist(activity : PsyDetailActivity) {
    delay(1000)
    while (true) {
        // A null adapter cancels the activity's job instead.
        activity.packageDealsAdapter?.refreshDeals() ?: activity.job?.cancel()
        delay(1000)
    }
}
