/*
 * Declares a single no-argument click callback for dialog buttons.
 */
package com.valmedor.activities

interface DialogBtnClickListener {
    fun onClick()
}
