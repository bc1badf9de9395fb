/*
 * Category entry holding a name and a selection flag that starts unselected.
 */
package com.valmedor.calrolix.model

data class KundaliCategoryItems(val name: String,var isSelected: Boolean=false)
