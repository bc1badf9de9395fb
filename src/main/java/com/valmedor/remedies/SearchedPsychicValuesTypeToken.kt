/*
 * Gson type token that keeps the ArrayList<PsychicAdapterValue> element type for parsing.
 */
package com.valmedor.remedies

import com.google.gson.reflect.TypeToken
import com.valmedor.model.PsychicAdapterValue

class SearchedPsychicValuesTypeToken : TypeToken<ArrayList<PsychicAdapterValue>>()
