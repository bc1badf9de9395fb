/*
 * Captures the generic type List<TarotReadingYYYModel> so Gson can deserialize a JSON array into
 * it.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TarotReadingPPFUtils$4 extends TypeToken<List<TarotReadingYYYModel>> {
    public TarotReadingPPFUtils$4() {}
}
