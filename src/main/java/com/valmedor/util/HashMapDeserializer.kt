package com.valmedor.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.HashMap

/**
 * Turns a JSON object into a string map; each value goes through getAsString, so a nested object
 * throws.
 */
class HashMapDeserializer: JsonDeserializer<HashMap<String, String>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HashMap<String, String> {

        // Obtain the original JSON object
        val jsonObject = json.asJsonObject

        // Create a new dictionary (HashMap) to store the processed entries
        val processedMap = HashMap<String, String>()

        // Iterate through each key-value pair
        for ((key, value) in jsonObject.entrySet()) {
            val keyString = key
            val valueString = value.asString

            // Check if the key already exists in the processed dictionary
            if (processedMap.containsKey(keyString)) {
                // Append a suffix to the key to make it unique
                val newKey = "${keyString}_duplicate"
                processedMap[newKey] = valueString
            } else {
                processedMap[keyString] = valueString
            }
        }

        // Return the processed dictionary (HashMap)
        return processedMap;
    }
}
