/*
 * Holds a status envelope whose result is plain text.
 */
package com.valmedor.model.response

class ExpertCategory {
    private var currentTime: Long = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var result: String
    private var statusCode: Int = 0
    private var success: Boolean = false
}
