/*
 * Package-private Gson type token for deserializing JSON into a LastChatSessionDetails object.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.models.LastChatSessionDetails;

class SharedPrefLastChatSessionType extends TypeToken<LastChatSessionDetails> {
    public SharedPrefLastChatSessionType() {
    }
}
