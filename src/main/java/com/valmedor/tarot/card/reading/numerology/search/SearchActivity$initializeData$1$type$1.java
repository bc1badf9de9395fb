/*
 * Captures the generic type ArrayList<Category> so Gson can deserialize the cached category JSON
 * into that list.
 */
package com.valmedor.tarot.card.reading.numerology.search;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language.Category;

import java.util.ArrayList;

public final class SearchActivity$initializeData$1$type$1 extends TypeToken<ArrayList<Category>> {
}
