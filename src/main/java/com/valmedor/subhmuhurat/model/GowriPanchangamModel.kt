/*
 * Holds one period with an integer IsGood flag, its string times and its label.
 */
package com.valmedor.subhmuhurat.model

data class GowriPanchangamModel(
    val IsGood:Int,
    val StartTime: String,
    val EndTime: String,
    val GowriPanchangam:String
)
