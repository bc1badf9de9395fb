/*
 * Pairs a report id with its amount; both default to zero.
 */
package com.valmedor.valmedor.astrology.astrotalk.model

import androidx.annotation.Keep

@Keep
data class CustomReportModel(
        var reportId: Int = 0,
        var reportAmount: Double = 0.0
)
