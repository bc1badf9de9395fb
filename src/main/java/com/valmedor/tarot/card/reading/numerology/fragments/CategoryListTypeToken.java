/*
 * Subclassing fixes the type argument, letting Gson recover ArrayList<Category> at runtime and
 * read JSON arrays as Category lists.
 */
package com.valmedor.tarot.card.reading.numerology.fragments;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language.Category;

import java.util.ArrayList;

public final class CategoryListTypeToken extends TypeToken<ArrayList<Category>> {
}
