package com.valmedor.util

/**
 * Told when the user closes the bonus-credit dialog with its OK button.
 */
interface BonusAmountListener {
    fun onOkayClick()
}
