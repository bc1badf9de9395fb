/*
 * Holds a category list response that can be read through Gson's SerializedName keys or through
 * kotlinx serialization, and can also be Java-serialized. A PujaCategoryModel owns Category
 * entries, and each Category may own Language entries. Each level writes out equals, hashCode and
 * toString over all its constructor properties. As a result, comparing two models compares the
 * nested lists element by element, down to each Language's fields.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class PujaCategoryModel(

    @SerializedName("Categories")
    val categories: List<Category>,

    @SerializedName("Version")
    private val version: Int

): java.io.Serializable {

    /**
     * Besides its three keyed fields, a Category carries isSelected, which has no SerializedName
     * and defaults to false. It still takes part in equals and hashCode, so two categories with
     * the same ids and languages are unequal when their selection flags differ.
     */
    @Serializable
    class Category(

        @SerializedName("CatType")
        val catType: Int,

        @SerializedName("CatId")
        val catId: Int,

        @SerializedName("Languages")
        val languages: List<Language>?,

        private var isSelected: Boolean = false

    ): java.io.Serializable {

        @Serializable
        class Language(

            @SerializedName("ImgUrl")
            private val imgUrl: String?,

            @SerializedName("LangId")
            val langId: Int?,

            @SerializedName("Text")
            val text: String?

        ): java.io.Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Language) return false

                if (imgUrl != other.imgUrl) return false
                if (langId != other.langId) return false
                if (text != other.text) return false

                return true
            }

            override fun hashCode(): Int {
                // A null imgUrl or text contributes 0, and langId is added as its raw Int value,
                // so a null langId and a langId of 0 hash alike.
                var result = imgUrl?.hashCode() ?: 0
                result = 31 * result + (langId ?: 0)
                result = 31 * result + (text?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Language(" +
                        "imgUrl=$imgUrl, " +
                        "langId=$langId, " +
                        "text=$text)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false

            if (catType != other.catType) return false
            if (catId != other.catId) return false
            // List equality compares Language elements in order through Language.equals. Two null
            // lists are equal, but a null list and an empty list are not.
            if (languages != other.languages) return false
            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = catType
            result = 31 * result + catId
            result = 31 * result + (languages?.hashCode() ?: 0)
            // For catType 1, catId 2, null languages and isSelected false, the result goes 1, then
            // 31*1+2=33, then 31*33+0=1023, then 31*1023+1237=32950, because false hashes to 1237.
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String {
            return "Category(" +
                    "catType=$catType, " +
                    "catId=$catId, " +
                    "languages=$languages, " +
                    "isSelected=$isSelected)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PujaCategoryModel) return false

        if (categories != other.categories) return false
        // version is private but is still compared, so the same categories under different
        // versions are unequal.
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        return "PujaCategoryModel(categories=$categories, version=$version)"
    }
}
