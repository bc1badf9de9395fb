/*
 * Captures Map<String, ? extends String> as a Gson TypeToken for parsing string maps.
 */
package com.valmedor.tarot.card.reading.numerology.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ShowExclusiveOfferHelper$fetchReferrerInfo$1$type$1 extends TypeToken<Map<String, ? extends String>> {
}
