/*
 * Immutable preview of four optional values, compared by content. equals and hashCode both cover
 * every field, and both accept null in any of them.
 */
package com.valmedor.model

class ReviewPreviewModel(val psychicName: String?, val rating: Float?, val review: String?, val reviewJson: String?) {

    override fun toString(): String = buildString {
        append("ReviewPreviewModel(psychicName=")
        append(psychicName)
        append(", rating=")
        append(rating)
        append(", review=")
        append(review)
        append(", reviewJson=")
        append(reviewJson)
        append(")")
    }

    /**
     * Kotlin's != on nullable operands treats two nulls as equal, so instances missing the same
     * fields still match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ReviewPreviewModel -> false
            psychicName != other.psychicName -> false
            rating != other.rating -> false
            review != other.review -> false
            else -> reviewJson == other.reviewJson
        }
    }

    /**
     * A null field contributes 0, so the hash stays defined when any field is missing. For
     * example, all four fields null gives 31*(31*(31*0+0)+0)+0 = 0.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (psychicName?.hashCode() ?: 0) + (rating?.hashCode()
            ?: 0)) + (review?.hashCode() ?: 0)) + (reviewJson?.hashCode() ?: 0)
}
