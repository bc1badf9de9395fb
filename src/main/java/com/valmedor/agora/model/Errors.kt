package com.valmedor.agora.model

/**
 * Validation errors of a failed session call (SessionErrors.errors): field name to its messages.
 * Empty when the server sends none.
 */
class Errors : HashMap<String, List<String>>()
