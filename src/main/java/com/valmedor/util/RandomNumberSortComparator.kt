package com.valmedor.util

import kotlin.comparisons.compareValues

class RandomNumberSortComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        // Elements must be Numbers; toInt truncates, so 2.9 and 2.1 compare equal.
        val firstNumber = (t1 as Number).toInt()  // Read t1 as Int
        val secondNumber = (t2 as Number).toInt()  // Read t2 as Int
        return compareValues(firstNumber, secondNumber)
    }
}
