/*
 * Gson type token capturing a list of CountryMobCode or subtypes, for deserializing JSON arrays.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.models.CountryMobCode;

import java.util.List;

public final class CountryCodeListType extends TypeToken<List<? extends CountryMobCode>> {

}
