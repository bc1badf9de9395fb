/*
 * Immutable profile fields that can pass through Java serialization, with equals, hashCode and
 * toString generated.
 */
package com.valmedor.model.response

import java.io.Serializable

data class UserProfile(
    private val displayName: String,
    private val isActive: Boolean,
    private val isBlockedCustomer: Boolean,
    private val picture: String,
    private val userId: Int
) : Serializable
