/*
 * Captures ChatOnlinePoojaOfferModel through Guava's TypeToken so Gson can deserialize offer JSON.
 */
package com.valmedor.util;

import com.google.common.reflect.TypeToken;
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel;

class Utils$4 extends TypeToken<ChatOnlinePoojaOfferModel> {
    public Utils$4() {}
}
