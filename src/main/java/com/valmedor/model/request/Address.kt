/*
 * Six required address strings, made Serializable for Java object streams.
 */
package com.valmedor.model.request

import java.io.Serializable

class Address(
    val city: String,
    val country: String,
    val line1: String,
    val line2: String,
    val postal_code: String,
    val state: String
) : Serializable
