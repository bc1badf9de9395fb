/*
 * Gson type token that describes HashMap<String, String> for generic deserialization.
 */
package com.valmedor.valmedor.tarotutil

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
