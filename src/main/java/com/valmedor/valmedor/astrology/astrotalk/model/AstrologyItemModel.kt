/*
 * Holds one astrology item's id, icon value, name, description and free flag; every field is
 * nullable and can be changed after construction.
 */
package com.valmedor.valmedor.astrology.astrotalk.model

import androidx.annotation.Keep

@Keep
class AstrologyItemModel {

    var itemId : Int?=null
    var astrologyImgIcon : Int ?=null
    var astrologyItemName : String ?=null
    var astrologyItemDes : String ?=null
    var free : Boolean ?=null


    /**
     * Leaves every field null until it is set.
     */
    constructor()

    /**
     * Copies each argument into its matching property, storing nulls as given.
     */
    constructor(
            itemId: Int?,
            astrologyImgIcon: Int?,
            astrologyItemName: String?,
            astrologyItemDes: String?,
            free: Boolean?
    ) {
        this.itemId = itemId
        this.astrologyImgIcon = astrologyImgIcon
        this.astrologyItemName = astrologyItemName
        this.astrologyItemDes = astrologyItemDes
        this.free = free
    }

}
