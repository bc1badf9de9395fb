/*
 * Immutable holder pairing a numeric pid with uid and logpath strings.
 */
package com.valmedor.model.request

data class LogRequestModel(val pid: Int, val uid: String, val logpath: String)
