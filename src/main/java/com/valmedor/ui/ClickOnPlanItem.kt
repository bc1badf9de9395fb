/*
 * Callback contract for a tap on a recharge plan, given its list position.
 */
package com.valmedor.ui

interface ClickOnPlanItem {
    fun onPlanClick(position: Int)
}
