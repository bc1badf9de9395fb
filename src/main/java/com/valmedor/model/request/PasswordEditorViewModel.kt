/*
 * Groups an old password, a new password and its confirmation as read-only strings.
 */
package com.valmedor.model.request

class PasswordEditorViewModel(
    val old: String,
    val password: String,
    val confirmPassword: String
)
