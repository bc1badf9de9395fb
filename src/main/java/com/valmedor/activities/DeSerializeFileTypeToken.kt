/*
 * Gson type token for a map from string keys to ChatMessage lists.
 */
package com.valmedor.activities

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.ChatMessage

class DeSerializeFileTypeToken : TypeToken<HashMap<String, ArrayList<ChatMessage>>>() {

}
