/*
 * Bundles a recipient user id, subject, body, attachments and budget id into one read-only object.
 */
package com.valmedor.model.request

import com.valmedor.model.response.AttachmentViewModel

class EmailEditorViewModel(
        val toUserId: Int,
        val subject: String,
        val body: String,
        val attachments: List<AttachmentViewModel>,
        val budgetId: Int)
