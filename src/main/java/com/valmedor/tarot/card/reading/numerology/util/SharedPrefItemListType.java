/*
 * Package-private Gson type token for ArrayList<Item>; only code in this package can reference it.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.Item;

import java.util.ArrayList;

class SharedPrefItemListType extends TypeToken<ArrayList<Item>> {
    public SharedPrefItemListType() {
    }
}
