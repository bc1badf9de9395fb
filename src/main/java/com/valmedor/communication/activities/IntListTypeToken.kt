/*
 * Captures ArrayList<Int> for Gson despite generic type erasure.
 */
package com.valmedor.communication.activities

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<ArrayList<Int>>()
