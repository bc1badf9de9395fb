package com.valmedor.activities

/**
 * Told which quick reply row was tapped; the argument is that row's item (a message String).
 */
interface QuickMessageClickListener {
    fun onItemClick(message: Any?)
}
