/*
 * Generic callback that hands the implementer one item of type T, which may be null.
 */
package com.valmedor.interfaces

interface OnItemClick<T> {
    fun onItemClick(item: T?)
}
