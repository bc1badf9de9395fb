/*
 * Carries HashMap<String, String> as a runtime type for Gson, so a JSON object parses into
 * string-to-string entries.
 */
package com.valmedor.tarot.card.reading.numerology.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {}
}
