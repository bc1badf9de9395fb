/*
 * Mutable list entry pairing a text with a selection flag, compared and hashed over both, so
 * toggling isSelected changes its equality and hash.
 */
package com.valmedor.model

class FilterMainModel {
     /**
      * Must be assigned before toString, equals against another instance or hashCode runs, or
      * reading it throws UninitializedPropertyAccessException.
      */
     lateinit var text : String
     var isSelected : Boolean = false

    override fun toString(): String {
        return "FilterMainModel(text=$text, isSelected=$isSelected)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterMainModel) return false

        if (text != other.text) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }


}
