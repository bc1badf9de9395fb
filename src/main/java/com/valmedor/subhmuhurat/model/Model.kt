/*
 * Holds one Choghadiya row with an isGood integer, string times, its Vela and a Rahu Kaal flag.
 */
package com.valmedor.subhmuhurat.model

data class Model(val isGood:Int,val StartTime:String, val EndTime:String,val Choghadiya:String,val Vela:String,val IsRahuKaal:Boolean)
