/*
 * onItemCardClick always takes Items, whatever T is bound to.
 */
package com.valmedor.interfaces

import com.valmedor.model.response.Items

interface OnItemCardListClick<T> {
    fun onItemCardClick(item: Items)
}
