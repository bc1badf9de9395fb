/*
 * Pairs a list of unchecked element type with an expandable flag, and keeps identity equality.
 */
package com.valmedor.model

class RechargePlansParentModel(
    val planList: ArrayList<*>, val expandable: Boolean
)
