/*
 * Immutable record of two strings and two Ints, compared by content. equals and hashCode both
 * cover all four fields in the same order.
 */
package com.valmedor.model

class RemedyModel(
    val remedyName: String,
    val image: Int,
    val remedyDescription: String,
    val remedyType: Int
) {

    /**
     * Starts from remedyName's hash and folds in each next field with multiplier 31. image and
     * remedyType enter as raw Ints, and any Int overflow wraps silently.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * remedyName.hashCode() + image) + remedyDescription.hashCode()) + remedyType

    override fun toString(): String = buildString {
        append("RemedyModel(remedyName=")
        append(remedyName)
        append(", image=")
        append(image)
        append(", remedyDescription=")
        append(remedyDescription)
        append(", remedyType=")
        append(remedyType)
        append(")")
    }

    /**
     * Checks identity and type first, then compares the fields in declaration order, returning
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RemedyModel -> false
            remedyName != other.remedyName -> false
            image != other.image -> false
            remedyDescription != other.remedyDescription -> false
            else -> remedyType == other.remedyType
        }
    }
}
