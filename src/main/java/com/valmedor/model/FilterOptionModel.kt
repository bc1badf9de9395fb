/*
 * Checkable option with a fixed id and label; equality and hashing cover the id, the label and the
 * current isChecked value.
 */
package com.valmedor.model

class FilterOptionModel(val optionId: Int, val text: String, var isChecked: Boolean) {

    override fun hashCode(): Int {
        var result = optionId
        result = 31 * result + text.hashCode()
        // Because isChecked feeds the hash, flipping it on an instance held in a HashSet or used
        // as a HashMap key leaves that instance in its old bucket.
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterOptionModel) return false

        if (optionId != other.optionId) return false
        if (text != other.text) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun toString(): String {
        return "FilterOptionModel(id=$optionId, text=$text, isChecked=$isChecked)"
    }
}
