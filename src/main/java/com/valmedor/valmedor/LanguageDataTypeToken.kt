/*
 * Captures ArrayList<Any> as a runtime type for Gson list deserialization.
 */
package com.valmedor.valmedor

import com.google.gson.reflect.TypeToken

class LanguageDataTypeToken : TypeToken<ArrayList<Any>>()
