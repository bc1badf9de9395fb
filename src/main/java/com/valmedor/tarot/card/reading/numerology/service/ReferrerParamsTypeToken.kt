package com.valmedor.tarot.card.reading.numerology.service

import com.google.gson.reflect.TypeToken

/**
 * Gson type used to parse the stored referrer parameters into a string map.
 */
class ReferrerParamsTypeToken : TypeToken<HashMap<String?, String?>?>()
