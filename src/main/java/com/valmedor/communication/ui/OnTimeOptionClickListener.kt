/*
 * Callback that receives the number of minutes a user picks from the list.
 */
package com.valmedor.communication.ui

interface OnTimeOptionClickListener {
    fun onTimeOptionClick(selectedTime: Int)
}
