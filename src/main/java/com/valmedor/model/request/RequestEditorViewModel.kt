/*
 * Holds an email and an integer role, both fixed after construction.
 */
package com.valmedor.model.request

class RequestEditorViewModel(val email: String, val role: Int)
