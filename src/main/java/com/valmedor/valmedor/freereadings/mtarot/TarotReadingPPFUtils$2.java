/*
 * Captures the generic type List<TarotReadingABCModel> so Gson can deserialize a JSON array into
 * it.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TarotReadingPPFUtils$2 extends TypeToken<List<TarotReadingABCModel>> {
    public TarotReadingPPFUtils$2() {}
}
