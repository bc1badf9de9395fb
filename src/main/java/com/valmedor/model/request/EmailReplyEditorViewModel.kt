/*
 * Holds a reply as just a body and attachments, with no recipient, subject or budget id.
 */
package com.valmedor.model.request

import com.valmedor.model.response.AttachmentViewModel

class EmailReplyEditorViewModel(
        val body: String,
        val attachments: List<AttachmentViewModel>)
