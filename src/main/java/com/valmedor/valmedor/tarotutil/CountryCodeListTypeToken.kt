package com.valmedor.valmedor.tarotutil

import com.google.gson.reflect.TypeToken

/**
 * Type token for the country code list
 */
class CountryCodeListTypeToken : TypeToken<List<Any>>()
