/*
 * Returns the wrapped PsychicFragment on each invoke, typed as Any?.
 */
package com.valmedor.fragments

class PsychicFragmentOwnerProvider(
    private val fragment: PsychicFragment
) : () -> Any? {
    override fun invoke() = fragment
}
