/*
 * Names notification kinds, each carrying an integer code: 0, 1 or 2.
 */
package com.valmedor.garlanix.enums

enum class NotificationType(val value:Int) {
    NONE(0),FREE30(1),FREE24(2)
}
