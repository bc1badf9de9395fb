/*
 * Gson type token that carries the OfferValid type for deserializing.
 */
package com.valmedor.activities

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.OfferValid

class ClevertapOfferTypeToken : TypeToken<OfferValid>() {

}
