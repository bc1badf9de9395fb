/*
 * Gson type token describing a map from String keys to String values.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class SharedPrefsMapType extends TypeToken<Map<String, ? extends String>> {

}
