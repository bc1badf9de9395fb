/*
 * Pairs a target user id with message text, both fixed once constructed.
 */
package com.valmedor.model.request

class MessageEditorViewModel(
    val toUserId: Int,
    val content: String
)
