/*
 * Holds one day's Rahu Kaal, Yamagandam and Gulika times as strings.
 */
package com.valmedor.subhmuhurat.model

data class RahuKaalModel(val day:String,val rahuKaalTime:String,val yamagandamTime:String,val gulikaTime:String)
