/*
 * Holds an activity together with the amount text for a bonus dialog.
 */
package com.valmedor.util

import android.app.Activity

internal class DialogBonusAmountDialog(
    @JvmField val activity: Activity,
    @JvmField val amountText: String,
)
