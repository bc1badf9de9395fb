package com.valmedor.puja

import com.valmedor.model.response.PujaSankalpFirebaseModel

/**
 * Callback through which the listener reports a puja list entry by its expert id.
 */
interface PujaFirebaseInterface {

    fun pujaListItemChanged(expertId : Int, model: PujaSankalpFirebaseModel?)
}
