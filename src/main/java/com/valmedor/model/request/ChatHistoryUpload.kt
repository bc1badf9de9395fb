/*
 * Holds a chat's backup data, and every field may be null.
 */
package com.valmedor.model.request

data class ChatHistoryUpload(
    val ChatId: String?,
    val CustomerId: Int?,
    val ExpertId: Int?,
    val EndedByRoleId: Int?,
    val ChatData: String?,
    val BackupDate: Long?,
)
