/*
 * Captures List<GarlaNixCategoryQuestions> so Gson can build that list from JSON arrays.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.garlanix.model.GarlaNixCategoryQuestions;

import java.util.List;

class Utils$11 extends TypeToken<List<GarlaNixCategoryQuestions>>{
    public Utils$11() {}
}
