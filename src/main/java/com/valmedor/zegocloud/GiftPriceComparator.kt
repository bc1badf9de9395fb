/*
 * Orders gift items by ascending price, comparing the two prices with compareValues.
 */
package com.valmedor.zegocloud

import com.valmedor.model.response.GiftItems

class GiftPriceComparator : Comparator<GiftItems> {
    override fun compare(giftItems1: GiftItems, giftItems2: GiftItems): Int {
        return compareValues(giftItems1.price, giftItems2.price)
    }
}
