package com.valmedor.rest.classes

import com.valmedor.model.response.PlanViewModel

/**
 * The argument is always 1 here; callers must handle a null list.
 */
suspend fun walletPlans():List<PlanViewModel>?  = safeApiCall(
    {api.walletPlans(1).await()},
    "Error while fetching wallet plans"
)
