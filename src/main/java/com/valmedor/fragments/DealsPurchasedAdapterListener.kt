package com.valmedor.fragments

/**
 * An adapter listener holding the fragment. It declares no members of its own.
 */
class DealsPurchasedAdapterListener constructor(private val fragment: PurchaseFragment)
