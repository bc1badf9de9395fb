/*
 * Groups customer, expert, new rate and transaction type as non-null integers.
 */
package com.valmedor.model.request

/**
 * The property names are capitalized and unannotated, so serializers emit them exactly as written.
 */
data class TransactionDetailsWithRate(

	var CustomerId: Int,
	var ExpertId: Int,
	var NewRate: Int,
	var TransactionType: Int

)
