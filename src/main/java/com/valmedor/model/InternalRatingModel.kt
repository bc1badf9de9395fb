/*
 * Mutable answer record holding a question id, an integer value and a checked flag, compared and
 * hashed over all three.
 */
package com.valmedor.model

class InternalRatingModel {
     lateinit var questionId: String
     var questionValue: Int = 0
     var isChecked: Boolean = false

    override fun toString(): String {
        return "InternalRatingModel(questionId=$questionId, questionValue=$questionValue, isChecked=$isChecked)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalRatingModel) return false

        if (questionId != other.questionId) return false
        if (questionValue != other.questionValue) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        // questionValue is added as it is: with a questionId hash of h, a value of 4 and isChecked
        // false, the result is 31 * (31 * h + 4) + 1237.
        result = 31 * result + questionValue
        result = 31 * result + isChecked.hashCode()
        return result
    }

}
