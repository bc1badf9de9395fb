package com.valmedor.util

/**
 * Single-method contract for switching a filter option on or off.
 */
interface FilterInterface {
    /**
     * Enables or disables the filter option.
     *
     * @param enabled whether the filter option is enabled
     */
    fun setFilterEnabled(enabled: Boolean)
}
