/*
 * Captures the generic type List<TarotReadingPPFModel> so Gson can deserialize a JSON array into
 * it.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TarotReadingPPFUtils$1 extends TypeToken<List<TarotReadingPPFModel>> {
    public TarotReadingPPFUtils$1() {}
}
