/*
 * Pairs a category label with its selection flag and an optional endpoint path.
 */
package com.valmedor.vratandupwaas.model

class VratUpwaasCategoryModel(
    val category : String,
    var selected : Boolean,
    // Path of the dates call of this category (relative to the kundli API host)
    val endpoint : String = "")
{
    override fun toString(): String {
        return "VratUpwaasCategoryModel(category=$category, isSelected=$selected)"
    }
    /**
     * Equality and hash use only category and selected, so two models that differ only in endpoint
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VratUpwaasCategoryModel) return false
        if (this.category != other.category) return false
        if(this.selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }
}
