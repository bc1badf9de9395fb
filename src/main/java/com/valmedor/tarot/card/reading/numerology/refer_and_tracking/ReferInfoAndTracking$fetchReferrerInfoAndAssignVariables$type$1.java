/*
 * TypeToken subclass that captures HashMap<String, String> so Gson can deserialize JSON into that
 * generic map type.
 */
package com.valmedor.tarot.card.reading.numerology.refer_and_tracking;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ReferInfoAndTracking$fetchReferrerInfoAndAssignVariables$type$1 extends TypeToken<HashMap<String, String>> {
}
