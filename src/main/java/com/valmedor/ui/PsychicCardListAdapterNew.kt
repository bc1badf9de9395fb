package com.valmedor.ui

import com.valmedor.model.enums.OfferType
import com.valmedor.model.response.Items
import com.valmedor.util.Constants

/**
 * True only when ifree is 1 and the previous offer type matches FreeExpertWithWizardAIOffer; a
 * null item gives false.
 */
fun isFreeExpertWizardOffer(items: Items?): Boolean {
    return items?.ifree == 1 && Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value
}
