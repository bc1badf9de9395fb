package com.valmedor.fragments

/**
 * Told by ConsumedDealAdapter when a consumed deal's "visit" link is tapped.
 */
interface ConsumedNavigationListener {
    fun openPDP(expertId: Int, dealId: Int?, delayed: Boolean)
}
