/*
 * Gson model linking one planet's Int id to a nested Int grid.
 */
package com.valmedor.calrolix.model.calrolixResultPrastharashtakModel

import com.google.gson.annotations.SerializedName

/**
 * Planet stays null when absent from the JSON, while vargas defaults to an empty list.
 */
data class Prastharashtakvargas(
	@SerializedName("Planet") var planet:Int? = null,
	@SerializedName("Vargas") var vargas:ArrayList<ArrayList<Int>> = arrayListOf()
)
