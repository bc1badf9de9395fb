package com.valmedor.fragments

/**
 * Holds the fragment, and is handed to ConsumedDealAdapter.
 */
internal class DealsNavigationListener(val fragment: ConsumedFragment)
