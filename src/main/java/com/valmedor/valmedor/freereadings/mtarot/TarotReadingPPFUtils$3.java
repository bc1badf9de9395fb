/*
 * Captures the generic type List<TarotReadingSAOModel> so Gson can deserialize a JSON array into
 * it.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TarotReadingPPFUtils$3 extends TypeToken<List<TarotReadingSAOModel>> {
    public TarotReadingPPFUtils$3() {}
}
