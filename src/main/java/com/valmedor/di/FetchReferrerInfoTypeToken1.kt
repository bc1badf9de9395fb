/*
 * Captures the HashMap<String, String> type so Gson can deserialize into a string map.
 */
package com.valmedor.di

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class FetchReferrerInfoTypeToken1 : TypeToken<HashMap<String, String>>() {
}
