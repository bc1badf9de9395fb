package com.valmedor.tarot.card.reading.numerology.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<TarotReadingSAOModel> at runtime despite erasure, so Gson can parse JSON arrays.
 */
class TarotReadingPPFUtils$3 extends TypeToken<List<TarotReadingSAOModel>> {
    public TarotReadingPPFUtils$3() {
    }
}
