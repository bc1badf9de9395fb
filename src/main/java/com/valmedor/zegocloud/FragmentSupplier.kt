/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.valmedor.zegocloud

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
