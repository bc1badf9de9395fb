/*
 * Carries report details in fields that are all nullable, so a caller can leave out any
 * identifier, type or version.
 */
package com.valmedor.model.request

data class ReviewReportRequest(
    val actionType: Int?,
    val appVersion: String?,
    val customerId: Int?,
    val expertId: Int?,
    val platFormType: Int?,
    val reviewId: Int?,
    val ReportType: Int?,
    val testimonialId: Int?,
    val messageId: Int?
)
