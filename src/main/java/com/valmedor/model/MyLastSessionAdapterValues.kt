/*
 * Mutable holder of two session strings, both starting out empty.
 */
package com.valmedor.model

class MyLastSessionAdapterValues {

    var sessionText: String = ""

    var sessionDetail: String = ""
}
