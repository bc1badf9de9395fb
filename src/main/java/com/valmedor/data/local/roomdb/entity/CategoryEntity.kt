/*
 * Mutable category record in which only the background image and the banner text may be null.
 */
package com.valmedor.data.local.roomdb.entity

data class CategoryEntity(
    var categoryId: Int,
    var name: String,
    var order: Int,
    var backgroundImg: String?,
    var icon: String,
    val createTime: Long,
    val updateTime: Long,
    val totalPages: Int,
    val isSynced: Int,
    var bannerTxt:String?,
    var filterCategoryId:Int
){
    /**
     * No-argument constructor: every number is zero, name and icon are empty, and both nullable
     * strings are null.
     */
    constructor() :this(
        0, "",0,null,"",0,0,0,
        0,null,0
    )
}
