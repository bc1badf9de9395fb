/*
 * Serializable email message model whose fields are all mutable, with numbers defaulting to zero,
 * nullable fields to null and stm to an empty string.
 */
package com.valmedor.model.response

import java.io.Serializable

class EmailViewModel : Serializable {
    var frm: Int = 0
    var from: Int = 0
    var id: Int = 0
    var isSeen: Boolean = false
    var isn: Boolean = false
    var offer: PsychicOfferViewModel? = null
    var ofr: PsychicOfferViewModel? = null
    var seenTimestamp: Long? = null
    var timestamp: Long? = null
    var tm = 0L
    var stm: String = ""
    /**
     * The lateinit fields have no default and throw UninitializedPropertyAccessException if read
     * before assignment.
     */
    lateinit var bdy: String
    lateinit var body: String
    lateinit var attachments: List<AttachmentViewModel>
}
