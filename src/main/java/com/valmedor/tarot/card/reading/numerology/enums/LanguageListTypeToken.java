/*
 * Subclassing fixes the type argument, so Gson can recover ArrayList<Language>, which erasure
 * would hide, and read JSON arrays as Language lists.
 */
package com.valmedor.tarot.card.reading.numerology.enums;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language.Language;

import java.util.ArrayList;

public final class LanguageListTypeToken extends TypeToken<ArrayList<Language>> {
}
