/*
 * Captures List<EvreNorCategoryQuestions> so Gson can build that list from JSON arrays.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.evreNor.model.EvreNorCategoryQuestions;

import java.util.List;

class Utils$10 extends TypeToken<List<EvreNorCategoryQuestions>>{
    public Utils$10() {}
}
