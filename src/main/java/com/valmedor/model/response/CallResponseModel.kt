/*
 * Holds a call status, code, result and timestamp, all private, and can be sent by Java
 * serialization.
 */
package com.valmedor.model.response

import java.io.Serializable

class CallResponseModel :Serializable{
    private var currentTime: Long = 0
    private var statusCode = 0
    private var result = 0
    private var success = false
}
