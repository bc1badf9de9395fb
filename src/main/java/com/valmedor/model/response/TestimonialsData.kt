/*
 * Describes one testimonial in the Data array of TestimonialsJsonModel; the JSON keys are
 * capitalised, so each @SerializedName maps one to its camelCase property.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON stays null; createDate is kept as the raw string.
 */
data class TestimonialsData(
    @SerializedName("Id") var id:Int?=null,
    @SerializedName("Title") var title:String?=null,
    @SerializedName("SubTitle") var subTitle:String?=null,
    @SerializedName("ImagePath") var imagePath:String?=null,
    @SerializedName("Rating") var rating:Int?=null,
    @SerializedName("Description") var description:String?=null,
    @SerializedName("Language") var language:Int?=null,
    @SerializedName("MediaType") var mediaType:Int?=null,
    @SerializedName("Link") var link:String?=null,
    @SerializedName("IsActive") var isActive:Boolean?=null,
    @SerializedName("CreateDate") var createDate:String?=null,
    @SerializedName("ParentId") var parentId:Int?=null
)
