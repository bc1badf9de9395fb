/*
 * Captures List<CategoryQuestions> so Gson can build the question categories from JSON.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.askaquestion.model.CategoryQuestions;

import java.util.List;

class Utils$9 extends TypeToken<List<CategoryQuestions>>{
    public Utils$9() {}
}
