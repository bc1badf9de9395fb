package com.valmedor.util

import com.google.gson.reflect.TypeToken

/** Gson type token for deserializing a list of strings. */
internal class IpBannedListType1 : TypeToken<ArrayList<String>>()
