/*
 * Gson type token for reading a JSON array as a list of strings.
 */
package com.valmedor.util

import com.google.gson.reflect.TypeToken

internal class IpBannedListType2 : TypeToken<ArrayList<String>>()
