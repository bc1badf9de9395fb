package com.valmedor.tarot.card.reading.numerology.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<TarotReadingPPFModel> at runtime despite erasure, so Gson can parse JSON arrays.
 */
class TarotReadingPPFUtils$1 extends TypeToken<List<TarotReadingPPFModel>> {
    public TarotReadingPPFUtils$1() {
    }
}
