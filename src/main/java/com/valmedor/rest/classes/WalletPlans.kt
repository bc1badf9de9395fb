/*
 * Fetches wallet plans through safeApiCall, always passing 1 to walletPlans.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.PlanViewModel

suspend fun ApiCalls.walletPlans():List<PlanViewModel>?  = safeApiCall(
    {api.walletPlans(1)},
    "Error while fetching wallet plans"
)
