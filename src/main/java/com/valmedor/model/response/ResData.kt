/*
 * Holds seven text fields read from capitalized JSON keys, with the publish date kept as its raw
 * string from "PublishDateStr" and not parsed. The fields are non-null in Kotlin and have no
 * defaults, so the constructor needs all seven. categoryName is private but still takes part in
 * equality, hashing and toString.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ResData (
    @SerializedName("Author")
    val author: String,

    @SerializedName("CategoryName")
    private val categoryName: String,

    @SerializedName("Header")
    val header: String,

    @SerializedName("HeaderUrl")
    val headerUrl: String,

    @SerializedName("ImagePath")
    val imagePath: String,

    @SerializedName("PublishDateStr")
    val publishDate: String,

    @SerializedName("ShortContent")
    val shortContent: String,
) {
    /**
     * Folds the seven string hashes in declaration order, multiplying by 31 before each is added,
     * so swapping two field values changes the hash.
     */
    override fun hashCode(): Int {
        var result = author.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + headerUrl.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + shortContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResData(author=$author, categoryName=$categoryName, header=$header, headerUrl=$headerUrl, imagePath=$imagePath, publishDate=$publishDate, shortContent=$shortContent)"
    }

    /**
     * Every field must match for two instances to be equal, including the private categoryName,
     * which other code cannot read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResData) return false

        if (author != other.author) return false
        if (categoryName != other.categoryName) return false
        if (header != other.header) return false
        if (headerUrl != other.headerUrl) return false
        if (imagePath != other.imagePath) return false
        if (publishDate != other.publishDate) return false
        if (shortContent != other.shortContent) return false

        return true
    }

}
