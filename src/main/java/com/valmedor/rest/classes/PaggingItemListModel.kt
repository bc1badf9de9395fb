/*
 * Pairs a page of items (Model, under the JSON key itemListModel) with an optional Config (key
 * config), and serves as the result type that PaggingResponseModel unwraps. Equality and hashing
 * cover both parts, and a null config hashes as 0.
 */
package com.valmedor.rest.classes

import com.google.gson.annotations.SerializedName

class PaggingItemListModel<T>(
    @SerializedName("itemListModel")
    private var itemListModel: Model<T>,
    @SerializedName("config") private var config: Config? = Config()
) {
    /**
     * Returns null only when null was passed explicitly, since the constructor default is a Config
     * whose prefix is null.
     */
    fun getConfig(): Config? {
        return config
    }

    fun getItemListModel(): Model<T> {
        return itemListModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaggingItemListModel<*>) return false
        if (itemListModel != other.itemListModel) return false
        if (config != other.config) return false
        return true
    }
    override fun hashCode(): Int {
        var result = itemListModel.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaggingItemListModel(itemListModel=$itemListModel, config=$config)"
    }
}
