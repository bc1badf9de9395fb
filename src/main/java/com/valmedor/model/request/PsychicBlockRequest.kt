/*
 * Immutable value holding customer, expert, action type and report reason, compared field by
 * field.
 */
package com.valmedor.model.request

data class PsychicBlockRequest(
    val CustomerId: Int,
    val ExpertId: Int,
    val ActionType: Int,
    val ReportReason: String
)
