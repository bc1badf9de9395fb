package com.valmedor.tarot.card.reading.numerology.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<TarotReadingABCModel> at runtime despite erasure, so Gson can parse JSON arrays.
 */
class TarotReadingPPFUtils$2 extends TypeToken<List<TarotReadingABCModel>> {
    public TarotReadingPPFUtils$2() {
    }
}
