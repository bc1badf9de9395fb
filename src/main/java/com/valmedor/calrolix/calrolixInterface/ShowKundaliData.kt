package com.valmedor.calrolix.calrolixInterface

import com.valmedor.calrolix.model.CalrolixDetailModel

/**
 * The host that opens the result screen for entered birth details.
 */
interface ShowKundaliData {
    fun startResultActivity(saveRecord: Boolean, userInformation: CalrolixDetailModel)
}
