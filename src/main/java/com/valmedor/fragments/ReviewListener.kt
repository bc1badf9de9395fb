/*
 * Gives OnRateListener a reference to LiveSessionFragment; the fragment passes it to its adapter.
 */
package com.valmedor.fragments

class ReviewListener(private val fragment: LiveSessionFragment) : OnRateListener {
}
