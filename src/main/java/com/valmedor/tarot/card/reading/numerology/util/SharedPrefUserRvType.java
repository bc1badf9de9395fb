/*
 * Package-private Gson type token for deserializing JSON into a GetUserRVModel instance.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.pojo.GetUserRVModel;

class SharedPrefUserRvType extends TypeToken<GetUserRVModel> {
    public SharedPrefUserRvType() {
    }
}
