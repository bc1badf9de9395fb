/*
 * Gson TypeToken carrying the generic type of a nullable ArrayList of Int.
 */
package com.valmedor.communication.activities

import com.google.gson.reflect.TypeToken

internal class TimeOptionsListType : TypeToken<ArrayList<Int>?>()
