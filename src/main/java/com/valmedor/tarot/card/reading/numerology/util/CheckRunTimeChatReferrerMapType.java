/*
 * Gson type token for reading JSON into a HashMap<String, String>.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class CheckRunTimeChatReferrerMapType extends TypeToken<HashMap<String, String>> {

}
