/*
 * Captures HashMap<String, String> as a Gson TypeToken, so JSON deserializes into that map.
 */
package com.valmedor.tarot.card.reading.numerology.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StartChatHelper$fetchReferrerInfoAndAssignVariables$type$1 extends TypeToken<HashMap<String, String>> {}
