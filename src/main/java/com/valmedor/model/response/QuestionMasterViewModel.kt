/*
 * Immutable holder grouping question target-fee and expiry-day option lists.
 */
package com.valmedor.model.response

class QuestionMasterViewModel constructor(
    val targetFees: List<QuestionTargetFeeViewModel>,
    val expiryDays: List<QuestionExpiryDayViewModel>
)
