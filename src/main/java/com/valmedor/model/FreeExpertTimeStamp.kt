/*
 * Pairs an eid with a Long timestamp; @Keep stops code shrinking from removing or renaming it.
 */
package com.valmedor.model

import androidx.annotation.Keep

@Keep
data class FreeExpertTimeStamp(
    var eid: Int,
    var timestamp: Long
)
