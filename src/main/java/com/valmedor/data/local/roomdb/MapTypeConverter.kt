/*
 * Turns JSON text stored in Room columns back into Kotlin objects using Gson. Each converter
 * treats a null column as an empty default rather than returning null. The nested TypeToken
 * subclasses hold generic types that Gson needs in order to rebuild lists and maps of the right
 * element type.
 */
package com.valmedor.data.local.roomdb

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.model.response.OfferValid
import com.valmedor.model.response.PurchasedDeal

object MapTypeConverter {

    @TypeConverter
    @JvmStatic
    fun stringToOnlinePoojaMessageObject(message: String?): ChatOnlinePoojaOfferModel {
        // A null column yields a fresh default model, so readers of this column never receive null
        // from this converter.
        if (message == null) return ChatOnlinePoojaOfferModel() else {
            val listType = object : TypeToken<ChatOnlinePoojaOfferModel>() {}.type
            // A message stored without an offer model holds the JSON text "null" (Gson().toJson(null)),
            // which parses to null.
            return Gson().fromJson(message, listType) ?: ChatOnlinePoojaOfferModel()
        }
    }

    /**
     * Subclassing TypeToken keeps the generic argument at runtime, so its type is
     * List<CartItemQueryModel> rather than a raw List.
     */
    class FromCartItemQueryModelListType : TypeToken<List<CartItemQueryModel>>()

    class ToCartItemQueryModelListType : TypeToken<List<CartItemQueryModel>>()

    class StringToOfferValidObjectListType : TypeToken<OfferValid>()

    class StringToMapType : TypeToken<Map<String, String>>()

    class StringToPurchasedDealObjectListType : TypeToken<List<PurchasedDeal>>()

    @TypeConverter
    @JvmStatic
    fun toArrayList(value: String?): ArrayList<Int> {
        if (value == null) return ArrayList() else {
            // The anonymous TypeToken tells Gson to build Int elements. Without it, Gson would
            // parse JSON numbers as Double.
            val listType = object : TypeToken<ArrayList<Int>>() {
            }.type
            return Gson().fromJson(value, listType)
        }
    }

}
