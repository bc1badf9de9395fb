/*
 * Abstract class with an empty companion object and no members.
 */
package com.valmedor.util

abstract class InternalRatingUtil {

    companion object {
    }
}
