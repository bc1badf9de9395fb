/*
 * Gson model pairing per-planet vargas grids with one combined Ashtakvarga grid.
 */
package com.valmedor.calrolix.model.calrolixResultPrastharashtakModel

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, so keys missing from the JSON leave empty lists instead of null.
 */
data class PrastharashtakInfoDetails(
	@SerializedName("Prastharashtakvargas") var prastharashtakvargas:ArrayList<Prastharashtakvargas> = ArrayList(),
	@SerializedName("Ashtakvarga") var ashtakvarga:ArrayList<ArrayList<Int>> = ArrayList()
)
