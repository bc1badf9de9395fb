package com.valmedor.tarot.card.reading.numerology.mtarot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<TarotReadingYYYModel> at runtime despite erasure, so Gson can parse JSON arrays.
 */
class TarotReadingPPFUtils$4 extends TypeToken<List<TarotReadingYYYModel>> {
    public TarotReadingPPFUtils$4() {
    }
}
