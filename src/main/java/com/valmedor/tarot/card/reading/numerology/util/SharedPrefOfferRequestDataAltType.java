/*
 * Package-private Gson type token for Rv, capturing the same type as
 * SharedPrefOfferRequestDataType.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.Rv;

class SharedPrefOfferRequestDataAltType extends TypeToken<Rv> {
    public SharedPrefOfferRequestDataAltType() {
    }
}
