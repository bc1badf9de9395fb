/*
 * After a one-millisecond suspension, this may start the permission flow for a first free chat
 * session, then loads customer profiles on the main thread.
 */
package com.valmedor.activities

import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.util.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun EvneVikActivity.runCustomerProfilesTask() {
    delay(1)

    // All five checks must pass: the flag must read false, expertItems must be non-null with ifree
    // 1, the previous offer must match the free-expert wizard offer, and the operation must be
    // chat. A null sharedPrefUtil gives null, which is not false, so launching is skipped.
    if (sharedPrefUtil?.getGenericBoolean("is_first_session_taken") == false &&
        expertItems!=null &&
            expertItems!!.ifree == 1 &&
            Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
        operationType== OperationType.CHAT.value )
    {
        launchWithPermissions()
    }

    withContext(Dispatchers.Main) {
        loadCustomerProfilesOnMain(this@runCustomerProfilesTask)
    }
}
