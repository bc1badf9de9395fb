/*
 * Returns indices that cycle in order from 0 up to a bound; e.g. upper 3 yields 0, 1, 2, 0.
 */
package com.valmedor.chattypingindicatorview

class SequenceGenerator {

    private var current = -1

    // Cycles through 0 until upper
    fun nextInt(upper: Int): Int {
        current = (current + 1) % upper
        return current
    }
}
