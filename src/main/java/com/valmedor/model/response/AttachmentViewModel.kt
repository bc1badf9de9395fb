/*
 * Immutable, Java-serializable attachment record holding id, file name, content type, byte length,
 * URL and ref.
 */
package com.valmedor.model.response

import java.io.Serializable

class AttachmentViewModel(
        val id: String,
        val fileName: String,
        val contentType: String,
        val contentLength: Long,
        val url: String,
        val ref: String
) : Serializable
