package com.valmedor.fragments

import com.valmedor.model.Items

/**
 * Told by PurchasedDealAdapter when a purchased deal's "visit" link is tapped.
 */
interface DealsPurchasedListener {
    fun onPurchasedListener(position: Int, item: Items)
}
