/*
 * Gson type token for a nullable ArrayList of nullable Category values.
 */
package com.valmedor.tarot.card.reading.numerology.screen

import com.google.gson.reflect.TypeToken
import com.valmedor.tarot.card.reading.numerology.awschat.model.expert_category_language.Category

class ParentAdCategoryType : TypeToken<ArrayList<Category?>?>()
