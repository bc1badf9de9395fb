/*
 * Badge record; Gson fills id, badge and locale from the keys Id, Badge and locale, and every
 * field defaults to zero or null.
 */
package com.valmedor.data.local.roomdb.entity

import com.google.gson.annotations.SerializedName

class ExpertBadgesEntity(
    @SerializedName("Id")
    var id:Int=0,
    @SerializedName("Badge")
    var badge:String?=null,
    @SerializedName("locale")
    var locale:MutableMap<String,String>?=null,
    var languageId:Int=0,
    var localeId:String?=null,
    var localeTxt:String?=null
)
